/*
 * Keeps a single player view in an AbsoluteLayout overlay, sized and placed over a cover image.
 * setPlayerView moves the player into the container hidden, showPlayer makes it visible and calls
 * place, and setScrolledY and the two orientation calls rerun place. place reads the window
 * coordinates of anchor and container on each call, so it does no scroll arithmetic of its own.
 * Pausing, resuming and release act only on a StandardGSYVideoPlayer, and onDestory also drops
 * both view references.
 */
package com.briberen.generalibrary.ui.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsoluteLayout;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 浮动播放器：播放器放在覆盖页面的 AbsoluteLayout 中，盖在它的封面图上，与封面图同位置同大小；
 * 列表滚动（setScrolledY）和横竖屏切换时跟着调整，横屏时铺满容器。
 * 页面暂停时暂停正在播放的播放器，恢复时继续。
 */
public class FloatVideoUtils2 {
    private final AbsoluteLayout container;
    private final int offsetY;
    private final boolean fitImage;
    private View anchor;
    private View player;
    /**
     * When true, place fills the whole container instead of tracking the anchor.
     */
    private boolean landscape;
    /**
     * Set only when onPause actually paused playback, so onResume never resumes a player that was
     * already idle.
     */
    private boolean pausedByPage;

    /**
     * @param img       封面图，播放器盖在它上面
     * @param container 放播放器的容器
     * @param offsetY   播放器相对封面图再下移的像素
     * @param fitImage  播放器取封面图的大小（否则宽度铺满容器、高度为 16:9）
     */
    @SuppressWarnings("deprecation")
    public FloatVideoUtils2(Context context, View img, AbsoluteLayout container, int offsetY, boolean fitImage) {
        this.anchor = img;
        this.container = container;
        this.offsetY = offsetY;
        this.fitImage = fitImage;
    }

    /**
     * 播放器加入容器，直到 showPlayer 前不显示
     */
    public void setPlayerView(View playerView) {
        // A different previous player is detached first; passing the same view again leaves it
        // where it is.
        if (player != null && player != playerView) container.removeView(player);
        player = playerView;
        if (player == null) return;
        ViewParent parent = player.getParent();
        if (parent != container) {
            if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(player);
            // Added with zero size at 0,0; the real size and position are set by place.
            container.addView(player, new AbsoluteLayout.LayoutParams(0, 0, 0, 0));
        }
        // Kept hidden so that place ignores it until showPlayer is called.
        player.setVisibility(View.GONE);
    }

    /**
     * 在 img 上显示播放器；img 尚未排版时排版后再放
     *
     * @param hideImg 显示播放器时隐藏 img
     */
    public void showPlayer(final View img, boolean hideImg) {
        if (player == null || img == null) return;
        anchor = img;
        player.setVisibility(View.VISIBLE);
        if (hideImg) img.setVisibility(View.INVISIBLE);
        // A width of zero means the image is not laid out yet; the posted run repeats place after
        // layout, while the direct call below places the player with whatever sizes exist right
        // now.
        if (img.getWidth() <= 0) {
            img.post(new Runnable() {
                @Override
                public void run() {
                    place();
                }
            });
        }
        place();
    }

    /**
     * 列表滚动后调用：封面图在窗口中的位置已含滚动距离，播放器按它重新放置
     */
    public void setScrolledY(int scrolledY) {
        // The value is not read, because the anchor's window location already includes the scroll.
        place();
    }

    public void onChangeToPortrait() {
        landscape = false;
        place();
    }

    public void onChangeToLandscape() {
        landscape = true;
        place();
    }

    @SuppressWarnings("deprecation")
    private void place() {
        // Does nothing while the player is hidden, so scroll or rotation events before showPlayer
        // have no effect.
        if (player == null || anchor == null || player.getVisibility() != View.VISIBLE) return;
        AbsoluteLayout.LayoutParams lp;
        if (landscape) {
            lp = new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0);
        } else {
            int[] anchorLocation = new int[2];
            int[] containerLocation = new int[2];
            anchor.getLocationInWindow(anchorLocation);
            container.getLocationInWindow(containerLocation);
            int width = fitImage ? anchor.getWidth() : container.getWidth();
            // Example: without fitImage, a container width of 1080 gives a height of 1080 * 9 / 16
            // = 607 after integer division, with x at 0.
            int height = fitImage ? anchor.getHeight() : width * 9 / 16;
            int x = fitImage ? anchorLocation[0] - containerLocation[0] : 0;
            // Measured relative to the container: an anchor at window y 500, a container at y 200
            // and an offsetY of 20 give y = 320.
            int y = anchorLocation[1] - containerLocation[1] + offsetY;
            lp = new AbsoluteLayout.LayoutParams(width, height, x, y);
        }
        player.setLayoutParams(lp);
    }

    public boolean isPlaying() {
        // Any view that is not a StandardGSYVideoPlayer counts as not playing; preparing counts as
        // playing, so onPause also pauses a video that is still loading.
        if (!(player instanceof StandardGSYVideoPlayer)) return false;
        int state = ((StandardGSYVideoPlayer) player).getCurrentState();
        return state == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING
                || state == StandardGSYVideoPlayer.CURRENT_STATE_PREPAREING;
    }

    /**
     * 只继续由 onPause 暂停的播放
     */
    public void onResume() {
        if (pausedByPage && player instanceof StandardGSYVideoPlayer) {
            ((StandardGSYVideoPlayer) player).onVideoResume();
        }
        // Cleared in every case, so a later onResume does nothing unless another onPause has
        // paused playback again.
        pausedByPage = false;
    }

    public void onPause() {
        if (isPlaying()) {
            pausedByPage = true;
            ((StandardGSYVideoPlayer) player).onVideoPause();
        }
    }

    public void onDestory() {
        if (player instanceof StandardGSYVideoPlayer) {
            ((StandardGSYVideoPlayer) player).release();
        }
        // After this, setPlayerView must be called again before showPlayer has any effect.
        if (player != null) container.removeView(player);
        player = null;
        anchor = null;
    }
}
