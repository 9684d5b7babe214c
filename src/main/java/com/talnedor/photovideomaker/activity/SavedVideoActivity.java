/*
 * Shows the files of one storage folder as a two-column grid. onCreate binds the views through
 * ButterKnife and calls initView, which sets up a banner ad, attaches VideoAdapter to the shared
 * videoPaths list and starts LoadVideosTask. The task lists the folder off the main thread. Back
 * on the main thread it sorts the paths in reverse, refills videoPaths in place and shows either
 * the grid or the error panel. The banner AdView is paused, resumed and destroyed along with the
 * activity's lifecycle.
 */
package com.talnedor.photovideomaker.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnedor.photovideomaker.adapter.VideoAdapter;
import com.talnedor.photovideomaker.storage.StorageDirs;
import com.talnedor.photovideomaker.config.AppConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.photovideo.birthdayvideomaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists every file in folder_name_two under the external root as a two-column "Saved Video" grid.
 */
public class SavedVideoActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_mycreation)
    RecyclerView rvMycreation;
    @BindView(R.id.rl_data)
    public RelativeLayout rlData;

    @BindView(R.id.img_Error)
    ImageView imgError;

    @BindView(R.id.ll_errorInfo)
    public LinearLayout llErrorInfo;

    @BindView(R.id.iv_right)
    ImageView ivRight;


    private VideoAdapter videoAdapter;

    private AdView adView;

    /**
     * Creates an AdView sized by getAdSize for the adMobView container and starts a banner request
     * with AppConfig.bannerAdId. The container must be a RelativeLayout, or the cast below throws
     * ClassCastException.
     */
    private void setupBannerAd() {

        View adContainer = findViewById(R.id.adMobView);
        this.adView = new AdView(this);
        AdSize adSize = getAdSize(adContainer);
        this.adView.setAdSize(adSize);
        this.adView.setAdUnitId(AppConfig.bannerAdId);
        ((RelativeLayout) adContainer).addView(this.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);
    }

    private void initView() {
        setupBannerAd();

        txtTitle.setText("Saved Video");

        // INVISIBLE rather than GONE keeps the right icon's space in the toolbar, so the title
        // does not shift.
        ivRight.setVisibility(View.INVISIBLE);
        rvMycreation.setLayoutManager(new GridLayoutManager(this, 2));
        // Tells RecyclerView that changes to the adapter's contents do not change the
        // RecyclerView's own size, so it can skip some layout passes.
        rvMycreation.setHasFixedSize(true);
        // The adapter keeps this same list object, which the task later refills in place.
        videoAdapter = new VideoAdapter(this, videoPaths, adMobInterstitial);
        rvMycreation.setAdapter(videoAdapter);
        // Started after setAdapter, so the notifyDataSetChanged call in onPostExecute reaches an
        // adapter that is already bound.
        new LoadVideosTask().execute();
    }


    public void onBackPressed() {
        super.onBackPressed();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_five);
        ButterKnife.bind(this);


        initView();
    }


    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }


    protected void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }


    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Field initializers run before onCreate, so this list exists and is non-null when initView
     * hands it to VideoAdapter, even though it is declared further down.
     */
    public ArrayList<String> videoPaths = new ArrayList<>();

    /**
     * Loads the folder listing once per initView call. Its result is only applied to the
     * activity's fields in onPostExecute, on the main thread.
     */
    private class LoadVideosTask extends AsyncTask<Void, Void, List<String>> {
        LoadVideosTask() {
        }

        protected void onPreExecute() {

            // Shown on the main thread before doInBackground starts. onPostExecute is the only
            // place that dismisses it.
            loadingDialog.show();
        }

        /**
         * Runs off the main thread. A missing folder or a null listFiles result gives an empty
         * list. No file type is filtered out.
         */
        protected List<String> doInBackground(Void... voids) {
            // This local list shadows the activity's videoPaths field, so the background thread
            // never touches the list the adapter is reading.
            List<String> videoPaths = new ArrayList<>();
            String directoryPath = StorageDirs.externalRootPath() + "/" + getString(R.string.folder_name_two);
            File directory = new File(directoryPath);
            if (directory.exists()) {
                File[] files = directory.listFiles();
                if (files != null) {
                    for (File file : files) {
                        videoPaths.add(file.getAbsolutePath());
                    }
                }
            }
            return videoPaths;
        }

        protected void onPostExecute(List<String> videoPaths) {
            super.onPostExecute(videoPaths);
            loadingDialog.dismiss();

            // newest names first
            Collections.sort(videoPaths);
            // The order is by full path string, not by file time. For example, paths ending in
            // b.mp4, a.mp4 and c.mp4 sort to a, b, c and are then reversed to c, b, a.
            Collections.reverse(videoPaths);
            // The list is cleared and refilled rather than replaced, because the adapter holds
            // this exact object.
            SavedVideoActivity.this.videoPaths.clear();
            SavedVideoActivity.this.videoPaths.addAll(videoPaths);
            SavedVideoActivity.this.videoAdapter.notifyDataSetChanged();
            // The return skips the empty-result branch below, so exactly one of the grid and the
            // error panel is visible.
            if (SavedVideoActivity.this.videoPaths.size() > 0) {
                SavedVideoActivity.this.llErrorInfo.setVisibility(View.GONE);
                SavedVideoActivity.this.rlData.setVisibility(View.VISIBLE);
                return;
            }
            // An empty result shows the error panel instead of the grid.
            SavedVideoActivity.this.rlData.setVisibility(View.GONE);
            SavedVideoActivity.this.llErrorInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The binding class routes a click on iv_left here through a debouncing listener.
     */
    @OnClick({R.id.iv_left})
    public void onViewClicked() {
        onBackPressed();
    }
}
