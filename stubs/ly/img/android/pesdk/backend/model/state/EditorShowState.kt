// Stands in for the editor SDK's state of the shown editor (ly.img.android, outside code); only what the settings read.
package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.Transformation
import ly.img.android.pesdk.backend.model.constant.ExportFormat
import ly.img.android.pesdk.backend.model.state.manager.ImglyState

open class EditorShowState : ImglyState() {
    private var ready = false

    fun isReady(): Boolean = ready

    /** Pixels at the bottom of the stage that a tool panel covers; the stand-in has no stage to lay out. */
    fun setStageBottomCut(bottomCut: Int) {}

    /** The editor is shown: listeners waiting for it (LoadState loads its source info) are told. */
    fun notifyReady() {
        ready = true
        dispatchEvent("EditorShowState.IS_READY")
    }

    private val loadState: LoadState by stateHandlerResolve()
    private val transformSettings: TransformSettings by stateHandlerResolve()
    private val saveState: EditorSaveState by stateHandlerResolve()

    private val imageRect = MultiRect.obtain()

    /** The source image's rect in its pixels. */
    val imageRectF: MultiRect
        get() = imageRect.apply { loadState.sourceSize.let { set(0f, 0f, it.width.toFloat(), it.height.toFloat()) } }

    /** The size of the editor's preview area. */
    var stageWidth: Int = 0
    var stageHeight: Int = 0

    var isPausedForPermissionRequest: Boolean = false

    /** The preview's canvas mode keeps its default, which has no bits set. */
    fun hasCanvasMode(mode: Int): Boolean = false

    /** True when the export keeps transparency. */
    fun imageHasTransparencySupport(): Boolean = saveState.determineExportFormat() == ExportFormat.IMAGE_PNG

    /** The crop, in image pixels. */
    fun getCropRegion(out: MultiRect): MultiRect = transformSettings.getCropRect(out)

    /** The crop mapped by the transformation, e.g. onto the screen. */
    fun getVisibleImageRegion(transformation: Transformation, out: MultiRect): MultiRect =
        transformSettings.getCropRect(out).apply { mapRectWith(transformation) }

    companion object {
        const val DEFAULT_CANVAS_MODE = 0
    }
}
