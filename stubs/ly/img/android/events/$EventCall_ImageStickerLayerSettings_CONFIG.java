// Stands in for the editor SDK's generated event call interface (ly.img.android, outside code).
package ly.img.android.events;

public interface $EventCall_ImageStickerLayerSettings_CONFIG {
    interface Synchrony<T> {
        void $callEvent_ImageStickerLayerSettings_CONFIG(T object);
    }
}
