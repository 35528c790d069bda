// Stands in for the editor SDK's Parcelable settings base (ly.img.android, outside code): named values, save state and revert.
package ly.img.android.pesdk.backend.model.state.manager

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import java.util.concurrent.CopyOnWriteArrayList

abstract class Settings(parcel: Parcel?) : ImglyState(), Parcelable {

    /** A snapshot of the revertible values, by property name. */
    class SaveState internal constructor(internal val values: Map<String, Any?>)

    private val fields = LinkedHashMap<String, ImglySettings.ValueImp<*>>()
    private val callbacks = CopyOnWriteArrayList<EventListenerInterface>()

    /** Values read from the parcel; each delegate takes its own when it registers. */
    private val parcelValues: Map<String, Any?>? = parcel?.let {
        val loader = javaClass.classLoader
        HashMap<String, Any?>().apply { repeat(it.readInt()) { _ -> put(it.readString()!!, it.readValue(loader)) } }
    }

    internal fun register(name: String, field: ImglySettings.ValueImp<*>) {
        fields[name] = field
        parcelValues?.let { if (it.containsKey(name)) field.restore(it[name]) }
    }

    override fun dispatchEvent(event: String) {
        super.dispatchEvent(event)
        callbacks.forEach { it.onStateChangeEvent(event) }
    }

    fun addCallback(listener: EventListenerInterface) {
        callbacks.addIfAbsent(listener)
    }

    fun removeCallback(listener: EventListenerInterface) {
        callbacks.remove(listener)
    }

    open fun createSaveState(): SaveState =
        SaveState(fields.filterValues { it.revertStrategy != RevertStrategy.NONE }.mapValues { it.value.save() })

    open fun revertState(saveState: SaveState) {
        saveState.values.forEach { (name, saved) -> fields[name]?.revert(saved) }
        dispatchEvent("${javaClass.simpleName}.STATE_REVERTED")
    }

    /** The SDK keeps the values a tool starts from; nothing here reads them back. */
    fun saveInitState() {}

    /** True when any value differs from its preset. */
    open fun hasNonDefaults(): Boolean = fields.values.any { !it.isDefault() }

    open fun isAllowedWithLicensed(): Boolean = true

    override fun describeContents(): Int = 0

    /** Writes each value that a Parcel can hold; the others come back as their presets. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val parcelable = fields.filterValues { field ->
            val trial = Parcel.obtain()
            try {
                trial.writeValue(field.value)
                true
            } catch (e: RuntimeException) {
                false
            } finally {
                trial.recycle()
            }
        }
        dest.writeInt(parcelable.size)
        parcelable.forEach { (name, field) ->
            dest.writeString(name)
            dest.writeValue(field.value)
        }
    }
}
