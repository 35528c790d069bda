/*
 * Holds the focus tool's UI settings: a single ImglySettings delegated list of FocusOption items,
 * rebuilt from a Parcel through CREATOR.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.FocusOption
import ly.img.android.pesdk.utils.DataSourceArrayList

class UiConfigFocus(parcel: Parcel? = null) : ImglySettings(parcel) {

  /**
   * There are five options, built from 0 to 4 in that order. This property is var, so callers can
   * replace the whole list.
   */
  var optionList: DataSourceArrayList<FocusOption> by ImglySettings.ValueImp(
    DataSourceArrayList<FocusOption>().apply {
      add(FocusOption(0))
      add(FocusOption(1))
      add(FocusOption(2))
      add(FocusOption(3))
      add(FocusOption(4))
    },
    DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf()
  )

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UiConfigFocus> = object : Parcelable.Creator<UiConfigFocus> {
      override fun createFromParcel(source: Parcel): UiConfigFocus = UiConfigFocus(source)
      override fun newArray(size: Int): Array<UiConfigFocus?> = arrayOfNulls(size)
    }
  }
}
