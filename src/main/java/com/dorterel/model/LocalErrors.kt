package com.dorterel.model

/**
 * Failures reported to the JS side; errorCode is sent as the error's "code".
 */
enum class LocalErrors(val errorCode: Int) {
    READER_CONNECTION_FAILED(1),
    DISCOVERY_FAILED(2),
    DISCOVERY_CANCEL_FAILED(3),
    SOFTWARE_UPDATE_FAILED(4),
    PAYMENT_FAILED(5),
    CANCEL_FAILED(6)
}
