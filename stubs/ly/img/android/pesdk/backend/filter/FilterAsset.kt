// Stands in for the editor SDK's filter asset base (ly.img.android, outside code); as it is, the "no filter" asset.
package ly.img.android.pesdk.backend.filter

import ly.img.android.pesdk.backend.model.config.AbstractAsset

open class FilterAsset(id: String) : AbstractAsset(id) {

    override val configType: Class<out AbstractAsset>
        get() = FilterAsset::class.java

    companion object {
        @JvmField
        val NONE = FilterAsset("imgly_filter_none")
    }
}
