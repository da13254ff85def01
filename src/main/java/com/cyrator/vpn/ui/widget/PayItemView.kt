/*
 * A row with an icon, a title and a description. It is filled either from the pay_icon, pay_title
 * and pay_content attributes or from the values passed to the four-argument constructor. Both
 * paths go through initView, which inflates the layout once and then writes the texts and the
 * icon. Title and content default to two string resources.
 */
package com.cyrator.vpn.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.luckyapp.vpn.R

class PayItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0): LinearLayout(context, attrs, defStyle) {

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Used only when there are no attributes; the attribute path reads its own icon.
     */
    var defaultIcon = R.drawable.fast
    lateinit var title: String
    lateinit var content: String

    init {
        // The secondary constructor runs this block first through this(context, null), so initView
        // is called once with these defaults and again with the given values; the layout is
        // inflated only the first time.
        this.title = context.getString(R.string.unlimited)
        this.content = context.getString(R.string.unlimited_character)
        initView(context, attrs)
    }

    constructor(context: Context, iconRes: Int, title: String, content: String): this(context, null) {
        this.defaultIcon = iconRes
        this.title = title
        this.content = content
        initView(context, null)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // The childCount check stops the second initView call from adding a second copy of the
        // layout.
        if (childCount == 0) LayoutInflater.from(context).inflate(R.layout.layout_pay_item, this)
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.PayItemView)
            // Icon is read as an integer resource id.
            val imgId = a.getInteger(R.styleable.PayItemView_pay_icon, R.drawable.fast)
            (getChildView(R.id.iv_img) as ImageView).setImageResource(imgId)
            // The attribute texts go to the views only; the title and content properties keep
            // their string-resource defaults.
            val title = a.getString(R.styleable.PayItemView_pay_title)
            (getChildView(R.id.tv_title) as TextView).text = title
            val content = a.getString(R.styleable.PayItemView_pay_content)
            (getChildView(R.id.tv_content) as TextView).text = content
            a.recycle()
        } else {
            (getChildView(R.id.iv_img) as ImageView).setImageResource(defaultIcon)
            (getChildView(R.id.tv_title) as TextView).text = title
            (getChildView(R.id.tv_content) as TextView).text = content
        }
    }

    /**
     * Caches each child by id in a map created on first use; an id that was not found is looked up
     * again on every call.
     */
    fun getChildView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache?.get(id)
        if (view == null) {
            view = findViewById(id)
            viewCache?.put(id, view)
        }
        return view
    }
}
