/*
 * Builds the "mine" tab for both logged-in users and guests: it shows the profile name and avatar,
 * switches login-only rows on or off, and routes row taps to other activities, sending guests to
 * login for the protected rows. checkUser is the hub that redraws from UserManager's current user.
 * It runs on view creation, on resume, when the tab is shown, at the end of each network call and
 * after several activity results. Two requests keep Cache's user info and the message icon
 * current, and a third looks up the user's unit record, filling isUnit and unitResult, which
 * decide where the unit row leads. onActivityResult picks which refreshes to run from the request
 * code of the screen that returned.
 */
package com.tornerex.yanbian.ui.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gridsum.tracker.GridsumWebDissector;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.TimeObserve;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.application.Cache;
import com.tornerex.yanbian.base.BaseFragment;
import com.tornerex.yanbian.beans.FUsers;
import com.tornerex.yanbian.beans.MessageStateBean;
import com.tornerex.yanbian.beans.RebllionCommitResult;
import com.tornerex.yanbian.beans.UserInfoBean;
import com.tornerex.yanbian.http.AbsNetCallBack;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.http.ParamsEditor;
import com.tornerex.yanbian.ui.activities.EarnIntegralActivity;
import com.tornerex.yanbian.ui.activities.HelpCenterActivity;
import com.tornerex.yanbian.ui.activities.HistoriesActivity;
import com.tornerex.yanbian.ui.activities.IntegralStoreActivity;
import com.tornerex.yanbian.ui.activities.InvitationCodeActivity;
import com.tornerex.yanbian.ui.activities.LiveBroadcastActivity;
import com.tornerex.yanbian.ui.activities.LoginActivity;
import com.tornerex.yanbian.ui.activities.MineSettingActivity;
import com.tornerex.yanbian.ui.activities.MyAnchorDyActivity;
import com.tornerex.yanbian.ui.activities.MyCollectionActivity;
import com.tornerex.yanbian.ui.activities.MyMessageCenterActivity;
import com.tornerex.yanbian.ui.activities.RebllionActivity;
import com.tornerex.yanbian.ui.activities.MySubscribeActivity;
import com.tornerex.yanbian.ui.activities.ShareAnchorActivity;
import com.tornerex.yanbian.ui.activities.SignInActivity;
import com.tornerex.yanbian.ui.activities.UnitCheckActivity;
import com.tornerex.yanbian.ui.activities.UnitCommitActivity;
import com.tornerex.yanbian.ui.activities.UserInfoActivity;
import com.tornerex.yanbian.ui.dialog.FontSizeDiaFragment;
import com.tornerex.yanbian.ui.dialog.ShowDiaFragment;
import com.tornerex.yanbian.ui.manager.MessageManager;
import com.tornerex.yanbian.ui.utils.GlideCircleTransform;
import com.tornerex.yanbian.ui.utils.GlideUtil;
import com.tornerex.yanbian.utils.UserManager;

import java.util.ArrayList;

public class MineFragment extends BaseFragment {

    /**
     * Tag under which showDialog adds ShowDiaFragment to the activity's support fragment manager.
     */
    public static final String SHOW_TAG = "dia_show_fragment";
    public static final String FONT_TAG = "dia_font_size_fragment";

    @BindView(R.id.title_top_back)
    protected ImageView backImg;

    @BindView(R.id.mine_icon)
    protected ImageView mine_icon;

    @BindView(R.id.message_center)
    protected ImageView messageCenter;
    @BindView(R.id.mine_username)
    protected CustomFontTextView mine_userName;

    @BindView(R.id.mine_login)
    protected LinearLayout login;

    @BindView(R.id.mine_deivider)
    protected View divider;

    @BindView(R.id.mine_anchor_lay)
    protected LinearLayout anchorLay;

    /**
     * 申请成为主播
     * 主播编辑
     * 发布照片和视频
     */
    @BindView(R.id.mine_share_anchor)
    protected LinearLayout shareSchorLay;

    @BindView(R.id.mine_anchor_edit)
    protected LinearLayout anchorEditLay;

    @BindView(R.id.mine_living)
    protected LinearLayout sendLiving;

