/*
 * Shows one anchor profile entry in a list. setData fills the name, current work, intro and avatar
 * from an AFileItem and keeps the item's info URL and name. A click anywhere on the row then opens
 * AnchorHomePageActivity with those two values, so setData has to run before a click does
 * anything. The views are bound through ButterKnife in initInject.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.AFileItem;
import com.tornerex.yanbian.ui.activities.AnchorHomePageActivity;
import com.tornerex.yanbian.ui.utils.GlideUtil;

public class AnchorFilesHolder extends BaseAnchorHolder<AFileItem> implements View.OnClickListener {

    @BindView(R.id.item_anchor_file_avatar)
    protected CustomEXImageView avatar;
    @BindView(R.id.item_anchor_file_name)
    protected CustomFontTextView name;
    @BindView(R.id.item_anchor_file_column)
    protected CustomFontTextView columnName;
    @BindView(R.id.item_anchor_file_intro)
    protected CustomFontTextView intro;

    /**
     * Written by setData and read by onClick; until the first setData call it is null and a click
     * does nothing.
     */
    private String anchorUrl;//anchor档案页json地址
    private String title;

    public AnchorFilesHolder(Context context, View itemView) {
        super(context, itemView);
        // The holder itself listens for clicks on the whole row, so onClick uses whatever URL the
        // latest setData stored.
        itemView.setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(AFileItem anchorFilesItem) {
        // Null or empty values become an empty string, so each text field is overwritten even when
        // the item lacks that value.
        name.setText(!TextUtils.isEmpty(anchorFilesItem.getAnchorName()) ?
                anchorFilesItem.getAnchorName() : "");// 名字
        columnName.setText(!TextUtils.isEmpty(anchorFilesItem.getCurrentWork()) ?
                anchorFilesItem.getCurrentWork() : "");
        intro.setText(!TextUtils.isEmpty(anchorFilesItem.getAnchorIntro()) ?
                anchorFilesItem.getAnchorIntro() : "");
        anchorUrl = anchorFilesItem.getAnchorInfoUrl();
        title = anchorFilesItem.getAnchorName();

        // Without an avatar URL a default image resource is set, which also replaces any image
        // still shown from the row's previous item.
        if (!TextUtils.isEmpty(anchorFilesItem.getAnchorAvatar())) {
            GlideUtil.getGlideWith34Def(context,
                    anchorFilesItem.getAnchorAvatar()).into(avatar);
        } else {
            avatar.setImageResource(R.mipmap.icon_def_3_4);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, AnchorHomePageActivity.class);
        // The activity starts only for a non-empty URL ending in ".json": "a/b.json" opens it,
        // while "a/b.html" or a null URL leaves the click with no effect.
        if (!TextUtils.isEmpty(anchorUrl)&&anchorUrl.endsWith(".json")){
            intent.putExtra("ex_url", anchorUrl);
            intent.putExtra("ex_title", title);
            context.startActivity(intent);
        }
    }
}
