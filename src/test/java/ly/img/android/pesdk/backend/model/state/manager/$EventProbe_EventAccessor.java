package ly.img.android.pesdk.backend.model.state.manager;

import ly.img.android.pesdk.utils.ThreadUtils;

/** An accessor in the shape of the generated ones: one synchronous event, one main-thread event, replay in add. */
public class $EventProbe_EventAccessor extends $EventSet {
    private static final String[] eventNames = new String[]{"ColorAdjustmentSettings.GAMMA"};
    private static final String[] mainThreadEventNames = new String[]{"LoadState.SOURCE_INFO"};

    @Override
    public synchronized void add(Object object) {
        final EventProbe $instance = (EventProbe) object;
        super.add($instance);
        if (initStates.contains("LoadState.SOURCE_INFO")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    $instance.onSourceInfo();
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
        $instance.onGamma();
    }

    public void $callEvent_LoadState_SOURCE_INFO_MAIN_TREAD(EventProbe $instance) {
        $instance.onSourceInfo();
    }
}
