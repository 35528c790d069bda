// Stands in for the editor SDK's generated event call interface (ly.img.android, outside code).
package ly.img.android.events;

public interface $EventCall_LayerListSettings_RESELECTED_LAYER {
    interface Synchrony<T> {
        void $callEvent_LayerListSettings_RESELECTED_LAYER(T object);
    }
}
