/*
 * Binds TvFragment's views from a source view by id. It sets the tabs, pager, image, play icon and
 * video container fields, and a click on the image calls target.click through a debouncing
 * listener. unbind clears all five fields and the image's listener. A second call to unbind
 * throws, because the first one nulls target.
 */
package com.tornerex.yanbian.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.tornerex.yanbian.R;

public class TvFragment_ViewBinding implements Unbinder {
  private TvFragment target;

  /**
   * Holds the image view so unbind can remove its click listener.
   */
  private View view7f0800e1;

  @UiThread
  public TvFragment_ViewBinding(final TvFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is absent or the view has
    // another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fragment_tv_img, "field 'img' and method 'click'");
    target.img = Utils.castView(view, R.id.fragment_tv_img, "field 'img'", CustomEXImageView.class);
    view7f0800e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.play = Utils.findRequiredViewAsType(source, R.id.fragment_tv_img_play, "field 'play'", ImageView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", AbsoluteLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.img = null;
    target.play = null;
    target.videoContainer = null;

    // Drops the listener that refers to target.
    view7f0800e1.setOnClickListener(null);
    view7f0800e1 = null;
  }
}
