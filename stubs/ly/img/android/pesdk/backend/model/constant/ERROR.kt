// Stands in for the editor SDK's error helpers (ly.img.android, outside code): a feature that the licence does not
// hold is refused.
package ly.img.android.pesdk.backend.model.constant

import ly.img.android.Feature

object ERROR {
    @JvmStatic
    fun throwIfNotAvailableFeature(feature: Feature?) {
        throw IllegalStateException("The feature $feature is not licensed")
    }
}
