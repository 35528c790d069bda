/*
 * Holds the frame tool's UI configuration as parcelable settings: the frame items, the options
 * shown for a frame, and a quick-options row. A null parcel builds the defaults, and CREATOR
 * rebuilds an instance by passing a parcel to the ImglySettings constructor.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.frame.R
import ly.img.android.pesdk.ui.panels.item.FrameItem
import ly.img.android.pesdk.ui.panels.item.FrameOption
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.utils.DataSourceArrayList

class UiConfigFrame(parcel: Parcel? = null) : ImglySettings(parcel) {
  /**
   * Private delegated backing list; frameList exposes it without a setter, so callers change its
   * contents rather than swapping the instance.
   */
  private val frameListValue by ValueImp(DataSourceIdItemList<FrameItem>())

  val frameList: DataSourceIdItemList<FrameItem>
    get() = frameListValue

  @Suppress("UNUSED")
  fun setFrameList(frameList: ArrayList<FrameItem>) {
    // Calls set on the existing list instance, because frameList has no setter to reassign.
    this.frameList.set(frameList)
  }

  /**
   * The default options are added in order: replace, width, then opacity, each with its own
   * numeric id, label and icon.
   */
  var optionList: DataSourceArrayList<OptionItem> by ValueImp(DataSourceArrayList<OptionItem>().apply {
    add(FrameOption(
      5, R.string.pesdk_frame_button_replace,
      ImageSource.create(R.drawable.imgly_icon_replace)))
    add(FrameOption(
      3, R.string.pesdk_frame_button_width,
      ImageSource.create(R.drawable.imgly_icon_option_align_resize)))
    add(FrameOption(
      4, R.string.pesdk_frame_button_opacity,
      ImageSource.create(R.drawable.imgly_icon_option_opacity)))
  })

  /**
   * The default row is one ToggleOption for bring-to-front, with a SpaceFillItem(1) on each side.
   */
  var quickOptionsList: DataSourceArrayList<OptionItem> by ValueImp(DataSourceArrayList<OptionItem>().apply {
    add(SpaceFillItem(1))
    add(ToggleOption(0, R.string.pesdk_frame_button_bringToFront,
      ImageSource.create(R.drawable.imgly_icon_to_front)))
    add(SpaceFillItem(1))
  })

  companion object {
    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<UiConfigFrame> = object : Parcelable.Creator<UiConfigFrame> {
      // Passes the parcel to the constructor, which hands it to ImglySettings.
      override fun createFromParcel(source: Parcel): UiConfigFrame = UiConfigFrame(source)

      override fun newArray(size: Int): Array<UiConfigFrame?> = arrayOfNulls(size)
    }
  }
}
