// Stand-in for the Google Mobile Ads SDK: a banner size; the stand-in draws nothing, so it is not kept.
package com.google.android.gms.ads;

public class AdSize {
    public AdSize(int width, int height) {
    }
}
