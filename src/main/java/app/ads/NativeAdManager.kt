/*
 * Loads native ads into a first-in, first-out list for the UI to take through pollNativeAd, using
 * one shared instance. loadNativeAd only requests when the app came from the store, fewer than two
 * failures in a row have happened, the list is empty and showAd is nonzero. It picks one of three
 * unit ids at random and asks for video that starts muted. The forNativeAd handler stores the ad,
 * while the listener resets or raises failCount and runs the caller's callback either way.
 */
package app.ads

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.cyrator.vpn.app.AppContext
import kotlin.random.Random

class NativeAdManager {

	private var failCount = 0

	private val nativeAds = mutableListOf<NativeAd>()

	private val adUnitIds = listOf(
		"NATIVE_AD_UNIT_ID_1",
		"NATIVE_AD_UNIT_ID_2",
		"NATIVE_AD_UNIT_ID_3"
	)

	private val adConfig = AppContext.instance.config

	companion object {
		private val instance = NativeAdManager()

		fun getInstance(): NativeAdManager {
			return instance
		}
	}

	fun pollNativeAd(): NativeAd? {
		// Returns the oldest ad and removes it from the list, or null when none is loaded.
		return if (nativeAds.isNotEmpty()) nativeAds.removeAt(0) else null
	}

	fun loadNativeAd(callback: (() -> Unit)? = null) {
		if (AppContext.instance.installedFromStore && failCount < 2 && nativeAds.isEmpty() && adConfig.showAd != 0) {
			val randomIndex = Random.nextInt(0, adUnitIds.size)
			val adUnitId = if (randomIndex < adUnitIds.size) adUnitIds[randomIndex] else "NATIVE_AD_UNIT_ID_1"
			// Holds the ad from this request so that a click on it can destroy it.
			var nativeAd: NativeAd? = null

			val nativeAdOptions = NativeAdOptions.Builder()
				.apply {
					val videoOptions = VideoOptions.Builder().apply { setStartMuted(true) }.build()
					setVideoOptions(videoOptions)
				}.build()

			val adLoaderBuilder = AdLoader.Builder(AppContext.instance, adUnitId)
			adLoaderBuilder.forNativeAd {
				this.nativeAds.add(it)
				nativeAd = it
			}
			adLoaderBuilder.withAdListener(object : AdListener() {
				override fun onAdClosed() {
				}

				override fun onAdFailedToLoad(error: LoadAdError) {
					super.onAdFailedToLoad(error)
					// A failure counts toward the two-failure limit; the callback still runs so
					// callers go on.
					failCount++
					callback?.invoke()
					Log.e("native", "onAdFailedToLoad")
				}

				override fun onAdLoaded() {
					super.onAdLoaded()
					Log.e("native", "onAdLoaded")
					failCount = 0
					callback?.invoke()
				}

				override fun onAdClicked() {
					super.onAdClicked()
					Log.e("native", "onAdClicked")
					// When no ad arrived for this request, nativeAd is still null and nothing is
					// destroyed.
					nativeAd?.destroy()
				}

				override fun onAdOpened() {
				}

			})
			adLoaderBuilder.withNativeAdOptions(nativeAdOptions)
			val adLoader = adLoaderBuilder.build()

			val adRequest = AdRequest.Builder().build()
			adLoader.loadAd(adRequest)
		} else {
			callback?.invoke()
		}
	}
}
