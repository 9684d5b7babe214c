/*
 * Connects an album row holder to its inflated row and later releases it. The constructor assigns
 * the image and the two text views by id, and ButterKnife's required lookup throws if an id is
 * missing or has the wrong view type.
 */
package com.talnedor.photovideomaker.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.photovideo.birthdayvideomaker.R;

public class AlbumAdapter$Holder_ViewBinding implements Unbinder {
    private AlbumAdapter.Holder holder;

    public AlbumAdapter$Holder_ViewBinding(AlbumAdapter.Holder holder, View view) {
        this.holder = holder;
        holder.imgDir = Utils.findRequiredViewAsType(view, R.id.img_dir, "field 'imgDir'", ImageView.class);
        holder.txtDir = Utils.findRequiredViewAsType(view, R.id.txt_dir, "field 'txtDir'", TextView.class);
        holder.txtCount = Utils.findRequiredViewAsType(view, R.id.txt_count, "field 'txtCount'", TextView.class);
    }

    @Override
    public void unbind() {
        AlbumAdapter.Holder boundHolder = this.holder;
        // A second unbind finds the holder already cleared and throws, so each binding can be
        // released only once.
        if (boundHolder != null) {
            this.holder = null;
            boundHolder.imgDir = null;
            boundHolder.txtDir = null;
            boundHolder.txtCount = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
