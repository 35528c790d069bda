/*
 * Runs the app's startup in one Robolectric application: first the React Native packages, whose
 * modules are built on a ReactApplicationContext with a resumed activity, each listed and given a
 * call whose output is printed; then each library's start, in the order written, each given the
 * same application.
 */
package com.alrolio

import android.app.Activity
import android.app.Application
import android.provider.Settings
import com.alrolio.nativecomponents.rndevicedata.RNDeviceDataPackage
import com.alrolio.nativecomponents.sendsms.SendSMSPackage
import com.alrolio.notifications.NotificationsStart
import com.dorterel.CardReaderEventsStart
import com.garlanex.SharedStorageStart
import ly.img.android.pesdk.EditorFrameworkStart
import ly.img.android.pesdk.EditorRenderStart
import ly.img.android.pesdk.EditorScreenStart
import ly.img.android.pesdk.backend.text_design.TextDesignStart
import ly.img.android.pesdk.ui.EditorUiStart
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.alrolio.nativecomponents.rndevicedata.RNDeviceDataModule
import com.alrolio.nativecomponents.sendsms.SendSMSModule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start under Robolectric, the Android host here: Robolectric creates the application and
 * the components that the manifest declares; this class then plays the part of React Native's host,
 * which can't run here (no JS engine).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // The application Robolectric built from the manifest; every start below shares it.
        val app = RuntimeEnvironment.getApplication()
        startReactNative(app)
        NotificationsStart.start(app)
        SharedStorageStart.start(app)
        CardReaderEventsStart.start(app)
        EditorScreenStart.start(app)
        EditorFrameworkStart.start(app)
        EditorUiStart.start(app)
        TextDesignStart.start(app)
        EditorRenderStart.start(app)
    }

    /** React Native's part: the app's packages, their modules, and a call to each. */
    private fun startReactNative(app: Application) {
        // The device's id, which a real device always has.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e7a0c1d2b3f4a69")
        // A React context over the application with no JS instance; every module is created on it.
        val context = ReactApplicationContext(app)
        // setup() takes the activity through create, start and resume, so it is live and visible.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Makes the activity the context's current one, so modules can start activities from it.
        context.onHostResume(activity)

        val packages = listOf(RNDeviceDataPackage(), SendSMSPackage())
        // Each package's modules, in package order, all on the same context.
        val modules: List<NativeModule> = packages.flatMap { it.createNativeModules(context) }
        for (module in modules) {
            println("react native: module ${module.name}")
            // Only the two known module types get a call; any other module is just listed.
            when (module) {
                is RNDeviceDataModule -> module.constants.toSortedMap().forEach { (k, v) -> println("  $k = $v") }
                is SendSMSModule -> {
                    // A body and two recipients; the callback prints what send reports.
                    module.send(JavaOnlyMap.of("body", "Hello", "recipients", JavaOnlyArray.of("5550100", "5550101")),
                        Callback { args -> println("  send callback (completed, cancelled, error) = ${args.toList()}") })
                    // Relies on send having started an activity for a result; Robolectric's shadow
                    // recorded it, and reading it takes it off the queue.
                    val started = shadowOf(activity).nextStartedActivityForResult
                    println("  started ${started.intent.action} ${started.intent.dataString} body=${started.intent.getStringExtra("sms_body")} request=${started.requestCode}")
                    // Answers that request code as cancelled, with no data, through the context's
                    // activity event listeners.
                    context.onActivityResult(activity, started.requestCode, Activity.RESULT_CANCELED, null)
                }
            }
        }
    }
}
