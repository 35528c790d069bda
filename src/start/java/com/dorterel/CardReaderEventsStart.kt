package com.dorterel

import android.app.Application
import com.dorterel.emitters.DiscoveryEmitter
import com.dorterel.emitters.GeneralEmitter
import com.dorterel.emitters.PaymentEmitter
import com.dorterel.emitters.TokenEmitter
import com.dorterel.emitters.UpdateEmitter
import com.facebook.react.bridge.ReactApplicationContext

/**
 * Card-reader events: React Native's part of creating and initializing the app's package module,
 * which becomes the emitter of the five event emitters. No event is sent here: every event body is
 * a React Native native map, which needs React Native's JNI library.
 */
object CardReaderEventsStart {
    fun start(app: Application) {
        val modules = CardReaderEventsPackage().createNativeModules(ReactApplicationContext(app))
        modules.forEach { it.initialize() }
        val holders = mapOf(
            "DiscoveryEmitter" to DiscoveryEmitter.getEmitter(),
            "GeneralEmitter" to GeneralEmitter.getEmitter(),
            "PaymentEmitter" to PaymentEmitter.getEmitter(),
            "TokenEmitter" to TokenEmitter.getEmitter(),
            "UpdateEmitter" to UpdateEmitter.getEmitter()
        )
        for ((name, emitter) in holders) {
            println("card-reader events: $name sends through ${(emitter as? CardReaderEventsModule)?.name}")
        }
        println("card-reader events: no event sent here (bodies are React Native native maps, JNI only)")
    }
}
