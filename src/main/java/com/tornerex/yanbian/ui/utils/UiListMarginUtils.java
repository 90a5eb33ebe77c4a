/*
 * Adds a RecyclerView item decoration whose offsets come from a dimension resource, read once in
 * pixels when the decoration is added.
 */
package com.tornerex.yanbian.ui.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表的边距
 */
public class UiListMarginUtils {

    /**
     * 横向列表：首项左边、末项右边和相邻两项之间都留出 marginRes 的距离
     */
    public void setHorMargin(Context context, RecyclerView list, @DimenRes int marginRes) {
        final int margin = context.getResources().getDimensionPixelSize(marginRes);
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
                // Each neighbour gives margin/2, so two items are one margin apart. With 16 px,
                // the first item gets 16 left and 8 right. A single item gets the full margin on
                // both sides. An odd margin loses 1 px between items to integer division.
                outRect.left = pos == 0 ? margin : margin / 2;
                outRect.right = pos == count - 1 ? margin : margin / 2;
            }
        });
    }
}
