// Stands in for the editor SDK's result (ly.img.android, outside code): the status, product, source, result file and
// settings list, carried as extras of the result Intent.
package ly.img.android.pesdk.backend.model

import android.content.Intent
import android.net.Uri
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.model.state.manager.SettingsList

@Suppress("DEPRECATION")
class EditorSDKResult(val intent: Intent) {

    enum class Status {
        CANCELED, DONE_WITHOUT_EXPORT, EXPORT_DONE
    }

    val resultStatus: Status
        get() = intent.getSerializableExtra(STATUS) as Status

    val sourceUri: Uri?
        get() = intent.getParcelableExtra(SOURCE_URI)

    val resultUri: Uri?
        get() = intent.getParcelableExtra(RESULT_URI)

    val settingsList: SettingsList?
        get() = intent.getParcelableExtra(SETTINGS_LIST)

    class Builder(val status: Status) {
        val intent: Intent = Intent().putExtra(STATUS, status)

        var settingsList: SettingsList?
            get() = intent.getParcelableExtra(SETTINGS_LIST)
            set(value) {
                intent.putExtra(SETTINGS_LIST, value)
            }

        fun setProduct(product: IMGLYProduct) {
            intent.putExtra(PRODUCT, product)
        }

        fun setSourceUri(uri: Uri?) {
            intent.putExtra(SOURCE_URI, uri)
        }

        fun setResultUri(uri: Uri?) {
            intent.putExtra(RESULT_URI, uri)
        }
    }

    companion object {
        private const val STATUS = "STATUS"
        private const val PRODUCT = "PRODUCT"
        private const val SOURCE_URI = "SOURCE_URI"
        private const val RESULT_URI = "RESULT_URI"
        private const val SETTINGS_LIST = "SETTINGS_LIST"
    }
}
