/*
 * Shows one news item in a recycled list row and sends taps through the base holder's shared click
 * path. setData fills every view and sets the visibility of the label, picture block and type mark
 * on each bind. It also keeps the item so that onClick can attach it to the row before
 * doInternalClick runs.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.ui.utils.GlideUtil;
import com.tornerex.yanbian.ui.utils.SkipUtil;

/**
 * 新闻行：title, label, time and picture of a news item, with the audio or video mark. A tap on the
 * row goes to the internal click with the item as the row's tag.
 */
public class News24Holder extends BaseAbsHolder<NewsItem> implements View.OnClickListener {
    protected CustomFontTextView title;
    protected CustomFontTextView lable;
    protected CustomFontTextView time;
    protected View imgLay;
    protected CustomEXImageView img;
    protected ImageView type;
    private NewsItem newsItem;

    public News24Holder(Context context, View itemView) {
        super(context, itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        title = (CustomFontTextView) itemView.findViewById(R.id.item_news_title);
        lable = (CustomFontTextView) itemView.findViewById(R.id.item_news_lable);
        time = (CustomFontTextView) itemView.findViewById(R.id.item_news_time);
        imgLay = itemView.findViewById(R.id.item_news_img_lay);
        img = (CustomEXImageView) itemView.findViewById(R.id.item_news_img);
        type = (ImageView) itemView.findViewById(R.id.item_news_type);
    }

    @Override
    public void setData(NewsItem data) {
        newsItem = data;
        title.setText(data.getNewsTitle());
        lable.setText(data.getLable());
        // An empty or null label hides the view instead of leaving a blank gap in the row.
        lable.setVisibility(TextUtils.isEmpty(data.getLable()) ? View.GONE : View.VISIBLE);
        time.setText(data.getPubTime());
        // Without an image the whole picture block is gone and the row is text only; both branches
        // set visibility because a reused holder may still carry the previous item's state.
        if (TextUtils.isEmpty(data.getNewsImage())) {
            imgLay.setVisibility(View.GONE);
        } else {
            imgLay.setVisibility(View.VISIBLE);
            GlideUtil.loadImgSmall169Def(context, data.getNewsImage(), img);
        }
        // Type 2 gets the voice icon and SkipUtil.TYPE_VIDEO the play icon; any other type hides
        // the mark, which also clears an icon left from an earlier item in this holder.
        if (data.getNewsType() == 2) {
            type.setImageResource(R.mipmap.icon_home_voice);
            type.setVisibility(View.VISIBLE);
        } else if (data.getNewsType() == SkipUtil.TYPE_VIDEO) {
            type.setImageResource(R.mipmap.icon_home_play);
            type.setVisibility(View.VISIBLE);
        } else {
            type.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is set at click time rather than in setData, so whatever reads
        // adapter_item_data_key during doInternalClick gets the item bound at that moment.
        itemView.setTag(R.id.adapter_item_data_key, newsItem);
        doInternalClick(v);
    }
}
