/*
 * Connects a track row holder to its row by id, assigning the play image and the name, duration
 * and use texts with type-checked lookups that throw when a view is missing or has another type.
 */
package com.talnedor.photovideomaker.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.photovideo.birthdayvideomaker.R;

public class TrackAdapter$Holder_ViewBinding implements Unbinder {
    private TrackAdapter.Holder holder;

    public TrackAdapter$Holder_ViewBinding(TrackAdapter.Holder holder, View view) {
        this.holder = holder;
        holder.imgPlay = Utils.findRequiredViewAsType(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
        holder.txtName = Utils.findRequiredViewAsType(view, R.id.txt_name, "field 'txtName'", TextView.class);
        holder.txtDuration = Utils.findRequiredViewAsType(view, R.id.txt_duration, "field 'txtDuration'", TextView.class);
        holder.txtUse = Utils.findRequiredViewAsType(view, R.id.txt_use, "field 'txtUse'", TextView.class);
    }

    @Override
    public void unbind() {
        TrackAdapter.Holder boundHolder = this.holder;
        // unbind clears the holder and its four views once; because the holder field is then null,
        // a repeat call throws IllegalStateException instead of clearing again.
        if (boundHolder != null) {
            this.holder = null;
            boundHolder.imgPlay = null;
            boundHolder.txtName = null;
            boundHolder.txtDuration = null;
            boundHolder.txtUse = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
