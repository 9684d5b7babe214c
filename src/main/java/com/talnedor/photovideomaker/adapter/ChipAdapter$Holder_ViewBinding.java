/*
 * Binds the chip's single TextView into a ChipAdapter.Holder and clears it on unbind. A missing
 * txt_name id throws when the binding is built, and a second unbind throws because the target is
 * already null.
 */
package com.talnedor.photovideomaker.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.photovideo.birthdayvideomaker.R;

public class ChipAdapter$Holder_ViewBinding implements Unbinder {
    private ChipAdapter.Holder target;

    public ChipAdapter$Holder_ViewBinding(ChipAdapter.Holder holder, View view) {
        this.target = holder;
        holder.txtName = Utils.findRequiredViewAsType(view, R.id.txt_name, "field 'txtName'", TextView.class);
    }

    @Override
    public void unbind() {
        ChipAdapter.Holder holder = this.target;
        if (holder != null) {
            this.target = null;
            holder.txtName = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
