/*
 * Loads one app-open ad and shows it over the current activity, which is tracked through the
 * lifecycle callbacks this class implements. loadAppOpenAd requests an ad only when the app came
 * from the store, showAd is not 1 and no ad is held. showAppOpenAd attaches the full-screen
 * callback and shows the ad; the held ad is cleared when it is dismissed or fails to show. The
 * caller's callback runs when loading ends or is skipped, after dismissal or a failed show, or at
 * once when the ad cannot be shown.
 */
package app.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.cyrator.vpn.app.AppContext
import kotlin.random.Random

class SplashAdManager : Application.ActivityLifecycleCallbacks {

	private var currentActivity: Activity? = null

	private var appOpenAd: AppOpenAd? = null

	companion object {
		private val instance = SplashAdManager()

		fun getInstance(): SplashAdManager {
			return instance
		}
	}

	fun hasAppOpenAd(): Boolean {
		return appOpenAd != null
	}

	fun loadAppOpenAd(callback: (() -> Unit)?) {
		// showAd 1 turns interstitials on and this ad off, so for a given config only one of the
		// two full-screen kinds can load.
		if (AppContext.instance.installedFromStore && AppContext.instance.config.showAd != 1 && !hasAppOpenAd()) {
			val loadCallback: AppOpenAd.AppOpenAdLoadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
				override fun onAdFailedToLoad(loadAdError: LoadAdError) { // 加载失败
					super.onAdFailedToLoad(loadAdError)
					callback?.invoke()
				}

				override fun onAdLoaded(ad: AppOpenAd) { // 加载成功
					// Kept until it is dismissed or fails to show; while it is held, further loads
					// are skipped.
					appOpenAd = ad
					callback?.invoke()
				}
			}
			val request = AdRequest.Builder().build()
			var adUnitId = "APP_OPEN_AD_UNIT_ID_2"
			// Picks either unit id with equal chance.
			if (Random.nextBoolean()) {
				adUnitId = "APP_OPEN_AD_UNIT_ID_1"
			}
			AppOpenAd.load(AppContext.instance, adUnitId, request, 1, loadCallback)
		} else {
			callback?.invoke()
		}
	}

	@SuppressLint("LogNotTimber")
	fun showAppOpenAd(callback: (() -> Unit)?) {
		if (hasAppOpenAd()) {
			Log.e("splash_ad", "Will show ad.")
			val fullScreenContentCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
				override fun onAdDismissedFullScreenContent() {
					appOpenAd = null
					callback?.invoke()
				}

				override fun onAdFailedToShowFullScreenContent(adError: AdError) { // 显示失败
					// An ad that failed to show is dropped too, so a new one can be loaded.
					appOpenAd = null
					callback?.invoke()
				}

				override fun onAdShowedFullScreenContent() {
				}
			}
			// Set before show so that the events of this showing reach it.
			appOpenAd?.setFullScreenContentCallback(fullScreenContentCallback)
			// Without a tracked activity, nothing is shown and the caller goes on at once.
			currentActivity?.let { appOpenAd?.show(it) } ?: callback?.invoke()
		} else {
			callback?.invoke()
		}
	}

	/**
	 * Tracks the latest started or resumed activity for showing the ad; destroying that activity
	 * clears it.
	 */
	override fun onActivityStarted(activity: Activity) {
		currentActivity = activity
	}

	override fun onActivityResumed(activity: Activity) {
		currentActivity = activity
	}

	override fun onActivityDestroyed(activity: Activity) {
		if (currentActivity === activity) currentActivity = null
	}

	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
	override fun onActivityPaused(activity: Activity) {}
	override fun onActivityStopped(activity: Activity) {}
	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
