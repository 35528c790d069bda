// Stands in for the editor SDK's error popup (ly.img.android, outside code): a confirm popup, in its own layout, for a
// source that can't be loaded.
package ly.img.android.pesdk.ui.widgets

import android.content.Context
import ly.img.android.pesdk.ui.all.R

class ErrorPopupView(context: Context) : ConfirmPopupView(context) {

    override val layoutResource: Int
        get() = R.layout.imgly_popup_error_dialog
}
