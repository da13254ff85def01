/*
 * Wraps an optional CircularSpinner as an animatable Drawable. Bounds, drawing, alpha, color
 * filter, start and stop are all passed straight to the spinner. With no spinner, every call does
 * nothing and isRunning reports false.
 */
package app.core.progress

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import app.ui.progress.CircularSpinner

/**
 * Shows a CircularSpinner: the spinner draws into this drawable's bounds and its redraws reach
 * the view through this drawable's callback.
 */
class SpinnerDrawable(private val spinner: CircularSpinner?) : Drawable(), Animatable {

    init {
        spinner?.drawable = this
        // Forwards the spinner's redraw and scheduling requests through this drawable's own, so
        // they reach whichever callback the host view has set on this drawable.
        spinner?.callback = object : Callback {
            override fun invalidateDrawable(who: Drawable) = invalidateSelf()
            override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) = scheduleSelf(what, `when`)
            override fun unscheduleDrawable(who: Drawable, what: Runnable) = unscheduleSelf(what)
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        spinner?.setBounds(bounds)
    }

    override fun draw(canvas: Canvas) {
        spinner?.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        spinner?.setAlpha(alpha)
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        spinner?.setColorFilter(colorFilter)
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun start() {
        spinner?.start()
    }

    override fun stop() {
        spinner?.stop()
    }

    override fun isRunning(): Boolean = spinner?.isRunning() ?: false
}
