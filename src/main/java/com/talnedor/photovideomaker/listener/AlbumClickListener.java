/*
 * Callback that receives the position of a tapped album as an int.
 */
package com.talnedor.photovideomaker.listener;

public interface AlbumClickListener {
    void onAlbumClick(int position);
}
