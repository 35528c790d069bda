// Stands in for the editor SDK's generated event accessor of the load operation (ly.img.android, outside code):
// the video state's next-frame request reaches the operation on the thread that sends it.
package ly.img.android.pesdk.backend.operator.rox;

import ly.img.android.events.$EventCall_VideoState_REQUEST_NEXT_FRAME;
import ly.img.android.pesdk.backend.model.state.manager.$EventSet;

public class $RoxLoadOperation_EventAccessor extends $EventSet
  implements $EventCall_VideoState_REQUEST_NEXT_FRAME.Synchrony<RoxLoadOperation>
{
    private static final String[] eventNames = new String[]{
            "VideoState.REQUEST_NEXT_FRAME"
    };

    private static final String[] mainThreadEventNames = new String[]{
    };

    @Override
    public synchronized void add(Object obj) {
        super.add((RoxLoadOperation) obj);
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
    public void $callEvent_VideoState_REQUEST_NEXT_FRAME(RoxLoadOperation _eventInvoker) {
        _eventInvoker.onVideoExportRequestNextFrame();
    }
}
