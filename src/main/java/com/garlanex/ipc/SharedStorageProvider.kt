/*
 * Acts as this app's entry point for other apps: they send config, data, set, remove and
 * forced-update requests through call(). onCreate builds the Storage and Config, then turns the
 * provider component on or off to match the config's enabled flag. While enabled, the current
 * Config sits in configRef and is swapped for a freshly loaded one whenever another Config
 * instance saves a newer version. Every handler returns null. The set, forced-update, config and
 * peer-data handlers do nothing until storage is initialized, and the row-based methods always
 * throw.
 */
package com.garlanex.ipc

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented
import com.garlanex.config.Config
import com.garlanex.config.OnConfigUpdateListener
import com.garlanex.storage.DataExporter
import com.garlanex.storage.DataImporter
import com.garlanex.storage.DataSetter
import com.garlanex.storage.Storage
import com.garlanex.utils.getInstalledStorageIds
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONArray

@Instrumented
class SharedStorageProvider : ContentProvider(), OnConfigUpdateListener {
  private lateinit var storage: Storage
  private lateinit var configRef: AtomicReference<Config>

  override fun onCreate(): Boolean {
    val ctx = context!!

    storage = Storage(ctx)
    val config = Config(ctx, storage)

    val name = SharedStorageProvider::class.java.name
    val provider = ComponentName(ctx, name)
    val pm = ctx.packageManager

    // Enabling is requested only when the component is explicitly disabled, so a default state is
    // left unchanged; a disabled config switches the component off.
    if (config.enabled) {
      configRef = AtomicReference(config)
      config.registerUpdateListener(this)
      if (pm.getComponentEnabledSetting(provider) == COMPONENT_ENABLED_STATE_DISABLED) {
        pm.setComponentEnabledSetting(provider, COMPONENT_ENABLED_STATE_ENABLED, 0)
      }
    } else {
      pm.setComponentEnabledSetting(provider, COMPONENT_ENABLED_STATE_DISABLED, 0)
    }

    return true
  }

  /**
   * Triggered when a different Config instance accepts a newer version: drops the old listener
   * entry, then rebuilds Config, which reloads the saved JSON from storage, and publishes it
   * through configRef.
   */
  override fun onConfigUpdate() {
    configRef.get().unregisterUpdateListener(this)
    val ctx = context!!
    val config = Config(ctx, storage)
    config.registerUpdateListener(this)
    configRef.set(config)
  }

  /**
   * Requests are routed by method name: arg carries the storage name for set, remove and
   * force_update_related_apps, and extras carry the key, value, config or data strings.
   */
  override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
    return when(method) {
      "updateConfig" -> updateConfig(extras)
      "configAndData" -> configAndData()
      "introduceMyself" -> introduceMyself(extras)
      "remove" -> remove(arg, extras)
      "set" -> set(arg, extras)
      "force_update_related_apps" -> forceUpdateRelatedApps(arg, extras)
      else -> throw IllegalArgumentException("Unknown method $method")
    }
  }

  /**
   * Returns null while storage is uninitialized; otherwise the raw config JSON and every exported
   * entry, both as strings.
   */
  private fun configAndData(): Bundle? {
    return if (storage.isInitialized()) {
      val bundle = Bundle()
      bundle.putString("config", storage.config)
      val data = DataExporter(storage).exportAll()
      bundle.putString("data", data.toString())
      bundle
    } else null
  }

  /**
   * updateIfNeeded reparses this same Config object when the incoming version is higher, so the
   * import that follows already uses the newer rules.
   */
  private fun introduceMyself(bundle: Bundle?): Bundle? {
    if (storage.isInitialized()) {
      val config = configRef.get()

      bundle!!
      val configJson = bundle.getString("config") as String
      val data = bundle.getString("data")
      config.updateIfNeeded(configJson)

      val importer = DataImporter(storage, config)
      importer.import(JSONArray(data))
    }

    return null
  }

  /**
   * The installed storage ids are derived from the current app id list before DataSetter writes
   * the value.
   */
  private fun set(arg: String?, bundle: Bundle?): Bundle? {
    if (storage.isInitialized()) {
      val config = configRef.get()
      val storageIds = context!!.getInstalledStorageIds(config.appIds)
      val setter = DataSetter(context!!, storage, config)

      bundle!!
      val key = bundle.getString("key") as String
      val value = bundle.getString("value") as String
      setter.set(storage = arg!!, key = key, value = value, storageIds = storageIds)
    }

    return null
  }

  /**
   * Looks up the config and installed ids before the initialization check, unlike the other
   * handlers.
   */
  private fun remove(arg: String?, bundle: Bundle?): Bundle? {
    val config = configRef.get()
    val storageIds = context!!.getInstalledStorageIds(config.appIds)

    if (storage.isInitialized()) {
      val setter = DataSetter(context!!, storage, config)

      bundle!!
      val key = bundle.getString("key") as String
      setter.remove(storage = arg!!, key = key, storageIds = storageIds)
    }

    return null
  }

  private fun forceUpdateRelatedApps(arg: String?, bundle: Bundle?): Bundle? {
    if (storage.isInitialized()) {
      val config = configRef.get()
      val storageIds = context!!.getInstalledStorageIds(config.appIds)
      val setter = DataSetter(context!!, storage, config)

      bundle!!
      val key = bundle.getString("key") as String
      val value = bundle.getString("value") as String
      setter.forceUpdateRelatedApps(storage = arg!!, key = key, value = value, storageIds = storageIds)
    }

    return null
  }

  /**
   * Stores and applies the sent config only if its version beats the loaded one; an older or equal
   * version is ignored.
   */
  private fun updateConfig(bundle: Bundle?): Bundle? {
    if (storage.isInitialized()) {
      val config = configRef.get()

      bundle!!
      val configJson = bundle.getString("config") as String
      config.updateIfNeeded(configJson)
    }

    return null
  }

  override fun insert(uri: Uri, values: ContentValues?): Uri? {
    throw Exception("Method 'insert' is not implemented by design")
  }

  override fun query(
    uri: Uri,
    projection: Array<out String>?,
    selection: String?,
    selectionArgs: Array<out String>?,
    sortOrder: String?
  ): Cursor? {
    throw Exception("Method 'query' is not implemented by design")
  }

  override fun update(
    uri: Uri,
    values: ContentValues?,
    selection: String?,
    selectionArgs: Array<out String>?
  ): Int {
    throw Exception("Method 'update' is not implemented by design")
  }

  override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
    throw Exception("Method 'delete' is not implemented by design")
  }

  override fun getType(uri: Uri): String? = null

  companion object {
    fun getContentProviderAuthority(androidId: String) = "$androidId.sharedstorage.provider"
    fun getIpcUri(androidId: String): Uri {
      val authority = getContentProviderAuthority(androidId)
      return Uri.parse("content://$authority")
    }
  }
}
