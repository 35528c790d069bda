// Stands in for the editor SDK's preference helper (ly.img.android, outside code): typed values in the app's SharedPreferences.
package ly.img.android.pesdk.utils

import android.content.Context
import android.content.SharedPreferences
import ly.img.android.IMGLY

class PrefManger {

    interface TYPE_PROPERTY {
        val config: PropertyConfig
    }

    /** A preference key and its default value. */
    class PropertyConfig(val key: String, val defaultValue: Any)

    class Config {
        class BooleanPref(private val property: TYPE_PROPERTY) {
            fun get(): Boolean = preferences().getBoolean(property.config.key, property.config.defaultValue as Boolean)
            fun set(value: Boolean) = preferences().edit().putBoolean(property.config.key, value).apply()
        }

        /** Stored by the constant's name and read back with the default's enum class. */
        class EnumPref<E : Enum<E>>(private val property: TYPE_PROPERTY) {
            @Suppress("UNCHECKED_CAST")
            fun get(): E {
                val default = property.config.defaultValue as E
                val name = preferences().getString(property.config.key, null) ?: return default
                return default.javaClass.enumConstants!!.firstOrNull { it.name == name } ?: default
            }

            fun set(value: E) = preferences().edit().putString(property.config.key, value.name).apply()
        }
    }

    companion object {
        private fun preferences(): SharedPreferences = IMGLY.appContext.getSharedPreferences("imgly_preferences", Context.MODE_PRIVATE)
    }
}
