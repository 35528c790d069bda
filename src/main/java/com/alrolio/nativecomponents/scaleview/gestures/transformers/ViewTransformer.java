/*
 * Declares the operations a gesture layer can apply to a transformed view: pinch scaling (begin,
 * change with factor and focus point, end), scrolling, ending a scroll or fling, reset, zoom,
 * dismissal in a scroll direction, and state queries for animating and scaled. Each method that
 * takes an AnimationListener receives it so any animation it triggers can report its start and
 * end.
 */
package com.alrolio.nativecomponents.scaleview.gestures.transformers;

import com.alrolio.nativecomponents.scaleview.AnimationListener;
import com.alrolio.nativecomponents.scaleview.OnDismissListener;
import com.alrolio.nativecomponents.scaleview.utils.ScrollDirection;

public interface ViewTransformer {

    void onScaleBegin(float focusX, float focusY);

    void onScaleChanged(float scaleFactor, float focusX, float focusY);

    void onScaleEnd(AnimationListener listener);

    void reset(AnimationListener listener);

    void zoom(AnimationListener listener);

    boolean onScroll(float distanceX, float distanceY);

    void onScrollEnd(AnimationListener listener);

    void onFlingEnd(AnimationListener listener);

    boolean isAnimating();

    boolean isScaled();

    void dismiss(ScrollDirection direction, OnDismissListener listener);
}
