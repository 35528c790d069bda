package ly.img.android.pesdk.backend.model.state.manager;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Records the events its accessor delivers, with the thread each came on. */
public class EventProbe {
    final List<String> calls = new CopyOnWriteArrayList<>();

    void onGamma() {
        calls.add("gamma@" + thread());
    }

    private static String thread() {
        return Looper.myLooper() == Looper.getMainLooper() ? "main" : Thread.currentThread().getName();
    }

    void onSourceInfo() {
        calls.add("sourceInfo@" + thread());
    }
}
