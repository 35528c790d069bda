/*
 * Robolectric tests check which events the card reader emitter objects send to JavaScript, and
 * with what payloads. Shadows replace React Native's writable native maps and arrays with classes
 * that record each put. plain() turns them into ordinary Kotlin maps and lists, so payloads
 * compare with mapOf and listOf. A dynamic proxy acts as the CatalystInstance, and every emit
 * through its JS modules lands in sent. setUp resets each emitter's static "emitter" field. Each
 * test then emits once before startModules and asserts that only the events sent after it arrive.
 */
package com.dorterel

import com.dorterel.emitters.DiscoveryEmitter
import com.dorterel.emitters.GeneralEmitter
import com.dorterel.emitters.PaymentEmitter
import com.dorterel.emitters.TokenEmitter
import com.dorterel.emitters.UpdateEmitter
import com.dorterel.model.CancelStatus
import com.dorterel.model.LocalErrors
import com.dorterel.model.PaymentStep
import com.dorterel.model.TransactionStatus
import com.facebook.react.bridge.CatalystInstance
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableNativeArray
import com.facebook.react.bridge.ReadableNativeMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.soloader.SoLoader
import com.stripe.stripeterminal.model.external.ConnectionStatus
import com.stripe.stripeterminal.model.external.PaymentStatus
import com.stripe.stripeterminal.model.external.Reader
import com.stripe.stripeterminal.model.external.ReaderDisplayMessage
import com.stripe.stripeterminal.model.external.ReaderEvent
import com.stripe.stripeterminal.model.external.ReaderInputOptions
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import java.lang.reflect.Proxy

/** React Native's native maps need its JNI library; on the JVM these record what is put in them. */
@Implements(value = WritableNativeMap::class, isInAndroidSdk = false)
class ShadowWritableNativeMap {
    /**
     * A LinkedHashMap keeps keys in put order, so a recorded payload prints in the order the
     * emitter built it.
     */
    val values = LinkedHashMap<String, Any?>()
    @Implementation fun putBoolean(key: String, value: Boolean) { values[key] = value }
    /**
     * A Float sent through putDouble is recorded as a Double: a battery level of 0.5f compares
     * equal to 0.5.
     */
    @Implementation fun putDouble(key: String, value: Double) { values[key] = value }
    @Implementation fun putInt(key: String, value: Int) { values[key] = value }
    @Implementation fun putNull(key: String) { values[key] = null }
    @Implementation fun putString(key: String, value: String?) { values[key] = value }
    /**
     * Nested maps and arrays are stored as their recorded contents, so a whole payload tree
     * becomes plain Kotlin collections.
     */
    @Implementation fun putNativeMap(key: String, value: ReadableNativeMap?) { values[key] = plain(value) }
    @Implementation fun putNativeArray(key: String, value: ReadableNativeArray?) { values[key] = plain(value) }
}

@Implements(value = WritableNativeArray::class, isInAndroidSdk = false)
class ShadowWritableNativeArray {
    val items = ArrayList<Any?>()
    @Implementation fun pushString(value: String?) { items += value }
    @Implementation fun pushNativeMap(value: ReadableNativeMap?) { items += plain(value) }
}

/**
 * A null body skips the let and stays null. A body whose shadow is neither recording class is
 * returned as given.
 */
fun plain(body: Any?): Any? = when (val s = body?.let { Shadow.extract<Any>(it) }) {
    is ShadowWritableNativeMap -> s.values
    is ShadowWritableNativeArray -> s.items
    else -> body
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWritableNativeMap::class, ShadowWritableNativeArray::class],
    instrumentedPackages = ["com.facebook.react.bridge"])
class CardReaderEventsTest {

    /**
     * Each entry pairs the event name with its payload converted by plain(), in the order the
     * events were emitted.
     */
    private val sent = ArrayList<Pair<String, Any?>>()
    private lateinit var context: ReactApplicationContext

