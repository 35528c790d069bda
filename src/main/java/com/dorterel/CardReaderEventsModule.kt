package com.dorterel

import com.dorterel.emitters.DiscoveryEmitter
import com.dorterel.emitters.GeneralEmitter
import com.dorterel.emitters.PaymentEmitter
import com.dorterel.emitters.TokenEmitter
import com.dorterel.emitters.UpdateEmitter
import com.dorterel.model.EventName
import com.dorterel.protocol.EventEmitter
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.WritableMap

/**
 * The app's EventEmitter: once React Native has initialized the module, the five emitters send
 * their events through it to the JS side as device events.
 */
class CardReaderEventsModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context), EventEmitter {

    override fun getName(): String {
        return "CardReaderEvents"
    }

    override fun initialize() {
        listOf(DiscoveryEmitter, GeneralEmitter, PaymentEmitter, TokenEmitter, UpdateEmitter).forEach {
            it.setEmitter(this)
        }
    }

    override fun sendEvent(eventName: EventName, body: WritableMap) {
        reactApplicationContext.emitDeviceEvent(eventName.name, body)
    }
}
