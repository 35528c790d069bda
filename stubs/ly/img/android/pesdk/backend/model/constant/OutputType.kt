// Stands in for the editor SDK's output targets (ly.img.android, outside code).
package ly.img.android.pesdk.backend.model.constant

enum class OutputType {
    TEMP, USER_URI, GALLERY_URI
}