    @BindView(R.id.to_sign_in)
    protected CustomFontTextView signIn;

    @BindView(R.id.mine_unit)
    protected CustomFontTextView mine_unit;

    /**
     * Set only by checkUnit, and only with a record whose unit name is non-empty; the unit row
     * passes its real name and unit name to UnitCheckActivity. A later lookup with no name resets
     * isUnit but leaves this field as it was.
     */
    private RebllionCommitResult unitResult;
    /**
     * The what code handed to MessageManager; the handler built in intMessageService reacts to no
     * other code.
     */
    private final int GET_MESSAGE_STATUS = 101;
    /**
     * Request codes for startActivityForResult; each is distinct so onActivityResult can tell
     * which screen returned.
     */
    private final int REQUEST_CODE_LOGIN = 201;
    private final int REQUEST_CODE_INFO = 202;
    private final int REQUEST_CODE_ANCHOR = 203;
    private final int REQUEST_CODE_INVITATION = 204;
    private final int TO_MESSAGE_CENTER = 205;
    private final int TO_SIGN_IN = 206;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binds the @BindView fields and @OnClick methods to this view; every field use in
        // onViewCreated depends on this having run first.
        ButterKnife.bind(this, view);
        // Clears the current channel id whenever this screen is built; onHiddenChanged clears it
        // again each time the tab is shown.
        Cache.getInstance().setCurrentChannelId("");

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The back arrow is hidden because this screen is a tab root.
        backImg.setVisibility(View.GONE);

