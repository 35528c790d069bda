// Stands in for the editor SDK's thread helpers (ly.img.android, outside code): one background worker and the main thread.
package ly.img.android.pesdk.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ThreadUtils {

    abstract class ThreadRunnable(val id: String) : Runnable

    /** A newer task with the same id replaces one still waiting in the queue. */
    abstract class ReplaceThreadRunnable(id: String) : ThreadRunnable(id) {
        /** Queues the task on the worker. */
        operator fun invoke() {
            worker.addTask(this)
        }
    }

    abstract class SequencedThreadRunnable(id: String) : ThreadRunnable(id)

    abstract class MainThreadRunnable : Runnable {
        /** Posts the task to the main thread. */
        operator fun invoke() {
            postToMainThread(this)
        }
    }

    /** Runs its tasks one after another on a single background thread, in the order added. */
    class Worker {
        private val executor = ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue()) { runnable ->
            Thread(runnable, "ImglyWorker").apply { isDaemon = true }
        }

        @Synchronized
        fun addTask(task: ThreadRunnable) {
            if (task is ReplaceThreadRunnable) {
                executor.queue.removeIf { it is ReplaceThreadRunnable && it.id == task.id }
            }
            executor.execute(task)
        }
    }

    companion object {
        @JvmField
        val worker = Worker()

        fun getWorker() = worker

        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        /** Runs now when called on the main thread, else posts to it. */
        @JvmStatic
        fun runOnMainThread(runnable: Runnable) {
            if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else mainHandler.post(runnable)
        }

        fun postToMainThread(runnable: Runnable) {
            mainHandler.post(runnable)
        }
    }
}
