// Stands in for the editor SDK's generated event call interface (ly.img.android, outside code).
package ly.img.android.events;

public interface $EventCall_TextLayerSettings_CONFIG {
    interface Synchrony<T> {
        void $callEvent_TextLayerSettings_CONFIG(T object);
    }
}
