// Stand-in for the Firebase Realtime Database client's DatabaseReference: a path in the tree, read
// once with GET <url>/<path>.json.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DatabaseReference {
    private final String url;
    private final String path;

    DatabaseReference(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public DatabaseReference getRoot() {
        return new DatabaseReference(url, "");
    }

    public DatabaseReference child(String pathString) {
        // Keys are not checked here: Firebase throws DatabaseException for paths with '.', '#',
        // '$', '[' or ']', while this stub passes them into the URL.
        return new DatabaseReference(url, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /**
     * Reads the value at this path on a worker thread, then calls the listener on the main thread:
     * onDataChange with the snapshot, or onCancelled on any failure.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Handler main = new Handler(Looper.getMainLooper());
                try {
                    // Each call makes a fresh HTTP GET with no auth token, where the Firebase
                    // client reads through its cache and live connection.
                    final Object value = new Gson().fromJson(get(url + "/" + path + ".json"), Object.class);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDataChange(new DataSnapshot(value));
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCancelled(new DatabaseError(e.toString()));
                        }
                    });
                }
            }
        }).start();
    }

    private static String get(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + address);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
