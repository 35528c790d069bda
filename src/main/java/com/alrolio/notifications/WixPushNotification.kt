/*
 * Handles a received or opened push notification using a payload parsed once from the bundle. On
 * receipt, a silent payload is only logged. Other payloads are checked for validity, enabled
 * notifications and an open channel before the base class handles them. A BI event follows either
 * way. Failures go to ErrorReporter instead of propagating. postNotification hands display to
 * WixNotificationManager unless the app is visible.
 */
package com.alrolio.notifications

import android.content.Context
import android.os.Bundle
import com.alrolio.notifications.storage.models.WixNotificationPayload
import com.alrolio.notifications.storage.models.getMissingMandatoryFields
import com.alrolio.notifications.utils.ErrorReporter
import com.alrolio.notifications.utils.logNotification
import com.alrolio.reactnativenotifications.core.AppLaunchHelper
import com.alrolio.reactnativenotifications.core.AppLifecycleFacade
import com.alrolio.reactnativenotifications.core.JsIOHelper
import com.alrolio.reactnativenotifications.core.notification.PushNotification
import com.alrolio.reactnativenotifications.core.notification.PushNotificationProps

class WixPushNotification(
    context: Context?,
    val bundle: Bundle?,
    appLifecycleFacade: AppLifecycleFacade?,
    jsIoHelper: JsIOHelper?
) : PushNotification(context, bundle, appLifecycleFacade, AppLaunchHelper(), jsIoHelper) {
    private val wixNotificationManager = WixNotificationManager.getInstance()
    /**
     * Parsed once in init; a parse failure falls back to EMPTY_INVALID_PAYLOAD, so the payload is
     * never null.
     */
    private val wixNotificationPayload: WixNotificationPayload

    init {
        wixNotificationPayload = try {
            WixNotificationPayload.createFromBundle(bundle ?: Bundle())
        } catch (e: Exception) {
            WixNotificationPayload.EMPTY_INVALID_PAYLOAD
        }
    }

    override fun createProps(bundle: Bundle?): PushNotificationProps {
        // A null bundle becomes an empty one, so the props always wrap a Bundle.
        return WixPushNotificationProps(bundle ?: Bundle())
    }

    fun getProps(): WixPushNotificationProps {
        // Throws ClassCastException if mNotificationProps holds another PushNotificationProps
        // type.
        return super.mNotificationProps as WixPushNotificationProps
    }

    override fun onReceived() {
        try {
            // These defaults are what the BI event reports for silent notifications, which skip
            // the checks below.
            var notificationsAreEnabled = true
            var channelIsBlocked = false
            if (wixNotificationPayload.isSilent) {
                logNotification("ignoring silent notification")
            } else {
                prepareLooperBeforeHandlingNotificationDueToRnBugInDebug()
                val notificationIsValid = wixNotificationManager.notificationIsValid(wixNotificationPayload)
                notificationsAreEnabled = wixNotificationManager.areNotificationsEnabled()
                channelIsBlocked = wixNotificationManager.isChannelBlocked(wixNotificationPayload)
                // An invalid payload is reported with its missing fields and a flag for an invalid
                // channelId. A valid one that is disabled or on a blocked channel is dropped
                // without a report.
                if (notificationIsValid) {
                    if (notificationsAreEnabled && !channelIsBlocked) {
                        try {
                            // Errors from the base handling are reported, not rethrown, so the BI
                            // event below is still sent.
                            super.onReceived()
                        } catch (e: Exception) {
                            ErrorReporter.reportError(e.toString(), wixNotificationPayload.toString(), "PushNotificationParseError", e)
                        }

                    }
                } else {
                    ErrorReporter.reportError("Invalid payload, missing mandatory fields or channelId is not valid", wixNotificationPayload.toString(), "MissingFieldsError", Exception(),
                        wixNotificationPayload.getMissingMandatoryFields(),
                        !wixNotificationManager.channelIdIsValid(wixNotificationPayload) )
                }
            }
            // Sent for silent, invalid, dropped and handled notifications alike, unless an earlier
            // exception jumps to the outer catch.
            wixNotificationManager.sendBiNotificationReceived(wixNotificationPayload, notificationsAreEnabled, channelIsBlocked)
        } catch (e: Exception) {
            ErrorReporter.reportError(e.toString(), wixNotificationPayload.toString(), "NotificationReceiveError", e)
        }
    }

    override fun onOpened() {
        logNotification("Notification opened!")
        super.digestNotification()
        val isGroupNotification = bundle?.getBoolean("isGroup", false) ?: false
        // An extra_notification_id in the bundle takes precedence over the payload's own id.
        val notificationId = bundle?.getString("extra_notification_id") ?: wixNotificationPayload.notificationId
        wixNotificationManager.notificationOpened(notificationId, isGroupNotification)
    }

    override fun postNotification(notificationId: Int?): Int {
        if (mAppLifecycleFacade.isAppVisible) {
            logNotification("Ignoring a push notification since app is visible")
            // -1 signals that nothing was posted; 0 below means the manager was asked to show it.
            return -1
        }

        wixNotificationManager.notifyWithNewNotification(wixNotificationPayload)
        return 0
    }

    private fun prepareLooperBeforeHandlingNotificationDueToRnBugInDebug() {
    }

    companion object {
        const val TAG = "WixPushNotification"
    }
}
