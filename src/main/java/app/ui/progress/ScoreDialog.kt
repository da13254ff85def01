/*
 * Asks for a rating: each rating change is truncated to an Int, kept in score and saved under the
 * "rate" key immediately, before any confirmation. The confirm button shows a toast while score is
 * 0 or less, otherwise hands score to listener and dismisses.
 */
package app.ui.progress

import android.app.Dialog
import android.content.Context
import android.widget.Button
import com.hedgehog.ratingbar.RatingBar
import com.luckyapp.vpn.R
import com.luckyapp.vpn.R.id as ResIds
import app.util.AppPrefs
import app.util.ToastHelper

class ScoreDialog(context: Context, theme: Int = 0) : Dialog(context, theme) {
    var score: Int = 0
    /**
     * Must be assigned before a positive score is confirmed, or reading this lateinit property
     * throws.
     */
    lateinit var listener: ScoreListener

    init {
        setupView(context)
    }

    fun setupView(context: Context) {
        val layout = layoutInflater.inflate(R.layout.dialog_score, null)
        // 透明背景色
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(layout)
        setCanceledOnTouchOutside(false)
        window?.let {
            val attributes = it.attributes
            val winMgr = it.windowManager
            val display = winMgr.defaultDisplay
            attributes?.width = (display.width * 0.77).toInt()
            it.attributes = attributes
        }

        findViewById<RatingBar>(ResIds.rating_bar)!!.setOnRatingChangeListener { ratingCount ->
            score = ratingCount.toInt()
            AppPrefs.instance.put(context, "rate", score)
        }
        findViewById<Button>(ResIds.btn_score)!!.setOnClickListener {
            if (score <= 0) {
                ToastHelper.getInstance(context).showText("Please rate first")
            } else {
                listener.onScoreSelected(score)
                dismiss()
            }
        }
    }

    interface ScoreListener {
        fun onScoreSelected(score: Int)
    }
}
