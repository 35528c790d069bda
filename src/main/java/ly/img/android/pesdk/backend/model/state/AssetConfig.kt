/*
 * Keeps per-type asset registries as a settings object, mapping each asset class to a ConfigMap.
 * The map starts with a crop-aspect registry holding the free-crop entry and seven fixed ratios.
 * Callers get or lazily create a registry by class. Added assets are routed to the registry of
 * each asset's configType, and assets can be fetched by ID. The map is a ValueImp-delegated
 * property with RevertStrategy.NONE, so it goes through the same ImglySettings value handling as
 * other settings.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.config.AbstractAsset
import ly.img.android.pesdk.backend.model.config.CropAspectAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.linker.ConfigMap

class AssetConfig(parcel: Parcel? = null) : ImglySettings(parcel) {

    /**
     * Initial capacity is 2. The crop-aspect registry is the only entry created here; other types
     * get a registry on their first lookup.
     */
    private var assetMaps: HashMap<Class<out AbstractAsset>, ConfigMap<in AbstractAsset>> by ValueImp(
            HashMap<Class<out AbstractAsset>, ConfigMap<in AbstractAsset>>(2)
            .apply {
                this[CropAspectAsset::class.java] = ConfigMap<AbstractAsset>(CropAspectAsset::class.java).apply {
                    add(CropAspectAsset.FREE_CROP)
                    add(CropAspectAsset("imgly_crop_1_1", 1, 1, false))

                    // After 1:1, each ratio is followed by its width/height swap, e.g. 16:9 then
                    // 9:16.
                    add(CropAspectAsset("imgly_crop_16_9", 16, 9, false))
                    add(CropAspectAsset("imgly_crop_9_16", 9, 16, false))

                    add(CropAspectAsset("imgly_crop_4_3", 4, 3, false))
                    add(CropAspectAsset("imgly_crop_3_4", 3, 4, false))

                    add(CropAspectAsset("imgly_crop_3_2", 3, 2, false))
                    add(CropAspectAsset("imgly_crop_2_3", 2, 3, false))
                }
            },
            revertStrategy = RevertStrategy.NONE,
            ownStateUpdate = true)

    /**
     * getOrPut stores an empty ConfigMap for an unseen class, so this never returns null. The
     * unchecked cast holds because each entry is keyed by the same class its ConfigMap is built
     * with.
     */
    fun <T : AbstractAsset> getAssetMap(type: Class<T>): ConfigMap<T> =
            @Suppress("UNCHECKED_CAST")
            (assetMaps.getOrPut(type) { ConfigMap(type) } as ConfigMap<T>)

    /**
     * Same get-or-create as getAssetMap, but it keeps the contravariant type so that any
     * AbstractAsset can be added without a cast.
     */
    private fun internalGetAssetMap(type: Class<out AbstractAsset>): ConfigMap<in AbstractAsset> =
            assetMaps.getOrPut(type) { ConfigMap(type) }

    fun addAsset(vararg assetConfig: AbstractAsset) {
        addAsset(false, *assetConfig)
    }

    /**
     * Consecutive assets with the same configType reuse the previous map. For example, [crop,
     * crop, other] does two lookups instead of three.
     */
    fun addAsset(replace: Boolean, vararg assetConfig: AbstractAsset) {
        var lastMap: ConfigMap<in AbstractAsset>? = null
        for (asset in assetConfig) {
            val configType = asset.configType

            if (lastMap == null || configType != lastMap.configType) {
                lastMap = internalGetAssetMap(configType)
            }

            if (replace)
                lastMap.addOrReplace(asset)
            else
                lastMap.add(asset)
        }
    }

    /**
     * Throws when the type has no registry or its registry has no entry for id.
     */
    fun <T : AbstractAsset> requireAssetById(type: Class<T>, id: String): T = getAssetById(type, id)
            ?: throw RuntimeException("No asset found with ID \"$id\" and type \"$type\"")

    /**
     * Unlike getAssetMap, this only reads, so an unknown type returns null instead of creating an
     * empty registry.
     */
    fun <T : AbstractAsset> getAssetById(type: Class<T>, id: String?): T? {
        @Suppress("UNCHECKED_CAST")
        return (assetMaps[type] as ConfigMap<T>?)?.get(id)
    }

    override fun describeContents(): Int = 0

    /**
     * Reports false whatever assets have been added.
     */
    override fun hasNonDefaults(): Boolean = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetConfig> = object : Parcelable.Creator<AssetConfig> {
            override fun createFromParcel(source: Parcel): AssetConfig {
                return AssetConfig(source)
            }

            override fun newArray(size: Int): Array<AssetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
