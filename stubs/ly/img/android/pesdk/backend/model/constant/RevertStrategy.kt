// Stands in for the editor SDK's revert strategies (ly.img.android, outside code): how a value is saved and put back.
package ly.img.android.pesdk.backend.model.constant

enum class RevertStrategy {
    /** Not saved or reverted. */
    NONE,
    /** The value itself is saved and assigned back. */
    PRIMITIVE,
    /** A copy of the value is saved and a copy put back. */
    CLONE_REVERT,
    /** The value saves and restores itself (RevertibleField). */
    REVERTIBLE_INTERFACE
}
