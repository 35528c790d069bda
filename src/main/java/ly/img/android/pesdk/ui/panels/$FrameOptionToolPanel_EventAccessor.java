/*
 * Connects a FrameOptionToolPanel to editor events. The frame configuration event refreshes the
 * panel synchronously. History, layer-list and tool-stack events are handled on the main thread.
 * When a panel is added, the inherited initStates set decides which of these reactions are
 * replayed at once. Tool-stack changes do not update the panel directly. They arm a TimeOutObject
 * whose constructor-registered callback calls changeQuickOptionVisibility with the UiStateMenu
 * model read at fire time.
 */
package ly.img.android.pesdk.ui.panels;

@Deprecated
public class $FrameOptionToolPanel_EventAccessor extends ly.img.android.pesdk.backend.model.state.manager.$EventSet implements ly.img.android.events.$EventCall_FrameSettings_FRAME_CONFIG.Synchrony<FrameOptionToolPanel>, ly.img.android.events.$EventCall_HistoryState_UNDO.MainThread<FrameOptionToolPanel>, ly.img.android.events.$EventCall_HistoryState_REDO.MainThread<FrameOptionToolPanel>, ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED.MainThread<FrameOptionToolPanel>, ly.img.android.events.$EventCall_LayerListSettings_SELECTED_LAYER.MainThread<FrameOptionToolPanel>, ly.img.android.events.$EventCall_UiStateMenu_TOOL_STACK_CHANGED.MainThread<FrameOptionToolPanel>, ly.img.android.events.$EventCall_LayerListSettings_LAYER_LIST.MainThread<FrameOptionToolPanel>{

    /**
     * FRAME_CONFIG is the only synchronous event, which is why its handler lacks the _MAIN_TREAD
     * suffix.
     */
    private static final String[] eventNames = new String[] {
          "FrameSettings.FRAME_CONFIG",  };
    private static final String[] mainThreadEventNames = new String[] {
          "HistoryState.UNDO",
          "HistoryState.REDO",
          "HistoryState.HISTORY_CREATED",
          "LayerListSettings.SELECTED_LAYER",
          "UiStateMenu.TOOL_STACK_CHANGED",
          "LayerListSettings.LAYER_LIST",  };

    /**
     * Shared by the add replay and the tool-stack handler, so both routes reach the same callback.
     */
    private ly.img.android.pesdk.utils.TimeOutObject<FrameOptionToolPanel> changeQuickOptionVisibility;

    public $FrameOptionToolPanel_EventAccessor() {
        super();
        // The callback is attached before the object is published to the field.
        ly.img.android.pesdk.utils.TimeOutObject<FrameOptionToolPanel> changeQuickOptionVisibility = new ly.img.android.pesdk.utils.TimeOutObject<>();
        changeQuickOptionVisibility.setCallback(new ly.img.android.pesdk.utils.TimeOutObject.Callback<FrameOptionToolPanel>() {
            @Override
            public void onTimeOut(FrameOptionToolPanel callbackObject) {
                // UiStateMenu is fetched when the timeout fires, so it reflects the state at that
                // moment.
                callbackObject.changeQuickOptionVisibility(getStateModel(ly.img.android.pesdk.ui.model.state.UiStateMenu.class));
            }
        });
        this.changeQuickOptionVisibility = changeQuickOptionVisibility;
    }

    @Override
    public synchronized void add(Object object) {
        // A non-FrameOptionToolPanel argument throws ClassCastException; registration through
        // super.add comes before any replay.
        final FrameOptionToolPanel $instance = (FrameOptionToolPanel) object;
        super.add($instance);
        // One onHistoryChanged call covers any mix of the three history names.
        if (initStates.contains("HistoryState.UNDO")|| initStates.contains("HistoryState.REDO")|| initStates.contains("HistoryState.HISTORY_CREATED")) {
            ly.img.android.pesdk.utils.ThreadUtils.runOnMainThread(new ly.img.android.pesdk.utils.ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    $instance.onHistoryChanged(getStateModel(ly.img.android.pesdk.backend.model.state.HistoryState.class));
                }
            });
        }
        // LAYER_LIST and SELECTED_LAYER both lead to one onLayerOrderChange call.
        if (initStates.contains("LayerListSettings.LAYER_LIST")|| initStates.contains("LayerListSettings.SELECTED_LAYER")) {
            ly.img.android.pesdk.utils.ThreadUtils.runOnMainThread(new ly.img.android.pesdk.utils.ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    $instance.onLayerOrderChange();
                }
            });
        }
        // refresh runs directly on the thread calling add, not posted, matching the synchronous
        // FRAME_CONFIG handler.
        if (initStates.contains("FrameSettings.FRAME_CONFIG")) {
            $instance.refresh();
        }
        // Here even the arming of the timeout is posted to the main thread, because add may run on
        // another thread.
        if (initStates.contains("UiStateMenu.TOOL_STACK_CHANGED")) {
            ly.img.android.pesdk.utils.ThreadUtils.runOnMainThread(new ly.img.android.pesdk.utils.ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    changeQuickOptionVisibility.setTimeOut(30, $instance);
                }
            });
        }
    }

    @Override
    public String[] getSyncronEventNames() {
        // Hands out the shared static array, not a copy.
        return eventNames;
    }

    @Override
    public String[] getMainThreadEventNames() {
        return mainThreadEventNames;
    }

    @Override
    public void $callEvent_FrameSettings_FRAME_CONFIG(FrameOptionToolPanel $instance) {
        $instance.refresh();
    }

    @Override
    public void $callEvent_HistoryState_UNDO_MAIN_TREAD(FrameOptionToolPanel $instance) {
        // Undo and redo also refresh the seek bar, after onHistoryChanged has run.
        $instance.onHistoryChanged(getStateModel(ly.img.android.pesdk.backend.model.state.HistoryState.class));
        $instance.updateSeekBarView();
    }

    @Override
    public void $callEvent_HistoryState_REDO_MAIN_TREAD(FrameOptionToolPanel $instance) {
        $instance.onHistoryChanged(getStateModel(ly.img.android.pesdk.backend.model.state.HistoryState.class));
        $instance.updateSeekBarView();
    }

    @Override
    public void $callEvent_HistoryState_HISTORY_CREATED_MAIN_TREAD(FrameOptionToolPanel $instance) {
        // A newly created history only updates history state, without touching the seek bar.
        $instance.onHistoryChanged(getStateModel(ly.img.android.pesdk.backend.model.state.HistoryState.class));
    }

    @Override
    public void $callEvent_LayerListSettings_SELECTED_LAYER_MAIN_TREAD(FrameOptionToolPanel $instance) {
        $instance.onLayerOrderChange();
    }

    @Override
    public void $callEvent_UiStateMenu_TOOL_STACK_CHANGED_MAIN_TREAD(FrameOptionToolPanel $instance) {
        // Already on the main thread through the MainThread interface, so the timeout is armed
        // without posting.
        changeQuickOptionVisibility.setTimeOut(30, $instance);
    }

    @Override
    public void $callEvent_LayerListSettings_LAYER_LIST_MAIN_TREAD(FrameOptionToolPanel $instance) {
        $instance.onLayerOrderChange();
    }
}
