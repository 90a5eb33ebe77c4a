/*
 * Comment shown in lists. IListShowData returns viewType to pick the row layout, and IDataDate
 * supplies the time text with a null pattern, meaning the default layout. getNameSpanned builds
 * the coloured header text, and shrink is a settable display flag.
 */
package com.tornerex.yanbian.beans;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import com.briberen.generalibrary.utils.IDataDate;
import com.tornerex.yanbian.ui.util.IListShowData;

/**
 * 评论：answerTo is the name of the one replied to (empty for a top-level comment)
 */
public class FComment implements IListShowData, IDataDate {
    private String commentId;
    private String newsId;
    private String userId;
    private String nickName;
    private String avatar;
    private String comment;
    private String answerTo;
    /**
     * Has the same name as the parameter sent when posting a reply.
     */
    private String answerToCommentId;
    private String time;
    private boolean shrink;
    private int viewType;

    /** "name 回复 answerTo", the names coloured */
    public CharSequence getNameSpanned() {
        // A null nickName starts the text empty, so the first colour span then covers nothing.
        SpannableStringBuilder builder = new SpannableStringBuilder(nickName == null ? "" : nickName);
        // EXCLUSIVE_EXCLUSIVE keeps later appended text, such as " 回复 ", out of this colour.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#1989F0")), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Example: nickName "A" and answerTo "B" give "A 回复 B", with A (0..1) and B (5..6)
        // coloured and the middle word in the view's own text colour.
        if (!TextUtils.isEmpty(answerTo)) {
            builder.append(" 回复 ");
            int start = builder.length();
            builder.append(answerTo);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#1989F0")), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
    /** getTime() is in DateUtils.DEFAULT_PATTERN */
    @Override
    public String getDatePattern() {
        return null;
    }
    @Override
    public int getDataViewType() {
        // Returns the same value as getViewType.
        return viewType;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getComment() {
        return comment;
    }

    public String getAnswerTo() {
        return answerTo;
    }

    public String getAnswerToCommentId() {
        return answerToCommentId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isShrink() {
        return shrink;
    }

    public void setShrink(boolean shrink) {
        this.shrink = shrink;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
