package com.alrolio.nativecomponents.scaleview.sharedelement;

/**
 * Listener whose two callbacks do nothing, for callers that need no transition result.
 */
public final class SimpleTransitionResult implements SharedElementDelegate.TransitionListener {

    @Override
    public void onShowTransitionEnd() {
        // Not relevant for this implementation
    }

    @Override
    public void onError() {
        // Not relevant for this implementation
    }
}
