package com.tornerex.yanbian.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.ImageUr;
import com.tornerex.yanbian.ui.utils.GlideUtil;

public class HomePicHolder extends BaseRecylerHolder<ImageUr> {
    @BindView(R.id.item_pic_pic)
    public ImageView img;

    public HomePicHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this,itemView);
    }

    /**
     * A null or empty URL shows the 1:1 placeholder without loading, so a recycled view does not
     * keep the image it showed before.
     */
    @Override
    public void setData(ImageUr data) {
        if(TextUtils.isEmpty(data.getImageUrl())){
            img.setImageResource(R.mipmap.icon_def_1_1);
            return;
        }
        GlideUtil.loadImgWith11Def(context,data.getImageUrl(),img);
    }
}
