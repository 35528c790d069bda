package com.alrolio.nativecomponents.scaleview.sharedelement;

/**
 * Shared-element transitions report their outcome through a TransitionListener.
 */
public interface SharedElementDelegate {

    interface TransitionListener {

        void onShowTransitionEnd();

        void onError();
    }
}
