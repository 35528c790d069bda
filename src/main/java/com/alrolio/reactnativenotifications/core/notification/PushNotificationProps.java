/*
 * Wraps a notification's bundle, reads its title and body, and hands out shallow clones so callers
 * don't change the stored bundle.
 */
package com.alrolio.reactnativenotifications.core.notification;

import android.os.Bundle;

public class PushNotificationProps {
    protected Bundle mBundle;

    public PushNotificationProps(Bundle bundle) {
        mBundle = bundle;
    }

    public String getTitle() {
        // Null when the bundle has no title; getBody likewise.
        return mBundle.getString("title");
    }

    public String getBody() {
        return mBundle.getString("body");
    }

    public Bundle asBundle() {
        return (Bundle) mBundle.clone();
    }

    public PushNotificationProps copy() {
        return new PushNotificationProps((Bundle) mBundle.clone());
    }
}
