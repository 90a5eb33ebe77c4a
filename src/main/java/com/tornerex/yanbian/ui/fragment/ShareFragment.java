/*
 * Each view callback branches on isPlatform, which is true when there are no arguments. Without
 * arguments the view is a bare container, and onViewCreated fills it with a single
 * PlatFormFragment. With arguments the inherited ApplyFragment view is kept, type is set before it
 * is returned, and the add button is hidden. onHiddenChanged forwards visibility changes to that
 * child whenever one is present.
 */
package com.tornerex.yanbian.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tornerex.yanbian.R;

/**
 * 滋味盐边：没有参数时（主页第二个栏目）放微平台的四个栏目（PlatFormFragment）；
 * 有参数时是分享列表：栏目类型给出的互动分享，或 "reward"（RewardActivity）的举报有奖，只看不提交。
 */
public class ShareFragment extends ApplyFragment {
    public static final String EX_REWARD = "reward";
    private static final String TAG_PLATFORM = "PlatFormFragment";
    private static final int TYPE_REWARD = 1;
    private static final int TYPE_SHARE = 4;

    private boolean isPlatform() {
        return getArguments() == null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (isPlatform()) {
            FrameLayout platform = new FrameLayout(getContext());
            // The id gives the child transaction in onViewCreated a container to add into.
            platform.setId(R.id.share_platform);
            return platform;
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle args = getArguments();
        // The reward key wins over any type; otherwise EX_TYPE is parsed, with TYPE_SHARE (4) used
        // when it is missing.
        type = args.containsKey(EX_REWARD) ? TYPE_REWARD : parseType(args.getString(EX_TYPE, String.valueOf(TYPE_SHARE)));
        iv_add.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isPlatform()) {
            // The tag check keeps a second copy from being added when the fragment manager has
            // already restored the child.
            if (getChildFragmentManager().findFragmentByTag(TAG_PLATFORM) == null) {
                getChildFragmentManager().beginTransaction()
                        .add(R.id.share_platform, new PlatFormFragment(), TAG_PLATFORM).commit();
            }
        } else if (getArguments().containsKey(EX_REWARD)) {
            setHostTitle(getString(R.string.platform_type_1));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 主页切换栏目时只通知到这里，转给微平台
        Fragment platform = getChildFragmentManager().findFragmentByTag(TAG_PLATFORM);
        if (platform != null) {
            platform.onHiddenChanged(hidden);
        }
    }
}
