// Stands in for the editor SDK's product kinds (ly.img.android, outside code): photo or video editor.
package ly.img.android

enum class IMGLYProduct {
    PESDK, VESDK
}
