// Stands in for the editor SDK's camera sides (ly.img.android.acs, outside code).
package ly.img.android.acs.constants

enum class CameraFacing {
    BACK, FRONT
}
