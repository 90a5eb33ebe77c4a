package com.tornerex.yanbian.ui.util;

/**
 * 列表中显示的一条数据，按 getDataViewType 选择行的样式
 */
public interface IListShowData {
    int getDataViewType();
}
