/*
 * Builds a PESDK StateHandler and reads its UI configs: the main menu's tools and quick options,
 * the default brush colour, the sticker categories after a personal sticker is added, and the font
 * previews after the font list is replaced. It then places bounding box elements centred at (150,
 * 150) with a size of 100 by 60 and asks which handle lies under given points. The first box is
 * rotated by 90 degrees.
 */
package ly.img.android.pesdk.ui

import android.app.Application
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.layer.AdjustableBoundingBoxUIElement
import ly.img.android.pesdk.ui.layer.BoundingBoxUIElement
import ly.img.android.pesdk.ui.panels.item.FontItem
import ly.img.android.pesdk.ui.panels.item.ImageStickerItem
import ly.img.android.pesdk.ui.model.state.UiConfigBrush
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.model.state.UiConfigText

/**
 * Editor UI: the configs of the main menu (no tool, as no feature is licensed), the brush, stickers
 * and text as a photo editor's StateHandler builds them, and the transform handles of a selected
 * sprite laid out and touched.
 */
object EditorUiStart {
    fun start(app: Application) {
        val stateHandler = StateHandler(app, SettingsList(IMGLYProduct.PESDK))
        val menu = stateHandler[UiConfigMainMenu::class]
        println("editor ui: main menu tools ${menu.toolList.map { it.id }}, quick options ${menu.quickOptionsList.map { it.javaClass.simpleName }}")
        // %08X prints the ARGB int as eight hex digits with alpha first, so opaque black prints as
        // #FF000000.
        println("editor ui: default brush colour #%08X".format(stateHandler[UiConfigBrush::class].getDefaultBrushColor()))

        val stickers = stateHandler[UiConfigSticker::class]
        // The personal sticker is added before the categories are read, so the printed list shows
        // where it lands.
        stickers.addToPersonalStickerList(ImageStickerItem("my_sticker", ImageSource.create(0)))
        println("editor ui: sticker categories ${stickers.stickerLists.map { it.id }}")

        val text = stateHandler[UiConfigText::class]
        // The preview list and the default font are read only after the two-font list is set.
        text.setFontList(arrayListOf(FontItem("sans", "Sans"), FontItem("serif", "Serif")))
        println("editor ui: font previews ${text.fontPreviewList.map { it.name }}, default font ${text.defaultFontId}")

        // The box is 100 wide and 60 high. Turned 90 degrees about (150, 150), it spans y 100 to
        // 200, so (150, 93) lies 7 above its top edge and (150, 150) is its centre.
        val box = AdjustableBoundingBoxUIElement().apply { setPos(150f, 150f); rotation = 90f; setSize(100f, 60f) }
        listOf(150f to 93f, 150f to 150f).forEach { (x, y) ->
            val touched = box.getTouchedElement(floatArrayOf(x, y))
            println("editor ui: handle at ($x, $y): ${touched?.javaClass?.simpleName}" +
                if (touched?.id == AdjustableBoundingBoxUIElement.ELEMENT_ADJUST) " (adjuster)" else "")
        }
        // Unrotated and centred at (150, 150), the box's top-left corner is at (100, 120). The
        // point (93, 113) lies 7 left of that corner and 7 above it.
        val corner = BoundingBoxUIElement().apply { setPos(150f, 150f); setSize(100f, 60f) }.getTouchedElement(floatArrayOf(93f, 113f))
        println("editor ui: corner handle at (93, 113): ${corner?.javaClass?.simpleName}")
    }
}
