// Stands in for the card-reader SDK's ReaderEvent (a card put into or taken out of the reader).
package com.stripe.stripeterminal.model.external

enum class ReaderEvent {
    CARD_INSERTED
}
