// Stands in for the editor SDK's text cancel button (ly.img.android, outside code): the cancel button with its own
// event accessor.
package ly.img.android.pesdk.ui.widgets.buttons

import android.content.Context
import android.util.AttributeSet

class CancelTextButton(context: Context, attrs: AttributeSet?) :
    CancelButton(context, attrs)
