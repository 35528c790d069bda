package com.garlanex.storage

import android.content.Context
import org.json.JSONArray

/**
 * Keeps the config and the shared data of this application.
 * The data is a copy of every storage of the community: values by storage id and key.
 */
class Storage(context: Context) {
  private val preferences = context.getSharedPreferences("sharedstorage", Context.MODE_PRIVATE)
  private val data = context.getSharedPreferences("sharedstorage.data", Context.MODE_PRIVATE)

  /**
   * The config json, as the latest Config saved it
   */
  var config: String?
    get() = preferences.getString("config", null)
    set(value) { preferences.edit().putString("config", value).apply() }

  /**
   * Storage is initialized once it holds a config
   */
  fun isInitialized(): Boolean = config != null

  fun get(storage: String, key: String): String? = data.getString(entryKey(storage, key), null)

  fun set(storage: String, key: String, value: String) {
    data.edit().putString(entryKey(storage, key), value).apply()
  }

  fun remove(storage: String, key: String) {
    data.edit().remove(entryKey(storage, key)).apply()
  }

  /**
   * Every value as (storage, key, value)
   */
  fun getAll(): List<Triple<String, String, String>> = data.all.map { (entry, value) ->
    val ids = JSONArray(entry)
    Triple(ids.getString(0), ids.getString(1), value as String)
  }

  private fun entryKey(storage: String, key: String) = JSONArray(listOf(storage, key)).toString()
}
