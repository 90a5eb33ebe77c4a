/*
 * Binds the four views of an anchor profile list item to the AnchorFilesHolder fields through
 * ButterKnife and clears them again in unbind. No click listeners are set here, because the holder
 * registers its own listener for the row.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;

public class AnchorFilesHolder_ViewBinding implements Unbinder {
    private AnchorFilesHolder target;

    @UiThread
    public AnchorFilesHolder_ViewBinding(AnchorFilesHolder target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException if the id is missing from source or the view
        // has a different type.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.item_anchor_file_avatar, "field 'avatar'", CustomEXImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.item_anchor_file_name, "field 'name'", CustomFontTextView.class);
        target.columnName = Utils.findRequiredViewAsType(source, R.id.item_anchor_file_column, "field 'columnName'", CustomFontTextView.class);
        target.intro = Utils.findRequiredViewAsType(source, R.id.item_anchor_file_intro, "field 'intro'", CustomFontTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing this.target before the fields makes a second unbind call throw "Bindings
        // already cleared."
        AnchorFilesHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;
        target.name = null;
        target.columnName = null;
        target.intro = null;
    }
}
