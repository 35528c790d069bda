/*
 * Gives an EventProbe one method per event name, each of which only records that name on the
 * probe. The six names in eventNames and the one in mainThreadEventNames are exposed through the
 * two overridden getters of $EventSet. add registers the probe with the base class first. Then, if
 * LoadState.SOURCE_INFO is already in the inherited initStates, add posts a record of it to the
 * main thread, so a probe added after that state exists still receives it, tagged "main".
 */
package ly.img.android.pesdk.backend.model.state.manager;

import ly.img.android.pesdk.utils.ThreadUtils;

/** An accessor in the shape of the generated ones: synchronous events, one main-thread event, replay in add. */
public class $EventProbe_EventAccessor extends $EventSet {
    /**
     * Each name matches one $callEvent_ method below once its dots become underscores, and each
     * method records exactly that name.
     */
    private static final String[] eventNames = new String[]{
            "ColorAdjustmentSettings.GAMMA", "LoadState.IS_READY", "LoadState.SOURCE_IS_BROKEN",
            "LoadState.SOURCE_IS_UNSUPPORTED", "VideoState.PRESENTATION_TIME", "VideoState.REQUEST_SEEK"};
    /**
     * Its method carries the MAIN_TREAD suffix instead of sitting with the names above, but
     * records the same plain name.
     */
    private static final String[] mainThreadEventNames = new String[]{"LoadState.SOURCE_INFO"};

    @Override
    public synchronized void add(Object object) {
        // A non-EventProbe argument fails this cast with ClassCastException before super.add runs,
        // so nothing is registered.
        final EventProbe $instance = (EventProbe) object;
        // Registration comes before the replay check, so the probe is already in the set when the
        // posted record runs.
        super.add($instance);
        if (initStates.contains("LoadState.SOURCE_INFO")) {
            // Posting to the main thread makes EventProbe.record tag the call "@main", the same as
            // a live main-thread delivery.
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    $instance.record("LoadState.SOURCE_INFO");
                }
            });
        }
    }

    @Override
    public String[] getSyncronEventNames() {
        return eventNames;
    }

    @Override
    public String[] getMainThreadEventNames() {
        return mainThreadEventNames;
    }

    public void $callEvent_ColorAdjustmentSettings_GAMMA(EventProbe $instance) {
        $instance.record("ColorAdjustmentSettings.GAMMA");
    }

    public void $callEvent_LoadState_IS_READY(EventProbe $instance) {
        $instance.record("LoadState.IS_READY");
    }

    public void $callEvent_LoadState_SOURCE_IS_BROKEN(EventProbe $instance) {
        $instance.record("LoadState.SOURCE_IS_BROKEN");
    }

    public void $callEvent_LoadState_SOURCE_IS_UNSUPPORTED(EventProbe $instance) {
        $instance.record("LoadState.SOURCE_IS_UNSUPPORTED");
    }

    public void $callEvent_VideoState_PRESENTATION_TIME(EventProbe $instance) {
        $instance.record("VideoState.PRESENTATION_TIME");
    }

    public void $callEvent_VideoState_REQUEST_SEEK(EventProbe $instance) {
        $instance.record("VideoState.REQUEST_SEEK");
    }

    public void $callEvent_LoadState_SOURCE_INFO_MAIN_TREAD(EventProbe $instance) {
        $instance.record("LoadState.SOURCE_INFO");
    }
}
