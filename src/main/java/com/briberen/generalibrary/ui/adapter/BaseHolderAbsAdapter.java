/*
 * Base RecyclerView adapter that keeps a list that is never null, pushes each element into its
 * holder on bind, and relays item-internal clicks to an optional listener. Holders that implement
 * IAndroidLittleLife are registered with a LittleLifeManager on their first bind. The host must
 * forward onResume, onPause and onDestory so that those holders follow the page lifecycle.
 */
package com.briberen.generalibrary.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.util.IAndroidLittleLife;
import com.briberen.generalibrary.ui.util.LittleLifeManager;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器的基类：持有数据，绑定时把数据交给列表项；列表项内部的点击经此转给 setItemInternalClick
 * 设置的监听；实现了 IAndroidLittleLife 的列表项加入生命周期管理，随 onResume/onPause/onDestory 分发。
 */
public abstract class BaseHolderAbsAdapter<D, H extends BaseRecylerHolder<D>> extends RecyclerView.Adapter<H>
        implements OnItemInternalClick {
    protected Context context;
    protected List<D> data;
    protected OnItemInternalClick itemInternalClick;
    private final LittleLifeManager lifeManager = new LittleLifeManager();

    public BaseHolderAbsAdapter(Context context, List<D> data) {
        this.context = context;
        // A null list is replaced by an empty one, so getItemCount and getItem never dereference
        // null.
        this.data = data == null ? new ArrayList<D>() : data;
    }

    public void setData(List<D> data) {
        this.data = data == null ? new ArrayList<D>() : data;
        notifyDataSetChanged();
    }

    /**
     * 越界时返回 null
     */
    public D getItem(int position) {
        // Example: with 3 items, positions -1 and 3 both return null instead of throwing.
        if (position < 0 || position >= data.size()) return null;
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        holder.setData(data.get(position));
        // Holders are recycled, so the hasInManager check stops a reused holder from being added a
        // second time.
        if (holder instanceof IAndroidLittleLife && !((IAndroidLittleLife) holder).hasInManager()) {
            addLife((IAndroidLittleLife) holder);
        }
    }

    public BaseHolderAbsAdapter<D, H> setItemInternalClick(OnItemInternalClick itemInternalClick) {
        this.itemInternalClick = itemInternalClick;
        return this;
    }

    @Override
    public void onItemInternalClick(View parentView, View childView, int position) {
        if (itemInternalClick != null) {
            itemInternalClick.onItemInternalClick(parentView, childView, position);
        }
    }

    protected void addLife(IAndroidLittleLife life) {
        lifeManager.addLifeInf(life);
    }

    public void onResume() {
        lifeManager.onResume();
    }

    public void onPause() {
        lifeManager.onPause();
    }

    public void onDestory() {
        lifeManager.onDestory();
    }
}
