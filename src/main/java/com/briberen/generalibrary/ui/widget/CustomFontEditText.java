/*
 * EditText subclass whose constructors only pass through; no typeface is set here, so the text
 * uses whatever the theme or the XML provides.
 */
package com.briberen.generalibrary.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 自定义字体的输入框（用系统字体）
 */
public class CustomFontEditText extends EditText {

    public CustomFontEditText(Context context) {
        super(context);
    }

    public CustomFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
