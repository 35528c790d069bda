/*
 * Bridges a React Native "SendSMS" call to the device's messaging app. send stores the JavaScript
 * callback, starts a SendSMSObserver with this module, builds an SMS intent and launches it for a
 * result. sendCallback clears the stored callback after invoking it, so each one fires at most
 * once. A cancelled activity result and an exception thrown inside send both report through it. A
 * second callback, set separately, waits for a permission grant.
 */
package com.alrolio.nativecomponents.sendsms

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap

class SendSMSModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext), ActivityEventListener {

    /**
     * Callback for the current send; sendCallback nulls it, so later results cannot reach a
     * callback that has already fired.
     */
    private var callback: Callback? = null
    private var androidPermissionGrantedCallback: Callback? = null

    init {
        reactContext.addActivityEventListener(this)
    }

    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only a cancelled result produces a callback here; other result codes pass through
        // without invoking it.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_CANCELED) {
            sendCallback(false, true, false)
        }
    }

    override fun onNewIntent(intent: Intent) {
    }

    override fun getName(): String {
        return "SendSMS"
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (androidPermissionGrantedCallback == null) {
            return
        }

        // Arrays are empty when the permission request was interrupted
        if (grantResults.isNotEmpty() && permissions.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED && permissions[0] == Manifest.permission.READ_CONTACTS) {
            // Fires only when the first entry is READ_CONTACTS and granted, then clears itself so
            // a repeated result does not invoke it twice.
            androidPermissionGrantedCallback?.invoke()
            androidPermissionGrantedCallback = null
        }
    }

    /**
     * Arguments reach JavaScript in the order completed, cancelled, error; a call with no stored
     * callback does nothing.
     */
    fun sendCallback(completed: Boolean?, cancelled: Boolean?, error: Boolean?) {
        callback?.invoke(completed, cancelled, error)
        callback = null
    }

    @ReactMethod
    fun setAndroidPermissionGrantedCallback(callback: Callback?) {
        this.androidPermissionGrantedCallback = callback
    }

    @ReactMethod
    fun send(obj: ReadableMap?, callback: Callback?) {
        if (obj == null) {
            return
        }

        try {
            // Stored before the observer is created with this module, so any report the observer
            // makes through sendCallback finds it.
            this.callback = callback
            SendSMSObserver(reactContext, this, obj).start()

            val body = if (obj.hasKey("body")) obj.getString("body") else ""
            val recipients = if (obj.hasKey("recipients")) obj.getArray("recipients") else null
            var sendIntent = Intent(Intent.ACTION_VIEW)
            // With no recipients, this ACTION_VIEW on "sms:" opens a composer with no address
            // filled in.
            sendIntent.data = Uri.parse("sms:")

            if (recipients != null && recipients.size() > 0) {
                var separator = ';'
                // The separator is a comma on Samsung devices and a semicolon elsewhere; for
                // example, ["111","222"] on a Samsung builds "smsto:111,222".
                if (Build.MANUFACTURER.equals("Samsung", ignoreCase = true)) {
                    separator = ','
                }

                val numbers = StringBuilder("smsto:")
                // Appends every recipient but the last with a separator; with one recipient the
                // range is empty.
                for (i in 0 until recipients.size() - 1) {
                    numbers.append(recipients.getString(i)).append(separator)
                }
                numbers.append(recipients.getString(recipients.size() - 1))

                sendIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(numbers.toString()))
            }

            sendIntent.putExtra("sms_body", body)
            sendIntent.putExtra("exit_on_sent", true)

            // The intent's extras are also passed as the start options.
            reactContext.startActivityForResult(sendIntent, REQUEST_CODE, sendIntent.extras)
        } catch (e: Exception) {
            // The error is reported to JavaScript before the exception is rethrown to the bridge.
            sendCallback(false, false, true)
            throw e
        }

    }

    companion object {
        /**
         * The request code that onActivityResult matches against.
         */
        private val REQUEST_CODE = 5235
    }
}
