/*
 * Registers the overlay tool panel class and its title string with UiState, both under the key
 * "imgly_tool_overlay", once when the class is initialized.
 */
package ly.img.android.pesdk.ui.overlay;

import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.OverlayToolPanel;

public final class INIT {
    static {
        UiState.addPanel(new PanelData("imgly_tool_overlay", OverlayToolPanel.class));
        UiState.addTitle(new TitleData("imgly_tool_overlay", R$string.pesdk_overlay_title_name));
    }

}
