// Stands in for the editor SDK's base of sprite (sticker and text) layer settings (ly.img.android, outside code).
package ly.img.android.pesdk.backend.model.state.layer

import android.os.Parcel
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings

abstract class SpriteLayerSettings @JvmOverloads constructor(parcel: Parcel? = null) : AbsLayerSettings(parcel) {

    abstract fun flipVertical(): SpriteLayerSettings

    abstract fun flipHorizontal(): SpriteLayerSettings
}
