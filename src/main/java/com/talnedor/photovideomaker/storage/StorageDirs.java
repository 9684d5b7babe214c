package com.talnedor.photovideomaker.storage;

import android.os.Build;
import android.os.Environment;

import com.talnedor.photovideomaker.App;

import java.io.File;

public class StorageDirs {
    public static File externalRoot;
    public static File appDir;
    public static final File tempDir;
    public static final File tempVideoDir;
    public static final String framePath;

    static {
        // The static fields are assigned in the order written. externalRoot must be resolved first
        // because appDir and the temp folders are built from it.
        externalRoot = resolveExternalRoot();
        appDir = new File(externalRoot, "SlideShow Maker");
        tempDir = new File(appDir, ".temp");
        tempVideoDir = new File(tempDir, ".temp_vid");
        framePath = new File(appDir, ".frame.png").getAbsolutePath();
        // mkdirs() creates any missing parents, so this also creates appDir. Its result is not
        // checked, so the folder may still be absent afterwards.
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        // tempVideoDir sits inside tempDir, so this mkdirs() would also create tempDir if the call
        // above did not.
        if (!tempVideoDir.exists()) {
            tempVideoDir.mkdirs();
        }
    }

    /**
     * On API 21 and above the first entry of getExternalMediaDirs() from App.getInstance() is
     * used. Older versions use the shared external storage root.
     */
    public static String externalRootPath() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return App.getInstance().getExternalMediaDirs()[0].toString();
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    private static File resolveExternalRoot() {
        return new File(externalRootPath());
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /**
     * Deletes the frame folders in tempDir and keeps its files, such as the music in temp.mp3.
     */
    public static void clearTempFolder() {
        File[] children = tempDir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteFile(child);
                }
            }
        }
    }

    /**
     * Clears the frames that the named theme left in its folder under tempDir.
     */
    public static void saveTheme(String themeName) {
        deleteFile(new File(tempDir, themeName));
    }

    /**
     * Makes the file's folder and removes an old file at the path, so it can be written anew.
     */
    public static void prepareFile(String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        file.delete();
    }
}
