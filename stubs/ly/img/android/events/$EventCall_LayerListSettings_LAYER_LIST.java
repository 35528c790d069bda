// Stands in for the editor SDK's generated event call interface (ly.img.android, outside code).
package ly.img.android.events;

public interface $EventCall_LayerListSettings_LAYER_LIST {
    interface MainThread<T> {
        void $callEvent_LayerListSettings_LAYER_LIST_MAIN_TREAD(T object);
    }
}
