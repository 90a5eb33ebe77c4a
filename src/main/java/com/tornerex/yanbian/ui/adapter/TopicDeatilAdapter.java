/*
 * Picks a holder per row from the row's own getDataViewType. Head and sub-topic rows share
 * TopicHeadHolder, title rows use Hour24TitleHolder and comment rows use TopicDetailCommentHolder;
 * type 1 and any unlisted value fall through to TopicNewsHolder. Head, sub-topic and news holders
 * report taps to newsClick, which looks the row up by position and opens it only when it is a
 * NewsItem, so a tapped FTopic header does nothing. Comment holders report to the adapter itself
 * instead.
 */
package com.tornerex.yanbian.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.FTopic;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.ui.adapter.holder.BaseAbsHolder;
import com.tornerex.yanbian.ui.adapter.holder.Hour24TitleHolder;
import com.tornerex.yanbian.ui.adapter.holder.RelateHolder;
import com.tornerex.yanbian.ui.adapter.holder.TopicDetailCommentHolder;
import com.tornerex.yanbian.ui.util.IListShowData;
import com.tornerex.yanbian.ui.utils.GlideUtil;
import com.tornerex.yanbian.ui.utils.SkipUtil;

import java.util.List;

/**
 * 专题详情（及新闻详情的相关新闻、评论）列表：按 getDataViewType 取行样式。
 * 0 专题头部，1 新闻（带阅读数），2 标题，3 评论，4 子专题。新闻与子专题的点击直接打开该条目；
 * 只有评论行的回复点击交给 setItemInternalClick 设置的监听（其位置上必是 FComment）。
 */
public class TopicDeatilAdapter extends BaseHolderAbsAdapter<IListShowData, BaseAbsHolder<IListShowData>> {
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_NEWS = 1;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_COMMENT = 3;
    public static final int TYPE_SUB_TOPIC = 4;

    /**
     * Shared by every head, sub-topic and news holder. The position is the adapter position the
     * holder passes in, and rows of any class other than NewsItem are ignored.
     */
    private final OnItemInternalClick newsClick = new OnItemInternalClick() {
        @Override
        public void onItemInternalClick(View itemView, View view, int position) {
            IListShowData item = getItem(position);
            if (item instanceof NewsItem) {
                SkipUtil.skipWithNewsItem(context, (NewsItem) item, null);
            }
        }
    };

    public TopicDeatilAdapter(Context context, List<IListShowData> data) {
        super(context, data);
    }

    /**
     * The raw BaseAbsHolder lets holders typed on NewsItem be returned as
     * BaseAbsHolder<IListShowData>, which makes the cast unchecked.
     */
    @SuppressWarnings("unchecked")
    @Override
    public BaseAbsHolder<IListShowData> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        BaseAbsHolder holder;
        switch (viewType) {
            case TYPE_HEAD:
            case TYPE_SUB_TOPIC:
                holder = new TopicHeadHolder(context, inflater.inflate(R.layout.item_topic_head, parent, false));
                holder.setInternalClick(newsClick);
                break;
            case TYPE_TITLE:
                holder = new Hour24TitleHolder(context, inflater.inflate(R.layout.item_title_24, parent, false));
                break;
            case TYPE_COMMENT:
                // The comment holder is given the adapter's data field as it stands when the
                // holder is made.
                holder = new TopicDetailCommentHolder(context, data, inflater.inflate(R.layout.item_topic_detail_comment, parent, false));
                // 回复点击经适配器转给 setItemInternalClick 的监听
                holder.setInternalClick(this);
                break;
            default:
                holder = new TopicNewsHolder(context, inflater.inflate(R.layout.item_relate, parent, false));
                holder.setInternalClick(newsClick);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Each row decides its own layout; a value outside 0 to 4 gets the news layout.
        return data.get(position).getDataViewType();
    }

    /**
     * 新闻行：相关新闻的样式，另显示阅读数
     */
    static class TopicNewsHolder extends RelateHolder {
        private TextView readCount;

        TopicNewsHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        protected void initInject() {
            // Keeps the parent's view lookups before adding the read-count view.
            super.initInject();
            readCount = (TextView) itemView.findViewById(R.id.item_relate_read_count);
        }

        @Override
        public void setData(NewsItem data) {
            super.setData(data);
            // Visibility is set in both branches because a recycled holder may still carry the
            // previous row's state. For example, a read count of "120" fills detail_click_count
            // with "120" and shows it.
            if (TextUtils.isEmpty(data.getReadCount())) {
                readCount.setVisibility(View.GONE);
            } else {
                readCount.setVisibility(View.VISIBLE);
                readCount.setText(context.getString(R.string.detail_click_count, data.getReadCount()));
            }
        }
    }

    /**
     * 专题头部（FTopic）或子专题（NewsItem）：大图与标题，子专题可点击打开
     */
    static class TopicHeadHolder extends BaseAbsHolder<IListShowData> implements View.OnClickListener {
        private CustomEXImageView img;
        private CustomFontTextView title;

        TopicHeadHolder(Context context, View itemView) {
            super(context, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        protected void initInject() {
            img = (CustomEXImageView) itemView.findViewById(R.id.item_topic_head_img);
            title = (CustomFontTextView) itemView.findViewById(R.id.item_topic_head_title);
        }

        @Override
        public void setData(IListShowData data) {
            String image;
            // Any row that is not an FTopic is cast to NewsItem, so head and sub-topic rows must
            // be one of these two classes.
            if (data instanceof FTopic) {
                image = ((FTopic) data).getTopImage();
                title.setText(((FTopic) data).getTopTitle());
            } else {
                image = ((NewsItem) data).getNewsImage();
                title.setText(((NewsItem) data).getNewsTitle());
            }
            // No image load is started for a missing image, while the title is set in every case.
            if (!TextUtils.isEmpty(image)) {
                GlideUtil.getGlideWithLarge169Def(context, image).into(img);
            }
        }

        @Override
        public void onClick(View v) {
            // Routes through doInternalClick to newsClick, which opens sub-topic NewsItems and
            // ignores the FTopic header.
            doInternalClick(v);
        }
    }
}
