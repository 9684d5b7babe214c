package com.talnedor.photovideomaker.storage;

import android.os.Build;
import android.os.Environment;

import com.talnedor.photovideomaker.FGHSTSS;

import java.io.File;

public class StorageDirs {
    public static File externalRoot;
    public static File appDir;
    public static final File tempDir;
    public static final File tempVideoDir;

    static {
        // The static fields are assigned in the order written. externalRoot must be resolved first
        // because appDir and the temp folders are built from it.
        externalRoot = resolveExternalRoot();
        appDir = new File(externalRoot, "SlideShow Maker");
        tempDir = new File(appDir, ".temp");
        new File(appDir, ".temp_audio");
        tempVideoDir = new File(tempDir, ".temp_vid");
        new File(appDir, ".frame.png");
        System.getenv("EXTERNAL_STORAGE");
        System.getenv("SECONDARY_STORAGE");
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
     * On API 21 and above the first entry of getExternalMediaDirs() from FGHSTSS.getInstance() is
     * used. Older versions use the shared external storage root.
     */
    public static String externalRootPath() {
        if (Build.VERSION.SDK_INT >= 21) {
            return FGHSTSS.getInstance().getExternalMediaDirs()[0].toString();
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    private static File resolveExternalRoot() {
        return new File(externalRootPath());
    }
}
