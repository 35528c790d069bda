// Stands in for the editor SDK's generated event call interface (ly.img.android, outside code).
package ly.img.android.events;

public interface $EventCall_FrameSettings_FRAME_CONFIG {
    interface Synchrony<T> {
        void $callEvent_FrameSettings_FRAME_CONFIG(T object);
    }
}
