/*
 * Checks connectivity, reads the "BVMaker" node from Firebase Realtime Database once, copies its
 * values into AppConfig and AppOpenManager, starts ad loading, and opens MainActivity after 1.5
 * seconds. When offline, or when the read is cancelled, it shows the no-internet panel, and a tap
 * on txt_music retries the whole step. The delayed launch is kept in a field so onStop and
 * onDestroy can cancel it and onRestart can post it again.
 */
package com.talnedor.photovideomaker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnedor.photovideomaker.App;
import com.talnedor.photovideomaker.AppOpenManager;
import com.talnedor.photovideomaker.config.AppConfig;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.photovideo.birthdayvideomaker.R;

public class SplashActivity extends BaseActivity {

    private Handler handler;
    /**
     * Stays null until a config read succeeds, so onRestart posts the launch only after that.
     */
    private Runnable delayedLaunch;
    private DatabaseReference databaseReference;

    @BindView(R.id.ll_data)
    LinearLayout llData;

    @BindView(R.id.txt_subTitle)
    TextView txtSubTitle;

    @BindView(R.id.txt_music)
    TextView txtMusic;

    @BindView(R.id.ll_no_internet)
    LinearLayout llNoInternet;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eight);
        ButterKnife.bind(this);

        initFirebase();
    }

    /**
     * The handler is created here, before loadContent starts the read, so it exists when the
     * Firebase callback posts to it.
     */
    private void initFirebase() {
        databaseReference = FirebaseDatabase.getInstance().getReference();
        handler = new Handler();
        loadContent();
    }

    private void loadContent() {
        // Online: shows the loading dialog and the data panel, then reads the config. Offline:
        // shows only the no-internet panel and waits for a retry tap.
        if (isNetworkAvailable()) {
            loadingDialog.show();
            llData.setVisibility(View.VISIBLE);
            llNoInternet.setVisibility(View.GONE);
            fetchAppConfig();
        } else {
            llData.setVisibility(View.GONE);
            llNoInternet.setVisibility(View.VISIBLE);
        }
    }

    private void fetchAppConfig() {
        // A single-value listener gets one snapshot and then detaches, so each retry makes a new
        // read.
        databaseReference.getRoot().child("BVMaker").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                loadingDialog.dismiss();
                AppConfig.baseUrl = dataSnapshot.child("base_url").getValue(String.class);
                AppConfig.authToken = dataSnapshot.child("auth_token").getValue(String.class);
                AppConfig.bannerAdId = dataSnapshot.child("adsBanner").getValue(String.class);
                AppConfig.interstitialAdId = dataSnapshot.child("adsInterstitial").getValue(String.class);
                AppConfig.nativeAdId = dataSnapshot.child("adsNative").getValue(String.class);
                AppConfig.openAdId = dataSnapshot.child("adsOpen").getValue(String.class);
                // PhotoPickerActivity's Next button reads this value; 1 puts an interstitial
                // before the preview.
                AppConfig.adsOneShow = dataSnapshot.child("adsOneShow").getValue(Integer.class);
                AppConfig.adsTwoShow = dataSnapshot.child("adsTwoShow").getValue(Integer.class);
                AppConfig.adsThreeShow = dataSnapshot.child("adsThreeShow").getValue(Integer.class);
                // The open-ad id is copied before fetchAd, which runs right after.
                AppOpenManager.adUnitId = AppConfig.openAdId;
                App.appOpenManager.fetchAd();
                loadInterstitialAds();
                // Kept in a field so onStop and onDestroy can cancel it; onRestart posts it again
                // when the user comes back.
                handler.postDelayed(delayedLaunch = new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    }
                }, 1500);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Logs the error, closes the dialog and shows the no-internet panel, where a tap
                // runs loadContent again.
                Log.d("SplashActivity", "onCancelled: something went wrong " + databaseError.getMessage());
                loadingDialog.dismiss();
                llData.setVisibility(View.GONE);
                llNoInternet.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.txt_music)
    public void onViewClicked() {
        loadContent();
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending launch so MainActivity isn't opened after this screen is destroyed.
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(delayedLaunch);
        }
    }

    @Override
    protected void onRestart() {
        // The launch is posted again with the full 1500 ms. For example, leaving after 1 second
        // and coming back gives another full 1.5-second wait.
        super.onRestart();
        if (delayedLaunch != null) {
            handler.postDelayed(delayedLaunch, 1500);
        }
    }

    @Override
    protected void onStop() {
        // Cancels the pending launch while the screen is hidden, so MainActivity doesn't open in
        // the background.
        super.onStop();
        if (handler != null) {
            handler.removeCallbacks(delayedLaunch);
        }
    }
}
