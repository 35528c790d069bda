/*
 * Tints a view's background between a start color and transparent during a dismiss gesture.
 * setStartValues must come first, because setValue interpolates from the stored startColor, which
 * is 0 until then.
 */
package com.alrolio.nativecomponents.scaleview

import android.animation.ArgbEvaluator
import android.graphics.Color
import android.view.View

import com.alrolio.nativecomponents.scaleview.utils.ViewUtils

class DismissColorAnimator(private val view: View) {
    private val evaluator = ArgbEvaluator()

    private var dy: Float = 0f
    private var startColor: Int = 0
    private var endScrollY = 0f

    init {
        getColorEvaluatorEndValue(view)
    }

    private fun getColorEvaluatorEndValue(view: View) {
        ViewUtils.runOnPreDraw(view) {
            val parent = view.parent as View
            // Half the space the parent leaves beside the view: a parent 1000 high around a view
            // 600 high gives 200.
            endScrollY = (parent.height - view.height) * 0.5f
        }
    }

    fun setStartValues(dy: Float, startColor: Int) {
        this.dy = dy
        this.startColor = startColor
    }

    /**
     * A value of 0 gives startColor and 1 gives fully transparent.
     */
    fun setValue(value: Float) {
        val color = evaluator.evaluate(value, startColor, Color.TRANSPARENT) as Int
        view.setBackgroundColor(color)
    }
}
