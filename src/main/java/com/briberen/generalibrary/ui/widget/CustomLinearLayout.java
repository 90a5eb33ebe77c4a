/*
 * LinearLayout that answers CanRefreshLayout's scroll questions, either by delegating to the view
 * set through setiScrollView or by calling its own canScrollVertically.
 */
package com.briberen.generalibrary.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.canyinghao.canrefresh.CanRefreshLayout;

/**
 * 下拉刷新的内容布局：能否继续滚动交给设置的 iScrollView 判断（如其中的列表），没有设置时按自身判断
 */
public class CustomLinearLayout extends LinearLayout implements CanRefreshLayout.IScrollView {
    private CanRefreshLayout.IScrollView iScrollView;

    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setiScrollView(CanRefreshLayout.IScrollView iScrollView) {
        // Passing null makes the layout check its own scrolling again.
        this.iScrollView = iScrollView;
    }

    @Override
    public boolean canScrollUp(MotionEvent event) {
        // canScrollVertically(-1) asks whether the content can still scroll up; the method below
        // uses 1 for scrolling down.
        return iScrollView != null ? iScrollView.canScrollUp(event) : canScrollVertically(-1);
    }

    @Override
    public boolean canScrollDown(MotionEvent event) {
        return iScrollView != null ? iScrollView.canScrollDown(event) : canScrollVertically(1);
    }
}
