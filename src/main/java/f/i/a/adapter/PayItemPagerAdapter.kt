/*
 * Serves a fixed list of ready-made PayItemView pages. instantiateItem attaches the view and
 * returns that same view as the page key. isViewFromObject then matches by equality, and
 * destroyItem detaches it again.
 */
package f.i.a.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.cyrator.vpn.ui.widget.PayItemView

class PayItemPagerAdapter(private val list: List<PayItemView>) : PagerAdapter() {
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(list[position])
        return list[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
