/*
 * Shows a notice in a dialog 92% as wide as the display, with a transparent window background so
 * only the inflated layout shows; touching outside does not close it, and its OK button dismisses
 * it.
 */
package app.ui.progress

import android.app.Dialog
import android.content.Context
import android.widget.Button
import com.luckyapp.vpn.R.id as ResIds
import com.luckyapp.vpn.R

class NoticeDialog(context: Context, theme: Int = 0) : Dialog(context, theme) {
    init {
        setupLayout(context)
    }

    fun setupLayout(context: Context) {
        val layout = layoutInflater.inflate(R.layout.dialog_notice, null)
        // 透明背景色
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(layout)
        setCanceledOnTouchOutside(false)
        window?.let {
            val attributes = it.attributes
            val winMgr = it.windowManager
            val display = winMgr.defaultDisplay
            // Width comes from the default display, not from the window's own size.
            attributes?.width = (display.width * 0.92).toInt()
            it.attributes = attributes
        }

        findViewById<Button>(ResIds.btn_ok)!!.setOnClickListener {
            dismiss()
        }
    }
}
