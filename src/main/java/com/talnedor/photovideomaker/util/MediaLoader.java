/*
 * Queries the image media store on a new thread, groups the rows into one PathSelection per
 * bucket, and hands the list back through Callback on the main thread via the activity. Folders
 * keep the order in which their newest photo appears, so the folder with the most recently added
 * image comes first. Within a folder, paths are added newest first.
 */
package com.talnedor.photovideomaker.util;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import com.talnedor.photovideomaker.selection.PathSelection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's images from the media store off the main thread, one PathSelection per
 * folder, newest first.
 */
public class MediaLoader {

    public interface Callback {
        void onLoaded(List<PathSelection> folders);
    }

    /**
     * With "SHOW_GIF" false in the arguments, GIF images are left out. The callback runs on the
     * main thread.
     */
    public static void loadDirectories(final Activity activity, Bundle arguments, final Callback callback) {
        // A missing key defaults to true, so GIFs are included unless the caller says otherwise.
        final boolean showGif = arguments.getBoolean("SHOW_GIF", true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<PathSelection> folders = queryFolders(activity, showGif);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoaded(folders);
                    }
                });
            }
        }).start();
    }

    private static List<PathSelection> queryFolders(Activity activity, boolean showGif) {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // The ? placeholder is filled from selectionArgs below, so both must switch together.
        String selection = showGif ? null : MediaStore.Images.Media.MIME_TYPE + " != ?";
        String[] selectionArgs = showGif ? null : new String[]{"image/gif"};
        // LinkedHashMap keeps insertion order, which is the order of each bucket's first, newest
        // row.
        Map<String, PathSelection> folders = new LinkedHashMap<>();
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                selection, selectionArgs, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor yields an empty folder list rather than an error.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                PathSelection folder = folders.get(bucketId);
                if (folder == null) {
                    folder = new PathSelection();
                    folder.setKey(bucketId);
                    folder.setGroup(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)));
                    // Rows come newest first, so the folder's label is its newest photo.
                    folder.setLabel(path);
                    folders.put(bucketId, folder);
                }
                // Every row, including the folder's first, is added to its folder along with its
                // media id.
                folder.addPath(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)), path);
            }
            cursor.close();
        }
        // A new list, so callers get no view into the map.
        return new ArrayList<>(folders.values());
    }
}
