// Stands in for the editor SDK's generated event call interface (ly.img.android, outside code).
package ly.img.android.events;

public interface $EventCall_ProgressState_EXPORT_START {
    interface Synchrony<T> {
        void $callEvent_ProgressState_EXPORT_START(T object);
    }
}
