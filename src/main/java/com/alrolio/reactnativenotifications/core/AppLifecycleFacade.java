package com.alrolio.reactnativenotifications.core;

import android.app.ActivityManager;
import android.content.Context;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.ReactContext;

public class AppLifecycleFacade {
    private final Context mContext;

    public AppLifecycleFacade(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * True while the app's process runs in the foreground, i.e. one of its activities is shown.
     */
    public boolean isAppVisible() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /**
     * The React context of the JS app when it runs; null otherwise (no React host, or no instance
     * created yet).
     */
    public ReactContext getRunningReactContext() {
        if (!(mContext instanceof ReactApplication)) {
            return null;
        }
        ReactNativeHost host = ((ReactApplication) mContext).getReactNativeHost();
        return host.hasInstance() ? host.getReactInstanceManager().getCurrentReactContext() : null;
    }
}
