/*
 * One row of the local "collect" table for the xUtils ORM, with each annotated field mapped to a
 * column. collectKey is the primary key and the code supplies it, since autoGen is false. The
 * class implements IDataDate with a null pattern, so the time text is read in the default layout
 * or as a number. It is Serializable, so a row can be passed as a whole.
 */
package com.tornerex.yanbian.beans;

import com.briberen.generalibrary.utils.IDataDate;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 本地收藏的一条（新闻、音视频、专题），存于本地数据库。
 * collectKey 为库中的键，一般与 id 相同；"-1" 是最近观看的短视频（"继续观看"），id 仍是其新闻 id。
 */
@Table(name = "collect")
public class FCollect implements IDataDate, Serializable {
    /**
     * Supplied by the code, not generated. A key identifies only one row, so the "-1" entry holds
     * a single item at a time.
     */
    @Column(name = "collectKey", isId = true, autoGen = false)
    private String collectKey;
    @Column(name = "id")
    private String id;
    @Column(name = "url")
    private String url;
    @Column(name = "title")
    private String title;
    @Column(name = "img")
    private String img;
    @Column(name = "time")
    private String time;
    /** 2 音频，3 视频，4 专题，其他为新闻 */
    @Column(name = "dataType")
    private int dataType;
    @Column(name = "newsMediaLength")
    private String newsMediaLength;
    /**
     * The annotation string "lable" is the stored column name; changing it points the field at a
     * different column.
     */
    @Column(name = "lable")
    private String lable;
    @Column(name = "sharedUrl")
    private String sharedUrl;
    @Column(name = "views")
    private String views;
    /** 收藏的时间（毫秒），列表按它倒序 */
    @Column(name = "collectTime")
    private long collectTime;

    public String getCollectKey() {
        return collectKey;
    }

    public void setCollectKey(String collectKey) {
        this.collectKey = collectKey;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the same field as getTitle.
     */
    public String getDataTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * time 为默认格式（DateUtils.DEFAULT_PATTERN）或时间戳
     */
    @Override
    public String getDatePattern() {
        return null;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getNewsMediaLength() {
        return newsMediaLength;
    }

    public void setNewsMediaLength(String newsMediaLength) {
        this.newsMediaLength = newsMediaLength;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getSharedUrl() {
        return sharedUrl;
    }

    public void setSharedUrl(String sharedUrl) {
        this.sharedUrl = sharedUrl;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    /**
     * There is no getter in this class; the value reaches the table through the annotated field.
     */
    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }

    @Override
    public String toString() {
        // Shows only key, id, title and data type, e.g. FCollect{collectKey=-1, id=123,
        // title=Clip, dataType=3}.
        return "FCollect{collectKey=" + collectKey + ", id=" + id + ", title=" + title + ", dataType=" + dataType + "}";
    }
}
