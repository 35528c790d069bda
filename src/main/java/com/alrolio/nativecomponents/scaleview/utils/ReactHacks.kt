package com.alrolio.nativecomponents.scaleview.utils

import com.facebook.react.uimanager.NativeViewHierarchyManager
import com.facebook.react.uimanager.UIImplementation
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.UIViewOperationQueue

/**
 * React Native keeps the native view hierarchy manager out of reach, so it is read through the
 * private fields that hold it. Null when they can't be read.
 */
object ReactHacks {

    fun getNativeViewHierarchyManager(uiManager: UIManagerModule): NativeViewHierarchyManager? {
        return try {
            val queueField = UIImplementation::class.java.getDeclaredField("mOperationsQueue")
            queueField.isAccessible = true
            val queue = queueField.get(uiManager.uiImplementation)
            val managerField = UIViewOperationQueue::class.java.getDeclaredField("mNativeViewHierarchyManager")
            managerField.isAccessible = true
            managerField.get(queue) as NativeViewHierarchyManager?
        } catch (e: ReflectiveOperationException) {
            null
        }
    }
}
