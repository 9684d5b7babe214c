/*
 * Binds SplashActivity's four views by id and routes clicks on txt_music to onViewClicked, which
 * retries the config load. unbind clears the fields and the click listener.
 */
package com.talnedor.photovideomaker.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.photovideo.birthdayvideomaker.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View txtMusicView;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        View view;
        target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_subTitle, "field 'txtSubTitle'", TextView.class);
        target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
        // Looked up once as a plain View, so the same instance becomes both the txtMusic field and
        // the click source.
        view = Utils.findRequiredView(source, R.id.txt_music, "field 'txtMusic' and method 'onViewClicked'");
        target.txtMusic = Utils.castView(view, R.id.txt_music, "field 'txtMusic'", TextView.class);
        txtMusicView = view;
        // The debouncing listener drops a quick repeat tap, so one tap starts one config read.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'llNoInternet'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtSubTitle = null;
        target.llData = null;
        target.txtMusic = null;
        target.llNoInternet = null;

        // Detaches the click listener so the view no longer refers to the old activity.
        txtMusicView.setOnClickListener(null);
        txtMusicView = null;
    }
}
