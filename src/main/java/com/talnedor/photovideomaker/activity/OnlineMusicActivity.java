/*
 * Loads the song catalog through ApiService and shows its categories in a horizontal chip list,
 * with the current category's songs below. A song can be played, downloaded or handed back to the
 * caller. onCreate binds the views and calls initViews, which builds the download dialog and the
 * category adapter before loadSongsOrShowOffline triggers fetchCategories. The categories list is
 * passed to both adapters, and every change to it is followed by notifyDataSetChanged. One
 * mediaPlayer field serves downloads and previews alike, and the lifecycle methods pause, resume
 * and release it.
 */
package com.talnedor.photovideomaker.activity;

import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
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

import com.talnedor.photovideomaker.adapter.ChipAdapter;
import com.talnedor.photovideomaker.adapter.DownloadAdapter;
import com.talnedor.photovideomaker.api.ApiClient;
import com.talnedor.photovideomaker.api.ApiService;
import com.talnedor.photovideomaker.model.response.Category;
import com.talnedor.photovideomaker.model.response.CategoryResponse;
import com.talnedor.photovideomaker.listener.CategoryClickListener;
import com.talnedor.photovideomaker.listener.DownloadListener;
import com.talnedor.photovideomaker.storage.StorageDirs;
import com.talnedor.photovideomaker.config.AppConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
import java.util.List;

/**
 * Screen for choosing a background song. Categories and songs load from the catalog only when
 * online. Choosing a song copies its file to a temp path and returns that path to the caller.
 */
