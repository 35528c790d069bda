// Stands in for the editor SDK's image export formats (ly.img.android, outside code).
package ly.img.android.pesdk.backend.model.constant

enum class ImageExportFormat(val exportFormat: ExportFormat) {
    AUTO(ExportFormat.AUTO), JPEG(ExportFormat.IMAGE_JPEG), PNG(ExportFormat.IMAGE_PNG)
}
