// Stands in for the editor SDK's text accept button (ly.img.android, outside code): the accept button with its own
// event accessor.
package ly.img.android.pesdk.ui.widgets.buttons

import android.content.Context
import android.util.AttributeSet

class AcceptTextButton(context: Context, attrs: AttributeSet?) :
    AcceptButton(context, attrs)
