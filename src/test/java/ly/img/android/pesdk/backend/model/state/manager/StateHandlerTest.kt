package ly.img.android.pesdk.backend.model.state.manager

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import org.robolectric.RuntimeEnvironment
import ly.img.android.Feature
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.model.state.BrushSettings
import ly.img.android.pesdk.backend.model.state.CameraState
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.OverlaySettings
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.SaveSettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StateHandlerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun handler(product: IMGLYProduct = IMGLYProduct.PESDK) = StateHandler(app, SettingsList(product))

    @Test
    fun modelsAreOnePerClassAndAbstractRequestsGetTheProductsClass() {
        val photo = handler()
        val save = photo[SaveSettings::class]
        assertTrue(save is PhotoEditorSaveSettings)
        assertSame(save, photo.getStateModel(PhotoEditorSaveSettings::class.java))
        assertSame(photo[ColorAdjustmentSettings::class], photo.getSettingsModel(ColorAdjustmentSettings::class.java))
        assertSame(photo, photo[CameraState::class].settingsHandler)
        assertTrue(handler(IMGLYProduct.VESDK)[SaveSettings::class] is VideoEditorSaveSettings)
    }

    @Test
    fun changesAndTheSettingsListDumpFollowTheModels() {
        val stateHandler = handler()
        stateHandler[LoadSettings::class].source = Uri.parse("file:///sdcard/source.jpg")
        stateHandler[SaveSettings::class].setOutputToGallery()
        assertFalse(stateHandler.hasChanges())
        stateHandler[ColorAdjustmentSettings::class].contrast = 0.4f
        assertTrue(stateHandler.hasChanges())

        val dump = stateHandler.createSettingsListDump()
        stateHandler[ColorAdjustmentSettings::class].contrast = 0f
        val parcel = Parcel.obtain()
        parcel.writeParcelable(dump, 0)
        parcel.setDataPosition(0)
        @Suppress("DEPRECATION")
        val restored = parcel.readParcelable<SettingsList>(javaClass.classLoader)!!
        val reopened = StateHandler(app, restored)
        assertEquals(IMGLYProduct.PESDK, reopened.product)
        assertEquals(0.4f, reopened[ColorAdjustmentSettings::class].contrast)
        assertTrue(reopened.hasChanges())
    }

    @Test
    fun withoutALicenceNoFeatureIsAllowed() {
        val stateHandler = handler()
        Feature.values().forEach { assertFalse(it.name, stateHandler.hasFeature(it)) }
        assertTrue(stateHandler.hasFeature(null))
        val gated = listOf(
            stateHandler[ColorAdjustmentSettings::class], stateHandler[TrimSettings::class],
            stateHandler[OverlaySettings::class], stateHandler[BrushSettings::class],
            emptyCreate(ImageStickerLayerSettings.CREATOR), emptyCreate(TextDesignLayerSettings.CREATOR),
            emptyCreate(TextLayerSettings.CREATOR)
        )
        gated.forEach {
            it.onBind(stateHandler)
            assertFalse(it.javaClass.simpleName, it.isAllowedWithLicensed())
        }
    }

    @Test
    fun eventsReachRegisteredObjectsOnTheThreadTheirAccessorAsksFor() {
        val stateHandler = handler()
        val probe = EventProbe()
        stateHandler.registerSettingsEventListener(probe)
        val adjustments = stateHandler[ColorAdjustmentSettings::class]
        val worker = Thread({
            adjustments.gamma = 2f
            stateHandler.dispatchEvent("LoadState.SOURCE_INFO")
        }, "worker")
        worker.start()
        worker.join()
        assertEquals(listOf("ColorAdjustmentSettings.GAMMA@worker"), probe.calls)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ColorAdjustmentSettings.GAMMA@worker", "LoadState.SOURCE_INFO@main"), probe.calls)

        // An object added later gets the events already sent replayed; one removed gets none.
        val late = EventProbe()
        stateHandler.registerSettingsEventListener(late)
        assertEquals(listOf("LoadState.SOURCE_INFO@main"), late.calls)
        stateHandler.unregisterSettingsEventListener(probe)
        adjustments.gamma = 3f
        assertEquals(2, probe.calls.size)
    }

    private fun <T : Settings> emptyCreate(creator: android.os.Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        parcel.writeInt(0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel)
    }
}
