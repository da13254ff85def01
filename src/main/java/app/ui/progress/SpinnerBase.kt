/*
 * Drives a subclass's drawing from a ValueAnimator that runs 0 to 1 linearly over duration and
 * repeats without end. Each frame goes to setProgress, then invalidateSelf asks callback to redraw
 * drawable; both must be set by the caller, or frames change state without any redraw. start
 * resets the subclass and restarts with the current duration, and stop ends the animator at once.
 */
package app.ui.progress

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

abstract class SpinnerBase(context: Context) {
    var animator: ValueAnimator ?= null
    var duration: Long = 0

    var drawable: Drawable ?= null
    var callback: Drawable.Callback ?= null
    val bounds = Rect()

    val updateListener = ValueAnimator.AnimatorUpdateListener {
        setProgress(it.animatedValue as Float)
        invalidateSelf()
    }

    init {
        initDefaults(context)
        setupAnimator()
    }

    fun addAnimatorListener(listener: Animator.AnimatorListener) {
        animator?.addListener(listener)
    }

    fun initDefaults(context: Context) {
        // 1333 ms per cycle unless duration is changed before start().
        duration = 1333
    }

    abstract fun reset()

    fun invalidateSelf() {
        drawable?.let { dr -> callback?.let { cb -> cb.invalidateDrawable(dr) } }
    }

    fun isRunning(): Boolean {
        // animator is assigned during construction by setupAnimator.
        return animator!!.isRunning
    }

    fun setBounds(rect: Rect) {
        bounds.set(rect)
    }

    fun setupAnimator() {
        animator = ValueAnimator.ofFloat(0f, 1f)
        animator?.let { a ->
            a.repeatCount = ValueAnimator.INFINITE
            a.repeatMode = ValueAnimator.RESTART
            a.duration = duration
            a.interpolator = LinearInterpolator()
            a.addUpdateListener(updateListener)
        }
    }

    abstract fun setProgress(progress: Float)

    fun start() {
        reset()
        animator?.let { a ->
            // setupAnimator added it already; it is added once.
            a.removeUpdateListener(updateListener)
            a.addUpdateListener(updateListener)
            a.repeatCount = ValueAnimator.INFINITE
            a.duration = duration
            a.start()
        }
    }

    fun stop() {
        animator?.let { a ->
            a.removeUpdateListener(updateListener)
            a.repeatCount = 0
            a.duration = 0
            a.end()
        }
    }
}
