// Stands in for the editor SDK's output modes (ly.img.android, outside code).
package ly.img.android.pesdk.backend.model.constant

enum class OutputMode {
    EXPORT_ALWAYS, EXPORT_ONLY_SETTINGS_LIST, EXPORT_IF_NECESSARY
}
