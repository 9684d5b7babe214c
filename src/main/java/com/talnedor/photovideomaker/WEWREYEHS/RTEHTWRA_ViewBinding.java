package com.talnedor.photovideomaker.WEWREYEHS;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.c_2;

import com.photovideo.birthdayvideomaker.R;

/**
 * Binds RTEHTWRA's views and sends clicks on txt_music and iv_left to onViewClicked. It keeps both
 * views so their listeners can be removed later.
 */
public class RTEHTWRA_ViewBinding implements Unbinder {
    private RTEHTWRA target;

    private View viewTxtMusic;

    private View viewIvLeft;

    public RTEHTWRA_ViewBinding(final RTEHTWRA target, View source) {
        this.target = target;

        target.rvCategory = c_2.c(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
        target.rvSong = c_2.c(source, R.id.rv_song, "field 'rvSong'", RecyclerView.class);
        target.llData = c_2.c(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
        View view = c_2.b(source, R.id.txt_music, "field 'txtMusic' and method 'onViewClicked'");
        target.txtMusic = c_2.a(view, R.id.txt_music, "field 'txtMusic'", TextView.class);
        viewTxtMusic = view;
        view.setOnClickListener(new butterknife.c.b_2() {

            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        target.llNoInternet = c_2.c(source, R.id.ll_no_internet, "field 'llNoInternet'", LinearLayout.class);
        view = c_2.b(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = c_2.a(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        viewIvLeft = view;
        view.setOnClickListener(new butterknife.c.b_2() {

            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbar = c_2.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }


    @Override
    public void a() {
        RTEHTWRA target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCategory = null;
        target.rvSong = null;
        target.llData = null;
        target.txtMusic = null;
        target.llNoInternet = null;
        target.ivLeft = null;
        target.toolbar = null;

        viewTxtMusic.setOnClickListener(null);
        this.viewTxtMusic = null;
        viewIvLeft.setOnClickListener(null);
        this.viewIvLeft = null;
    }
}
