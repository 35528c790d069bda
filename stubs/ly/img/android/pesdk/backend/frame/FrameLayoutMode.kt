// Stands in for the editor SDK's frame layout modes (ly.img.android, outside code): which pair of edges runs the full length.
package ly.img.android.pesdk.backend.frame

enum class FrameLayoutMode {
    HorizontalInside, VerticalInside
}
