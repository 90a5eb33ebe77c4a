/*
 * Connects a MineFragment to the views in its inflated layout. The constructor looks up each view
 * by id and stores it in a fragment field. Clickable views also get listeners that forward to the
 * fragment's userLoginClick, itemClick, mineClick or loginClick handler. Every view that gets a
 * listener is also kept in a View field of this class, so unbind can reach it even when the
 * fragment has no field for it. unbind clears the fragment fields first, then detaches and drops
 * those listeners, and may succeed only once per binding.
 */
package com.tornerex.yanbian.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; a null target marks the binding as already cleared.
   */
  private MineFragment target;

  /**
   * Each View field below keeps one clicked view so unbind can remove its listener; declaration
   * order differs from lookup order, e.g. view7f080248 is declared sixth but filled by the
   * third-to-last lookup.
   */
  private View view7f080181;

  private View view7f080184;

  private View view7f0800fa;

  private View view7f0800ef;

  private View view7f0800ee;

  private View view7f080248;

  private View view7f080249;

  private View view7f0802d3;

  private View view7f0802cb;

  private View view7f080247;

  private View view7f080266;

  private View view7f080279;

  private View view7f080258;

  private View view7f0800d7;

  private View view7f08024c;

  private View view7f080250;

  private View view7f08024d;

  private View view7f08024a;

  /**
   * Must run on the UI thread, with source as the fragment's root view. findRequiredView throws if
   * an id is missing, and castView throws if the view found is not of the expected class; the
   * quoted strings name the field and handler in that error. A failure part way leaves earlier
   * fields already set on the target.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The icon both fills a fragment field and becomes clickable, so one lookup serves both
    // purposes.
    view = Utils.findRequiredView(source, R.id.mine_icon, "field 'mine_icon' and method 'userLoginClick'");
    target.mine_icon = Utils.castView(view, R.id.mine_icon, "field 'mine_icon'", ImageView.class);
    view7f080181 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so a click
    // arriving before the main thread re-enables clicks is dropped. doClick receives the clicked
    // view, which lets a shared handler tell its sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userLoginClick(p0);
      }
    });
    // The username routes to the same userLoginClick as the icon; the handler can only distinguish
    // them through the view it is passed.
    view = Utils.findRequiredView(source, R.id.mine_username, "field 'mine_userName' and method 'userLoginClick'");
    target.mine_userName = Utils.castView(view, R.id.mine_username, "field 'mine_userName'", CustomFontTextView.class);
    view7f080184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userLoginClick(p0);
      }
    });
    // Views without a handler are fetched with findRequiredViewAsType and not stored here, since
    // unbind has no listener to remove from them.
    target.anchorLay = Utils.findRequiredViewAsType(source, R.id.mine_anchor_lay, "field 'anchorLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_share_anchor, "field 'shareSchorLay' and method 'itemClick'");
    target.shareSchorLay = Utils.castView(view, R.id.mine_share_anchor, "field 'shareSchorLay'", LinearLayout.class);
    view7f0800fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_anchor_edit, "field 'anchorEditLay' and method 'itemClick'");
    target.anchorEditLay = Utils.castView(view, R.id.mine_anchor_edit, "field 'anchorEditLay'", LinearLayout.class);
    view7f0800ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_living, "field 'sendLiving' and method 'itemClick'");
    target.sendLiving = Utils.castView(view, R.id.mine_living, "field 'sendLiving'", LinearLayout.class);
    view7f0800ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.login = Utils.findRequiredViewAsType(source, R.id.mine_login, "field 'login'", LinearLayout.class);
    // mineClick is shared by this text and many rows below, so it must branch on the passed view's
    // id.
    view = Utils.findRequiredView(source, R.id.to_sign_in, "field 'signIn' and method 'mineClick'");
    target.signIn = Utils.castView(view, R.id.to_sign_in, "field 'signIn'", CustomFontTextView.class);
    view7f0802d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    target.messageCenter = Utils.findRequiredViewAsType(source, R.id.message_center, "field 'messageCenter'", ImageView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.title_top_back, "field 'backImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_unit, "field 'mine_unit' and method 'mineClick'");
    target.mine_unit = Utils.castView(view, R.id.mine_unit, "field 'mine_unit'", CustomFontTextView.class);
    view7f0802cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    // The divider is kept as a plain View, so no cast check is made.
    target.divider = Utils.findRequiredView(source, R.id.mine_deivider, "field 'divider'");
    // The points row has no fragment field and calls two handlers in order with the same view; if
    // itemClick throws, mineClick does not run for that click.
    view = Utils.findRequiredView(source, R.id.mine_points_layout, "method 'itemClick' and method 'mineClick'");
    view7f080247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
        target.mineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_integral_mall, "method 'mineClick'");
    view7f080266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting, "method 'mineClick'");
    view7f080279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_help_center, "method 'mineClick'");
    view7f080258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_telephone_ll, "method 'mineClick'");
    view7f0800d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_center_layout, "method 'mineClick'");
    view7f08024c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_apply, "method 'mineClick'");
    view7f080250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    // The four login rows that follow all share loginClick.
    view = Utils.findRequiredView(source, R.id.mine_login_subscribe, "method 'loginClick'");
    view7f08024d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_login_collection, "method 'loginClick'");
    view7f08024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_login_invitation_number, "method 'loginClick'");
    view7f080248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_login_history, "method 'loginClick'");
    view7f080249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
  }

  /**
   * The first call sets target to null, so a second call throws IllegalStateException. Fragment
   * fields are cleared before listeners are removed, and each stored view is dereferenced without
   * a null check because the constructor sets all of them.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mine_icon = null;
    target.mine_userName = null;
    target.anchorLay = null;
    target.shareSchorLay = null;
    target.anchorEditLay = null;
    target.sendLiving = null;
    target.login = null;
    target.signIn = null;
    target.messageCenter = null;
    target.backImg = null;
    target.mine_unit = null;
    target.divider = null;

    // Removing the listener releases the anonymous listener, which captured the final target, so
    // the view no longer keeps the fragment reachable.
    view7f080181.setOnClickListener(null);
    view7f080181 = null;
    view7f080184.setOnClickListener(null);
    view7f080184 = null;
    view7f0800fa.setOnClickListener(null);
    view7f0800fa = null;
    view7f0800ef.setOnClickListener(null);
    view7f0800ef = null;
    view7f0800ee.setOnClickListener(null);
    view7f0800ee = null;
    view7f0802d3.setOnClickListener(null);
    view7f0802d3 = null;
    view7f0802cb.setOnClickListener(null);
    view7f0802cb = null;
    view7f080247.setOnClickListener(null);
    view7f080247 = null;
    view7f080266.setOnClickListener(null);
    view7f080266 = null;
    view7f080279.setOnClickListener(null);
    view7f080279 = null;
    view7f080258.setOnClickListener(null);
    view7f080258 = null;
    view7f0800d7.setOnClickListener(null);
    view7f0800d7 = null;
    view7f08024c.setOnClickListener(null);
    view7f08024c = null;
    view7f080250.setOnClickListener(null);
    view7f080250 = null;
    view7f08024d.setOnClickListener(null);
    view7f08024d = null;
    view7f08024a.setOnClickListener(null);
    view7f08024a = null;
    view7f080248.setOnClickListener(null);
    view7f080248 = null;
    view7f080249.setOnClickListener(null);
    view7f080249 = null;
  }
}
