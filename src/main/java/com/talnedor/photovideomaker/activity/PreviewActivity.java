/*
 * Previews the video while FrameService writes frames into App.videoImages. onCreate clears that
 * list and starts the service, then initPreview sets up the ads, the four tabs, the seekbar and
 * the first image. Playback is a tick chain: PlaybackController reposts itself on handler every 50
 * ms times secondsPerFrame, and each tick runs advanceFrame, which loads the next frame into
 * ivPreview through Glide and moves the seekbar. Audio comes from one looping MediaPlayer that
 * prepareAudio builds from the project's music, which AudioLoader fills from the theme's raw audio
 * when no song was chosen.
 */
package com.talnedor.photovideomaker.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnedor.photovideomaker.App;
import com.talnedor.photovideomaker.service.FrameService;
import com.talnedor.photovideomaker.service.ExportService;
import com.talnedor.photovideomaker.fragments.AspectRatioFragment;
import com.talnedor.photovideomaker.fragments.FrameListFragment;
import com.talnedor.photovideomaker.fragments.PickSourceFragment;
import com.talnedor.photovideomaker.fragments.ThemeListFragment;
import com.talnedor.photovideomaker.adapter.TabPagerAdapter;
import com.talnedor.photovideomaker.widgets.PagingViewPager;
import com.talnedor.photovideomaker.model.MediaItem;
import com.talnedor.photovideomaker.selection.IndexedPath;
import com.talnedor.photovideomaker.util.transition.TransitionType;
import com.talnedor.photovideomaker.config.AppConfig;
import com.talnedor.photovideomaker.storage.StorageDirs;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.MediaStoreSignature;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import com.photovideo.birthdayvideomaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Preview screen: plays the generated frames from project.videoImages on a timer with the
 * project's music, and hosts the Theme, Overlay, Duration and Music tabs. Save leads on to
 * ResultActivity.
 */
