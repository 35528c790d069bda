/*
 * Connects a StickerOptionToolPanel to editor events. Layer reselection, sticker config, touch end
 * and both color events arrive synchronously. Tool-stack, layer-list and history events arrive on
 * the main thread. When a panel is added, the inherited initStates set decides which reactions are
 * replayed right away. Two TimeOutObjects sit between some events and the panel. One calls
 * changeQuickOptionVisibility after tool-stack changes, and the other calls saveHistoryOnTouchEnd
 * after touch end or layer reselection. Both receive the UiStateMenu model read at fire time.
 */
package ly.img.android.pesdk.ui.panels;

@Deprecated
public class $StickerOptionToolPanel_EventAccessor extends ly.img.android.pesdk.backend.model.state.manager.$EventSet implements ly.img.android.events.$EventCall_LayerListSettings_RESELECTED_LAYER.Synchrony<StickerOptionToolPanel>, ly.img.android.events.$EventCall_ImageStickerLayerSettings_CONFIG.Synchrony<StickerOptionToolPanel>, ly.img.android.events.$EventCall_EditorShowState_LAYER_TOUCH_END.Synchrony<StickerOptionToolPanel>, ly.img.android.events.$EventCall_UiStateMenu_TOOL_STACK_CHANGED.MainThread<StickerOptionToolPanel>, ly.img.android.events.$EventCall_LayerListSettings_LAYER_LIST.MainThread<StickerOptionToolPanel>, ly.img.android.events.$EventCall_HistoryState_UNDO.MainThread<StickerOptionToolPanel>, ly.img.android.events.$EventCall_HistoryState_REDO.MainThread<StickerOptionToolPanel>, ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED.MainThread<StickerOptionToolPanel>, ly.img.android.events.$EventCall_LayerListSettings_SELECTED_LAYER.MainThread<StickerOptionToolPanel>, ly.img.android.events.$EventCall_ImageStickerLayerSettings_SOLID_COLOR.Synchrony<StickerOptionToolPanel>, ly.img.android.events.$EventCall_ImageStickerLayerSettings_COLORIZE_COLOR.Synchrony<StickerOptionToolPanel>{

    /**
     * These five names pair with handlers that have no _MAIN_TREAD suffix and run on the
     * delivering thread.
     */
    private static final String[] eventNames = new String[] {
          "LayerListSettings.RESELECTED_LAYER",
          "ImageStickerLayerSettings.CONFIG",
          "EditorShowState.LAYER_TOUCH_END",
          "ImageStickerLayerSettings.SOLID_COLOR",
          "ImageStickerLayerSettings.COLORIZE_COLOR",  };
    /**
     * These six names pair with the _MAIN_TREAD handlers.
     */
    private static final String[] mainThreadEventNames = new String[] {
          "UiStateMenu.TOOL_STACK_CHANGED",
          "LayerListSettings.LAYER_LIST",
          "HistoryState.UNDO",
          "HistoryState.REDO",
          "HistoryState.HISTORY_CREATED",
          "LayerListSettings.SELECTED_LAYER",  };

    /**
     * Armed by the tool-stack replay in add and by its event handler.
     */
    private ly.img.android.pesdk.utils.TimeOutObject<StickerOptionToolPanel> changeQuickOptionVisibility;
    /**
     * Armed by both LAYER_TOUCH_END and RESELECTED_LAYER, so either event leads to the same
     * history save.
     */
    private ly.img.android.pesdk.utils.TimeOutObject<StickerOptionToolPanel> saveHistoryOnTouchEnd;

    public $StickerOptionToolPanel_EventAccessor() {
        super();
        // Each TimeOutObject gets its callback before it is stored in its field.
        ly.img.android.pesdk.utils.TimeOutObject<StickerOptionToolPanel> changeQuickOptionVisibility = new ly.img.android.pesdk.utils.TimeOutObject<>();
        changeQuickOptionVisibility.setCallback(new ly.img.android.pesdk.utils.TimeOutObject.Callback<StickerOptionToolPanel>() {
            @Override
            public void onTimeOut(StickerOptionToolPanel callbackObject) {
                // UiStateMenu is fetched when this timeout fires.
                callbackObject.changeQuickOptionVisibility(getStateModel(ly.img.android.pesdk.ui.model.state.UiStateMenu.class));
            }
        });
        this.changeQuickOptionVisibility = changeQuickOptionVisibility;
        ly.img.android.pesdk.utils.TimeOutObject<StickerOptionToolPanel> saveHistoryOnTouchEnd = new ly.img.android.pesdk.utils.TimeOutObject<>();
        saveHistoryOnTouchEnd.setCallback(new ly.img.android.pesdk.utils.TimeOutObject.Callback<StickerOptionToolPanel>() {
            @Override
            public void onTimeOut(StickerOptionToolPanel callbackObject) {
                // Also reads UiStateMenu at fire time, but passes it to saveHistoryOnTouchEnd.
                callbackObject.saveHistoryOnTouchEnd(getStateModel(ly.img.android.pesdk.ui.model.state.UiStateMenu.class));
            }
        });
        this.saveHistoryOnTouchEnd = saveHistoryOnTouchEnd;
    }

