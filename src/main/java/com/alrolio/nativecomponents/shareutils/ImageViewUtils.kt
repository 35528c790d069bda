/*
 * Finds a Bitmap behind a ReactImageView by walking its drawable tree depth-first, and returns
 * null when no BitmapDrawable is reached.
 */
package com.alrolio.nativecomponents.shareutils

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.facebook.drawee.drawable.ArrayDrawable
import com.facebook.react.views.image.ReactImageView

object ImageViewUtils {

    fun extractBitmapFromView(imageView: ReactImageView): Bitmap? {
        return imageView.drawable?.let { findBitmapInDrawableTree(it) }
    }

    /**
     * Every layer of an ArrayDrawable is searched, and the hit with the lowest index wins. Other
     * drawables follow current, and the search stops when current is the drawable itself.
     */
    private fun findBitmapInDrawableTree(drawable: Drawable): Bitmap? {
        return when (drawable) {
            is ArrayDrawable -> (0 until drawable.numberOfLayers)
                    .mapNotNull { drawable.getDrawable(it)?.let(this::findBitmapInDrawableTree) }
                    .firstOrNull()
            is BitmapDrawable -> drawable.bitmap
            else -> drawable.current?.takeIf { it != drawable }?.let { findBitmapInDrawableTree(it) }
        }
    }
}
