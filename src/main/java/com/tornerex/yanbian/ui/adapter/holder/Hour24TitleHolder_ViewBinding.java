/*
 * Finds the 24-hour title view by id under the source view, casts it to CustomFontTextView and
 * stores it in the holder. unbind nulls that field, and it throws IllegalStateException if the
 * binding was already cleared.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;

public class Hour24TitleHolder_ViewBinding implements Unbinder {
    private Hour24TitleHolder target;

    @UiThread
    public Hour24TitleHolder_ViewBinding(Hour24TitleHolder target, View source) {
        this.target = target;

        // Throws if the id is missing or if the view is not a CustomFontTextView.
        target.title = Utils.findRequiredViewAsType(source, R.id.item_title_24_title, "field 'title'", CustomFontTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Hour24TitleHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
