/*
 * Builds a soft round brush stamp once, at construction, and stamps it either onto a Canvas or
 * through an OpenGL program. The stamp is a white radial gradient, sized in absolute pixels from
 * the brush radius. It is drawn with a per-stamp alpha, so overlapping stamps build up coverage.
 * The GL texture and program are created only in setupForGlIfNeeded, which must run on the GL
 * thread before brushGlProgram is read, or the getter throws.
 */
package ly.img.android.pesdk.backend.brush.drawer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.opengl.GLES20
import kotlin.math.ceil

import ly.img.android.opengl.canvas.GlProgram
import ly.img.android.opengl.textures.GlImageTexture
import ly.img.android.pesdk.backend.brush.models.Brush
import ly.img.android.pesdk.backend.opengl.programs.GlProgramBrushDraw
import ly.img.android.pesdk.kotlin_extension.butMin
import ly.img.android.pesdk.utils.RelativeContext
import ly.img.android.pesdk.utils.UnusedBitmapPool

class BrushDrawer(
        private val brush: Brush,
        private val relativeContext: RelativeContext
) {

    private val brushBitmap: Bitmap = createBrushBitmap()

    /**
     * Half the bitmap size on each axis, so draw puts the stamp's centre at the given point.
     */
    private val xAbsoluteOffset: Double = relativeContext.toAbsoluteSize(brush.radius)

    private val yAbsoluteOffset: Double = relativeContext.toAbsoluteSize(brush.radius)

    /**
     * Alpha per stamp, rounded up. Step size is at least one pixel in relative units. Example:
     * radius 0.1, step 0.01, hardness 0.5 gives 0.1/0.02*0.5+1 = 3.5, and 255/3.5 ≈ 72.9, so 73.
     * Hardness 1 gives 255.
     */
    private val stepAlpha: Int = ceil(255 / (brush.radius / (brush.stepSize.butMin(relativeContext.toRelativeSize(1.0)) * 2.0) * (1.0 - brush.hardness) + 1.0)).toInt()

    private val brushPaint: Paint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
        alpha = stepAlpha
    }

    private var brushTexture: GlImageTexture? = null

    private var glProgramBrushDraw: GlProgramBrushDraw? = null


    val brushGlProgram: GlProgram
        get() {

            // Every read rebinds the program and re-uploads texture, colour, alpha and diameter in
            // pixels.
            return glProgramBrushDraw?.apply {
                use()
                setUniformImage(brushTexture)
                setUniformColor(
                        Color.red(brush.color) / 255f,
                        Color.green(brush.color) / 255f,
                        Color.blue(brush.color) / 255f,
                        stepAlpha / 255f
                )
                setUniformBrushSize(relativeContext.toAbsoluteSize(2 * brush.radius).toFloat())
            } ?: throw RuntimeException("Call setupForGlIfNeeded()")
        }

    private var needGlSetup = true

    /**
     * Call it on GL Thread
     */
    fun setupForGlIfNeeded() {
        // The flag makes the texture and program get created only once.
        if (needGlSetup) {
            needGlSetup = false
            brushTexture = GlImageTexture().apply {
                setBehave(GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE)
                setBitmap(brushBitmap)
            }
            glProgramBrushDraw = GlProgramBrushDraw()
        }
    }

    private fun createBrushBitmap(): Bitmap {
        val brushBitmap = UnusedBitmapPool.get().createBitmap(
                ceil(relativeContext.toAbsoluteSize(brush.radius * 2)).toInt(),
                ceil(relativeContext.toAbsoluteSize(brush.radius * 2)).toInt(),
                Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(brushBitmap)

        val r = relativeContext.toAbsoluteSize(brush.radius).toFloat()
        val gradientPaint = Paint()
        gradientPaint.style = Paint.Style.FILL
        gradientPaint.isAntiAlias = true;
        // Opaque white out to the hardness fraction of the radius, then fading to transparent at
        // the edge.
        gradientPaint.shader = RadialGradient(r, r, r,
                intArrayOf(0xFFFFFFFF.toInt(), 0x00FFFFFF),
                floatArrayOf(brush.hardness.toFloat(), 1f),
                Shader.TileMode.CLAMP);

        canvas.drawCircle(r, r, r, gradientPaint);

        // Returns an immutable copy and recycles the pooled bitmap it was drawn into.
        val safeCopy = brushBitmap.copy(Bitmap.Config.ARGB_8888, false)
        brushBitmap.recycle()

        return safeCopy
    }

    internal fun draw(canvas: Canvas?, x: Double, y: Double) {

        // Nothing is drawn when canvas is null.
        canvas?.drawBitmap(
                brushBitmap,
                (relativeContext.toAbsoluteX(x) - xAbsoluteOffset).toFloat(),
                (relativeContext.toAbsoluteY(y) - yAbsoluteOffset).toFloat(),
                brushPaint
        )

    }
}
