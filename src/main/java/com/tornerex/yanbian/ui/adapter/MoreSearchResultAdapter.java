/*
 * Binds each search-result row according to the class of its IListShowData. A TopicItem, LiveItem
 * or AFileItem supplies the title, the subtitle, the image and the Intent to open. That Intent is
 * built when the row is bound and kept in the holder; the click listener attached in the
 * constructor starts whatever the latest bind prepared. addDatas appends a page of results and
 * skips null or empty pages.
 */
package com.tornerex.yanbian.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.AFileItem;
import com.tornerex.yanbian.beans.LiveItem;
import com.tornerex.yanbian.beans.TopicItem;
import com.tornerex.yanbian.ui.activities.AnchorHomePageActivity;
import com.tornerex.yanbian.ui.activities.LivingActivity;
import com.tornerex.yanbian.ui.activities.TopicDetailActivity;
import com.tornerex.yanbian.ui.util.IListShowData;
import com.tornerex.yanbian.ui.utils.GlideUtil;

import java.util.List;

/**
 * 分类搜索结果：topics, live items or anchors, one row each (picture, title, a line below); a tap
 * opens the topic, the live room or the anchor's page.
 */
public class MoreSearchResultAdapter extends BaseHolderAbsAdapter<IListShowData, MoreSearchResultAdapter.ResultHolder> {

    public MoreSearchResultAdapter(Context context, List<IListShowData> data) {
        super(context, data);
    }

    /**
     * A null or empty page returns before any notification. Otherwise, for example, 15 rows plus
     * 15 new ones notify positions 15 to 29.
     */
    public void addDatas(List<IListShowData> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_more_search_result, parent, false);
        return new ResultHolder(context, view);
    }

    static class ResultHolder extends BaseRecylerHolder<IListShowData> implements View.OnClickListener {
        private CustomEXImageView img;
        private TextView title;
        private TextView sub;
        /**
         * Set in setData for the item being bound and read when the row is tapped.
         */
        private Intent intent;

        ResultHolder(Context context, View itemView) {
            super(context, itemView);
            // One listener for the holder's whole life; it reads intent at click time, so it
            // follows every rebind.
            itemView.setOnClickListener(this);
        }

        @Override
        protected void initInject() {
            img = (CustomEXImageView) itemView.findViewById(R.id.item_search_img);
            title = (TextView) itemView.findViewById(R.id.item_search_title);
            sub = (TextView) itemView.findViewById(R.id.item_search_sub);
        }

        @Override
        public void setData(IListShowData data) {
            String image = null;
            // Exactly one branch runs for each of the three classes. An item of another class sets
            // none of title, subtitle or intent, and its image stays null.
            if (data instanceof TopicItem) {
                TopicItem topic = (TopicItem) data;
                title.setText(topic.getTitle());
                sub.setText(topic.getPubTime());
                image = topic.getImage();
                // A topic opens TopicDetailActivity with its URL under ex_url.
                intent = new Intent(context, TopicDetailActivity.class).putExtra("ex_url", topic.getUrl());
            } else if (data instanceof LiveItem) {
                LiveItem live = (LiveItem) data;
                title.setText(live.getTitle());
                sub.setText(live.getStartTime());
                image = live.getLiveImg();
                // A live row passes the content URL under ex_url and the cover image under
                // ex_data.
                intent = new Intent(context, LivingActivity.class).putExtra("ex_url", live.getLiveContentUrl())
                        .putExtra("ex_data", live.getLiveImg());
            } else if (data instanceof AFileItem) {
                AFileItem anchor = (AFileItem) data;
                title.setText(anchor.getAnchorName());
                sub.setText(anchor.getCurrentWork());
                image = anchor.getAnchorAvatar();
                // An anchor row passes the info URL under ex_url and the anchor's name under
                // ex_title.
                intent = new Intent(context, AnchorHomePageActivity.class).putExtra("ex_url", anchor.getAnchorInfoUrl())
                        .putExtra("ex_title", anchor.getAnchorName());
            }
            // TextUtils.isEmpty is true for both null and "". A missing image therefore shows
            // icon_def_16_9_s without starting a Glide load.
            if (TextUtils.isEmpty(image)) {
                img.setImageResource(R.mipmap.icon_def_16_9_s);
            } else {
                GlideUtil.loadImgSmall169Def(context, image, img);
            }
        }

        @Override
        public void onClick(View v) {
            // intent is null only until the holder has bound a topic, live or anchor row; a tap
            // before that does nothing.
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }
}
