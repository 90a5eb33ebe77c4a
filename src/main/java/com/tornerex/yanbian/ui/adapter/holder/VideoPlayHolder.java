/*
 * Binds one short-video row: a player with a cover image, a title and a like count, with three
 * click paths for the host. initInject creates the cover view and wires the clicks once, and
 * setData rebinds the texts, like icon and player source for each item. The host calls setActivity
 * and setListeners after creating the holder, and drives the row's player through playVideo,
 * pauseVideo and setMute. The click handlers read item, activity and the listeners at click time,
 * so these can be set after the views are wired.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.UrlUtils;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.ui.activities.NewesDetailActivity;
import com.tornerex.yanbian.ui.activities.VideoPlayViewActivity;
import com.tornerex.yanbian.ui.utils.GlideUtil;
import com.tornerex.yanbian.ui.widget.BasePlayerView;

/**
 * 短视频播放列表的一行：播放器、标题、点赞数。点封面播放本条，点标题打开详情（带结果返回点赞状态），点赞交给监听。
 */
public class VideoPlayHolder extends BaseRecylerHolder<NewsItem> {
    public BasePlayerView videoPlayer;
    public CustomFontTextView title;
    public CustomFontTextView doUp;
    /**
     * The item bound last; the title and like clicks use it and skip their item-based work while
     * it is null.
     */
    private NewsItem item;
    private Activity activity;
    private NewsItemClickListener itemClickListener;
    private NewsItemTitleClickListener titleClickListener;
    private NewsItemDoUpClickListener doUpClickListener;

    public interface NewsItemClickListener {
        void OnItemClick(int position);
    }

    public interface NewsItemTitleClickListener {
        void OnItemTitleClick(int position, NewsItem item);
    }

    public interface NewsItemDoUpClickListener {
        void OnItemDoUpClick(int position, String newsId);
    }

    public VideoPlayHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    protected void initInject() {
        videoPlayer = (BasePlayerView) itemView.findViewById(R.id.video_play_player);
        title = (CustomFontTextView) itemView.findViewById(R.id.video_play_title);
        doUp = (CustomFontTextView) itemView.findViewById(R.id.video_play_do_up);
        // One ImageView is made per holder and kept as the player's thumb; setData loads each
        // item's cover into it, and tapping it reports the row position.
        videoPlayer.setThumbImageView(new ImageView(context));
        videoPlayer.getThumbImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives RecyclerView.NO_POSITION (-1) when the row's position
                // is not known at that moment, and that value is passed on unchanged.
                if (itemClickListener != null) itemClickListener.OnItemClick(getAdapterPosition());
            }
        });
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first. Then, when both an activity and an item are set, the
                // detail page opens for a result with request code
                // VideoPlayViewActivity.INTO_NEWSINFO, so the result comes back to that activity's
                // onActivityResult.
                if (titleClickListener != null) titleClickListener.OnItemTitleClick(getAdapterPosition(), item);
                if (activity != null && item != null) {
                    Intent intent = new Intent(activity, NewesDetailActivity.class);
                    intent.putExtra("ex_url", item.getNewsUrl());
                    activity.startActivityForResult(intent, VideoPlayViewActivity.INTO_NEWSINFO);
                }
            }
        });
        doUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the news id goes to the listener; the holder changes the count and icon
                // only when setData runs again.
                if (doUpClickListener != null && item != null)
                    doUpClickListener.OnItemDoUpClick(getAdapterPosition(), item.getNewsId());
            }
        });
    }

    @Override
    public void setData(NewsItem data) {
        item = data;
        title.setText(data.getNewsTitle());
        // Adding an empty string turns the count into text; setText with a bare int would look it
        // up as a string resource.
        doUp.setText(data.getCountDigg() + "");
        // isDigg picks both the pressed icon and the red text colour, so a liked item shows both
        // and an unliked one neither.
        Drawable drawable = context.getResources().getDrawable(data.isDigg() ? R.mipmap.icon_compere_btn_press : R.mipmap.icon_compere_btn_normal);
        // The drawable gets explicit bounds of its own minimum size before it is handed to
        // setDrawables.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        doUp.setDrawables(drawable, null, null, null);
        doUp.setTextColor(context.getResources().getColor(data.isDigg() ? R.color.colorRedMain : R.color.colorOpinionSelectNo));
        // The media path is joined onto a fixed base address by UrlUtils.linkUrls before it
        // becomes the player's source.
        videoPlayer.setUp(UrlUtils.linkUrls("http://files.example/", data.getNewsMediaUrl()), false, data.getNewsTitle());
        GlideUtil.loadImgLarge169Def(context, data.getNewsImage(), (ImageView) videoPlayer.getThumbImageView());
    }

    /**
     * The host decides which row plays; these three methods only forward to the player view.
     */
    public void playVideo() {
        videoPlayer.startPlay();
    }

    public void pauseVideo() {
        videoPlayer.onVideoPause();
    }

    public void setMute(boolean mute) {
        videoPlayer.setMute(mute);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setListeners(NewsItemClickListener itemClickListener, NewsItemTitleClickListener titleClickListener,
                             NewsItemDoUpClickListener doUpClickListener) {
        this.itemClickListener = itemClickListener;
        this.titleClickListener = titleClickListener;
        this.doUpClickListener = doUpClickListener;
    }
}
