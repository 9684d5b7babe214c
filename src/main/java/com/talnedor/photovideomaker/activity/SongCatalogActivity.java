/*
 * Shows a horizontal row of song categories above a two-column song grid, both backed by the same
 * categories list. onCreate binds the views and calls initView, which builds the API service, the
 * music folder path and the download progress dialog, creates CategoryAdapter, and then calls
 * initAdsAndContent. initAdsAndContent loads the ads and, when a network is connected, fetches the
 * catalog through loadSongs. loadSongs trims and prepares the list and only then creates
 * SongAdapter, whose song clicks and download clicks both end by copying a file to temp.mp3 and
 * opening PhotoPickerActivity. A numClick counter kept through adHelper decides when an
 * interstitial is shown first, and in that case the ad's close callback does the navigation.
 */
package com.talnedor.photovideomaker.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.request.DownloadRequest;

import com.talnedor.photovideomaker.adapter.CategoryAdapter;
import com.talnedor.photovideomaker.adapter.SongAdapter;
import com.talnedor.photovideomaker.api.ApiClient;
import com.talnedor.photovideomaker.api.ApiService;
import com.talnedor.photovideomaker.listener.CategoryClickListener;
import com.talnedor.photovideomaker.listener.OnSongClickListener;
import com.talnedor.photovideomaker.model.response.Category;
import com.talnedor.photovideomaker.model.response.CategoryResponse;
import com.talnedor.photovideomaker.storage.StorageDirs;
import com.talnedor.photovideomaker.config.AppConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.photovideo.birthdayvideomaker.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Screen that lists song categories and their songs. Picking or downloading a song copies it to
 * temp.mp3 in StorageDirs.tempDir and then opens PhotoPickerActivity, sometimes after an ad.
 */
