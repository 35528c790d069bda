/*
 * Callback pair an animation reports to when it starts and ends.
 */
package com.alrolio.nativecomponents.scaleview;

public interface AnimationListener {

    void onAnimationStart();

    void onAnimationEnd();
}
