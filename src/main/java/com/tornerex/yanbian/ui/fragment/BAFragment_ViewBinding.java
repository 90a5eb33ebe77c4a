/*
 * Binds the BAFragment layout's tab strip, pager, top block, back image, content area and two
 * clickable labels into the fragment's fields. Both the jump label and the no-data label forward
 * clicks to the fragment's single OnClick, which tells them apart by view id. unbind clears every
 * field and both listeners and can run only once, since a second call finds target null and
 * throws.
 */
package com.tornerex.yanbian.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;

public class BAFragment_ViewBinding implements Unbinder {
  private BAFragment target;

  /**
   * Kept so unbind can detach the jump label's listener after the fragment field is nulled.
   */
  private View view2131297686;

  /**
   * Kept so unbind can detach the no-data label's listener after the fragment field is nulled.
   */
  private View view2131296612;

  @UiThread
  public BAFragment_ViewBinding(final BAFragment target, View source) {
    this.target = target;

    target.home_tablay = Utils.findRequiredViewAsType(source, R.id.home_tablay, "field 'home_tablay'", SlidingTabLayout.class);
    target.home_content_vp = Utils.findRequiredViewAsType(source, R.id.home_content_vp, "field 'home_content_vp'", ViewPager.class);
    target.tabLay = Utils.findRequiredViewAsType(source, R.id.home_top_lay_tab, "field 'tabLay'", ViewGroup.class);
    // Throws if the layout lacks this id; the same view serves both as a field and as the click
    // source.
    View view = Utils.findRequiredView(source, R.id.txt_jump, "field 'txt_jump' and method 'OnClick'");
    target.txt_jump = Utils.castView(view, R.id.txt_jump, "field 'txt_jump'", TextView.class);
    view2131297686 = view;
    // The debouncing listener drops rapid repeat clicks before passing the view to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Reuses the local variable for the second clickable view, which also routes to OnClick.
    view = Utils.findRequiredView(source, R.id.home_no_data_ct, "field 'no_data' and method 'OnClick'");
    target.no_data = Utils.castView(view, R.id.home_no_data_ct, "field 'no_data'", CustomFontTextView.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.content_ll = Utils.findRequiredViewAsType(source, R.id.home_content_ll, "field 'content_ll'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.title_top_back, "field 'backImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BAFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_tablay = null;
    target.home_content_vp = null;
    target.tabLay = null;
    target.txt_jump = null;
    target.no_data = null;
    target.content_ll = null;
    target.backImg = null;

    // Detaching both listeners stops the views from keeping the destroyed fragment reachable
    // through their click handlers.
    view2131297686.setOnClickListener(null);
    view2131297686 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
