// Stands in for the card-reader SDK's Reader (a connected or discovered card reader device).
package com.stripe.stripeterminal.model.external

class Reader(
    val serialNumber: String?,
    val softwareVersion: String? = null,
    val batteryLevel: Float? = null
)
