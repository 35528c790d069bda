/*
 * Checks that a StateHandler built only from a SettingsList denies every Feature yet accepts a
 * null one. It also checks that no gated settings or layer can be used. Four settings are fetched
 * from the handler, and three layer settings are made from empty parcels through their CREATORs.
 * All seven are bound to the handler and must report isAllowedWithLicensed false. The three layers
 * are then added to LayerListSettings together with a SettingsTest.PlainLayer, and only the plain
 * layer may end up in the list.
 */
package ly.img.android.pesdk.backend.model.state.manager

import android.app.Application
import android.os.Parcel
import org.robolectric.RuntimeEnvironment
import ly.img.android.Feature
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings
import ly.img.android.pesdk.backend.model.state.BrushSettings
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.SettingsTest
import ly.img.android.pesdk.backend.model.state.OverlaySettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StateHandlerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Defaults to PESDK, and every call builds a fresh handler with its own SettingsList.
     */
    private fun handler(product: IMGLYProduct = IMGLYProduct.PESDK) = StateHandler(app, SettingsList(product))

    @Test
    fun withoutALicenceNoFeatureIsAllowedAndNoGatedLayerIsAdded() {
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
            // The parcel-made layers belong to no handler until here, so binding has to come
            // before they are asked.
            it.onBind(stateHandler)
            assertFalse(it.javaClass.simpleName, it.isAllowedWithLicensed())
        }
        val layers = stateHandler[LayerListSettings::class]
        val ungated = SettingsTest.PlainLayer()
        (gated.filterIsInstance<AbsLayerSettings>() + ungated).forEach { layers.addLayer(it) }
        assertEquals(listOf(ungated), layers.layerSettingsList)
    }

    /**
     * Builds a Settings object from a parcel that holds one int 0, so the creator reads the least
     * data possible.
     */
    private fun <T : Settings> emptyCreate(creator: android.os.Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        parcel.writeInt(0)
        // Rewinds to the start, since writeInt leaves the position after the int and
        // createFromParcel would otherwise read from there.
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel)
    }
}
