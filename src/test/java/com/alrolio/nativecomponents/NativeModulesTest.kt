/*
 * Robolectric tests for two React Native packages: the device-data module's constants, and the SMS
 * module's intents, result handling, SMS observer and permission callback. Each test gets a fresh
 * ReactApplicationContext whose current activity is a set-up Activity, so activities started by a
 * module show up on that activity's shadow. Every callback invocation is collected in results as
 * an argument list, and the tests compare these lists to expected boolean triples. The nested
 * SmsProvider keeps an in-memory SQLite table and notifies Telephony.Sms.CONTENT_URI after each
 * write. It idles the main looper so that observers run before the next assertion.
 */
package com.alrolio.nativecomponents

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.provider.Telephony
import org.robolectric.RuntimeEnvironment
import com.alrolio.nativecomponents.rndevicedata.RNDeviceDataModule
import com.alrolio.nativecomponents.rndevicedata.RNDeviceDataPackage
import com.alrolio.nativecomponents.sendsms.SendSMSModule
import com.alrolio.nativecomponents.sendsms.SendSMSPackage
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class NativeModulesTest {
    private lateinit var context: ReactApplicationContext
    private lateinit var activity: Activity
    /**
     * Holds one entry per callback call, in call order. Only a test's explicit clear empties it.
     */
    private val results = mutableListOf<List<Any?>>()
    private val callback = Callback { args -> results.add(args.toList()) }

    @Before
    fun setUp() {
        context = ReactApplicationContext(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // onHostResume makes the built activity the context's current activity, which the SMS
        // module uses to start activities for a result.
        context.onHostResume(activity)
    }

    /**
     * single throws unless the package creates exactly one module.
     */
    private fun smsModule() = SendSMSPackage().createNativeModules(context).single() as SendSMSModule

    @Test
    fun deviceDataPackageGivesTheConstants() {
        // ANDROID_ID is set before the module exists, so the uniqueId constant reads "a1b2".
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2")
        val module = RNDeviceDataPackage().createNativeModules(context).single() as RNDeviceDataModule

        val constants = module.constants
        assertEquals("RNDeviceData", module.name)
        // The map must have exactly 15 entries, so adding or removing a constant breaks this test.
        assertEquals(15, constants.size)
        assertEquals("1.0", constants["appVersion"])
        assertEquals("1.0.1", constants["readableAppsVersion"])
        assertEquals("en-US", constants["deviceLocale"])
        assertEquals("US", constants["deviceCountry"])
        assertEquals("a1b2", constants["uniqueId"])
        assertEquals(false, constants["isTablet"])
        assertEquals(false, constants["isEmulator"])

        // The constants are read again after the fingerprint changes, which shows that isEmulator
        // is computed on each read rather than cached.
        ShadowBuild.setFingerprint("generic/sdk/x86")
        assertEquals(true, module.constants["isEmulator"])
    }

    @Test
    fun sendStartsTheSmsIntentForResult() {
        smsModule().send(JavaOnlyMap.of("body", "hi", "recipients", JavaOnlyArray.of("123", "456")), callback)

        val started = shadowOf(activity).nextStartedActivityForResult
        // 5235 is the request code that the result tests below pass back through onActivityResult.
        assertEquals(5235, started.requestCode)
        assertEquals(Intent.ACTION_SENDTO, started.intent.action)
        assertEquals("smsto:123;456", started.intent.dataString)
        assertEquals("hi", started.intent.getStringExtra("sms_body"))
        assertTrue(started.intent.getBooleanExtra("exit_on_sent", false))
    }

    @Test
    fun recipientSeparatorAndNoRecipients() {
        // With manufacturer "samsung" the recipients are joined by commas instead of semicolons. A
        // missing body becomes an empty sms_body extra.
        ShadowBuild.setManufacturer("samsung")
        smsModule().send(JavaOnlyMap.of("recipients", JavaOnlyArray.of("1", "2", "3")), callback)
        var started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("smsto:1,2,3", started.dataString)
        assertEquals("", started.getStringExtra("sms_body"))

        // With no recipients the module switches to ACTION_VIEW on a bare "sms:" URI.
        smsModule().send(JavaOnlyMap.of("body", "x"), callback)
        started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("sms:", started.dataString)
    }

    @Test
    fun cancelledResultAndErrorsCallBack() {
        val module = smsModule()
        module.send(JavaOnlyMap.of("body", "hi"), callback)
        // A foreign request code and a RESULT_OK for 5235 both leave results empty. Only the
        // cancel calls back, with the middle flag set.
        context.onActivityResult(activity, 1, Activity.RESULT_CANCELED, null)
        context.onActivityResult(activity, 5235, Activity.RESULT_OK, null)
        assertTrue(results.isEmpty())
        context.onActivityResult(activity, 5235, Activity.RESULT_CANCELED, null)
        assertEquals(listOf(listOf(false, true, false)), results)

        results.clear()
        try {
            // A numeric body makes send throw, and the catch checks that the error triple was
            // delivered first. fail throws an AssertionError, which is not an Exception, so it is
            // not swallowed here.
            module.send(JavaOnlyMap.of("body", 5), callback)
            fail()
        } catch (e: Exception) {
            assertEquals(listOf(listOf(false, false, true)), results)
        }
    }

    @Test
    fun observerReportsOnlyItsOwnSentOrFailedMessage() {
        // The provider is registered under authority "sms", so writes through it notify the
        // module's observer.
        val sms = Robolectric.setupContentProvider(SmsProvider::class.java, "sms")
        val module = smsModule()
        // A sent "OK" stored before send is never reported, so only messages after the send count.
        sms.add("OK", Telephony.Sms.MESSAGE_TYPE_SENT, context)

        module.send(JavaOnlyMap.of("body", "OK"), callback)
        sms.add("hello", Telephony.Sms.MESSAGE_TYPE_INBOX, context)
        val id = sms.add("OK", Telephony.Sms.MESSAGE_TYPE_OUTBOX, context)
        assertTrue(results.isEmpty())
        // The outbox row is reported only once its type changes to sent. The second sent "OK" adds
        // nothing, so each send reports once.
        sms.setType(id, Telephony.Sms.MESSAGE_TYPE_SENT, context)
        sms.add("OK", Telephony.Sms.MESSAGE_TYPE_SENT, context)
        assertEquals(listOf(listOf(true, false, false)), results)

        module.send(JavaOnlyMap.of("body", "failed one"), callback)
        // A message of the failed type with the pending body is reported with the third flag set.
        sms.add("failed one", Telephony.Sms.MESSAGE_TYPE_FAILED, context)
        assertEquals(listOf(listOf(true, false, false), listOf(false, false, true)), results)
    }

    @Test
    fun permissionCallbackWaitsForReadContacts() {
        val module = smsModule()
        module.setAndroidPermissionGrantedCallback(callback)
        // A denied READ_CONTACTS, a granted CAMERA and empty arrays all leave the callback
        // uncalled.
        module.onRequestPermissionsResult(1, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_DENIED))
        module.onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        module.onRequestPermissionsResult(1, emptyArray(), IntArray(0))
        assertTrue(results.isEmpty())
        module.onRequestPermissionsResult(1, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The second grant adds no second entry, so the callback fires once with no arguments.
        module.onRequestPermissionsResult(1, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf(emptyList<Any?>()), results)
    }

    /** The SMS store of the device: rows of id, body and type in SQLite. */
    class SmsProvider : ContentProvider() {
        /**
         * SQLiteDatabase.create(null) opens an in-memory database that lives only as long as this
         * provider instance.
         */
        private val db = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, body TEXT, type INTEGER)")
        }

        fun add(body: String, type: Int, context: ReactApplicationContext): Long {
            val id = db.insert("sms", null, ContentValues().apply { put("body", body); put("type", type) })
            changed(context)
            return id
        }

        fun setType(id: Long, type: Int, context: ReactApplicationContext) {
            db.update("sms", ContentValues().apply { put("type", type) }, "_id = ?", arrayOf(id.toString()))
            changed(context)
        }

        private fun changed(context: ReactApplicationContext) {
            context.contentResolver.notifyChange(Telephony.Sms.CONTENT_URI, null)
            // Idling the main looper delivers the change to observers before the method returns.
            shadowOf(Looper.getMainLooper()).idle()
        }

        /**
         * The uri is ignored, so every query reads the sms table with the caller's projection,
         * selection and sort.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            db.query("sms", projection, selection, args, null, null, sort)

        /**
         * The remaining provider operations do nothing. Tests write rows only through add and
         * setType.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