public class OnlineMusicActivity extends BaseActivity {
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.rv_song)
    RecyclerView rvSong;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.txt_music)
    TextView txtMusic;
    @BindView(R.id.ll_no_internet)
    LinearLayout llNoInternet;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Replaced on every fetchCategories call, so only the latest request is held.
     */
    private Call<CategoryResponse> call;
    /**
     * Built only when a catalog response succeeds, so the category click handler in initViews
     * relies on one having arrived.
     */
    private DownloadAdapter songAdapter;
    private MediaPlayer mediaPlayer;
    /**
     * The percentage label inside progressDialog, found in initViews from the dialog's layout.
     */
    private TextView progressText;
    /**
     * In milliseconds, as returned by getCurrentPosition.
     */
    private int playbackPosition;
    /**
     * downloadSong saves songId.mp3 here, and onPlay and onSelect open the same name from here.
     */
    private File songDir;
    private AdView adView;
    /**
     * The download progress dialog, separate from the inherited loadingDialog that shows while the
     * catalog request runs.
     */
    public Dialog progressDialog;
    private ApiService apiService;
    private ChipAdapter categoryAdapter;
    /**
     * Filled only by fetchCategories and passed to both adapters; the code calls
     * notifyDataSetChanged after changing it.
     */
    private List<Category> categories = new ArrayList<>();

    /**
     * The ad container must be a RelativeLayout, because it is cast to one before the banner is
     * added.
     */
    private void initAd() {
        View adContainer = findViewById(R.id.adMobView);
        adView = new AdView(this);
        AdSize adSize = getAdSize(adContainer);
        adView.setAdSize(adSize);
        adView.setAdUnitId(AppConfig.bannerAdId);
        RelativeLayout layAdView = (RelativeLayout) adContainer;
        layAdView.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd runs once per activity. onPause and onResume only pause and resume the banner,
        // and onDestroy destroys it.
        adView.loadAd(adRequest);
    }

    /**
     * Behaves like the default back handling; iv_left clicks also come here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    
    /**
     * Also runs on every txt_music click, so the offline panel can retry. When there is no
     * connection, nothing is fetched and the loading dialog stays hidden.
     */
    private void loadSongsOrShowOffline() {
        if (isNetworkAvailable()) {
            llData.setVisibility(View.VISIBLE);
            llNoInternet.setVisibility(View.GONE);
            // loadingDialog is inherited, and both the failure and the response callbacks dismiss
            // it.
            loadingDialog.show();
            fetchCategories();
        } else {
            llData.setVisibility(View.GONE);
            llNoInternet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one);
        ButterKnife.bind(this);
        // initViews reads bound views, so it must come after ButterKnife.bind.
        initViews();
    }

    /**
     * mediaPlayer is null until a song has been played, and adView is null if initAd never ran, so
     * both are checked.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) adView.destroy();
        if (mediaPlayer != null) {
            // stop comes before release; the field still refers to the released player because the
            // activity is ending.
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    /**
     * The position is saved only when playback was running. A player that was already stopped
     * keeps the last saved position.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playbackPosition = mediaPlayer.getCurrentPosition();
        }
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Any existing player that is not playing is restarted here, seeking to playbackPosition
     * first. That value is 0 until onPause has saved one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(playbackPosition);
            mediaPlayer.start();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Creates missing parent directories and the destination file. The FileOutputStream truncates
     * an existing destination, so each copy replaces the earlier contents. Both channels are
     * closed in finally even when the transfer throws.
     */
    public static void copyFile(File sourceFile, File destFile) throws IOException {
        if (!destFile.getParentFile().exists())
            destFile.getParentFile().mkdirs();

        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        FileChannel source = null;
        FileChannel destination = null;
        try {
            // A missing sourceFile throws FileNotFoundException here, after the destination was
            // already created above. An existing destination keeps its contents, because its
            // output stream has not been opened yet.
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            destination.transferFrom(source, 0, source.size());
        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    /**
     * Saves the song as songDir/fileName.mp3. mkdir creates only the last directory level, so the
     * parent path has to exist already.
     */
    private void downloadSong(String url, String fileName, TextView status) {
        // Shown before the request starts. onStartOrResume shows it again, and pause, completion
        // and error each dismiss it.
        progressDialog.show();

        if (!songDir.exists()) {
            songDir.mkdir();
        }

        // The caller passes the song id as fileName, so onPlay and onSelect find the file under
        // the same name.
        DownloadRequest songRequest = PRDownloader.download(url, String.valueOf(songDir), fileName + ".mp3").build();

        songRequest.setOnStartOrResumeListener(new OnStartOrResumeListener() {
            @Override
            public void onStartOrResume() {
                // The label restarts from 0% on every start or resume, and completion resets it
                // too, so the next download never opens on an old percentage.
                progressText.setText("0%");
                progressDialog.show();
            }
        });

        songRequest.setOnPauseListener(new OnPauseListener() {
            @Override
            public void onPause() {
                // A paused download hides the dialog; resuming fires onStartOrResume, which shows
                // it again.
                progressDialog.dismiss();
            }
        });

        songRequest.setOnCancelListener(new OnCancelListener() {
        });

        songRequest.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(Progress progress) {
                // 100L puts the product in long arithmetic before dividing. For example, 512 of
                // 2048 gives 512 * 100 / 2048 = 25.
                int current = (int) (progress.currentBytes * 100L / progress.totalBytes);
                progressText.setText(current + "%");
            }
        });

        songRequest.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                progressText.setText("0%");
                progressDialog.dismiss();
                // Same path the download was written to, so the finished file plays immediately.
                File file = new File(songDir, fileName + ".mp3");
                // status is the row's TextView passed in through onDownload. It is made visible
                // once the file is on disk.
                status.setVisibility(View.VISIBLE);

                // A previous player is stopped and released before being replaced.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }

                try {
                    // A new player is created for each finished download, with the same stream and
                    // volume that onPlay uses.
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(file.getAbsolutePath());
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setVolume(25.0f, 25.0f);
                    // prepare() is synchronous, so the player is ready once it returns. An
                    // IOException here is only logged and leaves the new player unprepared.
                    mediaPlayer.prepare();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            if (mp != null && !mp.isPlaying()) {
                                mediaPlayer.start();
                            }
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Error error) {
                // Only the dialog is dismissed; status stays as it was and no player is created.
                progressDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.txt_music, R.id.iv_left})
    public void onViewClicked(View view) {
        // iv_left acts like the system back button, and txt_music retries the catalog load.
        switch (view.getId()) {
            case R.id.iv_left:
                onBackPressed();
                break;
            case R.id.txt_music:
                loadSongsOrShowOffline();
                break;
        }
    }

    /**
     * On failure only the loading dialog is dismissed. On success the response is appended to the
     * same list categoryAdapter shows, so the trimming below also changes that adapter's data.
     */
    private void fetchCategories() {
        // The token is read at call time. initViews has already finished the activity when it is
        // null, so this never runs without one.
        call = apiService.fetchCatalog(AppConfig.authToken);
        call.enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                // A failed request leaves the list and both adapters unchanged, and the data panel
                // stays visible with whatever it already held.
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                loadingDialog.dismiss();
                // A non-successful HTTP response is dropped after the dialog is dismissed.
                if (response.isSuccessful()) {
                    CategoryResponse categoryResponse = response.body();
                    categories.addAll(categoryResponse.categories);
                    categoryAdapter.notifyDataSetChanged();

                    if (categories != null && categories.size() > 0) {
                        // Drop the first two categories when there are more than two
                        if (categories.size() > 2) {
                            categories.remove(0);
                            categories.remove(0);
                        }
                        // With 5 categories, 3 remain and the former third becomes index 0. It is
                        // marked visible, and the song adapter starts on group 0.
                        categories.get(0).visible = true;
                        // A new adapter with a new listener is built on each successful response
                        // and set on rvSong below.
                        songAdapter = new DownloadAdapter(OnlineMusicActivity.this, categories, 0, new DownloadListener() {
                            @Override
                            public void onPlay(String songId) {
                                // Plays a file already downloaded under the same songId name.
                                File file = new File(songDir, songId + ".mp3");
                                // Any earlier player, whether from a finished download or a
                                // previous preview, is stopped and released first.
                                if (mediaPlayer != null) {
                                    mediaPlayer.stop();
                                    mediaPlayer.release();
                                }

                                try {
                                    mediaPlayer = new MediaPlayer();
                                    mediaPlayer.setDataSource(file.getAbsolutePath());
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                    mediaPlayer.setVolume(25.0f, 25.0f);
                                    mediaPlayer.prepare();
                                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            if (mp != null && !mp.isPlaying()) {
                                                mediaPlayer.start();
                                            }
                                        }
                                    });
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            @Override
                            public void onSelect(String songId) {
                                // A failed copy, such as when songId.mp3 was never downloaded, is
                                // only printed. The activity still returns RESULT_OK with
                                // desFile's path.
                                File file = new File(songDir, songId + ".mp3");
                                // Every selection writes the same temp.mp3 path, replacing the
                                // previous pick. PreviewActivity's AudioLoader uses that same path
                                // for the theme audio.
                                File desFile = new File(StorageDirs.tempDir,"temp.mp3");
                                try {
                                    copyFile(file,desFile);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                Intent intent = getIntent();
                                intent.putExtra("url", desFile.getAbsolutePath());
                                // The starting intent is reused to carry the "url" extra back.
                                setResult(RESULT_OK,intent);
                                finish();
                            }
                            @Override
                            public void onDownload(String url, String songId, TextView status) {
                                downloadSong(url, songId, status);
                            }
                        });
                        // The layout manager is set here rather than in initViews, next to the
                        // adapter, which exists only from this point on.
                        rvSong.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        rvSong.setItemAnimator(new DefaultItemAnimator());
                        rvSong.setAdapter(songAdapter);
                        songAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * The ad is set up before the authToken check. If authToken is null the activity finishes with
     * apiService, songDir and progressDialog never created.
     */
    private void initViews() {
        initAd();
        txtTitle.setText("Select Music");
        ivRight.setVisibility(View.INVISIBLE);

        if (AppConfig.authToken == null) {
            finish();
            return;
        }
        apiService = ApiClient.getRetrofit().create(ApiService.class);
        songDir = new File(StorageDirs.externalRootPath() + "/" + AppConfig.MUSIC_DIR);
        progressDialog = new Dialog(OnlineMusicActivity.this);
        // The inflated R.layout.xhdcjc must contain txt_progress and animation_view, which are
        // looked up in it below.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.xhdcjc, null);
        progressText = dialogView.findViewById(R.id.txt_progress);
        ImageView imageView = dialogView.findViewById(R.id.animation_view);
        // DiskCacheStrategy.NONE keeps the animated drawable out of Glide's disk cache.
        Glide.with(OnlineMusicActivity.this).asGif().load(R.drawable.anim_dialog).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
        // The dialog is not cancelable, so it cannot be dismissed from outside while a download
        // runs. The transparent window background leaves only the inflated layout visible.
        progressDialog.setCancelable(false);
        progressDialog.setContentView(dialogView);
        if (progressDialog.getWindow() != null)
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        categoryAdapter = new ChipAdapter(this, categories, new CategoryClickListener() {
            @Override
            public void onCategoryClick(int position) {
                // The clicked position becomes the song adapter's current group before its list is
                // padded.
                songAdapter.groupPosition = position;

                // Insert a null entry at every fifth position of the selected category's list
                for (int i = 0; i < categories.get(songAdapter.groupPosition).themes.size(); i++) {
                    // The size is re-read on every pass, so each insert shifts later items. With
                    // 12 themes, nulls land at 5 and 10, leaving 14 entries. A list padded by an
                    // earlier click already holds them and takes no more.
                    if (i != 0 && i % 5 == 0 && categories.get(songAdapter.groupPosition).themes.get(i) != null) {
                        categories.get(songAdapter.groupPosition).themes.add(i, null);
                    }
                }
                songAdapter.notifyDataSetChanged();
                // Every category change shows its song list from the top.
                rvSong.scrollToPosition(0);
            }
        });
        // Categories scroll horizontally; songs use the default vertical list.
        rvCategory.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        rvCategory.setItemAnimator(new DefaultItemAnimator());
        rvCategory.setAdapter(categoryAdapter);
        // Runs last, so the dialog, the category adapter, songDir and apiService all exist before
        // any response arrives.
        loadSongsOrShowOffline();
    }
}
