// Stands in for the editor SDK's render operation base (ly.img.android, outside code): one link of the render chain,
// bound to a StateHandler, set up once, reading its input from the operation before it.
package ly.img.android.pesdk.backend.operator.rox

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.operator.rox.models.Requested

abstract class RoxOperation {

    lateinit var stateHandler: StateHandler
        private set

    val uiDensity: Float
        get() = stateHandler.context.resources.displayMetrics.density

    abstract val estimatedMemoryConsumptionFactor: Float

    /** Outputs are not cached here: every request renders anew, whatever this says. */
    protected var canCache: Boolean = true

    /** The operation whose texture this one reads; null at the head of the chain. */
    internal var sourceOperation: RoxGlOperation? = null

    private var isSetup = false
    private var isIncomplete = false

    /** Binds the operation and registers it for the events its accessor names. */
    fun bind(stateHandler: StateHandler) {
        this.stateHandler = stateHandler
        stateHandler.registerSettingsEventListener(this)
    }

    open fun glSetup(): Boolean = true

    /** Runs glSetup until it reports true. */
    internal fun setupIfNeeded(): Boolean {
        if (!isSetup) isSetup = glSetup()
        return isSetup
    }

    open fun onRelease() {
        stateHandler.unregisterSettingsEventListener(this)
    }

    open fun flagAsDirty() {}

    /** The last request could not render everything; the caller asks again. */
    fun flagAsIncomplete() {
        isIncomplete = true
    }

    /** True when this operation or one before it flagged itself incomplete; clears the flags. */
    internal fun consumeIncomplete(): Boolean {
        val before = sourceOperation?.consumeIncomplete() ?: false
        val own = isIncomplete
        isIncomplete = false
        return own || before
    }

    fun <T : ImglyState> getResolved(type: Class<T>): T = stateHandler.getStateModel(type)

    /** The model of type T, looked up on first read (after bind). */
    protected inline fun <reified T : ImglyState> stateHandlerResolve(): ReadOnlyProperty<Any?, T> = Resolved(T::class.java)

    @PublishedApi
    internal inner class Resolved<T : ImglyState>(private val type: Class<T>) : ReadOnlyProperty<Any?, T> {
        private var model: T? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): T = model ?: getResolved(type).also { model = it }
    }

    /** A value made on first read, once GL is set up. */
    class SetupInit<T>(initializer: () -> T) : ReadOnlyProperty<Any?, T> {
        private val value by lazy(initializer)

        override fun getValue(thisRef: Any?, property: KProperty<*>): T = value
    }

    /** The texture of the operation before this one, set up first if needed. */
    fun requestSourceAsTexture(request: Requested): GlTexture {
        val source = checkNotNull(sourceOperation) { "${javaClass.simpleName} has no source operation" }
        if (!source.setupIfNeeded()) flagAsIncomplete()
        return source.doOperation(request)
    }
}
