/*
 * Splash screen that uses a remote proportion to decide whether to show an app-open ad, preloads a
 * native ad, and moves on to MainActivity only when both isTimeout and isAdReady are true. Each ad
 * callback sets one flag and calls navigateToMain, so navigation happens in whichever callback
 * completes the pair. It also resets a daily ad-click counter and starts loading the server node
 * list.
 */
package com.cyrator.vpn.ui.activity

import android.util.Log
import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import app.ads.NativeAdManager
import app.ads.SplashAdManager
import app.vpn.node.NodeListCache
import app.util.getLong
import app.util.isSameDayAsNow
import app.util.putInt
import app.util.putLong
import app.util.startActivityWithParams
import app.vpn.proxy.AdInfoFetcher
import com.luckyapp.vpn.R
import com.cyrator.vpn.app.AppContext
import com.cyrator.vpn.base.BaseActivityVM
import kotlinx.coroutines.Job

class SplashActivity : BaseActivityVM() {
    private val viewModel: AdInfoFetcher by lazy {
        ViewModelProvider(this)[AdInfoFetcher::class.java]
    }
    private var timeoutJob: Job? = null
    private var isTimeout = false
    private var isAdReady = false


    override fun getLayoutId() = R.layout.activity_splash

    override fun initData() {
        super.initData()

        // When the stored timestamp is not from today, a fresh timestamp is stored and
        // AD_CLICK_COUNT is zeroed, which keeps the count per day.
        val time = getLong("AD_TIME", 0L)
        if (!isSameDayAsNow(time)) {
            putLong("AD_TIME", System.currentTimeMillis())
            putInt("AD_CLICK_COUNT", 0)
        }

        viewModel.fetchAdInfo {
            runOnUiThread {
                if (AppContext.instance.config.proportion > 0) {
                    loadNativeAd()
                    val percent = AppContext.instance.config.proportion
                    // random falls in 0..99 and the test is inclusive, so a proportion of 30 shows
                    // the app-open ad for 31 of the 100 values; a proportion of 99 or more always
                    // shows it.
                    val random = (kotlin.random.Random.nextDouble() * 100).toInt()
                    if (random <= percent) {
                        SplashAdManager.getInstance().loadAppOpenAd {
                            showAppOpenAd()
                        }
                    } else {
                        // Skipping the app-open ad sets only isTimeout; navigation still waits for
                        // the native ad callback to set isAdReady.
                        isTimeout = true
                        navigateToMain()
                    }
                } else {
                    // No native ad is loaded on this path, so it counts as ready.
                    isTimeout = true
                    isAdReady = true
                    navigateToMain()
                }
            }
        }
        // nodeList is checked straight after the server load; when null the bundled defaults are
        // used and any failure there is ignored.
        NodeListCache.getInstance().loadNodesFromServer();
        val nodeList = NodeListCache.getInstance().nodeList
        if (nodeList == null) {
            Log.e("info", "use default data");
            try {
                NodeListCache.getInstance().fetchDefaultNodes();
            } catch (_: Exception) {
            }
        } else {
            Log.e("info", "use net data");
        }
    }

    private fun loadNativeAd() {
        NativeAdManager.getInstance().loadNativeAd {
            isAdReady = true
            navigateToMain()
        }
    }

    private fun showAppOpenAd() {
        SplashAdManager.getInstance().showAppOpenAd {
            isTimeout = true
            navigateToMain()
        }
    }

    private fun navigateToMain() {
        if (isTimeout && isAdReady) {
            // Clearing isTimeout means a later callback that sets only isAdReady does not start
            // MainActivity a second time.
            isTimeout = false
            startActivityWithParams(this, MainActivity::class.java, "START_SPLASH" to 1)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        timeoutJob?.let { job ->
            if (job.isActive) job.cancel()
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back presses are consumed, so the user cannot leave the splash before navigation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
