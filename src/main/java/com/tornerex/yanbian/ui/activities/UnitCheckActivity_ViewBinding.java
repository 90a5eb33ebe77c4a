/*
 * Binds UnitCheckActivity's title-bar views and its name and unit text views into its fields, and
 * clears all four on unbind. No listeners are attached. unbind may run once, and a second call
 * throws.
 */
package com.tornerex.yanbian.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;

public class UnitCheckActivity_ViewBinding implements Unbinder {
  private UnitCheckActivity target;

  @UiThread
  public UnitCheckActivity_ViewBinding(UnitCheckActivity target) {
    // Searches the window's decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnitCheckActivity_ViewBinding(UnitCheckActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type; the quoted text names
    // the field in the error.
    target.title_top_logo_layout = Utils.findRequiredViewAsType(source, R.id.title_top_logo_layout, "field 'title_top_logo_layout'", LinearLayout.class);
    target.title_top_title = Utils.findRequiredViewAsType(source, R.id.title_top_title, "field 'title_top_title'", CustomFontTextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", CustomFontTextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", CustomFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitCheckActivity target = this.target;
    // Nulling target after the check makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_top_logo_layout = null;
    target.title_top_title = null;
    target.tv_name = null;
    target.tv_unit = null;
  }
}
