// Stands in for the editor SDK's settings list (ly.img.android, outside code): the settings models of one product, as a Parcelable.
package ly.img.android.pesdk.backend.model.state.manager

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.SaveSettings
import ly.img.android.pesdk.backend.model.state.VideoEditorSaveSettings
import java.lang.reflect.Modifier

open class SettingsList(val product: IMGLYProduct) : SettingsHolderInterface, Parcelable {

    private val models = LinkedHashMap<Class<*>, Settings>()

    val settingsModels: List<Settings>
        @Synchronized get() = models.values.toList()

    /** The one model of the type's class for this product; made on first request. */
    @Synchronized
    override fun <T : Settings> getSettingsModel(type: Class<T>): T {
        val implementation = implementationOf(type, product)
        @Suppress("UNCHECKED_CAST")
        return models.getOrPut(implementation) { createModel(implementation).also { it.listProduct = product } } as T
    }

    @Synchronized
    internal fun put(settings: Settings) {
        settings.listProduct = product
        models[settings.javaClass] = settings
    }

    override fun describeContents(): Int = 0

    @Synchronized
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(product.name)
        dest.writeInt(models.size)
        models.values.forEach { dest.writeParcelable(it, flags) }
    }

    companion object {
        /** Abstract settings answered by each product's own class. */
        private val PRODUCT_CLASSES: Map<IMGLYProduct, Map<Class<*>, Class<*>>> = mapOf(
            IMGLYProduct.PESDK to mapOf(SaveSettings::class.java to PhotoEditorSaveSettings::class.java),
            IMGLYProduct.VESDK to mapOf(SaveSettings::class.java to VideoEditorSaveSettings::class.java)
        )

        @Suppress("UNCHECKED_CAST")
        internal fun <T> implementationOf(type: Class<T>, product: IMGLYProduct): Class<out T> =
            if (Modifier.isAbstract(type.modifiers)) {
                PRODUCT_CLASSES[product]?.get(type) as Class<out T>?
                    ?: throw IllegalArgumentException("${type.name} has no ${product.name} implementation")
            } else type

        /** Through the no-arg constructor, else the Parcel one with no parcel. */
        internal fun <T> createModel(type: Class<T>): T {
            val constructor = try {
                type.getDeclaredConstructor().also { it.isAccessible = true }
            } catch (e: NoSuchMethodException) {
                return type.getDeclaredConstructor(Parcel::class.java).also { it.isAccessible = true }.newInstance(null)
            }
            return constructor.newInstance()
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<SettingsList> {
            override fun createFromParcel(source: Parcel): SettingsList {
                val list = SettingsList(IMGLYProduct.valueOf(source.readString()!!))
                repeat(source.readInt()) {
                    @Suppress("DEPRECATION")
                    list.put(source.readParcelable<Settings>(SettingsList::class.java.classLoader)!!)
                }
                return list
            }

            override fun newArray(size: Int): Array<SettingsList?> = arrayOfNulls(size)
        }
    }
}
