/*
 * Binds the three input fields, the title bar and the logo layout of AddressAddActivity, and
 * routes taps on the add button to OnAddClick through a debounced listener. unbind nulls every
 * bound field and removes the listener, and a second call throws because target is already null.
 */
package com.tornerex.yanbian.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.tornerex.yanbian.R;

public class AddressAddActivity_ViewBinding implements Unbinder {
  private AddressAddActivity target;

  private View view2131624042;

  @UiThread
  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    // Starting at the decor view requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    this.target = target;

    View view;
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edt_address_add_user, "field 'edtUsername'", CustomFontEditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_address_add_phone, "field 'edtPhone'", CustomFontEditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address_add_info, "field 'edtAddress'", CustomFontEditText.class);
    target.titletop = Utils.findRequiredViewAsType(source, R.id.title_red_base, "field 'titletop'", RelativeLayout.class);
    target.titilelogolay = Utils.findRequiredViewAsType(source, R.id.title_top_logo_layout, "field 'titilelogolay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_addr_add, "method 'OnAddClick'");
    view2131624042 = view;
    // DebouncingOnClickListener drops fast repeated taps, so a double tap does not run OnAddClick
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnAddClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUsername = null;
    target.edtPhone = null;
    target.edtAddress = null;
    target.titletop = null;
    target.titilelogolay = null;

    // The button is held in its own field so its listener can be detached here.
    view2131624042.setOnClickListener(null);
    view2131624042 = null;
  }
}
