/*
 * Loads a portrait app-open ad using the static adUnitId as it stands when fetchAd runs. The load
 * callback overrides none of its methods, so nothing here keeps or shows the loaded ad.
 */
package com.talnedor.photovideomaker;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Requests the app-open ad whose unit id SplashActivity reads from the remote settings.
 */
public class AppOpenManager {
    public static String adUnitId;
    private final Context context;

    public AppOpenManager(Context context) {
        this.context = context;
    }

    public void fetchAd() {
        AppOpenAd.load(context, adUnitId, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenAd.AppOpenAdLoadCallback() {
                });
    }
}
