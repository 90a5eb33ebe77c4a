/*
 * Activity that inflates the activity_living layout and binds its views with Butter Knife, without
 * click handlers of its own. initInject, a BaseActivity hook, sets the content view, then binds,
 * then builds a TitleUtils on the activity. Binding must come after setContentView, since the
 * lookups search the inflated views and throw when an id is missing. onCreate only defers to
 * BaseActivity.
 */
package com.tornerex.yanbian.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.CustomFrameLayout;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.ui.utils.TitleUtils;

public class LivingRxActivity extends BaseActivity {

    @BindView(R.id.can_content_view)
    protected CustomFrameLayout container;
    @BindView(R.id.living_lay_tab)
    protected ViewGroup layTab;
    @BindView(R.id.title_red_base)
    protected ViewGroup layTitle;
    @BindView(R.id.living_ac_base)
    protected ViewGroup baseLay;
    @BindView(R.id.living_img_video)
    protected CustomEXImageView topImg;
    @BindView(R.id.living_tx_intro)
    protected CustomFontTextView intro;
    @BindView(R.id.living_sec_date)
    protected CustomFontTextView date;
    @BindView(R.id.living_sec_source)
    protected CustomFontTextView liveSource;
    @BindView(R.id.living_tab_room_living)
    protected CustomFontTextView tabLive;
    @BindView(R.id.living_tab_room_chat)
    protected CustomFontTextView tabChat;
    @BindView(R.id.living_top_mode)
    protected CustomFontTextView livtTag;
    @BindView(R.id.living_scroll_child)
    protected LinearLayoutCompat linear;
    @BindView(R.id.living_video_container)
    protected AbsoluteLayout videoContainer;
    @BindView(R.id.living_lay_video_room)
    protected AbsoluteLayout videoRoomContainer;

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_living);
        // Binds against the window's decor view, so it sees what setContentView just inflated; the
        // returned Unbinder is not kept here.
        ButterKnife.bind(this);
        // Constructed after binding, so the bound views already exist; the instance is not stored.
        new TitleUtils(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }


}
