// Stands in for the editor SDK's save operation (ly.img.android, outside code): here only the count of editors in
// front, while which background encoders run at low priority.
package ly.img.android.pesdk.backend.operator.rox

import java.util.concurrent.atomic.AtomicInteger

class RoxSaveOperation {
    companion object {
        private val lowPriorityEncodings = AtomicInteger()

        @JvmStatic
        fun acquireLowPriorityBackgroundEncoding() {
            lowPriorityEncodings.incrementAndGet()
        }

        @JvmStatic
        fun releaseLowPriorityBackgroundEncoding() {
            lowPriorityEncodings.decrementAndGet()
        }
    }
}
