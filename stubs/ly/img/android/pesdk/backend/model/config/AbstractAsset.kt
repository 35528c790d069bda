// Stands in for the editor SDK's asset base (ly.img.android, outside code): an asset has an id and the class of its config map.
package ly.img.android.pesdk.backend.model.config

abstract class AbstractAsset(val id: String) {

    /** The class under which AssetConfig keeps this asset. */
    abstract val configType: Class<out AbstractAsset>

    override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass && (other as AbstractAsset).id == id

    override fun hashCode(): Int = id.hashCode()
}
