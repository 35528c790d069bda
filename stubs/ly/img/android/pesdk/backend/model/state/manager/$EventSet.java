// Stands in for the editor SDK's base of the generated event accessors (ly.img.android, outside code).
package ly.img.android.pesdk.backend.model.state.manager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps a list of added objects, each added once, and for each event given to callEvent looks up
 * by reflection a one-argument method named after the event, caches it, and calls it for every
 * object; an event with no such method is ignored, and getStateModel needs bind to have run first.
 */
public abstract class $EventSet {
    /** Events the StateHandler has sent so far. */
    protected Set<String> initStates = Collections.emptySet();
    private StateHandler stateHandler;
    private final List<Object> objects = new CopyOnWriteArrayList<>();
    private final Map<String, Method> methods = new ConcurrentHashMap<>();

    void bind(StateHandler stateHandler, Set<String> initStates) {
        this.stateHandler = stateHandler;
        this.initStates = initStates;
    }

    public synchronized void add(Object object) {
        if (!objects.contains(object)) objects.add(object);
    }

    public synchronized void remove(Object object) {
        objects.remove(object);
    }

    public abstract String[] getSyncronEventNames();

    public abstract String[] getMainThreadEventNames();

    protected <T extends ImglyState> T getStateModel(Class<T> type) {
        return stateHandler.getStateModel(type);
    }

    /** Calls $callEvent_<State>_<EVENT> (+ _MAIN_TREAD for main-thread events) for each added object. */
    void callEvent(String event, boolean mainThread) {
        String name = "$callEvent_" + event.replace('.', '_') + (mainThread ? "_MAIN_TREAD" : "");
        Method method = methods.get(name);
        if (method == null) {
            for (Method candidate : getClass().getMethods()) {
                if (candidate.getName().equals(name) && candidate.getParameterCount() == 1) method = candidate;
            }
            if (method == null) return;
            methods.put(name, method);
        }
        for (Object object : objects) {
            try {
                method.invoke(this, object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new IllegalStateException(cause);
            }
        }
    }
}
