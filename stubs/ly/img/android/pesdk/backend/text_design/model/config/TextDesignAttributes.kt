// Stands in for the editor SDK's text design row attributes (ly.img.android, outside code): font, alignment and
// line spacing of one row. The font is the app's asset fonts/<font identifier>.ttf.
package ly.img.android.pesdk.backend.text_design.model.config

import android.graphics.Paint
import android.graphics.Typeface
import ly.img.android.IMGLY

class TextDesignAttributes(val fontIdentifier: String) {

    var alignment = Paint.Align.CENTER

    /** Line advance factor inside a row, 1 is the normal advance. */
    var lineSpacing = 1f

    val typeface: Typeface
        get() = typefaces.getOrPut(fontIdentifier) {
            Typeface.createFromAsset(IMGLY.appContext.assets, "fonts/$fontIdentifier.ttf")
        }

    companion object {
        private val typefaces = HashMap<String, Typeface>()
    }
}
