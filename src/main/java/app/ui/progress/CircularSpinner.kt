/*
 * Draws one arc that grows, shrinks and rotates while its color moves through a palette, driven by
 * the 0..1 progress that SpinnerBase's animator delivers each frame. setProgress turns progress
 * into arc ends, sweep, color and rotation, and draw only reads those fields. At each animation
 * repeat, repeatListener carries the arc's end into the next cycle and steps the color, so cycles
 * join without a jump.
 */
package app.ui.progress

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.RectF
import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.util.DisplayUtils
import kotlin.math.abs

class CircularSpinner(context: Context): SpinnerBase(context) {
    /**
     * Collects optional settings; configure only takes values above zero or a non-empty color
     * array, so unset fields keep the spinner's defaults.
     */
    class Builder(private val mContext: Context) {
        private var colors = IntArray(0)
        private var strokeWidth = 0
        private var centerRadius = 0
        private var duration = 0

        fun build(): CircularSpinner {
            val circularSpinner = CircularSpinner(mContext)
            circularSpinner.configure(this)
            return circularSpinner
        }

        fun getCenterRadius(): Int {
            return centerRadius
        }

        fun getColors(): IntArray {
            return colors
        }

        fun getDuration(): Int {
            return duration
        }

        fun getStrokeWidth(): Int {
            return strokeWidth
        }

        fun setColors(colors: IntArray): Builder {
            this.colors = colors
            return this
        }

        fun setDuration(duration: Int): Builder {
            this.duration = duration
            return this
        }

        fun setStrokeWidth(strokeWidth: Int): Builder {
            this.strokeWidth = strokeWidth
            return this
        }
    }

    companion object {
        /**
         * Shared by every instance; it eases each half-cycle's 0..1 fraction before it is scaled
         * to 180 degrees.
         */
        val interpolator: Interpolator = FastOutSlowInInterpolator()
        val defaultColors = intArrayOf(Color.RED, Color.GREEN, Color.BLUE)
    }

