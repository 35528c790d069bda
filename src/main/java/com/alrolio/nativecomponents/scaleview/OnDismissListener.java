package com.alrolio.nativecomponents.scaleview;

/**
 * Told when a ViewTransformer has dismissed its view.
 */
public interface OnDismissListener {
}
