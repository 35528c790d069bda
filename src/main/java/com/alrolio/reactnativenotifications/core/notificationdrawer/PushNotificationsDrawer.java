/*
 * Gives the app's drawer through the Application and clears the notifications the app has shown.
 */
package com.alrolio.reactnativenotifications.core.notificationdrawer;

import android.app.NotificationManager;
import android.content.Context;

import com.alrolio.reactnativenotifications.core.AppLaunchHelper;
import com.alrolio.reactnativenotifications.core.PushNotificationsHost;

public class PushNotificationsDrawer {
    protected final Context mContext;

    public PushNotificationsDrawer(Context context, AppLaunchHelper appLaunchHelper) {
        mContext = context;
    }

    /**
     * The app's drawer, from the Application (a PushNotificationsHost).
     */
    public static PushNotificationsDrawer get(Context context) {
        // Throws ClassCastException when the Application is not a PushNotificationsHost, as
        // PushNotification.get does.
        return ((PushNotificationsHost) context.getApplicationContext()).createPushNotificationsDrawer(context);
    }

    /**
     * NotificationManager.cancelAll removes every notification this app has posted, whichever code
     * posted it.
     */
    public void onAllNotificationsClearRequest() {
        ((NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
