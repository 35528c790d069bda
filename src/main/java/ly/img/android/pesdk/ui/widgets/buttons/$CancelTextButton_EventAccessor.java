/*
 * Delivers tool-menu events to a CancelTextButton on the main thread. The enter, leave and
 * leave-and-revert events all arm one TimeOutObject, and its callback calls onToolChanged on the
 * button passed to setTimeOut. When a button is added and initStates already names any of these
 * events, add arms the same timer for it on the main thread. The names checked in add must match
 * those listed in mainThreadEventNames.
 */
package ly.img.android.pesdk.ui.widgets.buttons;

import ly.img.android.events.$EventCall_UiStateMenu_ENTER_TOOL;
import ly.img.android.events.$EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL;
import ly.img.android.events.$EventCall_UiStateMenu_LEAVE_TOOL;
import ly.img.android.pesdk.backend.model.state.manager.$EventSet;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.TimeOutObject;

@Deprecated
public class $CancelTextButton_EventAccessor extends $EventSet
  implements $EventCall_UiStateMenu_ENTER_TOOL.MainThread<CancelTextButton>, $EventCall_UiStateMenu_LEAVE_TOOL.MainThread<CancelTextButton>, $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL.MainThread<CancelTextButton>
{

    /**
     * Init event accessor
     */
    public $CancelTextButton_EventAccessor()
    {
        // One timer per accessor is shared by all added buttons; the owner handed to setTimeOut
        // selects which button's onToolChanged runs.
        TimeOutObject<CancelTextButton> onToolChanged = new TimeOutObject<CancelTextButton>();
        onToolChanged.setCallback(new TimeOutObject.Callback<CancelTextButton>() {
            @Override
            public void onTimeOut(CancelTextButton callOwner) {
                callOwner.onToolChanged();
            }
        });
        this.onToolChanged = onToolChanged;
    }

    private TimeOutObject<CancelTextButton> onToolChanged;

    @Override
    public synchronized void add(Object obj) {
        // The cast precedes super.add, so another type throws ClassCastException and is not
        // registered.
        final CancelTextButton object = (CancelTextButton) obj;
        super.add(object);
        // One matching name is enough to arm the timer once for the new button.
        if (initStates.contains("UiStateMenu.ENTER_TOOL") || initStates.contains("UiStateMenu.LEAVE_TOOL") || initStates.contains("UiStateMenu.LEAVE_AND_REVERT_TOOL")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    onToolChanged.setTimeOut(30, object);
                }
            });
        }
    }

    private static final String[] eventNames = new String[]{
    };

    @Override
    public String[] getSyncronEventNames() {
        // Empty, so every listed event here goes through the main-thread handlers.
        return eventNames;
    }

    private static final String[] mainThreadEventNames = new String[]{
            "UiStateMenu.ENTER_TOOL", "UiStateMenu.LEAVE_TOOL", "UiStateMenu.LEAVE_AND_REVERT_TOOL"
    };

    @Override
    public String[] getMainThreadEventNames() {
        return mainThreadEventNames;
    }

    @Override
    public void $callEvent_UiStateMenu_ENTER_TOOL_MAIN_TREAD(CancelTextButton _eventInvoker) {
        onToolChanged.setTimeOut(30, _eventInvoker);
    }

    @Override
    public void $callEvent_UiStateMenu_LEAVE_TOOL_MAIN_TREAD(CancelTextButton _eventInvoker) {
        onToolChanged.setTimeOut(30, _eventInvoker);
    }

    @Override
    public void $callEvent_UiStateMenu_LEAVE_AND_REVERT_TOOL_MAIN_TREAD(CancelTextButton _eventInvoker) {
        // The same 30 is used in all three handlers and in add; keep them equal.
        onToolChanged.setTimeOut(30, _eventInvoker);
    }
}
