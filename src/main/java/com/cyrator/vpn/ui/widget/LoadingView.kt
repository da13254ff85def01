/*
 * An image view whose drawable is a circular spinner built from the lv_stroke_width, lv_duration
 * and lv_ring_color attributes; startLoading and stopLoading drive that drawable.
 */
package com.cyrator.vpn.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.ui.progress.CircularSpinner
import app.core.progress.SpinnerDrawable
import app.util.DisplayUtils
import com.luckyapp.vpn.R

class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0): AppCompatImageView(context, attrs, defStyle) {

    private var renderer: SpinnerDrawable? = null

    init {
        initAttrs(attrs, defStyle)
    }

    private fun setLoadingRenderer(spinner: CircularSpinner?) {
        renderer = SpinnerDrawable(spinner)
        setImageDrawable(renderer)
    }

    private fun initAttrs(attrs: AttributeSet?, defStyle: Int) {
        // Without attributes no renderer is created, and startLoading and stopLoading then do
        // nothing.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.LoadingView, defStyle, 0)
            // Defaults are a 15dp stroke, a duration of 1000 and the primary colour; the single
            // ring colour fills all three colour slots, so the spinner never changes colour.
            val strokeWidth = a.getDimension(R.styleable.LoadingView_lv_stroke_width, DisplayUtils.dpToPx(context, 15f).toFloat()).toInt()
            val duration = a.getInteger(R.styleable.LoadingView_lv_duration, 1000)
            val color = a.getColor(R.styleable.LoadingView_lv_ring_color, ContextCompat.getColor(context, R.color.colorPrimary))
            val builder = CircularSpinner.Builder(context)
            builder.setStrokeWidth(strokeWidth)
            builder.setDuration(duration)
            builder.setColors(intArrayOf(color, color, color))
            val render = builder.build()
            setLoadingRenderer(render)
            a.recycle()
        }
    }

    /**
     * The spinner starts only here; nothing in the view starts it on its own.
     */
    fun startLoading() {
        renderer?.start()
    }

    fun stopLoading() {
        renderer?.stop()
    }
}
