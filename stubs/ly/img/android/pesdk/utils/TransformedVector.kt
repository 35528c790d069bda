// Stands in for the editor SDK's point between two coordinate systems (ly.img.android, outside code): the source point maps
// through the transformation to the destination point, and setting the destination finds the source through the inverse.
// Vectors are left to the garbage collector; recycle only passes on along its chain.
package ly.img.android.pesdk.utils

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
        @JvmStatic
        fun obtain() = TransformedVector()
    }
}
