/*
 * Applies the clarity setting as a GL pass that also lowers saturation and raises contrast in
 * proportion to it. With clarity exactly 0, the source texture is returned as is. Otherwise the
 * source is drawn with the clarity program into this operation's reusable framebuffer.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.graphics.ColorMatrix

import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import ly.img.android.pesdk.backend.opengl.programs.GlProgramClarity
import ly.img.android.pesdk.backend.operator.rox.models.Request
import ly.img.android.pesdk.backend.operator.rox.models.Requested
import ly.img.android.pesdk.utils.ColorMatrixUtils

class RoxClarityOperation : RoxGlOperation() {

    override val estimatedMemoryConsumptionFactor: Float = 1f

    private val clarityProgram by SetupInit { GlProgramClarity() }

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
        sourceRequest.recycle()

        if (adjustmentSettings.clarity == 0f) {
            return sourceTexture
        }

        frameBufferTexture.changeSize(sourceTexture)

        try {
            frameBufferTexture.startRecord(true)

            val clarity = adjustmentSettings.clarity

            clarityProgram.use()
            clarityProgram.setUniformImage(sourceTexture)
            // These are the reciprocals of the requested size, so a 1000-pixel-wide request gives
            // 1/1000 = 0.001.
            clarityProgram.setUniformPixelDimension(
                1f / requested.width, 1f / requested.height
            )
            clarityProgram.setUniformClarity(clarity)

            // The reset makes only this call's matrices apply. For clarity 0.5 the saturation
            // shift is -0.15 and the contrast shift is 0.05, with saturation applied first.
            colorMatrix.reset()
            colorMatrix.postConcat(ColorMatrixUtils.generateSaturationMatrix(-.3f * clarity))
            colorMatrix.postConcat(ColorMatrixUtils.generateContrastMatrix(.1f * clarity))

            clarityProgram.setAndroidColorMatrix(colorMatrix)

            clarityProgram.blitToViewPort()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            frameBufferTexture.stopRecord()
        }

        return frameBufferTexture
    }
}
