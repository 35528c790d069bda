// Stands in for the editor SDK's generated event call interface (ly.img.android, outside code).
package ly.img.android.events;

public interface $EventCall_LoadState_SOURCE_IS_BROKEN {
    interface MainThread<T> {
        void $callEvent_LoadState_SOURCE_IS_BROKEN_MAIN_TREAD(T object);
    }
}
