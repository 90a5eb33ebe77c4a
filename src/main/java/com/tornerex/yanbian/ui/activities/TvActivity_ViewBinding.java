/*
 * Binds TvActivity's three title-bar views into its fields and clears them on unbind. No click
 * listeners are attached here: TvActivity sets the back button's listener itself. unbind may run
 * once, and a second call throws.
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

public class TvActivity_ViewBinding implements Unbinder {
  private TvActivity target;

  @UiThread
  public TvActivity_ViewBinding(TvActivity target) {
    // Uses the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TvActivity_ViewBinding(TvActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a LinearLayout.
    target.title_top_logo_layout = Utils.findRequiredViewAsType(source, R.id.title_top_logo_layout, "field 'title_top_logo_layout'", LinearLayout.class);
    target.title_top_title = Utils.findRequiredViewAsType(source, R.id.title_top_title, "field 'title_top_title'", CustomFontTextView.class);
    target.title_top_back = Utils.findRequiredViewAsType(source, R.id.title_top_back, "field 'title_top_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_top_logo_layout = null;
    target.title_top_title = null;
    target.title_top_back = null;
  }
}
