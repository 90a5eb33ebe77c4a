/*
 * ImageView subclass with only pass-through constructors; it also declares an empty nested
 * interface, InternalRatio, which this class itself never uses.
 */
package com.briberen.generalibrary.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 通用图片控件（Glide 的加载目标）
 */
public class CustomEXImageView extends ImageView {

    public CustomEXImageView(Context context) {
        super(context);
    }

    public CustomEXImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEXImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 图片宽高比的描述（列表项持有，控件本身不读取）
     */
    public interface InternalRatio {
    }
}
