/*
 * Keeps a BrushToolPanel in step with editor state events by mapping each event name to a panel
 * method, split into names handled synchronously and names handled on the main thread. When a
 * panel is added, events already present in the inherited initStates set are replayed once, so the
 * panel starts from the current state. The touch-end event does not call the panel directly. It
 * arms a TimeOutObject whose callback, registered in the constructor, calls saveHistoryOnTouchEnd
 * with the UiStateMenu model. State models are fetched through getStateModel at the moment each
 * call actually runs.
 */
package ly.img.android.pesdk.ui.panels;

@Deprecated
public class $BrushToolPanel_EventAccessor extends ly.img.android.pesdk.backend.model.state.manager.$EventSet implements ly.img.android.events.$EventCall_HistoryState_UNDO.MainThread<BrushToolPanel>, ly.img.android.events.$EventCall_HistoryState_REDO.MainThread<BrushToolPanel>, ly.img.android.events.$EventCall_BrushSettings_COLOR.MainThread<BrushToolPanel>, ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED.MainThread<BrushToolPanel>, ly.img.android.events.$EventCall_LayerListSettings_SELECTED_LAYER.MainThread<BrushToolPanel>, ly.img.android.events.$EventCall_EditorShowState_LAYER_TOUCH_END.Synchrony<BrushToolPanel>, ly.img.android.events.$EventCall_LayerListSettings_LAYER_LIST.MainThread<BrushToolPanel>{

    /**
     * The name here pairs with a Synchrony handler, whose method has no _MAIN_TREAD suffix and
     * runs on whichever thread delivers the event.
     */
    private static final String[] eventNames = new String[] {
          "EditorShowState.LAYER_TOUCH_END",  };
    /**
     * Each name here pairs with a _MAIN_TREAD handler below, so a new event needs an entry here,
     * in the implements clause and as a handler.
     */
    private static final String[] mainThreadEventNames = new String[] {
          "HistoryState.UNDO",
          "HistoryState.REDO",
          "BrushSettings.COLOR",
          "HistoryState.HISTORY_CREATED",
          "LayerListSettings.SELECTED_LAYER",
          "LayerListSettings.LAYER_LIST",  };

    /**
     * Shared by add and the touch-end handler, so both paths end in the same callback.
     */
    private ly.img.android.pesdk.utils.TimeOutObject<BrushToolPanel> saveHistoryOnTouchEnd;

    public $BrushToolPanel_EventAccessor() {
        super();
        // The object is built in a local and gets its callback before being stored, so the field
        // never holds a TimeOutObject without a callback.
        ly.img.android.pesdk.utils.TimeOutObject<BrushToolPanel> saveHistoryOnTouchEnd = new ly.img.android.pesdk.utils.TimeOutObject<>();
        saveHistoryOnTouchEnd.setCallback(new ly.img.android.pesdk.utils.TimeOutObject.Callback<BrushToolPanel>() {
            @Override
            public void onTimeOut(BrushToolPanel callbackObject) {
                // UiStateMenu is looked up when the callback fires, not when the timeout was set.
                callbackObject.saveHistoryOnTouchEnd(getStateModel(ly.img.android.pesdk.ui.model.state.UiStateMenu.class));
            }
        });
        this.saveHistoryOnTouchEnd = saveHistoryOnTouchEnd;
    }

    @Override
    public synchronized void add(Object object) {
        // Any object that is not a BrushToolPanel throws ClassCastException here; super.add
        // registers the panel before any replay below.
        final BrushToolPanel $instance = (BrushToolPanel) object;
        super.add($instance);
        // Either layer-list name, or both, produces a single onLayerOrderChange call, posted to
        // the main thread like the matching handlers.
        if (initStates.contains("LayerListSettings.LAYER_LIST")|| initStates.contains("LayerListSettings.SELECTED_LAYER")) {
            ly.img.android.pesdk.utils.ThreadUtils.runOnMainThread(new ly.img.android.pesdk.utils.ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    $instance.onLayerOrderChange();
                }
            });
        }
        // Any of the three history names produces one onHistoryButtonStateChanged call;
        // HistoryState is read when the runnable runs, not when it is posted.
        if (initStates.contains("HistoryState.UNDO")|| initStates.contains("HistoryState.REDO")|| initStates.contains("HistoryState.HISTORY_CREATED")) {
            ly.img.android.pesdk.utils.ThreadUtils.runOnMainThread(new ly.img.android.pesdk.utils.ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    $instance.onHistoryButtonStateChanged(getStateModel(ly.img.android.pesdk.backend.model.state.HistoryState.class));
                }
            });
        }
        // This event is synchronous, so the timeout is armed directly on the calling thread
        // instead of being posted.
        if (initStates.contains("EditorShowState.LAYER_TOUCH_END")) {
            saveHistoryOnTouchEnd.setTimeOut(30, $instance);
        }
        // Color replay is posted last, so it is queued after the layer and history updates above.
        if (initStates.contains("BrushSettings.COLOR")) {
            ly.img.android.pesdk.utils.ThreadUtils.runOnMainThread(new ly.img.android.pesdk.utils.ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    $instance.updateColorItem();
                }
            });
        }
    }

    @Override
    public String[] getSyncronEventNames() {
        // Returns the static array itself, so every accessor instance shares the same array.
        return eventNames;
    }

    @Override
    public String[] getMainThreadEventNames() {
        return mainThreadEventNames;
    }

    @Override
    public void $callEvent_HistoryState_UNDO_MAIN_TREAD(BrushToolPanel $instance) {
        // UNDO, REDO and HISTORY_CREATED all call the same method, which reads the current
        // HistoryState.
        $instance.onHistoryButtonStateChanged(getStateModel(ly.img.android.pesdk.backend.model.state.HistoryState.class));
    }

    @Override
    public void $callEvent_HistoryState_REDO_MAIN_TREAD(BrushToolPanel $instance) {
        $instance.onHistoryButtonStateChanged(getStateModel(ly.img.android.pesdk.backend.model.state.HistoryState.class));
    }

    @Override
    public void $callEvent_BrushSettings_COLOR_MAIN_TREAD(BrushToolPanel $instance) {
        $instance.updateColorItem();
    }

    @Override
    public void $callEvent_HistoryState_HISTORY_CREATED_MAIN_TREAD(BrushToolPanel $instance) {
        $instance.onHistoryButtonStateChanged(getStateModel(ly.img.android.pesdk.backend.model.state.HistoryState.class));
    }

    @Override
    public void $callEvent_LayerListSettings_SELECTED_LAYER_MAIN_TREAD(BrushToolPanel $instance) {
        $instance.onLayerOrderChange();
    }

    @Override
    public void $callEvent_EditorShowState_LAYER_TOUCH_END(BrushToolPanel $instance) {
        // Does not save history itself; it hands this panel to the TimeOutObject with 30, and the
        // constructor's callback then calls saveHistoryOnTouchEnd.
        saveHistoryOnTouchEnd.setTimeOut(30, $instance);
    }

    @Override
    public void $callEvent_LayerListSettings_LAYER_LIST_MAIN_TREAD(BrushToolPanel $instance) {
        $instance.onLayerOrderChange();
    }
}
