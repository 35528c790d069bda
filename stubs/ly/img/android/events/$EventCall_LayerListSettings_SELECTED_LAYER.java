// Stands in for the editor SDK's generated event call interface (ly.img.android, outside code).
package ly.img.android.events;

public interface $EventCall_LayerListSettings_SELECTED_LAYER {
    interface MainThread<T> {
        void $callEvent_LayerListSettings_SELECTED_LAYER_MAIN_TREAD(T object);
    }
}
