// Stands in for the editor SDK's settings callback interface (ly.img.android, outside code).
package ly.img.android.pesdk.backend.model.state.manager

interface EventListenerInterface {
    fun onStateChangeEvent(stateEvent: String)
}
