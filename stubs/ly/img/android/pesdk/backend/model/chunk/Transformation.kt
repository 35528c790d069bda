// Stands in for the editor SDK's transformation (ly.img.android, outside code): an android Matrix that can be
// recycled in a chain. Matrices are left to the garbage collector.
package ly.img.android.pesdk.backend.model.chunk

import android.graphics.Matrix

open class Transformation : Matrix(), Recyclable {

    private var alsoRecyclable: Recyclable? = null

    override fun setAlsoRecyclable(other: Recyclable?) {
        alsoRecyclable = other
    }

    override fun recycle() {
        val chain = alsoRecyclable
        alsoRecyclable = null
        chain?.recycle()
    }

    /** A new transformation holding the inverse of this one. */
    fun obtainInverted(): Transformation = obtain().also { invert(it) }

    /** The inverse, recycled with the mark. */
    fun obtainInvertedIn(mark: RecyclerMark): Transformation = obtainInverted().also {
        mark.last.setAlsoRecyclable(it)
        mark.last = it
    }

    /** Maps the four source points onto the four destination points. */
    fun setToCordsMapping(source: FloatArray, destination: FloatArray) {
        setPolyToPoly(source, 0, destination, 0, 4)
    }

    companion object {
        /** The identity. */
        @JvmStatic
        fun obtain() = Transformation()

        /** A transformation kept for good, e.g. in a companion. */
        @JvmStatic
        fun permanent() = Transformation()
    }
}
