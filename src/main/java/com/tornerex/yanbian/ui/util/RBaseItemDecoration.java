/*
 * getItemOffsets reserves space below every item and, in a grid, shares it across the columns.
 * onDraw paints a one-pixel line at the bottom edge of that reserved space.
 */
package com.tornerex.yanbian.ui.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tornerex.yanbian.R;

/**
 * 列表的分隔：每行下面一条细线，gapDp 大于 0 时线上再留出这么多 dp 的空白；
 * 网格中同一行的相邻两项之间也留出细线（gapDp 大于 0 时加上空白）的距离。
 */
public class RBaseItemDecoration extends RecyclerView.ItemDecoration {

    private final int gapDp;
    private Paint paint;

    public RBaseItemDecoration(int gapDp) {
        this.gapDp = gapDp;
    }

    private int space(RecyclerView parent) {
        float density = parent.getResources().getDisplayMetrics().density;
        // At least one pixel: gapDp 0 gives 1, leaving room only for the line; gapDp 8 at density
        // 2 gives 16.
        return Math.max(1, Math.round(gapDp * density));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = space(parent);
        outRect.bottom = space;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            // This equals the real column only when each item takes one span.
            int column = parent.getChildAdapterPosition(view) % spanCount;
            // With spanCount 3 and space 16, the left/right offsets are 0/11, 5/6 and 10/0, so
            // neighbouring items are 16 apart.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint == null) {
            paint = new Paint();
            paint.setColor(ContextCompat.getColor(parent.getContext(), R.color.ui_list_divider));
        }
        int space = space(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Adding translationY keeps the line under rows that are being animated.
            int bottom = child.getBottom() + Math.round(child.getTranslationY());
            // The line fills the last pixel row of the gap.
            c.drawRect(child.getLeft(), bottom + space - 1, child.getRight(), bottom + space, paint);
        }
    }
}
