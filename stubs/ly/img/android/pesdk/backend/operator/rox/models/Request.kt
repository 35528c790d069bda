// Stands in for the editor SDK's mutable render request (ly.img.android, outside code). Requests are left to the
// garbage collector.
package ly.img.android.pesdk.backend.operator.rox.models

import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.Transformation

class Request(
    override val width: Int,
    override val height: Int,
    override val isPreviewMode: Boolean,
    region: MultiRect,
    override var transformation: Transformation
) : Requested {

    override val region: MultiRect = MultiRect.obtain(region)

    fun setRegion(region: MultiRect): Request {
        this.region.set(region)
        return this
    }

    fun recycle() {}

    companion object {
        /** A copy of the request, to be passed on to the source operation. */
        @JvmStatic
        fun generateSourceRequest(requested: Requested) =
            Request(requested.width, requested.height, requested.isPreviewMode, requested.region, requested.transformation)
    }
}