public class PreviewActivity extends BaseActivity {

    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.ivPreview)
    ImageView ivPreview;
    @BindView(R.id.ivFrame)
    ImageView ivFrame;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    PagingViewPager viewPager;
    @BindView(R.id.playPause)
    ImageView playPause;

    @BindView(R.id.ll_FileLoader)
    public LinearLayout llFileLoader;
    /**
     * Only prepareAudio replaces it, and it stays null while the project has no music.
     */
    private MediaPlayer player;
    /**
     * Set from App.getInstance at the very start of onCreate, before super.onCreate.
     */
    private App project;
    private boolean needsAudioCopy;
    private AdView adView;
    @BindView(R.id.videoClickView)
    View videoClickView;
    /**
     * Counts seekbar steps, 30 per image gap. It drives the seekbar progress and, wrapped modulo
     * the frame count, the index into videoImages.
     */
    int frameIndex;
    /**
     * The same instance is posted to handler, so handler.removeCallbacks(playback) cancels its
     * pending tick.
     */
    public PlaybackController playback;
    private Handler handler;
    /**
     * Taken from project.getSelectedImages(); only its size is used, for the end time.
     */
    private ArrayList<IndexedPath> mediaItems;
    /**
     * A copy of the project value, used for the tick delay and both times. setSecondsPerFrame
     * keeps the two equal.
     */
    private float secondsPerFrame;
    /**
     * One Glide bitmap builder, reused for every frame and the overlay. advanceFrame replaces it
     * after any failure.
     */
    private RequestBuilder<Bitmap> requestManager;
    /**
     * While this is true, advanceFrame leaves the seekbar progress alone but still advances
     * frameIndex and the times.
     */
    boolean userSeeking;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_next)
    TextView txtNext;
    @BindView(R.id.ll_media)
    LinearLayout llMedia;
    @BindView(R.id.ll_VideoView)
    RelativeLayout llVideoView;
    @BindView(R.id.mainlayout)
    LinearLayout mainlayout;

    /**
     * secondsPerFrame 3.0 applies only until initPreview reads the project's value. The Handler
     * binds to the constructing thread's looper, and every PlaybackController tick runs there.
     */
    public PreviewActivity() {
        this.needsAudioCopy = false;
        this.handler = new Handler();
        this.playback = new PlaybackController();
        this.secondsPerFrame = 3.0f;
        this.frameIndex = 0;
        this.userSeeking = false;
    }

    /**
     * Rewinds playback and recomputes the timeline after a setting changes.
     */
    private void restartPreview() {
        // reset pauses ticking, rewinds and rebuilds the audio player before the new timeline is
        // set up.
        this.playback.reset();
        // The frame service is started again only when FrameService.processFinished is set or it isn't
        // running. Otherwise the running pass is left to continue.
        if (FrameService.processFinished || !App.isServiceRunning(this.project, FrameService.class)) {
            App.framesComplete = false;
            // Old frames are cleared before the service starts, so advanceFrame can't show frames
            // from the previous settings.
            this.project.videoImages.clear();
            this.project.frameLimit = Integer.MAX_VALUE;
            final Intent intent = new Intent(this.getApplicationContext(), FrameService.class);
            intent.putExtra("selected_theme", this.project.getSelectedTheme());
            this.startService(intent);
        }
        this.frameIndex = 0;
        this.seekbar.setProgress(0);
        // Re-read from the project so the seekbar and the end time follow the current selection.
        this.mediaItems = this.project.getSelectedImages();
        // Shown length is (images - 1) * secondsPerFrame. For example, 5 images at 3.0 s give 12,
        // shown as "00:12".
        final int n = (int) ((this.mediaItems.size() - 1) * this.secondsPerFrame);
        // There are 30 seekbar steps per image gap, so 5 images give a max of 120.
        this.seekbar.setMax((this.project.getSelectedImages().size() - 1) * 30);
        this.endTime.setText(String.format("%02d:%02d", n / 60, n % 60));
        // play posts the first tick, and resumes audio unless the loader is still visible.
        this.playback.play();
    }

    /**
     * Tab indices 0 to 3 must follow the fragment order in setupViewPager. This must run after
     * setupWithViewPager, which creates the tabs that getTabAt returns.
     */
    private void setupTabIcons() {
        // Inflated with a null root, so each tab gets a fresh custom_tab view that is attached
        // only through setCustomView.
        View customView = this.getLayoutInflater().inflate(R.layout.custom_tab, null);
        customView.findViewById(R.id.icon).setBackgroundResource(R.drawable.menu_anim);
        ((TextView) customView.findViewById(R.id.text)).setText("Theme");
        this.tabLayout.getTabAt(0).setCustomView(customView);
        customView = this.getLayoutInflater().inflate(R.layout.custom_tab, null);
        customView.findViewById(R.id.icon).setBackgroundResource(R.drawable.menu_frame);
        ((TextView) customView.findViewById(R.id.text)).setText("Overlay");
        this.tabLayout.getTabAt(1).setCustomView(customView);
        customView = this.getLayoutInflater().inflate(R.layout.custom_tab, null);
        customView.findViewById(R.id.icon).setBackgroundResource(R.drawable.menu_time);
        ((TextView) customView.findViewById(R.id.text)).setText("Duration");
        this.tabLayout.getTabAt(2).setCustomView(customView);
        customView = this.getLayoutInflater().inflate(R.layout.custom_tab, null);
        customView.findViewById(R.id.icon).setBackgroundResource(R.drawable.menu_addsong);
        ((TextView) customView.findViewById(R.id.text)).setText("Music");
        this.tabLayout.getTabAt(3).setCustomView(customView);
    }

    /**
     * The order of addFragment calls fixes the tab positions that setupTabIcons decorates.
     */
    private void setupViewPager(final ViewPager pager) {
        final TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this.getSupportFragmentManager());
        tabPagerAdapter.addFragment(new ThemeListFragment(), "Theme");
        tabPagerAdapter.addFragment(new FrameListFragment(), "Overlay");
        tabPagerAdapter.addFragment(new AspectRatioFragment(), "Duration");
        tabPagerAdapter.addFragment(new PickSourceFragment(), "Music");
        pager.setAdapter(tabPagerAdapter);
    }


    /**
     * The adMobView container is cast to RelativeLayout, so the layout must declare it as one.
     * getAdSize below supplies the adaptive width.
     */
    private void setupAds() {
        final View viewById = this.findViewById(R.id.adMobView);
        this.adView = new AdView(this);
        final AdSize adSize = this.getAdSize(viewById);
        this.adView.setAdSize(adSize);
        this.adView.setAdUnitId(AppConfig.bannerAdId);
        ((RelativeLayout) viewById).addView(this.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);
    }

    /**
     * One timer tick. It shows the next generated frame if one is ready, then updates the seekbar
     * and both times. Only PlaybackController.run calls it.
     */
    private void advanceFrame() {
        try {
            // At the end of the timeline it rewinds and pauses. reset sets stopped, so run posts
            // no further tick.
            if (this.frameIndex >= this.seekbar.getMax()) {
                this.frameIndex = 0;
                this.playback.reset();
                return;
            }
            // The loader is hidden and music started only after at least one frame has been shown.
            // resumePlayer holds audio back while the loader is visible.
            if (this.frameIndex > 0 && this.llFileLoader.getVisibility() == View.VISIBLE) {
                this.llFileLoader.setVisibility(View.GONE);
                if (this.player != null && !this.player.isPlaying()) {
                    this.player.start();
                }
            }
            // Secondary progress tracks how many frames have been generated so far.
            this.seekbar.setSecondaryProgress(this.project.videoImages.size());
            // The tick is skipped while playback is ahead of generation. This also guards the
            // modulo below: with no frames, secondary progress is 0 and progress can't be below
            // it.
            if (this.seekbar.getProgress() < this.seekbar.getSecondaryProgress()) {
                // Wraps the index into the frames generated so far.
                this.frameIndex %= this.project.videoImages.size();
                // Each frame gets a new target, so every load delivers into ivPreview on its own.
                final PreviewTarget previewTarget = new PreviewTarget();
                // The MediaStoreSignature is keyed on the current time and disk caching is off, so
                // every load has a new cache key. The path is read from disk again rather than
                // served from an earlier copy.
                this.requestManager.load(this.project.videoImages.get(this.frameIndex)).signature(new MediaStoreSignature("image/*", System.currentTimeMillis(), 0)).diskCacheStrategy(DiskCacheStrategy.NONE).into(previewTarget);
                // Incremented after the load, so when it reaches the seekbar's max every step has
                // been shown and the next tick rewinds.
                ++this.frameIndex;
                // While userSeeking is set, progress is not overwritten.
                if (!this.userSeeking) {
                    this.seekbar.setProgress(this.frameIndex);
                }
                // Elapsed time is frameIndex / 30 * secondsPerFrame. For example, 60 steps at 3.0
                // s give 6, shown as "00:06".
                final int n = (int) (this.frameIndex / 30.0f * this.secondsPerFrame);
                this.startTime.setText(String.format("%02d:%02d", n / 60, n % 60));
                // The end time is recomputed on every tick from mediaItems, so it matches what
                // restartPreview last showed.
                final int n2 = (int) ((this.mediaItems.size() - 1) * this.secondsPerFrame);
                this.endTime.setText(String.format("%02d:%02d", n2 / 60, n2 % 60));
            }
        } catch (Exception ex) {
            // Any failure drops this frame and rebuilds requestManager, and the next tick tries
            // again.
            this.requestManager = Glide.with(this).asBitmap();
        }
    }

    /**
     * The width handed to the ad size is in dp, which is pixels / density. For example, 1080 px at
     * density 3.0 gives 360.
     */
    @Override
    public AdSize getAdSize(final View view) {
        final Display defaultDisplay = this.getWindowManager().getDefaultDisplay();
        final DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);
        final float density = outMetrics.density;
        float n;
        // Before layout the container width is 0, so the full screen width is used instead.
        if ((n = view.getWidth()) == 0.0f) {
            n = outMetrics.widthPixels;
        }
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (n / density));
    }

    /**
     * Needs bound views, so onCreate calls it only after ButterKnife.bind.
     */
    private void initPreview() {
        this.setupAds();

        // Only onInterstitialDismissed acts. With the other callbacks empty, a failed load leaves
        // fbInterstitial unloaded, and Save then goes on without it.
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onError(final Ad ad, final AdError adError) {
            }

            @Override
            public void onAdLoaded(final Ad ad) {
            }

            @Override
            public void onAdClicked(final Ad ad) {
            }

            @Override
            public void onLoggingImpression(final Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(final Ad ad) {
            }

            // Save continues here once the Facebook interstitial is closed. These are the same
            // steps as the no-ad path in onViewClicked(View).
            @Override
            public void onInterstitialDismissed(final Ad ad) {
                PreviewActivity.this.startService(new Intent(PreviewActivity.this, ExportService.class));
                Intent intent = new Intent(PreviewActivity.this.project, ResultActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PreviewActivity.this.startActivity(intent);
                PreviewActivity.this.finish();
                PreviewActivity.this.fbInterstitial.loadAd();
            }
        };
        // fbInterstitial is inherited. Loading starts here so an ad can be ready by the time Save
        // is tapped.
        this.fbInterstitial.loadAd(this.fbInterstitial.buildLoadAdConfig().withAdListener(adListener).build());
        txtTitle.setText("Video Preview");
        txtTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        txtNext.setText("Save");
        // Looked up again by id, which yields the same views ButterKnife already bound.
        this.tabLayout = this.findViewById(R.id.tabLayout);
        (this.viewPager = this.findViewById(R.id.pager)).setPagingEnabled(false);
        this.setupViewPager(this.viewPager);
        // A selected tab shows the page at the same position, in the order fixed by
        // setupViewPager.
        this.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                PreviewActivity.this.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {
            }
        });
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.setupTabIcons();
        // requestManager must exist before showFrame or advanceFrame use it.
        requestManager = Glide.with(this).asBitmap();
        // Read before the seekbar max and end time below, which both depend on it.
        this.secondsPerFrame = this.project.getSecondsPerFrame();
        this.seekbar.setMax(((this.mediaItems = this.project.getSelectedImages()).size() - 1) * 30);
        final int n = (int) ((this.mediaItems.size() - 1) * this.secondsPerFrame);
        this.endTime.setText(String.format("%02d:%02d", n / 60, n % 60));
        // With no selected images the screen is closed.
        if (this.project.getSelectedImages().size() > 0) {
            // The first picked photo stays on screen until the first generated frame replaces it.
            requestManager.load(this.project.getSelectedImages().get(0).path).into(ivPreview);
        } else {
            Toast.makeText(this, "Reload Application", Toast.LENGTH_LONG).show();
            finish();
        }
        // startPlayback either plays at once or loads the theme audio first.
        this.startPlayback();
        // When startPlayback has already called play, this second play removes the pending tick
        // first, so only one chain runs.
        this.playback.play();
    }

    /**
     * Does nothing when there is no player or it is not playing, so pause() can call it at any
     * time.
     */
    private void pausePlayer() {
        if (this.player != null && this.player.isPlaying()) {
            this.player.pause();
        }
    }

    /**
     * Releases the old player and rebuilds the looping one from the project's music. With no
     * music, player is left as it was; music that can't be opened leaves none. reset needs this
     * after stop(), since a stopped MediaPlayer must be prepared again before it can start.
     */
    private void prepareAudio() {
        final MediaItem music = this.project.getMusicData();
        if (music != null) {
            if (this.player != null) {
                this.player.release();
            }
            // music.title holds a file path here, not a song name: AudioLoader stores temp.mp3's
            // absolute path in it.
            this.player = MediaPlayer.create(this, Uri.parse(music.title));
            if (this.player != null) {
                // Looping restarts the track whenever it ends before the preview does.
                this.player.setLooping(true);
            }
        }
    }

    /**
     * Audio stays off while the loader is visible. advanceFrame starts it after the first frame.
     */
    private void resumePlayer() {
        if (this.llFileLoader.getVisibility() != View.VISIBLE && this.player != null && !this.player.isPlaying()) {
            this.player.start();
        }
    }

    /**
     * The value is saved to the project, then restartPreview recomputes the seekbar, both times
     * and the tick delay from it.
     */
    public void setSecondsPerFrame(final float secondsPerFrame) {
        try {
            this.secondsPerFrame = secondsPerFrame;
            this.project.setSecondsPerFrame(this.secondsPerFrame);
            this.restartPreview();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * -1 skips loading an overlay image, but the value is still stored in the project.
     */
    public void showFrame(final int frameResId) {
        if (frameResId != -1) {
            // A later -1 leaves the previous overlay on ivFrame, because nothing clears it.
            this.requestManager.load(frameResId).into(this.ivFrame);
        }
        this.project.setFrame(frameResId);
    }

    /**
     * When music is already selected, playback starts at once. Otherwise AudioLoader prepares the
     * theme audio and plays when done.
     */
    public void startPlayback() {
        if (this.project.musicSelected) {
            this.playback.play();
        } else {
            new AudioLoader().start();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 101 marks music as chosen, so startPlayback won't load the theme audio again,
        // and rewinds.
        if (requestCode == 101) {
            this.project.musicSelected = true;
            this.frameIndex = 0;
        }
        // Only request 100 with RESULT_OK restarts the preview.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // The returned "url" extra is only logged here.
            Log.d("PreviewActivity", "onActivityResult: ======>> " + intent.getStringExtra("url"));
            try {
                restartPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onCreate(final Bundle bundle) {
        // Frames are cleared and the frame service started before the layout exists.
        // framesComplete is reset together with the frame list.
        this.project = App.getInstance();
        App.framesComplete = false;
        this.project.videoImages.clear();
        final Intent intent = new Intent(this.getApplicationContext(), FrameService.class);
        intent.putExtra("selected_theme", this.project.getSelectedTheme());
        this.startService(intent);
        // super.onCreate comes after the service start, which needs only the application context.
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_nine);
        ButterKnife.bind(this);
        // initPreview runs after bind because it reads the bound views.
        this.initPreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.adView != null) {
            this.adView.destroy();
        }
        if (this.player != null) {
            this.player.stop();
            this.player.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.adView != null) {
            this.adView.pause();
        }
        // Pausing sets stopped, so the tick chain ends. onResume doesn't restart it; a tap on the
        // video does.
        this.playback.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    /**
     * A tap on the video toggles between play and pause.
     */
    @OnClick({R.id.videoClickView})
    public void onViewClicked() {
        if (this.playback.isStopped()) {
            this.playback.play();
        } else {
            this.playback.pause();
        }
    }

    /**
     * Discards all generated frames and cached images, then starts over.
     */
    public void reloadProject() {
        // Showing the loader again holds audio back until advanceFrame has shown a frame.
        this.llFileLoader.setVisibility(View.VISIBLE);
        App.framesComplete = false;
        this.project.videoImages.clear();
        // Pending ticks are removed before the reset, so none runs against the emptied frame list.
        this.handler.removeCallbacks(this.playback);
        this.playback.reset();
        Glide.get(this).clearMemory();
        new ResetCacheThread().start();
        StorageDirs.clearTempFolder();
        // The frame service is not started here; startPlayback only handles audio and ticks.
        this.startPlayback();
    }


    @OnClick({R.id.iv_left, R.id.txt_next})
    public void onViewClicked(final View view) {

        switch (view.getId()) {
            case R.id.iv_left:
                onBackPressed();
                break;
            case R.id.txt_next:
                // Every Save path ends the same way: start ExportService, open ResultActivity, then finish.
                // When an interstitial is shown, those steps run from its listener instead of
                // here.
                if (adMobInterstitial.isLoaded()) {
                    adMobInterstitial.show();
                    // The listener is attached right after show(), and its onAdClosed is what
                    // carries Save on.
                    adMobInterstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Same steps as the other Save paths, after which a new request is
                            // loaded into adMobInterstitial.
                            PreviewActivity.this.startService(new Intent(PreviewActivity.this, ExportService.class));
                            Intent intent = new Intent(PreviewActivity.this.project, ResultActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            PreviewActivity.this.startActivity(intent);
                            PreviewActivity.this.finish();
                            PreviewActivity.this.adMobInterstitial.loadAd(new AdRequest.Builder().build());
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {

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
                    // Without a loaded Facebook ad, Save goes on directly.
                    if (fbInterstitial != null) {
                        if (fbInterstitial.isAdLoaded()) {
                            // Showing the ad hands Save over to onInterstitialDismissed in
                            // initPreview.
                            fbInterstitial.show();
                        } else {
                            startService(new Intent(PreviewActivity.this, ExportService.class));
                            Intent intent = new Intent(PreviewActivity.this.project, ResultActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            PreviewActivity.this.startActivity(intent);
                            PreviewActivity.this.finish();
                        }
                    } else {
                        startService(new Intent(PreviewActivity.this, ExportService.class));
                        Intent intent = new Intent(PreviewActivity.this.project, ResultActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        PreviewActivity.this.startActivity(intent);
                        PreviewActivity.this.finish();
                    }
                }
                break;
        }
    }

    // Prepares the theme's audio track off the main thread, then starts playback on the UI thread.
    class AudioLoader extends Thread {
        @Override
        public void run() {
            // themeType is read once, so the copied audio matches the theme at the moment this
            // thread started.
            final TransitionType themeType = project.selectedTheme;
            try {
                // The folder must exist before FileOutputStream can create temp.mp3 in it.
                if (!StorageDirs.tempDir.exists()) {
                    StorageDirs.tempDir.mkdirs();
                }
                // This is the same temp.mp3 path that OnlineMusicActivity's onSelect writes a
                // chosen song to.
                final File file = new File(StorageDirs.tempDir, "temp.mp3");
                // The copy runs only when needsAudioCopy is set; otherwise the existing temp.mp3
                // is reused. The old file is deleted first, and the flag is cleared after the copy
                // so later loads skip it.
                if (needsAudioCopy) {
                    if (file.exists()) {
                        StorageDirs.deleteFile(file);
                    }
                    // getRawResId gives the theme's raw audio. try-with-resources closes both
                    // streams even when a read or write throws.
                    try (InputStream openRawResource = getResources().openRawResource(themeType.getRawResId());
                         final FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        // A 1 KB buffer, and each pass writes only the bytes actually read. A
                        // 2500-byte track takes reads of 1024, 1024 and 452.
                        final byte[] array = new byte[1024];
                        while (true) {
                            final int read = openRawResource.read(array);
                            // read returns -1 at end of stream, and <= 0 also ends the loop on a
                            // zero-length read.
                            if (read <= 0) {
                                break;
                            }
                            fileOutputStream.write(array, 0, read);
                        }
                    }
                    needsAudioCopy = false;
                }
                // A player of its own: the shared one belongs to the UI thread.
                final MediaPlayer player = new MediaPlayer();
                player.setDataSource(file.getAbsolutePath());
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setVolume(25.0f, 25.0f);
                // prepare() is synchronous, which is acceptable because this runs on a background
                // thread.
                player.prepare();
                // The temp file is recorded as the project's music so prepareAudio builds its
                // player from it.
                final MediaItem music = new MediaItem();
                music.title = file.getAbsolutePath();
                player.setOnPreparedListener(new DurationListener(music));
                music.thumbPath = "temp";
                project.setMusicData(music);
            } catch (Exception ex) {
                // Any failure here, from the copy through prepare(), is only logged. The project
                // music then keeps whatever it held before.
                Log.d("PreviewActivity", "run: " + ex);
            }
            PreviewActivity.this.runOnUiThread(new PlayerStartTask());
        }

        /**
         * Stores the track length in ms on the MediaItem, then stops and releases the player.
         */
        class DurationListener implements MediaPlayer.OnPreparedListener {
            private final MediaItem audioTrack;

            DurationListener(final MediaItem audioTrack) {
                this.audioTrack = audioTrack;
            }

            @Override
            public void onPrepared(final MediaPlayer mediaPlayer) {
                this.audioTrack.durationMs = mediaPlayer.getDuration();
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        }

        /**
         * Posted even when setup above fails, so the preview still starts, without audio if no
         * music was set. It must run on the UI thread because play() animates playPause.
         */
        class PlayerStartTask implements Runnable {
            @Override
            public void run() {
                // prepareAudio replaces player with one built from the project music set above.
                prepareAudio();
                playback.play();
            }
        }
    }

    // Advances the preview one frame per tick while not stopped.
    class PlaybackController implements Runnable {
        /**
         * Set by pause(). Once it is true, run stops reposting, though a tick already queued still
         * runs once.
         */
        boolean stopped;

        PlaybackController() {
            this.stopped = false;
        }

        public boolean isStopped() {
            return this.stopped;
        }

        /**
         * Stops audio and fades the play icon in. Ticking ends after the next tick.
         */
        public void pause() {
            this.stopped = true;
            pausePlayer();
            // Fades from 0 to 1 over 500 ms, and fillAfter keeps the icon fully shown after the
            // fade ends.
            final AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(500L);
            alphaAnimation.setFillAfter(true);
            playPause.startAnimation(alphaAnimation);
            alphaAnimation.setAnimationListener(new FadeInListener());
        }

        /**
         * Tick delay is 50 ms * secondsPerFrame, so 3.0 gives 150 ms.
         */
        public void play() {
            this.stopped = false;
            resumePlayer();
            // One tick chain at a time, so the preview keeps its pace.
            handler.removeCallbacks(this);
            handler.postDelayed(this, Math.round(50.0f * secondsPerFrame));
            // Fades from 1 to 0 over 500 ms. fillAfter keeps the icon transparent until
            // FadeOutListener makes it invisible.
            final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(500L);
            alphaAnimation.setFillAfter(true);
            alphaAnimation.setAnimationListener(new FadeOutListener());
            playPause.startAnimation(alphaAnimation);
        }

        /**
         * pause() comes first so ticking stops before the index is rewound. The player is stopped
         * and rebuilt, since a stopped MediaPlayer can't simply start again.
         */
        public void reset() {
            this.pause();
            frameIndex = 0;
            if (player != null) {
                player.stop();
            }
            prepareAudio();
            // Progress follows the rewound index, so the next comparison with secondary progress
            // starts from 0.
            seekbar.setProgress(frameIndex);
        }

        @Override
        public void run() {
            // stopped is read after advanceFrame, so a pause or reset made during this tick takes
            // effect at once.
            advanceFrame();
            if (!stopped) {
                handler.postDelayed(this, Math.round(50.0f * secondsPerFrame));
            }
        }

        /**
         * The icon becomes visible as the fade-in starts and stays visible, since the end callback
         * does nothing.
         */
        class FadeInListener implements Animation.AnimationListener {
            @Override
            public void onAnimationEnd(final Animation animation) {
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }

            @Override
            public void onAnimationStart(final Animation animation) {
                playPause.setVisibility(View.VISIBLE);
            }
        }

        /**
         * The icon stays visible while fading out and is set invisible at the end.
         */
        class FadeOutListener implements Animation.AnimationListener {
            @Override
            public void onAnimationEnd(final Animation animation) {
                playPause.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }

            @Override
            public void onAnimationStart(final Animation animation) {
                playPause.setVisibility(View.VISIBLE);
            }
        }
    }

    class PreviewItemDecoration extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
    }

    /**
     * Sets each loaded frame on ivPreview.
     */
    class PreviewTarget extends SimpleTarget<Bitmap> {
        /**
         * The no-argument SimpleTarget asks Glide for the original size, so frames are not scaled
         * down to ivPreview's bounds before display.
         */
        @Override
        public void onResourceReady(final Bitmap bitmap, final Transition<? super Bitmap> transition) {
            PreviewActivity.this.ivPreview.setImageBitmap(bitmap);
        }
    }

    /**
     * Glide requires clearDiskCache to run off the main thread, so it runs here. reloadProject
     * starts one per reload and clears the memory cache itself.
     */
    class ResetCacheThread extends Thread {
        @Override
        public void run() {
            Glide.get(PreviewActivity.this).clearDiskCache();
        }
    }
}
