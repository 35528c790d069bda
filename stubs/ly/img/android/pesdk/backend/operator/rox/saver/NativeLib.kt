// Stands in for the editor SDK's native library loader (ly.img.android, outside code). This project ships no native
// library: plain stand-in, it loads none and says so; the host stands in for the library's functions
// (ShadowRoxSaverJPEG).
package ly.img.android.pesdk.backend.operator.rox.saver

object NativeLib {
    @JvmStatic
    fun loadLibs(): Boolean = false
}
