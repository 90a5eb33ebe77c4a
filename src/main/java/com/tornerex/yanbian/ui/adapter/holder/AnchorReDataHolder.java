/*
 * Shows one recommended programme in a list item and opens related screens when it is tapped.
 * setData writes the programme's type, title, counts, intro, update info and image into the bound
 * views, and saves the content URL and linked news item in fields. The two click paths read those
 * saved fields, so they reflect whichever programme was bound most recently. A tap on the whole
 * row opens ReviewActivity with the content URL, and a tap on the update text jumps to the linked
 * news item through SkipUtil.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.FProgramme;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.ui.activities.ReviewActivity;
import com.tornerex.yanbian.ui.utils.GlideUtil;
import com.tornerex.yanbian.ui.utils.SkipUtil;

import java.util.HashMap;

public class AnchorReDataHolder extends BaseAnchorHolder<FProgramme> implements View.OnClickListener {
    @BindView(R.id.item_anchor_recommen_data_img)
    protected CustomEXImageView img;
    @BindView(R.id.item_anchor_recommen_data_lable)
    protected CustomFontTextView lable;
    @BindView(R.id.item_anchor_recommen_data_title)
    protected CustomFontTextView title;
    @BindView(R.id.item_anchor_recommen_data_playTime)
    protected CustomFontTextView playTime;
    @BindView(R.id.item_anchor_recommen_data_intro)
    protected CustomFontTextView intro;
    @BindView(R.id.item_anchor_recommen_data_update)
    protected CustomFontTextView update;

    protected String programUrl;//栏目播放地址，确定是哪一个栏目
    private NewsItem newsItem;//跳转单图文详情的信息

    public AnchorReDataHolder(Context context, View itemView) {
        super(context, itemView);
        // The holder itself handles row clicks through onClick below, so the listener is set once
        // per holder and survives rebinding.
        itemView.setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }

    /**
     * Rebuilt from scratch on every setData call, so nothing carries over from the previous
     * programme.
     */
    private String showStr;

    @Override
    public void setData(FProgramme fProgramme) {
        // fProgramme must be non-null; each empty text field is overwritten so recycled rows show
        // no stale values.
        if(!TextUtils.isEmpty(fProgramme.getProgramType())){
            lable.setText(fProgramme.getProgramType());
        } else {
            lable.setText("");
        }
        if (!TextUtils.isEmpty(fProgramme.getProgramTitle())) {
            title.setText(fProgramme.getProgramTitle());
        } else {
            title.setText("");
        }

        // Both values are strings, so "0" is compared as text; a value such as "00" would count as
        // non-zero.
        String programTotal = fProgramme.getProgramTotal();
        String playAmount = fProgramme.getPlayAmount();
        // Later checks override earlier ones. A total of 12 alone gives "总12期", 300 plays alone
        // give "播放300次", both together give "总12期|播放300次", and neither an empty line.
        showStr = "";
        if (!TextUtils.isEmpty(programTotal) && !TextUtils.equals("0",programTotal)) {
            showStr = "总"+programTotal+"期";
        }

        if (!TextUtils.isEmpty(playAmount)&& !TextUtils.equals("0",playAmount)) {
            showStr = "播放"+playAmount+"次";
        }
        if(!TextUtils.isEmpty(programTotal)&& !TextUtils.equals("0",programTotal)&&
                !TextUtils.isEmpty(playAmount)&& !TextUtils.equals("0",playAmount)){
            showStr = "总"+programTotal+"期|播放"+playAmount+"次";
        }
        // Written even when empty, which clears the line left by the previous programme.
        playTime.setText(showStr);



        if (!TextUtils.isEmpty(fProgramme.getProgramIntro())) {
            intro.setText(fProgramme.getProgramIntro());
        } else {
            // An empty intro still shows the "简介:" label rather than a blank line.
            intro.setText("简介:");
        }
        if (!TextUtils.isEmpty(fProgramme.getUpdateInfo())) {
            // For update info "25", the text becomes "更新至:25期".
            update.setText("更新至:" + fProgramme.getUpdateInfo() + "期");
        } else {
            update.setText("");
        }

        // Loads the image through GlideUtil's 16:9 small-image setup; with no URL, it shows the
        // local 16:9 placeholder instead.
        if (!TextUtils.isEmpty(fProgramme.getProgramImage())) {
            GlideUtil.getGlideWithSmall169Def(context, fProgramme.getProgramImage()).into(img);
        } else {
            img.setImageResource(R.mipmap.icon_def_16_9_s);
        }

        //获取栏目播放路径
        programUrl = fProgramme.getContentUrl();
        // Stored for latestOnClick; it may be null if the programme carries no news item.
        newsItem = fProgramme.getProgramme();
    }
    /**
     * Wired to the update text by the generated binding, so this click goes here and not to the
     * row's onClick.
     */
    @OnClick(R.id.item_anchor_recommen_data_update)
    public void latestOnClick(View view){
        // Passes an empty parameter map, so the jump carries only what newsItem itself holds.
        SkipUtil.skipWithNewsItem(context,newsItem,new HashMap<String, String>());
    }

    /**
     * Uses programUrl saved by the last setData call. Before any bind, it is null and the error
     * toast is shown.
     */
    @Override
    public void onClick(View view) {
        //起专题页面
        Intent intent = new Intent(context, ReviewActivity.class);
        // Only a URL ending in ".json" is accepted. For example, ".../list.json" opens
        // ReviewActivity with extra "ex_id", and any other value, or an empty one, only shows a
        // short "url错误" toast.
        if (!TextUtils.isEmpty(programUrl) && programUrl.endsWith(".json")) {
            intent.putExtra("ex_id", programUrl);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "url错误", Toast.LENGTH_SHORT).show();
        }
    }
}
