package com.garlanex

import android.app.Application
import android.content.ContentProvider
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.os.Bundle
import com.garlanex.ipc.SharedStorageProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver

/**
 * The shared storage's part of the start: the app's own provider, created by the Android host from the
 * manifest, and a peer application installed beside it, called through ContentResolver.call.
 */
object SharedStorageStart {
  const val PEER = "com.alrolio.partner"

  fun start(app: Application) {
    installPeer(app, PEER, SharedStorageProvider())
    val me = SharedStorageProvider.getIpcUri(app.packageName)
    val peer = SharedStorageProvider.getIpcUri(PEER)
    val resolver = app.contentResolver

    println("shared storage config: " + resolver.call(me, "configAndData", null, null)?.getString("config"))
    resolver.call(me, "set", "alrolio", Bundle().apply { putString("key", "theme"); putString("value", "dark") })
    println("set alrolio/theme=dark; data here: " + resolver.call(me, "configAndData", null, null)?.getString("data"))
    println("data of $PEER: " + resolver.call(peer, "configAndData", null, null)?.getString("data"))
    resolver.call(me, "remove", "alrolio", Bundle().apply { putString("key", "theme") })
    println("removed alrolio/theme; data of $PEER: " + resolver.call(peer, "configAndData", null, null)?.getString("data"))
  }

  /**
   * Installs another application with its own shared storage provider, as Android would: its package
   * with the provider, and the provider on a context of that package with its own preferences.
   */
  fun <P : ContentProvider> installPeer(app: Application, androidId: String, provider: P): P {
    val info = ProviderInfo()
    info.authority = SharedStorageProvider.getContentProviderAuthority(androidId)
    info.name = SharedStorageProvider::class.java.name
    info.packageName = androidId
    info.exported = true
    info.applicationInfo = ApplicationInfo().also { it.packageName = androidId }
    shadowOf(app.packageManager).installPackage(PackageInfo().also {
      it.packageName = androidId
      it.applicationInfo = info.applicationInfo
      it.providers = arrayOf(info)
    })

    val context = object : ContextWrapper(app) {
      override fun getPackageName() = androidId
      override fun getSharedPreferences(name: String, mode: Int): SharedPreferences =
        super.getSharedPreferences("$androidId.$name", mode)
    }
    provider.attachInfo(context, info)
    ShadowContentResolver.registerProviderInternal(info.authority, provider)
    return provider
  }
}
