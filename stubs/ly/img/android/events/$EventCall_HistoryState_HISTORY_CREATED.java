// Stands in for the editor SDK's generated event call interface (ly.img.android, outside code).
package ly.img.android.events;

public interface $EventCall_HistoryState_HISTORY_CREATED {
    interface MainThread<T> {
        void $callEvent_HistoryState_HISTORY_CREATED_MAIN_TREAD(T object);
    }
}
