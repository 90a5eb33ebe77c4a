/*
 * Binds a LiveRow's LiveItem to a countdown row. Each bind runs tick, which redraws countDownText
 * for the current item and reposts itself on countDown every second. The text itself comes from
 * the static countDownText and is worked out fresh from the device clock on each tick.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.LiveItem;
import com.tornerex.yanbian.ui.fragment.LiveFragment;
import com.tornerex.yanbian.ui.util.IListShowData;
import com.tornerex.yanbian.ui.utils.GlideUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 最近一场直播预告：大图、标题和每秒走动的开播倒计时，点击打开直播页
 */
public class LiveHomeCountDownHolder extends BaseAbsHolder<IListShowData> implements View.OnClickListener {
    private ImageView img;
    private TextView title;
    private TextView countDown;
    private LiveItem item;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // item is read on each tick, so after a rebind the same runnable counts down to the
            // new item's start time.
            countDown.setText(countDownText(item.getStartTime()));
            // Clearing any pending post first keeps a single chain per view, even though every
            // bind calls run again.
            countDown.removeCallbacks(this);
            countDown.postDelayed(this, 1000);
        }
    };

    public LiveHomeCountDownHolder(Context context, View itemView) {
        super(context, itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        img = itemView.findViewById(R.id.item_live_count_down_img);
        title = itemView.findViewById(R.id.item_live_count_down_title);
        countDown = itemView.findViewById(R.id.item_live_count_down_time);
    }

    @Override
    public void setData(IListShowData data) {
        item = ((LiveFragment.LiveRow) data).item;
        title.setText(item.getTitle());
        GlideUtil.loadImgLarge169DefNotFit(context, item.getLiveImg(), img);
        tick.run();
    }

    @Override
    public void onClick(View v) {
        if (item != null) {
            LiveFragment.openLiving(context, item);
        }
    }

    /**
     * "距开播 HH:mm:ss"（超过一天时带天数）；时间已到或无法解析时 "直播即将开始"
     */
    public static String countDownText(String startTime) {
        long left = -1;
        if (!TextUtils.isEmpty(startTime)) {
            try {
                // The start time is parsed in the device's default time zone; the Locale only
                // affects formatting symbols.
                left = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(startTime).getTime()
                        - System.currentTimeMillis();
            } catch (ParseException e) {
                left = -1;
            }
        }
        if (left <= 0) {
            return "直播即将开始";
        }
        long s = left / 1000;
        // Example: 90061 s left gives 1 day plus "01:01:01", shown as "距开播 1天 01:01:01". Hours are
        // taken mod 24 because whole days are shown separately.
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600 % 24, s / 60 % 60, s % 60);
        return "距开播 " + (s >= 86400 ? s / 86400 + "天 " : "") + hms;
    }
}
