/*
 * Binds ShareHolder's view fields and click handlers to views inside the item layout, following
 * Butter Knife's binding pattern. The constructor looks up each id in source, casts the view to
 * the field's type and assigns it on target. Ten of these views also get a debounced click
 * listener that forwards to onlyImgClick, itemClick or imgClick on target. Those ten views are
 * kept in this object's own fields so unbind can detach their listeners later, including li_doup
 * and item_rebllion_img_single, which have no field on target. unbind may run only once; a second
 * call throws.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.TextViewExpandableAnimation;
import com.tornerex.yanbian.R;

public class ShareHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that null also marks the binding as already
   * cleared.
   */
  private ShareHolder target;

  /**
   * Views that received a click listener, held so unbind can remove each listener; each is
   * non-null from the constructor until unbind.
   */
  private View videoImgClickView;
  private View playClickView;
  private View img1ClickView;
  private View img2ClickView;
  private View img4ClickView;
  private View img5ClickView;
  private View tvAnchorCommentClickView;
  private View tvReportClickView;
  private View liDoupClickView;
  private View imgSingleClickView;

  /**
   * Must run on the UI thread. Every lookup is required: an id not found in source, or a view not
   * of the requested class, throws IllegalStateException whose message includes the quoted field
   * or method description. Layouts used with ShareHolder therefore need all of these ids.
   */
  @UiThread
  public ShareHolder_ViewBinding(final ShareHolder target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener; the click-view field keeps the
    // reference before the next lookup overwrites this variable.
    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.item_rebllion_avatar, "field 'avatar'", CustomEXImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.item_rebllion_username, "field 'userName'", CustomFontTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_rebllion_time, "field 'time'", CustomFontTextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.item_rebllion_type, "field 'type'", CustomFontTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.item_rebllion_pic_title, "field 'content'", TextViewExpandableAnimation.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.item_rebllion_pic_address, "field 'address'", CustomFontTextView.class);
    target.pic_list = Utils.findRequiredViewAsType(source, R.id.item_rebllion_pic_list, "field 'pic_list'", RecyclerView.class);
    // For views with a click handler, the lookup and the cast are split. findRequiredView gets the
    // plain View, then castView checks the type for the field, and that same View object is stored
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.item_rebllion_video_img, "field 'video_img' and method 'onlyImgClick'");
    target.video_img = Utils.castView(view, R.id.item_rebllion_video_img, "field 'video_img'", ImageView.class);
    videoImgClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click is
    // re-enabled on the next main-thread pass, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which lets onlyImgClick tell video_img apart from
        // item_rebllion_img_single, since both use this handler.
        target.onlyImgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_rebllion_video_play, "field 'play' and method 'itemClick'");
    target.play = Utils.castView(view, R.id.item_rebllion_video_play, "field 'play'", ImageView.class);
    playClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // itemClick receives the clicked view; play shares this handler with tv_anchor_comment,
        // tv_report and li_doup.
        target.itemClick(p0);
      }
    });
    // singleTemp and div_view are bound as plain View, so only the id's presence is checked, not
    // its class.
    target.singleTemp = Utils.findRequiredView(source, R.id.item_achor_single_temp, "field 'singleTemp'");
    target.video_rl = Utils.findRequiredViewAsType(source, R.id.item_rebllion_pic_fl, "field 'video_rl'", ViewGroup.class);
    target.four_ll = Utils.findRequiredViewAsType(source, R.id.item_rebllion_pic_ll_four, "field 'four_ll'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.item_rebllion_pic_img1, "field 'img1' and method 'imgClick'");
    target.img1 = Utils.castView(view, R.id.item_rebllion_pic_img1, "field 'img1'", CustomEXImageView.class);
    img1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // imgClick is shared by img1, img2, img4 and img5; img3 and img6 are bound below without a
        // listener.
        target.imgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_rebllion_pic_img2, "field 'img2' and method 'imgClick'");
    target.img2 = Utils.castView(view, R.id.item_rebllion_pic_img2, "field 'img2'", CustomEXImageView.class);
    img2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });
    target.img3 = Utils.findRequiredViewAsType(source, R.id.item_rebllion_pic_img3, "field 'img3'", CustomEXImageView.class);
    view = Utils.findRequiredView(source, R.id.item_rebllion_pic_img4, "field 'img4' and method 'imgClick'");
    target.img4 = Utils.castView(view, R.id.item_rebllion_pic_img4, "field 'img4'", CustomEXImageView.class);
    img4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_rebllion_pic_img5, "field 'img5' and method 'imgClick'");
    target.img5 = Utils.castView(view, R.id.item_rebllion_pic_img5, "field 'img5'", CustomEXImageView.class);
    img5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });
    target.img6 = Utils.findRequiredViewAsType(source, R.id.item_rebllion_pic_img6, "field 'img6'", CustomEXImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_anchor_comment, "field 'tv_anchor_comment' and method 'itemClick'");
    target.tv_anchor_comment = Utils.castView(view, R.id.tv_anchor_comment, "field 'tv_anchor_comment'", CustomFontTextView.class);
    tvAnchorCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tv_anchor_up = Utils.findRequiredViewAsType(source, R.id.tv_anchor_up_share, "field 'tv_anchor_up'", CustomFontTextView.class);
    target.tv_comments_type_new = Utils.findRequiredViewAsType(source, R.id.tv_comments_type_new, "field 'tv_comments_type_new'", CustomFontTextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_comment, "field 'llComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tv_report' and method 'itemClick'");
    target.tv_report = Utils.castView(view, R.id.tv_report, "field 'tv_report'", CustomFontTextView.class);
    tvReportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.re_tougao = Utils.findRequiredViewAsType(source, R.id.re_tougao, "field 're_tougao'", RelativeLayout.class);
    target.div_view = Utils.findRequiredView(source, R.id.div_view, "field 'div_view'");
    target.iv_reward = Utils.findRequiredViewAsType(source, R.id.iv_reward, "field 'iv_reward'", ImageView.class);
    // Bound only for its click handler. The view is not stored on target, so this field is the
    // only reference unbind can use to detach the listener.
    view = Utils.findRequiredView(source, R.id.li_doup, "method 'itemClick'");
    liDoupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_rebllion_img_single, "method 'onlyImgClick'");
    imgSingleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlyImgClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the fields below can still be nulled
    // after the instance is marked unbound.
    ShareHolder target = this.target;
    // A second unbind stops here with an exception, before it reaches the already-null click views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned on target is cleared, in the same order.
    target.avatar = null;
    target.userName = null;
    target.time = null;
    target.type = null;
    target.content = null;
    target.address = null;
    target.pic_list = null;
    target.video_img = null;
    target.play = null;
    target.singleTemp = null;
    target.video_rl = null;
    target.four_ll = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.img6 = null;
    target.tv_anchor_comment = null;
    target.tv_anchor_up = null;
    target.tv_comments_type_new = null;
    target.llComment = null;
    target.tv_report = null;
    target.re_tougao = null;
    target.div_view = null;
    target.iv_reward = null;

    // Each listener captured target, so removing them breaks the link from these views back to the
    // holder.
    videoImgClickView.setOnClickListener(null);
    videoImgClickView = null;
    playClickView.setOnClickListener(null);
    playClickView = null;
    img1ClickView.setOnClickListener(null);
    img1ClickView = null;
    img2ClickView.setOnClickListener(null);
    img2ClickView = null;
    img4ClickView.setOnClickListener(null);
    img4ClickView = null;
    img5ClickView.setOnClickListener(null);
    img5ClickView = null;
    tvAnchorCommentClickView.setOnClickListener(null);
    tvAnchorCommentClickView = null;
    tvReportClickView.setOnClickListener(null);
    tvReportClickView = null;
    liDoupClickView.setOnClickListener(null);
    liDoupClickView = null;
    imgSingleClickView.setOnClickListener(null);
    imgSingleClickView = null;
  }
}
