// Stands in for the editor SDK's settings base with its value delegates (ly.img.android, outside code).
package ly.img.android.pesdk.backend.model.state.manager

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import kotlin.reflect.KProperty

/**
 * Lets settings declare properties through ValueImp delegates: each registers with its Settings
 * when the property is declared, keeps its preset to tell whether it is default, compares arrays
 * by content, and sends its events only when a set or revert changes the value. Saves copy
 * Parcelable values through a Parcel under CLONE_REVERT; under REVERTIBLE_INTERFACE a
 * RevertibleField saves and reverts itself, without events.
 */
abstract class ImglySettings(parcel: Parcel? = null) : Settings(parcel) {

    /**
     * A stored value: set, it sends its dependent events in the order given when the value changed.
     * It registers under its property's name, which is also its key in the Parcel.
     */
    @Suppress("UNCHECKED_CAST")
    class ValueImp<T>(
        value: T = null as T,
        type: Class<*>? = null,
        val revertStrategy: RevertStrategy = RevertStrategy.PRIMITIVE,
        ownStateUpdate: Boolean = true,
        vararg val dependentEvents: String
    ) {
        constructor(value: T, revertStrategy: RevertStrategy) : this(value, null, revertStrategy)

        constructor(
            value: T,
            type: Class<*>?,
            revertStrategy: RevertStrategy,
            ownStateUpdate: Boolean,
            dependentEvents: Array<String>,
            marker: Unit = Unit
        ) : this(value, type, revertStrategy, ownStateUpdate, *dependentEvents)

        private val preset: T = value
        var value: T = value
            private set
        private var owner: Settings? = null

        operator fun provideDelegate(thisRef: Settings, property: KProperty<*>): ValueImp<T> {
            owner = thisRef
            thisRef.register(property.name, this)
            return this
        }

        operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            val changed = !same(this.value, value)
            this.value = value
            if (changed) dispatchDependentEvents()
        }

        internal fun restore(value: Any?) {
            this.value = value as T
        }

        internal fun isDefault() = same(value, preset)

        internal fun save(): Any? = when (revertStrategy) {
            RevertStrategy.REVERTIBLE_INTERFACE -> (value as? RevertibleField)?.createSavedState() ?: value
            RevertStrategy.CLONE_REVERT -> copy(value)
            else -> value
        }

        internal fun revert(saved: Any?) {
            val current = value
            if (revertStrategy == RevertStrategy.REVERTIBLE_INTERFACE && current is RevertibleField) {
                current.revertState(saved)
            } else if (!same(current, saved)) {
                value = (if (revertStrategy == RevertStrategy.CLONE_REVERT) copy(saved) else saved) as T
                dispatchDependentEvents()
            }
        }

        private fun dispatchDependentEvents() {
            dependentEvents.forEach { owner?.dispatchEvent(it) }
        }

        /** A Parcelable config is copied through a Parcel, so later edits of it leave the copy alone. */
        private fun copy(value: Any?): Any? {
            if (value !is Parcelable) return value
            val parcel = Parcel.obtain()
            try {
                parcel.writeValue(value)
                parcel.setDataPosition(0)
                return parcel.readValue(value.javaClass.classLoader)
            } finally {
                parcel.recycle()
            }
        }

        private fun same(a: Any?, b: Any?) = when {
            a is Array<*> && b is Array<*> -> a.contentDeepEquals(b)
            a is FloatArray && b is FloatArray -> a.contentEquals(b)
            else -> a == b
        }
    }

    protected fun <T> value(preset: T, revertStrategy: RevertStrategy = RevertStrategy.PRIMITIVE, keys: Array<String> = emptyArray()) =
        ValueImp(preset, null, revertStrategy, true, *keys)

    protected fun <T> settingsScope(preset: T, revertStrategy: RevertStrategy = RevertStrategy.PRIMITIVE, vararg events: String) =
        ValueImp(preset, null, revertStrategy, true, *events)

    protected fun <T> saveScope(preset: T, revertStrategy: RevertStrategy = RevertStrategy.PRIMITIVE, vararg events: String) =
        ValueImp(preset, null, revertStrategy, true, *events)

    protected fun <T> valueDescriptor(preset: T, revertStrategy: RevertStrategy = RevertStrategy.PRIMITIVE, vararg events: String) =
        ValueImp(preset, null, revertStrategy, true, *events)
}
