/*
 * Looks up the three header views once, in the constructor, and keeps them in final fields. Each
 * setter checks its view, works on it and returns this for chaining. The constructor must run
 * after the activity's content view is set, or findViewById finds nothing and every call does
 * nothing.
 */
package com.tornerex.yanbian.ui.utils;

import android.app.Activity;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerex.yanbian.R;

/**
 * 页面顶部标题栏：返回键（title_top_back，默认关闭页面）、标题文字（title_top_title）、
 * logo（title_top_logo_layout）。页面没有这些控件时什么也不做。
 */
public class TitleUtils {

    private final View back;
    private final TextView title;
    private final View logo;

    public TitleUtils(final Activity activity) {
        back = activity.findViewById(R.id.title_top_back);
        View titleView = activity.findViewById(R.id.title_top_title);
        // A title view that is not a TextView counts as missing, so the text and color setters
        // skip it.
        title = titleView instanceof TextView ? (TextView) titleView : null;
        logo = activity.findViewById(R.id.title_top_logo_layout);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
    }

    /**
     * 用文字标题代替 logo
     */
    public TitleUtils useAndSetTxTitle(String text) {
        if (logo != null) {
            logo.setVisibility(View.GONE);
        }
        if (title != null) {
            title.setVisibility(View.VISIBLE);
            title.setText(text);
        }
        return this;
    }

    public TitleUtils useAndSetTxTitle(@StringRes int textRes) {
        // Without a title view there is no context to resolve the string, so an empty text is
        // passed on. The logo is still hidden.
        return useAndSetTxTitle(title == null ? "" : title.getContext().getString(textRes));
    }

    public TitleUtils setTitleColor(@ColorRes int colorRes) {
        if (title != null) {
            title.setTextColor(ContextCompat.getColor(title.getContext(), colorRes));
        }
        return this;
    }

    public TitleUtils setBackImg(@DrawableRes int imgRes) {
        // Only an ImageView back view can take an image; any other view type keeps its look.
        if (back instanceof ImageView) {
            ((ImageView) back).setImageResource(imgRes);
        }
        return this;
    }

    /**
     * 换掉返回键默认的关闭页面
     */
    public TitleUtils setBackClickListener(View.OnClickListener listener) {
        if (back != null) {
            // The new listener replaces the default finish() listener set in the constructor.
            back.setOnClickListener(listener);
        }
        return this;
    }
}
