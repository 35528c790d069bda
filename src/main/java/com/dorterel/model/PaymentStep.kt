package com.dorterel.model

/**
 * A step of a card payment or of its cancelling; stringName is the value sent to the JS side.
 */
enum class PaymentStep(val stringName: String) {
    COLLECT_PAYMENT_METHOD("collectPaymentMethod"),
    PROCESS_PAYMENT("processPayment"),
    CANCEL_COLLECT("cancelCollect")
}
