/*
 * Makes an empty WritableMap, the body of an event with no fields.
 */
package com.dorterel

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

fun emptyEventBody(): WritableMap = Arguments.createMap()
