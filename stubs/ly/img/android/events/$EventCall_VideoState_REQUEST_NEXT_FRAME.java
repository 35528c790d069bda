// Stands in for the editor SDK's generated event call interface (ly.img.android, outside code).
package ly.img.android.events;

public interface $EventCall_VideoState_REQUEST_NEXT_FRAME {
    interface Synchrony<T> {
        void $callEvent_VideoState_REQUEST_NEXT_FRAME(T object);
    }
}
