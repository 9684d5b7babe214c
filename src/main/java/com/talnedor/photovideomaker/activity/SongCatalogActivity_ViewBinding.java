/*
 * Fills SongCatalogActivity's view fields from a root view and sends clicks on two of those views
 * to one handler; unbind undoes both. The constructor needs a source that already holds every id
 * it looks up. unbind may run only once, because it clears target first and throws on any later
 * call. Between the two calls, target's view fields and both listeners stay live.
 */
package com.talnedor.photovideomaker.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.photovideo.birthdayvideomaker.R;

/**
 * Binds SongCatalogActivity's views and sends clicks on txt_music and iv_left to onViewClicked. It keeps both
 * views so their listeners can be removed later.
 */
public class SongCatalogActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses this as its already-cleared flag.
     */
    private SongCatalogActivity target;

    private View viewTxtMusic;

    private View viewIvLeft;

    public SongCatalogActivity_ViewBinding(final SongCatalogActivity target, View source) {
        this.target = target;

        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
        target.rvSong = Utils.findRequiredViewAsType(source, R.id.rv_song, "field 'rvSong'", RecyclerView.class);
        target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
        // Found untyped first, so the same View can be cast into the field and also kept for
        // removing its listener later.
        View view = Utils.findRequiredView(source, R.id.txt_music, "field 'txtMusic' and method 'onViewClicked'");
        target.txtMusic = Utils.castView(view, R.id.txt_music, "field 'txtMusic'", TextView.class);
        viewTxtMusic = view;
        // Both listeners call the same onViewClicked, so that method must tell txt_music from
        // iv_left by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'llNoInternet'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        viewIvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }


    @Override
    public void unbind() {
        SongCatalogActivity target = this.target;
        // A second unbind fails here instead of touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCategory = null;
        target.rvSong = null;
        target.llData = null;
        target.txtMusic = null;
        target.llNoInternet = null;
        target.ivLeft = null;
        target.toolbar = null;

        // Removing the listeners stops the views from reaching the activity through these
        // anonymous classes, which hold target.
        viewTxtMusic.setOnClickListener(null);
        this.viewTxtMusic = null;
        viewIvLeft.setOnClickListener(null);
        this.viewIvLeft = null;
    }
}
