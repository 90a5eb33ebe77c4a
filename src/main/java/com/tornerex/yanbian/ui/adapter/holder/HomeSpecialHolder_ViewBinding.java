/*
 * Wires a HomeSpecialHolder to the views under a source view. The constructor finds the title, the
 * "more" text and the video list by id and assigns them to the holder's fields. It also routes
 * clicks on the "more" view to the holder's MoreClick through a debouncing listener. unbind clears
 * those fields and that listener, and it can succeed only once per binding.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;

public class HomeSpecialHolder_ViewBinding implements Unbinder {
    private HomeSpecialHolder target;

    /**
     * Kept so unbind can detach the click listener from the same view it was attached to.
     */
    private View moreView;

    @UiThread
    public HomeSpecialHolder_ViewBinding(final HomeSpecialHolder target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.home_item_title_title, "field 'title'", CustomFontTextView.class);
        // One lookup serves both the field and the click method, so a missing id throws an
        // exception whose message names both.
        view = Utils.findRequiredView(source, R.id.home_item_title_more, "field 'more_cv' and method 'MoreClick'");
        target.more_cv = Utils.castView(view, R.id.home_item_title_more, "field 'more_cv'", CustomFontTextView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.MoreClick(v);
            }
        });
        target.video_list = Utils.findRequiredViewAsType(source, R.id.item_home_hot_video_list, "field 'video_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSpecialHolder target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind call throws here
        // instead of touching the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.more_cv = null;
        target.video_list = null;

        moreView.setOnClickListener(null);
        moreView = null;
    }
}
