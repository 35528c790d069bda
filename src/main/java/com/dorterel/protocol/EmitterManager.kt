/*
 * Takes the EventEmitter that events are then sent through.
 */
package com.dorterel.protocol

interface EmitterManager {
    fun setEmitter(emitter: EventEmitter)
}
