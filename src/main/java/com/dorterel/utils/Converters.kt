package com.dorterel.utils

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.stripe.stripeterminal.model.external.Reader

object Converters {

    /**
     * Fields the reader left unset get a default, so the JS side gets no nulls.
     */
    fun fromReaderToReaderWithDefaults(reader: Reader): Reader = Reader(
        serialNumber = reader.serialNumber ?: "",
        softwareVersion = reader.softwareVersion ?: "",
        batteryLevel = reader.batteryLevel ?: 0f
    )

    fun fromReaderToNativeMap(reader: Reader): WritableMap = Arguments.makeNativeMap(mapOf(
        "serialNumber" to reader.serialNumber,
        "softwareVersion" to reader.softwareVersion,
        "batteryLevel" to reader.batteryLevel
    ))
}
