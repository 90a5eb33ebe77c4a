/*
 * Binds MyMainActivity's container and five tab views by id and routes a click on any tab to its
 * tabClick method. Each tab view is also kept in its own field so unbind can remove its listener
 * after nulling the activity's fields.
 */
package com.tornerex.yanbian.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerex.yanbian.R;

public class MyMainActivity_ViewBinding implements Unbinder {
  private MyMainActivity target;

  /**
   * The clicked tab views, held only so unbind can clear their listeners.
   */
  private View tab1Click;
  private View tab2Click;
  private View tab3Click;
  private View tab4Click;
  private View tab5Click;

  @UiThread
  public MyMainActivity_ViewBinding(MyMainActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMainActivity_ViewBinding(final MyMainActivity target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // findRequiredView throws if the id is absent; castView then throws if the view is not a
    // TextView, naming the field in both messages.
    view = Utils.findRequiredView(source, R.id.tab_1, "field 'tab1' and method 'tabClick'");
    target.tab1 = Utils.castView(view, R.id.tab_1, "field 'tab1'", TextView.class);
    tab1Click = view;
    // Butter Knife's debouncing listener shares one enabled flag across instances, so a second
    // click in the same main-loop pass, even on another tab, is dropped before tabClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_2, "field 'tab2' and method 'tabClick'");
    target.tab2 = Utils.castView(view, R.id.tab_2, "field 'tab2'", TextView.class);
    tab2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_3, "field 'tab3' and method 'tabClick'");
    target.tab3 = Utils.castView(view, R.id.tab_3, "field 'tab3'", TextView.class);
    tab3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_4, "field 'tab4' and method 'tabClick'");
    target.tab4 = Utils.castView(view, R.id.tab_4, "field 'tab4'", TextView.class);
    tab4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_5, "field 'tab5' and method 'tabClick'");
    target.tab5 = Utils.castView(view, R.id.tab_5, "field 'tab5'", TextView.class);
    tab5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMainActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tab4 = null;
    target.tab5 = null;

    // Removing the listeners drops the anonymous classes' hold on the activity through the
    // captured target.
    tab1Click.setOnClickListener(null);
    tab1Click = null;
    tab2Click.setOnClickListener(null);
    tab2Click = null;
    tab3Click.setOnClickListener(null);
    tab3Click = null;
    tab4Click.setOnClickListener(null);
    tab4Click = null;
    tab5Click.setOnClickListener(null);
    tab5Click = null;
  }
}
