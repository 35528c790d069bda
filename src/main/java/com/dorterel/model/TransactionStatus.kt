/*
 * A payment's progress: a step reached, a failure at a step with its error code and message, or a
 * reader display message with optional input options.
 */
package com.dorterel.model

import com.stripe.stripeterminal.model.external.ReaderDisplayMessage
import com.stripe.stripeterminal.model.external.ReaderInputOptions

sealed class TransactionStatus {
    class Step(val step: PaymentStep) : TransactionStatus()
    class Failed(val step: PaymentStep, val errorCode: LocalErrors, val errorMessage: String?) : TransactionStatus()
    class DisplayMessage(val message: ReaderDisplayMessage, val options: ReaderInputOptions?) : TransactionStatus()
}
