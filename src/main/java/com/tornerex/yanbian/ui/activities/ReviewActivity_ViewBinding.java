/*
 * Binds ReviewActivity's ten annotated view fields from its layout and sends clicks on the header
 * row to playClick. Each lookup throws if the ID is absent or the view has the wrong type, so the
 * layout must be set first. unbind clears the fields and detaches the listener, and throws if it
 * is called again.
 */
package com.tornerex.yanbian.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.CustomLinearLayout;
import com.tornerex.yanbian.R;

public class ReviewActivity_ViewBinding implements Unbinder {
  private ReviewActivity target;

  /**
   * Header row, kept only so unbind can remove its listener, which holds the activity.
   */
  private View view4681e6e8154;

  @UiThread
  public ReviewActivity_ViewBinding(ReviewActivity target) {
    // Searches the whole window hierarchy, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewActivity_ViewBinding(final ReviewActivity target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.item_anchor_column_img, "field 'img'", CustomEXImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_anchor_column_title, "field 'title'", CustomFontTextView.class);
    target.playTime = Utils.findRequiredViewAsType(source, R.id.item_anchor_column_playTime, "field 'playTime'", CustomFontTextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.item_anchor_column_intro, "field 'intro'", CustomFontTextView.class);
    target.update = Utils.findRequiredViewAsType(source, R.id.item_anchor_column_update, "field 'update'", CustomFontTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.review_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.review_ll = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'review_ll'", CustomLinearLayout.class);
    target.review_list = Utils.findRequiredViewAsType(source, R.id.review_list, "field 'review_list'", RecyclerView.class);
    // divider is bound as plain View, so no cast is made for it.
    target.divider = Utils.findRequiredView(source, R.id.review_divider, "field 'divider'");
    target.column_ll = Utils.findRequiredViewAsType(source, R.id.column_ll, "field 'column_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_anchor_column_ll, "method 'playClick'");
    view4681e6e8154 = view;
    // The debouncing listener ignores repeat clicks until the main thread's queue runs again, so a
    // double tap calls playClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewActivity target = this.target;
    // The first call nulls target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.playTime = null;
    target.intro = null;
    target.update = null;
    target.refreshLayout = null;
    target.review_ll = null;
    target.review_list = null;
    target.divider = null;
    target.column_ll = null;

    view4681e6e8154.setOnClickListener(null);
    view4681e6e8154 = null;
  }
}
