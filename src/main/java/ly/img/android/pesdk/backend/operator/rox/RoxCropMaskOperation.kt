/*
 * Draws the source through the crop mask program, which gets the crop mask color, a radius and a
 * center taken from the fitted crop rect. The pass runs only for a masked aspect while the
 * transform tool is not in edit mode, and only when the mask is meant for export or the request is
 * a preview. Otherwise the source is returned untouched. The result goes into a framebuffer that
 * this operation owns and reuses on every call.
 */
package ly.img.android.pesdk.backend.operator.rox

import ly.img.android.opengl.programs.GlProgramCropMask
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.operator.rox.models.Request
import ly.img.android.pesdk.backend.operator.rox.models.Requested

class RoxCropMaskOperation : RoxGlOperation() {

    override val estimatedMemoryConsumptionFactor: Float = 1f

    private val cropMaskProgram by SetupInit { GlProgramCropMask() }

    private val transformSettings by stateHandlerResolve<TransformSettings>()
    private val showState by stateHandlerResolve<EditorShowState>()

    private val frameBufferTexture by SetupInit {
        GlFrameBufferTexture()
    }

    override fun flagAsDirty() {
        super.flagAsDirty()
    }

    override fun doOperation(requested: Requested): GlTexture {
        val sourceRequest = Request.generateSourceRequest(requested)
        val sourceTexture = requestSourceAsTexture(sourceRequest)
        sourceRequest.recycle()

        val aspectConfig = transformSettings.aspectConfig

        // A masked aspect in a preview request qualifies even when shouldExportCropMask() is
        // false, but it never qualifies while in edit mode.
        val maskCropShouldApplied = aspectConfig.isMaskedCrop
            && (aspectConfig.shouldExportCropMask() || requested.isPreviewMode)
            && !transformSettings.isInEditMode

        if (! maskCropShouldApplied) {
            // no mask active
            return sourceTexture
        }

        val cropRectF = transformSettings.obtainFitRect(requested.transformation)

        // This is a pooled copy of the image rect, and it is recycled after drawing.
        val resourceRect = MultiRect.obtain(showState.imageRectF)

        val centerX: Float = (cropRectF.centerX())
        val centerY: Float = (cropRectF.centerY())
        // The radius is half the shorter side minus half a pixel, so an 800 by 600 crop rect gives
        // 299.5.
        val radius: Float = (Math.min(cropRectF.width, cropRectF.height) / 2f) - 0.5f

        frameBufferTexture.changeSize(sourceTexture)

        try {
            frameBufferTexture.startRecord(true)

            // The program is told whether the source is an external texture before use() is
            // called.
            cropMaskProgram.setUseDynamicInput(sourceTexture.isExternalTexture)

            try {
                frameBufferTexture.startRecord(true)
                cropMaskProgram.use()
                // Maps the requested region onto the image rect at the framebuffer's size.
                cropMaskProgram.setChunkWorldCords(
                    requested.region, resourceRect,
                    frameBufferTexture.width, frameBufferTexture.height
                )
                cropMaskProgram.setUniformBgColor(transformSettings.cropMaskColor)
                cropMaskProgram.setUniformTexSize(frameBufferTexture.width, frameBufferTexture.height)
                cropMaskProgram.setUniformSize(radius)
                cropMaskProgram.setUniformGradientSize(1.0f)
                cropMaskProgram.setUniformStartPosition(centerX, centerY)

                cropMaskProgram.setUniformImage(sourceTexture)

                cropMaskProgram.blitToViewPort()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                frameBufferTexture.stopRecord()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            frameBufferTexture.stopRecord()
        }

        resourceRect.recycle()

        return frameBufferTexture
    }
}
