// Stands in for the editor SDK's masked text design (ly.img.android, outside code): the base of the designs whose
// rows put their text on shapes, with the shapes' row types.
package ly.img.android.pesdk.backend.text_design.layout

import android.graphics.RectF
import android.os.Parcel
import androidx.annotation.DrawableRes
import ly.img.android.R
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import kotlin.math.max

abstract class TextDesignMasked : TextDesign {

    constructor(identifier: String, fonts: List<String>) : super(identifier, fonts)
    constructor(parcel: Parcel) : super(parcel)

    /** A square layout is as high as it is wide (or as wide as it is high), with the rows in its middle. */
    open val squareLayout: Boolean
        get() = true

    override fun placeRows(layout: TextDesign.Layout) {
        super.placeRows(layout)
        if (squareLayout) {
            val frame = layout.frame
            val side = max(frame.width(), frame.height())
            val dx = (side - frame.width()) / 2
            val dy = (side - frame.height()) / 2
            layout.rows.forEach { it.frame.offset(dx, dy) }
            layout.contentFrame.offset(dx, dy)
            frame.set(0f, 0f, side, side)
        }
    }

    /**
     * A shape for a row.
     * @param relativeInsets the text's margins inside the shape, as parts of the size given to insets().
     * @param capInsets the shape's borders that keep their aspect when it stretches, as parts of the image.
     * @param sizeToFitContent the row is as high as its text.
     * @param minimumHeightRatio the row's least height, as a part of the size it is made with.
     */
    enum class RowType(
        @DrawableRes private val imageId: Int,
        private val relativeInsets: RectF,
        val capInsets: RectF?,
        val sizeToFitContent: Boolean,
        val minimumHeightRatio: Float
    ) {
        badge1(R.drawable.imgly_text_design_asset_badge1, RectF(0.2f, 0.2f, 0.2f, 0.2f), null, false, 0f),
        badge2(R.drawable.imgly_text_design_asset_badge2, RectF(0.2f, 0.2f, 0.2f, 0.2f), null, false, 0f),
        badge3(R.drawable.imgly_text_design_asset_badge3, RectF(0.2f, 0.2f, 0.2f, 0.2f), null, false, 0f),
        badge4(R.drawable.imgly_text_design_asset_badge4, RectF(0.2f, 0.2f, 0.2f, 0.2f), null, false, 0f),
        speechBubble1(R.drawable.imgly_text_design_asset_speech_bubble_small, RectF(0.06f, 0.05f, 0.06f, 0.12f), RectF(0.3f, 0.3f, 0.3f, 0.4f), true, 0f),
        speechBubble2(R.drawable.imgly_text_design_asset_speech_bubble_small2, RectF(0.06f, 0.05f, 0.06f, 0.12f), RectF(0.3f, 0.3f, 0.3f, 0.4f), true, 0f),
        speechBubble3(R.drawable.imgly_text_design_asset_speech_bubble3, RectF(0.08f, 0.06f, 0.08f, 0.15f), RectF(0.3f, 0.3f, 0.3f, 0.4f), false, 0.3f),
        speechBubble4(R.drawable.imgly_text_design_asset_speech_bubble4, RectF(0.08f, 0.06f, 0.08f, 0.15f), RectF(0.3f, 0.3f, 0.3f, 0.4f), false, 0.3f),
        speechBubble5(R.drawable.imgly_text_design_asset_speech_bubble5, RectF(0.1f, 0.1f, 0.1f, 0.2f), RectF(0.3f, 0.3f, 0.3f, 0.4f), false, 0.5f);

        val image: ImageSource
            get() = ImageSource.create(imageId)

        fun insets(size: Float): MultiRect = MultiRect.obtain(
            relativeInsets.left * size, relativeInsets.top * size, relativeInsets.right * size, relativeInsets.bottom * size
        )
    }
}
