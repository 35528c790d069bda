/*
 * Signals the front end that a token is needed, using an event with an empty payload; nothing is
 * sent until setEmitter supplies an emitter.
 */
package com.dorterel.emitters

import com.facebook.react.bridge.Arguments
import com.dorterel.model.EventName
import com.dorterel.protocol.EmitterManager
import com.dorterel.protocol.EventEmitter

object TokenEmitter: EmitterManager {

    private var emitter: EventEmitter? = null

    fun getEmitter(): EventEmitter? = emitter

    override fun setEmitter(emitter: EventEmitter) {
        this.emitter = emitter
    }

    fun didCallForToken() {
        emitter?.sendEvent(EventName.onCallForToken, Arguments.makeNativeMap(emptyMap<String, Any>()))
    }
}
