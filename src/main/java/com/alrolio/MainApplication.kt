/*
 * Starts the notification manager when the process starts, before any push arrives. It also gives
 * the push-notification core the app's own push and drawer types, and makes a new one each time
 * the core asks.
 */
package com.alrolio

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.alrolio.notifications.WixNotificationManager
import com.alrolio.notifications.WixPushNotification
import com.alrolio.notifications.WixPushNotificationsDrawer
import com.alrolio.reactnativenotifications.core.AppLifecycleFacade
import com.alrolio.reactnativenotifications.core.JsIOHelper
import com.alrolio.reactnativenotifications.core.PushNotificationsHost

class MainApplication : Application(), PushNotificationsHost {

    override fun onCreate() {
        super.onCreate()
        // getInstance reads the field that init sets, so a push handled before this call would hit
        // an unset lateinit.
        WixNotificationManager.init(this)
    }

    override fun createPushNotification(context: Context, bundle: Bundle, appLifecycleFacade: AppLifecycleFacade, jsIOHelper: JsIOHelper) =
        WixPushNotification(context, bundle, appLifecycleFacade, jsIOHelper)

    override fun createPushNotificationsDrawer(context: Context) = WixPushNotificationsDrawer(context)
}
