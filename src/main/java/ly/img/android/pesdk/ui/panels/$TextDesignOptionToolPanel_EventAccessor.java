/*
 * Routes editor state events by name to a TextDesignOptionToolPanel. Handlers for the names in
 * eventNames run on the thread that fires the event; those in mainThreadEventNames run on the main
 * thread. Touch-end and tool-stack events are deferred through two TimeOutObject timers, whose
 * callbacks look up UiStateMenu and pass it to the panel. When a panel is added, add replays the
 * handlers for names already in initStates, so a late listener catches up on earlier state.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.events.$EventCall_EditorShowState_LAYER_DOUBLE_TAPPED;
import ly.img.android.events.$EventCall_EditorShowState_LAYER_TOUCH_END;
import ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED;
import ly.img.android.events.$EventCall_HistoryState_REDO;
import ly.img.android.events.$EventCall_HistoryState_UNDO;
import ly.img.android.events.$EventCall_LayerListSettings_LAYER_LIST;
import ly.img.android.events.$EventCall_LayerListSettings_SELECTED_LAYER;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_CONFIG;
import ly.img.android.events.$EventCall_UiStateMenu_TOOL_STACK_CHANGED;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.$EventSet;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.TimeOutObject;

@Deprecated
public class $TextDesignOptionToolPanel_EventAccessor extends $EventSet implements  $EventCall_HistoryState_UNDO.MainThread<TextDesignOptionToolPanel>,  $EventCall_HistoryState_REDO.MainThread<TextDesignOptionToolPanel>,  $EventCall_HistoryState_HISTORY_CREATED.MainThread<TextDesignOptionToolPanel>,  $EventCall_TextDesignLayerSettings_CONFIG.Synchrony<TextDesignOptionToolPanel>,  $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED.MainThread<TextDesignOptionToolPanel>,  $EventCall_LayerListSettings_SELECTED_LAYER.MainThread<TextDesignOptionToolPanel>,  $EventCall_EditorShowState_LAYER_TOUCH_END.Synchrony<TextDesignOptionToolPanel>,  $EventCall_UiStateMenu_TOOL_STACK_CHANGED.MainThread<TextDesignOptionToolPanel>,  $EventCall_LayerListSettings_LAYER_LIST.MainThread<TextDesignOptionToolPanel>  {

    /**
     * Deferred call to the panel's saveHistoryOnTouchEnd. It is armed with a timeout of 30 both
     * from add and from the LAYER_TOUCH_END handler.
     */
    private TimeOutObject<TextDesignOptionToolPanel> saveHistoryOnTouchEnd;
    /**
     * Deferred call to changeQuickOptionVisibility. It is only armed from main-thread code: the
     * posted runnable in add and the TOOL_STACK_CHANGED handler.
     */
    private TimeOutObject<TextDesignOptionToolPanel> changeQuickOptionVisibility;

    private static final String[] eventNames = new String[]{
            "TextDesignLayerSettings.CONFIG",
            "EditorShowState.LAYER_TOUCH_END" };
    /**
     * Each entry pairs with a MainThread interface this class implements, and each entry in
     * eventNames pairs with a Synchrony one.
     */
    private static final String[] mainThreadEventNames = new String[]{
            "HistoryState.UNDO",
            "HistoryState.REDO",
            "HistoryState.HISTORY_CREATED",
            "EditorShowState.LAYER_DOUBLE_TAPPED",
            "LayerListSettings.SELECTED_LAYER",
            "UiStateMenu.TOOL_STACK_CHANGED",
            "LayerListSettings.LAYER_LIST" };

    /**
     * Each callback is bound once here, so a later setTimeOut only supplies the panel that the
     * callback receives.
     */
    public $TextDesignOptionToolPanel_EventAccessor() {
        saveHistoryOnTouchEnd = new TimeOutObject<>();
        saveHistoryOnTouchEnd.setCallback(new TimeOutObject.Callback<TextDesignOptionToolPanel>() {
            @Override
            public void onTimeOut(TextDesignOptionToolPanel eventObj) {
                // UiStateMenu is fetched when the timer fires, not when it was armed, so the panel
                // gets the menu state of that moment.
                eventObj.saveHistoryOnTouchEnd($TextDesignOptionToolPanel_EventAccessor.this.getStateModel(UiStateMenu.class));
            }
        });
        changeQuickOptionVisibility = new TimeOutObject<>();
        changeQuickOptionVisibility.setCallback(new TimeOutObject.Callback<TextDesignOptionToolPanel>() {
            @Override
            public void onTimeOut(TextDesignOptionToolPanel eventObj) {
                eventObj.changeQuickOptionVisibility($TextDesignOptionToolPanel_EventAccessor.this.getStateModel(UiStateMenu.class));
            }
        });
    }

    @Override
    public synchronized void add(final Object obj) {
        final TextDesignOptionToolPanel object = ((TextDesignOptionToolPanel) obj);
        super.add(object);

        // Synchronous replays run right away on the caller's thread, before any of the main-thread
        // replays posted below.
        if (initStates.contains("EditorShowState.LAYER_TOUCH_END"))
            saveHistoryOnTouchEnd.setTimeOut(30, object);
        if (initStates.contains("TextDesignLayerSettings.CONFIG"))
            object.setSelection();
/* -------------------------------- == MAIN THREAD CALLS == -------------------------------- */
        if (initStates.contains("HistoryState.UNDO") || initStates.contains("HistoryState.REDO") || initStates.contains("HistoryState.HISTORY_CREATED")) ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
            // Any of the three history names leads to a single onHistoryChanged call, even if
            // undo, redo and creation have all been recorded.
            @Override
            public void run() {
                object.onHistoryChanged(getStateModel(HistoryState.class));
            }
        });

        // LAYER_DOUBLE_TAPPED is not replayed, so onDoubleTapped only runs for taps after the
        // panel is added.
        if (initStates.contains("LayerListSettings.LAYER_LIST")
                || initStates.contains("LayerListSettings.SELECTED_LAYER"))
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    object.onLayerOrderChange();
                }
            });

        if (initStates.contains("UiStateMenu.TOOL_STACK_CHANGED"))
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    changeQuickOptionVisibility.setTimeOut(30, object);
                }
            });

    }

    /**
     * Returns the shared static array itself, so changing an entry changes it for every instance.
     */
    public String[] getSyncronEventNames() {
        return eventNames;
    }

    public String[] getMainThreadEventNames() {
        return mainThreadEventNames;
    }

    /**
     * UNDO, REDO and HISTORY_CREATED all pass the current HistoryState to onHistoryChanged, so the
     * panel cannot tell which one fired.
     */
    @Override public void $callEvent_HistoryState_UNDO_MAIN_TREAD(TextDesignOptionToolPanel obj) {
        obj.onHistoryChanged(getStateModel(HistoryState.class));
    }

    @Override public void $callEvent_HistoryState_REDO_MAIN_TREAD(TextDesignOptionToolPanel obj) {
        obj.onHistoryChanged(getStateModel(HistoryState.class));
    }

    @Override public void $callEvent_HistoryState_HISTORY_CREATED_MAIN_TREAD(TextDesignOptionToolPanel obj) {
        obj.onHistoryChanged(getStateModel(HistoryState.class));
    }

    @Override public void $callEvent_TextDesignLayerSettings_CONFIG(TextDesignOptionToolPanel obj) {
        obj.setSelection();
    }

    @Override public void $callEvent_EditorShowState_LAYER_DOUBLE_TAPPED_MAIN_TREAD(TextDesignOptionToolPanel obj) {
        obj.onDoubleTapped();
    }

    @Override public void $callEvent_LayerListSettings_SELECTED_LAYER_MAIN_TREAD(TextDesignOptionToolPanel obj) {
        obj.onLayerOrderChange();
    }

    /**
     * Only arms the timer; saveHistoryOnTouchEnd runs later through the callback set in the
     * constructor.
     */
    @Override public void $callEvent_EditorShowState_LAYER_TOUCH_END(TextDesignOptionToolPanel obj) {
        saveHistoryOnTouchEnd.setTimeOut(30, obj);
    }

    @Override public void $callEvent_UiStateMenu_TOOL_STACK_CHANGED_MAIN_TREAD(TextDesignOptionToolPanel obj) {
        changeQuickOptionVisibility.setTimeOut(30, obj);
    }

    /**
     * LAYER_LIST and SELECTED_LAYER take the same path in the panel.
     */
    @Override public void $callEvent_LayerListSettings_LAYER_LIST_MAIN_TREAD(TextDesignOptionToolPanel obj) {
        obj.onLayerOrderChange();
    }

}
