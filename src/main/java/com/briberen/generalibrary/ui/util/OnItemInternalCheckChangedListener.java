/*
 * Callback for a check change inside a list item, giving the item's root view and position.
 */
package com.briberen.generalibrary.ui.util;

import android.view.View;

/**
 * 列表项内部选择框的状态变化回调
 */
public interface OnItemInternalCheckChangedListener {
    void onItemInternalCheckedChanged(View parentView, View checkBox, int position, boolean isChecked);
}
