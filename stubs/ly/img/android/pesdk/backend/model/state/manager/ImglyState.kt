// Stands in for the editor SDK's state base (ly.img.android, outside code): a state model bound to one StateHandler.
package ly.img.android.pesdk.backend.model.state.manager

import ly.img.android.Feature
import ly.img.android.IMGLYProduct
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

abstract class ImglyState {
    private var stateHandler: StateHandler? = null

    /** The product of the SettingsList that made this model, for models not bound yet. */
    internal var listProduct: IMGLYProduct? = null

    val settingsHandler: StateHandler
        get() = stateHandler ?: throw IllegalStateException("${javaClass.simpleName} is not bound to a StateHandler")

    val product: IMGLYProduct
        get() = stateHandler?.product ?: listProduct ?: throw IllegalStateException("${javaClass.simpleName} has no product")

    open fun onBind(stateHandler: StateHandler) {
        this.stateHandler = stateHandler
    }

    open fun onCreate() {}

    fun hasFeature(feature: Feature): Boolean = stateHandler?.hasFeature(feature) ?: false

    /** Sends the event through the bound StateHandler; unbound, it goes nowhere. */
    open fun dispatchEvent(event: String) {
        stateHandler?.dispatchEvent(event)
    }

    fun <T : ImglyState> getStateModel(type: Class<T>): T = settingsHandler.getStateModel(type)

    fun <T : ImglyState> getStateModel(type: KClass<T>): T = settingsHandler.getStateModel(type.java)

    /** The model of type T from the bound StateHandler, looked up on first read. */
    protected inline fun <reified T : ImglyState> stateHandlerResolve(): ReadOnlyProperty<Any?, T> {
        val type = T::class.java
        return object : ReadOnlyProperty<Any?, T> {
            private var model: T? = null
            override fun getValue(thisRef: Any?, property: KProperty<*>): T = model ?: getStateModel(type).also { model = it }
        }
    }
}
