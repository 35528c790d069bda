// Stands in for the editor SDK's frame asset (ly.img.android, outside code); drawing a frame is the renderer's job.
package ly.img.android.pesdk.backend.model.config

import ly.img.android.pesdk.backend.frame.CustomPatchFrameAsset

/** relativeScale: the frame's thickness relative to the image. */
class FrameAsset(id: String, val patch: CustomPatchFrameAsset, val relativeScale: Float) : AbstractAsset(id) {

    override val configType: Class<out AbstractAsset>
        get() = FrameAsset::class.java
}
