/*
 * TextView subclass that adds a setter for compound drawables and a short scale pulse; the
 * typeface is left to the theme.
 */
package com.briberen.generalibrary.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 自定义字体的文本（用系统字体）
 */
public class CustomFontTextView extends TextView {

    public CustomFontTextView(Context context) {
        super(context);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置四周的图标（图标需已设置 bounds）
     */
    public void setDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Unlike setCompoundDrawablesWithIntrinsicBounds, this keeps each drawable's existing
        // bounds, so a drawable with empty bounds does not show.
        setCompoundDrawables(left, top, right, bottom);
    }

    /**
     * 图标放大一下再复原（点赞时的即时反馈）
     */
    public void setDrawableEnlarge() {
        // Scales the whole view, text included, up to 1.3 over 150 ms, then back to 1 over another
        // 150 ms.
        animate().scaleX(1.3f).scaleY(1.3f).setDuration(150).withEndAction(new Runnable() {
            @Override
            public void run() {
                animate().scaleX(1f).scaleY(1f).setDuration(150);
            }
        });
    }
}
