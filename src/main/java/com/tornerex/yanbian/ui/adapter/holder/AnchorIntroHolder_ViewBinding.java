/*
 * Fills the three text fields of an AnchorIntroHolder from its item layout and clears them again
 * on unbind. The constructor must run before the holder's setData touches the views.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;

public class AnchorIntroHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind call fail.
   */
  private AnchorIntroHolder target;

  @UiThread
  public AnchorIntroHolder_ViewBinding(AnchorIntroHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the ID is missing or the view
    // is not a CustomFontTextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_anchor_intro_name, "field 'name'", CustomFontTextView.class);
    target.column = Utils.findRequiredViewAsType(source, R.id.item_anchor_intro_column, "field 'column'", CustomFontTextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.item_anchor_intro_intro, "field 'intro'", CustomFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorIntroHolder target = this.target;
    // Guards against a second unbind; the first one nulls the target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were attached, so clearing the three field references is all that is needed.
    target.name = null;
    target.column = null;
    target.intro = null;
  }
}
