package com.alrolio.nativecomponents.scaleview.utils

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

object ViewUtils {

    /**
     * Runs the task once, on the view's next pre-draw, when it is measured and laid out.
     */
    fun runOnPreDraw(view: View, task: () -> Unit) {
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                task()
                return true
            }
        })
    }

    /**
     * Depth-first search of the descendants for the first one that is a T, or null.
     */
    fun <T : View> findChildByClass(root: ViewGroup, clazz: Class<T>): T? {
        for (i in 0 until root.childCount) {
            val child = root.getChildAt(i)
            if (clazz.isInstance(child)) {
                return clazz.cast(child)
            }
            if (child is ViewGroup) {
                findChildByClass(child, clazz)?.let { return it }
            }
        }
        return null
    }
}
