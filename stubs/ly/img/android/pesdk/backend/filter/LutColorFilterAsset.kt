// Stands in for the editor SDK's lookup table filter asset (ly.img.android, outside code): a LUT image of tiles.
package ly.img.android.pesdk.backend.filter

import android.graphics.Bitmap
import ly.img.android.pesdk.backend.decoder.ImageSource

class LutColorFilterAsset(
    id: String,
    private val lutSource: ImageSource,
    val horizontalTileCount: Int,
    val verticalTileCount: Int,
    val textureSize: Int
) : FilterAsset(id) {

    /** The LUT image at its own size. */
    val lutBitmap: Bitmap
        get() = lutSource.size.let { checkNotNull(lutSource.getBitmap(it.width, it.height, true)) { "LUT $id can't be decoded" } }
}
