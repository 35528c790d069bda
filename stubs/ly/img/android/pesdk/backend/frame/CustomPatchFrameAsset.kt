// Stands in for the editor SDK's nine-patch-like frame description (ly.img.android, outside code).
package ly.img.android.pesdk.backend.frame

import android.os.Parcel
import android.os.Parcelable

class CustomPatchFrameAsset(
    val layoutMode: FrameLayoutMode,
    val top: FrameImageGroup,
    val left: FrameImageGroup,
    val right: FrameImageGroup,
    val bottom: FrameImageGroup
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(layoutMode.name)
        listOf(top, left, right, bottom).forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomPatchFrameAsset> {
            override fun createFromParcel(source: Parcel) = CustomPatchFrameAsset(
                FrameLayoutMode.valueOf(source.readString()!!),
                FrameImageGroup.CREATOR.createFromParcel(source),
                FrameImageGroup.CREATOR.createFromParcel(source),
                FrameImageGroup.CREATOR.createFromParcel(source),
                FrameImageGroup.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int): Array<CustomPatchFrameAsset?> = arrayOfNulls(size)
        }
    }
}
