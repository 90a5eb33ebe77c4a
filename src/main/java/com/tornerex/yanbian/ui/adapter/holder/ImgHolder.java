/*
 * Renders an image entry of a list. setData first lets the base holder handle the data. Then, only
 * when the data is an ImageInfo, it loads that item's image URL into the prize image view through
 * GlideUtil with center cropping. Data of any other type leaves the image view unchanged.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.ImageInfo;
import com.tornerex.yanbian.ui.util.IListShowData;
import com.tornerex.yanbian.ui.utils.GlideUtil;

public class ImgHolder extends BaseRebllionHolder {
    /**
     * Context from the constructor, used for each Glide load in setData.
     */
    Context context;

    public ImgHolder(Context context, View itemView) {
        super(context, itemView);
        this.context=context;
    }

    @Override
    public void onDestory() {
        super.onDestory();
    }

    @BindView(R.id.iv_prize)
    protected ImageView iv_prize;

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(IListShowData data, boolean showType) {
        super.setData(data, showType);

        if(data instanceof ImageInfo){
            ImageInfo imageInfo = (ImageInfo) data;
            GlideUtil.getGlideWithLarge169Def(context,imageInfo.getImageUrl()).centerCrop().into(iv_prize);

        }
    }
}
