/*
 * Robolectric tests for the native view helpers: bitmap extraction from a Fresco drawable stack,
 * ReactViewHelper's lookup of a view by React tag, and the two background colour animators. Views
 * are created on a ReactApplicationContext over the test application. layOut gives a view an exact
 * size before an animator reads it.
 */
package com.alrolio.nativecomponents

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.alrolio.nativecomponents.scaleview.BackgroundColorAnimator
import com.alrolio.nativecomponents.scaleview.DismissColorAnimator
import com.alrolio.nativecomponents.scaleview.ReactViewHelper
import com.alrolio.nativecomponents.scaleview.sharedelement.SharedElementDelegate
import com.alrolio.nativecomponents.scaleview.utils.ReactHacks
import com.alrolio.nativecomponents.shareutils.ImageViewUtils
import com.facebook.drawee.drawable.FadeDrawable
import com.facebook.drawee.drawable.ScaleTypeDrawable
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.views.image.ReactImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewHelpersTest {
    private val context = ReactApplicationContext(RuntimeEnvironment.getApplication())

    private fun layOut(view: View, width: Int, height: Int) {
        // EXACTLY specs followed by a layout at the origin make the view's width and height equal
        // the arguments.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
    }

    @Test
    fun extractsTheBitmapOfAReactImage() {
        val imageView = ReactImageView(context, null, null, null)
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // The bitmap sits several wrappers deep: a ScaleTypeDrawable around a FadeDrawable whose
        // second layer is a ScaleTypeDrawable around the BitmapDrawable. The assertion shows that
        // extraction looks through all of them.
        val layers = arrayOf<Drawable>(ColorDrawable(Color.RED), ScaleTypeDrawable(BitmapDrawable(context.resources, bitmap), ScalingUtils.ScaleType.CENTER))
        imageView.setImageDrawable(ScaleTypeDrawable(FadeDrawable(layers), ScalingUtils.ScaleType.CENTER))
        assertSame(bitmap, ImageViewUtils.extractBitmapFromView(imageView))

        // With only a colour layer there is no bitmap to find, so the result is null.
        imageView.setImageDrawable(FadeDrawable(arrayOf(ColorDrawable(Color.RED))))
        assertNull(ImageViewUtils.extractBitmapFromView(imageView))
    }

    @Test
    fun performsTheTaskOnTheTaggedViewOnceLaidOut() {
        // The UIManagerModule is built with no view managers. The helper only needs its native
        // view hierarchy to look up views by tag.
        val uiManager = UIManagerModule(context, emptyList(), -1)
        val root = FrameLayout(context)
        val image = ImageView(context)
        root.addView(FrameLayout(context).apply { addView(image) })
        // Registers root under tag 11. The requested ImageView is nested one FrameLayout below it.
        ReactHacks.getNativeViewHierarchyManager(uiManager)!!.addRootView(11, root)
        val errors = mutableListOf<String>()
        val listener = object : SharedElementDelegate.TransitionListener {
            override fun onShowTransitionEnd() {}
            override fun onError() { errors.add("error") }
        }
        val found = mutableListOf<ImageView>()
        val task = object : ReactViewHelper.Task<ImageView> {
            override fun onViewReady(view: ImageView) { found.add(view) }
        }

        val helper = ReactViewHelper<ImageView>(uiManager)
        helper.performOnView(11, listener, ImageView::class.java, task)
        // The task does not run on request; it waits for the view's pre-draw.
        assertEquals(emptyList<ImageView>(), found)
        image.viewTreeObserver.dispatchOnPreDraw()
        assertEquals(listOf(image), found)
        image.viewTreeObserver.dispatchOnPreDraw()
        // A second pre-draw does not run the task again, so it runs once per request.
        assertEquals(1, found.size)

        // Three failing lookups: tag 12 has no root, tag 11 holds no ReactImageView, and tag 13 is
        // a plain View. Each reports onError once, which gives the three "error" entries checked
        // below.
        helper.performOnView(12, listener, ImageView::class.java, task)
        ReactViewHelper<ReactImageView>(uiManager).performOnView(11, listener, ReactImageView::class.java, object : ReactViewHelper.Task<ReactImageView> {
            override fun onViewReady(view: ReactImageView) {}
        })
        // A plain view that is not the class asked for has no children to search.
        ReactHacks.getNativeViewHierarchyManager(uiManager)!!.addRootView(13, View(context))
        helper.performOnView(13, listener, ImageView::class.java, task)
        assertEquals(listOf("error", "error", "error"), errors)
    }

    @Test
    fun backgroundFadesWithTheDragDistance() {
        val view = View(context)
        layOut(view, 100, 800)
        val animator = BackgroundColorAnimator(view, Color.BLACK)
        // The pre-draw is dispatched after layOut, so the animator sees the view's 800 height
        // before any drag.
        view.viewTreeObserver.dispatchOnPreDraw()

        // On an 800 high view, a drag of 200 upwards leaves alpha 128 of 255. A drag of 900
        // downwards, beyond the height, leaves the background fully transparent.
        animator.onImageDyChanged(-200f)
        assertEquals(Color.argb(128, 0, 0, 0), animator.currentColor)
        animator.onImageDyChanged(900f)
        assertEquals(Color.TRANSPARENT, (view.background as ColorDrawable).color)
    }

    @Test
    fun dismissFadesFromTheStartColor() {
        val parent = FrameLayout(context)
        val view = View(context)
        parent.addView(view)
        DismissColorAnimator(view).apply {
            setStartValues(10f, Color.WHITE)
            // At value 0 the background is the start colour set just above, and at value 1 it has
            // faded to transparent.
            setValue(0f)
            assertEquals(Color.WHITE, (view.background as ColorDrawable).color)
            setValue(1f)
        }
        assertEquals(Color.TRANSPARENT, (view.background as ColorDrawable).color)
    }
}
