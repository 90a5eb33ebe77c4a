/*
 * Assigns four views of a VideoPlayViewActivity to its fields by id. By default the views are
 * looked up in the window's decor view. unbind sets the four fields back to null.
 */
package com.tornerex.yanbian.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;

public class VideoPlayViewActivity_ViewBinding implements Unbinder {
  private VideoPlayViewActivity target;

  @UiThread
  public VideoPlayViewActivity_ViewBinding(VideoPlayViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayViewActivity_ViewBinding(VideoPlayViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field description goes into that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fm_live_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataView'", CustomFontTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'recyclerView'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.title_top_back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayViewActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.noDataView = null;
    target.recyclerView = null;
    target.back = null;
  }
}
