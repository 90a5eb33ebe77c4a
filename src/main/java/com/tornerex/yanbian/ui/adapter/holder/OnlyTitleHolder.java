/*
 * Shows the title text of a live-list section row; setData casts the row to LiveFragment.LiveRow,
 * so only rows of that type may be bound here.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tornerex.yanbian.R;
import com.tornerex.yanbian.ui.fragment.LiveFragment;
import com.tornerex.yanbian.ui.util.IListShowData;

/**
 * 直播列表中的分组标题（直播预告、正在直播、精彩回看）
 */
public class OnlyTitleHolder extends BaseAbsHolder<IListShowData> {
    private TextView title;

    public OnlyTitleHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    protected void initInject() {
        title = itemView.findViewById(R.id.item_live_title_text);
    }

    @Override
    public void setData(IListShowData data) {
        // Only the row's title field is read; its item is not used by this holder.
        title.setText(((LiveFragment.LiveRow) data).title);
    }
}
