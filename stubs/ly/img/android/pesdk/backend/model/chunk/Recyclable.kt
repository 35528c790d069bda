// Stands in for the editor SDK's recyclable objects (ly.img.android, outside code): each can take one more object
// along when it is recycled, so a RecyclerMark recycles a whole chain at once.
package ly.img.android.pesdk.backend.model.chunk

interface Recyclable {
    fun recycle()

    fun setAlsoRecyclable(other: Recyclable?)
}
