// Stands in for the card-reader SDK's PaymentStatus (whether the reader can take a payment).
package com.stripe.stripeterminal.model.external

enum class PaymentStatus {
    READY
}
