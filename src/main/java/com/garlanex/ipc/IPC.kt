package com.garlanex.ipc

import android.content.Context
import android.os.Bundle

/**
 * Calls to the SharedStorageProvider of other applications
 */
class IPC(private val context: Context, private val myStorageId: String) {
  /**
   * Sends the config; each application takes it if it is newer than its own
   */
  fun updateConfig(androidIds: List<String>, config: String) {
    val extras = Bundle()
    extras.putString("config", config)
    callAll(androidIds, "updateConfig", myStorageId, extras)
  }

  fun set(androidIds: List<String>, storage: String, key: String, value: String) {
    val extras = Bundle()
    extras.putString("key", key)
    extras.putString("value", value)
    callAll(androidIds, "set", storage, extras)
  }

  fun remove(androidIds: List<String>, storage: String, key: String) {
    val extras = Bundle()
    extras.putString("key", key)
    callAll(androidIds, "remove", storage, extras)
  }

  private fun callAll(androidIds: List<String>, method: String, arg: String, extras: Bundle) {
    for (androidId in androidIds) {
      try {
        context.contentResolver.call(SharedStorageProvider.getIpcUri(androidId), method, arg, extras)
      } catch (e: Exception) {
        // an application that was removed or has its storage disabled misses the call
      }
    }
  }
}
