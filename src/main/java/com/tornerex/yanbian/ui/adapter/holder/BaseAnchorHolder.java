/*
 * Adds nothing to BaseAbsHolder; it only gives the anchor page's row holders a common type.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.content.Context;
import android.view.View;

/**
 * 主持人主页上各行（档案、简介、栏目、推荐）的基类
 */
public abstract class BaseAnchorHolder<T> extends BaseAbsHolder<T> {

    public BaseAnchorHolder(Context context, View itemView) {
        super(context, itemView);
    }
}
