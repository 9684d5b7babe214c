/*
 * Binding for ShareActivity. The constructor finds the video player and the four share icons,
 * assigns them to the activity's fields, and keeps each icon view so its click listener can be
 * removed later. Each icon gets a debouncing listener that forwards to onViewClicked, which
 * collapses rapid repeat taps. Required lookups fail with the given description if a view is
 * missing or has the wrong type. unbind clears the fields and listeners and drops the target, so a
 * second call throws IllegalStateException.
 */
package com.talnedor.photovideomaker.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.photovideo.birthdayvideomaker.R;

public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;

    private View waView;
    private View faView;
    private View instaView;
    private View moreView;

    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        View view;
        target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JZVideoPlayerStandard.class);
        // This id serves as both a field and a click target, so the raw view is looked up first
        // and then cast for the field.
        view = Utils.findRequiredView(source, R.id.img_wa, "field 'imgWa' and method 'onViewClicked'");
        target.imgWa = Utils.castView(view, R.id.img_wa, "field 'imgWa'", ImageView.class);
        waView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_fa, "field 'imgFa' and method 'onViewClicked'");
        target.imgFa = Utils.castView(view, R.id.img_fa, "field 'imgFa'", ImageView.class);
        faView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_insta, "field 'imgInsta' and method 'onViewClicked'");
        target.imgInsta = Utils.castView(view, R.id.img_insta, "field 'imgInsta'", ImageView.class);
        instaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onViewClicked'");
        target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ShareActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.videoplayer = null;
        target.imgWa = null;
        target.imgFa = null;
        target.imgInsta = null;
        target.imgMore = null;

        // Removing the listeners stops clicks from reaching an unbound activity.
        waView.setOnClickListener(null);
        waView = null;
        faView.setOnClickListener(null);
        faView = null;
        instaView.setOnClickListener(null);
        instaView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