public class SongCatalogActivity extends BaseActivity {

    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.rv_song)
    RecyclerView rvSong;

    @BindView(R.id.ll_data)
    LinearLayout llData;

    @BindView(R.id.ll_no_internet)
    LinearLayout llNoInternet;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_music)
    TextView txtMusic;
    /**
     * Holds the "numClick" preference, which is read again before each use, so this field is only
     * a working copy.
     */
    private int clickCount = 0;
    /**
     * The one list object that CategoryAdapter and SongAdapter both display. It is changed in
     * place with addAll, remove and shuffle, never reassigned, so both adapters see the same
     * items.
     */
    private List<Category> categories = new ArrayList<>();
    private SongAdapter songAdapter;
    private CategoryAdapter categoryAdapter;
    /**
     * Holds the catalog request started by loadSongs. Its callbacks run on the main thread, as
     * Retrofit does on Android.
     */
    private Call<CategoryResponse> songCall;


    private ApiService apiService;
    /**
     * Set in initView from the external root and AppConfig.MUSIC_DIR. Downloads are written here,
     * and both the song-pick path and the download path copy from here.
     */
    private File musicDir;
    /**
     * Used only for download progress, separate from loadingDialog, which covers the catalog
     * request.
     */
    public Dialog progressDialog;

    /**
     * The percentage label inside the progress dialog's inflated layout. It is reset to 0% at each
     * download start and completion.
     */
    private TextView progressText;

    private AdView adView;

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

    /**
     * Runs from initView and again from the txt_music click, which makes it the retry after the
     * no-internet panel. The catalog is requested only while a network is connected.
     */
    private void initAdsAndContent() {
        setupBannerAd();
        // Of these callbacks only the dismissal one acts. Loading, display and error events are
        // ignored.
        final InterstitialAdListener listener = new InterstitialAdListener() {

            // PhotoPickerActivity opens only once the interstitial closes, and the next ad is requested here
            // so one is ready next time.
            public void onInterstitialDismissed(Ad ad) {

                SongCatalogActivity.this.startActivity(new Intent(SongCatalogActivity.this, PhotoPickerActivity.class));
                SongCatalogActivity.this.fbInterstitial.loadAd();
            }

            public void onError(Ad ad, AdError adError) {
            }

            public void onAdLoaded(Ad ad) {
            }

            public void onAdClicked(Ad ad) {
            }

            public void onInterstitialDisplayed(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        };
        // A new Facebook interstitial load is requested with this listener on every call,
        // including each retry from txt_music.
        this.fbInterstitial.loadAd(this.fbInterstitial.buildLoadAdConfig().withAdListener(listener).build());
        // When offline, only the no-internet panel shows, and tapping txt_music runs this method
        // again.
        if (isNetworkAvailable()) {
            llData.setVisibility(View.VISIBLE);
            llNoInternet.setVisibility(View.GONE);
            // The callbacks in loadSongs are where loadingDialog is dismissed.
            loadingDialog.show();
            loadSongs();
        } else {
            llData.setVisibility(View.GONE);
            llNoInternet.setVisibility(View.VISIBLE);
        }

    }

    /**
     * dst must have a parent path. Missing parent folders and the file are created, and the
     * FileOutputStream truncates any old content. Both channels are closed in finally even when
     * the copy throws.
     */
    public static void copyFile(File src, File dst) throws IOException {
        FileChannel inChannel = null;

        FileChannel outChannel = null;
        try {
            if (!dst.getParentFile().exists()) {
                dst.getParentFile().mkdirs();
            }
            if (!dst.exists()) {
                dst.createNewFile();
            }
            inChannel = new FileInputStream(src).getChannel();

            outChannel = new FileOutputStream(dst).getChannel();
            // transferFrom writes inChannel.size() bytes into dst starting at offset 0.
            outChannel.transferFrom(inChannel, 0, inChannel.size());

        } finally {
            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        }
    }

    /**
     * Saves url as name.mp3 in musicDir, then proceeds as a song pick would. mkdir makes only the
     * last folder, so its parent must already exist.
     */
    private void downloadSong(final String url, final String name, final ImageView play, final ImageView pause) {

        // Shown before the request exists. onStartOrResume shows it again, which has no further
        // effect while it is already showing.
        progressDialog.show();
        if (!musicDir.exists()) {
            musicDir.mkdir();
        }
        // PRDownloader takes the folder path and the file name separately, so the file lands at
        // musicDir/name.mp3, the same path onDownloadComplete copies from.
        DownloadRequest downloadRequest = PRDownloader.download(url, String.valueOf(musicDir), name + ".mp3").build();
        downloadRequest.setOnStartOrResumeListener(new OnStartOrResumeListener() {

            public void onStartOrResume() {
                SongCatalogActivity.this.progressText.setText("0%");
                SongCatalogActivity.this.progressDialog.show();
            }
        });
        // A paused download hides the dialog. onStartOrResume shows it again when the download
        // resumes.
        downloadRequest.setOnPauseListener(new OnPauseListener() {

            public void onPause() {
                SongCatalogActivity.this.progressDialog.dismiss();
            }
        });
        downloadRequest.setOnCancelListener(new OnCancelListener() {
        });
        downloadRequest.setOnProgressListener(new OnProgressListener() {
            public void onProgress(Progress progress) {
                // With 512 of 2048 bytes the text reads 25%. Multiplying as long before
                // dividing keeps the result from truncating to 0.
                int percent = (int) ((progress.currentBytes * 100L) / progress.totalBytes);

                // Updates the label on each progress event, overwriting the 0% set at start.
                SongCatalogActivity.this.progressText.setText(percent + "%");
            }
        });
        // Resets and hides the progress dialog, swaps play and pause, and copies the file to
        // temp.mp3. A failed copy is only printed and navigation still follows.
        downloadRequest.start(new OnDownloadListener() {
            public void onDownloadComplete() {
                SongCatalogActivity.this.progressText.setText("0%");
                SongCatalogActivity.this.progressDialog.dismiss();
                play.setVisibility(View.VISIBLE);
                pause.setVisibility(View.GONE);

                // Built from the same musicDir and name + ".mp3" given to the download request.
                File source = new File(musicDir, name + ".mp3");
                File destination = new File(StorageDirs.tempDir, "temp.mp3");
                try {
                    SongCatalogActivity.copyFile(source, destination);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Stops a new screen from starting after this activity has begun closing.
                if (SongCatalogActivity.this.isFinishing()) {
                    return;
                }
                // every second selection shows an interstitial before moving on
                clickCount = adHelper.getInt("numClick");
                // A stored 0 becomes 1 and then 2 with plain navigation, so the third pick resets
                // it to 1 and shows an ad. After that the value alternates between 2 and 1, so
                // every second pick gets an ad.
                if (clickCount == 2) {
                    adHelper.putInt("numClick", 1);
                    // On this path PhotoPickerActivity opens from onAdClosed, which also sends a new
                    // request to adMobInterstitial.
                    if (adMobInterstitial.isLoaded()) {
                        adMobInterstitial.show();
                        // A new listener is set at each ad turn and replaces the previous one, so
                        // only this onAdClosed navigates.
                        adMobInterstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                SongCatalogActivity.this.startActivity(new Intent(SongCatalogActivity.this, PhotoPickerActivity.class));
                                // Requested again after closing, so isLoaded can be true at the
                                // next ad turn.
                                adMobInterstitial.loadAd(new AdRequest.Builder().build());
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {

                            }

                            @Override
                            public void onAdLeftApplication() {
                            }

                            @Override
                            public void onAdLoaded() {
                            }

                            @Override
                            public void onAdOpened() {
                            }
                        });
                    } else if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                        // The interstitial's dismissal listener opens PhotoPickerActivity, so no
                        // startActivity call is made here.
                        fbInterstitial.show();
                    } else {
                        // No ad is ready, but the counter has already been reset to 1, so this ad
                        // turn passes without an ad.
                        SongCatalogActivity.this.startActivity(new Intent(SongCatalogActivity.this, PhotoPickerActivity.class));
                    }
                } else {

                    // The pre-increment stores the raised value, for example 1 becomes 2, so the
                    // next pick is an ad turn.
                    adHelper.putInt("numClick", ++clickCount);
                    SongCatalogActivity.this.startActivity(new Intent(SongCatalogActivity.this, PhotoPickerActivity.class));
                }
            }

            // This callback only closes the dialog. Play and pause stay as they were and no screen
            // opens.
            public void onError(Error error) {
                SongCatalogActivity.this.progressDialog.dismiss();
            }
        });
    }

    /**
     * Requests the catalog with AppConfig.authToken. initView has already returned early when that
     * token was null, so this call always has one.
     */
    private void loadSongs() {

        // onFailure only closes the loading dialog, so both lists stay empty.
        songCall = apiService.fetchCatalog(AppConfig.authToken);
        songCall.enqueue(new Callback<CategoryResponse>() {

            public void onFailure(Call<CategoryResponse> call, Throwable t) {

                SongCatalogActivity.this.loadingDialog.dismiss();
            }

            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {

                SongCatalogActivity.this.loadingDialog.dismiss();
                // A non-success HTTP response has already closed the dialog and leaves both lists
                // empty.
                if (response.isSuccessful()) {

                    CategoryResponse myResponse = response.body();

                    categories.addAll(myResponse.categories);
                    categoryAdapter.notifyDataSetChanged();
                    if (categories != null && categories.size() > 0) {
                        // The first two categories are dropped only when more than two arrived.
                        // With one or two, the first one remains.
                        if (categories.size() > 2) {
                            categories.remove(0);
                            categories.remove(0);
                        }
                        // Only category 0 gets visible set here. onCategoryClick does not change
                        // this flag.
                        categories.get(0).visible = true;
                        // The first category's themes are reordered on every load.
                        Collections.shuffle(categories.get(0).themes);

                        // a null placeholder goes in at every fifth position of the first songs, for
                        // songAdapter's ad rows
                        for (int i = 0; i < categories.get(0).themes.size(); i++) {
                            // The bound is read again on every pass, so the list's growth is
                            // counted. With 12 songs, a null goes in at index 5 (13 items), then
                            // at index 10 (14 items), and the loop ends at 14. That gives five
                            // songs, a null, four songs and a null. Only category 0 gets these
                            // nulls.
                            if (i != 0 && i % 5 == 0) {
                                categories.get(0).themes.add(i, null);
                            }
                        }

                        // Starts on category 0 and uses the same list object as categoryAdapter.
                        songAdapter = new SongAdapter(SongCatalogActivity.this, categories, 0, new OnSongClickListener() {

                            @Override
                            public void onSongSelected(String songName) {

                                // Expects the song to be in musicDir already. Unlike downloadSong,
                                // there is no interstitial fallback when adMobInterstitial is not taken.
                                File source = new File(musicDir, songName + ".mp3");
                                // Both paths write the same temp.mp3, so each pick overwrites the
                                // previous song.
                                File destination = new File(StorageDirs.tempDir, "temp.mp3");
                                try {
                                    SongCatalogActivity.copyFile(source, destination);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // Same numClick cycle as in downloadSong: 2 resets to 1 and tries
                                // adMobInterstitial, any other value is raised by one.
                                clickCount = adHelper.getInt("numClick");
                                if (clickCount == 2) {
                                    adHelper.putInt("numClick", 1);

                                    if (adMobInterstitial.isLoaded()) {
                                        adMobInterstitial.show();
                                        adMobInterstitial.setAdListener(new AdListener() {
                                            @Override
                                            public void onAdClosed() {
                                                SongCatalogActivity.this.startActivity(new Intent(SongCatalogActivity.this, PhotoPickerActivity.class));
                                                adMobInterstitial.loadAd(new AdRequest.Builder().build());
                                            }

                                            @Override
                                            public void onAdFailedToLoad(int errorCode) {

                                            }

                                            @Override
                                            public void onAdLeftApplication() {
                                            }

                                            @Override
                                            public void onAdLoaded() {
                                            }

                                            @Override
                                            public void onAdOpened() {
                                            }
                                        });
                                    } else {
                                        SongCatalogActivity.this.startActivity(new Intent(SongCatalogActivity.this, PhotoPickerActivity.class));
                                    }
                                } else {
                                    adHelper.putInt("numClick", ++clickCount);
                                    SongCatalogActivity.this.startActivity(new Intent(SongCatalogActivity.this, PhotoPickerActivity.class));
                                }
                            }

                            @Override
                            public void onDownloadClick(String url,String songName, ImageView play, ImageView pause) {
                                // Hands the row's play and pause views to downloadSong, which
                                // swaps their visibility when the download completes.
                                downloadSong(url,songName, play, pause);
                            }
                        }, adMobInterstitial, adHelper);
                        // Songs show in two columns.
                        rvSong.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
                        // Song rows use the default add, remove and move animations.
                        rvSong.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                        rvSong.setAdapter(songAdapter);
                        // setAdapter already triggers a full bind, so this call only repeats a
                        // refresh of the same data.
                        songAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void initView() {

        // Without authToken the activity closes before any view or ad is set up.
        if (AppConfig.authToken == null) {
            finish();
            return;
        }
        // Created once per initView and reused by every loadSongs call, including retries.
        apiService = ApiClient.getRetrofit().create(ApiService.class);
        // The same external root that StorageDirs gives other screens, plus the
        // AppConfig.MUSIC_DIR folder name.
        musicDir = new File(StorageDirs.externalRootPath() + "/" + AppConfig.MUSIC_DIR);

        progressDialog = new Dialog(this);
        // Inflated without a parent. setContentView below attaches it to the dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.xhdcjc, null);
        progressText = view.findViewById(R.id.txt_progress);
        ImageView animBg = view.findViewById(R.id.animation_view);

        // The GIF animation is loaded without Glide's disk cache, decoded from the resource each
        // time.
        Glide.with(this)
                .asGif()
                .load(R.drawable.anim_dialog).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(animBg);

        // Not cancelable, so only code closes it: the download callbacks.
        progressDialog.setCancelable(false);
        progressDialog.setContentView(view);
        // getWindow can return null. The transparent background lets the inflated layout's own
        // shape show.
        if (progressDialog.getWindow() != null)
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Receives the categories list while it is still empty. loadSongs fills it later and calls
        // notifyDataSetChanged.
        categoryAdapter = new CategoryAdapter(this, categories, new CategoryClickListener() {

            @Override
            public void onCategoryClick(int position) {
                // Relies on songAdapter existing, which happens only after the catalog arrives
                // with at least one category.
                songAdapter.categoryPosition = position;
                // The clicked category's themes are reordered on every click. For category 0 this
                // also moves its null placeholders to random positions.
                Collections.shuffle(categories.get(songAdapter.categoryPosition).themes);
                songAdapter.notifyDataSetChanged();
                // Jumps the grid back to the first row, because the previous scroll offset
                // belonged to the other category.
                rvSong.scrollToPosition(0);
            }
        });
        // Categories scroll sideways in a single row, in normal left-to-right order.
        rvCategory.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        rvCategory.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        rvCategory.setAdapter(categoryAdapter);

        // Runs last because loadSongs fills the adapters created above.
        initAdsAndContent();
    }

    /**
     * Only calls super. The early return in initView reaches it when authToken is null.
     */
    public void finish() {
        super.finish();
    }


    /**
     * Only calls super.onBackPressed, which closes this screen.
     */
    public void onBackPressed() {
        super.onBackPressed();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three);
        ButterKnife.bind(this);
        // initView reads the bound views, so binding has to come first.
        initView();

    }


    protected void onDestroy() {
        super.onDestroy();
        // adView stays null when initView finished early, so every lifecycle call checks it.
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
     * One handler covers both ids and tells them apart by the clicked view's id.
     */
    @OnClick({R.id.txt_music, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_music:
                // Tries the connection check and catalog load again.
                initAdsAndContent();
                break;
            case R.id.iv_left:
                onBackPressed();
                break;
        }
    }
}
