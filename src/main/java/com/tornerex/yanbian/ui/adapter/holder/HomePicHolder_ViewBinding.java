/*
 * Binds HomePicHolder's img to the item_pic_pic ImageView on construction and clears it in unbind.
 * The lookup throws if that view is missing or is not an ImageView.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tornerex.yanbian.R;

public class HomePicHolder_ViewBinding implements Unbinder {
  private HomePicHolder target;

  @UiThread
  public HomePicHolder_ViewBinding(HomePicHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.item_pic_pic, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePicHolder target = this.target;
    // A second unbind throws, since target is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
