/*
 * Plain data holder for one block parsed from body HTML; the type code given at construction
 * decides whether src or text carries the content, and the setters fill in the rest afterwards.
 */
package com.briberen.generalibrary.beans;

/**
 * 正文 HTML 解析出的一个块：0 视频，1 音频，2 图片，3 文字，4/5/6 左/中/右对齐的文字。
 * 图片、音视频的地址在 src；文字块的 text 是简化后的 HTML，视频的 text 是封面图地址。
 */
public class HtmlNodeItem {
    /**
     * Holds one of the type codes 0 to 6 listed above; nothing in this class checks the range.
     */
    private int type;
    private String src;
    private String text;

    public HtmlNodeItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "HtmlNodeItem{type=" + type + ", src=" + src + ", text=" + text + "}";
    }
}
