/*
 * Activity that hosts the editor. onCreate reads the state handler and then builds the view, which
 * sets rootView and menuState for later use. Accept, cancel, close and back go through
 * UiStateMenu. Saving queues startExportRunnable on the worker thread. That runnable either hands
 * the export to RenderServiceDispatcher when resultBroadcastAction is set, or uses outputMode to
 * decide whether to render before onResultReady builds the result. setResult then broadcasts the
 * result or returns it as the activity result, and the activity finishes. onResume and onPause
 * pair the background-encoding acquire/release with starting and stopping the smart sticker
 * provider.
 */
package ly.img.android.pesdk.ui.activity

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View

import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.backend.model.constant.OutputMode
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.SaveSettings
import ly.img.android.pesdk.backend.model.state.SmartStickerConfig
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.operator.headless.RenderServiceDispatcher
import ly.img.android.pesdk.backend.operator.rox.RoxSaveOperation
import ly.img.android.pesdk.ui.all.R
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu
import ly.img.android.pesdk.ui.model.state.UiConfigTheme
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.MenuToolPanel
import ly.img.android.pesdk.ui.utils.PermissionRequest
import ly.img.android.pesdk.ui.widgets.ConfirmPopupView
import ly.img.android.pesdk.ui.widgets.ErrorPopupView
import ly.img.android.pesdk.utils.OrientationSensor
import ly.img.android.pesdk.utils.SequenceRunnable
import ly.img.android.pesdk.utils.ThreadUtils

open class EditorActivity : ImgLyActivity() {
    /**
     * A single instance is queued on every save click. It passes this activity's stateHandler to
     * internalStartExport.
     */
    private val startExportRunnable: ThreadUtils.SequencedThreadRunnable = SequenceRunnable("startExport", "startExport") {
        internalStartExport(stateHandler)
    }

