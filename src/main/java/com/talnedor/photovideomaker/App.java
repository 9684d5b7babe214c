/*
 * Keeps one shared project on the Application object. onCreate stores the instance that
 * getInstance returns, opens the private "project" preferences, restores the saved theme and
 * creates the app-open ad manager. Screens and services then read and change the public fields and
 * accessors directly, so they all see the same picked photos, frame list, theme and music. Order
 * matters: getInstance returns null until onCreate has run, and selectedImages stays null until
 * prepareSelection. resetExport and clearExport each clear a different part of the project.
 */
package com.talnedor.photovideomaker;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.talnedor.photovideomaker.listener.ExportListener;
import com.talnedor.photovideomaker.model.MediaItem;
import com.talnedor.photovideomaker.selection.IndexedPath;
import com.talnedor.photovideomaker.util.transition.TransitionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the project being made: the picked photos, the generated frames, the theme, the seconds
 * per photo, the overlay frame and the music, shared by every screen and both services.
 */
public class App extends Application {
    private static App instance;
    public static AppOpenManager appOpenManager;
    public static int videoWidth = 480;
    public static int videoHeight = 480;
    /**
     * Set by the frame service once every frame of the current pass is on disk.
     */
    public static volatile boolean framesComplete;

    /**
     * Null until prepareSelection runs, so addSelectedImage depends on that call having been made
     * first.
     */
    public ArrayList<IndexedPath> selectedImages;
    /**
     * Frame file paths in play order. The frame service appends while the preview reads.
     */
    public final List<String> videoImages = Collections.synchronizedList(new ArrayList<String>());
    /**
     * PreviewActivity.restartPreview sets this back to Integer.MAX_VALUE before each new frame
     * pass.
     */
    public int frameLimit = Integer.MAX_VALUE;
    public TransitionType selectedTheme = TransitionType.HORIZONTAL_RECT;
    public boolean musicSelected;
    private float secondsPerFrame = 3.0f;
    /**
     * Starts at -1, the value PreviewActivity.showFrame stores without loading any overlay image.
     */
    private int frame = -1;
    private MediaItem musicData;
    private ExportListener exportListener;
    private SharedPreferences preferences;

    public static App getInstance() {
        return instance;
    }

    /**
     * Compares the fully qualified class name with each running service entry. It returns false
     * when none matches, including when the list is empty.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // saveThemeName writes this file's "theme" key and the next onCreate reads it back. With
        // no saved key, the default is the current theme's name, which is HORIZONTAL_RECT.
        preferences = getSharedPreferences("project", MODE_PRIVATE);
        // The last theme picked is kept across starts.
        selectedTheme = TransitionType.valueOf(preferences.getString("theme", selectedTheme.name()));
        appOpenManager = new AppOpenManager(this);
    }

    public void prepareSelection() {
        if (selectedImages == null) {
            selectedImages = new ArrayList<>();
        }
    }

    public ArrayList<IndexedPath> getSelectedImages() {
        return selectedImages;
    }

    /**
     * A photo can be picked more than once; its badge counts the picks.
     */
    public void addSelectedImage(IndexedPath image) {
        selectedImages.add(image);
        // resetExport clears the list but leaves usageCount as it is.
        image.usageCount++;
    }

    public String getSelectedTheme() {
        return selectedTheme.name();
    }

    /**
     * Only the preference is written, asynchronously through apply(); selectedTheme itself is not
     * changed here.
     */
    public void saveThemeName(String themeName) {
        preferences.edit().putString("theme", themeName).apply();
    }

    public float getSecondsPerFrame() {
        return secondsPerFrame;
    }

    public void setSecondsPerFrame(float secondsPerFrame) {
        this.secondsPerFrame = secondsPerFrame;
    }

    public int getFrame() {
        return frame;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    public MediaItem getMusicData() {
        return musicData;
    }

    public void setMusicData(MediaItem musicData) {
        this.musicData = musicData;
    }

    public ExportListener getExportListener() {
        return exportListener;
    }

    public void setExportListener(ExportListener exportListener) {
        this.exportListener = exportListener;
    }

    /**
     * Drops the picked photos and the frames made from them once a video is saved.
     */
    public void resetExport() {
        // The null check covers a project in which prepareSelection never ran.
        if (selectedImages != null) {
            selectedImages.clear();
        }
        videoImages.clear();
    }

    public void clearExport() {
        // With musicSelected false, PreviewActivity.startPlayback loads the theme audio again
        // instead of playing at once.
        musicSelected = false;
        musicData = null;
    }
}
