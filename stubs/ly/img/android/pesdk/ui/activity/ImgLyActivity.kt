// Stands in for the editor SDK's base activity (ly.img.android, outside code): it makes the StateHandler from the
// settings list in the starting Intent, and tells where a result broadcast goes.
package ly.img.android.pesdk.ui.activity

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiConfigTheme

open class ImgLyActivity : Activity() {

    lateinit var stateHandler: StateHandler
        protected set

    /** The action of the broadcast that carries the result; null for an activity result. */
    val resultBroadcastAction: String?
        get() = intent.getStringExtra(EXTRA_BROADCAST_ACTION)

    val resultBroadcastPermission: String?
        get() = intent.getStringExtra("BROADCAST_PERMISSION")

    protected open fun readStateHandler() {
        @Suppress("DEPRECATION")
        val settingsList = intent.getParcelableExtra<SettingsList>(EXTRA_SETTINGS_LIST)
            ?: throw IllegalArgumentException("The Intent has no $EXTRA_SETTINGS_LIST")
        stateHandler = StateHandler(this, settingsList)
    }

    companion object {
        const val EXTRA_SETTINGS_LIST = "SETTINGS_LIST"
        const val EXTRA_BROADCAST_ACTION = "BROADCAST_ACTION"

        /** The context in the editor's theme (UiConfigTheme) when it belongs to an editor activity, else itself. */
        @JvmStatic
        fun getStyledContext(context: Context): Context {
            var current: Context? = context
            while (current !is ImgLyActivity && current is ContextWrapper) current = current.baseContext
            return if (current is ImgLyActivity) ContextThemeWrapper(context, current.stateHandler[UiConfigTheme::class].theme) else context
        }
    }
}
