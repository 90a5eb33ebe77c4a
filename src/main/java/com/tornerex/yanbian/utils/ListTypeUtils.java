/*
 * Each method returns the generic List type captured by an anonymous TypeToken subclass. That
 * subclass keeps the element type at runtime, so Gson can parse a JSON array into a List of that
 * bean rather than of untyped maps.
 */
package com.tornerex.yanbian.utils;

import com.google.gson.reflect.TypeToken;
import com.tornerex.yanbian.beans.ConvertRecordBean;
import com.tornerex.yanbian.beans.UnitType;
import com.tornerex.yanbian.beans.VideoType;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 列表类型：the Gson list types that the list requests are parsed into.
 */
public class ListTypeUtils {

    public static Type NewsItem() {
        return new TypeToken<List<com.tornerex.yanbian.beans.NewsItem>>() {
        }.getType();
    }

    public static Type VideoType() {
        return new TypeToken<List<VideoType>>() {
        }.getType();
    }

    public static Type UnitType() {
        return new TypeToken<List<UnitType>>() {
        }.getType();
    }

    public static Type ConvertRecord() {
        return new TypeToken<List<ConvertRecordBean>>() {
        }.getType();
    }
}
