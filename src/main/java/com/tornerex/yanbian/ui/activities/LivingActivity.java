/*
 * Shows one live broadcast: the cover and optional preview countdown come from intent extras, then
 * the live JSON at ex_url fills the page. setLive decides preview, live or replay from liveStatus,
 * wires the reserve button and records a view. The two tabs swap the scroll content for a chat
 * RecyclerView; opening chat fetches comments into the shared comments list that ChatAdapter
 * reads. Playback needs loaded data and a started live; the player is created once on first tap
 * and receives resume, pause and destroy from the activity.
 */
package com.tornerex.yanbian.ui.activities;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.dialog.ShareFragment;
import com.briberen.generalibrary.ui.util.FloatVideoUtils2;
import com.briberen.generalibrary.ui.widget.CustomCheckBox;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.CustomFrameLayout;
import com.briberen.generalibrary.utils.IShares;
import com.briberen.generalibrary.utils.UrlUtils;
import com.gridsum.videotracker.entity.VideoInfo;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseCanPlayActivity;
import com.tornerex.yanbian.beans.FComment;
import com.tornerex.yanbian.beans.FUsers;
import com.tornerex.yanbian.beans.LiveItem;
import com.tornerex.yanbian.beans.SingleResult;
import com.tornerex.yanbian.http.AbsNetCallBack;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.http.ParamsEditor;
import com.tornerex.yanbian.ui.adapter.holder.LiveHomeCountDownHolder;
import com.tornerex.yanbian.ui.utils.GlideUtil;
import com.tornerex.yanbian.ui.utils.TitleUtils;
import com.tornerex.yanbian.ui.widget.BasePlayerView;
import com.tornerex.yanbian.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播详情："ex_url" 为直播的 json 地址，"ex_data" 为封面。显示标题、开播时间、来源、观看次数和可展开的简介，
 * 直播间 / 聊天室两个标签，点播放键在封面处播放；预告（"advance_type"）显示开播倒计时和预约按钮。
 * 标题栏可分享，底栏可点赞和发表评论。
 */
public class LivingActivity extends BaseCanPlayActivity {
    /**
     * Comment type sent with comment fetches and dialogs, and the fType in every encrypted
     * request.
     */
    private static final int COMMENT_TYPE = 2;
    protected CustomFrameLayout container;
    protected ViewGroup layTab;
    protected ViewGroup layIntro;
    protected ViewGroup layTitle;
    protected ViewGroup baseLay;
    protected CustomEXImageView topImg;
    protected CustomFontTextView intro;
    protected CustomFontTextView date;
    protected CustomFontTextView liveSource;
    protected CustomFontTextView liveClickCount;
    protected Button subscribeLiving;
    protected CustomFontTextView tabLive;
    protected CustomFontTextView tabChat;
    protected CustomFontTextView livtTag;
    protected CustomCheckBox introToggle;
    protected LinearLayoutCompat linear;
    protected AbsoluteLayout videoContainer;
    protected ImageView img;
    protected CustomFontTextView share;
    protected LinearLayout advanceLayout;
    protected CustomFontTextView countDownTime;
    protected CustomFontTextView commentDoup;
    protected LinearLayout commentLayout;

    private TitleUtils titleUtils;
    private LiveItem live;
    /**
     * Start time string that countDown formats; set only by showAdvance.
     */
    private String startTime;
    /**
     * True while the live has not started. It blocks playback in click(); the intent extra sets it
     * first, and setLive overwrites it from liveStatus.
     */
    private boolean isAdvance;
    private FloatVideoUtils2 floatVideoUtils;
    private BasePlayerView videoPlayer;
    private RecyclerView chatList;
    /**
     * Backing list for ChatAdapter; onCommentGetListSuc replaces its contents as a whole.
     */
    private final List<FComment> comments = new ArrayList<>();

