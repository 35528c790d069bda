// Stands in for the editor SDK's confirm popup (ly.img.android, outside code): shown over the screen's root view, it
// tells its listener whether the user agreed (agree button) or not (disagree button, back press).
package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ly.img.android.pesdk.ui.all.R

open class ConfirmPopupView(context: Context) : FrameLayout(context) {

    private var listener: ((Boolean) -> Unit)? = null

    protected open val layoutResource: Int
        get() = R.layout.imgly_popup_confirm_dialog

    init {
        // Takes the touches meant for the screen below.
        isClickable = true
    }

    fun setListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    fun show(rootView: View) {
        View.inflate(context, layoutResource, this)
        findViewById<View>(R.id.agreeButton)?.setOnClickListener { dismiss(true) }
        findViewById<View>(R.id.disagreeButton)?.setOnClickListener { dismiss(false) }
        (rootView as ViewGroup).addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun dismiss(agreed: Boolean) {
        (parent as? ViewGroup)?.removeView(this)
        listener?.invoke(agreed)
    }

    companion object {
        /** Dismisses the topmost popup shown over the root view, as not agreed; false when none is shown. */
        fun onBackPressed(rootView: View): Boolean {
            val group = rootView as? ViewGroup ?: return false
            val popup = (group.childCount - 1 downTo 0).map { group.getChildAt(it) }.firstOrNull { it is ConfirmPopupView } ?: return false
            (popup as ConfirmPopupView).dismiss(false)
            return true
        }
    }
}
