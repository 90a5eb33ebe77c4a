package com.briberen.generalibrary.utils;

/**
 * 带时间的数据，供 DateUtils.getDataDate 解析
 */
public interface IDataDate {
    /**
     * 时间文字，如 "2020-01-02 08:30:00"，或毫秒/秒数
     */
    String getTime();

    /**
     * getTime() 的格式，空时按 DateUtils.DEFAULT_PATTERN
     */
    String getDatePattern();
}
