package com.talnedor.photovideomaker.WEWREYEHS;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.c_2;

import com.talnedor.photovideomaker.TYGEWJS.SNSJNWHW;
import com.google.android.material.tabs.TabLayout;
import com.photovideo.birthdayvideomaker.R;

/**
 * Binds RETSGSSA's views and click handlers; unbind clears them again.
 */
public class RETSGSSA_ViewBinding implements Unbinder {
  private RETSGSSA target;

  /**
   * Views that carry click listeners are kept here so unbind can detach those listeners.
   */
  private View videoClickTarget;

  private View ivLeftTarget;

  private View txtNextTarget;

  public RETSGSSA_ViewBinding(final RETSGSSA target, View source) {
    this.target = target;

    View view;
    target.tabLayout = c_2.c(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = c_2.c(source, R.id.pager, "field 'viewPager'", SNSJNWHW.class);
    target.startTime = c_2.c(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.seekbar = c_2.c(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.endTime = c_2.c(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.ivPreview = c_2.c(source, R.id.ivPreview, "field 'ivPreview'", ImageView.class);
    target.ivFrame = c_2.c(source, R.id.ivFrame, "field 'ivFrame'", ImageView.class);
    target.playPause = c_2.c(source, R.id.playPause, "field 'playPause'", ImageView.class);
    target.llFileLoader = c_2.c(source, R.id.ll_FileLoader, "field 'llFileLoader'", LinearLayout.class);
    // videoClickView goes to the no-argument onViewClicked. iv_left and txt_next go to
    // onViewClicked(View), which switches on these same ids.
    view = c_2.b(source, R.id.videoClickView, "field 'videoClickView' and method 'onViewClicked'");
    target.videoClickView = view;
    videoClickTarget = view;
    view.setOnClickListener(new butterknife.c.b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked();
      }
    });
    view = c_2.b(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = c_2.a(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftTarget = view;
    view.setOnClickListener(new butterknife.c.b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = c_2.c(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = c_2.b(source, R.id.txt_next, "field 'txtNext' and method 'onViewClicked'");
    target.txtNext = c_2.a(view, R.id.txt_next, "field 'txtNext'", TextView.class);
    txtNextTarget = view;
    view.setOnClickListener(new butterknife.c.b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMedia = c_2.c(source, R.id.ll_media, "field 'llMedia'", LinearLayout.class);
    target.llVideoView = c_2.c(source, R.id.ll_VideoView, "field 'llVideoView'", RelativeLayout.class);
    target.mainlayout = c_2.c(source, R.id.mainlayout, "field 'mainlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RETSGSSA target = this.target;
    // A second unbind throws. target is nulled first so that this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    videoClickTarget = null;
    ivLeftTarget.setOnClickListener(null);
    ivLeftTarget = null;
    txtNextTarget.setOnClickListener(null);
    txtNextTarget = null;
  }
}
