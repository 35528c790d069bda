package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.utils.WeakCallSet

open class ProviderState : ImglyState() {

    /**
     * Add a provider update listener
     *
     * @param listener the listener
     */
    fun addProviderUpdateListener(listener: OnProviderUpdate) {
        updateListener.add(listener)
    }

    /**
     * Remove a provider update listener
     *
     * @param listener the listener
     */
    fun removeProviderUpdateListener(listener: OnProviderUpdate) {
        updateListener.remove(listener)
    }

    private val updateListener = UpdateMap()

    /**
     * Protected, so subclasses can refer to the set's type.
     */
    protected class UpdateMap : WeakCallSet<OnProviderUpdate>()

    /**
     * Declares no methods; it only marks which objects may be registered.
     */
    interface OnProviderUpdate
}
