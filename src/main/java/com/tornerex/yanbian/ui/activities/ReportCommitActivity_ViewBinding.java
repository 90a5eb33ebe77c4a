/*
 * Binds ReportCommitActivity's views for ButterKnife and wires four clickable views to its
 * rebllionClick method: the publish title button, the address title, the rules text and the
 * commit-type row. Those four views are also kept here, the type row only here because it has no
 * field in the activity, so that unbind can detach their listeners. unbind sets every bound field
 * to null, then removes each listener, and it throws if it is called a second time.
 */
package com.tornerex.yanbian.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomCheckBox;
import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ReportCommitActivity_ViewBinding implements Unbinder {
  private ReportCommitActivity target;

  /**
   * These references exist only so unbind can remove the click listeners, since the activity's
   * fields no longer point to the views by then and rebllionCommitTypeView was never stored in the
   * activity.
   */
  private View publishView;
  private View addreeView;
  private View tvRulesView;
  private View rebllionCommitTypeView;

  @UiThread
  public ReportCommitActivity_ViewBinding(ReportCommitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is declared final because the anonymous click listeners below capture it.
   */
  @UiThread
  public ReportCommitActivity_ViewBinding(final ReportCommitActivity target, View source) {
    this.target = target;

    View view;
    // The view is found and cast in two steps because the same view both fills a field and gets a
    // listener. The quoted text names the field and method in the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.title_top_edit_topic, "field 'publish' and method 'rebllionClick'");
    target.publish = Utils.castView(view, R.id.title_top_edit_topic, "field 'publish'", CustomFontTextView.class);
    publishView = view;
    // ButterKnife's DebouncingOnClickListener drops repeated clicks that arrive in quick
    // succession. Each listener passes the clicked view to rebllionClick, so one handler serves
    // all four views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rebllionClick(p0);
      }
    });
    target.rebllion_commit = Utils.findRequiredViewAsType(source, R.id.rebllion_commit_content, "field 'rebllion_commit'", CustomFontEditText.class);
    target.type_cv = Utils.findRequiredViewAsType(source, R.id.rebllion_commit_type_title, "field 'type_cv'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rebllion_commit_address_title, "field 'addree_cv' and method 'rebllionClick'");
    target.addree_cv = Utils.castView(view, R.id.rebllion_commit_address_title, "field 'addree_cv'", CustomFontTextView.class);
    addreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rebllionClick(p0);
      }
    });
    target.pic_list = Utils.findRequiredViewAsType(source, R.id.rebllion_commit_pic_list, "field 'pic_list'", RecyclerView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.rebllion_commit_prompt, "field 'prompt'", CustomFontTextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.push_cb = Utils.findRequiredViewAsType(source, R.id.ck_annoy, "field 'push_cb'", CustomCheckBox.class);
    target.rebllion_commit_title = Utils.findRequiredViewAsType(source, R.id.rebllion_commit_title, "field 'rebllion_commit_title'", CustomFontEditText.class);
    target.rebllion_commit_contact = Utils.findRequiredViewAsType(source, R.id.rebllion_commit_contact, "field 'rebllion_commit_contact'", CustomFontEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_rules, "field 'tv_rules' and method 'rebllionClick'");
    target.tv_rules = Utils.castView(view, R.id.tv_rules, "field 'tv_rules'", TextView.class);
    tvRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rebllionClick(p0);
      }
    });
    target.title_top_logo_layout = Utils.findRequiredViewAsType(source, R.id.title_top_logo_layout, "field 'title_top_logo_layout'", LinearLayout.class);
    target.title_top_title = Utils.findRequiredViewAsType(source, R.id.title_top_title, "field 'title_top_title'", CustomFontTextView.class);
    // This row is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.rebllion_commit_type, "method 'rebllionClick'");
    rebllionCommitTypeView = view;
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
    ReportCommitActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here, before any field or listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publish = null;
    target.rebllion_commit = null;
    target.type_cv = null;
    target.addree_cv = null;
    target.pic_list = null;
    target.prompt = null;
    target.flowlayout = null;
    target.push_cb = null;
    target.rebllion_commit_title = null;
    target.rebllion_commit_contact = null;
    target.tv_rules = null;
    target.title_top_logo_layout = null;
    target.title_top_title = null;

    // Removing each listener drops the anonymous listener and the activity it captured, so the
    // view no longer holds on to the activity.
    publishView.setOnClickListener(null);
    publishView = null;
    addreeView.setOnClickListener(null);
    addreeView = null;
    tvRulesView.setOnClickListener(null);
    tvRulesView = null;
    rebllionCommitTypeView.setOnClickListener(null);
    rebllionCommitTypeView = null;
  }
}
