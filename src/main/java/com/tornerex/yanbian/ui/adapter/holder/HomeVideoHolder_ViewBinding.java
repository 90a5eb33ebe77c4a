/*
 * Attaches a debouncing click listener to each of the five views li_1 to li_5 under the source
 * view. Every listener forwards its click to the holder's single onClick, which tells the entries
 * apart by view id. Each view is kept in its own field so unbind can remove its listener later.
 * unbind also drops the holder reference, and it throws if called a second time.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerex.yanbian.R;

public class HomeVideoHolder_ViewBinding implements Unbinder {
    /**
     * A null value marks this binding as already released; unbind checks it first.
     */
    private HomeVideoHolder target;

    /**
     * One field per entry, so that unbind can remove each listener from the exact view it was set
     * on.
     */
    private View li1View;
    private View li2View;
    private View li3View;
    private View li4View;
    private View li5View;

    @UiThread
    public HomeVideoHolder_ViewBinding(final HomeVideoHolder target, View source) {
        this.target = target;

        View view;
        // The required lookup throws if the id is absent, so the layout must contain all five
        // entries.
        view = Utils.findRequiredView(source, R.id.li_1, "method 'onClick'");
        li1View = view;
        // The debouncing listener filters rapid repeat taps before calling doClick, which keeps
        // one burst of taps from starting several activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.li_2, "method 'onClick'");
        li2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.li_3, "method 'onClick'");
        li3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.li_4, "method 'onClick'");
        li4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.li_5, "method 'onClick'");
        li5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The holder is not copied to a local here because this binding assigns no holder fields
        // that would need clearing.
        target = null;

        // Removing each listener stops the five views from holding a reference to the released
        // holder through the anonymous listener.
        li1View.setOnClickListener(null);
        li1View = null;
        li2View.setOnClickListener(null);
        li2View = null;
        li3View.setOnClickListener(null);
        li3View = null;
        li4View.setOnClickListener(null);
        li4View = null;
        li5View.setOnClickListener(null);
        li5View = null;
    }
}
