/*
 * Shows the current connection: the IP and country passed in the starting intent, live transfer
 * speeds, elapsed connection time and an optional native ad. initExtras fills the fixed fields and
 * starts a one-second loop on the main-thread handler. On each tick, updateStats reads both speeds
 * from the VpnHelper singleton and rewrites three text views. onDestroy stops the loop and
 * destroys any ad that was shown. Every view lookup goes through getViewCached, which keeps found
 * views in a map created on first use.
 */
package com.cyrator.vpn.ui.activity

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ads.NativeAdManager
import app.util.setCountryFlag
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.NativeAd
import com.luckyapp.vpn.R
import com.cyrator.vpn.base.BaseActivityVM
import com.cyrator.vpn.ui.widget.DrawableTextView
import com.valtavo.sdk.VpnHelper
import de.hdodenhof.circleimageview.CircleImageView

class ServerLocationActivity : BaseActivityVM() {
    val handler = Handler()
    /**
     * Reposts itself after every run, so once the first post is made the stats refresh about once
     * a second until onDestroy removes the callbacks.
     */
    private val updateTask = object : Runnable {
        override fun run() {
            updateStats()
            handler.postDelayed(this, 1000)
        }
    }
    /**
     * Connection start in epoch milliseconds, taken from the "time" extra, or the moment the
     * screen opens when that extra is missing; the elapsed clock counts from it.
     */
    private var startTime: Long = 0
    /**
     * Held only so onDestroy can release the ad taken from the pool.
     */
    private var nativeAd: NativeAd? = null
    private var viewCache: HashMap<Int, View?>? = null

    override fun getLayoutId(): Int = R.layout.activity_server_location

    override fun initExtras() {
        super.initExtras()
        val ip = intent.getStringExtra("ip")
        val country = intent.getStringExtra("country")
        startTime = intent.getLongExtra("time", System.currentTimeMillis())
        val iv_country = getViewCached(R.id.iv_country) as CircleImageView
        iv_country.setCountryFlag(country.orEmpty())
        val tv_ip = getViewCached(R.id.tv_ip) as DrawableTextView
        tv_ip.text = ip
        val tv_country = getViewCached(R.id.tv_country) as TextView
        tv_country.text = country
        // The first tick comes one second after setup, so until then the speed and time views keep
        // whatever text they start with.
        handler.postDelayed(updateTask, 1000)
    }

    override fun initView() {
        super.initView()
        (getViewCached(R.id.iv_back) as ImageView).setOnClickListener { finish() }
    }

    override fun initData() {
        super.initData()
        showNativeAd()
    }

    fun updateStats() {
        // Upload speed, shown in tv_date_download
        var uploadLabel = "KB/s"
        var uploadSpeed = VpnHelper.getInstance().uploadSpeed
        // Thresholds are strict: exactly 1000 stays in B/s, while 2,500,000 takes the MB/s branch
        // and is divided by 1,000,000.
        if (uploadSpeed > (1000 * 1000)) {
            uploadSpeed /= (1000 * 1000)
            uploadLabel = "MB/s"
        } else if (uploadSpeed > 1000) {
            uploadSpeed /= 1000
        } else {
            uploadLabel = "B/s"
        }
        val tv_downloadSpeed = getViewCached(R.id.tv_date_download) as TextView
        tv_downloadSpeed.text = uploadSpeed.toString() + uploadLabel

        // Download speed, shown in tv_date_upload
        var downloadLabel = "KB/s"
        var downloadSpeed = VpnHelper.getInstance().downloadSpeed
        if (downloadSpeed > 1000 * 1000) {
            downloadSpeed /= (1000 * 1000)
            downloadLabel = "MB/s"
        } else if (downloadSpeed > 1000) {
            downloadSpeed /= 1000
        } else {
            downloadLabel = "B/s"
        }
        val tv_uploadSpeed = getViewCached(R.id.tv_date_upload) as TextView
        tv_uploadSpeed.text = downloadSpeed.toString() + downloadLabel

        // Whole seconds since startTime, split into hours, minutes and seconds, each padded to two
        // digits: 3725 gives hour 1, leaves 125, gives minute 2, leaves 5, so "01:02:05". Hours of
        // 100 or more print all their digits.
        var value = (System.currentTimeMillis() - startTime) / 1000
        var result = ""
        if (value >= 3600) {
            val hour = value / 3600
            result += if (hour >= 10) "$hour" else "0$hour"
        } else {
            result += "00"
        }
        result += ":"
        value %= 3600
        if (value >= 60) {
            val minute = value / 60
            result += if (minute >= 10) "$minute" else "0$minute"
        } else {
            result += "00"
        }
        result += ":"
        value %= 60
        result += if (value >= 10) "$value" else "0$value"
        val tv_connection = getViewCached(R.id.tv_connection_item) as TextView
        tv_connection.text = result
    }

    private fun showNativeAd() {
        // Takes one preloaded ad from the shared manager; when none is available the ad layout's
        // visibility is left as it is.
        val adItem = NativeAdManager.getInstance().pollNativeAd()
        if (adItem != null) {
            nativeAd = adItem
            (getViewCached(R.id.nativeLayout) as TemplateView).setStyles(NativeTemplateStyle())
            (getViewCached(R.id.nativeLayout) as TemplateView).setNativeAd(adItem)
            (getViewCached(R.id.nativeLayout) as TemplateView).visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(updateTask)
        nativeAd?.destroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * A null result from findViewById is stored too, but get returns null either way, so the
     * lookup is simply repeated on the next call.
     */
    fun getViewCached(id: Int): View? {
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
