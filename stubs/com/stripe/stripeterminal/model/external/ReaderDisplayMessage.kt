// Stands in for the card-reader SDK's ReaderDisplayMessage (a prompt the reader asks the app to show).
package com.stripe.stripeterminal.model.external

enum class ReaderDisplayMessage {
    INSERT_CARD,
    REMOVE_CARD
}
