/*
 * Supplies the title and link used when sharing an item.
 */
package com.briberen.generalibrary.utils;

/**
 * 可分享的内容：标题和链接
 */
public interface IShares {
    String getShareTitle();

    String getShareURL();
}
