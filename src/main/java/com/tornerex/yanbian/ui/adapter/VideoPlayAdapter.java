/*
 * Creates one VideoPlayHolder per NewsItem. Each holder receives the activity and the three item
 * listeners when it is created, and its player's mute toggle is forwarded to the
 * OnMuteChangeListener. setData and updateData take copies of the caller's list, addData appends
 * with a range notification, and updateData sends no notification at all.
 */
package com.tornerex.yanbian.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.ui.adapter.holder.VideoPlayHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 短视频竖向播放列表，一行一个视频。列表数据自存一份，调用方的列表随后再变也不影响。
 */
public class VideoPlayAdapter extends BaseHolderAbsAdapter<NewsItem, VideoPlayHolder> {
    private Activity activity;
    private VideoPlayHolder.NewsItemClickListener newsItemListener;
    private VideoPlayHolder.NewsItemTitleClickListener titleClickListener;
    private VideoPlayHolder.NewsItemDoUpClickListener doUpClickListener;
    private OnMuteChangeListener muteChangeListener;

    public interface OnMuteChangeListener {
        void OnMuteChange(boolean isMuted);
    }

    public VideoPlayAdapter(Context context, List<NewsItem> data) {
        super(context, data);
    }

    @Override
    public VideoPlayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The activity and the three listeners are read at this point, so their setters must be
        // called before the list creates holders; holders made earlier keep the old values.
        VideoPlayHolder holder = new VideoPlayHolder(context, LayoutInflater.from(context).inflate(R.layout.item_video_play, parent, false));
        holder.setActivity(activity);
        holder.setListeners(newsItemListener, titleClickListener, doUpClickListener);
        holder.videoPlayer.setMuteChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The field is read when the toggle fires, so this listener may be set or changed
                // at any time; when none is set, the change is dropped.
                if (muteChangeListener != null) muteChangeListener.OnMuteChange(isChecked);
            }
        });
        return holder;
    }

    @Override
    public void setData(List<NewsItem> data) {
        // Null is passed through as null.
        super.setData(data == null ? null : new ArrayList<>(data));
    }

    public void addData(List<NewsItem> more) {
        // Example: 10 rows plus 5 more notifies positions 10 to 14, leaving rows that are already
        // bound, and so a playing video, untouched.
        int start = data.size();
        data.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    /**
     * 只换数据不重绑：调用方已改好可见行，重绑会把正在播放的行交给别的项而停播
     */
    public void updateData(List<NewsItem> list) {
        data = new ArrayList<>(list);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setNewsItemListener(VideoPlayHolder.NewsItemClickListener newsItemListener) {
        this.newsItemListener = newsItemListener;
    }

    public void setTitleClickListener(VideoPlayHolder.NewsItemTitleClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
    }

    public void setDoUpClickListener(VideoPlayHolder.NewsItemDoUpClickListener doUpClickListener) {
        this.doUpClickListener = doUpClickListener;
    }

    public void setMuteChangeListener(OnMuteChangeListener muteChangeListener) {
        this.muteChangeListener = muteChangeListener;
    }
}
