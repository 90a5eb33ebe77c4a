/*
 * Binds MySubscribeHolder's four view fields by id and routes clicks on its image and status views
 * to subscribeClick through debouncing listeners. Both clickable views are also kept in this
 * binding so unbind can remove their listeners. unbind clears the holder fields and those
 * listeners, and it throws IllegalStateException if called again.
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

public class MySubscribeHolder_ViewBinding implements Unbinder {
  private MySubscribeHolder target;

  /**
   * Image view kept so unbind can detach its listener; the next field does the same for the status
   * view.
   */
  private View view2131296792;

  private View view2131296784;

  @UiThread
  public MySubscribeHolder_ViewBinding(final MySubscribeHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_live_item_img, "field 'subscribe_img' and method 'subscribeClick'");
    target.subscribe_img = Utils.castView(view, R.id.item_live_item_img, "field 'subscribe_img'", CustomEXImageView.class);
    view2131296792 = view;
    // Both listeners call the same subscribeClick and pass the clicked view so the holder can
    // branch on its id. Debouncing drops a quick second tap, so one burst of taps opens
    // LivingActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subscribeClick(p0);
      }
    });
    // Title and time are plain typed lookups with no listener.
    target.subscribe_title = Utils.findRequiredViewAsType(source, R.id.item_mysubscribe_title, "field 'subscribe_title'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.item_item_mysubscribe_status, "field 'subscribe_status' and method 'subscribeClick'");
    target.subscribe_status = Utils.castView(view, R.id.item_item_mysubscribe_status, "field 'subscribe_status'", CustomFontTextView.class);
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subscribeClick(p0);
      }
    });
    target.subscribe_time = Utils.findRequiredViewAsType(source, R.id.item_item_mysubscribe_time, "field 'subscribe_time'", CustomFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySubscribeHolder target = this.target;
    // Throws on a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subscribe_img = null;
    target.subscribe_title = null;
    target.subscribe_status = null;
    target.subscribe_time = null;

    // Clearing the listeners removes each view's reference to the captured holder before the
    // stored view is dropped.
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
  }
}
