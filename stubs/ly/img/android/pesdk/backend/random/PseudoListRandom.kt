// Stands in for the editor SDK's seeded pick from a list (ly.img.android, outside code).
package ly.img.android.pesdk.backend.random

class PseudoListRandom<T>(private val list: () -> List<T>) : PseudoRandom() {

    fun get(): T = pickNext(list())
}
