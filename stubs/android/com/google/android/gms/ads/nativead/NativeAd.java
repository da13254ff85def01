// Stand-in for the Google Mobile Ads SDK: a loaded native ad. None is ever made here,
// as every load reports "no fill".
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    /** Destroys the ad. */
    public abstract void a();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
