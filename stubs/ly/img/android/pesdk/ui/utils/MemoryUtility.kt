// Stands in for the editor SDK's memory helpers (ly.img.android, outside code).
package ly.img.android.pesdk.ui.utils

object MemoryUtility {
    /** The heap that can still be taken: the maximum less what is in use. */
    fun getMaxFreeMemory(): Long = Runtime.getRuntime().let { it.maxMemory() - (it.totalMemory() - it.freeMemory()) }
}
