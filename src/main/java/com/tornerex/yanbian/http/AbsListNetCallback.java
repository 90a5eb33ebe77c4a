package com.tornerex.yanbian.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 列表请求回调：the answer is a page ({@link PageResponse.PageData}: the list and the page figures)
 * or a plain JSON array. The type is a list type (ListTypeUtils) or the item class.
 */
public abstract class AbsListNetCallback<T> extends AbsNetCallBack<List<T>> {
    private PageResponse pageResponse;

    public AbsListNetCallback(Type type) {
        this(type, 0);
    }

    public AbsListNetCallback(Type type, int calledIndex) {
        super(type instanceof Class ? TypeToken.getParameterized(List.class, type).getType() : type, calledIndex);
    }

    /**
     * The page the list came in (page index, page count, and for a topic its head data).
     */
    public PageResponse getPageResponse() {
        return pageResponse;
    }

    @Override
    List<T> parse(Gson gson, JsonElement data) {
        PageResponse.PageData page;
        if (data != null && data.isJsonObject()) {
            page = gson.fromJson(data, PageResponse.PageData.class);
        } else {
            page = new PageResponse.PageData();
            page.list = data;
            page.pageAll = 1;
        }
        pageResponse = new PageResponse(page);
        return super.parse(gson, page.list);
    }
}
