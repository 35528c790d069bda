// Stands in for the editor SDK's settings holder interface (ly.img.android, outside code).
package ly.img.android.pesdk.backend.model.state.manager

interface SettingsHolderInterface {
    fun <T : Settings> getSettingsModel(type: Class<T>): T
}
