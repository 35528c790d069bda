// Stands in for the editor SDK's title registration (ly.img.android, outside code): a tool id and its title string.
package ly.img.android.pesdk.ui.model.data

import androidx.annotation.StringRes

class TitleData(val id: String, @StringRes val titleRes: Int)
