package ly.img.android.pesdk.backend.model.state.manager;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Records the events its accessor delivers, each with the thread it came on ("main" for the main looper). */
public class EventProbe {
    public final List<String> calls = new CopyOnWriteArrayList<>();

    void record(String event) {
        calls.add(event + "@" + (Looper.myLooper() == Looper.getMainLooper() ? "main" : Thread.currentThread().getName()));
    }
}
