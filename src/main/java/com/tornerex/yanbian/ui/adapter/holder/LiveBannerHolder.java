/*
 * Binds a LiveFragment.LiveRow's banner list to a ConvenientBanner. Each page is drawn by a new
 * LBannerHolder, a page tap opens that FSubscribe's live page, and the banner starts turning on
 * every bind.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.FSubscribe;
import com.tornerex.yanbian.ui.fragment.LiveFragment;
import com.tornerex.yanbian.ui.util.IListShowData;

import java.util.List;

/**
 * 直播预告的轮播图，每页一个 LBannerHolder，点一页打开那场直播
 */
public class LiveBannerHolder extends BaseAbsHolder<IListShowData> {
    private ConvenientBanner<FSubscribe> banner;

    public LiveBannerHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initInject() {
        banner = itemView.findViewById(R.id.item_live_banner_cb);
    }

    @Override
    public void setData(IListShowData data) {
        // The row must be a LiveRow. Its list is captured here, so the click handler opens the
        // same entries the pages were built from.
        final List<FSubscribe> pages = ((LiveFragment.LiveRow) data).banner;
        banner.setPages(new CBViewHolderCreator<LBannerHolder>() {
            @Override
            public LBannerHolder createHolder() {
                return new LBannerHolder();
            }
        }, pages).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                LiveFragment.openLiving(context, pages.get(position));
            }
        });
        // The interval is 4000 ms, so pages turn every four seconds.
        banner.startTurning(4000);
    }
}
