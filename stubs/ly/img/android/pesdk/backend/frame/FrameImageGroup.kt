// Stands in for the editor SDK's frame edge (ly.img.android, outside code): optional corners around a middle piece.
package ly.img.android.pesdk.backend.frame

import ly.img.android.pesdk.backend.decoder.ImageSource

class FrameImageGroup(val startImage: ImageSource?, val midImage: ImageSource, val midMode: FrameTileMode, val endImage: ImageSource?) {

    constructor(midImage: ImageSource, midMode: FrameTileMode) : this(null, midImage, midMode, null)
}
