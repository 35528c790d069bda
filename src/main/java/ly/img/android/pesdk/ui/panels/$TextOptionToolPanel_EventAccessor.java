/*
 * Dispatches editor state events to a TextOptionToolPanel, mirroring the text design accessor
 * except that TextLayerSettings.CONFIG calls updateUi. Synchronous and main-thread names are kept
 * apart so the event system knows where to run each handler. Touch-end and tool-stack changes are
 * deferred through TimeOutObject timers whose callbacks read UiStateMenu when they fire. The add
 * method replays the handlers for states already recorded in initStates.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.events.$EventCall_EditorShowState_LAYER_DOUBLE_TAPPED;
import ly.img.android.events.$EventCall_EditorShowState_LAYER_TOUCH_END;
import ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED;
import ly.img.android.events.$EventCall_HistoryState_REDO;
import ly.img.android.events.$EventCall_HistoryState_UNDO;
import ly.img.android.events.$EventCall_LayerListSettings_LAYER_LIST;
import ly.img.android.events.$EventCall_LayerListSettings_SELECTED_LAYER;
import ly.img.android.events.$EventCall_TextLayerSettings_CONFIG;
import ly.img.android.events.$EventCall_UiStateMenu_TOOL_STACK_CHANGED;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.$EventSet;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.TimeOutObject;

@Deprecated
public class $TextOptionToolPanel_EventAccessor extends $EventSet implements  $EventCall_TextLayerSettings_CONFIG.Synchrony<TextOptionToolPanel>,  $EventCall_HistoryState_UNDO.MainThread<TextOptionToolPanel>,  $EventCall_HistoryState_REDO.MainThread<TextOptionToolPanel>,  $EventCall_HistoryState_HISTORY_CREATED.MainThread<TextOptionToolPanel>,  $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED.MainThread<TextOptionToolPanel>,  $EventCall_LayerListSettings_SELECTED_LAYER.MainThread<TextOptionToolPanel>,  $EventCall_EditorShowState_LAYER_TOUCH_END.Synchrony<TextOptionToolPanel>,  $EventCall_UiStateMenu_TOOL_STACK_CHANGED.MainThread<TextOptionToolPanel>,  $EventCall_LayerListSettings_LAYER_LIST.MainThread<TextOptionToolPanel>  {

    /**
     * Timer behind saveHistoryOnTouchEnd. The callback is fixed in the constructor, and each
     * setTimeOut passes in the panel to call.
     */
    private TimeOutObject<TextOptionToolPanel> saveHistoryOnTouchEnd;
    /**
     * Timer behind changeQuickOptionVisibility. Both places that arm it run on the main thread.
     */
    private TimeOutObject<TextOptionToolPanel> changeQuickOptionVisibility;

    /**
     * Listed here, these two handlers run without a main-thread hop, on whichever thread fires the
     * event.
     */
    private static final String[] eventNames = new String[]{
            "TextLayerSettings.CONFIG",
            "EditorShowState.LAYER_TOUCH_END" };
    private static final String[] mainThreadEventNames = new String[]{
            "HistoryState.UNDO",
            "HistoryState.REDO",
            "HistoryState.HISTORY_CREATED",
            "EditorShowState.LAYER_DOUBLE_TAPPED",
            "LayerListSettings.SELECTED_LAYER",
            "UiStateMenu.TOOL_STACK_CHANGED",
            "LayerListSettings.LAYER_LIST" };

    /**
     * The anonymous callbacks reach getStateModel through the accessor instance, so they need the
     * state model available at fire time.
     */
    public $TextOptionToolPanel_EventAccessor() {
        saveHistoryOnTouchEnd = new TimeOutObject<>();
        saveHistoryOnTouchEnd.setCallback(new TimeOutObject.Callback<TextOptionToolPanel>() {
            @Override
            public void onTimeOut(TextOptionToolPanel eventObj) {
                eventObj.saveHistoryOnTouchEnd($TextOptionToolPanel_EventAccessor.this.getStateModel(UiStateMenu.class));
            }
        });
        changeQuickOptionVisibility = new TimeOutObject<>();
        changeQuickOptionVisibility.setCallback(new TimeOutObject.Callback<TextOptionToolPanel>() {
            @Override
            public void onTimeOut(TextOptionToolPanel eventObj) {
                eventObj.changeQuickOptionVisibility($TextOptionToolPanel_EventAccessor.this.getStateModel(UiStateMenu.class));
            }
        });
    }

    @Override
    public synchronized void add(final Object obj) {
        final TextOptionToolPanel object = ((TextOptionToolPanel) obj);
        // Registration with the base set happens before the replay, so the panel is in the set
        // when its handlers run.
        super.add(object);

        if (initStates.contains("EditorShowState.LAYER_TOUCH_END"))
            saveHistoryOnTouchEnd.setTimeOut(30, object);
        // A recorded CONFIG is replayed as updateUi, the same call its live handler makes.
        if (initStates.contains("TextLayerSettings.CONFIG"))
            object.updateUi();
/* -------------------------------- == MAIN THREAD CALLS == -------------------------------- */
        if (initStates.contains("HistoryState.UNDO") || initStates.contains("HistoryState.REDO") || initStates.contains("HistoryState.HISTORY_CREATED")) ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                object.onHistoryChanged(getStateModel(HistoryState.class));
            }
        });

        // Only the two layer list names are replayed here; a recorded double tap does not reach
        // onDoubleTapped.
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
                    // Arming happens inside the posted runnable, so the timer is only touched from
                    // the main thread.
                    changeQuickOptionVisibility.setTimeOut(30, object);
                }
            });

    }

    public String[] getSyncronEventNames() {
        return eventNames;
    }

    public String[] getMainThreadEventNames() {
        return mainThreadEventNames;
    }

    /**
     * Runs on the firing thread, unlike the history handlers below, which are main-thread calls.
     */
    @Override public void $callEvent_TextLayerSettings_CONFIG(TextOptionToolPanel obj) {
        obj.updateUi();
    }

    @Override public void $callEvent_HistoryState_UNDO_MAIN_TREAD(TextOptionToolPanel obj) {
        obj.onHistoryChanged(getStateModel(HistoryState.class));
    }

    @Override public void $callEvent_HistoryState_REDO_MAIN_TREAD(TextOptionToolPanel obj) {
        obj.onHistoryChanged(getStateModel(HistoryState.class));
    }

    /**
     * HISTORY_CREATED is handled the same as UNDO and REDO.
     */
    @Override public void $callEvent_HistoryState_HISTORY_CREATED_MAIN_TREAD(TextOptionToolPanel obj) {
        obj.onHistoryChanged(getStateModel(HistoryState.class));
    }

    @Override public void $callEvent_EditorShowState_LAYER_DOUBLE_TAPPED_MAIN_TREAD(TextOptionToolPanel obj) {
        obj.onDoubleTapped();
    }

    @Override public void $callEvent_LayerListSettings_SELECTED_LAYER_MAIN_TREAD(TextOptionToolPanel obj) {
        obj.onLayerOrderChange();
    }

    /**
     * Defers the history save instead of saving right away; the callback supplies UiStateMenu
     * later.
     */
    @Override public void $callEvent_EditorShowState_LAYER_TOUCH_END(TextOptionToolPanel obj) {
        saveHistoryOnTouchEnd.setTimeOut(30, obj);
    }

    /**
     * Re-arms the visibility timer with the same timeout of 30 used in add.
     */
    @Override public void $callEvent_UiStateMenu_TOOL_STACK_CHANGED_MAIN_TREAD(TextOptionToolPanel obj) {
        changeQuickOptionVisibility.setTimeOut(30, obj);
    }

    /**
     * A layer list change and a selection change both call onLayerOrderChange.
     */
    @Override public void $callEvent_LayerListSettings_LAYER_LIST_MAIN_TREAD(TextOptionToolPanel obj) {
        obj.onLayerOrderChange();
    }

}
