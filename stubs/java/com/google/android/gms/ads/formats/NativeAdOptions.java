// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, before 20.0), which no
// Maven registry serves here. Native ad options with defaults only.
package com.google.android.gms.ads.formats;

public final class NativeAdOptions {

    private NativeAdOptions() {
    }

    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
