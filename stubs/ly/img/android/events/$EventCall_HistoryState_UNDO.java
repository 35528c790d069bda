// Stands in for the editor SDK's generated event call interface (ly.img.android, outside code).
package ly.img.android.events;

public interface $EventCall_HistoryState_UNDO {
    interface MainThread<T> {
        void $callEvent_HistoryState_UNDO_MAIN_TREAD(T object);
    }
}
