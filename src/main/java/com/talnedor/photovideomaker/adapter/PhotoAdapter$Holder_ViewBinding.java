/*
 * Connects a photo cell holder to its row. The image and the count text are looked up with their
 * types checked, while the clickable area is fetched as a plain View, and each lookup throws when
 * its id is missing.
 */
package com.talnedor.photovideomaker.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.photovideo.birthdayvideomaker.R;

public class PhotoAdapter$Holder_ViewBinding implements Unbinder {
    private PhotoAdapter.Holder holder;

    public PhotoAdapter$Holder_ViewBinding(PhotoAdapter.Holder holder, View view) {
        this.holder = holder;
        holder.imgPhoto = Utils.findRequiredViewAsType(view, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
        holder.clickableView = Utils.findRequiredView(view, R.id.clickableView, "field 'clickableView'");
        holder.txtView1 = Utils.findRequiredViewAsType(view, R.id.txtView1, "field 'txtView1'", TextView.class);
    }

    @Override
    public void unbind() {
        PhotoAdapter.Holder boundHolder = this.holder;
        // After the first unbind the holder is null, so a second call throws.
        if (boundHolder != null) {
            this.holder = null;
            boundHolder.imgPhoto = null;
            boundHolder.clickableView = null;
            boundHolder.txtView1 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
