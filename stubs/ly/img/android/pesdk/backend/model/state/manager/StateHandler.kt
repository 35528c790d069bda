// Stands in for the editor SDK's state handler (ly.img.android, outside code): one model per class, feature checks,
// the asset modules' INITs, and the event bus that calls registered objects through their generated accessors. A
// service finds a live one by its id.
package ly.img.android.pesdk.backend.model.state.manager

import android.content.Context
import android.os.Parcel
import ly.img.android.Feature
import ly.img.android.IMGLY
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.utils.ThreadUtils
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass

class StateHandler(val context: Context, private val settingsList: SettingsList) : SettingsHolderInterface {

    val id: String = UUID.randomUUID().toString()

    val product: IMGLYProduct = settingsList.product

    private val models = HashMap<Class<*>, ImglyState>()

    /** Every event sent so far; accessors replay them to objects added later. */
    private val initStates: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())

    private val accessors = HashMap<Class<*>, `$EventSet`?>()
    private val syncAccessors = ConcurrentHashMap<String, CopyOnWriteArrayList<`$EventSet`>>()
    private val mainThreadAccessors = ConcurrentHashMap<String, CopyOnWriteArrayList<`$EventSet`>>()

    init {
        IMGLY.init(context)
        settingsList.settingsModels.forEach { getStateModel(it.javaClass) }
        MODULES.forEach { runInit(it) }
        HANDLERS[id] = WeakReference(this)
    }

    /** The one model of the type's class (for an abstract type, the product's class); made and bound on first request. */
    @Synchronized
    fun <T : ImglyState> getStateModel(type: Class<T>): T {
        val implementation = SettingsList.implementationOf(type, product)
        @Suppress("UNCHECKED_CAST")
        models[implementation]?.let { return it as T }
        val model: ImglyState = if (Settings::class.java.isAssignableFrom(implementation)) {
            @Suppress("UNCHECKED_CAST")
            settingsList.getSettingsModel(implementation as Class<out Settings>)
        } else {
            SettingsList.createModel(implementation)
        }
        models[implementation] = model
        model.onBind(this)
        registerSettingsEventListener(model)
        model.onCreate()
        @Suppress("UNCHECKED_CAST")
        return model as T
    }

    operator fun <T : ImglyState> get(type: KClass<T>): T = getStateModel(type.java)

    override fun <T : Settings> getSettingsModel(type: Class<T>): T = getStateModel(type)

    /**
     * Features come from the installed licence. The SDK checks its signed licence file, which this
     * build has not and cannot verify, so no feature is licensed; null asks for no feature.
     */
    fun hasFeature(feature: Feature?): Boolean = feature == null

    /** True when any settings model holds a value other than its default. */
    @Synchronized
    fun hasChanges(): Boolean = models.values.any { it is Settings && it.hasNonDefaults() }

    /** A copy of the settings models, as a list that a result Intent can carry. */
    @Synchronized
    fun createSettingsListDump(): SettingsList {
        val dump = SettingsList(product)
        models.values.filterIsInstance<Settings>().forEach { settings ->
            val parcel = Parcel.obtain()
            try {
                parcel.writeParcelable(settings, 0)
                parcel.setDataPosition(0)
                @Suppress("DEPRECATION")
                dump.put(parcel.readParcelable<Settings>(settings.javaClass.classLoader)!!)
            } finally {
                parcel.recycle()
            }
        }
        return dump
    }

    /**
     * Records the event, then calls it on each registered object whose accessor names it: synchronous
     * ones on this thread, the others on the main thread.
     */
    fun dispatchEvent(event: String) {
        initStates.add(event)
        syncAccessors[event]?.forEach { it.callEvent(event, false) }
        mainThreadAccessors[event]?.forEach { ThreadUtils.runOnMainThread(Runnable { it.callEvent(event, true) }) }
    }

    /** Adds the object to the accessor of its class (or nearest superclass that has one); objects without one get no events. */
    fun registerSettingsEventListener(listener: Any) {
        accessorOf(listener.javaClass)?.add(listener)
    }

    fun unregisterSettingsEventListener(listener: Any) {
        accessorOf(listener.javaClass)?.remove(listener)
    }

    @Synchronized
    private fun accessorOf(type: Class<*>): `$EventSet`? {
        if (accessors.containsKey(type)) return accessors[type]
        var current: Class<*>? = type
        var accessor: `$EventSet`? = null
        while (accessor == null && current != null && current != Any::class.java) {
            accessor = try {
                Class.forName("${current.`package`?.name}.\$${current.simpleName}_EventAccessor", true, current.classLoader)
                    .getDeclaredConstructor().newInstance() as `$EventSet`
            } catch (e: ClassNotFoundException) {
                null
            }
            current = current.superclass
        }
        accessor?.also { found ->
            found.bind(this, Collections.unmodifiableSet(initStates))
            found.syncronEventNames.forEach { syncAccessors.getOrPut(it) { CopyOnWriteArrayList() }.add(found) }
            found.mainThreadEventNames.forEach { mainThreadAccessors.getOrPut(it) { CopyOnWriteArrayList() }.add(found) }
        }
        accessors[type] = accessor
        return accessor
    }

    /** Runs a module's INIT once for this holder: its (SettingsHolderInterface) constructor, else its class initializer. */
    private fun runInit(module: String) {
        val init = try {
            Class.forName("$module.INIT", true, javaClass.classLoader)
        } catch (e: ClassNotFoundException) {
            return
        }
        init.constructors.firstOrNull { it.parameterTypes.contentEquals(arrayOf(SettingsHolderInterface::class.java)) }?.newInstance(this)
    }

    companion object {
        private val HANDLERS = ConcurrentHashMap<String, WeakReference<StateHandler>>()

        /** The StateHandler of the id while it lives, else null. */
        fun findById(id: String?): StateHandler? = id?.let { HANDLERS[it]?.get() }

        /** The editor's modules in this app. */
        private val MODULES = arrayOf(
            "ly.img.android.pesdk.assets.frame.basic",
            "ly.img.android.pesdk.assets.sticker.shapes",
            "ly.img.android.pesdk.ui.overlay"
        )
    }
}
