/*
 * Handles taps on five fixed entries of a home video block by opening BumenActivity for the
 * matching channel. setData binds nothing, and initInject only registers the click handlers.
 * Channel data is read at tap time from HomeFragment.getInstance().getVideoList(). Entry li_1 maps
 * to index 0, and so on up to li_5 at index 4. A tap on an entry whose index is not in the list
 * throws IndexOutOfBoundsException.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.FocusColumn;
import com.tornerex.yanbian.beans.HomeListItem;
import com.tornerex.yanbian.ui.activities.BumenActivity;
import com.tornerex.yanbian.ui.fragment.HomeFragment;

public class HomeVideoHolder extends BaseAbsHolder<HomeListItem> {

    public HomeVideoHolder(Context context, View itemView, OnHotVideoSelectListener onHotVideoListener) {
        super(context, itemView);

    }

    @Override
    protected void initInject() {
        // Binding attaches the click listeners that route taps from the five entries to onClick.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(HomeListItem data) {

    }

    public interface OnHotVideoSelectListener {
        void OnHotVideoSelect();
    }

    /**
     * Every case builds the same three extras from one channel: ex_url from its URL, ex_title from
     * its name and ex_id from its id. For example, tapping li_3 reads element 2, so the list needs
     * at least three channels.
     */
    @OnClick({R.id.li_1, R.id.li_2, R.id.li_3, R.id.li_4,R.id.li_5})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.li_1:
                Intent js = new Intent(context, BumenActivity.class);
                js.putExtra("ex_url", HomeFragment.getInstance().getVideoList().get(0).getChannelUrl());
                js.putExtra("ex_title", HomeFragment.getInstance().getVideoList().get(0).getChannelName());
                // The id travels as a String produced by String.valueOf, so the receiving activity
                // has to read ex_id as a string extra.
                js.putExtra("ex_id", String.valueOf(HomeFragment.getInstance().getVideoList().get(0).getChannelId()));
                context.startActivity(js);
                break;
            case R.id.li_2:
                Intent js1 = new Intent(context, BumenActivity.class);
                js1.putExtra("ex_url", HomeFragment.getInstance().getVideoList().get(1).getChannelUrl());
                js1.putExtra("ex_title", HomeFragment.getInstance().getVideoList().get(1).getChannelName());
                js1.putExtra("ex_id", String.valueOf(HomeFragment.getInstance().getVideoList().get(1).getChannelId()));
                context.startActivity(js1);
                break;
            case R.id.li_3:
                Intent js2 = new Intent(context, BumenActivity.class);
                js2.putExtra("ex_url", HomeFragment.getInstance().getVideoList().get(2).getChannelUrl());
                js2.putExtra("ex_title", HomeFragment.getInstance().getVideoList().get(2).getChannelName());
                js2.putExtra("ex_id", String.valueOf(HomeFragment.getInstance().getVideoList().get(2).getChannelId()));
                context.startActivity(js2);
                break;
            case R.id.li_4:
                Intent js3 = new Intent(context, BumenActivity.class);
                js3.putExtra("ex_url", HomeFragment.getInstance().getVideoList().get(3).getChannelUrl());
                js3.putExtra("ex_title", HomeFragment.getInstance().getVideoList().get(3).getChannelName());
                js3.putExtra("ex_id", String.valueOf(HomeFragment.getInstance().getVideoList().get(3).getChannelId()));
                context.startActivity(js3);
                break;
                case R.id.li_5:
                Intent js4 = new Intent(context, BumenActivity.class);
                js4.putExtra("ex_url", HomeFragment.getInstance().getVideoList().get(4).getChannelUrl());
                js4.putExtra("ex_title", HomeFragment.getInstance().getVideoList().get(4).getChannelName());
                js4.putExtra("ex_id", String.valueOf(HomeFragment.getInstance().getVideoList().get(4).getChannelId()));
                context.startActivity(js4);
                break;

        }
    }
}
