// Stands in for the editor SDK's words of one text design row (ly.img.android, outside code).
package ly.img.android.pesdk.backend.text_design.type

class Words : ArrayList<String>() {

    /** The letters of all words, spaces not counted. */
    fun countNumberOfCharacters(): Int = sumOf { it.length }

    override fun toString() = joinToString(" ")
}
