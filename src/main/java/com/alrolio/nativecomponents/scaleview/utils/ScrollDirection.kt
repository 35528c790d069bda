/*
 * The two ways a vertical scroll can go: up or down.
 */
package com.alrolio.nativecomponents.scaleview.utils

enum class ScrollDirection {
    UP, DOWN
}
