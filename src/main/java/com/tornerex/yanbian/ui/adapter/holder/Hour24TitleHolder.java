/*
 * Shows a Titles item as one header line whose text is the item's date string.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.Titles;

public class Hour24TitleHolder extends BaseAbsHolder<Titles> {

    @BindView(R.id.item_title_24_title)
    protected CustomFontTextView title;

    public Hour24TitleHolder(Context context, View item) {
        super(context, item);
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(Titles data) {
        title.setText(data.getDateString());
    }
}
