/*
 * Describes one platform cell in the share panel: the icon and name are resource ids fixed at
 * construction, while the tag is assigned later through a chainable setter.
 */
package com.briberen.generalibrary.beans;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * 分享面板中的一个平台：图标、名称，tag 为平台名
 */
public class ShareItem {
    private final int icon;
    private final int name;
    private String tag;

    public ShareItem(@DrawableRes int icon, @StringRes int name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public int getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Returns this, so a tag can be set inline while a list of items is being built.
     */
    public ShareItem setTag(String tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public String toString() {
        return "ShareItem{tag=" + tag + "}";
    }
}
