// Stands in for the editor SDK's render request (ly.img.android, outside code): a region of the world, rendered at
// width × height pixels.
package ly.img.android.pesdk.backend.operator.rox.models

import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.Transformation

interface Requested {
    val width: Int
    val height: Int
    val isPreviewMode: Boolean
    val region: MultiRect
    val transformation: Transformation
}
