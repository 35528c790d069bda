/*
 * Reports terminal state changes as named events, turning enum values into their name strings so
 * the payload holds plain text. Like the other emitters, it keeps one EventEmitter set by
 * setEmitter and drops every event while that is null.
 */
package com.dorterel.emitters

import com.facebook.react.bridge.Arguments
import com.fullstory.instrumentation.InstrumentInjector
import com.dorterel.model.EventName
import com.dorterel.protocol.EmitterManager
import com.dorterel.protocol.EventEmitter
import com.stripe.stripeterminal.model.external.ConnectionStatus
import com.stripe.stripeterminal.model.external.PaymentStatus
import com.stripe.stripeterminal.model.external.Reader
import com.stripe.stripeterminal.model.external.ReaderEvent

object GeneralEmitter: EmitterManager {

    /**
     * Shared by all callers of this singleton; the last setEmitter call wins.
     */
    private var emitter: EventEmitter? = null

    fun getEmitter(): EventEmitter? = emitter

    override fun setEmitter(emitter: EventEmitter) {
        this.emitter = emitter
    }

    fun onInitialized() {
        emitter?.sendEvent(
            EventName.onInitialized,
            Arguments.makeNativeMap(emptyMap<String, Any>())
        )
    }

    fun onReportReaderEvent(event: ReaderEvent) {
        emitter?.sendEvent(
            EventName.onReportReaderEvent,
            Arguments.makeNativeMap(mapOf("readerEvent" to event.name))
        )
    }

    fun onReportLowBatteryWarning() {
        emitter?.sendEvent(
            EventName.onReportLowBatteryWarning,
            Arguments.makeNativeMap(emptyMap<String, Any>())
        )
    }

    fun onUnexpectedReaderDisconnect(reader: Reader) {
        // Sends only the serial number, not the whole reader, so listeners identify the reader by
        // that value alone.
        emitter?.sendEvent(
            EventName.onUnexpectedReaderDisconnect,
            Arguments.makeNativeMap(mapOf("serialNumber" to reader.serialNumber))
        )
    }

    fun onConnectionStatusChange(status: ConnectionStatus) {
        // Logs the status under the tag ConnectionStatusChange before emitting, so the log entry
        // is written even when no emitter is set.
        InstrumentInjector.log_i("ConnectionStatusChange", status.toString())
        emitter?.sendEvent(
            EventName.onConnectionStatusChange,
            Arguments.makeNativeMap(mapOf("connectionStatus" to status.name))
        )
    }

    fun onPaymentStatusChange(status: PaymentStatus) {
        // Uses name rather than toString, so the payload is the constant's declared name even if
        // toString is overridden.
        emitter?.sendEvent(
            EventName.onPaymentStatusChange,
            Arguments.makeNativeMap(mapOf("paymentStatus" to status.name))
        )
    }
}
