/*
 * Looks up the fragment's three radio buttons and its radio group in the inflated view, stores
 * them in its fields, and clears those fields when unbound.
 */
package com.talnedor.photovideomaker.fragments;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.photovideo.birthdayvideomaker.R;

public class AspectRatioFragment_ViewBinding implements Unbinder {
    private AspectRatioFragment target;

    public AspectRatioFragment_ViewBinding(AspectRatioFragment target, View source) {
        this.target = target;
        // Each lookup is required, so a missing view or a view of another type fails here at bind
        // time rather than later.
        target.rad1 = Utils.findRequiredViewAsType(source, R.id.rad1, "field 'rad1'", RadioButton.class);
        target.rad2 = Utils.findRequiredViewAsType(source, R.id.rad2, "field 'rad2'", RadioButton.class);
        target.rad3 = Utils.findRequiredViewAsType(source, R.id.rad3, "field 'rad3'", RadioButton.class);
        target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        AspectRatioFragment target = this.target;
        // A second unbind is refused, since the first call drops the target reference.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rad1 = null;
        target.rad2 = null;
        target.rad3 = null;
        target.radioGroup1 = null;
    }
}
