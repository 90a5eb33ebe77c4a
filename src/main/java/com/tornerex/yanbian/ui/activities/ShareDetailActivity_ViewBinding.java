/*
 * Looks up the share-detail screen's views in a layout and stores them in fields of the given
 * ShareDetailActivity. It also attaches click handlers that forward to that activity's
 * onlyImgClick, playClick, imgClick and commentClick methods. The constructor does all lookups and
 * wiring in one pass. Every view given a listener is also kept in a view field here, so unbind can
 * reach it, null the activity's fields and detach each listener. Calls must come in this order:
 * one construction, then at most one unbind.
 */
package com.tornerex.yanbian.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.other.CanRecyclerViewHeaderFooter;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.TextViewExpandableAnimation;
import com.tornerex.yanbian.R;

public class ShareDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ShareDetailActivity target;

  /**
   * Each of these view fields holds a view that had a click listener set, so unbind can remove it.
   * They are filled only in the constructor.
   */
  private View view2131296693;

  private View view2131296694;

  private View view2131296673;

  private View view2131296674;

  private View view2131296676;

  private View view2131296677;

  private View view2131296475;

  private View view2131296696;

  private View view2131296690;

  /**
   * Uses the window's decor view as the root, so every id is searched in the activity's whole view
   * tree. The content view must already be set, or the required lookups throw.
   */
  @UiThread
  public ShareDetailActivity_ViewBinding(ShareDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDetailActivity_ViewBinding(final ShareDetailActivity target, View source) {
    this.target = target;

    // Reused holder for each view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not of the given class. The quoted text names the field in that message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.comment_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.comment_list = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'comment_list'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.comment_footer, "field 'footer'", CanRecyclerViewHeaderFooter.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.comment_foot_pb, "field 'pb'", ProgressBar.class);
    target.allLoaded = Utils.findRequiredView(source, R.id.comment_foot_loadmore, "field 'allLoaded'");
    target.layFootNormal = Utils.findRequiredViewAsType(source, R.id.comment_foot_lay_normal, "field 'layFootNormal'", ViewGroup.class);
    target.layFootEmpty = Utils.findRequiredView(source, R.id.comment_foot_lay_empty, "field 'layFootEmpty'");
    target.img = Utils.findRequiredViewAsType(source, R.id.item_anchor_home_dynamics_img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_name, "field 'name'", CustomFontTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_time, "field 'time'", CustomFontTextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_intro, "field 'intro'", TextViewExpandableAnimation.class);
    target.pic_list = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamic_home_pic, "field 'pic_list'", RecyclerView.class);
    target.video_rl = Utils.findRequiredViewAsType(source, R.id.item_anchor_home_dynamics_video_rl, "field 'video_rl'", ViewGroup.class);
    // Views with a click handler are first found as a plain View and then cast for the field, so
    // the same instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.item_anchor_home_dynamics_video_coverImg, "field 'coverImage' and method 'onlyImgClick'");
    target.coverImage = Utils.castView(view, R.id.item_anchor_home_dynamics_video_coverImg, "field 'coverImage'", ImageView.class);
    view2131296693 = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until its posted reset runs
    // on the main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlyImgClick(p0);
      }
    });
    target.singleTemp = Utils.findRequiredView(source, R.id.item_achor_single_temp, "field 'singleTemp'");
    view = Utils.findRequiredView(source, R.id.item_anchor_home_dynamics_video_play, "field 'play' and method 'playClick'");
    target.play = Utils.castView(view, R.id.item_anchor_home_dynamics_video_play, "field 'play'", ImageView.class);
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playClick(p0);
      }
    });
    target.four_ll = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_ll_four, "field 'four_ll'", ViewGroup.class);
    // img1, img2, img4 and img5 all call imgClick, which receives the clicked view and so can tell
    // them apart. img3 and img6 are bound without a listener.
    view = Utils.findRequiredView(source, R.id.item_anchor_dynamics_home_page_img1, "field 'img1' and method 'imgClick'");
    target.img1 = Utils.castView(view, R.id.item_anchor_dynamics_home_page_img1, "field 'img1'", CustomEXImageView.class);
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_anchor_dynamics_home_page_img2, "field 'img2' and method 'imgClick'");
    target.img2 = Utils.castView(view, R.id.item_anchor_dynamics_home_page_img2, "field 'img2'", CustomEXImageView.class);
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });
    target.img3 = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_img3, "field 'img3'", CustomEXImageView.class);
    view = Utils.findRequiredView(source, R.id.item_anchor_dynamics_home_page_img4, "field 'img4' and method 'imgClick'");
    target.img4 = Utils.castView(view, R.id.item_anchor_dynamics_home_page_img4, "field 'img4'", CustomEXImageView.class);
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_anchor_dynamics_home_page_img5, "field 'img5' and method 'imgClick'");
    target.img5 = Utils.castView(view, R.id.item_anchor_dynamics_home_page_img5, "field 'img5'", CustomEXImageView.class);
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });
    target.img6 = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_img6, "field 'img6'", CustomEXImageView.class);
    target.rl_type = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_rl, "field 'rl_type'", ViewGroup.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_anchor_up_share_detail, "field 'tvUp'", CustomFontTextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_anchor_comment, "field 'tvComment'", CustomFontTextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_comment, "field 'llComment'", LinearLayout.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", CustomFontTextView.class);
    target.address_cv = Utils.findRequiredViewAsType(source, R.id.rebllion_commit_address_title, "field 'address_cv'", CustomFontTextView.class);
    target.title_top_logo_layout = Utils.findRequiredViewAsType(source, R.id.title_top_logo_layout, "field 'title_top_logo_layout'", LinearLayout.class);
    target.title_top_title = Utils.findRequiredViewAsType(source, R.id.title_top_title, "field 'title_top_title'", CustomFontTextView.class);
    target.title_top_share = Utils.findRequiredViewAsType(source, R.id.title_top_share, "field 'title_top_share'", CustomFontTextView.class);
    target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", CustomFontTextView.class);
    // Found only to attach commentClick; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.comment_write_comment, "method 'commentClick'");
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick(p0);
      }
    });
    // Three views route to onlyImgClick: coverImage and the two views found here and below, which
    // have no field on the activity.
    view = Utils.findRequiredView(source, R.id.item_anchor_home_single, "method 'onlyImgClick'");
    view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlyImgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_anchor_home_dynamics_coverImg, "method 'onlyImgClick'");
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlyImgClick(p0);
      }
    });
  }

  /**
   * Must run once, after construction. The first call clears target, so any later call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShareDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above fails on every later call.
    this.target = null;

    // Nulls each field the constructor set, so the activity keeps no view references after this.
    target.refreshLayout = null;
    target.comment_list = null;
    target.footer = null;
    target.pb = null;
    target.allLoaded = null;
    target.layFootNormal = null;
    target.layFootEmpty = null;
    target.img = null;
    target.name = null;
    target.time = null;
    target.intro = null;
    target.pic_list = null;
    target.video_rl = null;
    target.coverImage = null;
    target.singleTemp = null;
    target.play = null;
    target.four_ll = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.img6 = null;
    target.rl_type = null;
    target.tvUp = null;
    target.tvComment = null;
    target.llComment = null;
    target.tv_comment_count = null;
    target.address_cv = null;
    target.title_top_logo_layout = null;
    target.title_top_title = null;
    target.title_top_share = null;
    target.tv_report = null;

    // Listeners are removed as well as the references, since each anonymous listener holds the
    // activity through the captured target.
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
  }
}
