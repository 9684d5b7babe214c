// Stand-in for the AdMob SDK's NativeAdOptions: holds no options.
package com.google.android.gms.ads.formats;

public class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static class Builder {
        /**
         * No option setters, unlike the SDK's Builder.
         */
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
