// Stands in for the editor SDK's particle background (ly.img.android, outside code): small shapes spread from the
// seed over the design's margins around the rows.
package ly.img.android.pesdk.backend.text_design.model.background

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import java.util.Random

abstract class TextDesignParticlesBackground : TextDesignBackground() {

    override fun draw(canvas: Canvas, frame: RectF, content: RectF, paint: Paint, seed: Long) {
        val random = Random(seed)
        repeat(PARTICLES) {
            val x = frame.left + random.nextFloat() * frame.width()
            val y = frame.top + random.nextFloat() * frame.height()
            val size = frame.width() * (MIN_SIZE + random.nextFloat() * (MAX_SIZE - MIN_SIZE))
            val angle = random.nextFloat() * 360f
            if (!content.contains(x, y)) {
                canvas.save()
                canvas.translate(x, y)
                canvas.rotate(angle)
                drawParticle(canvas, size, paint)
                canvas.restore()
            }
        }
    }

    /** Draws one particle of the given size around 0, 0. */
    protected abstract fun drawParticle(canvas: Canvas, size: Float, paint: Paint)

    companion object {
        /** Particles placed; those that land on the rows are left out. */
        const val PARTICLES = 40

        /** Particle sizes, as parts of the frame's width. */
        const val MIN_SIZE = 0.02f
        const val MAX_SIZE = 0.06f
    }
}
