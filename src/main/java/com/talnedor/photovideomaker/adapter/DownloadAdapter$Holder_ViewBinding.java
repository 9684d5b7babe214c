/*
 * Connects a download row holder to its row by id, setting the play image, the name text and the
 * use text through ButterKnife's required lookups, which throw when a view is missing or has
 * another type.
 */
package com.talnedor.photovideomaker.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.photovideo.birthdayvideomaker.R;

public class DownloadAdapter$Holder_ViewBinding implements Unbinder {
    private DownloadAdapter.Holder holder;

    public DownloadAdapter$Holder_ViewBinding(DownloadAdapter.Holder holder, View view) {
        this.holder = holder;
        holder.imgPlay = Utils.findRequiredViewAsType(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
        holder.txtName = Utils.findRequiredViewAsType(view, R.id.txt_name, "field 'txtName'", TextView.class);
        holder.txtUse = Utils.findRequiredViewAsType(view, R.id.txt_use, "field 'txtUse'", TextView.class);
    }

    @Override
    public void unbind() {
        DownloadAdapter.Holder boundHolder = this.holder;
        // Clearing the holder reference first makes any later unbind throw instead of clearing the
        // views twice.
        if (boundHolder != null) {
            this.holder = null;
            boundHolder.imgPlay = null;
            boundHolder.txtName = null;
            boundHolder.txtUse = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
