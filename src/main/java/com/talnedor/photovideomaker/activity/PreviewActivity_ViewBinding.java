/*
 * Looks up the preview screen's views by resource id under a given root view, stores them into the
 * activity's fields, and connects three of them to the activity's click handlers. The constructor
 * needs the full view hierarchy under source already in place, because every lookup is required
 * and fails at once if an id is absent or of the wrong type. unbind reverses this by nulling the
 * activity's view fields and detaching the three listeners. It may run only once per binding.
 */
package com.talnedor.photovideomaker.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnedor.photovideomaker.widgets.PagingViewPager;
import com.google.android.material.tabs.TabLayout;
import com.photovideo.birthdayvideomaker.R;

/**
 * Binds PreviewActivity's views and click handlers; unbind clears them again.
 */
public class PreviewActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it also serves as the flag that unbind checks to detect a second call.
   */
  private PreviewActivity target;

  /**
   * Views that carry click listeners are kept here so unbind can detach those listeners.
   */
  private View videoClickTarget;

  private View ivLeftTarget;

  private View txtNextTarget;

  /**
   * The description strings passed to each lookup only name the field and handler in the error
   * raised when a view is missing or mistyped.
   */
  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup, so the raw View can be cast into the activity's field and
    // also kept for unbind.
    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", PagingViewPager.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.ivPreview, "field 'ivPreview'", ImageView.class);
    target.ivFrame = Utils.findRequiredViewAsType(source, R.id.ivFrame, "field 'ivFrame'", ImageView.class);
    target.playPause = Utils.findRequiredViewAsType(source, R.id.playPause, "field 'playPause'", ImageView.class);
    target.llFileLoader = Utils.findRequiredViewAsType(source, R.id.ll_FileLoader, "field 'llFileLoader'", LinearLayout.class);
    // videoClickView goes to the no-argument onViewClicked. iv_left and txt_next go to
    // onViewClicked(View), which switches on these same ids.
    view = Utils.findRequiredView(source, R.id.videoClickView, "field 'videoClickView' and method 'onViewClicked'");
    // Stored as a plain View, so no cast is needed here, unlike ivLeft and txtNext.
    target.videoClickView = view;
    videoClickTarget = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a rapid
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    // The cast checks that the view is an ImageView; the uncast view is what receives the
    // listener.
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_next, "field 'txtNext' and method 'onViewClicked'");
    target.txtNext = Utils.castView(view, R.id.txt_next, "field 'txtNext'", TextView.class);
    txtNextTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields carry no listener, so unbind only nulls them.
    target.llMedia = Utils.findRequiredViewAsType(source, R.id.ll_media, "field 'llMedia'", LinearLayout.class);
    target.llVideoView = Utils.findRequiredViewAsType(source, R.id.ll_VideoView, "field 'llVideoView'", RelativeLayout.class);
    target.mainlayout = Utils.findRequiredViewAsType(source, R.id.mainlayout, "field 'mainlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PreviewActivity target = this.target;
    // A second unbind throws. target is nulled first so that this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads these fields sees null instead of a stale view.
    target.tabLayout = null;
    target.viewPager = null;
    target.startTime = null;
    target.seekbar = null;
    target.endTime = null;
    target.ivPreview = null;
    target.ivFrame = null;
    target.playPause = null;
    target.llFileLoader = null;
    target.videoClickView = null;
    target.ivLeft = null;
    target.txtTitle = null;
    target.txtNext = null;
    target.llMedia = null;
    target.llVideoView = null;
    target.mainlayout = null;

    // Listeners are removed because each one captures target and would otherwise keep the activity
    // referenced.
    videoClickTarget.setOnClickListener(null);
    // Dropping the saved views as well leaves this binding holding no view or activity references.
    videoClickTarget = null;
    ivLeftTarget.setOnClickListener(null);
    ivLeftTarget = null;
    txtNextTarget.setOnClickListener(null);
    txtNextTarget = null;
  }
}
