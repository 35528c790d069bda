/*
 * Robolectric tests for the shared-storage content provider, which exchanges a JSON config and
 * key/value data with a peer app through ContentResolver.call. The tests read state back with
 * "configAndData", which returns the current config string and a JSON array of entries. newConfig
 * derives configs from the bundled sharedstorage.json asset by setting version, rules and app ids.
 * installPeer puts either a Recorder or a second SharedStorageProvider at the PEER authority, so
 * the tests can see what is sent to peers. Config version decides which of the asset, stored and
 * received configs wins.
 */
package com.garlanex

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.ContextWrapper
import android.content.res.AssetManager
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED
import android.net.Uri
import android.os.Bundle
import com.garlanex.SharedStorageStart.PEER
import com.garlanex.SharedStorageStart.installPeer
import com.garlanex.config.Config
import com.garlanex.config.OnConfigUpdateListener
import com.garlanex.config.Relation
import com.garlanex.ipc.SharedStorageProvider
import com.garlanex.storage.Storage
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SharedStorageProviderTest {
  private val app = RuntimeEnvironment.getApplication()
  private val me = SharedStorageProvider.getIpcUri(app.packageName)
  private val peer = SharedStorageProvider.getIpcUri(PEER)
  private val component = ComponentName(app, SharedStorageProvider::class.java)
  private val asset = app.assets.open("sharedstorage.json").bufferedReader().readText()

  /**
   * Every extra is sent as a String, matching how the provider's methods read "key", "value",
   * "config" and "data".
   */
  private fun call(uri: Uri, method: String, arg: String? = null, vararg extras: Pair<String, String>): Bundle? =
    app.contentResolver.call(uri, method, arg, Bundle().apply { extras.forEach { putString(it.first, it.second) } })

  private fun config(uri: Uri) = call(uri, "configAndData")!!.getString("config")

  /**
   * Each entry becomes "storage/key=value", e.g. {"storage":"partner","key":"n","value":"1"} gives
   * "partner/n=1". Sorting keeps the asserts independent of storage order.
   */
  private fun data(uri: Uri): List<String> {
    val data = JSONArray(call(uri, "configAndData")!!.getString("data"))
    return (0 until data.length()).map { data.getJSONObject(it) }
      .map { "${it.getString("storage")}/${it.getString("key")}=${it.getString("value")}" }.sorted()
  }

  /**
   * Rules replace the asset's rules only when some are given. Each extra app id becomes
   * {"storage_id": id, "android_id": "com." + id}.
   */
  private fun newConfig(version: Int, vararg rules: String, apps: List<String> = listOf()): String {
    val json = JSONObject(asset).put("version", version)
    if (rules.isNotEmpty()) json.put("rules", JSONArray(rules.toList()))
    apps.forEach { json.getJSONArray("app_ids").put(JSONObject().put("storage_id", it).put("android_id", "com.$it")) }
    return json.toString()
  }

  /** Stands for an installed application's provider and keeps the calls it gets */
  class Recorder : ContentProvider() {
    val calls = mutableListOf<String>()
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
      // Calls are recorded as "method arg config", so an assertion shows what was called, for
      // which storage id, and with which config text.
      calls += "$method $arg ${extras?.getString("config")}"
      return null
    }
    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
    override fun getType(uri: Uri) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
  }

  @Test
  fun providerStartsFromTheAssetAndEnablesItself() {
    // The component starts disabled, so the assertion below shows that serving a call re-enables
    // it.
    app.packageManager.setComponentEnabledSetting(component, COMPONENT_ENABLED_STATE_DISABLED, 0)

    assertEquals(asset, config(me))
    assertEquals(listOf<String>(), data(me))
    assertEquals(COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(component))
  }

  @Test
  fun newerStoredConfigWinsAndADisabledOneDisablesTheProvider() {
    // A stored config with version 5 is preferred over the asset. Its is_enabled false also turns
    // the provider component off.
    val stored = """{"is_enabled":false,"version":5}"""
    Storage(app).config = stored

    assertEquals(stored, config(me))
    assertEquals(COMPONENT_ENABLED_STATE_DISABLED, app.packageManager.getComponentEnabledSetting(component))
  }

  @Test
  fun aNewerDisabledAssetOverAnOlderStoredConfigIsTakenAndTellsNoPeer() {
    Storage(app).config = """{"version":0}"""
    val recorder = installPeer(app, PEER, Recorder())
    val disabled = """{"is_enabled":false,"version":2}"""
    val apk = File(app.cacheDir, "disabled.apk")
    // AssetManager serves entries under "assets/" in an added apk path. This zip makes
    // sharedstorage.json read as the disabled, version 2 config.
    ZipOutputStream(apk.outputStream()).use { it.putNextEntry(ZipEntry("assets/sharedstorage.json")); it.write(disabled.toByteArray()) }
    val assets = AssetManager().apply { addAssetPath(apk.path) }

    val config = Config(object : ContextWrapper(app) { override fun getAssets() = assets }, Storage(app))
    // The disabled asset (version 2) beats the stored version 0, is written to Storage, and is
    // never sent to the installed peer.
    assertFalse(config.enabled)
    assertEquals(disabled, Storage(app).config)
    assertEquals(listOf<String>(), recorder.calls)
  }

  @Test
  fun olderStoredConfigGivesWayToTheAssetWhichIsPushedToInstalledPeers() {
    Storage(app).config = """{"version":0}"""
    val recorder = installPeer(app, PEER, Recorder())

    assertEquals(asset, config(me))
    // The asset replaces the stored version 0 config and is pushed to the peer with this app's
    // storage id, "alrolio", as the arg.
    assertEquals(listOf("updateConfig alrolio $asset"), recorder.calls)
  }

  @Test
  fun updateConfigTakesOnlyANewerVersionAndTellsOtherConfigs() {
    config(me)
    val other = Config(app, Storage(app))
    var told = 0
    val listener = object : OnConfigUpdateListener {
      override fun onConfigUpdate() { told++ }
    }
    other.registerUpdateListener(listener)

    call(me, "updateConfig", "partner", "config" to newConfig(2))
    // Version 1 is older than the version 2 just taken, so it is ignored despite its extra rule.
    // The listener is told once.
    call(me, "updateConfig", "partner", "config" to newConfig(1, "alrolio ! partner"))

    assertEquals(newConfig(2), config(me))
    assertEquals(1, told)
    assertEquals("alrolio", other.getMyStorageId())
    other.unregisterUpdateListener(listener)

    // Every Relation is expected to round-trip through its symbol, and an unknown symbol throws.
    Relation.values().forEach { assertEquals(it, Relation.getBySymbol(it.relationSymbol)) }
    assertThrows(Exception::class.java) { Relation.getBySymbol("<>") }
  }

  @Test
  fun ipcMethodsAnswerThroughContentResolver() {
    installPeer(app, PEER, SharedStorageProvider())

    assertEquals(null, call(me, "set", "alrolio", "key" to "k", "value" to "v"))
    // A set on "alrolio" also shows up under "partner", and the same entries reach the peer
    // provider.
    assertEquals(listOf("alrolio/k=v", "partner/k=v"), data(me))
    assertEquals(listOf("alrolio/k=v", "partner/k=v"), data(peer))

    // Removing the key from "partner" clears it from both storages in this app and in the peer.
    call(me, "remove", "partner", "key" to "k")
    assertEquals(listOf<String>(), data(me))
    assertEquals(listOf<String>(), data(peer))

    call(peer, "updateConfig", "alrolio", "config" to newConfig(2))
    assertEquals(newConfig(2), config(peer))

    call(me, "set", "alrolio", "key" to "k", "value" to "v")
    val peerData = """[{"storage":"alrolio","key":"k","value":"w"},{"storage":"partner","key":"n","value":"1"},""" +
      """{"storage":"unknown","key":"u","value":"2"}]"""
    // The received config (version 3) is taken. Of the received data, only the new "partner/n=1"
    // is added: the local "alrolio/k=v" keeps its value, and the entry for the unknown storage is
    // dropped.
    call(me, "introduceMyself", null, "config" to newConfig(3), "data" to peerData)
    assertEquals(newConfig(3), config(me))
    assertEquals(listOf("alrolio/k=v", "partner/k=v", "partner/n=1"), data(me))

    // An unknown method throws IllegalArgumentException. The plain insert, query, update and
    // delete calls are expected to throw as well.
    assertThrows(IllegalArgumentException::class.java) { call(me, "drop") }
    val resolver = app.contentResolver
    assertThrows(Exception::class.java) { resolver.insert(me, ContentValues()) }
    assertThrows(Exception::class.java) { resolver.query(me, null, null, null, null) }
    assertThrows(Exception::class.java) { resolver.update(me, ContentValues(), null, null) }
    assertThrows(Exception::class.java) { resolver.delete(me, null, null) }
  }

  @Test
  fun setAndRemoveFollowTheRules() {
    // Rules use three symbols. "=>" copies sets and removes from alrolio to partner. "->" copies
    // to soft without overwriting soft's existing "k" and keeps soft's copy on remove. "!" keeps
    // alrolio's writes out of apart, even though partner => apart.
    val rules = arrayOf("alrolio => partner", "partner => apart", "alrolio -> soft", "alrolio ! apart")
    call(me, "updateConfig", null, "config" to newConfig(2, *rules, apps = listOf("soft", "apart")))
    call(me, "set", "soft", "key" to "k", "value" to "old")

    call(me, "set", "alrolio", "key" to "k", "value" to "v")
    call(me, "set", "alrolio", "key" to "k2", "value" to "w")
    assertEquals(listOf("alrolio/k2=w", "alrolio/k=v", "partner/k2=w", "partner/k=v", "soft/k2=w", "soft/k=old"), data(me))

    // A set on partner itself does reach apart, so "apart/k=p" survives the later remove on
    // alrolio.
    call(me, "set", "partner", "key" to "k", "value" to "p")
    call(me, "remove", "alrolio", "key" to "k")
    assertEquals(listOf("alrolio/k2=w", "apart/k=p", "partner/k2=w", "soft/k2=w", "soft/k=old"), data(me))
  }

  @Test
  fun forceUpdateReachesPeersThatMissedASet() {
    call(me, "set", "alrolio", "key" to "k", "value" to "v")
    installPeer(app, PEER, SharedStorageProvider())

    // Repeating the same set after the peer is installed leaves the peer empty.
    call(me, "set", "alrolio", "key" to "k", "value" to "v")
    assertEquals(listOf<String>(), data(peer))

    // force_update_related_apps sends the entry again, and the peer then holds it for both
    // storages.
    call(me, "force_update_related_apps", "alrolio", "key" to "k", "value" to "v")
    assertEquals(listOf("alrolio/k=v", "partner/k=v"), data(peer))
  }
}
