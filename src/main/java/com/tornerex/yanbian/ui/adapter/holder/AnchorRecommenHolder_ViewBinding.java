/*
 * Connects the one RecyclerView field of an AnchorRecommenHolder to its item layout and clears it
 * on unbind, which may run only once.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tornerex.yanbian.R;

public class AnchorRecommenHolder_ViewBinding implements Unbinder {
  private AnchorRecommenHolder target;

  @UiThread
  public AnchorRecommenHolder_ViewBinding(AnchorRecommenHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming 'recommenList' if the ID is missing or the view is not a
    // RecyclerView.
    target.recommenList = Utils.findRequiredViewAsType(source, R.id.item_anchor_recommen_list, "field 'recommenList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorRecommenHolder target = this.target;
    // A second unbind call fails here, since the first one nulls the target right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommenList = null;
  }
}
