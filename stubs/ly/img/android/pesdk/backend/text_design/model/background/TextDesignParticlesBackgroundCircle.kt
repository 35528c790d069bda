// Stands in for the editor SDK's circle particle background (ly.img.android, outside code): dots.
package ly.img.android.pesdk.backend.text_design.model.background

import android.graphics.Canvas
import android.graphics.Paint

class TextDesignParticlesBackgroundCircle : TextDesignParticlesBackground() {

    override fun drawParticle(canvas: Canvas, size: Float, paint: Paint) {
        canvas.drawCircle(0f, 0f, size / 2, paint)
    }
}
