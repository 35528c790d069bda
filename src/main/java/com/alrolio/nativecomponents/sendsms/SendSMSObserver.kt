package com.alrolio.nativecomponents.sendsms

import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.Telephony
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap

/**
 * Watches the SMS store after a send was started, and tells the module once the message with the
 * sent body shows up as sent or as failed. Only messages written after the send started count (the
 * store's ids only grow). It stops watching after reporting.
 */
class SendSMSObserver(
    private val reactContext: ReactApplicationContext,
    private val module: SendSMSModule,
    options: ReadableMap
) : ContentObserver(Handler(Looper.getMainLooper())) {

    private val body = if (options.hasKey("body")) options.getString("body") ?: "" else ""
    private var lastId = 0L

    fun start() {
        reactContext.contentResolver.query(Telephony.Sms.CONTENT_URI, arrayOf(Telephony.Sms._ID), null, null,
            "${Telephony.Sms._ID} DESC")?.use { if (it.moveToFirst()) lastId = it.getLong(0) }
        reactContext.contentResolver.registerContentObserver(Telephony.Sms.CONTENT_URI, true, this)
    }

    private fun stop() {
        reactContext.contentResolver.unregisterContentObserver(this)
    }

    override fun onChange(selfChange: Boolean) {
        val cursor = reactContext.contentResolver.query(Telephony.Sms.CONTENT_URI, arrayOf(Telephony.Sms.TYPE),
            "${Telephony.Sms.BODY} = ? AND ${Telephony.Sms._ID} > ?", arrayOf(body, lastId.toString()), "${Telephony.Sms._ID} DESC") ?: return
        cursor.use {
            if (!it.moveToFirst()) {
                return
            }
            when (it.getInt(0)) {
                Telephony.Sms.MESSAGE_TYPE_SENT -> {
                    stop()
                    module.sendCallback(true, false, false)
                }
                Telephony.Sms.MESSAGE_TYPE_FAILED -> {
                    stop()
                    module.sendCallback(false, false, true)
                }
            }
        }
    }
}
