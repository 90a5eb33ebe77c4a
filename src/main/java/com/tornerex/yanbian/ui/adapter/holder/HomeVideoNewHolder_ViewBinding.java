/*
 * Fills the holder's screenshot image and name fields with views found by id under the source
 * view, type-checked as ImageView and TextView. unbind clears both fields, and a repeated unbind
 * throws.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tornerex.yanbian.R;

public class HomeVideoNewHolder_ViewBinding implements Unbinder {
  private HomeVideoNewHolder target;

  @UiThread
  public HomeVideoNewHolder_ViewBinding(HomeVideoNewHolder target, View source) {
    this.target = target;

    target.screenshot_image = Utils.findRequiredViewAsType(source, R.id.screenshot_image, "field 'screenshot_image'", ImageView.class);
    target.screenshot_name = Utils.findRequiredViewAsType(source, R.id.screenshot_name, "field 'screenshot_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be nulled first, so the double-unbind check sees null even while
    // the fields are still being cleared.
    HomeVideoNewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenshot_image = null;
    target.screenshot_name = null;
  }
}
