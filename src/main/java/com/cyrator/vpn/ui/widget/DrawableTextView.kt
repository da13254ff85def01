/*
 * A text view that forces every compound drawable to a set size on each measure pass. Width and
 * height come from the dtv_width and dtv_height attributes and default to 18dp. The top offset
 * stays at the 1dp given by its initializer.
 */
package com.cyrator.vpn.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.util.DisplayUtils
import com.luckyapp.vpn.R

/**
 * <p>文件描述：新增控制四周drawable大小的TextView<p>
 */

class DrawableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {

    private var drawableWidth: Int = DisplayUtils.dpToPx(this.context, 18f)
    private var drawableHeight: Int = DisplayUtils.dpToPx(this.context, 18f)
    private var drawableTop: Int = DisplayUtils.dpToPx(this.context, 1f)

    /**
     * Runs after the field initializers, so the attribute values replace the 18dp defaults for
     * width and height.
     */
    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView)
        drawableWidth = a.getDimension(R.styleable.DrawableTextView_dtv_width, DisplayUtils.dpToPx(context, 18f).toFloat()).toInt()
        drawableHeight = a.getDimension(R.styleable.DrawableTextView_dtv_height, DisplayUtils.dpToPx(context, 18f).toFloat()).toInt()
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val drawables = compoundDrawables
        val left = drawables[0]
        val top = drawables[1]
        val right = drawables[2]
        val bottom = drawables[3]
        //左上右下分别设置大小
        if (left != null) {
            // Bounds are (0, top, width, height), so the drawn height is height minus the top
            // offset: with the defaults the drawable is 18dp wide and 17dp tall. Calling
            // setCompoundDrawables again makes the view lay out with these bounds.
            left.setBounds(0, drawableTop, drawableWidth, drawableHeight)
            setCompoundDrawables(left, top, right, bottom)
        }
        if (right != null) {
            right.setBounds(0, drawableTop, drawableWidth, drawableHeight)
            setCompoundDrawables(left, top, right, bottom)
        }
        if (top != null) {
            top.setBounds(0, drawableTop, drawableWidth, drawableHeight)
            setCompoundDrawables(left, top, right, bottom)
        }
        if (bottom != null) {
            bottom.setBounds(0, drawableTop, drawableWidth, drawableHeight)
            setCompoundDrawables(left, top, right, bottom)
        }
    }
}
