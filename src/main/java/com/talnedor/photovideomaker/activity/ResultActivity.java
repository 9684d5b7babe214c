/*
 * Progress screen shown while a video exports. It plays a rotating loader and a native ad, and
 * registers itself as the App's export listener so that render and encode callbacks become one
 * percentage on screen. When export finishes, the path is stored in the static outputPath and
 * passed as the "url" extra to ShareActivity, and this screen finishes. Back presses only show a
 * wait dialog. A background thread also ticks about every 40 ms, but each tick posts an empty
 * runnable, so only the listener callbacks change the text.
 */
package com.talnedor.photovideomaker.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnedor.photovideomaker.App;
import com.talnedor.photovideomaker.listener.ExportListener;
import com.talnedor.photovideomaker.config.AppConfig;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.photovideo.birthdayvideomaker.R;

public class ResultActivity extends AppCompatActivity implements ExportListener {
    public static String outputPath;


    @BindView(R.id.img_loader)
    ImageView imgLoader;
    int progress;
    private App app;
    private TextView progressText;
    private Animation rotateAnim;
    private TemplateView nativeAdView;
    private void onProgressTick(int progress) {
        // Posts a runnable that does nothing, so the tick value is never shown.
        runOnUiThread(new NoOpRunnable());
    }

    /**
     * Requires ButterKnife.bind to have run first, because imgLoader is started here. Registering
     * the listener last means the views and app are set before any progress callback arrives.
     */
    private void setupViews() {
        nativeAdView = findViewById(R.id.nativeTemplateView);
        loadNativeAd();
        app = App.getInstance();
        progressText = findViewById(R.id.txtProgress);
        rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate);
        imgLoader.startAnimation(rotateAnim);


        startProgressThread();

        app.setExportListener(this);
    }

    private void launchShareActivity() {
        // Clears the export state in App before moving on. onExportFinished sets outputPath before
        // this reads it.
        app.resetExport();
        app.clearExport();
        Intent i = new Intent(this, ShareActivity.class);
        i.putExtra("url", outputPath);
        startActivity(i);
        finish();
    }


    private void loadNativeAd() {

        // Loads a native ad into the template view with the default style. A failed load is
        // ignored and the template stays without an ad.
        AdLoader.Builder builder = new AdLoader.Builder(this, AppConfig.nativeAdId);


        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                NativeTemplateStyle styles = new
                        NativeTemplateStyle.Builder().build();

                nativeAdView
                        .setStyles(styles);

                nativeAdView
                        .setNativeAd(unifiedNativeAd);

            }
        });

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        }).withNativeAdOptions(
                new NativeAdOptions.Builder()
                        .build())
                .build();


        adLoader.loadAd(new AdRequest.Builder().build());


    }

    private void showExportingDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The only button just dismisses the dialog. The export continues and the activity stays
        // open.
        builder.setCancelable(true);

//Setting message manually and performing action on button click
        builder.setTitle("Please Wait...");


        builder.setMessage("Please wait video is exporting...");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();


            }
        });

        //Creating dialog box
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Total run is about 400 ms plus 101 ticks of 40 ms, roughly 4.4 s. An interrupt ends the loop
     * early.
     */
    private void startProgressThread() {
        Thread thread = new Thread(new ProgressRunnable());
        thread.start();
    }

    @Override
    public void onBackPressed() {
        showExportingDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.export_activity);
        ButterKnife.bind(this);

        setupViews();
    }

    @Override
    public View onCreateView(View parent, String name, Context context,
                             AttributeSet attrs) {
        // Allow super to check for externally defined tag
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Remove progress callback
        app.setExportListener(null);
    }

    @Override
    public void onRenderProgress(final float p) {
        runOnUiThread(new Runnable() {
            public void run() {
                // Rendering fills the first quarter of the bar. p = 60 gives 25 × 60 / 100 = 15,
                // shown as "Creating Video 15%". %02d pads single digits, so 5 shows as "05%".
                int renderProgress = (int) (25f * p / 100);
                progressText.setText(String.format("Creating Video %02d%%", renderProgress));
            }
        });

    }

    @Override
    public void onExportFinished(String outputPath) {
        ResultActivity.outputPath = outputPath;
        launchShareActivity();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onEncodeProgress(final float p) {
      runOnUiThread(new Runnable() {
            public void run() {
                // Encoding fills the remaining 75 points. p = 0 gives 25, p = 60 gives 70, and p =
                // 100 gives 100.
                progress = (int) (75f * p / 100 + 25);
                progressText.setText(String.format("Creating Video %02d%%", progress));
            }
        });

    }

    class NoOpRunnable implements Runnable {
        public void run() {

        }
    }

    /**
     * Sleeps 400 ms, then calls onProgressTick for i from 0 to 100 inclusive with 40 ms between
     * calls.
     */
    class ProgressRunnable implements Runnable {
        public void run() {
            try {
                Thread.sleep(400);
                for (int i = 0; i <= 100; i += 1) {
                    Thread.sleep(40);
                    onProgressTick(i);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
