package com.alrolio.reactnativenotifications.core.notification;

import android.app.Activity;
import android.os.Bundle;

/**
 * The content intent of a posted notification starts this activity with the notification's
 * bundle; it reports the notification opened and closes at once.
 */
public class NotificationOpenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        PushNotification.get(this, extras != null ? extras : new Bundle()).onOpened();
        finish();
    }
}
