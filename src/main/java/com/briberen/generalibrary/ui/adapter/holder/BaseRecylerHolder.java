/*
 * Base RecyclerView holder that binds its child views during construction and then receives data
 * through setData on every bind. Subclasses rely on the default injection or override initInject.
 */
package com.briberen.generalibrary.ui.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briberen.generalibrary.ui.util.OnItemInternalClick;

import butterknife.ButterKnife;

/**
 * 列表项的基类：构造时完成视图注入（initInject），每次绑定时由适配器调用 setData
 */
public abstract class BaseRecylerHolder<T> extends RecyclerView.ViewHolder {
    protected Context context;
    protected OnItemInternalClick internalClick;

    public BaseRecylerHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // Runs from inside the constructor, so an override executes before the subclass's own
        // field initializers and constructor body.
        initInject();
    }

    /**
     * 默认用黄油刀绑定 itemView 中的控件
     */
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(T data);

    public BaseRecylerHolder<T> setInternalClick(OnItemInternalClick internalClick) {
        this.internalClick = internalClick;
        return this;
    }
}
