package com.garlanex.storage

import org.json.JSONArray
import org.json.JSONObject

class DataExporter(private val storage: Storage) {
  /**
   * All values of the storage as `[{"storage": "<storage id>", "key": "<key>", "value": "<value>"}]`
   */
  fun exportAll(): JSONArray = JSONArray(storage.getAll().map { (storageId, key, value) ->
    JSONObject().put("storage", storageId).put("key", key).put("value", value)
  })
}
