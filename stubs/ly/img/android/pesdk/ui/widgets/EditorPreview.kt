// Stands in for the editor SDK's GL preview of the edited image (ly.img.android, outside code): a plain view, as the
// renderer is not in this fragment. Once on the screen it tells the editor that it is shown (EditorShowState ready).
package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.ui.activity.ImgLyActivity

class EditorPreview(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as ImgLyActivity).stateHandler[EditorShowState::class].notifyReady()
    }
}
