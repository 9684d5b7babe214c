/*
 * Loads the device's media folders through MediaLoader and builds three linked lists from them: an
 * album list, a 3-column photo grid and a horizontal strip of picked images, all reading the
 * selection kept in App. The grid and strip click listeners each refresh the other list and the
 * "n/30" counter, so the two lists stay in step. The Next button checks the pick count, then opens
 * PreviewActivity either at once or when an interstitial closes, based on AppConfig.adsOneShow and
 * which ad has loaded. Glide requests pause during fast scrolls and resume once scrolling slows or
 * stops, but only while PermissionUtil reports permission.
 */
package com.talnedor.photovideomaker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.thekhaeng.pushdownanim.PushDownAnim;

import com.talnedor.photovideomaker.App;
import com.talnedor.photovideomaker.adapter.AlbumAdapter;
import com.talnedor.photovideomaker.adapter.PhotoAdapter;
import com.talnedor.photovideomaker.adapter.SelectedImageAdapter;
import com.talnedor.photovideomaker.config.AppConfig;
import com.talnedor.photovideomaker.listener.AlbumClickListener;
import com.talnedor.photovideomaker.listener.ItemClickListener;
import com.talnedor.photovideomaker.selection.PathSelection;
import com.talnedor.photovideomaker.util.MediaLoader;
import com.talnedor.photovideomaker.util.PermissionUtil;
import com.talnedor.photovideomaker.widgets.EmptyRecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.photovideo.birthdayvideomaker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks photos for a video. It shows device folders as albums, a 3-column grid of the chosen album
 * and a horizontal strip of picked images. At least three picked images are needed before
 * PreviewActivity opens.
 */
public class PhotoPickerActivity extends BaseActivity {
    /**
     * Folder list shared by AlbumAdapter and PhotoAdapter. After loading it also holds null
     * entries inserted in onLoaded, so every position used by both adapters indexes this padded
     * list.
     */
    private List<PathSelection> directories = new ArrayList<>();

    private RequestManager glideManager;
    private App app;
    /**
     * Vertical pixels per onScrolled call above which Glide requests pause. For example, a dy of
     * 45 pauses loading and a dy of 12 resumes it.
     */
    private int scrollThreshold = 30;

    private AlbumAdapter directoryAdapter;
    private PhotoAdapter imageAdapter;
    private SelectedImageAdapter selectedAdapter;

