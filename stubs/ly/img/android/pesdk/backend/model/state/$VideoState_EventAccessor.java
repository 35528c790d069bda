// Stands in for the editor SDK's generated event accessor of VideoState (ly.img.android, outside code): an export start
// reaches the video state on the thread that sends it.
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.events.$EventCall_ProgressState_EXPORT_START;
import ly.img.android.pesdk.backend.model.state.manager.$EventSet;

public class $VideoState_EventAccessor extends $EventSet
  implements $EventCall_ProgressState_EXPORT_START.Synchrony<VideoState>
{
    private static final String[] eventNames = new String[]{
            "ProgressState.EXPORT_START"
    };

    private static final String[] mainThreadEventNames = new String[]{
    };

    @Override
    public synchronized void add(Object obj) {
        super.add((VideoState) obj);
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
    public void $callEvent_ProgressState_EXPORT_START(VideoState _eventInvoker) {
        _eventInvoker.onStartExport();
    }
}
