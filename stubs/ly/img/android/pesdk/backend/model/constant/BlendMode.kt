// Stands in for the editor SDK's blend modes (ly.img.android, outside code), those the overlay module names.
package ly.img.android.pesdk.backend.model.constant

enum class BlendMode {
    NORMAL, OVERLAY, SCREEN, MULTIPLY, LIGHTEN, DARKEN, SOFT_LIGHT, HARD_LIGHT, COLOR_BURN
}
