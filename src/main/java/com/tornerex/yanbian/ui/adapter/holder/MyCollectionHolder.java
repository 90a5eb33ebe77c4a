/*
 * Shows one saved item (an FCollect) as a list row and reports taps on the whole row to the
 * adapter. ButterKnife fills the annotated view fields when initInject runs. setData then writes
 * the bean's title, time, view count and image into those fields. It also keeps the bean so
 * onClick can attach it to the row before calling the internal click listener.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.DateUtils;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.FCollect;
import com.tornerex.yanbian.ui.utils.GlideUtil;
import com.tornerex.yanbian.ui.utils.SkipUtil;
import com.tornerex.yanbian.ui.utils.UIUtils;

public class MyCollectionHolder extends BaseRecylerHolder<FCollect> implements View.OnClickListener {

    @BindView(R.id.item_tv_title)
    protected CustomFontTextView tvTitle;
    @BindView(R.id.item_tv_time)
    protected CustomFontTextView tvTime;
    @BindView(R.id.item_iv_img)
    protected CustomEXImageView ivImg;
    @BindView(R.id.item_tv_type)
    protected CustomFontTextView tvType;


    /**
     * Last bean passed to setData, which onClick hands to the listener; setData must run before
     * the row is clicked for the tag to hold real data.
     */
    private FCollect mFCollect;

    public MyCollectionHolder(Context context, View itemView) {
        super(context, itemView);
        // The holder itself is the row's click listener, so a tap anywhere on the row goes through
        // onClick.
        itemView.setOnClickListener(this);
    }

    @BindView(R.id.item_news_type)
    protected ImageView news_type;

    @BindView(R.id.item_video_play_length)
    protected CustomFontTextView play_length;


    /**
     * Container around the thumbnail; hiding it removes the image space when the item has no
     * picture.
     */
    @BindView(R.id.item_iv_img_layout)
    protected RelativeLayout item_iv_img_layout;

    @BindView(R.id.newes_detail_click_count)
    protected CustomFontTextView clickcount;

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);

    }

    @Override
    public void setData(FCollect data) {
        mFCollect = data;
        clickcount.setText(UIUtils.getReadingNumber(data.getViews()));
        // Null or empty strings become "", so a recycled row never keeps text from its previous
        // item.
        tvTitle.setText(TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
        tvTime.setText(TextUtils.isEmpty(data.getTime()) ? "" :
                DateUtils.formatDate(DateUtils.getDataDate(data), ""));
        tvType.setText(TextUtils.isEmpty(data.getLable()) ? "" : data.getLable());
        // The label text is still set, but this method then hides the view, so it does not show.
        tvType.setVisibility(View.GONE);
        // With an image, the title gets three lines beside the thumbnail; without one, the
        // thumbnail layout is gone, ivImg still gets the placeholder, and the title is capped at
        // two lines.
        if (!TextUtils.isEmpty(data.getImg())) {
            GlideUtil.loadImgSmall169Def(context, data.getImg(), ivImg);
            item_iv_img_layout.setVisibility(View.VISIBLE);
            tvTitle.setLines(3);
        } else {
            ivImg.setImageResource(R.mipmap.icon_def_16_9_s);
            item_iv_img_layout.setVisibility(View.GONE);
            tvTitle.setMaxLines(2);
        }

        // Only the two data types checked here show the small type icon; any other value hides it,
        // so a recycled row does not keep the previous icon.
        if (data.getDataType() == 2) {//音频
            news_type.setImageResource(R.mipmap.icon_home_voice);
            news_type.setVisibility(View.VISIBLE);
        } else if (data.getDataType() == SkipUtil.TYPE_VIDEO) {//视频
            news_type.setImageResource(R.mipmap.icon_home_play);
            news_type.setVisibility(View.VISIBLE);
        } else {//其他
            news_type.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        if (null != internalClick) {
            // The bean is put in the row's tag under adapter_item_data_key so the listener can
            // read it from itemView; when no listener is set, the tap does nothing.
            itemView.setTag(R.id.adapter_item_data_key, mFCollect);
            internalClick.onItemInternalClick(itemView, v, getAdapterPosition());
        }
    }
}
