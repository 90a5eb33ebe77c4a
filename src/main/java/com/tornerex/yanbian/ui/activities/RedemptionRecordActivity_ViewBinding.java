/*
 * Binds RedemptionRecordActivity's five view fields for ButterKnife, finding each by id under a
 * source view and casting it to the field's type. unbind sets every field back to null, and it can
 * run only once per binding.
 */
package com.tornerex.yanbian.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.tornerex.yanbian.R;

public class RedemptionRecordActivity_ViewBinding implements Unbinder {
  private RedemptionRecordActivity target;

  @UiThread
  public RedemptionRecordActivity_ViewBinding(RedemptionRecordActivity target) {
    // The lookup runs over the whole window's decor view. Required lookups fail when an id is
    // missing, so this has to run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedemptionRecordActivity_ViewBinding(RedemptionRecordActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.redemption_record_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'recyclerView'", RecyclerView.class);
    target.layNull = Utils.findRequiredViewAsType(source, R.id.record_lay_null, "field 'layNull'", ViewGroup.class);
    target.titletop = Utils.findRequiredViewAsType(source, R.id.title_red_base, "field 'titletop'", RelativeLayout.class);
    target.titilelogolay = Utils.findRequiredViewAsType(source, R.id.title_top_logo_layout, "field 'titilelogolay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedemptionRecordActivity target = this.target;
    // target is cleared before the fields are reset, so a second unbind throws instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.layNull = null;
    target.titletop = null;
    target.titilelogolay = null;
  }
}
