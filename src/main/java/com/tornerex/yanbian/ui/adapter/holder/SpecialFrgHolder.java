/*
 * Fills a list row with a NewsItem's title and image, and reports taps on the row to
 * internalClick, passing the item through a view tag.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.ui.utils.GlideUtil;

/**
 * Description: 专题列表项
 */
public class SpecialFrgHolder extends BaseRecylerHolder<NewsItem> implements View.OnClickListener {
    @BindView(R.id.tv_item_special)
    protected CustomFontTextView title;
    @BindView(R.id.iv_item_special)
    protected CustomEXImageView img;
    private NewsItem mNewsItem;

    public SpecialFrgHolder(Context context, View itemView) {
        super(context, itemView);
        // The whole row is the click target; no child view gets a separate listener here.
        itemView.setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        // Assigns title and img from the layout through SpecialFrgHolder_ViewBinding.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(NewsItem newsItem) {
        mNewsItem = newsItem;
        title.setText(TextUtils.isEmpty(newsItem.getNewsTitle()) ? "" : newsItem.getNewsTitle());
        // With no image URL, no load starts, so img keeps whatever an earlier item left in it.
        if (!TextUtils.isEmpty(newsItem.getNewsImage()))
            GlideUtil.loadImgSmall169Def(context, newsItem.getNewsImage(), img);
    }

    @Override
    public void onClick(View view) {
        if (internalClick != null) {
            // The item is stored on itemView under adapter_item_data_key so the listener can read
            // it from the view; without internalClick the tap is ignored.
            itemView.setTag(R.id.adapter_item_data_key, mNewsItem);
            internalClick.onItemInternalClick(itemView, view, getAdapterPosition());
        }
    }
}
