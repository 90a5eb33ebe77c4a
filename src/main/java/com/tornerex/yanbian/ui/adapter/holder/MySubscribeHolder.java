/*
 * Shows one live-broadcast subscription (an FSubscribe) as a list row. setData fills the image,
 * title, start time and subscribe button from the bean and keeps the bean for click handling.
 * subscribeClick serves two views. A tap on the status button goes to the OnItemInternalClick
 * listener given through setOnItemInternalClick, with the bean stored in the row tag. A tap on the
 * image opens LivingActivity with the bean's live details and a statistics map as extras.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.DateUtils;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.FSubscribe;
import com.tornerex.yanbian.ui.activities.LivingActivity;
import com.tornerex.yanbian.ui.utils.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class MySubscribeHolder extends BaseRecylerHolder<FSubscribe> {


    @BindView(R.id.item_live_item_img)
    protected CustomEXImageView subscribe_img;

    @BindView(R.id.item_mysubscribe_title)
    protected CustomFontTextView subscribe_title;

    @BindView(R.id.item_item_mysubscribe_status)
    protected CustomFontTextView subscribe_status;

    @BindView(R.id.item_item_mysubscribe_time)
    protected CustomFontTextView subscribe_time;
    /**
     * Bean from the last setData call, which subscribeClick reads, so setData must run before the
     * row can be clicked.
     */
    private FSubscribe subscribe;
    /**
     * A listener field of this class, separate from the base class, set by the chained setter
     * below; when it is null, a status tap is ignored.
     */
    private OnItemInternalClick onItemInternalClick;
    /**
     * Key and value pairs that are copied into the "TAG" extra when the image is clicked.
     */
    protected ArrayList<Pair<String, String>> pairs = new ArrayList<>();//统计点

    public MySubscribeHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(FSubscribe data) {
        subscribe = data;

        // With an empty image URL nothing is loaded and the 16:9 placeholder is set, so a recycled
        // row does not keep the previous picture.
        if (!TextUtils.isEmpty(data.getLiveImage())) {
            GlideUtil.loadImgLarge169Def(context, data.getLiveImage(), subscribe_img);
        } else {
            subscribe_img.setImageResource(R.mipmap.icon_def_16_9_l);
        }

        subscribe_title.setText(!TextUtils.isEmpty(data.getLiveTitle()) ? data.getLiveTitle() : "");
        // The start time is shown as month-day hour:minute; an empty live time leaves the field
        // blank.
        subscribe_time.setText(!TextUtils.isEmpty(data.getLiveTime()) ? DateUtils.formatDate(DateUtils.getDataDate(data), "MM-dd HH:mm") : "");
        // Background and text both come from isSubscribe: gray with the already-subscribed string
        // when true, red with the subscribe string when false.
        subscribe_status.setBackgroundResource(data.isSubscribe() ? R.drawable.bg_subscribe_bt_gray : R.drawable.bg_subscribe_bt_red);
        subscribe_status.setText(data.isSubscribe() ? context.getString(R.string.already_subscribe) : context.getString(R.string.subscribe));


    }

    /**
     * The binding class routes clicks on both ids to this method, which tells them apart by
     * v.getId().
     */
    @OnClick({R.id.item_item_mysubscribe_status, R.id.item_live_item_img})
    public void subscribeClick(View v) {
        if (v.getId() == R.id.item_item_mysubscribe_status) {
            if (null != onItemInternalClick) {
                itemView.setTag(R.id.adapter_item_data_key, subscribe);
                onItemInternalClick.onItemInternalClick(itemView, v, getAdapterPosition());
            }
        } else if (v.getId() == R.id.item_live_item_img) {
            Intent intent = new Intent(context, LivingActivity.class);
            intent.putExtra("ex_url", subscribe.getLiveUrl());
            // ex_data and advance_image_url both carry the same live image URL from the bean.
            intent.putExtra("ex_data", subscribe.getLiveImage());
            intent.putExtra("advance_type", true);
            intent.putExtra("advance_title", subscribe.getLiveTitle());
            intent.putExtra("advance_image_url", subscribe.getLiveImage());
            intent.putExtra("advance_start_time", subscribe.getLiveTime());


            // The map built below keeps one value per key, so however many times this pair has
            // been added, the extra holds it once.
            pairs.add(new Pair<String, String>("位置", "直播预约"));

            HashMap<String, String> map = new HashMap<>();
            for (Pair<String, String> pair : pairs) {
                map.put(pair.first, pair.second);
            }
            // HashMap is Serializable, which lets it travel as an intent extra.
            intent.putExtra("TAG", map);
            context.startActivity(intent);
        }
    }

    public OnItemInternalClick getOnItemInternalClick() {
        return onItemInternalClick;
    }

    /**
     * Returns this so the call can be chained right after the holder is constructed.
     */
    public MySubscribeHolder setOnItemInternalClick(OnItemInternalClick onItemInternalClick) {
        this.onItemInternalClick = onItemInternalClick;
        return this;
    }

}
