/*
 * Delivers load-state and tool-menu events to an AcceptTextButton on the main thread. The
 * source-info event passes the current LoadState model to onImageBroken. The enter, leave and
 * leave-and-revert tool events all arm a single TimeOutObject, whose callback runs onToolChanged
 * on the button handed to setTimeOut. The string names checked in add against initStates must
 * match those in mainThreadEventNames, or a newly added button will not be brought up to date.
 */
package ly.img.android.pesdk.ui.widgets.buttons;

import ly.img.android.events.$EventCall_LoadState_SOURCE_INFO;
import ly.img.android.events.$EventCall_UiStateMenu_ENTER_TOOL;
import ly.img.android.events.$EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL;
import ly.img.android.events.$EventCall_UiStateMenu_LEAVE_TOOL;
import ly.img.android.pesdk.backend.model.state.LoadState;
import ly.img.android.pesdk.backend.model.state.manager.$EventSet;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.TimeOutObject;

@Deprecated
public class $AcceptTextButton_EventAccessor extends $EventSet
  implements $EventCall_LoadState_SOURCE_INFO.MainThread<AcceptTextButton>, $EventCall_UiStateMenu_ENTER_TOOL.MainThread<AcceptTextButton>, $EventCall_UiStateMenu_LEAVE_TOOL.MainThread<AcceptTextButton>, $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL.MainThread<AcceptTextButton>
{

    /**
     * Init event accessor
     */
    public $AcceptTextButton_EventAccessor()
    {
        // A single timer serves every AcceptTextButton added to this accessor; the button passed
        // to setTimeOut is the one whose onToolChanged fires.
        TimeOutObject<AcceptTextButton> onToolChanged = new TimeOutObject<AcceptTextButton>();
        onToolChanged.setCallback(new TimeOutObject.Callback<AcceptTextButton>() {
            @Override
            public void onTimeOut(AcceptTextButton callOwner) {
                callOwner.onToolChanged();
            }
        });
        this.onToolChanged = onToolChanged;
    }

    private TimeOutObject<AcceptTextButton> onToolChanged;

    @Override
    public synchronized void add(Object obj) {
        // A wrong type fails here with ClassCastException before super.add, so nothing is
        // registered.
        final AcceptTextButton object = (AcceptTextButton) obj;
        super.add(object);
        // A state name already in initStates makes the new button receive the same onImageBroken
        // call the handler would make, posted to the main thread.
        if (initStates.contains("LoadState.SOURCE_INFO")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    object.onImageBroken(getStateModel(LoadState.class));
                }
            });
        }
        // These three names match the three tool handlers below, which all arm the same timer with
        // the same value.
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
        return eventNames;
    }

    private static final String[] mainThreadEventNames = new String[]{
            "LoadState.SOURCE_INFO", "UiStateMenu.ENTER_TOOL", "UiStateMenu.LEAVE_TOOL", "UiStateMenu.LEAVE_AND_REVERT_TOOL"
    };

    @Override
    public String[] getMainThreadEventNames() {
        return mainThreadEventNames;
    }

    @Override
    public void $callEvent_LoadState_SOURCE_INFO_MAIN_TREAD(AcceptTextButton _eventInvoker) {
        _eventInvoker.onImageBroken(getStateModel(LoadState.class));
    }

    @Override
    public void $callEvent_UiStateMenu_ENTER_TOOL_MAIN_TREAD(AcceptTextButton _eventInvoker) {
        // The value 30 is repeated in each tool handler and in add, so changing it means changing
        // all four.
        onToolChanged.setTimeOut(30, _eventInvoker);
    }

    @Override
    public void $callEvent_UiStateMenu_LEAVE_TOOL_MAIN_TREAD(AcceptTextButton _eventInvoker) {
        onToolChanged.setTimeOut(30, _eventInvoker);
    }

    @Override
    public void $callEvent_UiStateMenu_LEAVE_AND_REVERT_TOOL_MAIN_TREAD(AcceptTextButton _eventInvoker) {
        onToolChanged.setTimeOut(30, _eventInvoker);
    }
}
