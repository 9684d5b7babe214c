/*
 * Finds each view PhotoPickerActivity uses by id in the given root, casts it to the field's type
 * and stores it in the activity. Clicks on the back icon and the album header are routed to
 * onViewClicked. The constructor runs when ButterKnife.bind is called in onCreate. The two
 * clickable views are also kept here so unbind can detach their listeners along with clearing
 * every field.
 */
package com.talnedor.photovideomaker.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnedor.photovideomaker.widgets.EmptyRecyclerView;
import com.photovideo.birthdayvideomaker.R;

public class PhotoPickerActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled. unbind sets it to null, which marks the bindings as cleared.
     */
    private PhotoPickerActivity target;

    private View ivBackView;
    private View llDireView;

    public PhotoPickerActivity_ViewBinding(PhotoPickerActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type fails with a message naming the field, so the layout
        // must contain every bound id.
        target.txtDir = Utils.findRequiredViewAsType(source, R.id.txt_dir, "field 'txtDir'", TextView.class);
        target.rvDirectory = Utils.findRequiredViewAsType(source, R.id.rv_directory, "field 'rvDirectory'", RecyclerView.class);
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", EmptyRecyclerView.class);
        // The view is looked up once as a plain View, so the same instance serves as the field
        // value and as the click source.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // ButterKnife's debouncing listener drops a click that comes right after another, so a
        // double tap doesn't call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.icArrow = Utils.findRequiredViewAsType(source, R.id.ic_arrow, "field 'icArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_dire, "field 'llDire' and method 'onViewClicked'");
        target.llDire = Utils.castView(view, R.id.ll_dire, "field 'llDire'", FrameLayout.class);
        llDireView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rvSelected = Utils.findRequiredViewAsType(source, R.id.rv_selected, "field 'rvSelected'", EmptyRecyclerView.class);
        target.txtNext = Utils.findRequiredViewAsType(source, R.id.txt_next, "field 'txtNext'", TextView.class);
        target.txtSelected = Utils.findRequiredViewAsType(source, R.id.txt_selected, "field 'txtSelected'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        PhotoPickerActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDir = null;
        target.rvDirectory = null;
        target.rvPhoto = null;
        target.ivBack = null;
        target.icArrow = null;
        target.llDire = null;
        target.rvSelected = null;
        target.txtNext = null;
        target.txtSelected = null;
        target.loadingView = null;
        target.emptyView = null;

        // Removing the listeners stops the views from keeping the old activity reachable through
        // the click callbacks.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llDireView.setOnClickListener(null);
        llDireView = null;
    }
}
