// Stands in for the editor SDK's saver base (ly.img.android, outside code): the saver writes the export chunk by
// chunk, from tiles that its save operation renders.
package ly.img.android.pesdk.backend.operator.rox.saver

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.backend.operator.rox.RoxSaveOperation

abstract class AbstractRoxSaver(private val saveOperation: RoxSaveOperation) {

    /** INIT_PHASE: the tile is not ready, ask for the same chunk again; PROCESSING: go on with the next; DONE. */
    enum class ProcessResult {
        INIT_PHASE, PROCESSING, DONE
    }

    abstract fun startExport()

    abstract fun startChunkBench()

    abstract fun processChunk(chunkIndex: Int): ProcessResult

    abstract fun interruptChunkBench()

    abstract fun finishingExport()

    /** The region (world space) rendered at its size divided by the sampling; null while not ready. */
    fun requestTile(region: MultiRect, sampling: Float = 1f): GlTexture? = saveOperation.requestTile(region, sampling)

    fun updatePreviewTexture(texture: GlTexture) {
        saveOperation.updatePreviewTexture(texture)
    }

    protected inline fun <reified T : ImglyState> stateHandlerResolve(): T = resolve(T::class.java)

    @PublishedApi
    internal fun <T : ImglyState> resolve(type: Class<T>): T = saveOperation.stateHandler.getStateModel(type)

    /** Lets a resolved model serve as its own property delegate. */
    protected operator fun <T : ImglyState> T.getValue(thisRef: Any?, property: KProperty<*>): T = this

    /** A value made on first read, once GL is set up. */
    protected class SetupInit<T>(private val initializer: () -> T) : ReadOnlyProperty<Any?, T> {
        private val value by lazy(initializer)

        override fun getValue(thisRef: Any?, property: KProperty<*>): T = value
    }
}
