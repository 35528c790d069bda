/*
 * Props that return the raw bundle, clone it on copy, and always give an empty title and body.
 */
package com.alrolio.notifications

import android.os.Bundle
import com.alrolio.reactnativenotifications.core.notification.PushNotificationProps

class WixPushNotificationProps(bundle: Bundle) : PushNotificationProps(bundle) {
    override fun asBundle(): Bundle = mBundle
    override fun copy(): WixPushNotificationProps = WixPushNotificationProps(mBundle.clone() as Bundle)

    override fun getBody(): String = ""
    override fun getTitle(): String = ""
}
