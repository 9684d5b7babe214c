/*
 * Finds the fragment's two text views in the inflated view, stores them in its fields, and nulls
 * them on unbind.
 */
package com.talnedor.photovideomaker.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.photovideo.birthdayvideomaker.R;

public class PickSourceFragment_ViewBinding implements Unbinder {
    private PickSourceFragment target;

    public PickSourceFragment_ViewBinding(PickSourceFragment target, View source) {
        this.target = target;
        // These lookups are required, so binding fails if either view is missing or is not a
        // TextView.
        target.txtMusic = Utils.findRequiredViewAsType(source, R.id.txt_music, "field 'txtMusic'", TextView.class);
        target.txtLocal = Utils.findRequiredViewAsType(source, R.id.txt_local, "field 'txtLocal'", TextView.class);
    }

    @Override
    public void unbind() {
        PickSourceFragment target = this.target;
        // A second unbind throws because the first call already dropped the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.txtMusic = null;
        target.txtLocal = null;
    }
}
