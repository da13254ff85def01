/*
 * Binds each AppInfo row to its name, icon and checkbox. The checkbox reflects item.isSelected, so
 * the selection state lives in the AppInfo objects, not in the views.
 */
package f.i.a.adapter

import android.widget.CheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luckyapp.vpn.R

import app.event.AppInfo

class AppListAdapter(layoutResId: Int, private val items: List<AppInfo>?) :
    BaseQuickAdapter<AppInfo, BaseViewHolder>(layoutResId, items) {
    override fun convert(holder: BaseViewHolder, item: AppInfo) {
        holder.setText(R.id.tv_app_name, item.label)
        holder.setImageDrawable(R.id.iv_app_icon, item.icon)
        holder.getView<CheckBox>(R.id.cb_check_status).isChecked = item.isSelected
    }
}
