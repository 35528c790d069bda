package com.alrolio.reactnativenotifications.core;

import android.content.Context;
import android.os.Bundle;

import com.alrolio.reactnativenotifications.core.notification.PushNotification;
import com.alrolio.reactnativenotifications.core.notificationdrawer.PushNotificationsDrawer;

/**
 * Implemented by the app's Application: the core asks it for the app's notification and drawer.
 */
public interface PushNotificationsHost {
    PushNotification createPushNotification(Context context, Bundle bundle, AppLifecycleFacade appLifecycleFacade, JsIOHelper jsIOHelper);

    PushNotificationsDrawer createPushNotificationsDrawer(Context context);
}
