package ly.img.android.pesdk.backend.operator.headless

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import ly.img.android.pesdk.backend.model.state.manager.StateHandler

/**
 * Dispatches export requests to the RenderService when it is present on the classpath.
 *
 * The class is looked up by reflection at runtime; if it can't be found, exports are not started.
 */
object RenderServiceDispatcher {

    /**
     * Resolved once when the object is initialized; a missing class yields null, so the service
     * stays optional at runtime.
     */
    private val renderServiceClass: Class<*>? = try {
        Class.forName("ly.img.android.pesdk.backend.operator.headless.RenderService")
    } catch (e: ClassNotFoundException) {
        null
    }

    private val isAvailable: Boolean = renderServiceClass != null

    @JvmStatic
    fun startExport(
        context: Context,
        stateHandler: StateHandler,
        action: String?,
        permission: String?,
    ) {
        // Without the service class the request is dropped silently: no exception is thrown and no
        // broadcast follows.
        if (isAvailable) {
            ContextCompat.startForegroundService(
                context, Intent(context, renderServiceClass).apply {
                    // Pass the id, not the state handler itself.
                    putExtra("STATE_HANDLER_ID", stateHandler.id)
                    // Action and permission may be null and are passed on as given.
                    putExtra("BROADCAST_ACTION", action)
                    putExtra("BROADCAST_PERMISSION", permission)
                },
            )
        }
    }
}
