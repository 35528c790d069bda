/*
 * Keeps a video trim range in nanoseconds, where the start defaults to 0 and the end to -1, both
 * held in settingsScope with primitive revert. A new instance uses a null Parcel, and CREATOR
 * rebuilds one from a parcel.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.Feature
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

open class TrimSettings @JvmOverloads constructor(
        parcel: Parcel? = null
) : ImglySettings(parcel) {

    /**
     * the trim start position
     */
    val startTimeInNanoseconds: Long by settingsScope(0L, RevertStrategy.PRIMITIVE, "TrimSettings.START_TIME")

    /**
     * the trim end position
     */
    val endTimeInNanoseconds: Long by settingsScope(-1L, RevertStrategy.PRIMITIVE, "TrimSettings.END_TIME")

    /**
     * Returns false unless the licence grants Feature.TRIM.
     */
    override fun isAllowedWithLicensed(): Boolean {
        return hasFeature(Feature.TRIM)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrimSettings> {
            override fun createFromParcel(source: Parcel): TrimSettings = TrimSettings(source)
            override fun newArray(size: Int): Array<TrimSettings?> = arrayOfNulls(size)
        }
    }
}
