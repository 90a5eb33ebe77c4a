/*
 * Caches the views of a short-video list row so the adapter can fill them without repeated
 * lookups.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.ui.widget.RoundCornerImageView;

public class ShortVideoHolder extends RecyclerView.ViewHolder {
    public CustomFontTextView title;
    public RoundCornerImageView img;
    public CustomFontTextView digg;
    public LinearLayout videoLayout;
    public View topDivider;
    /**
     * Plain findViewById lookups: an id not found in view leaves the field null instead of failing
     * here, while a view of another class throws ClassCastException at the cast.
     */
    public ShortVideoHolder(View view) {
        super(view);
        videoLayout = (LinearLayout) view.findViewById(R.id.video_layout);
        title = (CustomFontTextView) view.findViewById(R.id.short_video_title);
        img = (RoundCornerImageView) view.findViewById(R.id.iv_short_img);
        digg = (CustomFontTextView) view.findViewById(R.id.short_video_digg);
        topDivider = view.findViewById(R.id.top_divider);
    }
}
