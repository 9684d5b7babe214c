/*
 * Share screen for an exported video. It reads the "url" extra, adds the file to the media
 * scanner, plays it, and shows an adaptive banner. Each of the four share buttons stores its
 * choice in shareTarget and calls showAdThenShare. When an interstitial is shown, sharing waits
 * for that ad's close callback, which then reloads the ad. shareByTarget sends the file through a
 * FileProvider URI to a specific app or a general chooser. The lifecycle methods pause, resume and
 * destroy the banner, and pausing releases all videos.
 */
package com.talnedor.photovideomaker.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.talnedor.photovideomaker.config.AppConfig;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.photovideo.birthdayvideomaker.R;

import java.io.File;

public class ShareActivity extends BaseActivity {
    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;
    @BindView(R.id.img_wa)
    ImageView imgWa;
    @BindView(R.id.img_fa)
    ImageView imgFa;
    @BindView(R.id.img_insta)
    ImageView imgInsta;
    @BindView(R.id.img_more)
    ImageView imgMore;
    private AdView adView;
    private File shareFile;
    /**
     * Written by onViewClicked and read later by shareByTarget, which may run only after an
     * interstitial closes.
     */
    private int shareTarget = 1; // 1=WhatsApp, 2=Facebook, 3=Instagram, 4=More

    private void setupBannerAd() {
        ViewGroup viewGroup = findViewById(R.id.adMobView);
        adView = new AdView(this);
        AdSize adSize = getAdSize(viewGroup);
        adView.setAdSize(adSize);
        adView.setAdUnitId(AppConfig.bannerAdId);
        ((RelativeLayout) viewGroup).addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    /**
     * fbInterstitial is already non-null here, because BaseActivity.onCreate creates it before
     * this runs.
     */
    private void setupAds() {
        setupBannerAd();
        InterstitialAdListener fbListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Shares with the choice stored before the ad was shown, then loads the next
                // Facebook ad.
                shareByTarget();
                fbInterstitial.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(fbListener).build());

        if (getIntent().getExtras() != null) {
            // Scan the file so the exported video shows up in the gallery
            String filePath = getIntent().getStringExtra("url");
            shareFile = new File(filePath);
            // The null check guards only the media scan.
            if (filePath != null) {
                scanFile(this, filePath);
            }

            // Plays the same path in normal window mode, with a thumbnail loaded from the file by
            // Glide.
            videoplayer.setUp(
                    getIntent().getStringExtra("url"), JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
            Glide.with(this).load(Uri.fromFile(shareFile)).into(videoplayer.thumbImageView);

            JZVideoPlayer.setVideoImageDisplayType(JZVideoPlayer.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);

            videoplayer.startVideo();
        }
    }

    private void scanFile(Context ctx, String filePath) {
        MediaScannerConnection.scanFile(ctx, new String[]{filePath}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Lets the player handle back first, for example to leave full screen. Otherwise the
        // activity closes normally.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saven);
        ButterKnife.bind(this);

        setupAds();
    }

    private void shareToGeneric() {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            // The authority must match the app's FileProvider. Any failure, such as a file outside
            // the provider's paths, is caught and shown as a toast.
            sharingIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.photovideo.birthdayvideomaker.provider", shareFile));
            sharingIntent.setType("video/*");
            startActivity(Intent.createChooser(sharingIntent, "Share video"));
        } catch (Exception e) {

            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }

    }

    private void shareToFacebook() {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("*/*");
            // Limits the share to the Facebook app with any MIME type. Any exception shows the
            // install prompt.
            sharingIntent.setPackage("com.facebook.katana");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.photovideo.birthdayvideomaker.provider", shareFile));
            startActivity(Intent.createChooser(sharingIntent, "Share video"));
        } catch (Exception e) {

            Toast.makeText(this, "Please install facebook first", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @OnClick({R.id.img_wa, R.id.img_fa, R.id.img_insta, R.id.img_more})
    public void onViewClicked(View view) {
        // Each button maps to a shareTarget value: 1 for WhatsApp, 2 for Facebook, 3 for
        // Instagram, 4 for the chooser. All four then go through the same ad step.
        switch (view.getId()) {
            case R.id.img_wa:
                shareTarget = 1; // WhatsApp
                showAdThenShare();
                break;

            case R.id.img_fa:
                shareTarget = 2; // Facebook
                showAdThenShare();
                break;

            case R.id.img_insta:
                shareTarget = 3; // Instagram
                showAdThenShare();
                break;

            case R.id.img_more:
                shareTarget = 4; // More
                showAdThenShare();
                break;
        }
    }

    private void shareByTarget() {
        // Any value other than 1 to 4 shares nothing.
        switch (shareTarget) {
            case 1:
                shareToWhatsapp();
                break;
            case 2:
                shareToFacebook();
                break;
            case 3:
                shareToInstagram();
                break;
            case 4:
                shareToGeneric();
                break;
        }
    }

    private void shareToWhatsapp() {

        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setPackage("com.whatsapp");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.photovideo.birthdayvideomaker.provider", shareFile));
            sharingIntent.setType("video/*");
            // Grants the receiving app read access to the content URI.
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(sharingIntent, "Share video"));
        } catch (Exception e) {

            Toast.makeText(this, "Please install whatsapp first", Toast.LENGTH_SHORT).show();
        }

    }

    private void shareToInstagram() {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setPackage("com.instagram.android");
            share.setType("video/mp4");
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.photovideo.birthdayvideomaker.provider", shareFile));
            // Started without a chooser, so a missing Instagram app makes startActivity throw. The
            // exception is caught and shown as a toast.
            startActivity(share);
        } catch (Exception e) {

            Toast.makeText(this, "Please install instagram first", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Ads are shown only when adsTwoShow is exactly 1. AdMob is tried first, then Facebook.
     * Exactly one path shares right away, and an ad path shares only when that ad closes.
     */
    private void showAdThenShare() {
        // Check if ads are enabled
        if (AppConfig.adsTwoShow == 1) {
            // Try AdMob interstitial first
            if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
                adMobInterstitial.show();
                // The listener is set right after show(). Each call replaces the previous one, and
                // sharing happens in onAdClosed before the next ad loads.
                adMobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        shareByTarget();
                        adMobInterstitial.loadAd(new AdRequest.Builder().build());
                    }
                });
            }
            // Fallback to Facebook interstitial
            else if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                // Sharing here depends on the Facebook listener set in setupAds.
                fbInterstitial.show();
            }
            // No ad available - proceed immediately
            else {
                shareByTarget();
            }
        } else {
            // Ads disabled - proceed immediately
            shareByTarget();
        }
    }

}
