/*
 * Holds the brush tool's state: size, hardness and an optional color, plus the Painting that
 * stores drawn strokes. Each of the three brush values raises its own named event when changed.
 * The brush property builds a new Brush from the current values on every read. These settings form
 * a singleton layer drawn by a PaintGlLayer built from this object, gated by the BRUSH feature.
 * They count as non-default once the painting holds at least one chunk.
 */
package ly.img.android.pesdk.backend.model.state

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.Feature
import ly.img.android.pesdk.backend.brush.models.Brush
import ly.img.android.pesdk.backend.brush.models.Painting
import ly.img.android.pesdk.backend.layer.PaintGlLayer
import ly.img.android.pesdk.backend.layer.base.LayerI
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

open class BrushSettings : AbsLayerSettings {
    /**
     * Size defaults to 0.05 and hardness to 0.5; each raises the event named in dependentEvents,
     * e.g. BrushSettings.SIZE.
     */
    var brushSize by ValueImp(0.05f, Float::class.javaObjectType, RevertStrategy.NONE, ownStateUpdate = false, dependentEvents = *arrayOf("BrushSettings.SIZE"))
    var brushHardness by ValueImp(0.5f, Float::class.javaObjectType, RevertStrategy.NONE, ownStateUpdate = false, dependentEvents = *arrayOf("BrushSettings.HARDNESS"))
    /**
     * Null means no color was chosen. In that case brushColor reads DEFAULT_COLOR, and
     * hasBrushColor tells the two cases apart.
     */
    private var brushColorValue by ValueImp<Int?>(null, Int::class.javaObjectType, RevertStrategy.NONE, ownStateUpdate = false, dependentEvents = *arrayOf("BrushSettings.COLOR"))
    var brushColor: Int
        get() = brushColorValue ?: DEFAULT_COLOR
        set(color) {
            brushColorValue = color
        }
    /**
     * Unlike the brush values, the painting uses REVERTIBLE_INTERFACE and its own state update;
     * the private setter keeps replacement inside this class.
     */
    var painting by ValueImp(Painting(), ownStateUpdate = true, revertStrategy = RevertStrategy.REVERTIBLE_INTERFACE)
        private set

    val brush: Brush
        get() = Brush(brushSize, brushHardness, brushColor)

    override fun getLayerToolId(): String = "imgly_tool_brush"

    override fun getScaleDownFactor(): Float = 1f

    override fun isSingleton(): Boolean = true

    override fun layerCanvasMode(): Int? = 2

    final override fun isAllowedWithLicensed(): Boolean = hasFeature(Feature.BRUSH)

    protected constructor(parcel: Parcel) : super(parcel)
    constructor() {
        painting = Painting()
    }

    override fun onBind(stateHandler: StateHandler) {
        super.onBind(stateHandler)

        // Runs after super.onBind, so the parent's binding to the handler is done before the
        // initial state is saved.
        saveInitState()
    }

    fun hasBrushColor(): Boolean = brushColorValue != null

    override fun createLayer(): LayerI = PaintGlLayer(settingsHandler, this)

    /**
     * The chunk count is read under the chunk list's lock, and the finally block unlocks even if
     * reading size throws.
     */
    override fun hasNonDefaults(): Boolean {
        val paintChunks = painting.paintChunks
        paintChunks.lock()
        try {
            return paintChunks.size > 0
        } finally {
            paintChunks.unlock()
        }
    }

    companion object {
        /**
         * A mutable JvmField, so changing it alters brushColor for every instance that has no
         * color set.
         */
        @JvmField
        var DEFAULT_COLOR = Color.WHITE
        @JvmField
        val CREATOR = object : Parcelable.Creator<BrushSettings> {
            override fun createFromParcel(source: Parcel): BrushSettings {
                return BrushSettings(source)
            }

            override fun newArray(size: Int): Array<BrushSettings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
