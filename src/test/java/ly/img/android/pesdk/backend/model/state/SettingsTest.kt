/*
 * Robolectric tests for the settings models that a StateHandler provides. Most tests change
 * values, compare the ordered event names that the settings' callbacks receive, save and revert
 * state, and round-trip the object through a Parcel with its CREATOR. Other tests check that a
 * whole SettingsList dump survives an Intent parcel, that save settings name gallery output, that
 * camera preferences carry over to a new handler, and how LoadState reports an image, a broken
 * file and a video-editor source. The remaining tests check when the worker-thread load reports,
 * and which events the VideoState clock sends. EventProbe records handler-wide events with the
 * thread they arrived on, as the @main and @ImglyWorker suffixes show.
 */
package ly.img.android.pesdk.backend.model.state

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.IMGLYProduct
import ly.img.android.acs.constants.CameraFacing
import ly.img.android.acs.constants.FlashMode
import ly.img.android.pesdk.assets.sticker.shapes.`R$drawable` as ShapeDrawables
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.layer.base.LayerI
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset
import ly.img.android.pesdk.backend.model.config.MultiImageStickerAsset
import ly.img.android.pesdk.backend.model.config.OverlayAsset
import ly.img.android.pesdk.backend.model.config.TextStickerConfig
import ly.img.android.pesdk.backend.model.constant.BlendMode
import ly.img.android.pesdk.backend.model.constant.ExportFormat
import ly.img.android.pesdk.backend.model.constant.ImageExportFormat
import ly.img.android.pesdk.backend.model.constant.OutputType
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.EventListenerInterface
import ly.img.android.pesdk.backend.model.state.manager.EventProbe
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.activity.ImgLyActivity
import ly.img.android.pesdk.ui.model.state.UiConfigBrush
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.model.state.UiConfigText
import ly.img.android.pesdk.ui.panels.item.FontItem
import ly.img.android.pesdk.ui.panels.item.ImageStickerItem
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem
import ly.img.android.pesdk.ui.panels.item.ToolItem
import ly.img.android.pesdk.utils.ThreadUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Every call builds a new SettingsList and handler, so nothing is shared between calls except
     * what the settings store outside the handler.
     */
    private fun handler(product: IMGLYProduct = IMGLYProduct.PESDK) = StateHandler(app, SettingsList(product))

    /**
     * The list grows in callback order, and tests compare whole lists, so any extra, missing or
     * reordered event fails them.
     */
    private fun events(settings: Settings) = ArrayList<String>().also { list ->
        settings.addCallback(object : EventListenerInterface {
            override fun onStateChangeEvent(stateEvent: String) {
                list.add(stateEvent)
            }
        })
    }

    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        // Rewinding to 0 is needed because writing leaves the position at the end, where the
        // creator would read nothing.
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    /** Layer settings whose config this fragment can't build, made by their CREATOR from an empty settings parcel. */
    private fun <T : Settings> created(creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        // The parcel holds only a single zero int before the CREATOR reads it.
        parcel.writeInt(0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun colourAdjustmentsStoreSendParcelAndRevert() {
        val adjustments = handler()[ColorAdjustmentSettings::class]
        val events = events(adjustments)
        // Each changed colour value sends its own event, followed by PREVIEW_DIRTY.
        adjustments.gamma = 1.5f
        adjustments.contrast = 0.2f
        // Setting contrast again to the same value sends nothing, which is why CONTRAST appears
        // only once.
        adjustments.contrast = 0.2f
        assertEquals(listOf("ColorAdjustmentSettings.GAMMA", "ColorAdjustmentSettings.PREVIEW_DIRTY",
            "ColorAdjustmentSettings.CONTRAST", "ColorAdjustmentSettings.PREVIEW_DIRTY"), events)
        assertTrue(adjustments.hasNonDefaults())

        val saved = adjustments.createSaveState()
        adjustments.exposure = 0.7f
        events.clear()
        // Only exposure differs from the saved state, so its events are the only ones sent before
        // STATE_REVERTED, and gamma and contrast stay silent.
        adjustments.revertState(saved)
        assertEquals(0f, adjustments.exposure)
        assertEquals(listOf("ColorAdjustmentSettings.EXPOSURE", "ColorAdjustmentSettings.PREVIEW_DIRTY",
            "ColorAdjustmentSettings.STATE_REVERTED"), events)

        val copy = roundTrip(adjustments, ColorAdjustmentSettings.CREATOR)
        assertEquals(1.5f, copy.gamma)
        assertEquals(0.2f, copy.contrast)

        events.clear()
        adjustments.setDefaultValues()
        assertFalse(adjustments.hasNonDefaults())
        // Only the number of reset events is pinned here, not their names.
        assertEquals(4, events.size)
    }

    @Test
    fun brushValuesAreKeptOutOfRevert() {
        val brush = handler()[BrushSettings::class]
        val events = events(brush)
        // No colour has been chosen yet, so the brush falls back to DEFAULT_COLOR.
        assertFalse(brush.hasBrushColor())
        assertEquals(BrushSettings.DEFAULT_COLOR, brush.brush.color)
        brush.brushSize = 0.1f
        brush.brushColor = Color.RED
        // Brush changes send one event each, with no PREVIEW_DIRTY after them.
        assertEquals(listOf("BrushSettings.SIZE", "BrushSettings.COLOR"), events)
        assertEquals(0.1f, brush.brush.size)

        val saved = brush.createSaveState()
        brush.brushSize = 0.2f
        // The revert does not bring size 0.1 back, and hasNonDefaults stays false after the size
        // and colour changed: brush values are not part of the saved or default state.
        brush.revertState(saved)
        assertEquals(0.2f, brush.brushSize)
        assertFalse(brush.hasNonDefaults())

        // Parcelling, unlike reverting, does carry the brush values, including the fact that a
        // colour was chosen.
        val copy = roundTrip(brush, BrushSettings.CREATOR)
        assertEquals(0.2f, copy.brushSize)
        assertEquals(Color.RED, copy.brushColor)
        assertTrue(copy.hasBrushColor())
    }

    @Test
    fun overlayIntensityIsClampedAndTheChoiceReverts() {
        val overlay = handler()[OverlaySettings::class]
        val events = events(overlay)
        // 1.4 is clamped to 1, and -0.2 is later clamped to 0, as the parcelled copy shows.
        overlay.intensity = 1.4f
        assertEquals(1f, overlay.intensity)
        overlay.intensity = -0.2f
        // A change of overlay asset is reported as BACKDROP.
        overlay.overlayAsset = OverlayAsset("imgly_overlay_rain")
        overlay.blendMode = BlendMode.MULTIPLY
        assertEquals(listOf("OverlaySettings.INTENSITY", "OverlaySettings.INTENSITY", "OverlaySettings.BACKDROP",
            "OverlaySettings.BLEND_MODE"), events)

        val saved = overlay.createSaveState()
        overlay.blendMode = BlendMode.NORMAL
        overlay.overlayAsset = OverlayAsset.NONE_BACKDROP
        // The revert restores the multiply blend and the rain asset that were set before the save.
        overlay.revertState(saved)
        assertEquals(BlendMode.MULTIPLY, overlay.blendMode)

        val copy = roundTrip(overlay, OverlaySettings.CREATOR)
        assertEquals("imgly_overlay_rain", copy.overlayAsset.id)
        assertEquals(BlendMode.MULTIPLY, copy.blendMode)
        assertEquals(0f, copy.intensity)
    }

    @Test
    fun imageStickerPlacesColoursParcelsAndRevertsItsConfig() {
        val badge = ImageStickerAsset("imgly_sticker_shapes_badge_01", ShapeDrawables.imgly_sticker_shapes_badge_01,
            ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER)
        val sticker = ImageStickerLayerSettings(badge)
        // The sticker is bound to a handler before the listener is added, so events from binding
        // are not recorded.
        sticker.onBind(handler())
        val events = events(sticker)
        // The arguments are x, y, rotation and size. A size of 3.0 is clamped to 2.5.
        sticker.setPosition(0.2, 0.3, 270f, 3.0)
        // Worked: a vertical flip is stored as a horizontal flip plus a turn of 180°, so 270 + 180
        // = 450, which is 90 after wrapping.
        sticker.flipVertical()
        assertEquals(listOf("ImageStickerLayerSettings.POSITION", "ImageStickerLayerSettings.PLACEMENT_INVALID",
            "ImageStickerLayerSettings.FLIP_VERTICAL", "ImageStickerLayerSettings.PLACEMENT_INVALID"), events)
        assertEquals(2.5, sticker.getStickerSize(), 0.0)
        assertEquals(90f, sticker.getStickerRotation())
        assertTrue(sticker.isHorizontalFlipped)

        sticker.setStickerSolidColor(Color.BLUE)
        // The matrix values are cloned so that the expected values stay fixed, whatever later
        // calls do to the array.
        val solid = sticker.getColorMatrix().array.clone()
        assertTrue(events.last() == "ImageStickerLayerSettings.COLOR_FILTER")
        // The parcel keeps the config id, the position, the flip and the colour matrix.
        val copy = roundTrip(sticker, ImageStickerLayerSettings.CREATOR)
        assertEquals(badge.id, copy.getStickerConfig().id)
        assertEquals(0.3, copy.getStickerY(), 0.0)
        assertTrue(copy.isHorizontalFlipped)
        assertArrayEquals(solid, copy.getColorMatrix().array, 0f)

        val saved = sticker.createSaveState()
        sticker.setStickerConfig(ImageStickerAsset("imgly_sticker_shapes_badge_04", ShapeDrawables.imgly_sticker_shapes_badge_04,
            ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER))
        sticker.setStickerColorizeColor(Color.RED)
        events.clear()
        sticker.revertState(saved)
        assertEquals(badge.id, sticker.getStickerConfig().id)
        assertArrayEquals(solid, sticker.getColorMatrix().array, 0f)
        // The revert sends STATE_REVERTED followed by COLOR_FILTER, and restores the badge config
        // and the solid-colour matrix that were replaced after the save.
        assertEquals(listOf("ImageStickerLayerSettings.STATE_REVERTED", "ImageStickerLayerSettings.COLOR_FILTER"), events)
    }

    @Test
    fun aVariantStickerIsUnwrappedToItsParentAndCycles() {
        val stateHandler = handler()
        val variants = (1..3).map {
            ImageStickerAsset("variant_$it", ShapeDrawables.imgly_sticker_shapes_badge_04, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER)
        }
        // Registering the multi asset with AssetConfig is what lets a single variant be linked to
        // its parent, so that hasVariants is true.
        stateHandler[AssetConfig::class].addAsset(MultiImageStickerAsset("multi", variants))
        val sticker = ImageStickerLayerSettings(variants[0])
        sticker.onBind(stateHandler)
        sticker.setStickerConfig(variants[1])
        assertTrue(sticker.hasVariants())
        assertEquals("variant_2", sticker.getStickerConfig().id)
        // Reverting to a save taken just now keeps variant_2 rather than falling back to the
        // constructor's variant.
        sticker.revertState(sticker.createSaveState())
        assertEquals("variant_2", sticker.getStickerConfig().id)
        sticker.nextVariant()
        // Worked: from variant_2, one step goes to variant_3 and the next wraps to variant_1, a
        // cycle of three.
        sticker.nextVariant()
        assertEquals("variant_1", sticker.getStickerConfig().id)

        // Reverted from three variants to a sticker of two, it cycles through its two.
        val pair = ImageStickerLayerSettings(MultiImageStickerAsset("pair", (1..2).map {
            ImageStickerAsset("pair_$it", ShapeDrawables.imgly_sticker_shapes_badge_04, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER)
        }))
        pair.onBind(stateHandler)
        val saved = pair.createSaveState()
        pair.setStickerConfig(variants[2])
        pair.revertState(saved)
        pair.nextVariant()
        pair.nextVariant()
        // After the revert, the sticker cycles through pair's two variants, so two steps return to
        // where it started.
        assertEquals("pair_1", pair.getStickerConfig().id)
    }

    @Test
    fun aSettingsListDumpComesBackWholeThroughTheEditorsIntent() {
        val settings = SettingsList(IMGLYProduct.PESDK)
        // This adds the brush tool to the main menu's tool list before any handler exists.
        settings.getSettingsModel(UiConfigMainMenu::class.java).toolList.add(ToolItem("imgly_tool_brush", 0, ImageSource.create(0)))
        settings.getSettingsModel(UiConfigText::class.java).apply {
            setFontList(arrayListOf(FontItem("campton", "Campton")))
            textColorList.removeAt(1)
        }
        // The brush UI config is only requested, never changed, so the restored one has no
        // non-default values.
        settings.getSettingsModel(UiConfigBrush::class.java)
        val stateHandler = StateHandler(app, settings)
        stateHandler[UiConfigSticker::class].addToPersonalStickerList(ImageStickerItem("mine", ImageSource.create(0)))
        val variants = (1..2).map {
            ImageStickerAsset("variant_$it", ShapeDrawables.imgly_sticker_shapes_badge_04, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER)
        }
        stateHandler[AssetConfig::class].addAsset(MultiImageStickerAsset("multi", variants))
        // Without a licence the list takes only layers that no feature gates.
        stateHandler[LayerListSettings::class].addLayer(PlainLayer())
        val chosen = ImageStickerLayerSettings(variants[0])
        chosen.onBind(stateHandler)
        chosen.setStickerConfig(variants[1])

        val parcel = Parcel.obtain()
        // The dump goes into an Intent, and the whole Intent is parcelled, the way it travels to
        // the editor activity.
        Intent().putExtra(ImgLyActivity.EXTRA_SETTINGS_LIST, stateHandler.createSettingsListDump()).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        @Suppress("DEPRECATION")
        val restored = StateHandler(app, Intent.CREATOR.createFromParcel(parcel).getParcelableExtra(ImgLyActivity.EXTRA_SETTINGS_LIST)!!)
        parcel.recycle()

        // The restored plain layer is bound to the new handler, not to the original one.
        assertSame(restored, (restored[LayerListSettings::class].layerSettingsList.single() as PlainLayer).settingsHandler)
        // The chosen sticker comes back as variant_2 with variants, because the multi asset
        // travelled in the dump's AssetConfig.
        val sticker = roundTrip(chosen, ImageStickerLayerSettings.CREATOR).also { it.onBind(restored) }
        assertEquals("variant_2", sticker.getStickerConfig().id)
        assertTrue(sticker.hasVariants())
        // A text layer with a default config still has a non-null config after parcelling.
        assertNotNull(roundTrip(TextLayerSettings(TextStickerConfig()), TextLayerSettings.CREATOR).stickerConfig)
        assertEquals(2, restored[AssetConfig::class].getAssetById(ImageStickerAsset::class.java, "multi")!!.variantCount)
        assertEquals(listOf("imgly_tool_brush"), restored[UiConfigMainMenu::class].toolList.map { it.id })
        // Both the font list and the preview list come back as the single font that was set.
        val fonts = restored[UiConfigText::class].run { fontList.map { it.id } + fontPreviewList.map { it.id } }
        assertEquals(listOf("campton", "campton"), fonts)
        assertEquals(0xFF7D7D7D.toInt(), restored[UiConfigText::class].defaultTextColor)
        assertFalse(restored[UiConfigBrush::class].hasNonDefaults())
        // The personal list is the only sticker category in the restored config, and it holds the
        // one added item.
        val personal = restored[UiConfigSticker::class].stickerLists.single() as StickerCategoryItem
        assertEquals(listOf("mine"), personal.stickerList.map { it.id })
    }

    @Test
    fun textLayerClampsItsSizeAndScalesItsWidth() {
        val text = created(TextLayerSettings.CREATOR)
        val events = events(text)
        // The arguments are x, y, rotation, size and width. Worked: size 2.0 is clamped to 1.5,
        // and the width is scaled with it, so 0.4 × 1.5 / 2.0 = 0.3.
        text.setPosition(0.1, 0.2, 30f, 2.0, 0.4)
        assertEquals(1.5, text.stickerTextSize, 0.0)
        assertEquals(0.3, text.stickerWidth, 1e-9)
        // refreshConfig only adds the CONFIG event at the end of the list.
        text.refreshConfig()
        assertEquals(listOf("TextLayerSettings.TEXT_SIZE", "TextLayerSettings.POSITION", "TextLayerSettings.BOUNDING_BOX",
            "TextLayerSettings.PLACEMENT_INVALID", "TextLayerSettings.CONFIG"), events)

        val saved = text.createSaveState()
        text.stickerWidth = 0.9
        text.revertState(saved)
        assertEquals(0.3, text.stickerWidth, 1e-9)
        val copy = roundTrip(text, TextLayerSettings.CREATOR)
        assertEquals(0.1, copy.stickerX, 0.0)
        assertEquals(30f, copy.stickerRotation)
        // The parcel keeps the fact that the position was set.
        assertTrue(copy.hasInitialPosition())
    }

    @Test
    fun textDesignLayerStoresTextSeedAndColour() {
        val design = created(TextDesignLayerSettings.CREATOR)
        val events = events(design)
        // Setting the text sends no event of its own; the list begins with COLOR.
        design.text = "Hello"
        design.color = Color.RED
        design.padding = 0.2
        design.setSeed(7L)
        design.setInverted(true)
        assertEquals(listOf("TextDesignLayerSettings.COLOR", "TextDesignLayerSettings.PADDING", "TextDesignLayerSettings.SEED",
            "TextDesignLayerSettings.INVERT"), events)
        design.setStickerSize(3.0)
        // The size is clamped to 2.5, as it is for image stickers.
        assertEquals(2.5, design.getStickerSize(), 0.0)

        val saved = design.createSaveState()
        design.text = "Bye"
        design.color = Color.BLUE
        events.clear()
        // Only the colour is reported as a changed value. The text is restored without an event,
        // and COLOR_FILTER follows STATE_REVERTED.
        design.revertState(saved)
        assertEquals("Hello", design.text)
        assertEquals(listOf("TextDesignLayerSettings.COLOR", "TextDesignLayerSettings.STATE_REVERTED",
            "TextDesignLayerSettings.COLOR_FILTER"), events)

        val copy = roundTrip(design, TextDesignLayerSettings.CREATOR)
        assertEquals("Hello", copy.text)
        assertEquals(7L, copy.seed)
        assertEquals(Color.RED, copy.color)
        assertTrue(copy.isInverted())
    }

    @Test
    fun galleryOutputGetsADatedNamePerProduct() {
        val save = handler()[SaveSettings::class] as PhotoEditorSaveSettings
        // Gallery output sets the DCIM folder and clears the output Uri, leaving a name pattern
        // that convertFileName fills with the current time.
        save.setOutputToGallery()
        assertEquals(OutputType.GALLERY_URI, save.outputType)
        assertEquals(Environment.DIRECTORY_DCIM, save.outputFolder)
        assertNull(save.outputUri)
        val name = SaveSettings.convertFileName(save.outputName!!)
        assertTrue(name, name.matches(Regex("img_\\d{4}_\\d{2}_\\d{2}_\\d{2}_\\d{2}_\\d{2}")))
        val date = SimpleDateFormat("'img_'yyyy_MM_dd_HH_mm_ss", Locale.US).parse(name)!!
        // The filled-in name must parse as a date within five seconds of now.
        assertTrue(abs(date.time - System.currentTimeMillis()) < 5000)
        val twoDates = SaveSettings.convertFileName("shot_<yyyy>_<MM>")
        // Every date placeholder in a name is replaced, not just the first one.
        assertTrue(twoDates, twoDates.matches(Regex("shot_\\d{4}_\\d{2}")))

        assertEquals(80, save.jpegQuality)
        save.setExportFormat(ImageExportFormat.PNG)
        val copy = roundTrip(save, PhotoEditorSaveSettings.CREATOR)
        assertEquals(ExportFormat.IMAGE_PNG, copy.exportFormat)
        assertEquals(save.outputName, copy.outputName)
        assertEquals(OutputType.GALLERY_URI, copy.outputType)

        // The video product's handler gives VideoEditorSaveSettings, whose gallery name starts
        // with the unconverted vid_ pattern.
        val video = handler(IMGLYProduct.VESDK)[SaveSettings::class] as VideoEditorSaveSettings
        video.setOutputToGallery(Environment.DIRECTORY_MOVIES)
        assertTrue(video.outputName!!.startsWith("vid_<"))
        video.exportSize = ImageSize(640, 360)
        video.bitRate = 2_000_000
        val videoCopy = roundTrip(video, VideoEditorSaveSettings.CREATOR)
        assertEquals(ImageSize(640, 360), videoCopy.exportSize)
        assertEquals(2_000_000, videoCopy.bitRate)
    }

    @Test
    fun cameraPreferencesPersistAndTheOutputUriFollowsTheOutputType() {
        val stateHandler = handler()
        val camera = stateHandler[CameraState::class]
        val events = events(camera)
        camera.flashMode = FlashMode.ON
        camera.cameraFacing = CameraFacing.FRONT
        camera.isHDROn = true
        assertEquals(listOf("CameraState.FLASH_MODE", "CameraState.CAMERA_FACE_SWITCH", "CameraState.HDR_MODE"), events)
        // A new handler sees the preferences set through another handler, so they are kept outside
        // any single handler.
        val reopened = handler()[CameraState::class]
        assertEquals(FlashMode.ON, reopened.flashMode)
        assertEquals(CameraFacing.FRONT, reopened.cameraFacing)
        assertTrue(reopened.isHDROn)

        val activity = Robolectric.buildActivity(Activity::class.java).get()
        var ran = 0
        // With the default output type, prepareOutputUri makes a file Uri named imgly_*.jpg and
        // runs the callback.
        camera.prepareOutputUri(activity) { ran++ }
        val temp = camera.outputUri!!
        assertEquals("file", temp.scheme)
        assertTrue(temp.lastPathSegment!!.let { it.startsWith("imgly_") && it.endsWith(".jpg") })

        val cameraSettings = stateHandler[CameraSettings::class]
        // With USER_URI, prepareOutputUri takes the Uri from CameraSettings instead of making a
        // file.
        cameraSettings.outputType = OutputType.USER_URI
        cameraSettings.outputUri = Uri.parse("content://media/external/images/1")
        camera.prepareOutputUri(activity) { ran++ }
        assertEquals(cameraSettings.outputUri, camera.outputUri)
        // The callback ran once for each of the two prepareOutputUri calls.
        assertEquals(2, ran)

        val copy = roundTrip(cameraSettings, CameraSettings.CREATOR)
        assertEquals(OutputType.USER_URI, copy.outputType)
        assertEquals(cameraSettings.outputUri, copy.outputUri)
        assertArrayEquals(floatArrayOf(0f, 0f, 0f, 1f), copy.backgroundColor, 0f)
    }

    private fun imageFile() = File(app.cacheDir, "source.png").also {
        // ImageIO writes the image directly, independent of Android's Bitmap, giving a 3×2 PNG
        // whose size the load must report.
        ImageIO.write(BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", it)
    }

    @Test
    fun loadStateTellsAnImageFromABrokenFile() {
        val image = imageFile()
        val broken = File(app.cacheDir, "broken.png").apply { writeText("no image here") }

        // Each load uses a new handler, with the probe registered only after the source is set, so
        // it records only the load's events.
        fun load(file: File, product: IMGLYProduct): Pair<LoadState, EventProbe> {
            val stateHandler = handler(product)
            stateHandler[LoadSettings::class].source = Uri.fromFile(file)
            val probe = EventProbe()
            stateHandler.registerSettingsEventListener(probe)
            return stateHandler[LoadState::class].also { it.loadSourceInfo() } to probe
        }

        val (loaded, loadedEvents) = load(image, IMGLYProduct.PESDK)
        assertEquals(LoadState.SourceType.IMAGE, loaded.sourceType)
        assertEquals(ImageSize(3, 2), loaded.sourceSize)
        // Called on the test thread, loadSourceInfo reports IS_READY on main and nothing else.
        assertEquals(listOf("LoadState.IS_READY@main"), loadedEvents.calls)

        val (failed, failedEvents) = load(broken, IMGLYProduct.PESDK)
        assertTrue(failed.isSourceBroken())
        // A broken file leaves a size of ZERO and reports that it is broken and then unsupported,
        // after IS_READY.
        assertEquals(ImageSize.ZERO, failed.sourceSize)
        assertEquals(listOf("LoadState.IS_READY@main", "LoadState.SOURCE_IS_BROKEN@main", "LoadState.SOURCE_IS_UNSUPPORTED@main"),
            failedEvents.calls)

        // A video editor hides the image and probes the file as a video, which the stand-in can't play: unsupported.
        val (video, videoEvents) = load(image, IMGLYProduct.VESDK)
        assertNull(video.imageSource)
        // The source type stays IMAGE even though the image source is hidden.
        assertEquals(LoadState.SourceType.IMAGE, video.sourceType)
        assertEquals(listOf("LoadState.IS_READY@main", "LoadState.SOURCE_IS_UNSUPPORTED@main"), videoEvents.calls)
    }

    @Test
    fun loadStateLoadsOnTheWorkerOnceTheEditorIsReady() {
        val stateHandler = handler()
        stateHandler[LoadSettings::class].source = Uri.fromFile(imageFile())
        val probe = EventProbe()
        stateHandler.registerSettingsEventListener(probe)
        val load = stateHandler[LoadState::class]
        // Marking the editor ready is what starts the load on the worker thread; the test never
        // calls loadSourceInfo.
        stateHandler[EditorShowState::class].notifyReady()
        // The worker runs its tasks in order: once this one ran, the load has finished.
        val done = CountDownLatch(1)
        ThreadUtils.worker.addTask(object : ThreadUtils.ThreadRunnable("test") {
            override fun run() = done.countDown()
        })
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(LoadState.SourceType.IMAGE, load.sourceType)
        // Before the main looper runs, only the worker's IS_READY is recorded, because SOURCE_INFO
        // is posted to main and arrives only after idling.
        assertEquals(listOf("LoadState.IS_READY@ImglyWorker"), probe.calls)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("LoadState.IS_READY@ImglyWorker", "LoadState.SOURCE_INFO@main"), probe.calls)
    }

    @Test
    fun videoClockSendsTimeOnChangeAndSeekOnEverySetAndAnExportStartRewindsIt() {
        val stateHandler = handler(IMGLYProduct.VESDK)
        val probe = EventProbe()
        stateHandler.registerSettingsEventListener(probe)
        val video = stateHandler[VideoState::class]
        video.presentationTimeInNanoseconds = 5
        // Repeating the same presentation time sends no event, while each seek set sends
        // REQUEST_SEEK even with an equal value.
        video.presentationTimeInNanoseconds = 5
        video.seekTimeInNanoseconds = 9
        video.seekTimeInNanoseconds = 9
        assertEquals(listOf("VideoState.PRESENTATION_TIME@main", "VideoState.REQUEST_SEEK@main", "VideoState.REQUEST_SEEK@main"),
            probe.calls)
        // The duration stays -1 because nothing in this test sets it.
        assertEquals(-1L, video.durationInMicroseconds)
        // An export start rewinds the clock.
        stateHandler[ProgressState::class].notifyExportStart()
        assertEquals(0L, video.presentationTimeInNanoseconds)
    }

    /** A layer that no feature gates. */
    class PlainLayer @JvmOverloads constructor(parcel: Parcel? = null) : AbsLayerSettings(parcel) {
        /**
         * The test only parcels and restores this layer and never draws it, so createLayer is
         * never reached.
         */
        override fun createLayer(): LayerI = throw UnsupportedOperationException()
        override fun layerCanvasMode(): Int? = null

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PlainLayer> {
                // The parcel goes to the constructor, which hands it to AbsLayerSettings to
                // restore the base fields.
                override fun createFromParcel(source: Parcel) = PlainLayer(source)
                override fun newArray(size: Int): Array<PlainLayer?> = arrayOfNulls(size)
            }
        }
    }
}
