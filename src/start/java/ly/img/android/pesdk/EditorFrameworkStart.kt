/*
 * Exercises the photo editor's state layer without a UI. One StateHandler over a fresh PESDK
 * settings list serves every settings model and state that is looked up by class. The code reads
 * the asset config that the modules filled at creation and checks each Feature against the
 * handler. It then changes two settings and rebuilds a second handler from a dump to show that the
 * changes carry over. Finally it writes a small PNG and asks LoadState for its type and size.
 */
package ly.img.android.pesdk

import android.app.Application
import android.net.Uri
import ly.img.android.Feature
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.model.config.FrameAsset
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.SaveSettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiState
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Editor framework: a photo editor's StateHandler over a new settings list, which runs the modules'
 * INITs (frames, shape stickers, the overlay panel), answers the feature checks from the licence
 * (none is installed), keeps a settings change, and detects an image source.
 */
object EditorFrameworkStart {
    fun start(app: Application) {
        val stateHandler = StateHandler(app, SettingsList(IMGLYProduct.PESDK))
        val assets = stateHandler[AssetConfig::class]
        println("editor: frames ${assets.getAssetMap(FrameAsset::class.java).map { it.id }}")
        // Stickers are counted rather than listed by id, unlike the frames above.
        println("editor: ${assets.getAssetMap(ImageStickerAsset::class.java).count()} shape stickers")
        println("editor: overlay panel ${UiState.getPanelData("imgly_tool_overlay")?.panelClass?.simpleName}")
        // Every Feature value is checked one by one, so the printed list is exactly what
        // hasFeature allows.
        println("editor: licensed features ${Feature.values().filter { stateHandler.hasFeature(it) }} (no licence installed)")

        stateHandler[ColorAdjustmentSettings::class].brightness = 0.25f
        stateHandler[SaveSettings::class].setOutputToGallery()
        // The dump of the first handler seeds a second handler. The brightness and output name
        // read from it therefore show what createSettingsListDump carries.
        val dump = StateHandler(app, stateHandler.createSettingsListDump())
        println("editor: changes ${stateHandler.hasChanges()}, brightness in the dump ${dump[ColorAdjustmentSettings::class].brightness}, " +
            "gallery name ${SaveSettings.convertFileName(dump[SaveSettings::class].outputName!!)}")

        val source = File(app.cacheDir, "editor_source.png")
        // ImageIO writes a 4 by 3 RGB image, so the file holds an image of that size.
        ImageIO.write(BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", source)
        stateHandler[LoadSettings::class].source = Uri.fromFile(source)
        // loadSourceInfo reads from the source set just above, so the source must be assigned
        // before this call.
        val load = stateHandler[LoadState::class].also { it.loadSourceInfo() }
        println("editor: source ${source.name} is ${load.sourceType} of ${load.sourceSize}")
    }
}
