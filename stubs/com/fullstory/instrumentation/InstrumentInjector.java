// Stands in for FullStory's InstrumentInjector: its replacement for android.util.Log calls, here passed straight to Log.
package com.fullstory.instrumentation;

import android.util.Log;

public class InstrumentInjector {
    public static int log_i(String tag, String msg) {
        return Log.i(tag, msg);
    }

    public static int log_w(String tag, String msg) {
        return Log.w(tag, msg);
    }
}
