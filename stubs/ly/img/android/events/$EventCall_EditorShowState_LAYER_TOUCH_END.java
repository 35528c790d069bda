// Stands in for the editor SDK's generated event call interface (ly.img.android, outside code).
package ly.img.android.events;

public interface $EventCall_EditorShowState_LAYER_TOUCH_END {
    interface Synchrony<T> {
        void $callEvent_EditorShowState_LAYER_TOUCH_END(T object);
    }
}
