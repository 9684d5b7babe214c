// Stand-in for the AdMob SDK's UnifiedNativeAd: the type only; no native ad ever loads.
package com.google.android.gms.ads.formats;

/**
 * No getters, unlike the SDK's getHeadline.
 */
public abstract class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
