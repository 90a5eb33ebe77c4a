/*
 * Binds one HomeLive block: a live video player above a row of up to three thumbnails, each
 * standing for one LiveItem. setData chooses the shown item from the list size and the stored
 * position, highlights that thumbnail and plays its stream, putting off the start while the player
 * has no width yet. A thumbnail tap changes the selection, writes the position back into the same
 * HomeLive, plays the linked URL and sends a tracking event. A tap on the title opens
 * LivingActivity for the current item. The lifecycle callbacks pause, resume or release the
 * player, and one static mute flag is shared by every instance.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gridsum.tracker.GridsumWebDissector;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.util.AbsRunnable;
import com.briberen.generalibrary.ui.util.IAndroidLittleLife;
import com.briberen.generalibrary.ui.util.ViewUtils;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.NetModeUtil;
import com.briberen.generalibrary.utils.UrlUtils;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseFragment;
import com.tornerex.yanbian.beans.HomeLive;
import com.tornerex.yanbian.beans.LiveItem;
import com.tornerex.yanbian.beans.StatusEvent;
import com.tornerex.yanbian.ui.activities.LivingActivity;
import com.tornerex.yanbian.ui.fragment.GreatestFragment;
import com.tornerex.yanbian.ui.utils.GlideUtil;
import com.tornerex.yanbian.ui.utils.SampleListener;
import com.tornerex.yanbian.ui.widget.BasePlayerView;
import com.shuyu.gsyvideoplayer.TextureVideoViewOutlineProvider;
import com.shuyu.gsyvideoplayer.listener.INetPromt;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeLiveHolder extends BaseAbsHolder<HomeLive> implements IAndroidLittleLife {
    @BindView(R.id.player_main_live_video)
    protected BasePlayerView videoView;
    @BindView(R.id.living_img_video)
    protected CustomEXImageView topImg;
    @BindView(R.id.iv_live_list_item_1)
    protected CustomEXImageView img1;
    @BindView(R.id.iv_live_list_item_2)
    protected CustomEXImageView img2;
    @BindView(R.id.iv_live_list_item_3)
    protected CustomEXImageView img3;
    @BindView(R.id.ll_live_container)
    protected ViewGroup itemContain;
    @BindView(R.id.player_live_home_lay)
    protected ViewGroup videoContain;
    @BindView(R.id.iv_live_list_item_lay_2)
    protected ViewGroup item2;
    @BindView(R.id.iv_live_list_item_lay_3)
    protected ViewGroup item3;
    @BindView(R.id.tv_live_loop_title)
    protected CustomFontTextView title;

    /**
     * Thumbnail that currently has the red border; null until the first setSelect, so the first
     * selection has no old border to clear.
     */
    private CustomEXImageView selectedImg;
    private List<CustomEXImageView> images;
    private OnLivePlayingListener playingListener;
    private LiveItem currentItem;
    /**
     * Static, so one value is shared by every HomeLiveHolder. It starts true, the player's mute
     * switch updates it, and play applies it to each new stream.
     */
    private static boolean isMute = true;
    private Handler handler;
    /**
     * True only between onIResume and the next onIPause, onPrepared or onIDestory; isResuming
     * reports it.
     */
    private boolean resuming;
    private boolean isPlaying;
    /**
     * The same object setData received; itemClick writes the chosen position into it and reads the
     * list back from it.
     */
    private HomeLive homeLive;
    private BaseFragment frag;
    private boolean hasManage;
    private int lifeMode;
    /**
     * Thumbnail the player shows before playback; setSelect loads the selected item's cover into
     * it when that item has a stream URL.
     */
    private ImageView imageView;
    private String playUrl;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HomeLiveHolder(Context context, View itemView, BaseFragment frg,OnLivePlayingListener listener) {
        super(context, itemView);
        frag = frg;
        playingListener = listener;
        handler = new Handler();
        images = new ArrayList<>();
        // The bound views are used right after super(...), so they must already be bound when it
        // returns; the container is sized to 16:9 before the player is configured.
        ViewUtils.resetTo169Size(videoContain);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.mipmap.icon_def_16_9_l);
        videoView.setThumbImageView(imageView);
        // Only a muted flag is applied here; an unmuted flag takes effect when play calls setMute.
        if (isMute) {
            videoView.setMute(isMute);
        }
        videoView.setIsTouchWiget(false);
        videoView.setLiving(true);
        // The switch writes to the static flag, so the choice carries over to the next play and to
        // holders created later.
        videoView.setMuteChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isMute = isChecked;
            }
        });
        videoView.setMKeepScreenOn(false);
        // Outline clipping needs API 21, which is why the constructor carries
        // RequiresApi(LOLLIPOP).
        videoContain.setOutlineProvider(new TextureVideoViewOutlineProvider(10f));
        videoContain.setClipToOutline(true);
        // Tags 0, 1 and 2 match both the index in images and the position in the live list;
        // itemClick and setSelect read them back.
        img1.setTag(R.id.item_news_tag, 0);
        images.add(img1);
        img2.setTag(R.id.item_news_tag, 1);
        images.add(img2);
        img3.setTag(R.id.item_news_tag, 2);
        images.add(img3);
        if (frag != null && frag instanceof GreatestFragment){
            ((GreatestFragment)frag).initPlayer(videoView);
        }
        // Inside GreatestFragment the fragment shows its network dialog; anywhere else playback
        // starts at once. Both branches return false.
        videoView.setNetPromt(new INetPromt() {
            @Override
            public boolean onNetPromt() {
                if (frag != null && frag instanceof GreatestFragment){
                    ((GreatestFragment)frag).showNetDialog(videoView);
                }else {
                    videoView.startPlayLogic();
                }
                return false;
            }
        });
        videoView.setStandardVideoAllCallBack(new SampleListener(){
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
            }
        });
        videoView.setOnPlayerStatusListener(new BasePlayerView.OnPlayerStatusChanged() {
            @Override
            public void OnPlaying() {
                // setShowing has set currentItem before any play, so this reports the live id of
                // the item on screen.
                if (playingListener != null) {
                    playingListener.OnLivePaly(currentItem.getLiveId());
                }
            }
            @Override
            public void OnStop() {
                // Every stop is broadcast on the default EventBus as a StatusEvent built with
                // true.
                EventBus.getDefault().post(new StatusEvent(true));
            }

            @Override
            public void OnEnd() {

            }

            @Override
            public void OnError() {

            }
        });
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null or empty live list returns early, leaving the previous title and stream in place.
     * homeLive is still replaced first.
     */
    @Override
    public void setData(HomeLive data) {
        homeLive = data;
        List<LiveItem> items = data.getLiveList();
        if (!ListUtils.isListValued(items)) {
            return;
        }
        // With a single item the thumbnail row is hidden, but img1 is still selected so the border
        // state and the cover logic in setSelect stay consistent.
        if (items.size() == 1) {
            itemContain.setVisibility(View.GONE);
            LiveItem item = items.get(0);
            setShowing(items, 0);
            setSelect(img1);
            postPlay(item.getLiveUrl());
        } else {
            itemContain.setVisibility(View.VISIBLE);
            // The first two thumbnails are always loaded. The third is shown only for three or
            // more items; for example, a size of 2 hides item3, and items after the third are
            // never shown.
            GlideUtil.loadImgSmall169Def(context, items.get(0).getLiveImg(), img1);
            GlideUtil.loadImgSmall169Def(context, items.get(1).getLiveImg(), img2);
            if (items.size() > 2) {
                item3.setVisibility(View.VISIBLE);
                GlideUtil.loadImgSmall169Def(context, items.get(2).getLiveImg(), img3);
            } else {
                item3.setVisibility(View.GONE);
            }
            // data.getPos() must be below items.size(). With two items only positions 0 and 1 are
            // valid. setSelect reads homeLive, so homeLive has to be assigned before this call.
            setShowing(items, data.getPos());
            setSelect(images.get(data.getPos()));
            postPlay(items.get(data.getPos()).getLiveUrl());
        }
    }

    @Override
    public int onIResume() {
        resuming = true;
        if (videoView != null){
            videoView.onVideoResume();
        }
        return 0;
    }

    @Override
    public int onIPause() {
        resuming = false;
        if (videoView != null) {
            videoView.onVideoPause();
        }
        return 0;
    }

    public void onPrepared() {
        resuming = false;
        if (videoView != null) {
            videoView.onPrepared();
        }

    }

    @Override
    public int onIDestory() {
        // Logs the player reference at error level before it is released.
        JLog.e("destory  " + videoView);
        resuming = false;
        // drops a play that postPlay delayed, so it cannot start the released player
        handler.removeCallbacksAndMessages(null);
        if (videoView != null) {
            videoView.onVideoPause();
            videoView.release();
        }
        return 0;
    }

    public void setLiveMute(boolean mute) {
        if (videoView != null) {
            videoView.setMute(mute);
        }
    }

    public boolean isResuming() {
        return resuming;
    }

    @Override
    public void setHasInManager(boolean hasManage) {
        this.hasManage = hasManage;
    }

    @Override
    public boolean hasInManager() {
        return hasManage;
    }

    @Override
    public void setLifeMode(int lifeMode) {
        this.lifeMode = lifeMode;
    }

    @OnClick({R.id.iv_live_list_item_1, R.id.iv_live_list_item_2, R.id.iv_live_list_item_3})
    public void itemClick(View v) {
        // The tag is 0, 1 or 2, set in the constructor, and selects the matching LiveItem.
        int pos = (int) v.getTag(R.id.item_news_tag);
        setShowing(homeLive.getLiveList(), pos);
        // Storing the position makes a later setData with this same HomeLive reselect and replay
        // this item.
        homeLive.setPos(pos);
        setSelect((CustomEXImageView) v);
        // Prefixes the item's liveUrl with UrlUtils.linkUrls and calls play directly, skipping
        // postPlay's layout check.
        play(UrlUtils.linkUrls("http://files.example/",homeLive.getPosItem().getLiveUrl()));
        ArrayList<Pair<String,String>> list = new ArrayList<>();
        list.add(new Pair<String, String>("页面","首页"));
        list.add(new Pair<String, String>("栏目","精选"));
        list.add(new Pair<String, String>("位置","直播视频"));
        list.add(new Pair<String, String>("行为类型","点击"));
        // The activity is preferred for tracking; when both activity and frag are null, no event
        // is sent.
        if (activity != null){
            GridsumWebDissector.getInstance().trackEvent(activity, "", homeLive.getPosItem().getTitle(), "", 200, list);
        }else if (frag != null){
            GridsumWebDissector.getInstance().trackEvent(frag, "", homeLive.getPosItem().getTitle(), "", 200, list);
        }
    }

    @OnClick(R.id.live_title)
    public void detailClick(View v) {
        // currentItem stays null until setData gets a non-empty list, so a tap before then only
        // shows a toast.
        if (currentItem == null) {
            Toast.makeText(context, R.string.data_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<Pair<String,String>> list = new ArrayList<>();
        list.add(new Pair<String, String>("页面","首页"));
        list.add(new Pair<String, String>("栏目","精选"));
        list.add(new Pair<String, String>("位置","直播视频_详情"));
        list.add(new Pair<String, String>("行为类型","点击"));
        if (activity != null){
            GridsumWebDissector.getInstance().trackEvent(activity, "", homeLive.getPosItem().getTitle(), "", 200, list);
        }else if (frag != null){
            GridsumWebDissector.getInstance().trackEvent(frag, "", homeLive.getPosItem().getTitle(), "", 200, list);
        }
        // The detail screen receives the item's content URL as "ex_url" and its image as
        // "ex_data".
        Intent intent = new Intent(context, LivingActivity.class);
        intent.putExtra("ex_url", currentItem.getLiveContentUrl());
        intent.putExtra("ex_data",currentItem.getLiveImg());
        context.startActivity(intent);
    }

    public void playClick(View v) {
    }

    private void postPlay(String url) {
        //播放器尚未完成布局时延迟播放
        if (videoView != null && !videoView.isPlaying() && videoView.getWidth() <= 0) {
            // A single retry after 500 ms. The URL travels in AbsRunnable's obj, and the runnable
            // calls play rather than postPlay, so the width is not checked again; a bind at width
            // 0 leads to exactly one play 500 ms later.
            handler.postDelayed(new AbsRunnable(url) {
                @Override
                public void run() {
                    play((String) obj);
                }
            }, 500);
            return;
        } else {
            play(url);
        }
    }

    private void setShowing(List<LiveItem> items, int pos) {
        // items.get throws if pos is outside the list, so callers must pass a valid index.
        currentItem = items.get(pos);
        title.setText(currentItem.getTitle());
    }

    private boolean setSelect(CustomEXImageView v) {
        int pos = (int) v.getTag(R.id.item_news_tag);

        // changed is false only when the same thumbnail is selected again; the first selection
        // counts as a change.
        boolean changed = true;
        if (selectedImg != null) {
            if (selectedImg != v) {
                selectedImg.setBackgroundResource(R.color.trans);
            } else {
                changed = false;
            }
        }
        selectedImg = v;
        // The border and cover update only when a non-empty list is bound; otherwise just
        // selectedImg moves.
        if (homeLive != null && ListUtils.isListValued(homeLive.getLiveList())) {
            v.setBackgroundResource(R.drawable.border_red);
            if (TextUtils.isEmpty(homeLive.getLiveList().get(pos).getLiveUrl())){//无播放地址时显示封面图
                GlideUtil.loadImgLarge169Def(context, homeLive.getLiveList().get(pos).getLiveImg(), topImg);
                topImg.setVisibility(View.VISIBLE);
            }else {
                // With a stream URL, the cover goes into the player's own thumbnail and the
                // overlay image is hidden.
                GlideUtil.loadImgLarge169Def(context, homeLive.getLiveList().get(pos).getLiveImg(), imageView);
                topImg.setVisibility(View.GONE);
            }
        }
        return changed;
    }

    private void play(String url) {
        if (TextUtils.isEmpty(url)){
            return;
        }
        if (videoView != null ) {
            // Pauses the running stream before setUp replaces its source.
            if (videoView.isPlaying()){
                videoView.onVideoPause();
            }
            playUrl = url;
            videoView.setMute(isMute);
            videoView.setUp(url, false, "");
            // Playback starts here only when GetNetype returns 1; for any other value the stream
            // is set up but not started.
            if (NetModeUtil.GetNetype(context) == 1){
                videoView.startPlayLogic();
            }
        }
    }

    /**
     * Called with the live id of the current item each time the player reports it is playing.
     */
    public interface OnLivePlayingListener {
        void OnLivePaly(String liveId);
    }
}
