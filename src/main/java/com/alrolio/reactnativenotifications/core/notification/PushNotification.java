package com.alrolio.reactnativenotifications.core.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alrolio.reactnativenotifications.core.AppLaunchHelper;
import com.alrolio.reactnativenotifications.core.AppLifecycleFacade;
import com.alrolio.reactnativenotifications.core.JsIOHelper;
import com.alrolio.reactnativenotifications.core.PushNotificationsHost;
import com.facebook.react.bridge.ReactContext;

public abstract class PushNotification {
    private static final String RECEIVED_EVENT_NAME = "notificationReceived";
    private static final String OPENED_EVENT_NAME = "notificationOpened";
    /**
     * The launch intent's extra that hands an opened notification to a JS app that was not
     * running.
     */
    public static final String LAUNCH_NOTIFICATION_KEY = "pushNotification";

    protected final Context mContext;
    protected final AppLifecycleFacade mAppLifecycleFacade;
    protected final AppLaunchHelper mAppLaunchHelper;
    protected final JsIOHelper mJsIOHelper;
    protected final PushNotificationProps mNotificationProps;

    protected PushNotification(Context context, Bundle bundle, AppLifecycleFacade appLifecycleFacade, AppLaunchHelper appLaunchHelper, JsIOHelper jsIOHelper) {
        mContext = context;
        mAppLifecycleFacade = appLifecycleFacade;
        mAppLaunchHelper = appLaunchHelper;
        mJsIOHelper = jsIOHelper;
        mNotificationProps = createProps(bundle);
    }

    /**
     * The entry of an incoming push: the push service hands each message's data bundle here.
     */
    public static void onMessageReceived(Context context, Bundle message) {
        get(context, message).onReceived();
    }

    /**
     * The app's notification for the bundle, from the Application (a PushNotificationsHost).
     */
    static PushNotification get(Context context, Bundle bundle) {
        return ((PushNotificationsHost) context.getApplicationContext())
                .createPushNotification(context, bundle, new AppLifecycleFacade(context), new JsIOHelper());
    }

    public void onReceived() {
        postNotification(null);
        ReactContext reactContext = mAppLifecycleFacade.getRunningReactContext();
        if (reactContext != null) {
            mJsIOHelper.sendEventToJS(RECEIVED_EVENT_NAME, mNotificationProps.asBundle(), reactContext);
        }
    }

    public void onOpened() {
        digestNotification();
    }

    /**
     * Shows the notification and returns its id.
     */
    public abstract int postNotification(Integer notificationId);

    /**
     * Brings the app up; a running JS app is told of the opened notification, otherwise the
     * launch intent carries it.
     */
    protected void digestNotification() {
        Intent launchIntent = mAppLaunchHelper.getLaunchIntent(mContext);
        ReactContext reactContext = mAppLifecycleFacade.getRunningReactContext();
        if (reactContext != null) {
            mJsIOHelper.sendEventToJS(OPENED_EVENT_NAME, mNotificationProps.asBundle(), reactContext);
        } else if (launchIntent != null) {
            launchIntent.putExtra(LAUNCH_NOTIFICATION_KEY, mNotificationProps.asBundle());
        }
        if (launchIntent != null) {
            mContext.startActivity(launchIntent);
        }
    }

    protected PushNotificationProps createProps(Bundle bundle) {
        return new PushNotificationProps(bundle);
    }
}
