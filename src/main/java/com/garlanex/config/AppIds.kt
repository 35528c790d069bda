package com.garlanex.config

import org.json.JSONArray

/**
 * Registered applications: the storage id of each application (its name in the community)
 * with its android app id, read from `app_ids` of the config:
 * `[{"storage_id": "<storage id>", "android_id": "<android app id>"}]`
 */
class AppIds(jsonArray: JSONArray) {
  private val androidIds = LinkedHashMap<String, String>()

  init {
    for (i in 0 until jsonArray.length()) {
      val app = jsonArray.getJSONObject(i)
      androidIds[app.getString("storage_id")] = app.getString("android_id")
    }
  }

  val storageIds: List<String>
    get() = androidIds.keys.toList()

  fun getAndroidId(storageId: String): String = androidIds[storageId]
    ?: throw Exception("SharedStorage: unknown storage $storageId")

  fun getStorageId(androidAppId: String): String {
    for ((storageId, androidId) in androidIds) {
      if (androidId == androidAppId) return storageId
    }

    throw Exception("SharedStorage: unknown application $androidAppId")
  }

  fun convertToAndroidIds(storageIds: List<String>): List<String> = storageIds.map { getAndroidId(it) }
}
