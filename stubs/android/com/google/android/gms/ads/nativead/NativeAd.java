// Stand-in for the Google Mobile Ads SDK: a loaded native ad. None is ever made here,
// as every load reports "no fill".
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
