/*
 * Wires a LiveRoomDynamicHolder to the views of its item layout through ButterKnife. The
 * constructor looks up each required view by id and assigns it to the holder's fields. It also
 * attaches debouncing click listeners that forward to the holder's click handlers. Every view that
 * gets a listener is also kept in a field of this binding so unbind can detach that listener
 * later. unbind nulls the holder's view fields, removes the listeners and clears the stored views,
 * and a second call throws IllegalStateException.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;

public class LiveRoomDynamicHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private LiveRoomDynamicHolder target;

  /**
   * Holds the play button so unbind can remove its listener; each View field below does the same
   * for its own clickable view.
   */
  private View view2131296816;

  private View view2131296803;

  private View view2131296804;

  private View view2131296805;

  private View view2131296806;

  private View view2131296807;

  private View view2131296808;

  private View view2131296809;

  private View view2131296810;

  private View view2131296811;

  private View view2131296974;

  private View view2131296973;

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw IllegalStateException naming the field
   * when an id is missing from the layout or the view has the wrong type. A layout change that
   * drops one of these ids therefore fails here at bind time, not later with a null field. target
   * is final because the anonymous listeners capture it.
   */
  @UiThread
  public LiveRoomDynamicHolder_ViewBinding(final LiveRoomDynamicHolder target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the holder field, stored in this
    // binding, then given a listener.
    View view;
    target.time = Utils.findRequiredViewAsType(source, R.id.item_live_room_time, "field 'time'", CustomFontTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.item_live_room_content, "field 'content'", CustomFontTextView.class);
    // up, top and bottom are plain View lookups with no type check, so any view class in the
    // layout is accepted.
    target.up = Utils.findRequiredView(source, R.id.item_live_room_dv_top, "field 'up'");
    target.top = Utils.findRequiredView(source, R.id.item_live_room_divider, "field 'top'");
    target.bottom = Utils.findRequiredView(source, R.id.item_live_room_dv_bottom, "field 'bottom'");
    target.imgListLay = Utils.findRequiredViewAsType(source, R.id.item_live_room_imgs_list, "field 'imgListLay'", ViewGroup.class);
    target.imgLay = Utils.findRequiredViewAsType(source, R.id.item_live_room_imgs, "field 'imgLay'", ViewGroup.class);
    target.imgLay1 = Utils.findRequiredViewAsType(source, R.id.item_live_room_imgs1, "field 'imgLay1'", ViewGroup.class);
    target.imgLay2 = Utils.findRequiredViewAsType(source, R.id.item_live_room_imgs2, "field 'imgLay2'", ViewGroup.class);
    // The description names both the field and the handler, so the exception message for a missing
    // view reports both.
    view = Utils.findRequiredView(source, R.id.item_live_room_play, "field 'playBtn' and method 'playCLick'");
    target.playBtn = Utils.castView(view, R.id.item_live_room_play, "field 'playBtn'", ImageView.class);
    view2131296816 = view;
    // DebouncingOnClickListener ignores further clicks that arrive before it re-arms, so a fast
    // double tap calls playCLick once; the clicked view is passed on as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playCLick(p0);
      }
    });
    // img1 to img3 all route to imgClick1, img4 to img6 to imgClick2, and img7 to img9 to
    // imgClick3, so each handler can tell its three images apart only by the View argument it
    // receives.
    view = Utils.findRequiredView(source, R.id.item_live_room_img1, "field 'img1' and method 'imgClick1'");
    target.img1 = Utils.castView(view, R.id.item_live_room_img1, "field 'img1'", ImageView.class);
    view2131296803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_live_room_img2, "field 'img2' and method 'imgClick1'");
    target.img2 = Utils.castView(view, R.id.item_live_room_img2, "field 'img2'", ImageView.class);
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_live_room_img3, "field 'img3' and method 'imgClick1'");
    target.img3 = Utils.castView(view, R.id.item_live_room_img3, "field 'img3'", ImageView.class);
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_live_room_img4, "field 'img4' and method 'imgClick2'");
    target.img4 = Utils.castView(view, R.id.item_live_room_img4, "field 'img4'", ImageView.class);
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_live_room_img5, "field 'img5' and method 'imgClick2'");
    target.img5 = Utils.castView(view, R.id.item_live_room_img5, "field 'img5'", ImageView.class);
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_live_room_img6, "field 'img6' and method 'imgClick2'");
    target.img6 = Utils.castView(view, R.id.item_live_room_img6, "field 'img6'", ImageView.class);
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_live_room_img7, "field 'img7' and method 'imgClick3'");
    target.img7 = Utils.castView(view, R.id.item_live_room_img7, "field 'img7'", ImageView.class);
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_live_room_img8, "field 'img8' and method 'imgClick3'");
    target.img8 = Utils.castView(view, R.id.item_live_room_img8, "field 'img8'", ImageView.class);
    view2131296810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_live_room_img9, "field 'img9' and method 'imgClick3'");
    target.img9 = Utils.castView(view, R.id.item_live_room_img9, "field 'img9'", ImageView.class);
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick3(p0);
      }
    });
    // ivSingle is the only image with a handler of its own, singleClick.
    view = Utils.findRequiredView(source, R.id.iv_item_live_room_single, "field 'ivSingle' and method 'singleClick'");
    target.ivSingle = Utils.castView(view, R.id.iv_item_live_room_single, "field 'ivSingle'", ImageView.class);
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.singleClick(p0);
      }
    });
    // This view gets a listener but has no holder field, so it is found with findRequiredView only
    // and kept solely in this binding; its clicks go to imgClick3, the same as img7 to img9.
    view = Utils.findRequiredView(source, R.id.iv_item_live_room_only, "method 'imgClick3'");
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick3(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared so the remaining steps can still reach the
    // holder.
    LiveRoomDynamicHolder target = this.target;
    // A second unbind finds the field already null and fails fast instead of calling
    // setOnClickListener on views the first call already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the holder's view references lets the item views be collected even if the holder
    // object lives on.
    target.time = null;
    target.content = null;
    target.up = null;
    target.top = null;
    target.bottom = null;
    target.imgListLay = null;
    target.imgLay = null;
    target.imgLay1 = null;
    target.imgLay2 = null;
    target.playBtn = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.img6 = null;
    target.img7 = null;
    target.img8 = null;
    target.img9 = null;
    target.ivSingle = null;

    // Each anonymous listener captures the holder, so removing it breaks the reference from the
    // view back to the holder before the stored view is released.
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131296808.setOnClickListener(null);
    view2131296808 = null;
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
  }
}
