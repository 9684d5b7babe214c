/*
 * Connects SavedVideoActivity's annotated fields to views found under a source view and wires the
 * iv_left click to onViewClicked. The constructor fills every field at once and fails if any
 * required id is missing. unbind reverses this exactly once, nulling the fields and detaching the
 * click listener from the view it kept.
 */
package com.talnedor.photovideomaker.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.photovideo.birthdayvideomaker.R;

/**
 * Binds SavedVideoActivity's views. A click on iv_left goes to onViewClicked, and that view is kept so its
 * listener can be removed.
 */
public class SavedVideoActivity_ViewBinding implements Unbinder {
    private SavedVideoActivity target;

    private View viewIvBack;

    public SavedVideoActivity_ViewBinding(final SavedVideoActivity target, View source) {
        this.target = target;

        // findRequiredView throws if iv_left is not under source. The description string names the
        // field and the method for that error message.
        View view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_left, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // ButterKnife's DebouncingOnClickListener filters out rapid repeated clicks, so a double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        target.rvMycreation = Utils.findRequiredViewAsType(source, R.id.rv_mycreation, "field 'rvMycreation'", RecyclerView.class);
        target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
        target.imgError = Utils.findRequiredViewAsType(source, R.id.img_Error, "field 'imgError'", ImageView.class);
        target.llErrorInfo = Utils.findRequiredViewAsType(source, R.id.ll_errorInfo, "field 'llErrorInfo'", LinearLayout.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    }


    @Override
    public void unbind() {
        SavedVideoActivity target = this.target;
        // A second unbind call finds target already null and throws instead of clearing things
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so even a partly finished unbind makes the next
        // call throw.
        this.target = null;

        target.ivBack = null;
        target.txtTitle = null;
        target.toolbar = null;
        target.rvMycreation = null;
        target.rlData = null;
        target.imgError = null;
        target.llErrorInfo = null;
        target.ivRight = null;

        // Removing the listener drops the anonymous listener's hold on the activity passed to the
        // constructor.
        viewIvBack.setOnClickListener(null);
        this.viewIvBack = null;
    }
}
