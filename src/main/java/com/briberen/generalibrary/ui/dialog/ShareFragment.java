/*
 * Bottom sheet that shows six ShareSDK platforms in a grid and shares the content of an IShares
 * object to the one the user taps. A tap resolves the Platform from the item's tag and registers
 * this fragment as its action listener. getShareParams then builds the parameters and records
 * channelId, shareType and pairs, after which share() runs and the click listener gets the pair.
 * ShareSDK reports back through onComplete, onError or onCancel, which post messages to the
 * handler, and the handler toasts the outcome and dismisses the sheet on success. setShares must
 * be called before a tap, and shareBySystem offers a separate path through the system chooser.
 */
package com.briberen.generalibrary.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jiongbull.jlog.JLog;
import com.mob.tools.utils.ResHelper;
import com.briberen.generalibrary.R;
import com.briberen.generalibrary.beans.ShareItem;
import com.briberen.generalibrary.ui.adapter.ShareGrideAdapter;
import com.briberen.generalibrary.ui.util.FragmentDialogShowHelper;
import com.briberen.generalibrary.utils.IShares;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareFragment extends BaseBottomSheetFrag implements AdapterView.OnItemClickListener, PlatformActionListener {
    protected FragmentDialogShowHelper fragmentDialogShowHelper;
    /**
     * Message codes posted from the ShareSDK callbacks to the handler and switched on in
     * handleMessage.
     */
    private static final int WHAT_ERROR = 1;
    private static final int WHAT_CANCLE = 2;
    private static final int WHAT_SUC = 3;

    /**
     * 获取点击分享按钮时的回调
     */
    public interface ShareSuccess {
        /**
         * Called from getShareParams as soon as parameters are built, before the platform reports
         * success, failure or cancellation. It receives the shareType text and channelId.
         */
        void OnShareSuccess(String shareName,int channelId);
    }
    public void setShareSuccessListener(ShareSuccess listener) {
        this.listener = listener;
    }
    private ShareSuccess listener;

    /**
     * 点击分享按钮之后的回调
     */
    public interface OnShareFragmentClickListener{
        /**
         * Receives the action-type pair recorded for the tapped platform, only after share() has
         * been started.
         */
        void onClick(Pair<String,String> pairs);
    }

    public void setOnShareFragmentClickListener(OnShareFragmentClickListener onShareFragmentClickListener) {
        this.onShareFragmentClickListener = onShareFragmentClickListener;
    }

    private OnShareFragmentClickListener onShareFragmentClickListener;

    private GridView shareList;//分享平台列表
    private ShareGrideAdapter shareAdapter;
    private IShares shares;
    /**
     * getShareParams overwrites this per platform: WeChat and Moments set 0, Weibo 1, QQ and QZone
     * 2, and email 3. The initial 3 holds only until the first matched tap.
     */
    private int channelId = 3;
    private SystemShareDialogFragment mDialogFragment;
    private String shareType;
    /**
     * Label pair for the most recently matched platform. It is kept across taps and read by
     * onItemClick after sharing starts.
     */
    private Pair<String,String> pairs;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.share_;
    }

    @Override
    public void initView() {
        shareList = (GridView) rootView.findViewById(R.id.share_list);
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // Full display width in pixels, written into the grid's existing layout params so the grid
        // spans the screen.
        int width = wm.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams lp=shareList.getLayoutParams();
        lp.width=width;

        // The order here fixes grid positions 0 to 5. Each tag is a ShareSDK platform NAME, later
        // passed to ShareSDK.getPlatform and compared in getShareParams.
        List<ShareItem> list = new ArrayList<>();
        list.add(new ShareItem(R.drawable.icon_share_wx, R.string.share_weixin).setTag(Wechat.NAME));
        list.add(new ShareItem(R.drawable.icon_share_wfcircle, R.string.share_pyq).setTag(WechatMoments.NAME));
        list.add(new ShareItem(R.drawable.icon_share_qq, R.string.share_qq).setTag(QQ.NAME));
        list.add(new ShareItem(R.drawable.icon_share_qspace, R.string.share_qq_space).setTag(QZone.NAME));
        list.add(new ShareItem(R.drawable.icon_share_wb, R.string.share_sina).setTag(SinaWeibo.NAME));
        list.add(new ShareItem(R.drawable.icon_share_email, R.string.share_eamil).setTag(Email.NAME));
        shareAdapter = new ShareGrideAdapter(getContext(), list);
        shareList.setAdapter(shareAdapter);
        shareList.setOnItemClickListener(this);
    }

    public IShares getShares() {
        return shares;
    }

    public void setShares(IShares shares) {
        this.shares = shares;
    }

    private void setSharePlatform(Platform platform, IShares shares) {

        // Routes this platform's results to onComplete, onError and onCancel.
        platform.setPlatformActionListener(this);
    }

    private Platform.ShareParams getShareParams(String name, IShares ishares) {
        JLog.e("ishare="+ ishares);
        Platform.ShareParams sp = null;
        // Weibo clears this so the generic setUrl step below is skipped, and its link goes into
        // the text instead.
        boolean setUrl = true;
        if (QQ.NAME.equals(name)) {
            channelId = 2;
            shareType="分享到QQ好友";

            sp = new Platform.ShareParams();
            pairs = new Pair<>("行为类型","分享到QQ好友");
        } else if (QZone.NAME.equals(name)) {
            channelId = 2;
            shareType="分享到QQ空间";
            sp = new Platform.ShareParams();
            pairs = new Pair<>("行为类型","分享到QQ空间");
        } else if (Wechat.NAME.equals(name)) {
            channelId = 0;
            shareType="分享到微信好友";
            sp = new Platform.ShareParams();
            pairs = new Pair<>("行为类型","分享到微信好友");
        } else if (WechatMoments.NAME.equals(name)) {
            channelId = 0;
            shareType="分享到朋友圈";
            sp = new Platform.ShareParams();
            pairs = new Pair<>("行为类型","分享到朋友圈");
        } else if (SinaWeibo.NAME.equals(name)) {
            channelId = 1;
            shareType="分享到微博";
            sp = new Platform.ShareParams();
            setUrl = false;
            pairs = new Pair<>("行为类型","分享到微博");
        } else if (Email.NAME.equals(name)) {
            channelId = 3;
            shareType="分享到电子邮箱";
            sp = new Platform.ShareParams();
            pairs = new Pair<>("行为类型","分享到电子邮箱");
        }
        // An unmatched name leaves sp null and touches none of the fields. The caller then shows a
        // parsing-error toast without sharing.
        if (sp != null) {
            sp.setTitle(ishares.getShareTitle());
            sp.setTitleUrl(ishares.getShareURL());
            if (setUrl) {
                sp.setUrl(ishares.getShareURL());
            }
            sp.setShareType(4);
            sp.setImageUrl("http://files.newsapp.example/logo/logo.png");
            JLog.e("Log","ishares.getShareURL()"+ishares.getShareURL());
            sp.setTitleUrl(ishares.getShareURL());
            sp.setSiteUrl("http://www.newsapp.example");
            sp.setSite(getString(R.string.app_name));
            sp.setText("阳光花城 山水盐边");
            // For Weibo the text becomes the title, a space and the URL, so title "T" and URL "U"
            // give "T U". isValidClientSina returns false, so the negated check passes and the URL
            // is set after all.
            if (SinaWeibo.NAME.equals(name)) {
                sp.setText(ishares.getShareTitle()+" "+ishares.getShareURL());
                if (!ShareFragment.isValidClientSina("com.sina.weibo")) {
                    sp.setUrl(ishares.getShareURL());
                }


            }

            // Fires for every matched platform, even when the share later fails or is cancelled.
            if (listener!=null) {
                listener.OnShareSuccess(shareType,channelId);
            }
        } else {
            JLog.e("have none match :" + name);
        }
        return sp;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        JLog.e("in item click pos:" + position);
        // Without a prior setShares there is nothing to share, so only an error toast is shown.
        if (shares == null) {
            toast("数据错误");
            return;
        }
        ShareItem si = shareAdapter.getItem(position);
        JLog.e("pos:" + position + " shares:" + shares + " item:" + si);

        if (si != null && !TextUtils.isEmpty(si.getTag())) {
            Platform p = ShareSDK.getPlatform(si.getTag());
            // The listener is registered before share() so that this call's results reach this
            // fragment.
            setSharePlatform(p, shares);
            // The platform's name is matched against the same NAME constants used as the item
            // tags.
            Platform.ShareParams sp = getShareParams(p.getName(), shares);
            if (sp == null) {
                toast("解析分享渠道错误");
                return;
            }
            JLog.e("platform:" + p + " listener:" + p.getPlatformActionListener());
            p.share(sp);
            // pairs was just set by getShareParams for this platform, since a null sp would
            // already have returned above.
            if (onShareFragmentClickListener!=null && pairs!=null){
                onShareFragmentClickListener.onClick(pairs);
            }
        } else {
            toast("组件数据错误");
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        handler.sendEmptyMessage(WHAT_SUC);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // The default failure text stays unless the exception's simple class name maps to a string
        // resource that ResHelper resolves to a positive id.
        Message msg = Message.obtain();
        msg.what = WHAT_ERROR;
        msg.obj = "分享失败";
        if (throwable != null) {
            throwable.printStackTrace();
            JLog.e("i" + action + "  msg:" + throwable.getMessage() + "\ncause:" + throwable.getCause() + "\n" + throwable.getLocalizedMessage());
            String expName = throwable.getClass().getSimpleName();
            String strName = null;
            // Matching is by simple class name strings, and several related client exceptions
            // share one resource name.
            if ("WechatClientNotExistException".equals(expName)
                    || "WechatTimelineNotSupportedException".equals(expName)
                    || "WechatFavoriteNotSupportedException".equals(expName)) {
                strName = "ssdk_wechat_client_inavailable";
            } else if ("GooglePlusClientNotExistException".equals(expName)) {
                strName = "ssdk_google_plus_client_inavailable";
            } else if ("QQClientNotExistException".equals(expName)) {
                strName = "ssdk_qq_client_inavailable";
            } else if ("YixinClientNotExistException".equals(expName)
                    || "YixinTimelineNotSupportedException".equals(expName)) {
                strName = "ssdk_yixin_client_inavailable";
            } else if ("KakaoTalkClientNotExistException".equals(expName)) {
                strName = "ssdk_kakaotalk_client_inavailable";
            } else if ("KakaoStoryClientNotExistException".equals(expName)) {
                strName = "ssdk_kakaostory_client_inavailable";
            } else if ("WhatsAppClientNotExistException".equals(expName)) {
                strName = "ssdk_whatsapp_client_inavailable";
            } else if ("FacebookMessengerClientNotExistException".equals(expName)) {
                strName = "ssdk_facebookmessenger_client_inavailable";
            } else if (throwable.getMessage() != null && throwable.getMessage().contains("invalid_access_token")) {
                strName = "权限错误:" + throwable.getMessage();
            } else {
                strName = "ssdk_oks_share_failed";
            }
            if (strName != null) {
                Context context = getContext();
                int resId = ResHelper.getStringRes(context, strName);
                if (resId > 0) {
                    msg.obj = context.getString(resId);
                }
            }
        }
        handler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        JLog.e("ShareFragment ", "------onCancel--------");
        // Cancellation only shows a toast, and the sheet stays open.
        handler.sendEmptyMessage(WHAT_CANCLE);
    }

    public static boolean isValidClientSina(String packageName) {
        // Returns false for any packageName, so the Weibo branch in getShareParams always sets the
        // URL.
        return false;
    }


    /**
     * SDK callbacks are forwarded here as messages, so toasts and dismissal run on the Looper this
     * handler captured at construction rather than on the callback's thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            if (msg == null) {
                return;
            }
            JLog.e("msg:" + msg);
            switch (msg.what) {
                case WHAT_SUC:
                    // Only success closes the sheet. Error and cancellation leave it open for
                    // another try.
                    toast("分享成功");
                    dismissAllowingStateLoss();
                    break;
                case WHAT_ERROR:
                    toast((String) msg.obj);
                    break;
                case WHAT_CANCLE:
                    toast("分享取消");
                    break;
            }
        }
    };

    /**
     * Sends only the share title as plain text through the system chooser, apart from ShareSDK and
     * the shares field. The argument must be non-null.
     */
    public void shareBySystem(IShares shares) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shares.getShareTitle());//分享标题
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_system_title)));
    }
}