    @Override
    public synchronized void add(Object object) {
        // A wrong type throws ClassCastException; the panel is registered before any replay.
        final StickerOptionToolPanel $instance = (StickerOptionToolPanel) object;
        super.add($instance);
        // Any of the three history names gives one onHistoryChanged call.
        if (initStates.contains("HistoryState.UNDO")|| initStates.contains("HistoryState.REDO")|| initStates.contains("HistoryState.HISTORY_CREATED")) {
            ly.img.android.pesdk.utils.ThreadUtils.runOnMainThread(new ly.img.android.pesdk.utils.ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    $instance.onHistoryChanged(getStateModel(ly.img.android.pesdk.backend.model.state.HistoryState.class));
                }
            });
        }
        // Either layer-list name yields a single onLayerOrderChange call.
        if (initStates.contains("LayerListSettings.LAYER_LIST")|| initStates.contains("LayerListSettings.SELECTED_LAYER")) {
            ly.img.android.pesdk.utils.ThreadUtils.runOnMainThread(new ly.img.android.pesdk.utils.ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    $instance.onLayerOrderChange();
                }
            });
        }
        // Arming is posted to the main thread, because add may run on another thread.
        if (initStates.contains("UiStateMenu.TOOL_STACK_CHANGED")) {
            ly.img.android.pesdk.utils.ThreadUtils.runOnMainThread(new ly.img.android.pesdk.utils.ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    changeQuickOptionVisibility.setTimeOut(30, $instance);
                }
            });
        }
        // Only UNDO and REDO refresh the seek bar, mirroring the handlers below. For example, if
        // initStates holds only HISTORY_CREATED, onHistoryChanged runs but updateSeekBarView does
        // not. This runnable is posted after the history one, so it runs second.
        if (initStates.contains("HistoryState.REDO")|| initStates.contains("HistoryState.UNDO")) {
            ly.img.android.pesdk.utils.ThreadUtils.runOnMainThread(new ly.img.android.pesdk.utils.ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    $instance.updateSeekBarView();
                }
            });
        }
        // The config and color reactions run directly on the caller's thread, because their events
        // are synchronous.
        if (initStates.contains("ImageStickerLayerSettings.CONFIG")) {
            $instance.onConfigChange();
        }
        // Either color name, or both, yields one updateColor call.
        if (initStates.contains("ImageStickerLayerSettings.COLORIZE_COLOR") ||
            initStates.contains("ImageStickerLayerSettings.SOLID_COLOR")) {
            $instance.updateColor();
        }
        // Touch end and layer reselection arm the same timeout, with 30, directly on the calling
        // thread.
        if (initStates.contains("EditorShowState.LAYER_TOUCH_END") ||
            initStates.contains("LayerListSettings.RESELECTED_LAYER")) {
            saveHistoryOnTouchEnd.setTimeOut(30, $instance);
        }
    }

    @Override
    public String[] getSyncronEventNames() {
        // Returns the shared static array, not a copy.
        return eventNames;
    }

    @Override
    public String[] getMainThreadEventNames() {
        return mainThreadEventNames;
    }

    @Override
    public void $callEvent_LayerListSettings_RESELECTED_LAYER(StickerOptionToolPanel $instance) {
        // Reselecting a layer is treated like a touch end and arms the history-save timeout.
        saveHistoryOnTouchEnd.setTimeOut(30, $instance);
    }

    @Override
    public void $callEvent_ImageStickerLayerSettings_CONFIG(StickerOptionToolPanel $instance) {
        // A sticker config change goes straight to the panel on the delivering thread.
        $instance.onConfigChange();
    }

    @Override
    public void $callEvent_EditorShowState_LAYER_TOUCH_END(StickerOptionToolPanel $instance) {
        // Does not save directly; the constructor's callback calls saveHistoryOnTouchEnd once the
        // TimeOutObject fires.
        saveHistoryOnTouchEnd.setTimeOut(30, $instance);
    }

    @Override
    public void $callEvent_UiStateMenu_TOOL_STACK_CHANGED_MAIN_TREAD(StickerOptionToolPanel $instance) {
        // Already on the main thread through the MainThread interface, so the timeout is armed
        // without posting.
        changeQuickOptionVisibility.setTimeOut(30, $instance);
    }

    @Override
    public void $callEvent_LayerListSettings_LAYER_LIST_MAIN_TREAD(StickerOptionToolPanel $instance) {
        $instance.onLayerOrderChange();
    }

    @Override
    public void $callEvent_HistoryState_UNDO_MAIN_TREAD(StickerOptionToolPanel $instance) {
        // Undo and redo update history state and then the seek bar, in that order.
        $instance.onHistoryChanged(getStateModel(ly.img.android.pesdk.backend.model.state.HistoryState.class));
        $instance.updateSeekBarView();
    }

    @Override
    public void $callEvent_HistoryState_REDO_MAIN_TREAD(StickerOptionToolPanel $instance) {
        $instance.onHistoryChanged(getStateModel(ly.img.android.pesdk.backend.model.state.HistoryState.class));
        $instance.updateSeekBarView();
    }

    @Override
    public void $callEvent_HistoryState_HISTORY_CREATED_MAIN_TREAD(StickerOptionToolPanel $instance) {
        // A newly created history updates history state only, without refreshing the seek bar.
        $instance.onHistoryChanged(getStateModel(ly.img.android.pesdk.backend.model.state.HistoryState.class));
    }

    @Override
    public void $callEvent_LayerListSettings_SELECTED_LAYER_MAIN_TREAD(StickerOptionToolPanel $instance) {
        $instance.onLayerOrderChange();
    }

    /**
     * Solid and colorize color changes share updateColor, so the panel re-reads both however it
     * was triggered.
     */
    @Override
    public void $callEvent_ImageStickerLayerSettings_SOLID_COLOR(StickerOptionToolPanel $instance) {
        $instance.updateColor();
    }

    @Override
    public void $callEvent_ImageStickerLayerSettings_COLORIZE_COLOR(StickerOptionToolPanel $instance) {
        $instance.updateColor();
    }
}
