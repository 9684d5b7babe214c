/*
 * Connects OnlineMusicActivity to its layout. The constructor looks up each required view in
 * source, casts it to the field's type and assigns it. For txt_music and iv_left it also keeps the
 * view and sets a debouncing listener that forwards to onViewClicked. unbind undoes all of this,
 * first clearing target, then the fields, then the listeners.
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
 * Assigns the activity's view fields from the layout. Clicks on txt_music and iv_left go to the
 * single onViewClicked handler, which switches on the view id.
 */
public class OnlineMusicActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as released.
   */
  private OnlineMusicActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View txtMusicClickListener;

  private View ivLeftClickListener;

  /**
   * target is never reassigned, so the anonymous listeners can capture it, and they read it at
   * click time.
   */
  public OnlineMusicActivity_ViewBinding(OnlineMusicActivity target, View source) {
    this.target = target;

    // One local is reused for both clickable views, so each is saved to its own field before the
    // next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing from source or the view has another type.
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.rvSong = Utils.findRequiredViewAsType(source, R.id.rv_song, "field 'rvSong'", RecyclerView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    // txt_music is both a field and a click source, so it is found once as a View, kept for its
    // listener, then cast for the field.
    view = Utils.findRequiredView(source, R.id.txt_music, "field 'txtMusic' and method 'onViewClicked'");
    target.txtMusic = Utils.castView(view, R.id.txt_music, "field 'txtMusic'", TextView.class);
    txtMusicClickListener = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'llNoInternet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    OnlineMusicActivity target = this.target;
    // unbind may run only once. A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views.
    target.rvCategory = null;
    target.rvSong = null;
    target.llData = null;
    target.txtMusic = null;
    target.llNoInternet = null;
    target.ivLeft = null;
    target.txtTitle = null;
    target.ivRight = null;
    target.toolbar = null;

    // Clears the click listeners, whose handlers reference the activity.
    txtMusicClickListener.setOnClickListener(null);
    txtMusicClickListener = null;
    ivLeftClickListener.setOnClickListener(null);
    ivLeftClickListener = null;
  }
}
