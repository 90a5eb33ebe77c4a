/*
 * Looks up BumenActivity's three title views in the given root, assigns them to its fields, and
 * clears them again in unbind. No click listeners are attached, so unbind only nulls the fields.
 */
package com.tornerex.yanbian.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;

public class BumenActivity_ViewBinding implements Unbinder {
  private BumenActivity target;

  @UiThread
  public BumenActivity_ViewBinding(BumenActivity target) {
    // Searches the activity's whole window when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BumenActivity_ViewBinding(BumenActivity target, View source) {
    this.target = target;

    target.title_top_logo_layout = Utils.findRequiredViewAsType(source, R.id.title_top_logo_layout, "field 'title_top_logo_layout'", LinearLayout.class);
    target.title_top_title = Utils.findRequiredViewAsType(source, R.id.title_top_title, "field 'title_top_title'", CustomFontTextView.class);
    target.title_top_back = Utils.findRequiredViewAsType(source, R.id.title_top_back, "field 'title_top_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BumenActivity target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_top_logo_layout = null;
    target.title_top_title = null;
    target.title_top_back = null;
  }
}
