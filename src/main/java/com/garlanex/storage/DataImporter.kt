package com.garlanex.storage

import com.garlanex.config.Config
import org.json.JSONArray

class DataImporter(private val storage: Storage, private val config: Config) {
  /**
   * Takes values exported by another application (see DataExporter).
   * Only storages registered in the config are taken, and only keys this storage doesn't hold yet:
   * values already here stay.
   */
  fun import(data: JSONArray) {
    val storageIds = config.appIds.storageIds

    for (i in 0 until data.length()) {
      val entry = data.getJSONObject(i)
      val storageId = entry.getString("storage")
      val key = entry.getString("key")

      if (storageId in storageIds && storage.get(storageId, key) == null) {
        storage.set(storageId, key, entry.getString("value"))
      }
    }
  }
}
