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
        // Without attributes no renderer exists, so startLoading and stopLoading do nothing.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.LoadingView, defStyle, 0)
            // Positions in R.styleable.LoadingView: 2 stroke width (default 15dp), 0 duration
            // (default 1000 ms), 1 color (default colorPrimary).
            val strokeWidth = a.getDimension(2, DisplayUtils.dpToPx(context, 15f).toFloat()).toInt()
            val duration = a.getInteger(0, 1000)
            val color = a.getColor(1, ContextCompat.getColor(context, R.color.colorPrimary))
            val builder = CircularSpinner.Builder(context)
            builder.setStrokeWidth(strokeWidth)
            builder.setDuration(duration)
            // One color repeated three times makes a single-colour spinner.
            builder.setColors(intArrayOf(color, color, color))
            val render = builder.build()
            setLoadingRenderer(render)
            a.recycle()
        }
    }

    fun startLoading() {
        renderer?.start()
    }

    fun stopLoading() {
        renderer?.stop()
    }
}
