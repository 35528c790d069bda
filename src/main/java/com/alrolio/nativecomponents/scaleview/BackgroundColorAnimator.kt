/*
 * Fades a view's background from startColor to transparent as an image is dragged, and records the
 * last applied color in currentColor. The drag distance for a full fade comes from the view height
 * inside a ViewUtils.runOnPreDraw callback, so it stays 0 until that callback runs.
 */
package com.alrolio.nativecomponents.scaleview

import android.animation.ArgbEvaluator
import android.graphics.Color
import android.view.View

import com.alrolio.nativecomponents.scaleview.utils.ViewUtils

import kotlin.math.min

class BackgroundColorAnimator(private val view: View, private val startColor: Int) {
    private val evaluator = ArgbEvaluator()
    private var endScrollY = 0f
    var currentColor = 0
        private set

    init {
        getColorEvaluatorEndValue(view)
    }

    private fun getColorEvaluatorEndValue(view: View) = ViewUtils.runOnPreDraw(view) { endScrollY = view.height * THRESHOLD * 0.5f }

    /**
     * With THRESHOLD 1, an 800px-tall view gives endScrollY 400, so dy -200 maps to fraction 0.5.
     * The sign is dropped and the fraction is capped at 1.
     */
    fun onImageDyChanged(dy: Float) {
        val abs = Math.abs(dy)
        val dyAsFraction = min(1.0f, abs / endScrollY)
        setFraction(dyAsFraction)
    }

    fun setFraction(fraction: Float) {
        val color = evaluator.evaluate(fraction, startColor, Color.TRANSPARENT) as Int
        this.currentColor = color
        view.setBackgroundColor(color)
    }

    companion object {
        private val THRESHOLD = 1f
    }
}
