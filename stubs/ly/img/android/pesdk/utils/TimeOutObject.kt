// Stands in for the editor SDK's debounce helper (ly.img.android, outside code): calls back on the main thread once no
// newer time-out was set for the same object within the delay.
package ly.img.android.pesdk.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

class TimeOutObject<T> {

    interface Callback<T> {
        fun onTimeOut(callbackObject: T)
    }

    var callback: Callback<T>? = null

    private val handler = Handler(Looper.getMainLooper())

    fun setTimeOut(timeOutInMilliseconds: Int, callbackObject: T) {
        handler.removeCallbacksAndMessages(callbackObject)
        handler.postAtTime({ callback?.onTimeOut(callbackObject) }, callbackObject, SystemClock.uptimeMillis() + timeOutInMilliseconds)
    }
}
