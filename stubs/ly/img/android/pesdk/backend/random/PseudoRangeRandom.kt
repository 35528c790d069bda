// Stands in for the editor SDK's seeded pick from an int range (ly.img.android, outside code).
package ly.img.android.pesdk.backend.random

class PseudoRangeRandom(private val range: () -> IntRange) : PseudoRandom() {

    /** A value of the range, both ends included. */
    fun get(): Int = range().let { it.first + nextInt(it.last - it.first + 1) }
}
