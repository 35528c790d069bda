/*
 * These Robolectric tests check the editor's UI config state classes and their default lists,
 * colours and fonts. Configs are read from a StateHandler built over a PESDK SettingsList, or made
 * directly with no StateHandler. The tests also cover how lists set before the handler exists are
 * kept, how default colours fall back or throw, how font previews track each change to the font
 * list, and where the personal sticker category goes.
 */
package ly.img.android.pesdk.ui.model.state

import android.app.Application
import android.graphics.Color
import android.graphics.Paint
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.all.R
import ly.img.android.pesdk.ui.panels.item.ColorPipetteItem
import ly.img.android.pesdk.ui.panels.item.FontItem
import ly.img.android.pesdk.ui.panels.item.FrameItem
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.ImageStickerItem
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem
import ly.img.android.pesdk.ui.panels.item.ToolItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UiConfigTest {
    /**
     * Robolectric's application, used as the context for every StateHandler built here.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Opaque white as an ARGB Int; in Kotlin this is the same Int as -1.
     */
    private val white = 0xFFFFFFFF.toInt()
    /**
     * Id of the category that addToPersonalStickerList puts stickers into.
     */
    private val personal = "imgly_sticker_category_personal"

    /**
     * Only the id matters to the asserts; the drawable just gives the sticker an image source.
     */
    private fun sticker(id: String) = ImageStickerItem(id, ImageSource.create(R.drawable.imgly_icon_add))

    @Test
    fun eachConfigBuildsItsListsAndDefaults() {
        // Each config below is fetched from this one handler by its class.
        val stateHandler = StateHandler(app, SettingsList(IMGLYProduct.PESDK))

        // No feature is licensed, so the main menu offers no tool; undo and redo stay.
        val menu = stateHandler[UiConfigMainMenu::class]
        assertTrue(menu.toolList.isEmpty())
        // Quick options open with a space filler, and the HistoryOption ids 0 and 1 carry the undo
        // and redo icons.
        assertTrue(menu.quickOptionsList[0] is SpaceFillItem)
        assertEquals(listOf(0 to R.drawable.imgly_icon_undo, 1 to R.drawable.imgly_icon_redo),
            menu.quickOptionsList.filterIsInstance<HistoryOption>().map { it.id to it.iconRes })
        assertNull(menu.initialTool)

        val brush = stateHandler[UiConfigBrush::class]
        assertEquals(white, brush.getDefaultBrushColor())
        // Brush option ids are expected in exactly this order, not sorted.
        assertEquals(listOf(4, 1, 5), brush.optionList.map { it.id })

        assertEquals(listOf(0, 1, 2, 3, 4), stateHandler[UiConfigFocus::class].optionList.map { it.id })

        val frame = stateHandler[UiConfigFrame::class]
        val frames = frame.frameList
        frame.setFrameList(arrayListOf(FrameItem("wood"), FrameItem("dia")))
        // setFrameList fills the list already held instead of swapping in the argument, so the
        // reference read before still sees wood and dia.
        assertSame(frames, frame.frameList)
        assertEquals(listOf("wood", "dia"), frames.map { it.id })
        assertEquals(listOf(5, 3, 4), frame.optionList.map { it.id })

        val stickers = stateHandler[UiConfigSticker::class]
        stickers.setStickerLists(StickerCategoryItem("shapes", 0, ImageSource.create(0)), StickerCategoryItem("badges", 0, ImageSource.create(0)))
        val mine = sticker("mine")
        stickers.addToPersonalStickerList(mine)
        // The personal category is inserted after the first given category, so shapes, then
        // personal, then badges.
        assertEquals(listOf("shapes", personal, "badges"), stickers.stickerLists.map { it.id })
        val category = stickers.getStickerList(personal) as StickerCategoryItem
        assertEquals(listOf(mine), category.stickerList)
        // The category's preview is the same source object as its sticker's thumbnail, not an
        // equal copy.
        assertSame(mine.thumbnailSource, category.previewSource)
        assertEquals(Color.TRANSPARENT, stickers.stickerColorList[1].data.color)

        val text = stateHandler[UiConfigText::class]
        text.setFontList(arrayListOf(FontItem("sans", "Sans")), arrayListOf(FontItem("serif", "Serif")))
        // Previews join both font lists in order, and the default font id is the first font's id.
        assertEquals(listOf("sans" to "Sans", "serif" to "Serif"), text.fontPreviewList.map { it.id to it.name })
        assertEquals("sans", text.defaultFontId)
        assertEquals(white, text.defaultTextColor)
        assertEquals(Color.TRANSPARENT, text.defaultTextBackgroundColor)
        assertEquals(Paint.Align.CENTER, text.defaultTextAlignment)
    }

    @Test
    fun aToolListGivenBeforeTheEditorStartsIsKept() {
        val settings = SettingsList(IMGLYProduct.PESDK)
        settings.getSettingsModel(UiConfigMainMenu::class.java).toolList.add(ToolItem("imgly_tool_brush", 0, ImageSource.create(0)))
        // The tool added to the settings model before the handler is built still shows up, unlike
        // the empty tool list when none is given.
        assertEquals(listOf("imgly_tool_brush"), StateHandler(app, settings)[UiConfigMainMenu::class].toolList.map { it.id })
    }

    @Test
    fun defaultColoursSkipPipettesStayOnceReadAndEmptyListsFail() {
        val brush = UiConfigBrush()
        brush.brushColorList.removeAt(1)
        // Removing item 1 leaves this grey as the default, and the second read after a further
        // removal gives the same grey.
        assertEquals(0xFF7D7D7D.toInt(), brush.getDefaultBrushColor())
        brush.brushColorList.removeAt(1)
        assertEquals(0xFF7D7D7D.toInt(), brush.getDefaultBrushColor())

        // With only pipette items left, the brush default comes out as -1.
        assertEquals(-1, UiConfigBrush().apply { brushColorList.retainAll { it is ColorPipetteItem } }.getDefaultBrushColor())
        // An empty brush colour list throws instead of returning a colour.
        assertThrows(RuntimeException::class.java) { UiConfigBrush().apply { brushColorList.clear() }.getDefaultBrushColor() }

        // Text falls back to the last pipette's colour; its empty lists fail too.
        assertEquals(Color.TRANSPARENT, UiConfigText().apply { textColorList.retainAll { it is ColorPipetteItem } }.defaultTextColor)
        assertThrows(RuntimeException::class.java) { UiConfigText().apply { textBackgroundColorList.clear() }.defaultTextBackgroundColor }
        // A fresh UiConfigText has no fonts, so reading the default font id throws.
        assertThrows(RuntimeException::class.java) { UiConfigText().defaultFontId }
    }

    @Test
    fun fontPreviewsFollowEveryChangeOfTheFontList() {
        val text = UiConfigText()
        text.fontList.add(FontItem("a", "A"))
        text.fontList.add(0, FontItem("b", "B"))
        text.fontList[1] = FontItem("c", "C")
        text.fontList.removeAt(0)
        // Traced: [a], then [b, a], then [b, c], then [c], so the previews hold c only.
        assertEquals(listOf("c" to "C"), text.fontPreviewList.map { it.id to it.name })
        text.fontList.clear()
        assertTrue(text.fontPreviewList.isEmpty())

        val fonts = listOf("d", "e", "f", "g", "h").map { FontItem(it, it) }
        text.fontList.addAll(fonts)
        // The lambda reads the previews again on each call, so each assert sees the current list.
        val previews = { text.fontPreviewList.map { it.id } }
        text.fontList.remove(fonts[0])
        // Bulk changes are traced too: d to h, then e to h after remove, f to h after removeAll, f
        // and g after retainAll, and g alone after removeIf.
        assertEquals(listOf("e", "f", "g", "h"), previews())
        text.fontList.removeAll(listOf(fonts[1]))
        assertEquals(listOf("f", "g", "h"), previews())
        text.fontList.retainAll(listOf(fonts[2], fonts[3]))
        assertEquals(listOf("f", "g"), previews())
        text.fontList.removeIf { it.id == "f" }
        assertEquals(listOf("g"), previews())
    }

    @Test
    fun personalStickersShareOneCategoryAlsoInAnEmptyList() {
        val stickers = UiConfigSticker()
        stickers.addToPersonalStickerList(sticker("a"))
        stickers.addToPersonalStickerList(sticker("b"))
        assertEquals(listOf(personal), stickers.stickerLists.map { it.id })
        // Two additions to an empty config give one personal category holding a and b in the order
        // they were added.
        assertEquals(listOf("a", "b"), (stickers.stickerLists[0] as StickerCategoryItem).stickerList.map { it.id })
    }
}
