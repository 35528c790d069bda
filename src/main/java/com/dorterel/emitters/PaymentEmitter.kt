/*
 * Translates payment and cancellation status objects into events, each carrying a step name and,
 * on failure, a nested error map. Only some status variants produce events: onSwitchPaymentStep
 * and onChangeReaderMessage ignore the rest, while onCancelStatusChanged sends for both of its
 * variants. All sends go through the one emitter stored by setEmitter and are dropped while it is
 * null.
 */
package com.dorterel.emitters

import com.facebook.react.bridge.Arguments
import com.dorterel.model.CancelStatus
import com.dorterel.model.EventName
import com.dorterel.model.LocalErrors
import com.dorterel.model.TransactionStatus
import com.dorterel.protocol.EmitterManager
import com.dorterel.protocol.EventEmitter

object PaymentEmitter: EmitterManager {

    private var emitter: EventEmitter? = null

    fun getEmitter(): EventEmitter? = emitter

    override fun setEmitter(emitter: EventEmitter) {
        this.emitter = emitter
    }

    fun onSwitchPaymentStep(status: TransactionStatus) {
        // Step sends {step}, Failed sends {step, error}; any other status gives null, and no event
        // is sent.
        val params = when (status) {
            is TransactionStatus.Step -> {
                Arguments.makeNativeMap(mapOf("step" to status.step.stringName))
            }
            is TransactionStatus.Failed -> {
                Arguments.makeNativeMap(mapOf("step" to status.step.stringName,
                "error" to buildError(status.errorCode, status.errorMessage)))
            }
            else -> null
        }
        params?.let {
            emitter?.sendEvent(
                EventName.onSwitchPaymentStep,
                it
            )
        }
    }

    fun onChangeReaderMessage(status: TransactionStatus) {
        // Other statuses are ignored; options is sent as its toString text, or as null when
        // absent.
        if (status is TransactionStatus.DisplayMessage) {
            emitter?.sendEvent(
                EventName.onChangeReaderMessage,
                Arguments.makeNativeMap(mapOf(
                    "readerMessage" to status.message.name,
                    "options" to status.options?.toString()
                ))
            )
        }
    }

    fun onCancelStatusChanged(status: CancelStatus) {
        // The when has no else, so it covers every CancelStatus case and params is never null.
        val params = when (status) {
            is CancelStatus.Step -> {
                Arguments.makeNativeMap(mapOf(
                    "step" to status.step.stringName
                ))
            }
            is CancelStatus.Failed -> {
                Arguments.makeNativeMap(mapOf(
                    "step" to status.step.stringName,
                    "error" to buildError(status.errorCode, status.errorMessage)
                ))
            }
        }
        emitter?.sendEvent(
            EventName.onCancelPayment,
            params
        )
    }

    fun onCapture(paymentIntent: String) {
        emitter?.sendEvent(
            EventName.onCapturePayment,
            Arguments.makeNativeMap(mapOf("paymentIntentToken" to paymentIntent))
        )
    }

    /**
     * Same shape as in the other emitters: a null message becomes N/A.
     */
    private fun buildError(error: LocalErrors, errorMessage: String?) = Arguments.makeNativeMap(mapOf(
        "code" to error.errorCode,
        "message" to (errorMessage ?: "N/A")
    ))
}