    @BindView(R.id.txt_dir)
    TextView txtDir;
    @BindView(R.id.rv_directory)
    RecyclerView rvDirectory;
    @BindView(R.id.rv_photo)
    EmptyRecyclerView rvPhoto;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ic_arrow)
    ImageView icArrow;
    @BindView(R.id.ll_dire)
    FrameLayout llDire;
    @BindView(R.id.rv_selected)
    EmptyRecyclerView rvSelected;
    @BindView(R.id.txt_next)
    TextView txtNext;
    @BindView(R.id.txt_selected)
    TextView txtSelected;

    @BindView(R.id.loading_view)
    TextView loadingView;

    @BindView(R.id.empty_view)
    TextView emptyView;

    /**
     * Created in setupAdBanner; the lifecycle methods check it for null before forwarding pause,
     * resume and destroy.
     */
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two);
        // Must run before setupViews, which uses the @BindView fields this fills.
        ButterKnife.bind(this);
        setupViews();
    }

    /**
     * Builds the banner in code inside the adMobView container, sized by getAdSize for that
     * container. The unit id comes from AppConfig.bannerAdId, which SplashActivity sets from
     * Firebase.
     */
    private void setupAdBanner() {
        RelativeLayout adCon = findViewById(R.id.adMobView);
        adView = new AdView(PhotoPickerActivity.this);
        AdSize adSize = getAdSize(adCon);
        adView.setAdSize(adSize);
        adView.setAdUnitId(AppConfig.bannerAdId);
        adCon.addView(adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

    }

    private void setupViews() {
        setupAdBanner();
        // Only the dismissal callback does anything: it opens PreviewActivity, finishes this
        // screen and requests another ad.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                startActivity(new Intent(PhotoPickerActivity.this, PreviewActivity.class));
                finish();
                fbInterstitial.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Interstitial ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Interstitial ad impression logged
            }
        };
        // Loading starts here so the ad may be ready by the time Next is tapped; the Next handler
        // falls back to this ad when the AdMob one isn't loaded.
        fbInterstitial.loadAd(
                fbInterstitial.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
        app = App.getInstance();
        app.prepareSelection();
        glideManager = Glide.with(this);
        rvSelected.setEmptyView(emptyView);
        rvPhoto.setEmptyView(loadingView);
        Bundle arguments = new Bundle();
        arguments.putBoolean("SHOW_GIF", false);
        // The result arrives through this callback, and populateLists runs only there, so
        // directoryAdapter and imageAdapter stay null until the folders arrive.
        MediaLoader.loadDirectories(this, arguments, new MediaLoader.Callback() {
            @Override
            public void onLoaded(List<PathSelection> folders) {
                directories.addAll(folders);
                // leave an empty slot after every fifth entry
                for (int i = 0; i < directories.size(); i++) {
                    // Skipping index 0 keeps the first entry a real folder, which populateLists
                    // relies on.
                    if (i != 0 && i % 5 == 0) {
                        directories.add(i, null);
                    }
                }
                populateLists();
            }
        });
        selectedAdapter = new SelectedImageAdapter(this);
        // After a tap on the strip, the counter and the grid are redrawn from app's selection, so
        // the grid's marks follow the change.
        selectedAdapter.setOnItemClickListener(new ItemClickListener<Object>() {
            @Override
            public void onItemClick(View itemView, Object item) {
                // Shows the picked count over 30, for example "4/30"; here the 30 is only text.
                txtSelected.setText(String.valueOf(app.getSelectedImages().size()) + "/30");
                imageAdapter.notifyDataSetChanged();
            }
        });
        rvSelected.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvSelected.setItemAnimator(new DefaultItemAnimator());
        rvSelected.setAdapter(selectedAdapter);
        // Sets the counter's starting value before any tap.
        txtSelected.setText(String.valueOf(app.getSelectedImages().size()) + "/30");

        // The button shrinks to 80% over 50 ms on press and grows back over 50 ms on release; the
        // click listener holds the Next logic.
        PushDownAnim animator = PushDownAnim.setPushDownAnimTo(txtNext);
        animator.setScale(0.8f);
        animator.setDurationPush(50);
        animator.setDurationRelease(50);
        animator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gate on the pick count: 0 shows "Please Select Images", 1 or 2 shows "Select
                // More Images", and 3 or more goes on toward the preview.
                if (app.getSelectedImages().size() == 0) {
                    showToast("Please Select Images");
                } else {
                    if (app.getSelectedImages().size() <= 2) {
                        showToast("Select More Images");
                    } else {
                        // A value of 1 puts an interstitial before the preview; any other value
                        // opens PreviewActivity directly.
                        if (AppConfig.adsOneShow == 1) {
                            // The AdMob ad comes first. With it, navigation waits for onAdClosed,
                            // so this screen stays until the ad is closed.
                            if (adMobInterstitial.isLoaded()) {
                                adMobInterstitial.show();
                                adMobInterstitial.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(PhotoPickerActivity.this, PreviewActivity.class));
                                        finish();
                                        // Requests the next AdMob interstitial after this one has
                                        // closed.
                                        adMobInterstitial.loadAd(new AdRequest.Builder().build());
                                    }

                                    @Override
                                    public void onAdFailedToLoad(int i) {

                                    }

                                    @Override
                                    public void onAdLoaded() {

                                    }

                                    @Override
                                    public void onAdLeftApplication() {

                                    }

                                    @Override
                                    public void onAdOpened() {

                                    }
                                });
                            } else {
                                // Falls back to the Facebook ad, whose dismissal listener in
                                // setupViews does the navigation. With neither ad ready, the
                                // preview opens at once.
                                if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                                    fbInterstitial.show();
                                } else {
                                    startActivity(new Intent(PhotoPickerActivity.this,PreviewActivity.class));
                                    finish();
                                }
                            }
                        } else {
                            startActivity(new Intent(PhotoPickerActivity.this, PreviewActivity.class));
                            finish();
                        }
                    }
                }
            }
        });
    }

    /**
     * Resumes Glide only while PermissionUtil reports permission; otherwise the requests keep
     * their current paused or running state.
     */
    private void loadImagesIfAllowed() {
        if (!PermissionUtil.hasPermission(this)) {
            return;
        }
        glideManager.resumeRequests();
    }

    /**
     * Runs from the MediaLoader callback. With folders, it shows the first folder's group as the
     * header and builds the album list and grid over the same padded list. With no folders, it
     * only shows a toast.
     */
    private void populateLists() {
        if (directories.size() > 0) {
            txtDir.setText(directories.get(0).getGroup());

            // An album tap resets the arrow to down, puts that entry's group in the header, hides
            // the list and points the grid at the tapped position.
            directoryAdapter = new AlbumAdapter(this, directories, new AlbumClickListener() {
                @Override
                public void onAlbumClick(int position) {
                    Glide.with(PhotoPickerActivity.this).load(R.drawable.ic_down).into(icArrow);
                    txtDir.setText(directories.get(position).getGroup());
                    rvDirectory.setVisibility(View.GONE);
                    // The position is taken in the padded list, including null slots. PhotoAdapter
                    // was given the same list, so both adapters agree on which entry is meant.
                    imageAdapter.selectedAlbum = position;
                    imageAdapter.notifyDataSetChanged();
                    rvPhoto.scrollToPosition(0);
                }
            });

            rvDirectory.setLayoutManager(new LinearLayoutManager(this));
            rvDirectory.setItemAnimator(new DefaultItemAnimator());
            rvDirectory.setAdapter(directoryAdapter);
            directoryAdapter.notifyDataSetChanged();

            imageAdapter = new PhotoAdapter(this, glideManager, directories);
            // Mirrors the strip's listener: a photo tap refreshes the counter and the strip from
            // app's selection.
            imageAdapter.setOnPhotoClickListener(new ItemClickListener<Object>() {
                @Override
                public void onItemClick(View itemView, Object item) {
                    txtSelected.setText(String.valueOf(app.getSelectedImages().size()) + "/30");
                    selectedAdapter.notifyDataSetChanged();
                }
            });

            rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
            rvPhoto.setAdapter(imageAdapter);
            rvPhoto.setItemAnimator(new DefaultItemAnimator());
            imageAdapter.notifyDataSetChanged();

            // pause image loading while scrolling fast
            rvPhoto.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        loadImagesIfAllowed();
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (Math.abs(dy) > scrollThreshold) {
                        glideManager.pauseRequests();
                    } else {
                        loadImagesIfAllowed();
                    }
                }
            });
        } else {
            // Uses the App object as the toast's context.
            Toast.makeText(app, "Show other view", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both views share one handler; PhotoPickerActivity_ViewBinding attaches it to their clicks.
     */
    @OnClick({R.id.iv_back, R.id.ll_dire})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_dire:
                // Toggles the album list: if it is open, it hides and the arrow points down; if
                // hidden, it shows and the arrow points up.
                if (rvDirectory.getVisibility() == View.VISIBLE) {
                    Glide.with(this).load(R.drawable.ic_down).into(icArrow);
                    rvDirectory.setVisibility(View.GONE);
                } else {
                    Glide.with(this).load(R.drawable.ic_up).into(icArrow);
                    rvDirectory.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open album list. Only a back press with the list closed clears the
        // picks and leaves, so the picks are dropped on the way out, while the Next path keeps
        // them.
        if (rvDirectory.getVisibility() == View.VISIBLE) {
            Glide.with(this).load(R.drawable.ic_down).into(icArrow);
            rvDirectory.setVisibility(View.GONE);
        } else {
            app.selectedImages.clear();
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the activity's pause to the banner if one was created.
        if (adView != null) {
            adView.pause();
        }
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
        // Releases the banner if one was created.
        if (adView != null) {
            adView.destroy();
        }
    }
}
