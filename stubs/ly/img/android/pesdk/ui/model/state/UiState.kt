// Stands in for the editor SDK's UI state (ly.img.android, outside code): the registry of tool panels and titles by tool id.
package ly.img.android.pesdk.ui.model.state

import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.ui.model.data.PanelData
import ly.img.android.pesdk.ui.model.data.TitleData
import java.util.concurrent.ConcurrentHashMap

class UiState : ImglyState() {
    companion object {
        private val panels = ConcurrentHashMap<String, PanelData>()
        private val titles = ConcurrentHashMap<String, TitleData>()

        @JvmStatic
        fun addPanel(panelData: PanelData) {
            panels[panelData.id] = panelData
        }

        @JvmStatic
        fun addTitle(titleData: TitleData) {
            titles[titleData.id] = titleData
        }

        fun getPanelData(id: String): PanelData? = panels[id]

        fun getTitleData(id: String): TitleData? = titles[id]
    }
}
