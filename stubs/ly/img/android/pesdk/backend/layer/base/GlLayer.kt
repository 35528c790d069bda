// Stands in for the editor SDK's GL layer base (ly.img.android, outside code): a layer drawn into the render chain,
// set up once, that may take touches and draw UI on the editor's preview. The preview and its GL thread are a
// renderer and have no stand-in: render() asks nothing of them, and the image is shown at its own pixels.
package ly.img.android.pesdk.backend.layer.base

import android.graphics.Canvas
import android.graphics.Rect
import ly.img.android.pesdk.backend.model.chunk.Transformation
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.operator.rox.models.Requested
import ly.img.android.pesdk.utils.TransformedMotionEvent

abstract class GlLayer(val stateHandler: StateHandler) : LayerI {

    val showState: EditorShowState by lazy { stateHandler.getStateModel(EditorShowState::class.java) }

    /** Image pixels to preview pixels. */
    val imageToScreenUITransformation: Transformation = Transformation.permanent()

    val uiDensity: Float
        get() = stateHandler.context.resources.displayMetrics.density

    private var isAttachedToUI = false
    private var isSetup = false
    private var isIncomplete = false

    /** True while no editor UI shows the layer, e.g. for an export without the editor. */
    val isHeadlessRenderer: Boolean
        get() = !isAttachedToUI

    /** Asks the preview for a new frame. */
    fun render() {}

    /** The layer could not draw everything; the frame is rendered again. */
    fun flagAsIncomplete() {
        isIncomplete = true
    }

    /** Whether the preview calls onDrawUI; the preview has no stand-in. */
    fun setWillDrawUi(willDrawUi: Boolean) {}

    /** Sets the layer up if needed and draws it; false when it is not set up or drew incompletely. */
    fun glDrawLayer(requested: Requested): Boolean {
        if (!isSetup) isSetup = glSetup()
        if (!isSetup) return false
        isIncomplete = false
        onDrawLayer(requested)
        return !isIncomplete
    }

    protected abstract fun glSetup(): Boolean

    protected abstract fun onDrawLayer(requested: Requested)

    open fun onWorldTransformationChanged(showState: EditorShowState) {}

    override fun onAttachedToUI(stateHandler: StateHandler) {
        isAttachedToUI = true
    }

    override fun onDetachedFromUI(stateHandler: StateHandler) {
        isAttachedToUI = false
    }

    /** A new GL context: the layer is set up again. */
    open fun onRebound() {
        isSetup = false
    }

    open fun onDrawUI(canvas: Canvas) {}

    open fun onMotionEvent(event: TransformedMotionEvent) {}

    /** True when the tap hit the layer. */
    open fun doRespondOnClick(event: TransformedMotionEvent): Boolean = false

    /** The image's rect, in image pixels. */
    open fun setImageRect(rect: Rect) {}
}
