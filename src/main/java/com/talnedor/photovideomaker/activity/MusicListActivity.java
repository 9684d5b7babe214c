/*
 * Lists MP3 files from the media store in a RecyclerView. Tapping one opens a dialog for choosing
 * a section; that section is copied to a temp file whose path becomes the activity result.
 * LoadMusicTask fills musicList through queryMusicFiles and then builds the adapter. The dialog
 * creates the MediaPlayer held in mediaPlayer, which onPause, onResume, the range listener and
 * SegmentLoopRunnable act on, using the static seekStart and seekEnd. Ad and player pause and
 * resume follow the activity lifecycle.
 */
package com.talnedor.photovideomaker.activity;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

import com.talnedor.photovideomaker.adapter.TrackAdapter;
import com.talnedor.photovideomaker.model.MediaItem;
import com.talnedor.photovideomaker.listener.TrackClickListener;
import com.talnedor.photovideomaker.config.AppConfig;
import com.talnedor.photovideomaker.storage.StorageDirs;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.photovideo.birthdayvideomaker.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class MusicListActivity extends BaseActivity {
    /**
     * lastSeekPosition starts at -1, so the first range callback always seeks to the new start.
     * seekStart and seekEnd are in milliseconds and are read by the trim button and
     * SegmentLoopRunnable.
     */
    static long lastSeekPosition = -1;
    static long seekStart;
    static long seekEnd;
    MediaPlayer mediaPlayer;
    /**
     * Playback position in milliseconds, saved by onPause and restored by onResume.
     */
    int pausedPosition;
    /**
     * File opened by the latest showTrimDialog call; WaveformThread and the trim copy both read
     * it.
     */
    File audioFile;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_music)
    RecyclerView rvMusic;
    private TrackAdapter musicAdapter;
    private AdView adView;
    private ArrayList<MediaItem> musicList = new ArrayList<>();

    /**
     * Adds a new banner AdView into the adMobView container, which must be a RelativeLayout for
     * the cast to work; the size comes from getAdSize for that container and the unit id from
     * AppConfig.
     */
    private void loadBannerAd() {
        View adMobView = findViewById(R.id.adMobView);
        this.adView = new AdView(this);
        AdSize bannerSize = getAdSize(adMobView);
        this.adView.setAdSize(bannerSize);
        this.adView.setAdUnitId(AppConfig.bannerAdId);
        ((RelativeLayout) adMobView).addView(this.adView);
        this.adView.loadAd(new AdRequest.Builder().build());
    }

    private ArrayList<MediaItem> queryMusicFiles() {
        ArrayList<MediaItem> arrayList = new ArrayList<>();
        ContentResolver contentResolver = getContentResolver();
        // Only rows flagged as music are returned, with no sort order; a null cursor would throw
        // at the first getColumnIndex call.
        Cursor query = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "title", "_data", "_display_name", "duration"}, "is_music != 0", null, null);
        int idColumn = query.getColumnIndex("_id");
        int titleColumn = query.getColumnIndex("title");
        int nameColumn = query.getColumnIndex("_display_name");
        int dataColumn = query.getColumnIndex("_data");
        int durationColumn = query.getColumnIndex("duration");
        while (query.moveToNext()) {
            String string = query.getString(dataColumn);
            // Rows whose _data path is empty or does not end in .mp3 or .MP3 are skipped, so a
            // mixed-case ending such as .Mp3 is left out.
            if (isMp3File(string)) {
                MediaItem mediaItem = new MediaItem();
                // Columns land in fields as written here: fileSize holds the row id, thumbPath the
                // title, title the _data path and filePath the display name.
                mediaItem.fileSize = query.getLong(idColumn);
                mediaItem.thumbPath = query.getString(titleColumn);
                mediaItem.title = string;
                mediaItem.durationMs = query.getLong(durationColumn);
                mediaItem.filePath = query.getString(nameColumn);
                arrayList.add(mediaItem);
            }
        }
        query.close();
        return arrayList;
    }

    /**
     * Called once from onCreate after binding, because it sets text on bound views; the list
     * appears only when LoadMusicTask finishes.
     */
    private void setupViews() {
        loadBannerAd();
        txtTitle.setText("My Music");
        ivRight.setVisibility(View.INVISIBLE);
        new LoadMusicTask().execute();
    }

    private boolean isMp3File(String filename) {
        return !TextUtils.isEmpty(filename) && (filename.endsWith(".mp3") || filename.endsWith(".MP3"));
    }

    private void showTrimDialog(MediaItem track) {
        final String filePath = track.filePath;
        // track.title holds the _data file path, so the same string is both the MediaPlayer Uri
        // and, through audioFile, the file whose bytes are copied.
        final Uri uri = Uri.parse(track.title);
        final long durationMs = track.durationMs;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        View view = getLayoutInflater().inflate(R.layout.activity_six, null);
        builder.setView(view);
        final ImageView play = view.findViewById(R.id.imageViewPlayPauseSelectSection);
        final TextView txtDuration = view.findViewById(R.id.textViewDurationSelectSection);
        final TextView trimButton = view.findViewById(R.id.buttonSelectSection);
        final CrystalRangeSeekbar rangeSeekbar = view.findViewById(R.id.rangeSeekbar);
        final AlertDialog trimDialog = builder.create();
        txtDuration.setText(formatDuration(durationMs));
        audioFile = new File(uri.toString());
        // Size in bytes; together with durationMs it turns millisecond positions into byte
        // offsets.
        final long fileLength = audioFile.length();
        rangeSeekbar.setFixGap(0f);
        rangeSeekbar.setMaxValue(durationMs);
        // Each dialog replaces mediaPlayer with a new player, and onPause and onResume act on
        // whichever player is current.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                play.setImageResource(R.drawable.icon_play);
                // At the end of the track, rewind to the selection start so the next play begins
                // there.
                mediaPlayer.seekTo((int) seekStart);
            }
        });
        try {
            mediaPlayer.setDataSource(this, uri);
            // prepare runs synchronously; an IOException is only printed, and the player stays
            // unprepared.
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        new WaveformThread().start();
        // No thread is passed; the listener keeps each one it starts, to interrupt on pause or
        // when the dialog closes.
        final SegmentPlayListener segmentPlayListener = new SegmentPlayListener(this, play, durationMs, null);
        play.setOnClickListener(segmentPlayListener);
        trimButton.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.O)
            @Override
            public void onClick(View v) {
                // Byte offsets are proportional to time. For a 200,000 ms track of 4,000,000
                // bytes, a seekStart of 30,000 gives 30,000 × 4,000,000 / 200,000 = 600,000. A
                // durationMs of 0 makes the division throw ArithmeticException.
                long startFrame = scaleTime(seekStart, durationMs, fileLength);
                long endFrame = scaleTime(seekEnd, durationMs, fileLength);
                long frameLength = endFrame - startFrame;
                try {
                    String tempPath = getTempFilePath(filePath);

                    BufferedInputStream in = new BufferedInputStream(new FileInputStream(audioFile));
                    in.skip(startFrame);
                    File trimmedFile = new File(tempPath);
                    BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(trimmedFile));

                    // After skipping to startFrame, copies frameLength bytes with one read and one
                    // write each.
                    while (frameLength-- > 0) {
                        out.write(in.read());
                    }

                    in.close();
                    out.close();

                    trimDialog.dismiss();

                    // On success the written file's absolute path goes back under the extra "url"
                    // on the launching intent, with RESULT_OK. On an IOException only the stack
                    // trace is printed, and the dialog stays open.
                    Intent resultIntent = getIntent();
                    resultIntent.putExtra("url", trimmedFile.getAbsolutePath());
                    setResult(RESULT_OK, resultIntent);
                    finish();
                } catch (FileNotFoundException ex) {
                    ex.printStackTrace();

                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        });

        rangeSeekbar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(Number min, Number max) {
                seekStart = (Long) min;
                seekEnd = (Long) max;
                // A changed start means the left thumb moved, so playback jumps to the new start.
                // Otherwise the right thumb moved, and playback jumps to 5 seconds before the end
                // so the end of the range can be heard: a seekEnd of 45,000 seeks to 40,000.
                if (lastSeekPosition != seekStart) {
                    mediaPlayer.seekTo((int) seekStart);
                    lastSeekPosition = seekStart;
                } else {
                    mediaPlayer.seekTo((int) seekEnd - 5000);
                }
            }
        });
        // This is integer division, so 30,999 ms gives 30 and takes the else branch. Longer tracks
        // get a selection fixed at 30,000 ms, with the upper thumb starting at 30 s; shorter
        // tracks keep the whole range, with setGap(100).
        if (durationMs / 1000 > 30) {
            rangeSeekbar.setMaxStartValue(30000f);
            rangeSeekbar.setFixGap(30000f);
            rangeSeekbar.apply();
        } else {
            rangeSeekbar.setGap(100f);
        }

        trimDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissal stops the sound and the loop thread, then resets the player, leaving
                // mediaPlayer non-null but idle.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                if (segmentPlayListener.loopThread != null) {
                    segmentPlayListener.loopThread.interrupt();
                }
                mediaPlayer.reset();
            }
        });

        trimDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Playback starts from 0 as soon as the dialog shows, not from the selection
                // start.
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    mediaPlayer.seekTo(0);
                    mediaPlayer.start();
                }
            }
        });
        trimDialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before ButterKnife.bind, and bind must run before setupViews
        // touches txtTitle and ivRight.
        setContentView(R.layout.activity_four);
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.adView != null) {
            this.adView.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.adView != null) {
            this.adView.pause();
        }
        // Pauses only while playing, and records the position so onResume can continue from it.
        if (mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
            this.pausedPosition = this.mediaPlayer.getCurrentPosition();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
        // Starts any existing player that is not playing, after seeking to pausedPosition. Before
        // any dialog has opened, mediaPlayer is null and this step is skipped.
        if (mediaPlayer != null && !this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.seekTo(this.pausedPosition);
            this.mediaPlayer.start();
        }
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked() {
        // The toolbar's left icon acts as back; no result is set on this path, so the caller gets
        // the default cancelled result.
        onBackPressed();
    }

    String getTempFilePath(String filepath) throws IOException {
        // The path is always the same temp.mp3 under tempDir, so each trim overwrites the
        // previous result.
        File newfile = new File(StorageDirs.tempDir, "temp.mp3");
        if (!newfile.exists()) {
            newfile.createNewFile();
        }
        return newfile.getAbsolutePath();
    }

    long scaleTime(long frame, long maxFrame, long newMaxFrame) {
        // Maps frame from the range 0..maxFrame onto 0..newMaxFrame. Multiplying first keeps
        // precision, but the product must fit in a long.
        return (frame * newMaxFrame) / maxFrame;
    }

    /**
     * Started by showTrimDialog after prepare, it reads audioFile from start to end with one read
     * call per byte, into an array sized by the file length cast to int.
     */
    public class WaveformThread extends Thread {
        @Override
        public void run() {
            super.run();
            BufferedInputStream in = null;
            try {
                in = new BufferedInputStream(new FileInputStream(audioFile));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            int length = (int) audioFile.length();
            int[] bytes = new int[length];
            for (int i = 0; i < length; i++) {
                try {
                    bytes[i] = in.read();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Queries off the main thread. The loadingDialog is shown before the query and dismissed
     * after it, whether or not music is found.
     */
    public class LoadMusicTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MusicListActivity.this.loadingDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs on a worker thread and replaces musicList with the query result; views are
            // touched only in onPreExecute and onPostExecute.
            musicList = queryMusicFiles();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (musicList != null && musicList.size() > 0) {
                // Insert an empty slot at every fifth position.
                for (int i = 0; i < musicList.size(); i++) {
                    if (i != 0 && i % 5 == 0) {
                        musicList.add(i, null );
                    }
                }

                // Tapping a track opens the trim dialog for it.
                musicAdapter = new TrackAdapter(MusicListActivity.this,
                        musicList, new TrackClickListener() {

                    @Override
                    public void onTrackClick(MediaItem audioModel) {
                        showTrimDialog(audioModel);
                    }
                });
                rvMusic.setLayoutManager(new LinearLayoutManager(MusicListActivity.this));
                rvMusic.setItemAnimator(new DefaultItemAnimator());
                rvMusic.setAdapter(musicAdapter);
                musicAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(MusicListActivity.this, "No Music Found!", Toast.LENGTH_LONG).show();
            }
            MusicListActivity.this.loadingDialog.dismiss();
        }
    }

    public String formatDuration(long duration) {
        // Converts milliseconds to zero-padded MM:SS and drops any remainder under a second, so
        // 125,000 gives "02:05". Minutes are not wrapped into hours, so 3,725,000 gives "62:05".
        if (duration == 0) {
            return "00:00";
        }
        long seconds = (duration / 1000) % 60;
        long minutes = (duration / 1000) / 60;

        String secondsString = "" + seconds;
        String minutesString = "" + minutes;

        if (minutes < 10) {
            minutesString = "0" + minutes;
        }

        if (seconds < 10) {
            secondsString = "0" + seconds;
        }
        return minutesString + ":" + secondsString;
    }
}