        // checkUser first draws from the locally held user, then the message service starts, then
        // initUserData fetches server data whose onEnd calls checkUser again.
        checkUser();
        intMessageService();
        initUserData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on resume, which also covers screens opened with plain startActivity that never
        // reach onActivityResult.
        checkUser();
    }

    /**
     * Time of the last throttled refresh in onHiddenChanged; starting at 0 lets the first show
     * pass the 30 second check.
     */
    private long lastShowTime = 0;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            long currentTimeMillis = System.currentTimeMillis();
            // Limits the network refresh to once per 30000 ms. Example: refreshed at time T, shown
            // again at T+20000, so 20000 is not above 30000 and the refresh is skipped; shown at
            // T+31000, the refresh runs and lastShowTime becomes T+31000.
            if (currentTimeMillis - lastShowTime > 1000 * 30) {
                lastShowTime = currentTimeMillis;
                requestMessageData();
                initUserData();
            }
            // The local redraw and the channel reset run on every show, whatever the throttle
            // decided.
            checkUser();
            Cache.getInstance().setCurrentChannelId("");
        }

    }

    /**
     * The Handler is built with the no-argument constructor, so it is bound to the looper of the
     * calling thread. Here that is the main thread, which means requestMessageData runs there and
     * can touch views.
     */
    private void intMessageService() {
        MessageManager messageManager = new MessageManager(getContext());

        Handler handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg != null) {
                    switch (msg.what) {
                        case GET_MESSAGE_STATUS:
                            requestMessageData();
                            break;

                    }
                }
            }
        };

        // Gives the manager the handler and the GET_MESSAGE_STATUS code. handleMessage above then
        // refreshes message state each time a message with that code reaches the handler.
        messageManager.startMessageService(handler, GET_MESSAGE_STATUS);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls TimeObserve.removeObserS with the same owner name that tags every request below,
        // so the cleanup follows the view's lifetime.
        TimeObserve.removeObserS(getOwnerName());
    }

    /**
     * 如果根据uid获取到的单位信息是有数据的，
     * 说明已经提交过申请了，此时点击后，会跳到单位信息页面。如果没有提
     * 交过申请，点击此条目的时候，会跳到申请页面。
     */
    private boolean isUnit = false;

    /**
     * Precondition: a non-null user, which is why only checkUser's logged-in branch calls it.
     * Parameters are encrypted with the user's token. On success the row reads "查看单位资料" with
     * isUnit true, or the apply text with isUnit false, and is shown either way. onError leaves
     * the row's text, visibility and isUnit unchanged.
     */
    private void checkUnit() {
        FUsers user = UserManager.getInstance().getUser();
        ParamsEditor editor = new ParamsEditor();
        // This request keys the user id as "uId", while initUserData and requestMessageData send
        // the phone number under "userId".
        editor.put("uId", user.getUserId());
        String encryptedParams = editor.getEncryptedParams(user.getToken());

        NetUtils.getNetAdapter().getUnitByUid(getOwnerName(), encryptedParams, new AbsNetCallBack<RebllionCommitResult>(RebllionCommitResult.class) {
            @Override
            public void onSuc(RebllionCommitResult resultBean) {
                // A null result and a result with an empty unit name are both treated as no
                // application submitted.
                if (resultBean != null && !TextUtils.isEmpty(resultBean.getUnitName())) {
                    mine_unit.setText("查看单位资料");
                    isUnit = true;
                    unitResult = resultBean;
                    mine_unit.setVisibility(View.VISIBLE);
                } else {
                    isUnit = false;
                    mine_unit.setText(R.string.mine_apply_unit);
                    mine_unit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e, String msg) {
            }

            @Override
            public void onEnd() {
            }
        });
    }

    /**
     * Each logged-in call fires a checkUnit request. Because initUserData and requestMessageData
     * call this from onEnd, every finished request of theirs also triggers a unit lookup. The
     * guest branch resets every login-only view and the message icon so that a logout shows the
     * guest state. The logged-in branch does not touch anchorLay, divider or sendLiving.
     */
    private void checkUser() {
        if (UserManager.getInstance().getUser() != null) {
            initUser();
            signIn.setVisibility(View.VISIBLE);
            checkUnit();
        } else {
            mine_userName.setText(R.string.login_or_register);
            mine_icon.setImageResource(R.mipmap.icon_circle_avatar);

            anchorLay.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);

            sendLiving.setVisibility(View.GONE);
            signIn.setVisibility(View.GONE);
            messageCenter.setImageResource(R.mipmap.mine_message_un);

            mine_unit.setVisibility(View.GONE);
            Log.e("sakura", "---here");
        }
    }

    /**
     * Returns early when no user is held. The avatar loads only when its URL is non-empty;
     * otherwise the icon keeps whatever image it already shows. DiskCacheStrategy.NONE keeps the
     * load out of the disk cache, so a changed avatar behind the same URL is fetched again.
     */
    private void initUser() {
        if (UserManager.getInstance().getUser() == null) {
            return;
        }
        mine_userName.setText(UserManager.getInstance().getUser().getNickName());

        String avatar = UserManager.getInstance().getUser().getAvatar();

        if (!TextUtils.isEmpty(avatar)) {
            GlideUtil.getDynamicGlid(getContext(), avatar, true)
                    .transform(new GlideCircleTransform(getContext()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(mine_icon);
        }

        UserManager.getInstance().getUser().getUserType();
    }

    /**
     * Runs only when logged in. It sends the phone number as "userId" together with the token, and
     * on success stores the UserInfoBean in Cache. onEnd follows success or error and redraws
     * through checkUser. whenLoginExpiredBackGround logs and returns true, the same answer
     * requestMessageData gives.
     */
    private void initUserData() {
        if (UserManager.getInstance().isLogin()) {
            ArrayMap<String, Object> loginDataMap = new ArrayMap<>();
            loginDataMap.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
            loginDataMap.put("token", UserManager.getInstance().getUser().getToken());
            NetUtils.getNetAdapter().postGetUserData(getOwnerName(), loginDataMap, new AbsNetCallBack<UserInfoBean>(UserInfoBean.class) {
                @Override
                public void onSuc(UserInfoBean resultBean) {
                    Cache.getInstance().setUserInfo(resultBean);
                }

                @Override
                public void onError(Throwable e, String msg) {
                    super.onError(e, msg);
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    checkUser();
                }

                @Override
                public boolean whenLoginExpiredBackGround() {
                    JLog.e("", "initUserData whenLoginExpiredBackGround");
                    return true;
                }
            });
        }
    }

    /**
     * 请求消息状态
     */
    private void requestMessageData() {
        // A guest gets the plain icon and no request is sent. When logged in, a count of 3 shows
        // mine_message and a count of 0 shows mine_message_un. An error also falls back to
        // mine_message_un, and onEnd redraws through checkUser.
        if (!UserManager.getInstance().isLogin()) {
            messageCenter.setImageResource(R.mipmap.mine_message_un);
            return;
        } else {
            ArrayMap<String, Object> loginDataMap = new ArrayMap<>();
            loginDataMap.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
            loginDataMap.put("token", UserManager.getInstance().getUser().getToken());
            NetUtils.getNetAdapter().postGetMessageState(getOwnerName(), loginDataMap, new AbsNetCallBack<MessageStateBean>(MessageStateBean.class) {
                @Override
                public void onSuc(MessageStateBean resultBean) {
                    JLog.e("MessageData ", "count = " + resultBean.getCount());
                    if (resultBean.getCount() > 0) {

                        messageCenter.setImageResource(R.mipmap.mine_message);
                    } else {

                        messageCenter.setImageResource(R.mipmap.mine_message_un);
                    }

                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    checkUser();
                }

                @Override
                public void onError(Throwable e, String msg) {
                    super.onError(e, msg);
                    messageCenter.setImageResource(R.mipmap.mine_message_un);
                }

                @Override
                public boolean whenLoginExpiredBackGround() {
                    JLog.e("", "requestMessageData whenLoginExpiredBackGround");
                    return true;
                }
            });
        }

    }

    /**
     * None of these anchor rows checks login. Only the share row is started for result, so
     * REQUEST_CODE_ANCHOR can redraw on any result other than RESULT_CANCELED.
     */
    @OnClick({R.id.mine_anchor_edit, R.id.mine_living, R.id.mine_share_anchor, R.id.mine_unit})
    public void itemClick(View view) {
        ArrayList<Pair<String, String>> property = new ArrayList<>();
        property.add(new Pair<String, String>("页面", "设置"));
        property.add(new Pair<String, String>("行为类型", "点击"));
        int id = view.getId();
        if (id == R.id.mine_anchor_edit) {
            startActivity(new Intent(getContext(), MyAnchorDyActivity.class));
        } else if (id == R.id.mine_living) {
            startActivity(new Intent(getContext(), LiveBroadcastActivity.class));
        } else if (id == R.id.mine_share_anchor) {
            startActivityForResult(new Intent(getContext(), ShareAnchorActivity.class), REQUEST_CODE_ANCHOR);
        }
    }

    /**
     * Each tracked row passes the same page and action-type pairs to trackEvent with 200 as the
     * value. Message center, my appeals, the points mall, earn points, sign in and the unit row
     * require login and otherwise open LoginActivity. Help center, phone and settings open for
     * guests too.
     */
    @OnClick({R.id.message_center_layout, R.id.to_sign_in, R.id.mine_points_layout, R.id.mine_setting, R.id.mine_unit, R.id.mine_telephone_ll, R.id.mine_integral_mall, R.id.mine_help_center, R.id.mine_apply})
    public void mineClick(View view) {

        ArrayList<Pair<String, String>> property = new ArrayList<>();
        property.add(new Pair<String, String>("页面", "设置"));
        property.add(new Pair<String, String>("行为类型", "点击"));
        switch (view.getId()) {
            case R.id.message_center_layout://消息中心
                if (isLogin()) {
                    JLog.e("mineClick", "  消息中心");
                    GridsumWebDissector.getInstance().trackEvent(this, "", "消息中心", "", 200, property);

                    // Started for result so that a RESULT_OK return refreshes the message icon.
                    startActivityForResult(new Intent(getActivity(), MyMessageCenterActivity.class), TO_MESSAGE_CENTER);
                } else {
                    toLogin();
                }
                break;
            case R.id.mine_apply://我的诉求
                if (isLogin()) {
                    GridsumWebDissector.getInstance().trackEvent(this, "", "我的诉求", "", 200, property);
                    Intent tapIntent = new Intent(getActivity(), RebllionActivity.class);
                    startActivity(tapIntent);
                } else {
                    toLogin();
                }
                break;
            case R.id.mine_help_center://帮助中心
                JLog.e("mineClick", "  帮助中心");
                GridsumWebDissector.getInstance().trackEvent(this, "", "帮助中心", "", 200, property);
                Intent intent = new Intent(getActivity(), HelpCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_integral_mall://积分商城
                if (isLogin()) {
                    GridsumWebDissector.getInstance().trackEvent(this, "", "积分商城", "", 200, property);
                    IntegralStoreActivity.startThis(this.getContext());
                    JLog.e("mineClick", "  积分商城");
                } else {
                    toLogin();
                }
                break;
            case R.id.mine_telephone_ll://客服电话
                JLog.e("mineClick", "  客服电话");
                GridsumWebDissector.getInstance().trackEvent(this, "", "客服电话", "", 200, property);
                // Opens ShowDiaFragment with type 1; a confirmation carrying WHAT_PHONE comes back
                // through callBack to parseWhat, which opens the dialer.
                showDialog(1);
                break;
            case R.id.mine_setting://设置
                GridsumWebDissector.getInstance().trackEvent(this, "", "设置", "", 200, property);
                JLog.e("mineClick", "  设置");
                Intent intentSetting = new Intent(this.getContext(), MineSettingActivity.class);
                startActivity(intentSetting);
                break;
            case R.id.mine_points_layout://赚取积分
                if (isLogin()) {
                    JLog.e("mineClick", "  赚取积分");
                    GridsumWebDissector.getInstance().trackEvent(this, "", "赚取积分", "", 200, property);
                    Intent earnIntent = new Intent(this.getContext(), EarnIntegralActivity.class);
                    // Started with TO_SIGN_IN, so any return refreshes user data and message
                    // state.
                    startActivityForResult(earnIntent, TO_SIGN_IN);
                } else {
                    toLogin();
                }
                break;
            case R.id.to_sign_in://签到赚积分
                if (isLogin()) {
                    JLog.e("mineClick", "签到赚积分");
                    GridsumWebDissector.getInstance().trackEvent(this, "", "签到赚积分", "", 200, property);
                    startActivity(new Intent(getActivity(), SignInActivity.class));
                } else {
                    toLogin();
                }

                break;
            case R.id.mine_unit://申请单位
                // A logged-in user with no unit record goes to UnitCommitActivity. One whose
                // stored record has a unit name goes to UnitCheckActivity with the real name as
                // "ex_id" and the unit name as "ex_data". Every other case opens login. isUnit
                // turns true only in the same step that stores a named unitResult.
                if (isLogin()&&!isUnit) {
                    startActivity(new Intent(getContext(), UnitCommitActivity.class));
                }else if(isLogin()&&unitResult != null && !TextUtils.isEmpty(unitResult.getUnitName())){
                    Intent unitIntent = new Intent(getContext(), UnitCheckActivity.class);
                    unitIntent.putExtra("ex_id", unitResult.getRealName());
                    unitIntent.putExtra("ex_data", unitResult.getUnitName());
                    startActivity(unitIntent);
                }else {
                    toLogin();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Collection, history and subscriptions open without a login check. The invitation code
     * requires login and is started for result, and its return always reruns checkUser.
     * Subscriptions pass "ex_type" 2.
     */
    @OnClick({R.id.mine_login_collection, R.id.mine_login_subscribe, R.id.mine_login_history, R.id.mine_login_invitation_number})
    public void loginClick(View view) {

        ArrayList<Pair<String, String>> property = new ArrayList<>();
        property.add(new Pair<String, String>("页面", "设置"));
        property.add(new Pair<String, String>("行为类型", "点击"));
        int id = view.getId();
        if (id == R.id.mine_login_collection) {
            GridsumWebDissector.getInstance().trackEvent(this, "", "我的收藏", "", 200, property);
            startActivity(new Intent(getActivity(), MyCollectionActivity.class));
        } else if (id == R.id.mine_login_history) {
            GridsumWebDissector.getInstance().trackEvent(this, "", "历史记录", "", 200, property);
            Intent intent = new Intent(getActivity(), HistoriesActivity.class);
            startActivity(intent);
        } else if (id == R.id.mine_login_invitation_number) {
            if (isLogin()) {
                GridsumWebDissector.getInstance().trackEvent(this, "", "我的邀请码", "", 200, property);
                startActivityForResult(new Intent(getActivity(), InvitationCodeActivity.class), REQUEST_CODE_INVITATION);
            } else {
                toLogin();
            }
        } else if (id == R.id.mine_login_subscribe) {
            GridsumWebDissector.getInstance().trackEvent(this, "", "我的预约", "", 200, property);
            Intent subscribeIntent = new Intent(getContext(), MySubscribeActivity.class);
            subscribeIntent.putExtra("ex_type", 2);
            startActivity(subscribeIntent);

        }
    }

    /**
     * Both the header row and the name open UserInfoActivity for a logged-in user. On return,
     * onActivityResult redraws the profile and resets the message icon if the user is gone.
     */
    @OnClick({R.id.mine_login, R.id.mine_username})
    public void userLoginClick(View view) {
        if (isLogin()) {
            startActivityForResult(new Intent(getContext(), UserInfoActivity.class), REQUEST_CODE_INFO);
        } else {

            toLogin();
        }
    }

    /**
     * Attached to every ShowDiaFragment made by showDialog; it forwards only msg.what to
     * parseWhat.
     */
    public BaseDialogFragment.ICallBack callBack = new BaseDialogFragment.ICallBack() {
        @Override
        public void onCallBackMsg(BaseDialogFragment fragmentDialog, Message msg) {
            parseWhat(msg.what);
        }
    };

    /**
     * Only WHAT_PHONE is acted on; every other code is ignored.
     */
    private void parseWhat(int what) {
        switch (what) {

            // phone dialog confirmed
            case ShowDiaFragment.WHAT_PHONE:

                // ACTION_DIAL opens the dialer with the number filled in and places no call
                // itself. If no activity handles it, the catch turns ActivityNotFoundException
                // into a toast.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + getString(R.string.mine_telephone_number)));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    toast(R.string.failed_to_phone);
                }
                break;

        }
    }

    private ShowDiaFragment showDiaFragment;
    private FontSizeDiaFragment fontSizeDiaFragment;

    /**
     * Uses REQUEST_CODE_LOGIN so that a successful login refreshes the profile, the message state
     * and the user data.
     */
    private void toLogin() {
        startActivityForResult(new Intent(getContext(), LoginActivity.class), REQUEST_CODE_LOGIN);
    }


    /**
     * A login return refreshes only on RESULT_OK. A user-info return redraws whatever the result,
     * and the anchor return redraws on any code but RESULT_CANCELED. Invitation and earn-points
     * returns always refresh, and a message-center return refreshes only on RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                initUser();
                requestMessageData();
                initUserData();
            }
        } else if (requestCode == REQUEST_CODE_INFO) {
            initUser();
            if (UserManager.getInstance().getUser() == null)
                messageCenter.setImageResource(R.mipmap.mine_message_un);
        } else if (requestCode == REQUEST_CODE_ANCHOR) {
            if (resultCode != Activity.RESULT_CANCELED) {
                checkUser();
            }
        } else if (requestCode == REQUEST_CODE_INVITATION) {
            checkUser();
        } else if (requestCode == TO_MESSAGE_CENTER && resultCode == getActivity().RESULT_OK) {
            requestMessageData();
        } else if (requestCode == TO_SIGN_IN) {
            initUserData();
            requestMessageData();
        }
    }

    /**
     * Thin wrapper over UserManager.isLogin, used by every login-gated click.
     */
    private boolean isLogin() {
        return UserManager.getInstance().isLogin();
    }

    /**
     * Builds a new dialog on every call and keeps it in showDiaFragment. The callback and type are
     * set before show so the dialog has them once it is shown.
     */
    private void showDialog(int type) {
        showDiaFragment = new ShowDiaFragment();
        showDiaFragment.setCallBack(callBack);
        showDiaFragment.setType(type);
        showDiaFragment.show(getActivity().getSupportFragmentManager(), SHOW_TAG);
    }


}
