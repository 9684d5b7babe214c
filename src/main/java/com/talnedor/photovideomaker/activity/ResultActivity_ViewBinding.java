/*
 * Binding for ResultActivity. The constructor looks up img_loader in the source view and assigns
 * it to imgLoader, failing if it is missing or not an ImageView. unbind nulls the field and drops
 * the target, so a second unbind throws.
 */
package com.talnedor.photovideomaker.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.photovideo.birthdayvideomaker.R;

public class ResultActivity_ViewBinding implements Unbinder {
    private ResultActivity target;

    public ResultActivity_ViewBinding(ResultActivity target, View source) {
        this.target = target;

        target.imgLoader = Utils.findRequiredViewAsType(source, R.id.img_loader, "field 'imgLoader'", ImageView.class);
    }

    @Override
    public void unbind() {
        ResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgLoader = null;
    }
}
