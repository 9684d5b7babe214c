/*
 * Holds process-wide settings as static fields. Until they are assigned, each String is null and
 * each int is 0, so readers must run after they are set.
 */
package com.talnedor.photovideomaker.config;

/**
 * Remote settings that SplashActivity reads at start; every other screen reads them from here.
 */
public class AppConfig {
    public static final String MUSIC_DIR = "Music";

    public static String baseUrl;
    /**
     * The catalog's Authorization value.
     */
    public static String authToken;
    public static String bannerAdId;
    public static String interstitialAdId;
    public static String nativeAdId;
    public static String openAdId;
    public static int adsOneShow;
    public static int adsTwoShow;
    public static int adsThreeShow;
}
