/*
 * Shows one programme column in the anchor list and opens its content when tapped. setData fills
 * the title, a combined episode-and-play-count line, the intro, the update text and the cover
 * image from an FProgramme. It also stores the latest programme item and the column URL, which the
 * two click handlers read later, so setData must run before a tap is handled. Tapping the
 * latest-programme row logs a tracking event and navigates through SkipUtil, while a tap on the
 * rest of the item opens ReviewActivity for the column.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gridsum.tracker.GridsumWebDissector;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.FProgramme;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.ui.activities.ReviewActivity;
import com.tornerex.yanbian.ui.utils.GlideUtil;
import com.tornerex.yanbian.ui.utils.SkipUtil;

import java.util.HashMap;

public class AnchorColumnHolder extends BaseAnchorHolder<FProgramme> implements View.OnClickListener {
    @BindView(R.id.item_anchor_column_img)
    protected CustomEXImageView img;
    @BindView(R.id.item_anchor_column_title)
    protected CustomFontTextView title;
    @BindView(R.id.item_anchor_column_playTime)
    protected CustomFontTextView playTime;
    @BindView(R.id.item_anchor_column_intro)
    protected CustomFontTextView intro;
    @BindView(R.id.item_anchor_column_update)
    protected CustomFontTextView update;
    @BindView(R.id.item_anchor_column_ll)
    protected LinearLayout latest_ll;
    @BindView(R.id.column_ll)
    protected LinearLayout column_ll;
    /**
     * 最新节目item
     */
    private NewsItem newsItem;
    private String columnUrl;
    private String showStr;

    /**
     * Registers the holder itself as the click listener for the whole item, handled in onClick.
     */
    public AnchorColumnHolder(Context context, View view) {
        super(context, view);
        view.setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(FProgramme data) {
        if (data != null) {
            // Only switches the column block to visible; setData never hides it again.
            column_ll.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(data.getProgramTitle())) {
            title.setText(data.getProgramTitle());
        } else {
            title.setText("");
        }
        String total = data.getProgramTotal();
        String amount = data.getPlayAmount();

        // Later checks overwrite earlier ones, and "0" counts as absent. With total "12" and
        // amount "3400" the result is "总12期|播放3400次". With only total it is "总12期", with only
        // amount it is "播放3400次", and with neither the line is empty.
        showStr = "";
        if (!TextUtils.isEmpty(total) && !TextUtils.equals("0", total)) {
            showStr = "总" + total + "期";
        }
        if (!TextUtils.isEmpty(amount) && !TextUtils.equals("0", amount)) {
            showStr = "播放" + amount + "次";
        }
        if (!TextUtils.isEmpty(total) && !TextUtils.equals("0", total)
                && !TextUtils.isEmpty(amount) && !TextUtils.equals("0", amount)) {
            showStr = "总" + total + "期" + "|" + "播放" + amount +"次";
        }
        playTime.setText(showStr);
        if (!TextUtils.isEmpty(data.getProgramIntro())) {
            intro.setText(data.getProgramIntro());
        } else {
            intro.setText("");
        }
        if (!TextUtils.isEmpty(data.getUpdateInfo())) {
            // A non-empty update value gets the 更新至: prefix; for example, 第5期 is shown as 更新至:第5期.
            update.setText("更新至:" + data.getUpdateInfo());
        } else {
            update.setText("");
        }

        // Kept for the click handlers; each setData call replaces both values.
        newsItem = data.getProgramme();
        columnUrl = data.getContentUrl();

        // Without an image URL, the bundled default icon is shown and Glide is not called.
        if (!TextUtils.isEmpty(data.getProgramImage())) {
            GlideUtil.getGlideWith34DefNormal(context, data.getProgramImage()).into(img);
        } else {
            img.setImageResource(R.mipmap.icon_def_3_4);
        }
    }

    @OnClick(R.id.item_anchor_column_ll)
    public void latestOnClick(View view) {

        // The position pair is appended to the inherited pairs list before the event is sent. The
        // event goes to the tracker with the fragment if one is set, otherwise with the activity.
        // If neither is set, no event is logged but navigation still happens.
        pairs.add(new Pair<>("位置", "主持栏目"));
        if (fragment != null) {
            GridsumWebDissector.getInstance().trackEvent(fragment, "", newsItem.getNewsTitle(), "", 200, pairs);
        } else if (activity != null) {
            GridsumWebDissector.getInstance().trackEvent(activity, "", newsItem.getNewsTitle(), "", 200, pairs);
        }

        SkipUtil.skipWithNewsItem(context, newsItem, new HashMap<String, String>());
    }

    /**
     * Only a non-empty URL ending in .json opens ReviewActivity, with the URL passed as the ex_id
     * extra. For example, list.json opens it, while list.html, an empty URL or a null URL shows a
     * short url错误 toast instead.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, ReviewActivity.class);
        if (!TextUtils.isEmpty(columnUrl) && columnUrl.endsWith(".json")) {
            intent.putExtra("ex_id", columnUrl);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "url错误", Toast.LENGTH_SHORT).show();
        }

    }
}
