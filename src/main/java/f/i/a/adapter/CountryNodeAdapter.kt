/*
 * Renders one CountryNode row with its check state, label, usage, latency and flag. Usage and
 * latency each switch between two color resources at a fixed threshold. Both branches always set a
 * color, so a recycled row never keeps a color from its previous item.
 */
package f.i.a.adapter

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luckyapp.vpn.R
import com.valtavo.sdk.net.CountryNode

import app.util.setCountryFlag

class CountryNodeAdapter(layoutResId: Int, private val items: MutableList<CountryNode>?) :
    BaseQuickAdapter<CountryNode, BaseViewHolder>(layoutResId, items) {
    override fun convert(holder: BaseViewHolder, item: CountryNode) {
        holder.getView<CheckBox>(R.id.cb_select).isSelected = item.check
        // For example, country "A", region "B" and three child nodes show as "A B(3)".
        holder.setText(R.id.tv_country, item.country + " " + item.region + "(" + item.child.size + ")")
        holder.setText(R.id.tv_usage, item.useage.toString() + "%")
        // Usage of 50 or more takes the first color and anything below takes the second. Latency
        // uses the same split at 200 ms below.
        if (item.useage >= 50) {
            holder.getView<TextView>(R.id.tv_usage).setTextColor(ContextCompat.getColor(context, R.color.color_ECDE13))
        } else {
            holder.getView<TextView>(R.id.tv_usage).setTextColor(ContextCompat.getColor(context, R.color.color_169554))
        }
        holder.setText(R.id.tv_latency, item.latency.toString() + "ms")
        if (item.latency >= 200) {
            holder.getView<TextView>(R.id.tv_latency).setTextColor(ContextCompat.getColor(context, R.color.color_ECDE13))
        } else {
            holder.getView<TextView>(R.id.tv_latency).setTextColor(ContextCompat.getColor(context, R.color.color_169554))
        }
        // setCountryFlag is an ImageView extension that takes the country string.
        holder.getView<ImageView>(R.id.iv_country_icon).setCountryFlag(item.country)
    }
}
