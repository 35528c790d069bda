// Stands in for the editor SDK's generated event accessor of EditorActivity (ly.img.android, outside code): the menu's
// accept, cancel, close and save clicks, the return to the main menu, a broken source, the loaded source and an export
// taken over by the render service reach the activity's handlers on the main thread.
package ly.img.android.pesdk.ui.activity;

import ly.img.android.events.$EventCall_LoadState_IS_READY;
import ly.img.android.events.$EventCall_LoadState_SOURCE_IS_BROKEN;
import ly.img.android.events.$EventCall_ProgressState_EXPORT_START_IN_BACKGROUND;
import ly.img.android.events.$EventCall_UiStateMenu_ACCEPT_CLICKED;
import ly.img.android.events.$EventCall_UiStateMenu_CANCEL_CLICKED;
import ly.img.android.events.$EventCall_UiStateMenu_CLOSE_CLICKED;
import ly.img.android.events.$EventCall_UiStateMenu_ENTER_MAIN_MENU;
import ly.img.android.events.$EventCall_UiStateMenu_SAVE_CLICKED;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.manager.$EventSet;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Routes each of its main-thread events by name to one EditorActivity handler and lists no
 * synchronous events. Entering the main menu also passes the LayerListSettings state model to the
 * handler. The handlers for the two load states can also run from add, posted through ThreadUtils
 * to the main thread, when initStates holds those states.
 */
public class $EditorActivity_EventAccessor extends $EventSet
  implements $EventCall_UiStateMenu_ACCEPT_CLICKED.MainThread<EditorActivity>, $EventCall_UiStateMenu_CANCEL_CLICKED.MainThread<EditorActivity>, $EventCall_UiStateMenu_CLOSE_CLICKED.MainThread<EditorActivity>, $EventCall_UiStateMenu_SAVE_CLICKED.MainThread<EditorActivity>, $EventCall_UiStateMenu_ENTER_MAIN_MENU.MainThread<EditorActivity>, $EventCall_LoadState_SOURCE_IS_BROKEN.MainThread<EditorActivity>, $EventCall_LoadState_IS_READY.MainThread<EditorActivity>, $EventCall_ProgressState_EXPORT_START_IN_BACKGROUND.MainThread<EditorActivity>
{

    @Override
    public synchronized void add(Object obj) {
        final EditorActivity object = (EditorActivity) obj;
        super.add(object);
        // Only the source's states are replayed for an activity added later; clicks are not.
        if (initStates.contains("LoadState.IS_READY")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    object.openForceTool();
                }
            });
        }
        if (initStates.contains("LoadState.SOURCE_IS_BROKEN")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    object.showLoadingErrorDialogIfNecessary();
                }
            });
        }
    }

    private static final String[] eventNames = new String[]{
    };

    @Override
    public String[] getSyncronEventNames() {
        return eventNames;
    }

    private static final String[] mainThreadEventNames = new String[]{
            "UiStateMenu.ACCEPT_CLICKED", "UiStateMenu.CANCEL_CLICKED", "UiStateMenu.CLOSE_CLICKED", "UiStateMenu.SAVE_CLICKED",
            "UiStateMenu.ENTER_MAIN_MENU", "LoadState.SOURCE_IS_BROKEN", "LoadState.IS_READY", "ProgressState.EXPORT_START_IN_BACKGROUND"
    };

    @Override
    public String[] getMainThreadEventNames() {
        return mainThreadEventNames;
    }

    @Override
    public void $callEvent_UiStateMenu_ACCEPT_CLICKED_MAIN_TREAD(EditorActivity _eventInvoker) {
        _eventInvoker.onAcceptClicked();
    }

    @Override
    public void $callEvent_UiStateMenu_CANCEL_CLICKED_MAIN_TREAD(EditorActivity _eventInvoker) {
        _eventInvoker.onCancelClicked();
    }

    @Override
    public void $callEvent_UiStateMenu_CLOSE_CLICKED_MAIN_TREAD(EditorActivity _eventInvoker) {
        _eventInvoker.onCloseClicked();
    }

    @Override
    public void $callEvent_UiStateMenu_SAVE_CLICKED_MAIN_TREAD(EditorActivity _eventInvoker) {
        _eventInvoker.onSaveClicked();
    }

    @Override
    public void $callEvent_UiStateMenu_ENTER_MAIN_MENU_MAIN_TREAD(EditorActivity _eventInvoker) {
        _eventInvoker.onEnterMainMenu(getStateModel(LayerListSettings.class));
    }

    @Override
    public void $callEvent_LoadState_SOURCE_IS_BROKEN_MAIN_TREAD(EditorActivity _eventInvoker) {
        _eventInvoker.showLoadingErrorDialogIfNecessary();
    }

    @Override
    public void $callEvent_LoadState_IS_READY_MAIN_TREAD(EditorActivity _eventInvoker) {
        _eventInvoker.openForceTool();
    }

    @Override
    public void $callEvent_ProgressState_EXPORT_START_IN_BACKGROUND_MAIN_TREAD(EditorActivity _eventInvoker) {
        _eventInvoker.onExportRenderingStarts();
    }
}
