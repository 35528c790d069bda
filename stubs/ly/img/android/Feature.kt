// Stands in for the editor SDK's licensed features (ly.img.android, outside code).
package ly.img.android

enum class Feature {
    TRANSFORM, FILTER, ADJUSTMENTS, FOCUS, STICKER, TEXT, TEXT_DESIGN, OVERLAY, FRAME, BRUSH, TRIM
}
