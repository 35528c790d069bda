// Stands in for the editor SDK's colour matrix helpers (ly.img.android, outside code). Each value's neutral point
// (0, or 1 for opacity) gives the identity matrix.
package ly.img.android.pesdk.utils

import android.graphics.ColorMatrix

object ColorMatrixUtils {
    /** Scales the colour channels by 2^exposure: 1 doubles them, -1 halves them. */
    fun generateExposureMatrix(exposure: Float): ColorMatrix {
        val scale = Math.pow(2.0, exposure.toDouble()).toFloat()
        return ColorMatrix().apply { setScale(scale, scale, scale, 1f) }
    }

    /** -1 grey, 0 unchanged, 1 twice as saturated. */
    fun generateSaturationMatrix(saturation: Float) = ColorMatrix().apply { setSaturation(1 + saturation) }

    /** Scales the channels by (1 + contrast) around their middle. */
    fun generateContrastMatrix(contrast: Float): ColorMatrix {
        val scale = 1 + contrast
        val offset = 127.5f * (1 - scale)
        return ColorMatrix(floatArrayOf(
            scale, 0f, 0f, 0f, offset,
            0f, scale, 0f, 0f, offset,
            0f, 0f, scale, 0f, offset,
            0f, 0f, 0f, 1f, 0f))
    }

    /** Adds brightness × 255 to each colour channel. */
    fun generateBrightnessMatrix(brightness: Float): ColorMatrix {
        val offset = brightness * 255
        return ColorMatrix(floatArrayOf(
            1f, 0f, 0f, 0f, offset,
            0f, 1f, 0f, 0f, offset,
            0f, 0f, 1f, 0f, offset,
            0f, 0f, 0f, 1f, 0f))
    }

    /** Scales alpha by the opacity. */
    fun generateOpacityMatrix(opacity: Float) = ColorMatrix().apply { setScale(1f, 1f, 1f, opacity) }
}
