/*
 * A plain FrameLayout subclass. Its two constructors only pass the context and XML attributes to
 * the superclass and add no behaviour.
 */
package com.briberen.ijkplaylib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * ijkplayer 播放器的容器视图。应用中只作为 TvFragment 一个未用方法的参数类型出现，播放由 BasePlayerView 完成。
 */
public class GPlayerView extends FrameLayout {

    public GPlayerView(Context context) {
        super(context);
    }

    public GPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
