// Stands in for the editor SDK's frame tile modes (ly.img.android, outside code).
package ly.img.android.pesdk.backend.frame

enum class FrameTileMode {
    Repeat, Stretch
}
