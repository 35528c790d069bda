// Stands in for the editor SDK's layer interface (ly.img.android, outside code).
package ly.img.android.pesdk.backend.layer.base;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public interface LayerI {
    void onAttachedToUI(StateHandler stateHandler);

    void onDetachedFromUI(StateHandler stateHandler);

    /** True for a layer that the preview leaves out while it shows only the crop. */
    default boolean isRelativeToCrop() {
        return false;
    }
}
