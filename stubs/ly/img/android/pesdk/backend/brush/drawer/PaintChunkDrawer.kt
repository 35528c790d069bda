// Stands in for the editor SDK's GL drawer of a paint chunk (ly.img.android, outside code). OpenGL is a renderer:
// plain stand-in, it draws no stamps but walks the chunk's points within the point budget, as the drawer does.
package ly.img.android.pesdk.backend.brush.drawer

import kotlin.math.hypot
import ly.img.android.opengl.canvas.GlProgram
import ly.img.android.opengl.programs.GlProgramShapeDraw
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.pesdk.backend.brush.models.PaintChunk
import ly.img.android.pesdk.backend.model.chunk.Transformation
import ly.img.android.pesdk.utils.RelativeContext

class PaintChunkDrawer {

    private var chunk: PaintChunk? = null
    private val chunkProgram = GlProgramShapeDraw()

    fun setupForGl() {}

    fun setChunk(chunk: PaintChunk, relativeContext: RelativeContext) {
        this.chunk = chunk
    }

    /**
     * Draws the chunk's path on from startLength (relative units along it), one point of the budget per point drawn,
     * and stops once the budget runs below zero; returns the length drawn up to.
     */
    fun drawGl(matrix: Transformation, startLength: Float, pointBudget: IntArray): Float {
        val points = chunk?.points ?: return startLength
        var length = 0f
        for (i in 2 until points.size step 2) {
            length += hypot(points[i] - points[i - 2], points[i + 1] - points[i - 1])
            if (length > startLength && --pointBudget[0] < 0) break
        }
        return length
    }

    /** The program that draws the chunk's buffer; it blends nothing here. */
    fun getChunkDrawGlProgram(texture: GlFrameBufferTexture): GlProgram = chunkProgram.apply { setUniformImage(texture) }
}
