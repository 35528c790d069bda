// Stands in for the editor SDK's point between two coordinate systems (ly.img.android, outside code): the source point maps
// through the transformation to the destination point, and setting the destination finds the source through the inverse.
// Vectors are left to the garbage collector; recycle only passes on along its chain.
package ly.img.android.pesdk.utils

import android.graphics.Matrix
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min
import ly.img.android.pesdk.backend.model.chunk.Recyclable
import ly.img.android.pesdk.backend.model.chunk.Transformation

class TransformedVector : Recyclable {
    private val transformation = Transformation()
    private val inverted = Transformation()
    private val point = FloatArray(2)
    private var alsoRecyclable: Recyclable? = null

    var sourcePositionX = 0f
        private set
    var sourcePositionY = 0f
        private set
    var destinationPositionX = 0f
        private set
    var destinationPositionY = 0f
        private set

    /** Source to destination; null is the identity. */
    fun updateTransformation(transformation: Transformation?) {
        this.transformation.set(transformation)
        if (!this.transformation.invert(inverted)) inverted.reset()
    }

    fun setDestination(x: Float, y: Float) {
        destinationPositionX = x
        destinationPositionY = y
        point[0] = x
        point[1] = y
        inverted.mapPoints(point)
        sourcePositionX = point[0]
        sourcePositionY = point[1]
    }

    private var imageWidth = 0
    private var imageHeight = 0
    private var destinationRadiusValue = 0f
    private var destinationRotationValue = 0f
    private val values = FloatArray(9)

    /** The size (a length, e.g. a sticker's side) and the turn in degrees, at the source. */
    var sourceRadius = 0f
        private set
    var sourceRotation = 0f
        private set

    /** The source position relative to the image's width and height, the size relative to its shorter side. */
    val relativeSourcePositionX: Double
        get() = sourcePositionX.toDouble() / imageWidth
    val relativeSourcePositionY: Double
        get() = sourcePositionY.toDouble() / imageHeight
    val relativeSourceRadiusShortSide: Double
        get() = sourceRadius.toDouble() / min(imageWidth, imageHeight)

    /** The size and turn at the destination: scaled and turned by the transformation. */
    var destinationRadius: Float
        get() = destinationRadiusValue
        set(value) {
            destinationRadiusValue = value
            sourceRadius = value / scale()
        }
    var destinationRotation: Float
        get() = destinationRotationValue
        set(value) {
            destinationRotationValue = value
            sourceRotation = value - turn()
        }

    /** Source to destination over an image of the size (source pixels); the source stays, the destination follows. */
    fun updateTransformation(transformation: Transformation?, imageWidth: Int, imageHeight: Int) {
        updateTransformation(transformation)
        this.imageWidth = imageWidth
        this.imageHeight = imageHeight
        setSource(sourcePositionX, sourcePositionY, sourceRadius, sourceRotation)
    }

    /** The source from image-relative values: position by width and height, size by the shorter side. */
    fun setRelativeSource(x: Double, y: Double, radiusShortSide: Double, rotation: Float) {
        setSource((x * imageWidth).toFloat(), (y * imageHeight).toFloat(), (radiusShortSide * min(imageWidth, imageHeight)).toFloat(), rotation)
    }

    /** The destination point with a size and turn, which the source follows. */
    fun setDestination(x: Float, y: Float, radius: Float = destinationRadius, rotation: Float = destinationRotation) {
        setDestination(x, y)
        destinationRadius = radius
        destinationRotation = rotation
    }

    fun setDestinationPosition(x: Float, y: Float) {
        setDestination(x, y)
    }

    fun setDestinationPositionOffset(dx: Float, dy: Float) {
        setDestination(destinationPositionX + dx, destinationPositionY + dy)
    }

    private fun setSource(x: Float, y: Float, radius: Float, rotation: Float) {
        sourcePositionX = x
        sourcePositionY = y
        sourceRadius = radius
        sourceRotation = rotation
        point[0] = x
        point[1] = y
        transformation.mapPoints(point)
        destinationPositionX = point[0]
        destinationPositionY = point[1]
        destinationRadiusValue = radius * scale()
        destinationRotationValue = rotation + turn()
    }

    private fun scale(): Float {
        transformation.getValues(values)
        return hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y])
    }

    private fun turn(): Float {
        transformation.getValues(values)
        return Math.toDegrees(atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]).toDouble()).toFloat()
    }

    override fun setAlsoRecyclable(other: Recyclable?) {
        alsoRecyclable = other
    }

    override fun recycle() {
        val chain = alsoRecyclable
        alsoRecyclable = null
        chain?.recycle()
    }

    companion object {
        /** A vector with the identity transformation at (0, 0). */
        fun obtain() = TransformedVector()
    }
}
