/*
 * Keeps at most one loaded banner AdView ready for the UI, through a single shared instance.
 * loadBanner starts a request only when the app came from the store, ads are enabled and no banner
 * is waiting. The listener then adds the view to adViews, and pollAdView hands it out and removes
 * it. The caller's callback runs whether the banner loaded, failed or was skipped.
 */
package app.ads

import android.util.Log
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.cyrator.vpn.app.AppContext
import kotlin.random.Random

class BannerAdManager {

	/**
	 * Counts consecutive load failures. Once it reaches 2, loadBanner stops requesting, and only a
	 * success resets it.
	 */
	private var failCount = 0

	private val adViews = mutableListOf<AdView>()

	private val adUnitIds = listOf(
		"BANNER_AD_UNIT_ID_1",
		"BANNER_AD_UNIT_ID_2"
	)

	private val adConfig = AppContext.instance.config

	companion object {
		private val instance = BannerAdManager()

		fun getInstance(): BannerAdManager {
			return instance
		}
	}

	fun pollAdView(): AdView? {
		if (adViews.isEmpty()) {
			return null
		}
		return adViews.removeAt(0)
	}

	fun loadBanner(callback: (() -> Unit)?) {
		if (AppContext.instance.installedFromStore && failCount < 2 && adViews.isEmpty() && adConfig.showAd != 0) {
			// Picks one of the two unit ids with equal chance.
			val randomIndex = Random.nextInt(0, adUnitIds.size)
			val adUnitId = if (randomIndex < adUnitIds.size) adUnitIds[randomIndex] else "BANNER_AD_UNIT_ID_2"
			val adView = AdView(AppContext.instance)
			adView.adSize = AdSize(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
			adView.adUnitId = adUnitId
			adView.adListener = object : AdListener() {
				override fun onAdLoaded() {
					adViews.add(adView)
					callback?.invoke()
					failCount = 0
					Log.e("banner id = $adUnitId", "onAdLoaded")
				}

				override fun onAdFailedToLoad(error: LoadAdError?) {
					callback?.invoke()
					failCount++
					Log.e("banner id = $adUnitId", "onAdFailedToLoad ${error?.code}")
				}

				override fun onAdClicked() {
					super.onAdClicked()
					// 点击广告
					adView.a()
				}
			}
			adView.loadAd(AdRequest.Builder().build())
		} else {
			callback?.invoke()
		}
	}
}
