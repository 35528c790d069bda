// Stands in for the editor SDK's seeded pick from an array (ly.img.android, outside code).
package ly.img.android.pesdk.backend.random

class PseudoArrayRandom<T>(private val array: () -> Array<T>) : PseudoRandom() {

    fun get(): T = pickNext(array().asList())
}
