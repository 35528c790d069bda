// Stands in for the card-reader SDK's ReaderInputOptions (the ways the reader accepts a card).
package com.stripe.stripeterminal.model.external

class ReaderInputOptions(private val options: List<String>) {
    override fun toString(): String = options.joinToString(" / ")
}
