/*
 * Finds the native view of type T behind a React tag and runs a task on it. performOnView gets the
 * native view hierarchy manager through ReactHacks, resolves the tag, and picks either that view
 * or a matching child. It then clears the chosen view's running animation and hands the task to
 * ViewUtils.runOnPreDraw. Every failure calls listener.onError instead of the task.
 */
package com.alrolio.nativecomponents.scaleview

import android.view.View
import android.view.ViewGroup

import com.facebook.react.uimanager.IllegalViewOperationException
import com.facebook.react.uimanager.UIManagerModule
import com.alrolio.nativecomponents.scaleview.sharedelement.SharedElementDelegate
import com.alrolio.nativecomponents.scaleview.utils.ReactHacks
import com.alrolio.nativecomponents.scaleview.utils.ViewUtils

class ReactViewHelper<T : View>(private val uiManager: UIManagerModule) {

    interface Task<T : View> {
        fun onViewReady(view: T)
    }

    fun performOnView(reactTag: Int, listener: SharedElementDelegate.TransitionListener, clazz: Class<T>, onViewFound: Task<T>) {
        val nativeViewHierarchyManager = ReactHacks.getNativeViewHierarchyManager(uiManager)
        // Without the hierarchy manager no tag can be resolved, so the listener is told at once.
        if (nativeViewHierarchyManager == null) {
            listener.onError()
            return
        }

        try {
            val resolveView = nativeViewHierarchyManager.resolveView(reactTag)
            // The tagged view is used directly if it is a T. Otherwise its children are searched,
            // when it is a ViewGroup.
            val elementView = if (clazz.isAssignableFrom(resolveView!!.javaClass))
                resolveView
            else
                (resolveView as? ViewGroup)?.let { ViewUtils.findChildByClass(it, clazz) }

            if (elementView == null) {
                listener.onError()
                return
            }

            elementView.clearAnimation()

            // The cast is unchecked because of type erasure; only the direct branch is verified by
            // isAssignableFrom.
            @Suppress("UNCHECKED_CAST")
            ViewUtils.runOnPreDraw(elementView) { onViewFound.onViewReady(elementView as T) }
        } catch (e: IllegalViewOperationException) {
            e.printStackTrace()
            listener.onError()
        }

    }


}
