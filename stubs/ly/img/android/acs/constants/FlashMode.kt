// Stands in for the editor SDK's camera flash modes (ly.img.android.acs, outside code).
package ly.img.android.acs.constants

enum class FlashMode {
    AUTO, ON
}
