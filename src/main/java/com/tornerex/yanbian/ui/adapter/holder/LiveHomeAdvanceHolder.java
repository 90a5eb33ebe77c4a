/*
 * Binds a LiveRow's LiveItem to an announcement row and keeps that item for clicks. A single
 * OnClickListener serves both the whole row and the subscribe button, telling them apart by view
 * identity. On each bind, the button's text and background switch between the subscribed and
 * not-subscribed looks.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.LiveItem;
import com.tornerex.yanbian.ui.fragment.LiveFragment;
import com.tornerex.yanbian.ui.util.IListShowData;
import com.tornerex.yanbian.ui.utils.GlideUtil;

/**
 * 直播预告的一行：封面、标题、开播时间和预约按钮。预约按钮交给 internalClick，点其余部分打开直播页。
 */
public class LiveHomeAdvanceHolder extends BaseAbsHolder<IListShowData> implements View.OnClickListener {
    private ImageView img;
    private TextView title;
    private TextView time;
    private TextView subscribe;
    private LiveItem item;

    public LiveHomeAdvanceHolder(Context context, View itemView) {
        super(context, itemView);
        itemView.setOnClickListener(this);
        // subscribe is assigned only in initInject, so this line relies on the super constructor
        // having already run it. Giving these fields initializers would reset them after that
        // call.
        subscribe.setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        img = itemView.findViewById(R.id.item_live_advance_img);
        title = itemView.findViewById(R.id.item_live_advance_title);
        time = itemView.findViewById(R.id.item_live_advance_time);
        subscribe = itemView.findViewById(R.id.item_live_advance_sub);
    }

    @Override
    public void setData(IListShowData data) {
        item = ((LiveFragment.LiveRow) data).item;
        title.setText(item.getTitle());
        time.setText(item.getStartTime() + " 开播");
        subscribe.setText(item.isSubscribe() ? R.string.already_subscribe : R.string.subscribe);
        subscribe.setBackgroundResource(item.isSubscribe() ? R.drawable.bg_subscribe_bt_gray : R.drawable.bg_subscribe_bt_red);
        GlideUtil.loadImgSmall169Def(context, item.getLiveImg(), img);
    }

    @Override
    public void onClick(View v) {
        if (v == subscribe) {
            doInternalClick(v);
        } else if (item != null) {
            LiveFragment.openLiving(context, item);
        }
    }
}
