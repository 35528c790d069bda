// Stands in for the editor SDK's triangle particle background (ly.img.android, outside code): triangles.
package ly.img.android.pesdk.backend.text_design.model.background

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

class TextDesignParticlesBackgroundTriangle : TextDesignParticlesBackground() {

    override fun drawParticle(canvas: Canvas, size: Float, paint: Paint) {
        canvas.drawPath(Path().apply {
            moveTo(0f, -size / 2)
            lineTo(size / 2, size / 2)
            lineTo(-size / 2, size / 2)
            close()
        }, paint)
    }
}
