/*
 * Wires a TopicDetailActivity to its layout. The constructor looks up each required view under a
 * root view and stores it in the activity's fields. It also attaches debounced click listeners
 * that forward to the activity's writeComment, commentClick and itemClick. The five clicked views
 * are kept in this object's own fields so unbind can detach their listeners later. unbind may run
 * once after construction: it nulls the activity's fields and the held views, and a second call
 * throws.
 */
package com.tornerex.yanbian.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.CustomLinearLayout;
import com.tornerex.yanbian.R;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private TopicDetailActivity target;

  private View view2131296470;

  private View view2131296468;

  private View view2131296465;

  private View view2131297567;

  private View view2131296469;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // The one-argument form searches the whole window's decor view, so the activity's content view
    // must already be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent under source or the view is not of
    // the given class; the quoted text names the field in that error.
    target.subLayout = Utils.findRequiredViewAsType(source, R.id.sub_layout, "field 'subLayout'", RelativeLayout.class);
    target.topImag = Utils.findRequiredViewAsType(source, R.id.item_top_detail_top_img, "field 'topImag'", CustomEXImageView.class);
    target.topicTitle = Utils.findRequiredViewAsType(source, R.id.item_top_detail_top_title, "field 'topicTitle'", CustomFontTextView.class);
    target.subTopicTab = Utils.findRequiredViewAsType(source, R.id.topic_tablay, "field 'subTopicTab'", SlidingTabLayout.class);
    target.topicContentViewPager = Utils.findRequiredViewAsType(source, R.id.topic_content_vp, "field 'topicContentViewPager'", ViewPager.class);
    // A view that is both a field and a click target is found once and then cast, so the field and
    // the listener share one instance.
    view = Utils.findRequiredView(source, R.id.comment_layout_write_comment, "field 'comment_ct' and method 'writeComment'");
    target.comment_ct = Utils.castView(view, R.id.comment_layout_write_comment, "field 'comment_ct'", CustomFontTextView.class);
    // Held only so unbind can remove this listener.
    view2131296470 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so writeComment is not started
    // twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.writeComment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_layout_number, "field 'comment_number' and method 'commentClick'");
    target.comment_number = Utils.castView(view, R.id.comment_layout_number, "field 'comment_number'", CustomFontTextView.class);
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick(p0);
      }
    });
    // The collection, back and share views all call itemClick, which must tell them apart by the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.comment_layout_collection, "field 'mBtnCollect' and method 'itemClick'");
    target.mBtnCollect = Utils.castView(view, R.id.comment_layout_collection, "field 'mBtnCollect'", CustomFontTextView.class);
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.topic_detail_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'detail'", CustomLinearLayout.class);
    target.topic_list = Utils.findRequiredViewAsType(source, R.id.topic_newes_list, "field 'topic_list'", RecyclerView.class);
    // Back and share are click targets only, not activity fields, so they are looked up without a
    // cast.
    view = Utils.findRequiredView(source, R.id.title_top_back, "method 'itemClick'");
    view2131297567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_layout_share, "method 'itemClick'");
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailActivity target = this.target;
    // Copying target to a local and nulling the field first makes any second unbind throw rather
    // than clearing an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields sees null, so it must not use them once
    // unbind has run.
    target.subLayout = null;
    target.topImag = null;
    target.topicTitle = null;
    target.subTopicTab = null;
    target.topicContentViewPager = null;
    target.comment_ct = null;
    target.comment_number = null;
    target.mBtnCollect = null;
    target.refreshLayout = null;
    target.detail = null;
    target.topic_list = null;

    // Each listener is removed before its view is dropped, so a view that outlives the binding no
    // longer holds a listener that references the activity.
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131297567.setOnClickListener(null);
    view2131297567 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
  }
}
