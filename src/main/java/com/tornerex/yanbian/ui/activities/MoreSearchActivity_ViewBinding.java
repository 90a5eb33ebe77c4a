/*
 * Connects MoreSearchActivity to its layout. The constructor fills four view fields from a root
 * view and sends debounced taps on four other views to speakClick, which tells them apart by id.
 * unbind clears the fields, removes the listeners, and may run only once. The activity's layout
 * must be in place before the constructor runs, since every lookup is required.
 */
package com.tornerex.yanbian.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;

public class MoreSearchActivity_ViewBinding implements Unbinder {
  private MoreSearchActivity target;

  private View view2131297422;

  private View view2131297421;

  private View view2131297402;

  private View view2131297681;

  @UiThread
  public MoreSearchActivity_ViewBinding(MoreSearchActivity target) {
    // With only the activity given, the decor view of its window is the root searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreSearchActivity_ViewBinding(final MoreSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that message.
    target.search_ct = Utils.findRequiredViewAsType(source, R.id.search_key_ct, "field 'search_ct'", CustomFontEditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.search_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.search_result_list = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'search_result_list'", RecyclerView.class);
    target.no_result = Utils.findRequiredViewAsType(source, R.id.search_result_no_result, "field 'no_result'", CustomFontTextView.class);
    // Four separate views, including tv_type_menu, share speakClick; each is kept here so unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.search_speak_ll, "method 'speakClick'");
    view2131297422 = view;
    // The debouncing listener ignores further taps until a reset posted to the main thread runs,
    // so a quick double tap opens one SpeakActivity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speakClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_speak_iv, "method 'speakClick'");
    view2131297421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speakClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cancel, "method 'speakClick'");
    view2131297402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speakClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_menu, "method 'speakClick'");
    view2131297681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speakClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreSearchActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released.
    target.search_ct = null;
    target.refreshLayout = null;
    target.search_result_list = null;
    target.no_result = null;

    // Dropping the listeners releases the references they hold to the activity through target.
    view2131297422.setOnClickListener(null);
    view2131297422 = null;
    view2131297421.setOnClickListener(null);
    view2131297421 = null;
    view2131297402.setOnClickListener(null);
    view2131297402 = null;
    view2131297681.setOnClickListener(null);
    view2131297681 = null;
  }
}
