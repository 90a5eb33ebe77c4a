/*
 * Base activity for detail screens that can play, comment and share. initVideoPlayer links a
 * BasePlayerView to landscape full screen, and the back key and the player's own button both leave
 * it through backFromFull. Each of these paths reports the change to the same stored listener. The
 * collection check, comment paging and comment posting deliver their results through empty hook
 * methods that subclasses override. Requests are tagged with getOwnerName(). The comment dialog is
 * tracked so that only one shows at a time and so that onDestroy can dismiss it.
 */
package com.tornerex.yanbian.base;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.briberen.generalibrary.ui.dialog.ShareFragment;
import com.briberen.generalibrary.utils.IShares;
import com.gridsum.videotracker.entity.VideoInfo;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.FComment;
import com.tornerex.yanbian.beans.SingleResult;
import com.tornerex.yanbian.http.AbsListNetCallback;
import com.tornerex.yanbian.http.AbsNetCallBack;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.http.ParamsEditor;
import com.tornerex.yanbian.ui.dialog.NetModeDiaFragment;
import com.tornerex.yanbian.ui.utils.CollectionUtils;
import com.tornerex.yanbian.ui.utils.OnFullClick;
import com.tornerex.yanbian.ui.widget.BasePlayerView;
import com.tornerex.yanbian.utils.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可播放、可评论、可分享的详情界面的基类：播放器全屏、收藏状态、评论的读取与发表、分享
 */
public class BaseCanPlayActivity extends BaseActivity {
    /** 本界面的数据地址（"ex_url"） */
    protected String baseUrl;
    protected NetModeDiaFragment netModeDiaFragment;
    /** 当前初始化的播放器及其统计信息 */
    protected BasePlayerView playerView;
    protected VideoInfo videoInfo;
    /**
     * Set by initVideoPlayer and read both by the full-screen button and by backFromFull, so
     * leaving full screen with the back key also notifies it.
     */
    private OnPlayerFullClickListener fullClickListener;
    /**
     * Set through setNewsId; share points are added only while it is non-empty.
     */
    private String newsId;
    /**
     * Created once and reused, with its content and listeners replaced on every showShareFragment
     * call.
     */
    private ShareFragment shareFragment;
    /**
     * The last comment dialog created, used to block a second one while it shows and to dismiss it
     * in onDestroy.
     */
    private Dialog commentDialog;

    /**
     * 播放器全屏切换的回调，isNormal 为 true 表示回到竖屏普通播放
     */
    public interface OnPlayerFullClickListener {
        void onFullClick(boolean isNormal);
    }

    /**
     * 设置播放器：是否直播（m3u8），点全屏按钮时横屏全屏或退回竖屏，并告知 l
     */
    protected void initVideoPlayer(BasePlayerView player, VideoInfo info, boolean isM3u8OrLive, OnPlayerFullClickListener l) {
        // The fields are stored before the click handler is attached, because the handler reads
        // fullClickListener only when clicked.
        playerView = player;
        videoInfo = info;
        fullClickListener = l;
        player.setLiving(isM3u8OrLive);
        player.setFullClick(new OnFullClick() {
            @Override
            public void onFullClick(StandardGSYVideoPlayer player, boolean isLandscape) {
                // When the player reports landscape, the same button exits full screen, restoring
                // portrait and notifying the listener with true.
                if (isLandscape) {
                    backFromFull();
                } else {
                    // Landscape is requested first, then the player moves into its window-level
                    // full screen, and the listener gets false, meaning not normal.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    player.startWindowFullscreen(BaseCanPlayActivity.this, false, false);
                    if (fullClickListener != null) fullClickListener.onFullClick(false);
                }
            }
        });
    }

    /**
     * 退出全屏播放，返回是否曾在全屏
     */
    private boolean backFromFull() {
        // backFromWindowFull returns false when no full-screen player is showing; orientation and
        // the listener are then left untouched.
        if (!StandardGSYVideoPlayer.backFromWindowFull(this)) return false;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (fullClickListener != null) fullClickListener.onFullClick(true);
        return true;
    }

    @Override
    public void onBackPressed() {
        // 全屏播放时返回键先退出全屏
        if (backFromFull()) return;
        super.onBackPressed();
    }

    /**
     * 查询本地收藏，结果（>0 已收藏）交给 onCollectCheckResult
     */
    protected void checkCollect(String id) {
        // An empty id produces no callback at all, so the subclass keeps whatever collected state
        // it already showed.
        if (TextUtils.isEmpty(id)) return;
        // The local store answers synchronously, and its boolean reaches the hook as 1 or 0.
        onCollectCheckResult(CollectionUtils.getInstance().isCollected(id) ? 1 : 0);
    }

    protected void onCollectCheckResult(int status) {
    }

    /**
     * 读取评论：type 0 新闻、1 专题；capacity 条数，index 从 0 起的页码。结果交给 onCommentGetListSuc（总条数，本页评论）
     */
    protected void getCommentNews(String id, int type, int capacity, int index) {
        Map<String, Object> params = new HashMap<>();
        params.put("newsId", id);
        params.put("type", type);
        params.put("capacity", capacity);
        params.put("index", index);
        // The page index is also handed to the list callback. The total in onSuc is read from the
        // page response the callback keeps, not from the size of the list.
        NetUtils.getNetAdapter().getCommentList(getOwnerName(), params, new AbsListNetCallback<FComment>(FComment.class, index) {
            @Override
            public void onSuc(List<FComment> data) {
                // Example: capacity 10, index 0 and a server total of 23 give number 23 and at
                // most 10 comments in data.
                onCommentGetListSuc(getPageResponse().getData().getTotal(), data);
            }

            @Override
            public void onError(Throwable e, String msg) {
                // The callback's shared error handling runs before the subclass hook receives the
                // message.
                super.onError(e, msg);
                onCommentGetListError(msg);
            }
        });
    }

