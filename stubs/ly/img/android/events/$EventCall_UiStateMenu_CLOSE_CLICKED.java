// Stands in for the editor SDK's generated event call interface (ly.img.android, outside code).
package ly.img.android.events;

public interface $EventCall_UiStateMenu_CLOSE_CLICKED {
    interface MainThread<T> {
        void $callEvent_UiStateMenu_CLOSE_CLICKED_MAIN_TREAD(T object);
    }
}
