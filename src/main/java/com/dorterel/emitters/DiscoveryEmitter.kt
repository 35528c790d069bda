/*
 * Turns discovery and connection outcomes into named events with map payloads and forwards them
 * through one stored EventEmitter. setEmitter must run before any on* call, since every send goes
 * through emitter? and does nothing while it is null. The three failure methods log the error
 * first, then send a payload from buildError, so listeners always get the same code and message
 * keys.
 */
package com.dorterel.emitters

import com.facebook.react.bridge.Arguments
import com.dorterel.emptyEventBody
import com.dorterel.model.EventName
import com.dorterel.model.LocalErrors
import com.dorterel.protocol.EmitterManager
import com.dorterel.protocol.EventEmitter
import com.dorterel.utils.Converters
import com.stripe.stripeterminal.model.external.Reader
import timber.log.Timber

object DiscoveryEmitter: EmitterManager {

    /**
     * Null until setEmitter is called; each later call replaces it.
     */
    private var emitter: EventEmitter? = null

    fun getEmitter(): EventEmitter? = emitter

    override fun setEmitter(emitter: EventEmitter) {
        this.emitter = emitter
    }

    fun onPerformDiscovery() {
        emitter?.sendEvent(
            EventName.onPerformDiscovery,
            Arguments.makeNativeMap(emptyMap<String, Any>())
        )
    }

    fun onUpdateDiscoveredReaders(readers: List<Reader>) {
        val params = Arguments.makeNativeMap(mapOf(
            "readers" to Arguments.makeNativeArray(readers.map {
                // Each reader is first filled with defaults, then flattened to a map; an empty
                // list still sends an event with an empty readers array.
                Converters.fromReaderToNativeMap(Converters.fromReaderToReaderWithDefaults(it))
            })
        ))
        emitter?.sendEvent(
            EventName.onReaderDiscovered,
            params
        )
    }

    fun onReaderConnected() {
        emitter?.sendEvent(
            EventName.onReaderConnected,
            emptyEventBody()
        )
    }

    fun onDiscoveryCanceled() {
        emitter?.sendEvent(
            EventName.onDiscoveryCanceled,
            emptyEventBody()
        )
    }

    fun onReaderConnectionFailed(errorCode: LocalErrors, errorMessage: String?) {
        // Wrapping the text in an Exception gives the log a stack trace; a null message prints as
        // null here, unlike the N/A in the payload.
        Timber.e(Exception("DiscoverDevices: $errorMessage with code ${errorCode.name}"))
        emitter?.sendEvent(
            EventName.onConnectionFailed,
            buildError(errorCode, errorMessage)
        )
    }

    fun onDiscoveryFailed(errorCode: LocalErrors, errorMessage: String?) {
        Timber.e(Exception("onDiscoveryFailed: $errorMessage with code ${errorCode.name}"))
        emitter?.sendEvent(
            EventName.onDiscoveryFailed,
            buildError(errorCode, errorMessage),
        )
    }

    fun onDiscoveryCanceledWithError(errorCode: LocalErrors, errorMessage: String?) {
        Timber.e(Exception("onDiscoveryCanceledWithError: $errorMessage with code ${errorCode.name}"))
        emitter?.sendEvent(
            EventName.onDiscoveryCancelWithError,
            buildError(errorCode, errorMessage)
        )
    }

    /**
     * For example, a null errorMessage yields the entry's errorCode under code and N/A under
     * message.
     */
    private fun buildError(error: LocalErrors, errorMessage: String?) = Arguments.makeNativeMap(mapOf(
        "code" to error.errorCode,
        "message" to (errorMessage ?: "N/A")
    ))
}
