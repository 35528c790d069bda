// Stands in for the editor SDK's nine-patch-like frame description (ly.img.android, outside code).
package ly.img.android.pesdk.backend.frame

class CustomPatchFrameAsset(
    val layoutMode: FrameLayoutMode,
    val top: FrameImageGroup,
    val left: FrameImageGroup,
    val right: FrameImageGroup,
    val bottom: FrameImageGroup
)
