/*
 * A collapsible section. Tapping the title row switches the content text between visible and gone
 * and turns the arrow icon between 0 and 180 degrees. Title and content come from the ev_title and
 * ev_content attributes, and child views are found through a map created on first use.
 */
package com.cyrator.vpn.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.luckyapp.vpn.R

class ExpandView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private var expanded = false
    private var viewCache: HashMap<Int, View?>? = null

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.layout_expand_view, this)
        // The click listener is attached only inside this branch, so a view created without
        // attributes never toggles.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ExpandView)
            val title = a.getString(R.styleable.ExpandView_ev_title)
            (getChildView(R.id.tv_title) as TextView).text = title
            val content = a.getString(R.styleable.ExpandView_ev_content)
            (getChildView(R.id.tv_content) as TextView).text = content
            a.recycle()

            (getChildView(R.id.rl_title) as RelativeLayout).setOnClickListener {
                // expanded starts false, so the first tap shows the content; before that tap the
                // content's visibility is whatever the inflated layout gives it.
                expanded = !expanded
                if (expanded) {
                    (getChildView(R.id.tv_content) as TextView).visibility = View.VISIBLE
                } else {
                    (getChildView(R.id.tv_content) as TextView).visibility = View.GONE
                }

                if (expanded) {
                    (getChildView(R.id.iv_open) as ImageView).rotation = 0f
                } else {
                    (getChildView(R.id.iv_open) as ImageView).rotation = 180f
                }
            }
        }
    }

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
