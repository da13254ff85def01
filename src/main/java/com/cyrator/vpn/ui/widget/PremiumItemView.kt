/*
 * A selectable plan card that shows a price, a period and an optional savings label, taken from
 * the pm_money, pm_time and pm_save attributes. setSelect copies one selected flag onto the card's
 * containers and texts. Children are found through an id-to-view cache created on first use.
 */
package com.cyrator.vpn.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.luckyapp.vpn.R

class PremiumItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0): LinearLayout(context, attrs, defStyle) {

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Remembers the last value given to setSelect; it starts false.
     */
    private var selected = false

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Inflated into this view itself, so getChildView can find the layout's ids.
        LayoutInflater.from(context).inflate(R.layout.layout_premium_item, this)
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.PremiumItemView)
            val money = a.getString(R.styleable.PremiumItemView_pm_money)
            (getChildView(R.id.tv_money) as TextView).text = money
            val time = a.getString(R.styleable.PremiumItemView_pm_time)
            (getChildView(R.id.tv_time) as TextView).text = time
            val save = a.getString(R.styleable.PremiumItemView_pm_save)
            // A missing or empty pm_save hides the savings label with GONE, so it takes up no
            // space.
            if (TextUtils.isEmpty(save)) {
                (getChildView(R.id.tv_save) as TextView).visibility = View.GONE
            } else {
                (getChildView(R.id.tv_save) as TextView).visibility = View.VISIBLE
                (getChildView(R.id.tv_save) as TextView).text = save
            }
            a.recycle()
        }
    }

    fun setSelect(select: Boolean) {
        // Only a repeated select is skipped; a deselect always runs, even when the card is already
        // deselected, and resets all five views.
        if (selected && select) {
            return
        }
        selected = select

        (getChildView(R.id.ll_premium_outer) as RelativeLayout).isSelected = select
        (getChildView(R.id.ll_premium_inner) as LinearLayout).isSelected = select
        (getChildView(R.id.tv_money) as TextView).isSelected = select
        (getChildView(R.id.tv_time) as TextView).isSelected = select
        (getChildView(R.id.tv_save) as TextView).isSelected = select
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