    /**
     * 所选城市的评论：本应用的城市站点与主站共用同一后台，评论仍经适配器读取
     */
    protected void getCommentNews(String id, String baseUrl, int type, int capacity, int index) {
        // baseUrl is not used; this behaves exactly like the four-argument form.
        getCommentNews(id, type, capacity, index);
    }

    /**
     * Empty hooks that subclasses override to show the page or the error.
     */
    protected void onCommentGetListSuc(int number, List<FComment> comments) {
    }

    protected void onCommentGetListError(String msg) {
    }

    /**
     * 写评论（replyCommentId 为空）或回复一条评论；需登录，空内容不发送。发表成功后回调 onCommentSendSuc(type)
     */
    protected void showCommentDialog(final String id, final String replyCommentId, final int type) {
        // When not logged in, the user gets a toast and the login screen, and no dialog opens.
        if (!UserManager.isLoginS()) {
            toast(R.string.detail_please_login);
            toLogin();
            return;
        }
        // Only a dialog that is still showing blocks the call; a dismissed one is replaced by a
        // new dialog.
        if (commentDialog != null && commentDialog.isShowing()) return;
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_comment_input);
        // getWindow can return null, so bottom placement, full width and the raised keyboard apply
        // only when a window exists.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        final EditText input = (EditText) dialog.findViewById(R.id.detail_comment_input);
        // A reply only changes the hint; replyCommentId travels as answerToCommentId when the
        // comment is sent.
        if (!TextUtils.isEmpty(replyCommentId)) input.setHint(R.string.detail_reply);
        final TextView send = (TextView) dialog.findViewById(R.id.detail_comment_send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input of spaces only counts as empty and is not sent.
                String text = input.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    toast(R.string.detail_comment_empty);
                    return;
                }
                // Send stays disabled until the request's onEnd re-enables it, so repeated taps
                // during a request do not post twice.
                send.setEnabled(false);
                sendComment(dialog, id, replyCommentId, type, text, send);
            }
        });
        // Stored so that the next call's isShowing check can find it.
        commentDialog = dialog;
        dialog.show();
    }

    /**
     * 所选城市的评论，同上（城市站点与主站共用同一后台）
     */
    protected void showCommentDialog(String id, boolean useBaseUrl, String replyCommentId, int type) {
        // useBaseUrl is not used.
        showCommentDialog(id, replyCommentId, type);
    }

    private void sendComment(final Dialog dialog, String id, String replyCommentId, final int type, String text, final View send) {
        ParamsEditor pe = new ParamsEditor();
        // The user id comes from the logged-in user that showCommentDialog checked for.
        pe.put("uId", UserManager.getInstance().getUser().getUserId());
        pe.put("newsId", id);
        pe.put("type", type);
        pe.put("comment", text);
        // A top-level comment sends an empty answerToCommentId rather than null.
        pe.put("answerToCommentId", replyCommentId == null ? "" : replyCommentId);
        // The parameters are encrypted with the user's token before the request is made.
        NetUtils.getNetAdapter().addComment(getOwnerName(), pe.getEncryptedParams(UserManager.getInstance().getToken()),
                new AbsNetCallBack<SingleResult>(SingleResult.class) {
                    @Override
                    public void onSuc(SingleResult data) {
                        // Only a non-null successful result closes the dialog. On failure it stays
                        // open with the typed text for another try.
                        if (data != null && data.isSuccess()) {
                            dialog.dismiss();
                            toast(R.string.detail_comment_succ);
                            // After a successful post, addInvitation(2, false) runs before the
                            // subclass hook receives the comment type.
                            addInvitation(2, false);
                            onCommentSendSuc(type);
                        } else {
                            // Shows the server's message when it has one, otherwise the generic
                            // failure text.
                            toast(data == null || TextUtils.isEmpty(data.getMsg()) ? getString(R.string.detail_comment_fail) : data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        super.onError(e, msg);
                        toast(TextUtils.isEmpty(msg) ? getString(R.string.detail_comment_fail) : msg);
                    }

                    @Override
                    public void onEnd() {
                        // Re-enables the send button that the click handler disabled.
                        send.setEnabled(true);
                    }
                });
    }

    protected void onCommentSendSuc(int type) {
    }

    /**
     * 分享的条目 id：分享成功后按此记一次转发积分
     */
    protected void setNewsId(String id) {
        newsId = id;
    }

    /**
     * 打开分享面板
     */
    protected void showShareFragment(IShares data, ShareFragment.OnShareFragmentClickListener l) {
        if (shareFragment == null) {
            shareFragment = new ShareFragment();
        }
        shareFragment.setShares(data);
        shareFragment.setOnShareFragmentClickListener(l);
        // The listener is replaced on every call, and newsId is read when a share succeeds, not
        // when the panel opens.
        shareFragment.setShareSuccessListener(new ShareFragment.ShareSuccess() {
            @Override
            public void OnShareSuccess(String shareName, int channelId) {
                if (!TextUtils.isEmpty(newsId)) addInvitation(3, false);
            }
        });
        safeShowDialog(shareFragment, "share_fragment");
    }

    @Override
    protected void onDestroy() {
        // An open comment dialog is dismissed before the activity is destroyed, so its window is
        // not left attached.
        if (commentDialog != null && commentDialog.isShowing()) commentDialog.dismiss();
        super.onDestroy();
    }
}
