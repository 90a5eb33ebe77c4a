package com.tornerex.yanbian.ui.adapter.holder;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.base.BaseFragment;

import java.util.ArrayList;

/**
 * 应用内列表项的基类：the screen the row lives in (activity or fragment, for the tracker), the
 * tracking pairs of the list, the internal click and the row's mode (e.g. -11 for the last row).
 */
public abstract class BaseAbsHolder<T> extends BaseRecylerHolder<T> {
    protected BaseActivity activity;
    protected BaseFragment fragment;
    protected ArrayList<Pair<String, String>> pairs = new ArrayList<>();
    protected int itemMode;

    public BaseAbsHolder(Context context, View itemView) {
        super(context, itemView);
    }

    /**
     * The row keeps its own copy, so the pairs it adds on a tap do not grow the adapter's list.
     */
    public void setPairs(ArrayList<Pair<String, String>> pairs) {
        this.pairs = pairs == null ? new ArrayList<Pair<String, String>>() : new ArrayList<>(pairs);
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public BaseAbsHolder<T> setInternalClick(OnItemInternalClick internalClick) {
        super.setInternalClick(internalClick);
        return this;
    }

    public void setItemMode(int mode) {
        itemMode = mode;
    }

    /**
     * Hands a tap on v to the internal click, with the row's position.
     */
    protected void doInternalClick(View v) {
        if (internalClick != null) {
            internalClick.onItemInternalClick(itemView, v, getAdapterPosition());
        }
    }

    public void onDestory() {
    }
}
