/*
 * Push-notifications drawer whose parent is built with a new AppLaunchHelper. On a clear-all
 * request it runs the parent's handling first and then calls removeAllNotifications on the
 * WixNotificationManager singleton.
 */
package com.alrolio.notifications;

import android.content.Context;

import com.alrolio.reactnativenotifications.core.AppLaunchHelper;
import com.alrolio.reactnativenotifications.core.notificationdrawer.PushNotificationsDrawer;

public class WixPushNotificationsDrawer extends PushNotificationsDrawer {

    public WixPushNotificationsDrawer(Context context) {
        super(context, new AppLaunchHelper());
    }

    @Override
    public void onAllNotificationsClearRequest() {
        super.onAllNotificationsClearRequest();
        WixNotificationManager.Companion.getInstance().removeAllNotifications();
    }
}
