/*
 * Logs notification errors through Timber, one line per error.
 */
package com.alrolio.notifications.utils

import timber.log.Timber

object ErrorReporter {
    fun reportError(
        message: String,
        payload: String,
        errorType: String,
        e: Throwable,
        missingFields: List<String> = emptyList(),
        invalidChannelId: Boolean = false
    ) {
        // errorType becomes the log tag; the details form one line, logged with the throwable.
        Timber.tag(errorType).e(e, "%s; payload: %s; missing fields: %s; invalid channelId: %s", message, payload, missingFields, invalidChannelId)
    }
}
