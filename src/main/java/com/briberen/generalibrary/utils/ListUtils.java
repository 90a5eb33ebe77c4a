/*
 * Static list helper that folds the null check and the emptiness check into one call.
 */
package com.briberen.generalibrary.utils;

import java.util.List;

public class ListUtils {

    /**
     * 列表不为 null 且有元素
     */
    public static boolean isListValued(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
