/*
 * Connects a RebllionCommitActivity to its layout. The constructor finds seven required views for
 * the activity's fields and attaches debounced click listeners to three views, all forwarding to
 * rebllionClick. unbind, callable once per binding, nulls those fields and detaches the listeners.
 */
package com.tornerex.yanbian.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RebllionCommitActivity_ViewBinding implements Unbinder {
  private RebllionCommitActivity target;

  /**
   * Views that carry listeners, kept so unbind can detach them; typeView has no matching field in
   * the activity.
   */
  private View publishView;
  private View addreeCvView;
  private View typeView;

  @UiThread
  public RebllionCommitActivity_ViewBinding(RebllionCommitActivity target) {
    // The decor view is the root of the window's view tree, so lookups search the whole screen;
    // the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RebllionCommitActivity_ViewBinding(final RebllionCommitActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws during construction, with the description
    // string naming the field.
    view = Utils.findRequiredView(source, R.id.title_top_edit_topic, "field 'publish' and method 'rebllionClick'");
    target.publish = Utils.castView(view, R.id.title_top_edit_topic, "field 'publish'", CustomFontTextView.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // rebllionClick receives clicks from publish, addree_cv and the type view, so it must tell
        // them apart through p0.
        target.rebllionClick(p0);
      }
    });
    target.rebllion_commit = Utils.findRequiredViewAsType(source, R.id.rebllion_commit_content, "field 'rebllion_commit'", CustomFontEditText.class);
    // type_cv gets no listener; clicks in that area are taken only by the separate type view bound
    // below.
    target.type_cv = Utils.findRequiredViewAsType(source, R.id.rebllion_commit_type_title, "field 'type_cv'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rebllion_commit_address_title, "field 'addree_cv' and method 'rebllionClick'");
    target.addree_cv = Utils.castView(view, R.id.rebllion_commit_address_title, "field 'addree_cv'", CustomFontTextView.class);
    addreeCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rebllionClick(p0);
      }
    });
    target.pic_list = Utils.findRequiredViewAsType(source, R.id.rebllion_commit_pic_list, "field 'pic_list'", RecyclerView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.rebllion_commit_prompt, "field 'prompt'", CustomFontTextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.rebllion_commit_type, "method 'rebllionClick'");
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rebllionClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RebllionCommitActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publish = null;
    target.rebllion_commit = null;
    target.type_cv = null;
    target.addree_cv = null;
    target.pic_list = null;
    target.prompt = null;
    target.flowlayout = null;

    // Each listener captures target, so removing it stops clicks from reaching the activity after
    // unbind.
    publishView.setOnClickListener(null);
    publishView = null;
    addreeCvView.setOnClickListener(null);
    addreeCvView = null;
    typeView.setOnClickListener(null);
    typeView = null;
  }
}
