/*
 * Displays one NewsItem in a list row: title, label, a thumbnail loaded through GlideUtil, an
 * optional media length and a type badge. Fields are injected by ButterKnife in initInject, and a
 * tap anywhere on the row is handed to the base class's doInternalClick. setData sets the
 * visibility of every optional view on both branches, so a reused holder never keeps the previous
 * item's length or badge.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.ui.utils.GlideUtil;
import com.tornerex.yanbian.ui.utils.SkipUtil;

public class RelateHolder extends BaseAbsHolder<NewsItem> implements View.OnClickListener {

    @BindView(R.id.item_relate_img)
    protected CustomEXImageView img;
    @BindView(R.id.item_relate_title)
    protected CustomFontTextView title;
    @BindView(R.id.item_relate_state)
    protected CustomFontTextView state;
    @BindView(R.id.item_relate_time)
    protected CustomFontTextView play_length;
    @BindView(R.id.item_reate_img_media)
    protected ImageView news_type;

    /**
     * Registers itself on the whole row; child views get no listeners of their own.
     */
    public RelateHolder(Context context, View itemView) {
        super(context, itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        // Fills the @BindView fields from views inside itemView; until this runs those fields are
        // null.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(NewsItem data) {
        title.setText(data.getNewsTitle());
        state.setText(data.getLable());
        GlideUtil.loadImgSmall169Def(context, data.getNewsImage(),img);
        // A null or empty length hides the time view with GONE, which also frees its space; a
        // non-empty value such as a duration text shows it.
        if (!TextUtils.isEmpty(data.getNewsMediaLength())) {
            play_length.setVisibility(View.VISIBLE);
            play_length.setText(data.getNewsMediaLength());
        } else {
            play_length.setVisibility(View.GONE);
        }
        // Type 2 shows the voice icon and SkipUtil.TYPE_VIDEO the play icon; if TYPE_VIDEO were
        // also 2 the voice branch would win, and any other type hides the badge.
        if (data.getNewsType() == 2) {
            news_type.setImageResource(R.mipmap.icon_home_voice);
            news_type.setVisibility(View.VISIBLE);
        } else if (data.getNewsType() == SkipUtil.TYPE_VIDEO) {
            news_type.setImageResource(R.mipmap.icon_home_play);
            news_type.setVisibility(View.VISIBLE);
        } else {
            news_type.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
       // Routes the row tap to shared handling in the base class.
       doInternalClick(v);
    }

    @Override
    public void onDestory() {
        // Adds nothing beyond the base teardown.
        super.onDestory();
    }
}
