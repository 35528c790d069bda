// Stands in for the editor SDK's generated event call interface (ly.img.android, outside code).
package ly.img.android.events;

public interface $EventCall_ProgressState_EXPORT_START_IN_BACKGROUND {
    interface MainThread<T> {
        void $callEvent_ProgressState_EXPORT_START_IN_BACKGROUND_MAIN_TREAD(T object);
    }
}
