package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable

import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * Without a parcel the settings start at their defaults; with one, SaveSettings restores them from
 * it.
 */
class VideoEditorSaveSettings(parcel: Parcel? = null) : SaveSettings(parcel) {

    /**
     * javaObjectType passes the boxed Integer class rather than primitive int; the default is -1.
     */
    private val bitRateDelegate = ImglySettings.ValueImp(-1, Int::class.javaObjectType, RevertStrategy.NONE, true)

    /**
     * The bitrate which is used to encode the video
     */
    var bitRate: Int by bitRateDelegate

    /**
     * Defaults to TAKE_SOURCE_SIZE, so the export keeps the source dimensions unless a size is
     * set.
     */
    private val exportSizeDelegate = ImglySettings.ValueImp(TAKE_SOURCE_SIZE, ImageSize::class.java, RevertStrategy.NONE, true)

    /**
     * The Size of the output video
     */
    var exportSize: ImageSize by exportSizeDelegate

    /**
     * Counted in seconds; the default is 2.
     */
    private val iFrameIntervalInSecondsDelegate = ImglySettings.ValueImp(2, Int::class.javaObjectType, RevertStrategy.NONE, true)

    /**
     * The IFrame interval for the video codec
     */
    var iFrameIntervalInSeconds: Int by iFrameIntervalInSecondsDelegate

    private val allowFastTrimDelegate = ImglySettings.ValueImp(false, Boolean::class.javaObjectType, RevertStrategy.NONE, true)

    /**
     * If this option is set to true, the video trim is made in fast mode.
     */
    var allowFastTrim: Boolean by allowFastTrimDelegate

    val exportFrameRate: Int by ImglySettings.ValueImp(-1, Int::class.javaObjectType, RevertStrategy.NONE, true)

    companion object {
        /**
         * Use this value to take the source video size as export size.
         * @see VideoEditorSaveSettings.exportSize
         */
        @JvmField
        val TAKE_SOURCE_SIZE: ImageSize = ImageSize.ZERO

        @JvmField
        val CREATOR: Parcelable.Creator<VideoEditorSaveSettings> = object : Parcelable.Creator<VideoEditorSaveSettings> {
            // Goes through the parcel constructor, so an unparcelled instance restores the written
            // values.
            override fun createFromParcel(source: Parcel): VideoEditorSaveSettings = VideoEditorSaveSettings(source)
            override fun newArray(size: Int): Array<VideoEditorSaveSettings?> = arrayOfNulls(size)
        }
    }
}
