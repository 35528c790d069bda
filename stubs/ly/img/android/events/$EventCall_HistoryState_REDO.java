// Stands in for the editor SDK's generated event call interface (ly.img.android, outside code).
package ly.img.android.events;

public interface $EventCall_HistoryState_REDO {
    interface MainThread<T> {
        void $callEvent_HistoryState_REDO_MAIN_TREAD(T object);
    }
}
