/*
 * Stand-in for CanRecyclerViewHeaderFooter of the CanRefresh library (not served): a header or
 * footer block laid over a RecyclerView. Only the view type is used (bindings of screens that stay
 * out of the build), so it is a plain container for the views declared inside it.
 */
package com.canyinghao.canrefresh.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CanRecyclerViewHeaderFooter extends FrameLayout {

    public CanRecyclerViewHeaderFooter(Context context) {
        super(context);
    }

    public CanRecyclerViewHeaderFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
