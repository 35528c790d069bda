// Stands in for the card-reader SDK's ConnectionStatus (the link to the reader).
package com.stripe.stripeterminal.model.external

enum class ConnectionStatus {
    CONNECTED
}
