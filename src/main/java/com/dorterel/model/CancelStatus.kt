/*
 * Cancel outcome: a step reached, or a failed step with error.
 */
package com.dorterel.model

sealed class CancelStatus {
    class Step(val step: PaymentStep) : CancelStatus()
    class Failed(val step: PaymentStep, val errorCode: LocalErrors, val errorMessage: String?) : CancelStatus()
}
