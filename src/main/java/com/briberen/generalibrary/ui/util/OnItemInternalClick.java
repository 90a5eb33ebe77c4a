package com.briberen.generalibrary.ui.util;

import android.view.View;

/**
 * 列表项内部控件的点击回调
 */
public interface OnItemInternalClick {
    /**
     * @param parentView 列表项的根视图
     * @param childView  被点击的控件
     * @param position   列表项的位置
     */
    void onItemInternalClick(View parentView, View childView, int position);
}
