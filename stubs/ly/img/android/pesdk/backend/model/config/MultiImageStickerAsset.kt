// Stands in for the editor SDK's sticker with variants (ly.img.android, outside code).
package ly.img.android.pesdk.backend.model.config

class MultiImageStickerAsset(id: String, private val variants: List<ImageStickerAsset>) :
    ImageStickerAsset(id, variants[0].stickerSource, variants[0].optionMode) {

    init {
        variants.forEach { it.parentId = id }
    }

    override val variantCount: Int
        get() = variants.size

    fun getVariantAsset(index: Int): ImageStickerAsset = variants[index]
}
