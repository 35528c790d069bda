/*
 * Robolectric tests that build a photo-editor StateHandler and check what the asset modules' INIT
 * calls leave in its AssetConfig. The first test covers the frame and sticker assets in a fixed
 * order, their drawables and options, and the overlay tool's panel and title as registered in
 * UiState. The second test covers AssetConfig's adding rules: crop aspects kept in insertion
 * order, a repeated INIT that changes nothing, an explicit replace that swaps an entry, and
 * lookups of an unknown id. Each test makes its own handler, while panel and title data are read
 * from UiState itself rather than from the handler.
 */
package ly.img.android.pesdk.assets

import android.app.Application
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.assets.frame.basic.`R$drawable` as FrameDrawables
import ly.img.android.pesdk.assets.sticker.shapes.INIT as ShapesInit
import ly.img.android.pesdk.assets.sticker.shapes.`R$drawable` as ShapeDrawables
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.frame.FrameLayoutMode
import ly.img.android.pesdk.backend.frame.FrameTileMode
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.config.CropAspectAsset
import ly.img.android.pesdk.backend.model.config.FrameAsset
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset
import ly.img.android.pesdk.backend.model.config.OverlayAsset
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiState
import ly.img.android.pesdk.ui.overlay.`R$string` as OverlayStrings
import ly.img.android.pesdk.ui.panels.OverlayToolPanel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AssetInitTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun theModulesInitsFillTheAssetConfigAndRegisterTheOverlayPanel() {
        // No INIT is called in this test: the asserted assets are already present once the handler
        // and its AssetConfig are obtained.
        val stateHandler = StateHandler(app, SettingsList(IMGLYProduct.PESDK))
        val assets = stateHandler[AssetConfig::class]

        // toList keeps the map's iteration order, and the id check below depends on it being the
        // insertion order for this asset type.
        val frames = assets.getAssetMap(FrameAsset::class.java).toList()
        assertEquals(listOf("imgly_frame_dia", "imgly_frame_art_decor", "imgly_frame_black_passepartout", "imgly_frame_wood_passepartout"),
            frames.map { it.id })
        // The first frame differs from the other three in layout mode, scale and tile mode, so it
        // is checked on its own and the rest in a loop.
        val dia = frames[0]
        assertEquals(FrameLayoutMode.HorizontalInside, dia.patch.layoutMode)
        assertEquals(0.075f, dia.relativeScale)
        assertEquals(FrameTileMode.Repeat, dia.patch.top.midMode)
        // The left side starts with the top-left corner piece and the right side ends with the
        // bottom-right one.
        assertEquals(ImageSource.create(FrameDrawables.imgly_frame_dia_top_left), dia.patch.left.startImage)
        assertEquals(ImageSource.create(FrameDrawables.imgly_frame_dia_bottom_right), dia.patch.right.endImage)
        frames.drop(1).forEach {
            assertEquals(FrameLayoutMode.VerticalInside, it.patch.layoutMode)
            assertEquals(0.1f, it.relativeScale)
            assertEquals(FrameTileMode.Stretch, it.patch.bottom.midMode)
        }

        val stickers = assets.getAssetMap(ImageStickerAsset::class.java).toList()
        // Only the first three ids are pinned; the count and the loop cover the remaining
        // seventeen.
        assertEquals(20, stickers.size)
        assertEquals(listOf("imgly_sticker_shapes_badge_01", "imgly_sticker_shapes_badge_04", "imgly_sticker_shapes_badge_12"),
            stickers.take(3).map { it.id })
        stickers.forEach {
            // Every sticker id must also be a field name in the shapes drawable class, because
            // reflection reads the resource id from that field. An id without a matching field
            // throws NoSuchFieldException and fails the test.
            assertEquals(ImageSource.create(ShapeDrawables::class.java.getField(it.id).getInt(null)), it.stickerSource)
            assertEquals(ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER, it.optionMode)
        }
        // The pinned ids lead to the (placeholder) art.
        assertEquals(ImageSize(8, 8), stickers[0].stickerSource.size)

        // The !! turns a missing registration into a NullPointerException, so an unregistered
        // overlay tool fails here.
        assertSame(OverlayToolPanel::class.java, UiState.getPanelData("imgly_tool_overlay")!!.panelClass)
        val title = UiState.getTitleData("imgly_tool_overlay")!!.titleRes
        assertEquals(OverlayStrings.pesdk_overlay_title_name, title)
        // Resolving the string through the app checks that the resource really exists, not only
        // that its id matches.
        assertEquals("Overlay", app.getString(title))
    }

    @Test
    fun assetConfigKeepsIdsPerTypeInOrder() {
        val stateHandler = StateHandler(app, SettingsList(IMGLYProduct.PESDK))
        val assets = stateHandler[AssetConfig::class]
        // FREE_CROP comes first, followed by the fixed ratios, all in the order they were added.
        assertEquals(listOf(CropAspectAsset.FREE_CROP.id, "imgly_crop_1_1", "imgly_crop_16_9", "imgly_crop_9_16", "imgly_crop_4_3",
            "imgly_crop_3_4", "imgly_crop_3_2", "imgly_crop_2_3"), assets.getAssetMap(CropAspectAsset::class.java).map { it.id })

        // Running an INIT again adds nothing: an id already there is kept, unless replacing is asked for.
        val first = assets.getAssetById(ImageStickerAsset::class.java, "imgly_sticker_shapes_badge_01")
        // This reruns the sticker module's INIT on the same handler; the checks that follow show
        // that it neither duplicates nor replaces entries.
        ShapesInit(stateHandler)
        assertEquals(20, assets.getAssetMap(ImageStickerAsset::class.java).count())
        assertSame(first, assets.getAssetById(ImageStickerAsset::class.java, "imgly_sticker_shapes_badge_01"))
        val replacement = ImageStickerAsset("imgly_sticker_shapes_badge_01", ShapeDrawables.imgly_sticker_shapes_badge_04,
            ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER)
        val rain = OverlayAsset("imgly_overlay_rain")
        // The leading true asks for existing ids to be replaced. One call may carry assets of
        // different types, and each one lands in its own type's map.
        assets.addAsset(true, replacement, rain)
        assertSame(replacement, assets.requireAssetById(ImageStickerAsset::class.java, "imgly_sticker_shapes_badge_01"))
        assertSame(rain, assets.getAssetById(OverlayAsset::class.java, "imgly_overlay_rain"))

        assertNull(assets.getAssetById(FrameAsset::class.java, "imgly_frame_none"))
        // Unlike getAssetById, requireAssetById throws for an unknown id, and its message names
        // the missing id.
        val missing = runCatching { assets.requireAssetById(FrameAsset::class.java, "imgly_frame_none") }.exceptionOrNull()
        assertTrue(missing is RuntimeException && missing.message!!.contains("imgly_frame_none"))
    }
}
