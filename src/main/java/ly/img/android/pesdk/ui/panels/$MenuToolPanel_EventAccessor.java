/*
 * Connects a MenuToolPanel to history and tool-stack events, all of them handled on the main
 * thread. When a panel is added, the inherited initStates set decides whether the history update
 * and the quick-option visibility update are replayed immediately. Tool-stack changes go through a
 * TimeOutObject, whose constructor-registered callback calls changeQuickOptionVisibility with the
 * UiStateMenu model.
 */
package ly.img.android.pesdk.ui.panels;

@Deprecated
public class $MenuToolPanel_EventAccessor extends ly.img.android.pesdk.backend.model.state.manager.$EventSet implements ly.img.android.events.$EventCall_HistoryState_UNDO.MainThread<MenuToolPanel>, ly.img.android.events.$EventCall_HistoryState_REDO.MainThread<MenuToolPanel>, ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED.MainThread<MenuToolPanel>, ly.img.android.events.$EventCall_UiStateMenu_TOOL_STACK_CHANGED.MainThread<MenuToolPanel>{

    /**
     * There are no synchronous events, so getSyncronEventNames returns this empty array rather
     * than null.
     */
    private static final String[] eventNames = new String[] {  };
    private static final String[] mainThreadEventNames = new String[] {
          "HistoryState.UNDO",
          "HistoryState.REDO",
          "HistoryState.HISTORY_CREATED",
          "UiStateMenu.TOOL_STACK_CHANGED",  };

    /**
     * Shared by the add replay and the tool-stack handler.
     */
    private ly.img.android.pesdk.utils.TimeOutObject<MenuToolPanel> changeQuickOptionVisibility;

    public $MenuToolPanel_EventAccessor() {
        super();
        // The callback is set before the object is stored in the field.
        ly.img.android.pesdk.utils.TimeOutObject<MenuToolPanel> changeQuickOptionVisibility = new ly.img.android.pesdk.utils.TimeOutObject<>();
        changeQuickOptionVisibility.setCallback(new ly.img.android.pesdk.utils.TimeOutObject.Callback<MenuToolPanel>() {
            @Override
            public void onTimeOut(MenuToolPanel callbackObject) {
                // UiStateMenu is read when the timeout fires, not when it was armed.
                callbackObject.changeQuickOptionVisibility(getStateModel(ly.img.android.pesdk.ui.model.state.UiStateMenu.class));
            }
        });
        this.changeQuickOptionVisibility = changeQuickOptionVisibility;
    }

    @Override
    public synchronized void add(Object object) {
        // Throws ClassCastException for anything that is not a MenuToolPanel; the panel is
        // registered before the replay.
        final MenuToolPanel $instance = (MenuToolPanel) object;
        super.add($instance);
        // The tool-stack replay is posted first, so it is queued ahead of the history update
        // below.
        if (initStates.contains("UiStateMenu.TOOL_STACK_CHANGED")) {
            ly.img.android.pesdk.utils.ThreadUtils.runOnMainThread(new ly.img.android.pesdk.utils.ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    changeQuickOptionVisibility.setTimeOut(30, $instance);
                }
            });
        }
        // Any of the three history names triggers a single onHistoryChanged call on the main
        // thread.
        if (initStates.contains("HistoryState.UNDO")|| initStates.contains("HistoryState.REDO")|| initStates.contains("HistoryState.HISTORY_CREATED")) {
            ly.img.android.pesdk.utils.ThreadUtils.runOnMainThread(new ly.img.android.pesdk.utils.ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    $instance.onHistoryChanged(getStateModel(ly.img.android.pesdk.backend.model.state.HistoryState.class));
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

    @Override
    public void $callEvent_HistoryState_UNDO_MAIN_TREAD(MenuToolPanel $instance) {
        // All three history handlers make the same call with the current HistoryState.
        $instance.onHistoryChanged(getStateModel(ly.img.android.pesdk.backend.model.state.HistoryState.class));
    }

    @Override
    public void $callEvent_HistoryState_REDO_MAIN_TREAD(MenuToolPanel $instance) {
        $instance.onHistoryChanged(getStateModel(ly.img.android.pesdk.backend.model.state.HistoryState.class));
    }

    @Override
    public void $callEvent_HistoryState_HISTORY_CREATED_MAIN_TREAD(MenuToolPanel $instance) {
        $instance.onHistoryChanged(getStateModel(ly.img.android.pesdk.backend.model.state.HistoryState.class));
    }

    @Override
    public void $callEvent_UiStateMenu_TOOL_STACK_CHANGED_MAIN_TREAD(MenuToolPanel $instance) {
        // Runs on the main thread through the MainThread interface, so no posting is needed before
        // arming the timeout.
        changeQuickOptionVisibility.setTimeOut(30, $instance);
    }
}
