package com.alrolio.reactnativenotifications.core;

import android.content.Context;
import android.content.Intent;

public class AppLaunchHelper {

    /**
     * The app's launcher intent, started as a new task; null when the app declares no launcher
     * activity.
     */
    public Intent getLaunchIntent(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
        return intent;
    }
}
