package com.dorterel.protocol

import com.dorterel.model.EventName
import com.facebook.react.bridge.WritableMap

/**
 * Sends one event with its body to the JS side.
 */
interface EventEmitter {
    fun sendEvent(eventName: EventName, body: WritableMap)
}
