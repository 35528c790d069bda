// Stands in for the editor SDK's contract of a value kept with RevertStrategy.REVERTIBLE_INTERFACE (outside code).
package ly.img.android.pesdk.backend.model.state.manager

interface RevertibleField {
    fun createSavedState(): Any?
    fun revertState(state: Any?)
}
