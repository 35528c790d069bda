// Stands in for the editor SDK's OpenGL shape (ly.img.android, outside code). OpenGL is a renderer: this plain
// stand-in only remembers the program it is drawn with.
package ly.img.android.opengl.canvas

open class GlShape(flag: Boolean) {

    protected var program: GlProgram? = null

    fun enable(program: GlProgram) {
        this.program = program
    }

    fun disable() {
        program = null
    }

    companion object {
        /** Maps points of a width × height area onto GL vertex coordinates (-1..1, y up), in place. */
        @JvmStatic
        fun normalizeToVertexCords(cords: FloatArray, width: Float, height: Float) {
            for (i in cords.indices step 2) {
                cords[i] = cords[i] / width * 2f - 1f
                cords[i + 1] = 1f - cords[i + 1] / height * 2f
            }
        }
    }
}
