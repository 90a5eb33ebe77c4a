/*
 * Fills the six view fields of an AnchorReDataHolder and connects its update text to
 * latestOnClick. The update view is kept in its own field so unbind can remove the listener, which
 * captures the holder. unbind clears the fields and the listener, and it may run only once.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;

public class AnchorReDataHolder_ViewBinding implements Unbinder {
  private AnchorReDataHolder target;

  /**
   * The only view given a listener here, so it is the only one kept for detaching in unbind.
   */
  private View updateClickView;

  @UiThread
  public AnchorReDataHolder_ViewBinding(final AnchorReDataHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, with the quoted field name, if the ID is missing
    // or the view has the wrong type.
    target.img = Utils.findRequiredViewAsType(source, R.id.item_anchor_recommen_data_img, "field 'img'", CustomEXImageView.class);
    target.lable = Utils.findRequiredViewAsType(source, R.id.item_anchor_recommen_data_lable, "field 'lable'", CustomFontTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_anchor_recommen_data_title, "field 'title'", CustomFontTextView.class);
    target.playTime = Utils.findRequiredViewAsType(source, R.id.item_anchor_recommen_data_playTime, "field 'playTime'", CustomFontTextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.item_anchor_recommen_data_intro, "field 'intro'", CustomFontTextView.class);
    // One lookup serves both as the update field and as the click source for latestOnClick.
    view = Utils.findRequiredView(source, R.id.item_anchor_recommen_data_update, "field 'update' and method 'latestOnClick'");
    target.update = Utils.castView(view, R.id.item_anchor_recommen_data_update, "field 'update'", CustomFontTextView.class);
    updateClickView = view;
    // The debouncing listener drops a repeat click until its posted reset runs, so a double tap
    // triggers a single jump.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.latestOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second call fails here instead of repeating
    // the work.
    AnchorReDataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.lable = null;
    target.title = null;
    target.playTime = null;
    target.intro = null;
    target.update = null;

    // Detaching the listener releases the holder it captured, and dropping the view reference
    // releases the view.
    updateClickView.setOnClickListener(null);
    updateClickView = null;
  }
}
