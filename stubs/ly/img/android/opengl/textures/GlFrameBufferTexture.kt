// Stands in for the editor SDK's OpenGL frame buffer texture (ly.img.android, outside code). OpenGL is a renderer:
// this plain stand-in draws into a Bitmap, made at the buffer's size when drawing starts. Recording is a stack, so a
// buffer may be recorded inside its own recording.
package ly.img.android.opengl.textures

import android.graphics.Bitmap
import android.graphics.RectF
import android.opengl.GLES20

class GlFrameBufferTexture(width: Int = 1, height: Int = 1, textureStackCapacity: Int = 2) : GlTexture() {

    /** The flag's meaning is GL-side; the stand-in has no use for it. */
    constructor(filter: Int, wrap: Int, flag: Boolean) : this() {
        setBehave(filter, wrap)
    }

    var width: Int = width
        private set

    var height: Int = height
        private set

    override val textureWidth: Int
        get() = width

    override val textureHeight: Int
        get() = height

    /** There is no GL frame buffer object. */
    val frameBufferId: Int = 0

    val glViewport = Viewport(this)

    /** The GL viewport: while it is enabled, its buffer is the one that GL reads pixels from. */
    class Viewport(private val buffer: GlFrameBufferTexture) {
        fun enable(width: Int, height: Int) {
            readTarget.set(buffer)
        }

        fun disable() {
            readTarget.remove()
        }
    }

    /** ARGB pixels, line by line. */
    class RawData(val width: Int, val height: Int, val data: IntArray)

    fun changeSize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    fun changeSize(texture: GlTexture) {
        changeSize(texture.textureWidth, texture.textureHeight)
    }

    /** Draws go into this buffer until stopRecord. */
    fun startRecord(clear: Boolean = false) {
        val pixels = pixels()
        if (clear) pixels.eraseColor(0)
        recordStack.get().add(this)
    }

    fun stopRecord() {
        val stack = recordStack.get()
        val index = stack.lastIndexOf(this)
        if (index >= 0) stack.removeAt(index)
    }

    /** Takes the texture's image, scaled to width × height. */
    fun copyFrom(texture: GlTexture, width: Int, height: Int) {
        changeSize(width, height)
        val target = pixels()
        target.eraseColor(0)
        texture.bitmap?.let { copyScaled(it, null, target, null) }
    }

    fun copyToBitmap(): Bitmap = pixels().copy(Bitmap.Config.ARGB_8888, true)

    fun copyToRaw(dest: RawData? = null): RawData {
        val pixels = pixels()
        val raw = if (dest != null && dest.width == width && dest.height == height) dest else RawData(width, height, IntArray(width * height))
        pixels.getPixels(raw.data, 0, width, 0, 0, width, height)
        return raw
    }

    /** Draws the image region onto the destination (this buffer's pixels), both whole when null. */
    internal fun draw(image: Bitmap, sourceRegion: RectF?, destination: RectF?) {
        copyScaled(image, sourceRegion, pixels(), destination)
    }

    /** The bitmap at the buffer's current size; a changed size starts from blank pixels, as a resized GL texture does. */
    private fun pixels(): Bitmap {
        val current = bitmap
        if (current != null && current.width == width && current.height == height) return current
        return Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888).also { bitmap = it }
    }

    companion object {
        const val FILTER_NEAREST = GLES20.GL_NEAREST
        const val CLAMP_TO_EDGE = GLES20.GL_CLAMP_TO_EDGE

        private val recordStack = ThreadLocal.withInitial { ArrayList<GlFrameBufferTexture>() }

        /** The buffer whose viewport is enabled on this thread: where GL reads pixels from. */
        internal val readTarget = ThreadLocal<GlFrameBufferTexture>()

        /** The buffer being recorded on this thread, if any. */
        internal val currentTarget: GlFrameBufferTexture?
            get() = recordStack.get().lastOrNull()
    }
}
