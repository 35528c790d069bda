// Stands in for the editor SDK's brush particle background (ly.img.android, outside code): short strokes.
package ly.img.android.pesdk.backend.text_design.model.background

import android.graphics.Canvas
import android.graphics.Paint

class TextDesignParticlesBackgroundBrush : TextDesignParticlesBackground() {

    override fun drawParticle(canvas: Canvas, size: Float, paint: Paint) {
        canvas.drawRoundRect(-size / 2, -size / 8, size / 2, size / 8, size / 8, size / 8, paint)
    }
}
