package com.talnedor.photovideomaker.WEWREYEHS;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.c_2;

import com.photovideo.birthdayvideomaker.R;

/**
 * Binds RTEWRSSA's views. A click on iv_left goes to onViewClicked, and that view is kept so its
 * listener can be removed.
 */
public class RTEWRSSA_ViewBinding implements Unbinder {
    private RTEWRSSA target;

    private View viewIvBack;

    public RTEWRSSA_ViewBinding(final RTEWRSSA target, View source) {
        this.target = target;

        View view = c_2.b(source, R.id.iv_left, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = c_2.a(view, R.id.iv_left, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new butterknife.c.b_2() {

            @Override
            public void a(View v) {
                target.onViewClicked();
            }
        });
        target.txtTitle = c_2.c(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.toolbar = c_2.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        target.rvMycreation = c_2.c(source, R.id.rv_mycreation, "field 'rvMycreation'", RecyclerView.class);
        target.rlData = c_2.c(source, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
        target.imgError = c_2.c(source, R.id.img_Error, "field 'imgError'", ImageView.class);
        target.llErrorInfo = c_2.c(source, R.id.ll_errorInfo, "field 'llErrorInfo'", LinearLayout.class);
        target.ivRight = c_2.c(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    }


    @Override
    public void a() {
        RTEWRSSA target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.txtTitle = null;
        target.toolbar = null;
        target.rvMycreation = null;
        target.rlData = null;
        target.imgError = null;
        target.llErrorInfo = null;
        target.ivRight = null;

        viewIvBack.setOnClickListener(null);
        this.viewIvBack = null;
    }
}
