/*
 * Connects a SearchActivity to its layout views. The two-argument constructor finds eleven
 * required views and stores them in the activity's fields. It then gives four views a debounced
 * click listener, and every one of those listeners calls speakClick. The binding keeps those four
 * views so unbind can detach their listeners. unbind clears every assigned field and listener, and
 * it may run only once per binding: a repeat throws IllegalStateException. The one-argument
 * constructor searches from the activity window's decor view.
 */
package com.tornerex.yanbian.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view2131297681;

  private View view2131297422;

  private View view2131297421;

  private View view2131297402;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if no view under source has the id or if the view is of another type. The
    // quoted text names the field in that error.
    target.search_ct = Utils.findRequiredViewAsType(source, R.id.search_key_ct, "field 'search_ct'", CustomFontEditText.class);
    target.view_ll = Utils.findRequiredViewAsType(source, R.id.search_view_ll, "field 'view_ll'", LinearLayout.class);
    target.histories_rl = Utils.findRequiredViewAsType(source, R.id.search_history_rl, "field 'histories_rl'", RelativeLayout.class);
    target.no_result_tv = Utils.findRequiredViewAsType(source, R.id.search_noresult_cv, "field 'no_result_tv'", CustomFontTextView.class);
    target.search_history_list = Utils.findRequiredViewAsType(source, R.id.search_history_list, "field 'search_history_list'", RecyclerView.class);
    target.result_ll = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'result_ll'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.search_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    // The result list is looked up by the generic can_content_view id, which returns the first
    // view with that id found under source.
    target.search_result_list = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'search_result_list'", RecyclerView.class);
    target.hot_list = Utils.findRequiredViewAsType(source, R.id.search_hot_gl, "field 'hot_list'", RecyclerView.class);
    target.no_result = Utils.findRequiredViewAsType(source, R.id.search_result_no_result, "field 'no_result'", CustomFontTextView.class);
    // This view is both a field and a click target, so it is fetched once. It is cast to TextView
    // for mSelectTv, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_type_menu, "field 'mSelectTv' and method 'speakClick'");
    target.mSelectTv = Utils.castView(view, R.id.tv_type_menu, "field 'mSelectTv'", TextView.class);
    view2131297681 = view;
    // The debouncing listener drops further clicks until a reset posted to the main thread has
    // run, so a rapid double tap calls speakClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speakClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_speak_ll, "method 'speakClick'");
    view2131297422 = view;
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
    // All four listeners call the same method, so any difference between these views rests on the
    // View passed as p0.
    view = Utils.findRequiredView(source, R.id.search_cancel, "method 'speakClick'");
    view2131297402 = view;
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
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw, while the local copy still lets the
    // lines below null the activity's fields.
    this.target = null;

    target.search_ct = null;
    target.view_ll = null;
    target.histories_rl = null;
    target.no_result_tv = null;
    target.search_history_list = null;
    target.result_ll = null;
    target.refreshLayout = null;
    target.search_result_list = null;
    target.hot_list = null;
    target.no_result = null;
    target.mSelectTv = null;

    // Removing the listeners drops each view's reference to an anonymous listener that holds the
    // activity.
    view2131297681.setOnClickListener(null);
    view2131297681 = null;
    view2131297422.setOnClickListener(null);
    view2131297422 = null;
    view2131297421.setOnClickListener(null);
    view2131297421 = null;
    view2131297402.setOnClickListener(null);
    view2131297402 = null;
  }
}
