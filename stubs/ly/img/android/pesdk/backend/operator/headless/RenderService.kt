// Stands in for the editor SDK's headless render service (ly.img.android, outside code): it exports the edits of the
// StateHandler named in its Intent on the worker and broadcasts the result with the Intent's action and permission.
// Without an action it does nothing.
package ly.img.android.pesdk.backend.operator.headless

import android.app.Service
import android.content.Intent
import android.os.IBinder
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.ThreadUtils

class RenderService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        val action = intent.getStringExtra("BROADCAST_ACTION")
        val stateHandler = StateHandler.findById(intent.getStringExtra("STATE_HANDLER_ID"))
        if (action == null || stateHandler == null) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        stateHandler[ProgressState::class].notifyExportStartInBackground()
        ThreadUtils.getWorker().addTask(object : ThreadUtils.ThreadRunnable("RenderService") {
            override fun run() {
                stateHandler[EditorSaveState::class].saveResult(this@RenderService) { handler, sourceUri, resultUri ->
                    val result = EditorSDKResult.Builder(EditorSDKResult.Status.EXPORT_DONE)
                    result.setProduct(handler.product)
                    result.setSourceUri(sourceUri)
                    result.setResultUri(resultUri)
                    result.settingsList = handler.createSettingsListDump()
                    sendBroadcast(result.intent.setAction(action), intent.getStringExtra("BROADCAST_PERMISSION"))
                }
                stopSelf(startId)
            }
        })
        return START_NOT_STICKY
    }
}
