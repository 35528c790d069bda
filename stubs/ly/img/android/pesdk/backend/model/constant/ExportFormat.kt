// Stands in for the editor SDK's export formats (ly.img.android, outside code).
package ly.img.android.pesdk.backend.model.constant

enum class ExportFormat(val mimeType: String?) {
    AUTO(null), IMAGE_JPEG("image/jpeg"), IMAGE_PNG("image/png"), VIDEO_MP4("video/mp4")
}
