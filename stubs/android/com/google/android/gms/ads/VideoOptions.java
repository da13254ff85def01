// Stand-in for the Google Mobile Ads SDK: video options for native ads; unused, as no ad loads.
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        /** Sets whether videos start muted. */
        public Builder b(boolean startMuted) {
            return this;
        }

        /** Builds the options. */
        public VideoOptions a() {
            return new VideoOptions();
        }
    }
}
