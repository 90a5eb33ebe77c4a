/*
 * Wires TopicDetailActivity1 to its layout for ButterKnife. The constructor looks up each required
 * view by id, assigns the activity's fields, and attaches debouncing click listeners that forward
 * to writeComment, commentClick or itemClick. The clicked views are kept in fields so that unbind
 * can detach their listeners and clear every reference.
 */
package com.tornerex.yanbian.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.CustomLinearLayout;
import com.tornerex.yanbian.R;

public class TopicDetailActivity1_ViewBinding implements Unbinder {
  private TopicDetailActivity1 target;

  private View view7f0900d6;

  private View view7f0900d4;

  private View view7f0900d1;

  private View view7f090524;

  private View view7f090523;

  private View view7f0900d5;

  @UiThread
  public TopicDetailActivity1_ViewBinding(TopicDetailActivity1 target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity1_ViewBinding(final TopicDetailActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if an id is absent from the
    // layout or has the wrong type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.topic_detail_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'detail'", CustomLinearLayout.class);
    target.topic_list = Utils.findRequiredViewAsType(source, R.id.topic_newes_list, "field 'topic_list'", RecyclerView.class);
    // The same view serves as both a field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.comment_layout_write_comment, "field 'comment_ct' and method 'writeComment'");
    target.comment_ct = Utils.castView(view, R.id.comment_layout_write_comment, "field 'comment_ct'", CustomFontTextView.class);
    view7f0900d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.writeComment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_layout_number, "field 'comment_number' and method 'commentClick'");
    target.comment_number = Utils.castView(view, R.id.comment_layout_number, "field 'comment_number'", CustomFontTextView.class);
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick(p0);
      }
    });
    // The collect button and the title share button both route to itemClick, which branches on the
    // view id.
    view = Utils.findRequiredView(source, R.id.comment_layout_collection, "field 'mBtnCollect' and method 'itemClick'");
    target.mBtnCollect = Utils.castView(view, R.id.comment_layout_collection, "field 'mBtnCollect'", CustomFontTextView.class);
    view7f0900d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_top_layout_edit, "field 'share' and method 'itemClick'");
    target.share = Utils.castView(view, R.id.title_top_layout_edit, "field 'share'", CustomFontTextView.class);
    view7f090524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // The back view and the bottom share view only get listeners and have no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.title_top_layout_back, "method 'itemClick'");
    view7f090523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_layout_share, "method 'itemClick'");
    view7f0900d5 = view;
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
    TopicDetailActivity1 target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.detail = null;
    target.topic_list = null;
    target.comment_ct = null;
    target.comment_number = null;
    target.mBtnCollect = null;
    target.share = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
    view7f0900d1.setOnClickListener(null);
    view7f0900d1 = null;
    view7f090524.setOnClickListener(null);
    view7f090524 = null;
    view7f090523.setOnClickListener(null);
    view7f090523 = null;
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
  }
}
