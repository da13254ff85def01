/*
 * Loads and shows full-screen interstitial ads from one shared instance. loadInterstitial checks
 * for a store install, fewer than two failures in a row, an empty queue and showAd equal to 1;
 * then requestAd loads an ad into adQueue. showInterstitial takes the head of the queue and shows
 * it, so a new load is needed before the next show. Load callbacks get true on success or skip and
 * false on failure. Show callbacks run on dismiss, on a failed show, or at once when nothing is
 * queued.
 */
package app.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.cyrator.vpn.app.AppContext
import kotlin.random.Random

@Suppress("unused")
class InterstitialAdManager {

	private var loadCallback: ((Boolean) -> Unit)? = null

	private var showCallback: (() -> Unit)? = null

	// 加载广告失败次数
	private var failCount = 0

	private val tag = javaClass.simpleName

	private val adQueue = mutableListOf<InterstitialAd>()

	private val adUnitIds = listOf(
		"INTERSTITIAL_AD_UNIT_ID",
		"INTERSTITIAL_AD_UNIT_ID",
		"INTERSTITIAL_AD_UNIT_ID"
	)

	private val adConfig = AppContext.instance.config

	companion object {
		private val instance = InterstitialAdManager()

		fun getInstance(): InterstitialAdManager {
			return instance
		}
	}

	fun loadInterstitial(callback: ((Boolean) -> Unit)? = null) {
		// showAd must be exactly 1 here, while banners and native ads need only a nonzero value;
		// with showAd 2 this skips loading and reports true.
		if (AppContext.instance.installedFromStore && failCount < 2 && adQueue.isEmpty() && adConfig.showAd == 1) {
			// Each request keeps the callback of the call that made it.
			loadCallback = callback
			val randomIndex = Random.nextInt(0, adUnitIds.size)
			val adUnitId = if (randomIndex < adUnitIds.size) {
				adUnitIds[randomIndex]
			} else {
				"INTERSTITIAL_AD_UNIT_ID"
			}
			Log.e(tag, adUnitId)
			requestAd(adUnitId)
		} else {
			callback?.invoke(true)
		}
	}

	private fun requestAd(adUnitId: String) {
		if (adQueue.isNotEmpty()) {
			return
		}
		val callback = loadCallback
		val adRequest = AdRequest.Builder().build()
		InterstitialAd.load(AppContext.instance, adUnitId, adRequest, object : InterstitialAdLoadCallback() {

			override fun onAdFailedToLoad(error: LoadAdError) {
				super.onAdFailedToLoad(error)
				failCount++
				callback?.invoke(false)
				loadCallback = null
			}

			override fun onAdLoaded(ad: InterstitialAd) {
				super.onAdLoaded(ad)
				failCount = 0
				adQueue.add(ad)
				callback?.invoke(true)
				loadCallback = null
			}
		})
	}

	@SuppressLint("LogNotTimber")
	fun showInterstitial(activity: Activity, callback: (() -> Unit)? = null) {
		Log.e("showFull", "adSize ----> ${adQueue.size}")
		if (adQueue.isNotEmpty()) {
			// The ad leaves the queue before it is shown, so each loaded ad is shown at most once.
			val ad = adQueue.removeAt(0)
			showCallback = callback
			ad.show(activity)
			ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
				override fun onAdDismissedFullScreenContent() {
					super.onAdDismissedFullScreenContent()
					// Reset to null after running, so a later event from the same ad cannot run
					// the caller's callback a second time.
					showCallback?.invoke()
					showCallback = null
				}

				override fun onAdFailedToShowFullScreenContent(error: AdError) {
					super.onAdFailedToShowFullScreenContent(error)
					showCallback?.invoke()
					showCallback = null
				}

				override fun onAdImpression() {
					super.onAdImpression()
					Log.e(tag, "onAdImpression")
				}

				override fun onAdShowedFullScreenContent() {
					super.onAdShowedFullScreenContent()
				}
			})
		} else {
			callback?.invoke()
		}
	}
}
