// Stand-in for the Google Mobile Ads SDK: banner and native ad events, under the
// short names the callers override. Only onAdFailedToLoad is ever called here.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Loaded. */
    public void p() {
    }

    /** Clicked. */
    public void C() {
    }

    /** Closed. */
    public void k() {
    }

    /** Opened. */
    public void q() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
