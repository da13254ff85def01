// Stand-in for the Google Mobile Ads SDK: full-screen ad events, under the short
// names the callers override. Never called here, as no full-screen ad ever loads.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /** Dismissed. */
    public void a() {
    }

    /** Impression recorded. */
    public void c() {
    }

    /** Shown. */
    public void d() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
