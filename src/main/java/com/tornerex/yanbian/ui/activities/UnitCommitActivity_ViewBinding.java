/*
 * Binds UnitCommitActivity's title bar, its two edit fields, its check and join buttons and the
 * unit label into its fields. Both buttons get debounced listeners that call the activity's single
 * onClick. The two buttons are also held here so unbind can detach their listeners. unbind nulls
 * everything and may run only once.
 */
package com.tornerex.yanbian.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;

public class UnitCommitActivity_ViewBinding implements Unbinder {
  private UnitCommitActivity target;

  /**
   * Holds the btn_check view so unbind can remove its listener.
   */
  private View view2131296403;

  /**
   * Holds the btn_join view for the same reason.
   */
  private View view2131296405;

  @UiThread
  public UnitCommitActivity_ViewBinding(UnitCommitActivity target) {
    // Uses the window's decor view, so the layout must already be set by initInject.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnitCommitActivity_ViewBinding(final UnitCommitActivity target, View source) {
    this.target = target;

    View view;
    target.title_top_logo_layout = Utils.findRequiredViewAsType(source, R.id.title_top_logo_layout, "field 'title_top_logo_layout'", LinearLayout.class);
    target.title_top_title = Utils.findRequiredViewAsType(source, R.id.title_top_title, "field 'title_top_title'", CustomFontTextView.class);
    target.rebllion_commit_title = Utils.findRequiredViewAsType(source, R.id.rebllion_commit_title, "field 'rebllion_commit_title'", CustomFontEditText.class);
    target.rebllion_commit_contact = Utils.findRequiredViewAsType(source, R.id.rebllion_commit_contact, "field 'rebllion_commit_contact'", CustomFontEditText.class);
    // Found once and then cast, so the activity's field and the listener refer to the same button.
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'btn_check' and method 'onClick'");
    target.btn_check = Utils.castView(view, R.id.btn_check, "field 'btn_check'", CustomFontTextView.class);
    view2131296403 = view;
    // Both buttons route to one onClick, which branches on the clicked view's id; debouncing
    // suppresses rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btn_join' and method 'onClick'");
    target.btn_join = Utils.castView(view, R.id.btn_join, "field 'btn_join'", CustomFontTextView.class);
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The unit label is only a field, with no listener.
    target.text_unit = Utils.findRequiredViewAsType(source, R.id.text_unit, "field 'text_unit'", CustomFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitCommitActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_top_logo_layout = null;
    target.title_top_title = null;
    target.rebllion_commit_title = null;
    target.rebllion_commit_contact = null;
    target.btn_check = null;
    target.btn_join = null;
    target.text_unit = null;

    // Listeners are detached before the views are dropped, so the buttons no longer reference the
    // activity.
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
  }
}
