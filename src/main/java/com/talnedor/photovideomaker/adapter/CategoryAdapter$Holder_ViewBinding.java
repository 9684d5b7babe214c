/*
 * Binds the three views of a category row into a CategoryAdapter.Holder by id and clears them on
 * unbind. Unbind works once: it nulls the target first, so a second call finds null and throws
 * IllegalStateException.
 */
package com.talnedor.photovideomaker.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.photovideo.birthdayvideomaker.R;

public class CategoryAdapter$Holder_ViewBinding implements Unbinder {
    private CategoryAdapter.Holder target;

    public CategoryAdapter$Holder_ViewBinding(CategoryAdapter.Holder holder, View view) {
        this.target = holder;
        // Each required lookup throws if its id is missing from the inflated row, so a layout
        // without these ids fails when the binding is built.
        holder.imgCat = Utils.findRequiredViewAsType(view, R.id.img_cat, "field 'imgCat'", ImageView.class);
        holder.txtName = Utils.findRequiredViewAsType(view, R.id.txt_name, "field 'txtName'", TextView.class);
        // viewLine is bound as a plain View, so no type check is made.
        holder.viewLine = Utils.findRequiredView(view, R.id.viwe_line, "field 'viewLine'");
    }

    @Override
    public void unbind() {
        CategoryAdapter.Holder holder = this.target;
        if (holder != null) {
            this.target = null;
            holder.imgCat = null;
            holder.txtName = null;
            holder.viewLine = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