    /**
     * Redraws the countdown and reposts itself every second. removeCallbacks before postDelayed
     * keeps a single pending copy, even when showAdvance runs it a second time after the intent
     * and then setLive.
     */
    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            countDownTime.setText(LiveHomeCountDownHolder.countDownText(startTime));
            countDownTime.removeCallbacks(this);
            countDownTime.postDelayed(this, 1000);
        }
    };

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_living);
        // Binding needs the content view set just above; the unbinder is kept in mBaseUnbinder.
        mBaseUnbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleUtils = new TitleUtils(this);
        chatList = findViewById(R.id.living_chat_list);
        chatList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the empty comments list, so chat shows no rows until a fetch.
        chatList.setAdapter(new ChatAdapter());
        GlideUtil.getGlideWithLarge169DefNotFit(this, getIntent().getStringExtra("ex_data")).into(topImg);
        // With the preview extras, the title and countdown show before the network answer arrives.
        isAdvance = getIntent().getBooleanExtra("advance_type", false);
        if (isAdvance) {
            titleUtils.useAndSetTxTitle(getIntent().getStringExtra("advance_title"));
            showAdvance(getIntent().getStringExtra("advance_start_time"));
        }
        // Starts on the live tab: the scroll content is visible and the chat list is hidden.
        selectTab(tabLive);
        baseUrl = getIntent().getStringExtra("ex_url");
        // Without ex_url nothing loads and live stays null, so play, share and comment only toast
        // data_wrong.
        if (TextUtils.isEmpty(baseUrl)) {
            toast(R.string.data_wrong);
        } else {
            getLiveData();
        }
    }

    /**
     * Sets the tag and shows the preview block; the immediate run() paints the first value and
     * schedules the following ones.
     */
    private void showAdvance(String time) {
        startTime = time;
        livtTag.setText("预告");
        advanceLayout.setVisibility(View.VISIBLE);
        countDown.run();
    }

    /**
     * The user id is appended with the right separator: a URL without a query, such as
     * a/live.json, gets ?userId=123, while a/live.json?id=5 gets &userId=123. When logged out, the
     * value is left empty.
     */
    private void getLiveData() {
        // the user goes along as the live list sends it, so the answer tells the user's own reservation
        String url = baseUrl + (baseUrl.contains("?") ? "&" : "?") + "userId=" + (UserManager.isLoginS() ? UserManager.getInstance().getUser().getUserId() : "");
        NetUtils.getNetAdapter().getJson(getOwnerName(), url, new AbsNetCallBack<LiveItem>(LiveItem.class) {
            @Override
            public void onSuc(LiveItem data) {
                // A null answer is ignored and the page keeps the cover and preview extras from
                // the intent.
                if (data != null) {
                    setLive(data);
                }
            }
        });
    }

    private void setLive(LiveItem data) {
        live = data;
        setNewsId(data.getLiveId());
        titleUtils.useAndSetTxTitle(data.getTitle());
        date.setText(data.getStartTime());
        liveSource.setText(data.getSource());
        liveClickCount.setText(data.getClickCount() + "次观看");
        intro.setText(data.getIntro());
        // liveStatus 0 is a preview with a countdown; 1 is tagged 直播中 and plays as live; any other
        // value is tagged 回看.
        if (data.getLiveStatus() == 0) {
            isAdvance = true;
            showAdvance(data.getStartTime());
        } else {
            isAdvance = false;
            advanceLayout.setVisibility(View.GONE);
            // A preview that has now started stops its countdown here.
            countDownTime.removeCallbacks(countDown);
            livtTag.setText(data.getLiveStatus() == 1 ? "直播中" : "回看");
        }
        subscribeLiving.setText(data.isSubscribe() ? R.string.already_subscribe : R.string.subscribe);
        // The listener is set only here, so subscribe() can rely on live being non-null.
        subscribeLiving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subscribe();
            }
        });
        // Runs after live is assigned, because addClick reads its id.
        addClick();
    }

    /**
     * 记一次观看，显示新的次数
     */
    private void addClick() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", live.getLiveId());
        params.put("type", 2);
        NetUtils.getNetAdapter().addNewOrLivingClick(getOwnerName(), params, new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult data) {
                if (data != null) {
                    // The server's count replaces the count just shown from the live data.
                    liveClickCount.setText(data.getCount() + "次观看");
                }
            }
        });
    }

    /**
     * Builds the encrypted parameter string for reserve and like requests. The user id goes under
     * both uId and userId, the given key carries the id, and fType is COMMENT_TYPE, all encrypted
     * with the token. A logged-in user is required, and both callers check isLoginS first.
     */
    private String encrypted(String key, String id) {
        FUsers user = UserManager.getInstance().getUser();
        return new ParamsEditor().put("uId", user.getUserId()).put("userId", user.getUserId()).put(key, id)
                .put("fType", COMMENT_TYPE).getEncryptedParams(user.getToken());
    }

    /**
     * Logged-out users are sent to login. Otherwise the server's isDigg result becomes the
     * reserved state, kept in live and on the button, and its message is toasted.
     */
    private void subscribe() {
        if (!UserManager.isLoginS()) {
            toLogin();
            return;
        }
        NetUtils.getNetAdapter().subscribeLive(getOwnerName(), encrypted("liveId", live.getLiveId()), new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult data) {
                live.setSubscribe(data.isDigg());
                subscribeLiving.setText(data.isDigg() ? R.string.already_subscribe : R.string.subscribe);
                toast(data.getMsg());
            }

            @Override
            public void onError(Throwable e, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Each tap on the chat tab fetches comments again with the arguments 20 and 0, but only after
     * the live data has loaded.
     */
    public void tabClick(View view) {
        selectTab(view);
        if (view == tabChat && live != null) {
            getCommentNews(live.getLiveId(), COMMENT_TYPE, 20, 0);
        }
    }

    private void selectTab(View view) {
        // Any view other than tabChat counts as the live tab.
        boolean chat = view == tabChat;
        tabLive.setTextColor(ContextCompat.getColor(this, chat ? R.color.colorTabColor : R.color.colorHomeGreenText));
        tabChat.setTextColor(ContextCompat.getColor(this, chat ? R.color.colorHomeGreenText : R.color.colorTabColor));
        findViewById(R.id.living_scroll).setVisibility(chat ? View.GONE : View.VISIBLE);
        chatList.setVisibility(chat ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCommentGetListSuc(int number, List<FComment> list) {
        comments.clear();
        if (list != null) {
            comments.addAll(list);
        }
        // The whole list was replaced, so the full adapter is refreshed.
        chatList.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onCommentSendSuc(int type) {
        // After a comment is sent, the page switches to chat and refetches, so the new comment
        // appears.
        tabClick(tabChat);
    }

    public void toggleChange(CompoundButton button, boolean isChecked) {
        // Collapsed shows three lines of the intro; expanded shows all.
        intro.setMaxLines(isChecked ? Integer.MAX_VALUE : 3);
        button.setText(isChecked ? "收起" : "展开");
    }

    /**
     * Checks run in order: data present with a live URL, then not a preview. The first tap builds
     * the float player over the cover and initialises it as live when liveStatus is 1. Every tap
     * re-shows the player, sets the URL joined to the fixed file-server prefix, starts playback
     * and hides the play image.
     */
    public void click(View view) {
        if (live == null || TextUtils.isEmpty(live.getLiveUrl())) {
            toast(R.string.data_wrong);
            return;
        }
        if (isAdvance) {
            toast("直播尚未开始");
            return;
        }
        if (floatVideoUtils == null) {
            floatVideoUtils = new FloatVideoUtils2(this, topImg, videoContainer, 0, true);
            videoPlayer = new BasePlayerView(this);
            initVideoPlayer(videoPlayer, new VideoInfo(live.getLiveId()), live.getLiveStatus() == 1, null);
            floatVideoUtils.setPlayerView(videoPlayer);
        }
        floatVideoUtils.showPlayer(topImg, false);
        videoPlayer.setUp(UrlUtils.linkUrls("http://files.example/", live.getLiveUrl()), false, live.getTitle());
        videoPlayer.startPlay();
        img.setVisibility(View.GONE);
    }

    public void shareClick(View view) {
        // The back button shares this handler and is checked first, so it works before any data
        // loads.
        if (view.getId() == R.id.title_top_back) {
            onBackPressed();
            return;
        }
        if (live == null) {
            toast(R.string.data_wrong);
            return;
        }
        // The shared address is the live's content URL joined to the same file-server prefix as
        // playback.
        showShareFragment(new IShares() {
            @Override
            public String getShareTitle() {
                return live.getTitle();
            }

            @Override
            public String getShareURL() {
                return UrlUtils.linkUrls("http://files.example/", live.getLiveContentUrl());
            }
        }, new ShareFragment.OnShareFragmentClickListener() {
            @Override
            public void onClick(android.util.Pair<String, String> pair) {
            }
        });
    }

    /**
     * The chat-room comment button opens the comment dialog without a login check here. Any other
     * view is the like button: it needs login, then shows the returned count and turns red when
     * liked.
     */
    public void commentClick(View view) {
        if (live == null) {
            toast(R.string.data_wrong);
        } else if (view.getId() == R.id.chat_room_comment) {
            showCommentDialog(live.getLiveId(), null, COMMENT_TYPE);
        } else if (!UserManager.isLoginS()) {
            toLogin();
        } else {
            NetUtils.getNetAdapter().doUpForDynamics(getOwnerName(), encrypted("dynamicId", live.getLiveId()), new AbsNetCallBack<SingleResult>(SingleResult.class) {
                @Override
                public void onSuc(SingleResult data) {
                    commentDoup.setText("赞 " + data.getCount());
                    commentDoup.setTextColor(ContextCompat.getColor(LivingActivity.this, data.isDigg() ? R.color.colorRedMain : R.color.colorTabColor));
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (floatVideoUtils != null) {
            floatVideoUtils.onResume();
        }
    }

    @Override
    protected void onPause() {
        // The player is paused before the activity's own pause handling runs.
        if (floatVideoUtils != null) {
            floatVideoUtils.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown posting, so it no longer touches views after destroy.
        countDownTime.removeCallbacks(countDown);
        if (floatVideoUtils != null) {
            floatVideoUtils.onDestory();
        }
        super.onDestroy();
    }

    /**
     * Renders comments with the platform two-line item: the first line shows the nickname, a
     * full-width colon and the comment, and the second line shows the time.
     */
    private class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FComment comment = comments.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(comment.getNickName() + "：" + comment.getComment());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(comment.getTime());
        }

        @Override
        public int getItemCount() {
            return comments.size();
        }
    }
}
