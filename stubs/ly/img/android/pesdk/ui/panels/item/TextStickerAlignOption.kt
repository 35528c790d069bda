// Stands in for the editor SDK's text alignment option button (ly.img.android, outside code).
package ly.img.android.pesdk.ui.panels.item

import android.graphics.Paint

class TextStickerAlignOption(id: Int, align: Paint.Align) : OptionItem(id)
