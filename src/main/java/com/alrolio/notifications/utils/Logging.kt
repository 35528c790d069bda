/*
 * Debug logging for notifications, all under one shared Timber tag.
 */
package com.alrolio.notifications.utils

import timber.log.Timber

fun logNotification(message: String) {
    Timber.tag("Notifications").d(message)
}
