/*
 * Looks up the activity's toolbar views and list by id and stores them in its fields, and routes
 * clicks on iv_left to onViewClicked through a debouncing listener. unbind reverses this: it nulls
 * the same fields and removes that click listener, and it can succeed only once.
 */
package com.talnedor.photovideomaker.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.photovideo.birthdayvideomaker.R;

public class MusicListActivity_ViewBinding implements Unbinder {
    private MusicListActivity target;
    private View view;

    public MusicListActivity_ViewBinding(final MusicListActivity musicListActivity, View view) {
        this.target = musicListActivity;
        // The description text is used in the error raised when the required view is not in the
        // layout.
        View leftView = Utils.findRequiredView(view, R.id.iv_left, "field 'ivLeft' and " + "method 'onViewClicked'");
        musicListActivity.ivLeft = Utils.castView(leftView, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        // The view is kept so that unbind can remove the click listener from it.
        this.view = leftView;
        leftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                musicListActivity.onViewClicked();
            }
        });
        // Each lookup fails if the id is missing or the view is not of the given class.
        musicListActivity.txtTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.txt_title, "field 'txtTitle'", TextView.class);
        musicListActivity.ivRight = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        musicListActivity.toolbar = (Toolbar) Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        musicListActivity.rvMusic = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rv_music, "field 'rvMusic'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MusicListActivity musicListActivity = this.target;
        // A second call finds target already null and throws.
        if (musicListActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        musicListActivity.ivLeft = null;
        musicListActivity.txtTitle = null;
        musicListActivity.ivRight = null;
        musicListActivity.toolbar = null;
        musicListActivity.rvMusic = null;
        this.view.setOnClickListener(null);
        this.view = null;
    }
}
