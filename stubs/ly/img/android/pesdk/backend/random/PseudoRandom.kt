// Stands in for the editor SDK's seeded random (ly.img.android, outside code): each instance draws from its own
// java.util.Random stream, which the design reseeds from its seed before every layout.
package ly.img.android.pesdk.backend.random

import java.util.Random

open class PseudoRandom {

    private var random = Random(0)

    open fun setSeed(seed: Long) {
        random = Random(seed)
    }

    protected fun nextInt(bound: Int) = random.nextInt(bound)

    fun <T> pickNext(list: List<T>): T = list[nextInt(list.size)]
}

/**
 * Adds the random to a design's seed pool, so the design's seed reseeds it, and returns it as it is.
 */
fun <T : PseudoRandom> T.alsoAddTo(seedPool: MutableCollection<PseudoRandom>): T = also { seedPool.add(it) }
