package com.garlanex.config

import android.content.Context
import com.garlanex.ipc.IPC
import com.garlanex.storage.Storage
import com.garlanex.utils.getInstalledStorageIds
import com.garlanex.utils.getMyAndroidAppId
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject

class Config(
  private val context: Context,
  private val storage: Storage,
  filename: String = "sharedstorage.json"
) {
  /**
   * is Enabled - flag that shows if sharedstorage is enabled;
   * read from the `is_enabled` option of the config
   */
  var enabled: Boolean = true
    private set

  /**
   * registered applications and their ids.
   */
  lateinit var appIds: AppIds
    private set

  /**
   * rules parsed from the config.
   */
  lateinit var rules: Rules
    private set


  /**
   * The config version is used when is overridden to identify which config is the latest
   */
  private var version = 0


  /**
   * Initialize config process.
   * Config can be loaded from Storage or Assets.
   * If both are provided, it is compared versions and finally determined from which source
   * to load the config.
   */
  init {
    var json: String? = loadJSONFromStorage()
    val assetJson: String = loadJSONFromAssets(filename)
      ?: throw Exception("SharedStorage: configuration is not found")
    var needToUpdateAll = false

    if (json == null || json.getVersion() < assetJson.getVersion()) {
      needToUpdateAll = json != null
      json = assetJson
      saveJSONToStorage(json)
    }

    parse(JSONObject(json))

    if (needToUpdateAll && enabled) notifyAllAppsAboutConfigUpdate()
  }


  private fun loadJSONFromStorage(): String? = storage.config
  private fun saveJSONToStorage(json: String) { storage.config = json }

  private fun loadJSONFromAssets(filename: String): String? = context.assets.open(filename)
    .use {
      val buffer = ByteArray(it.available())
      it.read(buffer)

      buffer.toString(Charsets.UTF_8)
    }

  private fun parse(jsonObject: JSONObject) {
    enabled = jsonObject.optBoolean("is_enabled", true)

    if (!enabled) return
    version = jsonObject.getInt("version")

    val appIds = jsonObject.getJSONArray("app_ids")
    this.appIds = AppIds(appIds)

    val rules = jsonObject.getJSONArray("rules")
    this.rules = Rules(rules)
  }

  fun updateIfNeeded(json: String): Boolean {
    var updated = false

    val jsonObject = JSONObject(json)
    val newVersion = jsonObject.getInt("version")
    if (newVersion > version) {
      updated = true
      saveJSONToStorage(json)
      parse(jsonObject)
      Config.notify(this)
    }

    return updated
  }

  private fun String.getVersion() = JSONObject(this).getInt("version")

  fun registerUpdateListener(l: OnConfigUpdateListener) = Config.registerUpdateListener(l, this)
  fun unregisterUpdateListener(l: OnConfigUpdateListener) = Config.unregisterUpdateListener(l, this)

  /**
   * Get storage id of current application
   */
  fun getMyStorageId(): String {
    val androidAppId = context.getMyAndroidAppId()
    return appIds.getStorageId(androidAppId)
  }

  /**
   * Notify other apps from the same community registry
   */
  private fun notifyAllAppsAboutConfigUpdate() {
    val storageIds = context.getInstalledStorageIds(appIds)
    if (storageIds.isNotEmpty()) {
      val androidIds: List<String> = appIds.convertToAndroidIds(storageIds)
      IPC(context, getMyStorageId()).updateConfig(androidIds, storage.config!!)
    }
  }

  companion object {
    private val listeners = CopyOnWriteArrayList<OnConfigUpdateListenerItem>()

    private fun registerUpdateListener(l: OnConfigUpdateListener, config: Config) {
      Config.clear(null, null)
      listeners.add(OnConfigUpdateListenerItem(l, config))
    }
    private fun unregisterUpdateListener(l: OnConfigUpdateListener, config: Config) {
      Config.clear(l, config)
    }
    private fun notify(caller: Config) {
      for (ref in listeners) {
        val l = ref.listenerRef.get()
        val config = ref.configRef.get()

        if (config != null && config != caller) {
          l?.onConfigUpdate()
        }
      }
    }
    private fun clear(l: OnConfigUpdateListener?, config: Config?) {
      var i = Config.listeners.size
      while (--i >= 0) {
        if (Config.listeners[i].isDead() || (l != null && config != null && Config.listeners[i].isEqual(l, config))) {
          Config.listeners.removeAt(i)
        }
      }
    }
  }

}
