/*
 * Binds one FocusColumn to a thumbnail and a name. Item taps are reported to the click callback
 * together with the item's adapter position. setData shows the channel name and loads the small
 * image through GlideUtil. When there is no small image URL, it shows a fixed default drawable
 * instead.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.FocusColumn;
import com.tornerex.yanbian.ui.utils.GlideUtil;

public class HomeVideoNewHolder extends BaseRecylerHolder<FocusColumn> implements View.OnClickListener {


    @BindView(R.id.screenshot_image)
    ImageView screenshot_image;
    @BindView(R.id.screenshot_name)
    TextView screenshot_name;
    private boolean isOnly;


    public HomeVideoNewHolder(Context context, View itemView) {
        super(context, itemView);
        // The whole row is registered as the clickable area, and onClick passes the row as the
        // parent along with the tapped view.
        this.itemView.setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void onClick(View v) {
        if (internalClick != null) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the item is being
            // removed or before layout, so the receiver has to handle -1.
            internalClick.onItemInternalClick(itemView, v, getAdapterPosition());
        }
    }

    @Override
    public void setData(FocusColumn data) {
        screenshot_name.setText(data.getChannelName());
        // A null or empty URL gets the default icon and returns early, so Glide is not asked to
        // load anything.
        if (TextUtils.isEmpty(data.getSmallImage())) {
            screenshot_image.setImageResource(R.mipmap.icon_def_1_1);
            return;
        }
        GlideUtil.getGlideWithLarge169Def(context, data.getSmallImage()).into(screenshot_image);
    }


    private CustomEXImageView.InternalRatio ratio;

    /**
     * Returns this so the flag can be set in the same expression that creates the holder.
     */
    public HomeVideoNewHolder setOnly(boolean only) {
        isOnly = only;
        return this;
    }
}
