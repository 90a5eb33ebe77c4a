/*
 * Holds one news entry of any kind and also serves as a list row. Besides the title, type, image,
 * URLs, media length, publish time, label, source, editor, content and share URL, it carries
 * counters and per-user state. These are the read count as text, the like count and like flag, and
 * the comment count. It can nest further NewsItem entries through relateList and a VoteBean
 * through vote, and it flags whether it belongs to a sub-topic. getDataViewType and getViewType
 * return the same viewType.
 */
package com.tornerex.yanbian.beans;

import com.tornerex.yanbian.ui.util.IListShowData;
import java.util.List;

/**
 * 新闻：newsType 1 图文, 2 音频, 3 视频, 4 专题, 5 直播, 6 外链; newsUrl is the detail (or topic list) URL
 */
public class NewsItem implements IListShowData {
    private String newsId;
    /**
     * A second id, separate from newsId, with a getter only.
     */
    private String urlNewsId;
    private String newsTitle;
    /**
     * Type code as an int; it is 0 when unset, which matches none of the codes in the class
     * comment.
     */
    private int newsType;
    private String newsImage;
    private String newsUrl;
    private String newsMediaUrl;
    private String newsMediaLength;
    private String pubTime;
    private String lable;
    private String source;
    private String editor;
    private String content;
    private String sharedUrl;
    /**
     * Column id kept here as a string, while FocusColumn keeps it as an int.
     */
    private String channelId;
    /**
     * Read count kept as text, while likes and comments are ints.
     */
    private String readCount;
    /**
     * Like count. setCountDigg and setDigg change the count and the flag separately, so keeping
     * them consistent after a like is left to the caller.
     */
    private int countDigg;
    private boolean digg;
    private int commentCount;
    /**
     * Related entries of the same type. The list is returned as held, so changes made through it
     * show up in this item.
     */
    private List<NewsItem> relateList;
    private VoteBean vote;
    /**
     * Marks an entry as belonging to a sub-topic; false by default.
     */
    private boolean subTopic;
    private boolean lastItem;
    private int viewType;

    @Override
    public int getDataViewType() {
        return viewType;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getUrlNewsId() {
        return urlNewsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public String getNewsImage() {
        return newsImage;
    }

    public void setNewsImage(String newsImage) {
        this.newsImage = newsImage;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public String getNewsMediaUrl() {
        return newsMediaUrl;
    }

    public String getNewsMediaLength() {
        return newsMediaLength;
    }

    public void setNewsMediaLength(String newsMediaLength) {
        this.newsMediaLength = newsMediaLength;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getSource() {
        return source;
    }

    public String getEditor() {
        return editor;
    }

    public String getContent() {
        return content;
    }

    public String getSharedUrl() {
        return sharedUrl;
    }

    public void setSharedUrl(String sharedUrl) {
        this.sharedUrl = sharedUrl;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public int getCountDigg() {
        return countDigg;
    }

    public void setCountDigg(int countDigg) {
        this.countDigg = countDigg;
    }

    public boolean isDigg() {
        return digg;
    }

    public void setDigg(boolean digg) {
        this.digg = digg;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<NewsItem> getRelateList() {
        return relateList;
    }

    public VoteBean getVote() {
        return vote;
    }

    public void setVote(VoteBean vote) {
        this.vote = vote;
    }

    public boolean isSubTopic() {
        return subTopic;
    }

    public void setSubTopic(boolean subTopic) {
        this.subTopic = subTopic;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
