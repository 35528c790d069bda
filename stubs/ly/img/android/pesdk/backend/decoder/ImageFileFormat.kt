// Stands in for the editor SDK's image file formats (ly.img.android, outside code).
package ly.img.android.pesdk.backend.decoder

enum class ImageFileFormat(val mimeType: String?) {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), WEBP("image/webp"), UNSUPPORTED(null)
}
