/*
 * Sends a named event with a bundle's data to the JS side of a running React context.
 */
package com.alrolio.reactnativenotifications.core;

import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class JsIOHelper {

    public void sendEventToJS(String eventName, Bundle data, ReactContext reactContext) {
        // Arguments.fromBundle turns the bundle into a JS map, and the device event emitter
        // delivers it to JS listeners of eventName.
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, Arguments.fromBundle(data));
    }
}
