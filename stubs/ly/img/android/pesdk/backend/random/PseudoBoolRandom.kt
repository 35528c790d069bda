// Stands in for the editor SDK's seeded coin (ly.img.android, outside code).
package ly.img.android.pesdk.backend.random

class PseudoBoolRandom : PseudoRandom() {

    fun get(): Boolean = nextInt(2) == 1
}
