package com.tornerex.yanbian.ui.fragment;

import android.text.TextUtils;

import com.tornerex.yanbian.application.Cache;

/**
 * 乡镇：the townships' news as news rows. While it shows, its channel (argument "channelId") is the
 * current channel.
 */
public class CountryFragment extends NewsListFragment {

    @Override
    protected boolean onFragmentShow(boolean isFirst, boolean isCallFromResume) {
        String channelId = getArguments() == null ? null : getArguments().getString("channelId");
        if (!TextUtils.isEmpty(channelId)) {
            Cache.getInstance().setCurrentChannelId(channelId);
        }
        return super.onFragmentShow(isFirst, isCallFromResume);
    }
}