    /**
     * Set in loadContentView. Popups are anchored here, and onBackPressed reads it, so it must not
     * be used before loadContentView runs.
     */
    private lateinit var rootView: View
    private lateinit var menuState: UiStateMenu

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come first, because loadContentView reads stateHandler for the theme and the menu
        // state.
        readStateHandler()
        loadContentView()
    }

    open fun loadContentView() {
        // Applied before setContentView so the inflated views use the configured theme.
        setTheme(stateHandler[UiConfigTheme::class].theme)

        setContentView(R.layout.imgly_activity_photo_editor)
        // Falls back to the window's decor view if the layout has no rootView.
        rootView = findViewById<View>(R.id.rootView) ?: window.decorView

        menuState = stateHandler[UiStateMenu::class]
        stateHandler.registerSettingsEventListener(this)
    }

    /**
     * Shows an error popup; confirming it closes the editor.
     */
    open fun showLoadingErrorDialogIfNecessary() {
        val errorPopupView = ErrorPopupView(this)
        errorPopupView.setListener {
            // Only a positive answer closes; a negative one just leaves the editor open.
            if (it) closeEditor()
        }
        errorPopupView.show(rootView)
    }

    /**
     * Closes the editor with a canceled result.
     */
    private fun closeEditor() {
        val loadSettings = stateHandler[LoadSettings::class]

        // Even a canceled result carries the product, the source URI and a dump of the settings.
        val resultBuilder = EditorSDKResult.Builder(EditorSDKResult.Status.CANCELED)
        resultBuilder.setProduct(stateHandler.product)
        resultBuilder.setSourceUri(loadSettings.source)
        resultBuilder.settingsList = stateHandler.createSettingsListDump()
        setResult(resultBuilder)
        finish()
    }

    open fun setResult(result: EditorSDKResult.Builder) {
        // When a BroadcastAction is set then the receive is defined by this Action.
        val action = resultBroadcastAction
        // With a broadcast action, the result goes out as a broadcast guarded by
        // resultBroadcastPermission, and no activity result is set.
        if (action != null) {
            val intent = result.intent
            intent.action = action
            sendBroadcast(intent, resultBroadcastPermission)
        } else {
            // Statuses other than these three set no activity result.
            when (result.status) {
                EditorSDKResult.Status.DONE_WITHOUT_EXPORT, EditorSDKResult.Status.EXPORT_DONE -> setResult(Activity.RESULT_OK, result.intent)
                EditorSDKResult.Status.CANCELED -> setResult(Activity.RESULT_CANCELED, result.intent)
                else -> {
                }
            }
        }
    }

    protected open fun openForceTool() {
        val toolConfig = stateHandler[UiConfigMainMenu::class]
        // Without a configured initial tool, nothing is opened.
        val tool = toolConfig.initialTool
                ?: return

        menuState.openMainTool(tool)
    }

    protected open fun onEnterMainMenu(layerListSettings: LayerListSettings) {
        // Unselect all layers.
        layerListSettings.setSelected(null)
    }

    //region ==============        SDK internal        ==============
    /**
     * Goes back in the menu and accepts the current tool.
     */
    protected open fun onAcceptClicked() {
        // false keeps the tool's changes; onCancelClicked passes true to discard them.
        menuState.goBackwards(false)
    }

    /**
     * Goes back in the menu and cancels the current tool.
     */
    protected open fun onCancelClicked() {
        menuState.goBackwards(true)
    }

    /**
     * Closes the editor.
     *
     *
     * If changes were made, the user has to confirm it in a popup first.
     */
    protected open fun onCloseClicked() {
        // A confirmation is asked only when the state handler reports changes; otherwise the
        // editor closes at once.
        if (stateHandler.hasChanges()) {
            val confirmPopupView = ConfirmPopupView(this)
            confirmPopupView.setListener {
                if (it) closeEditor()
            }
            confirmPopupView.show(rootView)
        } else {
            closeEditor()
        }
    }


    protected open fun onExportRenderingStarts() {
        finish()
    }

    open fun onResultReady(sourceUri: Uri?, resultUri: Uri?, isExport: Boolean) {
        // Runs on the worker thread, so the result building, setResult and finish all happen off
        // the main thread.
        ThreadUtils.worker.addTask(object : ThreadUtils.ThreadRunnable("OnResultSaving") {
            override fun run() {
                val resultBuilder = EditorSDKResult.Builder(
                        if (isExport) EditorSDKResult.Status.EXPORT_DONE else EditorSDKResult.Status.DONE_WITHOUT_EXPORT
                )
                resultBuilder.setProduct(stateHandler.product)
                resultBuilder.setSourceUri(sourceUri)
                resultBuilder.setResultUri(resultUri)
                resultBuilder.settingsList = stateHandler.createSettingsListDump()
                setResult(resultBuilder)
                finish()
            }
        })
    }

    internal fun internalStartExport(stateHandler: StateHandler) {
        val action = resultBroadcastAction
        if (action != null) {
            // Export is handed to RenderServiceDispatcher with the action and permission, and no
            // local save or onResultReady happens here.
            RenderServiceDispatcher.startExport(this, stateHandler, action, resultBroadcastPermission)
        } else {
            val saveSettings = stateHandler[SaveSettings::class]
            val state = stateHandler[EditorSaveState::class]

            // Decides whether rendering is needed. EXPORT_ALWAYS always renders,
            // EXPORT_ONLY_SETTINGS_LIST never does, and EXPORT_IF_NECESSARY renders only when the
            // save state reports operations.
            val needExport = when (saveSettings.outputMode) {
                OutputMode.EXPORT_ALWAYS -> true
                OutputMode.EXPORT_ONLY_SETTINGS_LIST -> false
                OutputMode.EXPORT_IF_NECESSARY -> state.hasOperations(false)
            }

            if (needExport) {
                // Progress is notified before the save starts.
                stateHandler[ProgressState::class].notifyExportStart()
                // The callback's first argument is ignored; the result is reported as a finished
                // export.
                state.saveResult(this) { _, sourceUri, resultUri -> onResultReady(sourceUri, resultUri, true) }
            } else {
                val loadSettings = stateHandler[LoadSettings::class]
                // Without rendering, the result has no result URI, keeps the loaded source, and
                // gets status DONE_WITHOUT_EXPORT.
                onResultReady(loadSettings.source, null, false)
            }
        }
    }

    protected open fun onSaveClicked() {
        // Export work is queued on the worker instead of running on the UI thread.
        ThreadUtils.worker.addTask(startExportRunnable)
    }

    public override fun onBackPressed() {
        // An open confirm popup takes the back press first.
        if (ConfirmPopupView.onBackPressed(rootView)) {
            return
        }
        // At the main menu, back behaves like close and may ask for confirmation. In other tools
        // it cancels if the tool is cancelable and accepts otherwise.
        if (menuState.currentTool is MenuToolPanel) {
            menuState.notifyCloseClicked()
        } else {
            if (menuState.currentTool.isCancelable) {
                menuState.notifyCancelClicked()
            } else {
                menuState.notifyAcceptClicked()
            }
        }
    }

    //endregion

    //region ==============        Activity Lifecycle        ==============
    override fun onResume() {
        super.onResume()

        // Paired with the release in onPause.
        RoxSaveOperation.acquireLowPriorityBackgroundEncoding()
        // The provider's library may be missing from the build.
        try {
            // A NoClassDefFoundError or any Exception from starting the provider is swallowed, so
            // the editor still resumes; onPause does the same when stopping.
            stateHandler[SmartStickerConfig::class].startProvider()
        } catch (noClassDefFoundError: NoClassDefFoundError) {
        } catch (e: Exception) {
        }

    }

    public override fun onRequestPermissionsResult(requestCode: Int,
                                                   permissions: Array<String>,
                                                   grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to PermissionRequest after the default handling.
        PermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onPause() {
        super.onPause()

        // The provider's library may be missing from the build.
        try {
            stateHandler[SmartStickerConfig::class].stopProvider()
        } catch (noClassDefFoundError: NoClassDefFoundError) {
        } catch (e: Exception) {
        }

        // Releases what onResume acquired, then stops the orientation sensor.
        RoxSaveOperation.releaseLowPriorityBackgroundEncoding()
        OrientationSensor.getInstance().stop()
    }
    //endregion
}