    /**
     * At each cycle boundary both saved ends become the current arcEnd before arcStart jumps to
     * it, so the next cycle grows from where this one stopped; groupRotation counts cycles 0 to 4
     * and is zeroed whenever the animator starts.
     */
    val repeatListener = object : AnimatorListenerAdapter() {
        override fun onAnimationRepeat(animator: Animator) {
            super.onAnimationRepeat(animator)
            saveArcState()
            nextColor()
            arcStart = arcEnd
            groupRotation = (groupRotation + 1) % 5f
        }
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            groupRotation = 0f
        }
    }

    var arcEnd: Float = 0f
    var arcStart: Float = 0f
    val arcBounds = RectF()
    var centerRadius: Float = 0f
    /**
     * The setter also sets color to the exact palette entry, ending any blend updateColor began;
     * an empty colors array makes the lookup throw.
     */
    var colorIndex: Int = 0
        set(value) {
            field = value
            color = colors[field]
        }
    var color: Int = 0
    var colors = IntArray(0)
    var groupRotation: Float = 0f
    val paint = Paint()
    var previousArcEnd: Float = 0f
    var previousArcStart: Float = 0f
    var spinRotation: Float = 0f
    var strokeWidth: Float = 0f
    var sweepAngle: Float = 0f

    fun getNextColor(): Int {
        return colors[getNextColorIndex()]
    }

    fun getNextColorIndex(): Int {
        return (colorIndex + 1) % colors.size
    }

    fun getCurrentColor(): Int {
        return colors[colorIndex]
    }

    fun nextColor() {
        colorIndex = getNextColorIndex()
    }

    init {
        initSpinner(context)
        configurePaint()
        addAnimatorListener(repeatListener)
    }

    fun initSpinner(context: Context) {
        strokeWidth = DisplayUtils.dpToPx(context, 15F).toFloat()
        centerRadius = DisplayUtils.dpToPx(context, 25F / 2).toFloat()
        colors = defaultColors
        colorIndex = 0
    }

    /**
     * Called through reset() at every start(), so a restarted spinner grows from angle 0.
     */
    fun resetArc() {
        arcStart = 0f
        arcEnd = 0f
        previousArcStart = 0f
        previousArcEnd = 0f
    }

    override fun reset() {
        resetArc()
    }

    fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Called again by configure because strokeWidth may have changed.
     */
    fun configurePaint() {
        paint.isAntiAlias = true
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
    }

    /**
     * With saved ends at 0, progress 0.25 moves only arcStart, giving a negative sweep, and
     * progress 0.75 moves only arcEnd; when both ends coincide the previous sweepAngle is kept.
     */
    override fun setProgress(progress: Float) {
        updateColor(progress)

        // The first half of a cycle moves the arc's start, the second half its end
        if (progress <= 0.5f) {
            arcStart = previousArcStart + (interpolator.getInterpolation(progress / 0.5f) * 180)
        }
        if (progress > 0.5f) {
            arcEnd = previousArcEnd + (interpolator.getInterpolation((progress - 0.5f) / 0.5f) * 180)
        }
        if (abs(arcEnd - arcStart) > 0) {
            sweepAngle = arcEnd - arcStart
        }

        // Each cycle adds 216 degrees and five cycles make 1080, three full turns, so rotation
        // stays continuous across repeats: groupRotation 2 at progress 0.5 gives 432 + 108 = 540.
        spinRotation = groupRotation / 5 * 1080 + (progress * 216)
    }

    fun updateColor(progress: Float) {
        // Blend toward the next color during the last part of a cycle
        if (progress > 0.8f) {
            // Maps 0.8..1 onto about 0..1, e.g. progress 0.9 gives 0.5.
            val colorProgress = (progress - 0.8f) / 0.19999999f
            color = interpolateColor(colorProgress, getCurrentColor(), getNextColor())
        }
    }

    // Linearly blends each ARGB channel from startColor to endColor
    fun interpolateColor(fraction: Float, startColor: Int, endColor: Int): Int {
        // Each channel is truncated toward zero: opaque red to green at 0.5 gives red 255 - 127 =
        // 128 and green 127.
        return ((((startColor shr 24 and 255) + (((endColor shr 24 and 255) - (startColor shr 24 and 255)) * fraction).toInt()) shl 24) or (((startColor shr 16 and 255) + (((endColor shr 16 and 255) - (startColor shr 16 and 255)) * fraction).toInt()) shl 16) or (((startColor shr 8 and 255) + (((endColor shr 8 and 255) - (startColor shr 8 and 255)) * fraction).toInt()) shl 8) or ((startColor and 255) + (((endColor and 255) - (startColor and 255)) * fraction).toInt()))
    }

    fun saveArcState() {
        previousArcStart = arcEnd
        previousArcEnd = previousArcStart
    }

    fun configure(builder: Builder) {
        // A new duration reaches the animator only on the next start().
        strokeWidth = if (builder.getStrokeWidth() > 0) builder.getStrokeWidth().toFloat() else strokeWidth
        centerRadius = if (builder.getCenterRadius() > 0) builder.getCenterRadius().toFloat() else centerRadius
        duration = if (builder.getDuration() > 0) builder.getDuration().toLong() else duration
        colors = if (builder.getColors().isNotEmpty()) builder.getColors() else colors
        // Going through the setter makes the new palette's first entry the current color.
        colorIndex = 0

        configurePaint()
    }

    fun draw(canvas: Canvas?) {
        if (canvas == null) {
            return
        }

        val saveCount = canvas.save()
        arcBounds.set(bounds)
        // Insetting by half the stroke keeps the stroked arc inside the bounds.
        arcBounds.inset(strokeWidth / 2, strokeWidth / 2)
        canvas.rotate(spinRotation, arcBounds.centerX(), arcBounds.centerY())

        // Only before the first frame that separates the arc ends is nothing drawn.
        if (sweepAngle != 0f) {
            paint.color = color
            canvas.drawArc(arcBounds, arcStart, sweepAngle, false, paint)
        }

        canvas.restoreToCount(saveCount)
    }
}
