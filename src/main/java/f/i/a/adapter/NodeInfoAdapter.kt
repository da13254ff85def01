/*
 * Renders one NodeInfo server row with its name, usage and latency, each colored by the same
 * thresholds as the country rows. It also shows a check indicator that is an animated GIF when the
 * node is checked and a static shape otherwise.
 */
package f.i.a.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luckyapp.vpn.R
import com.valtavo.sdk.net.bean.NodeInfo

import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

class NodeInfoAdapter(layoutResId: Int, private val items: MutableList<NodeInfo>?) :
    BaseQuickAdapter<NodeInfo, BaseViewHolder>(layoutResId, items) {
    override fun convert(holder: BaseViewHolder, item: NodeInfo) {
        // For example, country "A" and id 12 show as "A 12".
        holder.setText(R.id.tv_server_name, item.country + " " + item.id)
        holder.setText(R.id.tv_usage, item.useage.toString() + "%")
        // Usage of 50 or more and latency of 200 ms or more get the first color. Lower values get
        // the second.
        if (item.useage >= 50) {
            holder.getView<TextView>(R.id.tv_usage).setTextColor(ContextCompat.getColor(context, R.color.color_FFF884))
        } else {
            holder.getView<TextView>(R.id.tv_usage).setTextColor(ContextCompat.getColor(context, R.color.color_21FF8A))
        }
        holder.setText(R.id.tv_latency, item.latency.toString() + "ms")
        if (item.latency >= 200) {
            holder.getView<TextView>(R.id.tv_latency).setTextColor(ContextCompat.getColor(context, R.color.color_FFF884))
        } else {
            holder.getView<TextView>(R.id.tv_latency).setTextColor(ContextCompat.getColor(context, R.color.color_21FF8A))
        }
        if (item.check) {
            val imageView: GifImageView = holder.getView(R.id.giv_server_check)
            imageView.setImageResource(R.drawable.selected)
            // The casts require R.drawable.selected to decode into a GifDrawable. Any other
            // drawable type throws ClassCastException here.
            val position = (imageView.drawable as GifDrawable).currentPosition
            (imageView.drawable as GifDrawable).seekTo(position)
        } else {
            // Recycled rows may still hold the GIF, so the unchecked branch always replaces the
            // image.
            holder.setImageResource(R.id.giv_server_check, R.drawable.select_proxy_uncheck_shape)
        }
    }
}
