/*
 * Binds one live-list row to its views and forwards taps. initInject looks up the four views.
 * setData takes the LiveItem out of the row and fills them, and keeps that item for onClick, so a
 * tap reports the row that was bound last.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseFragment;
import com.tornerex.yanbian.beans.LiveItem;
import com.tornerex.yanbian.ui.fragment.LiveFragment;
import com.tornerex.yanbian.ui.util.IListShowData;
import com.tornerex.yanbian.ui.utils.GlideUtil;

/**
 * 直播列表的一行：封面、标题、状态（直播中 / 回看）和观看次数，点一行交给 LiveItemClickListener
 */
public class LiveHomeItemHolder extends BaseAbsHolder<IListShowData> implements View.OnClickListener {
    private ImageView img;
    private TextView title;
    private TextView state;
    private TextView count;
    private LiveItemClickListener listener;
    /**
     * Set by setData and read by onClick; it stays null until the first bind, and a tap before
     * then does nothing.
     */
    private LiveItem item;

    public interface LiveItemClickListener {
        void onLiveItemClick(LiveItem item);
    }

    public LiveHomeItemHolder(Context context, View itemView, LiveItemClickListener listener, BaseFragment fragment) {
        super(context, itemView);
        this.listener = listener;
        this.fragment = fragment;
        itemView.setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        img = itemView.findViewById(R.id.item_live_child_img);
        title = itemView.findViewById(R.id.item_live_child_title);
        state = itemView.findViewById(R.id.item_live_child_state);
        count = itemView.findViewById(R.id.item_live_child_count);
    }

    @Override
    public void setData(IListShowData data) {
        // The adapter must give this holder only LiveFragment.LiveRow rows; any other
        // IListShowData fails this cast with a ClassCastException.
        item = ((LiveFragment.LiveRow) data).item;
        title.setText(item.getTitle());
        // Only status 1 shows 直播中 on the red background; every other value, including 0, shows 回看
        // on the tab colour.
        state.setText(item.getLiveStatus() == 1 ? "直播中" : "回看");
        state.setBackgroundResource(item.getLiveStatus() == 1 ? R.color.colorRedMain : R.color.colorTabColor);
        // A click count of 25 reads 25次观看; joining it to text also keeps the int from reaching
        // setText(int), which would treat it as a resource id.
        count.setText(item.getClickCount() + "次观看");
        GlideUtil.loadImgLarge169Def(context, item.getLiveImg(), img);
    }

    @Override
    public void onClick(View v) {
        if (listener != null && item != null) {
            listener.onLiveItemClick(item);
        }
    }
}
