/*
 * Wires MineSettingActivity's views and click handling. The two-argument constructor looks up each
 * required view under a root view, stores seven of them in the activity's fields, and routes taps
 * on six views to the activity's mineClick with the tapped view. The clickable views are also kept
 * in this object's own fields so unbind can later detach their listeners. The constructor must run
 * after the activity's layout is in place, since every lookup fails when its view is absent, and
 * unbind may run only once per instance.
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

import com.briberen.generalibrary.ui.widget.CustomCheckBox;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;

public class MineSettingActivity_ViewBinding implements Unbinder {
  private MineSettingActivity target;

  private View view2131297152;

  private View view2131297149;

  private View view2131297142;

  private View view2131297140;

  private View view2131297168;

  private View view2131297104;

  @UiThread
  public MineSettingActivity_ViewBinding(MineSettingActivity target) {
    // With only the activity given, the search starts at its window's decor view, so views
    // anywhere in that window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.font_tv = Utils.findRequiredViewAsType(source, R.id.mine_font_size_content, "field 'font_tv'", CustomFontTextView.class);
    target.cache_tv = Utils.findRequiredViewAsType(source, R.id.mine_cache_size, "field 'cache_tv'", CustomFontTextView.class);
    target.push_cb = Utils.findRequiredViewAsType(source, R.id.mine_push_cb, "field 'push_cb'", CustomCheckBox.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", CustomFontTextView.class);
    // login_out is both a field and a click target, so it is found once as a plain View, then cast
    // for the field, and that same object gets the listener.
    view = Utils.findRequiredView(source, R.id.login_out, "field 'loginOut' and method 'mineClick'");
    target.loginOut = Utils.castView(view, R.id.login_out, "field 'loginOut'", CustomFontTextView.class);
    view2131297104 = view;
    // The debouncing listener ignores further taps until a reset posted to the main thread runs,
    // so one quick double tap calls mineClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    target.titletop = Utils.findRequiredViewAsType(source, R.id.title_red_base, "field 'titletop'", RelativeLayout.class);
    target.titilelogolay = Utils.findRequiredViewAsType(source, R.id.title_top_logo_layout, "field 'titilelogolay'", LinearLayout.class);
    // This and the next four views are click targets only; each is stored so unbind can reach it,
    // and all pass the tapped view to the same mineClick.
    view = Utils.findRequiredView(source, R.id.mine_font_size, "method 'mineClick'");
    view2131297152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_clean_cache, "method 'mineClick'");
    view2131297149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_account_save, "method 'mineClick'");
    view2131297142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about, "method 'mineClick'");
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_rule, "method 'mineClick'");
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSettingActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the view tree be released while the activity object
    // itself may live on.
    target.font_tv = null;
    target.cache_tv = null;
    target.push_cb = null;
    target.tv_version = null;
    target.loginOut = null;
    target.titletop = null;
    target.titilelogolay = null;

    // Removing the listeners drops the anonymous classes, which hold the activity through target.
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131297149.setOnClickListener(null);
    view2131297149 = null;
    view2131297142.setOnClickListener(null);
    view2131297142 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
  }
}
