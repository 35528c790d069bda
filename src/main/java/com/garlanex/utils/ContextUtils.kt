package com.garlanex.utils

import android.content.Context
import com.garlanex.config.AppIds
import com.garlanex.ipc.SharedStorageProvider

/**
 * Storage ids of the other registered applications that are installed with their SharedStorageProvider
 */
fun Context.getInstalledStorageIds(appIds: AppIds): List<String> = appIds.storageIds.filter {
  val androidId = appIds.getAndroidId(it)
  val authority = SharedStorageProvider.getContentProviderAuthority(androidId)
  androidId != getMyAndroidAppId() && packageManager.resolveContentProvider(authority, 0) != null
}

fun Context.getMyAndroidAppId(): String = packageName