    /** React Native's part: a bridge whose JS modules record what the app emits. */
    private fun host(type: Class<*>): Any = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        when (method.name) {
            "getJSModule" -> host(args[0] as Class<*>)
            "emit" -> sent.add(args[0] as String to plain(args[1])).let { null }
            else -> if (method.returnType.isInterface) host(method.returnType) else null
        }
    }

    @Before
    fun setUp() {
        // Test mode stops SoLoader from trying to load React Native's native libraries on the JVM.
        SoLoader.setInTestMode()
        for (emitter in listOf(DiscoveryEmitter, GeneralEmitter, PaymentEmitter, TokenEmitter, UpdateEmitter)) {
            // The static field is reset in all five objects. A value left by an earlier test's
            // startModules would otherwise let events through before this test starts its modules.
            emitter.javaClass.getDeclaredField("emitter").apply { isAccessible = true }.set(null, null)
        }
        context = ReactApplicationContext(RuntimeEnvironment.getApplication())
        // The context is wired to the proxy bridge, so any JS module it looks up records into
        // sent.
        context.initializeWithInstance(host(CatalystInstance::class.java) as CatalystInstance)
    }

    /** As React Native does with the app's package: create its modules, then initialize them. */
    private fun startModules() {
        // The emitters start delivering to JS only after this; every event emitted earlier in a
        // test is missing from sent.
        CardReaderEventsPackage().createNativeModules(context).forEach { it.initialize() }
    }

    /**
     * The expected payload for failures is "code" and "message". The tests tie LocalErrors values
     * to codes, e.g. READER_CONNECTION_FAILED to 1 and DISCOVERY_FAILED to 2.
     */
    private fun error(code: Int, message: String) = mapOf("code" to code, "message" to message)

    @Test
    fun discoveryEvents() {
        // These two calls come before startModules and must not appear in sent.
        DiscoveryEmitter.onPerformDiscovery()
        DiscoveryEmitter.onUpdateDiscoveredReaders(listOf(Reader("R1")))
        startModules()
        DiscoveryEmitter.onPerformDiscovery()
        // A reader with no serial number gives empty strings for both text fields and 0.0 for
        // batteryLevel.
        DiscoveryEmitter.onUpdateDiscoveredReaders(listOf(Reader("R1", "2.0", 0.5f), Reader(null)))
        // An empty list still emits onReaderDiscovered, with an empty "readers" array.
        DiscoveryEmitter.onUpdateDiscoveredReaders(emptyList())
        DiscoveryEmitter.onReaderConnected()
        DiscoveryEmitter.onDiscoveryCanceled()
        DiscoveryEmitter.onReaderConnectionFailed(LocalErrors.READER_CONNECTION_FAILED, "busy")
        // A null message is sent as "N/A".
        DiscoveryEmitter.onDiscoveryFailed(LocalErrors.DISCOVERY_FAILED, null)
        DiscoveryEmitter.onDiscoveryCanceledWithError(LocalErrors.DISCOVERY_CANCEL_FAILED, null)
        assertEquals(listOf(
            "onPerformDiscovery" to mapOf<String, Any?>(),
            "onReaderDiscovered" to mapOf("readers" to listOf(
                mapOf("serialNumber" to "R1", "softwareVersion" to "2.0", "batteryLevel" to 0.5),
                mapOf("serialNumber" to "", "softwareVersion" to "", "batteryLevel" to 0.0))),
            "onReaderDiscovered" to mapOf("readers" to listOf<Any>()),
            "onReaderConnected" to mapOf(),
            "onDiscoveryCanceled" to mapOf(),
            "onConnectionFailed" to error(1, "busy"),
            "onDiscoveryFailed" to error(2, "N/A"),
            "onDiscoveryCancelWithError" to error(3, "N/A")), sent)
    }

    @Test
    fun generalEvents() {
        GeneralEmitter.onInitialized()
        startModules()
        GeneralEmitter.onInitialized()
        // Enum values reach JS as their names, e.g. "CARD_INSERTED".
        GeneralEmitter.onReportReaderEvent(ReaderEvent.CARD_INSERTED)
        GeneralEmitter.onReportLowBatteryWarning()
        // A disconnected reader is reported by its serial number alone.
        GeneralEmitter.onUnexpectedReaderDisconnect(Reader("R7"))
        GeneralEmitter.onConnectionStatusChange(ConnectionStatus.CONNECTED)
        GeneralEmitter.onPaymentStatusChange(PaymentStatus.READY)
        assertEquals(listOf(
            "onInitialized" to mapOf<String, Any?>(),
            "onReportReaderEvent" to mapOf("readerEvent" to "CARD_INSERTED"),
            "onReportLowBatteryWarning" to mapOf(),
            "onUnexpectedReaderDisconnect" to mapOf("serialNumber" to "R7"),
            "onConnectionStatusChange" to mapOf("connectionStatus" to "CONNECTED"),
            "onPaymentStatusChange" to mapOf("paymentStatus" to "READY")), sent)
    }

    @Test
    fun paymentEvents() {
        // The input options are joined with " / ", so ["Insert", "Tap"] becomes "Insert / Tap".
        val prompt = TransactionStatus.DisplayMessage(ReaderDisplayMessage.INSERT_CARD, ReaderInputOptions(listOf("Insert", "Tap")))
        PaymentEmitter.onSwitchPaymentStep(TransactionStatus.Step(PaymentStep.PROCESS_PAYMENT))
        PaymentEmitter.onCancelStatusChanged(CancelStatus.Step(PaymentStep.CANCEL_COLLECT))
        startModules()
        PaymentEmitter.onSwitchPaymentStep(TransactionStatus.Step(PaymentStep.COLLECT_PAYMENT_METHOD))
        // A Failed status sends the step plus an error map, here code 5 with "N/A" for the null
        // message.
        PaymentEmitter.onSwitchPaymentStep(TransactionStatus.Failed(PaymentStep.PROCESS_PAYMENT, LocalErrors.PAYMENT_FAILED, null))
        // A display message passed as a payment step emits nothing: only two onSwitchPaymentStep
        // events are expected.
        PaymentEmitter.onSwitchPaymentStep(prompt)
        // A plain Step passed as a reader message emits nothing: only the two display messages
        // produce onChangeReaderMessage.
        PaymentEmitter.onChangeReaderMessage(TransactionStatus.Step(PaymentStep.PROCESS_PAYMENT))
        PaymentEmitter.onChangeReaderMessage(prompt)
        // With no input options, "options" is sent as an explicit null.
        PaymentEmitter.onChangeReaderMessage(TransactionStatus.DisplayMessage(ReaderDisplayMessage.REMOVE_CARD, null))
        // Cancel statuses are sent as "onCancelPayment", with step names in lower camel case, e.g.
        // "cancelCollect".
        PaymentEmitter.onCancelStatusChanged(CancelStatus.Step(PaymentStep.CANCEL_COLLECT))
        PaymentEmitter.onCancelStatusChanged(CancelStatus.Failed(PaymentStep.CANCEL_COLLECT, LocalErrors.CANCEL_FAILED, "too late"))
        PaymentEmitter.onCapture("pi_1")
        assertEquals(listOf(
            "onSwitchPaymentStep" to mapOf("step" to "collectPaymentMethod"),
            "onSwitchPaymentStep" to mapOf("step" to "processPayment", "error" to error(5, "N/A")),
            "onChangeReaderMessage" to mapOf("readerMessage" to "INSERT_CARD", "options" to "Insert / Tap"),
            "onChangeReaderMessage" to mapOf("readerMessage" to "REMOVE_CARD", "options" to null),
            "onCancelPayment" to mapOf("step" to "cancelCollect"),
            "onCancelPayment" to mapOf("step" to "cancelCollect", "error" to error(6, "too late")),
            "onCapturePayment" to mapOf("paymentIntentToken" to "pi_1")), sent)
    }

    @Test
    fun tokenEvent() {
        TokenEmitter.didCallForToken()
        startModules()
        TokenEmitter.didCallForToken()
        assertEquals(listOf("onCallForToken" to mapOf<String, Any?>()), sent)
    }

    @Test
    fun updateEvents() {
        // 0.1f goes out before the modules start and is dropped. 0.25f after it arrives as the
        // Double 0.25.
        UpdateEmitter.onReportReaderSoftwareUpdateProgress(0.1f)
        startModules()
        UpdateEmitter.onReportReaderSoftwareUpdateProgress(0.25f)
        UpdateEmitter.onReportReaderSoftwareUpdateFinished()
        UpdateEmitter.onReportReaderSoftwareUpdateFailed(LocalErrors.SOFTWARE_UPDATE_FAILED, null)
        assertEquals(listOf(
            "onReportReaderSoftwareUpdateProgress" to mapOf("progress" to 0.25),
            "onReportReaderSoftwareUpdateFinished" to mapOf<String, Any?>(),
            "onReportReaderSoftwareUpdateFailed" to error(4, "N/A")), sent)
    }
}
