/*
 * Binds a BaoCommentDetailActivity to its layout in the same way: it finds each view by R.id under
 * a root view, stores it in the activity's fields and attaches debounced click listeners. Of the
 * seven clickable views, only comment_write_comment shares an id with the ApplyDetailActivity
 * binding. The other six are item_rebllion_* views that have no field in the activity, and they
 * call onlyImgClick or imgClick. The constructor must run before unbind. unbind then clears the
 * fields and listeners, and it can succeed only once.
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

public class BaoCommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays non-null from construction until unbind, and unbind treats
   * null as "already unbound".
   */
  private BaoCommentDetailActivity target;

  /**
   * These seven view2131... fields keep only the views that carry a listener. unbind needs them
   * because none of these views is stored in the activity.
   */
  private View view2131296475;

  private View view2131296881;

  private View view2131296896;

  private View view2131296884;

  private View view2131296885;

  private View view2131296887;

  private View view2131296888;

  @UiThread
  public BaoCommentDetailActivity_ViewBinding(BaoCommentDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public BaoCommentDetailActivity_ViewBinding(final BaoCommentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType lookup fails right away if its id is absent or has the wrong
    // view type. The quoted field name appears in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.comment_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.comment_list = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'comment_list'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.comment_footer, "field 'footer'", CanRecyclerViewHeaderFooter.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.comment_foot_pb, "field 'pb'", ProgressBar.class);
    // allLoaded and layFootEmpty stay plain View fields, so no cast is done for them.
    target.allLoaded = Utils.findRequiredView(source, R.id.comment_foot_loadmore, "field 'allLoaded'");
    target.layFootNormal = Utils.findRequiredViewAsType(source, R.id.comment_foot_lay_normal, "field 'layFootNormal'", ViewGroup.class);
    target.layFootEmpty = Utils.findRequiredView(source, R.id.comment_foot_lay_empty, "field 'layFootEmpty'");
    target.img = Utils.findRequiredViewAsType(source, R.id.item_anchor_home_dynamics_img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_name, "field 'name'", CustomFontTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_time, "field 'time'", CustomFontTextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_intro, "field 'intro'", TextViewExpandableAnimation.class);
    target.pic_list = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamic_home_pic, "field 'pic_list'", RecyclerView.class);
    target.video_rl = Utils.findRequiredViewAsType(source, R.id.item_anchor_home_dynamics_video_rl, "field 'video_rl'", ViewGroup.class);
    // coverImage and play are bound as fields only, with no click handling. The video and
    // single-image clicks go to the item_rebllion_* views further down instead.
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.item_anchor_home_dynamics_video_coverImg, "field 'coverImage'", ImageView.class);
    target.singleTemp = Utils.findRequiredView(source, R.id.item_achor_single_temp, "field 'singleTemp'");
    target.play = Utils.findRequiredViewAsType(source, R.id.item_anchor_home_dynamics_video_play, "field 'play'", ImageView.class);
    target.four_ll = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_ll_four, "field 'four_ll'", ViewGroup.class);
    // img1 through img6 get fields but no listeners here. Taps reach imgClick only through the
    // item_rebllion_pic_img* views.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_img1, "field 'img1'", CustomEXImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_img2, "field 'img2'", CustomEXImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_img3, "field 'img3'", CustomEXImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_img4, "field 'img4'", CustomEXImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_img5, "field 'img5'", CustomEXImageView.class);
    target.img6 = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_img6, "field 'img6'", CustomEXImageView.class);
    target.rl_type = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_rl, "field 'rl_type'", ViewGroup.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_anchor_up, "field 'tvUp'", CustomFontTextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_anchor_comment, "field 'tvComment'", CustomFontTextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_comment, "field 'llComment'", LinearLayout.class);
    // tv_comment_count and bao_title are the two fields that this binding has and the
    // ApplyDetailActivity binding lacks.
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", CustomFontTextView.class);
    target.bao_title = Utils.findRequiredViewAsType(source, R.id.bao_title, "field 'bao_title'", CustomFontTextView.class);
    target.address_cv = Utils.findRequiredViewAsType(source, R.id.rebllion_commit_address_title, "field 'address_cv'", CustomFontTextView.class);
    // The message names only the method, because this view has no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.comment_write_comment, "method 'commentClick'");
    view2131296475 = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // pending, so commentClick does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick(p0);
      }
    });
    // item_rebllion_img_single and item_rebllion_video_img both call onlyImgClick. The handler
    // gets the tapped view as p0 to tell them apart.
    view = Utils.findRequiredView(source, R.id.item_rebllion_img_single, "method 'onlyImgClick'");
    view2131296881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlyImgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_rebllion_video_img, "method 'onlyImgClick'");
    view2131296896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlyImgClick(p0);
      }
    });
    // imgClick is attached to pic_img1, pic_img2, pic_img4 and pic_img5. pic_img3 and pic_img6 are
    // not looked up here.
    view = Utils.findRequiredView(source, R.id.item_rebllion_pic_img1, "method 'imgClick'");
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_rebllion_pic_img2, "method 'imgClick'");
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_rebllion_pic_img4, "method 'imgClick'");
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_rebllion_pic_img5, "method 'imgClick'");
    view2131296888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });
  }

  /**
   * A subclass overriding unbind must call this method, because only this method detaches the
   * seven listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaoCommentDetailActivity target = this.target;
    // Calling unbind twice reaches this throw, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder is marked unbound before the fields are cleared, so a later call still throws
    // even if the cleanup below stops partway.
    this.target = null;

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
    target.bao_title = null;
    target.address_cv = null;

    // The listener is removed before the reference is dropped; afterwards nothing in this binder
    // can reach the view again. While attached, each listener keeps the activity reachable through
    // its captured target.
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
  }
}
