/*
 * Looks up the four views of a song row by id, stores them in a SongAdapter.Holder and nulls them
 * on unbind. Each lookup throws if its id is missing, and the image lookups also check that the
 * view is an ImageView. Unbind clears the target first, so a second call finds null and throws
 * IllegalStateException.
 */
package com.talnedor.photovideomaker.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.photovideo.birthdayvideomaker.R;

public class SongAdapter$Holder_ViewBinding implements Unbinder {
    private SongAdapter.Holder target;

    public SongAdapter$Holder_ViewBinding(SongAdapter.Holder holder, View view) {
        this.target = holder;
        holder.imgSong = Utils.findRequiredViewAsType(view, R.id.img_song, "field 'imgSong'", ImageView.class);
        holder.imgUse = Utils.findRequiredViewAsType(view, R.id.img_use, "field 'imgUse'", ImageView.class);
        holder.imgDownload = Utils.findRequiredViewAsType(view, R.id.img_download, "field 'imgDownload'", ImageView.class);
        holder.txtName = Utils.findRequiredViewAsType(view, R.id.txt_name, "field 'txtName'", TextView.class);
    }

    @Override
    public void unbind() {
        SongAdapter.Holder holder = this.target;
        if (holder != null) {
            this.target = null;
            holder.imgSong = null;
            holder.imgUse = null;
            holder.imgDownload = null;
            holder.txtName = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
