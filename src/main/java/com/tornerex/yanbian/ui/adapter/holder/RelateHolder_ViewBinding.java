/*
 * Binds the five view fields of a RelateHolder by resource id inside the given source view and
 * clears them again in unbind. No click listeners are attached here.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;

public class RelateHolder_ViewBinding implements Unbinder {
  private RelateHolder target;

  @UiThread
  public RelateHolder_ViewBinding(RelateHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.item_relate_img, "field 'img'", CustomEXImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_relate_title, "field 'title'", CustomFontTextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.item_relate_state, "field 'state'", CustomFontTextView.class);
    target.play_length = Utils.findRequiredViewAsType(source, R.id.item_relate_time, "field 'play_length'", CustomFontTextView.class);
    target.news_type = Utils.findRequiredViewAsType(source, R.id.item_reate_img_media, "field 'news_type'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelateHolder target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.img = null;
    target.title = null;
    target.state = null;
    target.play_length = null;
    target.news_type = null;
  }
}
