// Stands in for the editor SDK's recycler mark (ly.img.android, outside code): the head of a chain of objects that
// are recycled together.
package ly.img.android.pesdk.backend.model.chunk

class RecyclerMark private constructor() : Recyclable {

    private var next: Recyclable? = null

    /** The end of the chain; new objects are hung after it. */
    var last: Recyclable = this

    override fun setAlsoRecyclable(other: Recyclable?) {
        next = other
    }

    override fun recycle() {
        val chain = next
        next = null
        last = this
        chain?.recycle()
    }

    companion object {
        @JvmStatic
        fun obtain() = RecyclerMark()
    }
}
