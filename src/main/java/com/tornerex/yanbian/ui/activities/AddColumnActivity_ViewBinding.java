/*
 * Looks up the save button and the column grid of AddColumnActivity by id, failing at once if
 * either is missing, and nulls both fields again in unbind, which may run only once.
 */
package com.tornerex.yanbian.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tornerex.yanbian.R;

public class AddColumnActivity_ViewBinding implements Unbinder {
  private AddColumnActivity target;

  @UiThread
  public AddColumnActivity_ViewBinding(AddColumnActivity target) {
    // Searching from the decor view needs the layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddColumnActivity_ViewBinding(AddColumnActivity target, View source) {
    this.target = target;

    target.top_save = Utils.findRequiredViewAsType(source, R.id.title_top_edit, "field 'top_save'", TextView.class);
    target.add_column_choice = Utils.findRequiredViewAsType(source, R.id.add_column_choice_list, "field 'add_column_choice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddColumnActivity target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_save = null;
    target.add_column_choice = null;
  }
}
