/*
 * Shows an anchor's name, current work and introduction in three text views of a list item.
 * ButterKnife fills the views in initInject, and setData writes one AFileItem into them.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.AFileItem;

/**
 * The type parameter ties setData to AFileItem items.
 */
public class AnchorIntroHolder extends BaseAnchorHolder<AFileItem> {
    @BindView(R.id.item_anchor_intro_name)
    protected CustomFontTextView name;
    @BindView(R.id.item_anchor_intro_column)
    protected CustomFontTextView column;
    @BindView(R.id.item_anchor_intro_intro)
    protected CustomFontTextView intro;

    public AnchorIntroHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    protected void initInject() {
        // Binds the @BindView fields below to views in itemView; they are null until this runs.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(AFileItem fileItem) {
        // fileItem must be non-null. A null or empty field writes an empty string so a recycled
        // holder does not keep showing the previous item's text, and the same applies to the two
        // checks below.
        if (!TextUtils.isEmpty(fileItem.getAnchorName())) {
            name.setText(fileItem.getAnchorName());
        } else {
            name.setText("");
        }
        if (!TextUtils.isEmpty(fileItem.getCurrentWork())) {
            column.setText(fileItem.getCurrentWork());
        } else {
            column.setText("");
        }
        if (!TextUtils.isEmpty(fileItem.getAnchorIntro())) {
            intro.setText(fileItem.getAnchorIntro());
        } else {
            intro.setText("");
        }
    }
}
