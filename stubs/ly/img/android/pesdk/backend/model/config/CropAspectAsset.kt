// Stands in for the editor SDK's crop aspect asset (ly.img.android, outside code).
package ly.img.android.pesdk.backend.model.config

class CropAspectAsset(id: String, val width: Int, val height: Int, val isMaskedCrop: Boolean) : AbstractAsset(id) {

    override val configType: Class<out AbstractAsset>
        get() = CropAspectAsset::class.java

    companion object {
        /** No fixed aspect. */
        @JvmField
        val FREE_CROP = CropAspectAsset("imgly_crop_free", 0, 0, false)
    }
}
