/*
 * Relays reader software update progress, completion and failure as events through the emitter set
 * by setEmitter, dropping them while it is null.
 */
package com.dorterel.emitters

import com.facebook.react.bridge.Arguments
import com.dorterel.model.EventName
import com.dorterel.model.LocalErrors
import com.dorterel.protocol.EmitterManager
import com.dorterel.protocol.EventEmitter

object UpdateEmitter: EmitterManager {

    private var emitter: EventEmitter? = null

    fun getEmitter(): EventEmitter? = emitter

    override fun setEmitter(emitter: EventEmitter) {
        this.emitter = emitter
    }

    fun onReportReaderSoftwareUpdateProgress(progress: Float) {
        // Progress is passed through unchanged as a Float, with no scaling or range check.
        emitter?.sendEvent(
            EventName.onReportReaderSoftwareUpdateProgress,
            Arguments.makeNativeMap(mapOf("progress" to progress))
        )
    }

    fun onReportReaderSoftwareUpdateFinished() {
        emitter?.sendEvent(
            EventName.onReportReaderSoftwareUpdateFinished,
            Arguments.makeNativeMap(emptyMap<String, Any>())
        )
    }

    fun onReportReaderSoftwareUpdateFailed(errorCode: LocalErrors, errorMessage: String?) {
        // Builds the error map inline with the same code and message keys used by the other
        // emitters; for example, a null message arrives as N/A.
        emitter?.sendEvent(
            EventName.onReportReaderSoftwareUpdateFailed,
            Arguments.makeNativeMap(mapOf("code" to errorCode.errorCode, "message" to (errorMessage ?: "N/A")))
        )
    }
}
