package com.briberen.generalibrary.db;

/**
 * 缓存到本地数据库的数据：新数据写入前，由 CacheUtils.mappingLocal 从同 key 的旧记录带回只在本地的字段
 */
public interface ILocalDB {
    /**
     * 主键的值（DbManager.findById 用）
     */
    Object getKey();

    /**
     * 本地收藏信息，没有时为 null
     */
    String getCollectData();

    void setCollectData(String collectData);

    /**
     * 本地浏览时间（毫秒），没有时为 null
     */
    Long getHistoryTime();

    void setHistory(Long historyTime);

    /**
     * 从旧记录带回其余只在本地的状态
     */
    void initLocal(ILocalDB old);
}
