// Stands in for the editor SDK's generated event accessor of LoadState (ly.img.android, outside code): once the editor
// is ready, LoadState loads its source info.
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.model.state.manager.$EventSet;

public class $LoadState_EventAccessor extends $EventSet {

    private static final String[] eventNames = new String[]{
            "EditorShowState.IS_READY"
    };

    private static final String[] mainThreadEventNames = new String[]{
    };

    @Override
    public synchronized void add(Object obj) {
        final LoadState object = (LoadState) obj;
        super.add(object);
        if (initStates.contains("EditorShowState.IS_READY")) {
            object.loadSourceInfo(getStateModel(EditorShowState.class));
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

    public void $callEvent_EditorShowState_IS_READY(LoadState _eventInvoker) {
        _eventInvoker.loadSourceInfo(getStateModel(EditorShowState.class));
    }
}
