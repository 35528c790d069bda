// Stands in for the editor SDK's generated event call interface (ly.img.android, outside code).
package ly.img.android.events;

public interface $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED {
    interface MainThread<T> {
        void $callEvent_EditorShowState_LAYER_DOUBLE_TAPPED_MAIN_TREAD(T object);
    }
}
