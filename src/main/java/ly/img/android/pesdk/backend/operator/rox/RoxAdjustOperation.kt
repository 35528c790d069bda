/*
 * Renders the color adjustment settings onto the source image in one GL pass. doOperation fetches
 * the source texture, passes it through unchanged when no setting differs from its default, and
 * otherwise draws it with the adjust program into a framebuffer texture owned by this operation.
 * Exposure, saturation, contrast and brightness are merged into one ColorMatrix by
 * setColorMatrixValues, and the other values go in as separate uniforms.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.graphics.ColorMatrix

import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import ly.img.android.pesdk.backend.opengl.programs.GlProgramAdjust
import ly.img.android.pesdk.backend.operator.rox.models.Request
import ly.img.android.pesdk.backend.operator.rox.models.Requested
import ly.img.android.pesdk.utils.ColorMatrixUtils

class RoxAdjustOperation : RoxGlOperation() {

    override val estimatedMemoryConsumptionFactor: Float = 1f

    private val adjustProgram by SetupInit { GlProgramAdjust() }

    private val frameBufferTexture by SetupInit {
        GlFrameBufferTexture()
    }
    private val adjustmentSettings by stateHandlerResolve<ColorAdjustmentSettings>()

    private val colorMatrix = ColorMatrix()

    override fun flagAsDirty() {
        super.flagAsDirty()
    }

    override fun doOperation(requested: Requested): GlTexture {
        val sourceRequest = Request.generateSourceRequest(requested)
        val sourceTexture = requestSourceAsTexture(sourceRequest)
        // The request is recycled once its texture is obtained and must not be used afterwards.
        sourceRequest.recycle()

        if (!adjustmentSettings.hasNonDefaults()) {
            return sourceTexture
        }

        // The output takes the source size, and the same framebuffer is reused, so each call
        // overwrites the last result.
        frameBufferTexture.changeSize(sourceTexture)

        try {
            frameBufferTexture.startRecord(true)

            adjustProgram.use()
            adjustProgram.setUniformImage(sourceTexture)
            adjustProgram.setUniformBlacks(adjustmentSettings.blacks)
            adjustProgram.setUniformWhites(adjustmentSettings.whites)
            adjustProgram.setUniformTemperature(adjustmentSettings.temperature)
            adjustProgram.setUniformGamma(adjustmentSettings.gamma)
            adjustProgram.setUniformShadows(adjustmentSettings.shadow)
            adjustProgram.setUniformHighlights(adjustmentSettings.highlight)
            adjustProgram.setAndroidColorMatrix(setColorMatrixValues(adjustmentSettings, colorMatrix))

            adjustProgram.blitToViewPort()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            frameBufferTexture.stopRecord()
        }

        return frameBufferTexture
    }

    /**
     * Builds the matrix in the passed-in instance and returns it. It resets first so that earlier
     * calls don't accumulate. postConcat applies each new matrix after the existing ones, so
     * exposure acts first, then saturation, contrast and brightness.
     */
    fun setColorMatrixValues(settings: ColorAdjustmentSettings, colorMatrix: ColorMatrix): ColorMatrix {
        colorMatrix.reset()

        val exposure = settings.exposure
        val contrast = settings.contrast
        val saturation = settings.saturation
        val brightness = settings.brightness

        colorMatrix.postConcat(ColorMatrixUtils.generateExposureMatrix(exposure))
        colorMatrix.postConcat(ColorMatrixUtils.generateSaturationMatrix(saturation))
        colorMatrix.postConcat(ColorMatrixUtils.generateContrastMatrix(contrast))
        colorMatrix.postConcat(ColorMatrixUtils.generateBrightnessMatrix(brightness))

        return colorMatrix
    }
}
