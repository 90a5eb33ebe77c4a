/*
 * Connects a HomeLiveHolder to its layout. The constructor finds each required view by id and
 * stores it in the holder's field. It also wires the three thumbnails to itemClick and the live
 * title to detailClick through debouncing click listeners. unbind undoes both steps and may run
 * only once.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.ui.widget.BasePlayerView;

public class HomeLiveHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind, which marks the bindings as cleared.
   */
  private HomeLiveHolder target;

  /**
   * Views that received click listeners are kept so unbind can detach them later.
   */
  private View img1ClickView;
  private View img2ClickView;
  private View img3ClickView;
  private View liveTitleClickView;

  @UiThread
  public HomeLiveHolder_ViewBinding(final HomeLiveHolder target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.player_main_live_video, "field 'videoView'", BasePlayerView.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.living_img_video, "field 'topImg'", CustomEXImageView.class);
    // A single lookup serves both the img1 field and its click listener; findRequiredView throws
    // if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_live_list_item_1, "field 'img1' and method 'itemClick'");
    target.img1 = Utils.castView(view, R.id.iv_live_list_item_1, "field 'img1'", CustomEXImageView.class);
    img1ClickView = view;
    // DebouncingOnClickListener drops quick repeat taps before they reach itemClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_list_item_2, "field 'img2' and method 'itemClick'");
    target.img2 = Utils.castView(view, R.id.iv_live_list_item_2, "field 'img2'", CustomEXImageView.class);
    img2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_list_item_3, "field 'img3' and method 'itemClick'");
    target.img3 = Utils.castView(view, R.id.iv_live_list_item_3, "field 'img3'", CustomEXImageView.class);
    img3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.itemContain = Utils.findRequiredViewAsType(source, R.id.ll_live_container, "field 'itemContain'", ViewGroup.class);
    target.videoContain = Utils.findRequiredViewAsType(source, R.id.player_live_home_lay, "field 'videoContain'", ViewGroup.class);
    target.item2 = Utils.findRequiredViewAsType(source, R.id.iv_live_list_item_lay_2, "field 'item2'", ViewGroup.class);
    target.item3 = Utils.findRequiredViewAsType(source, R.id.iv_live_list_item_lay_3, "field 'item3'", ViewGroup.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_live_loop_title, "field 'title'", CustomFontTextView.class);
    // The live title gets only a click listener, with no field, so the holder can reach it only
    // through detailClick.
    view = Utils.findRequiredView(source, R.id.live_title, "method 'detailClick'");
    liveTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detailClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLiveHolder target = this.target;
    // A second unbind fails here instead of nulling already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's view fields become null, so holder code that runs after unbind must check for
    // null, as the videoView checks do.
    target.videoView = null;
    target.topImg = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.itemContain = null;
    target.videoContain = null;
    target.item2 = null;
    target.item3 = null;
    target.title = null;

    // Removing the listeners stops these views from calling back into a holder that is no longer
    // bound.
    img1ClickView.setOnClickListener(null);
    img1ClickView = null;
    img2ClickView.setOnClickListener(null);
    img2ClickView = null;
    img3ClickView.setOnClickListener(null);
    img3ClickView = null;
    liveTitleClickView.setOnClickListener(null);
    liveTitleClickView = null;
  }
}
