/*
 * Connects MainActivity to its layout. The constructor finds each required view, casts it into the
 * activity's field and attaches a debouncing listener that forwards to onViewClicked. The views
 * are also kept in fields so unbind can detach those listeners later. unbind may run only once: it
 * clears the activity reference first, then the fields, then the listeners.
 */
package com.talnedor.photovideomaker.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.photovideo.birthdayvideomaker.R;

/**
 * Binds MainActivity's two controls to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View txtCreateView;
    private View txtSavedView;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // findRequiredView throws, naming the quoted field and method, when the id is missing from
        // source.
        View view = Utils.findRequiredView(source, R.id.txt_create, "field 'txtCreate' and method 'onViewClicked'");
        target.txtCreate = Utils.castView(view, R.id.txt_create, "field 'txtCreate'", TextView.class);
        txtCreateView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_saved, "field 'txtSaved' and method 'onViewClicked'");
        target.txtSaved = Utils.castView(view, R.id.txt_saved, "field 'txtSaved'", TextView.class);
        txtSavedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtCreate = null;
        target.txtSaved = null;

        txtCreateView.setOnClickListener(null);
        txtCreateView = null;
        txtSavedView.setOnClickListener(null);
        txtSavedView = null;
    }
}
