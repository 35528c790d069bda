// Stands in for the editor SDK's permission helper (ly.img.android, outside code). Nothing in this fragment asks for a
// permission, so no request waits for the answers that the activity passes on.
package ly.img.android.pesdk.ui.utils

object PermissionRequest {
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {}
}
