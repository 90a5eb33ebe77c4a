/*
 * Serves as the shared base for the app's activities. It reports each lifecycle stage to
 * GeneraLifeObser, sets up view injection and the status bar in onCreate, and passes resume,
 * pause, save and destroy events to a FragmentDialogShowHelper that dialogs are shown through.
 * Login runs through toLogin and onActivityResult, which call the onLoginSuc or onLoginUnSuc
 * hooks, while onUserExpired handles each expiry code once. Subclasses override getCurrentTitle
 * and getCurrentId to have a visit recorded with the statistics SDK at create and a leave at
 * destroy. It also offers toasts, a reused progress dialog, a reused permission dialog and a
 * points request whose result appears as a centred toast.
 */
package com.tornerex.yanbian.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.githang.statusbar.StatusBarCompat;
import com.briberen.generalibrary.ui.dialog.AlertDialogFragment;
import com.briberen.generalibrary.ui.util.FragmentDialogShowHelper;
import com.briberen.generalibrary.utils.GeneraLifeObser;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.application.SiChuanFocusApplication;
import com.tornerex.yanbian.beans.IntegralAddBean;
import com.tornerex.yanbian.http.AbsNetCallBack;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.ui.activities.LoginActivity;
import com.tornerex.yanbian.utils.StatusBarUtil;
import com.tornerex.yanbian.utils.UserManager;

import org.xutils.x;

/**
 * 基本activity，封装一些基础功能。比如权限申请回调等
 */

public class BaseActivity extends AppCompatActivity {
    /**
     * Request code that onActivityResult matches to recognise the result of the LoginActivity
     * started by toLogin.
     */
    protected static final int CODE_REQUEST_LOGIN = 303;
    public static final String EX_ID = "ex_id";
    public static final String EX_TITLE = "ex_title";
    public static final String EX_HTML = "ex_html";
    public static final String EX_URL = "ex_url";
    public static final String EX_TYPE = "ex_type";
    public static final String EX_TYPE_NEWS = "ex_type_news";
    public static final String EX_COMMENT_TYPE = "ex_comment_type";
    public static final String EX_COLUMN_TYPE = "ex_column_type";
    public static final String EX_DATA = "ex_data";
    public static final String EX_JSON = "ex_json";
    public static final String DO_UP_POS = "do_up_pos";
    public static final String EX_NEWS_ITEM = "ex_news_item";
    public static final String EX_COLLECT_ITEM = "ex_collect_item";
    /**
     * Fragment tag under which showPermissionDialog adds its dialog; onCreate appends this
     * instance's hash code in hex to it.
     */
    public static String TAG_PERMISSION = "tag_permission";
    /**
     * Read only in onCreate, so setThisImmersive has an effect only when a subclass calls it
     * before super.onCreate runs.
     */
    private boolean isThisImmersive = false;//当前activity是否全屏
    protected Unbinder mBaseUnbinder;
    protected SiChuanFocusApplication mApplication;
    /**
     * Last expiry code acted on; onUserExpired(int) skips a repeat of it, and a successful login
     * resets it to 0 so the next expiry is handled again.
     */
    protected int userExpiredCode;//用户登录过期
    protected int loginMode;
    protected AlertDialogFragment permissionDialog;//权限调用失败提醒
    protected FragmentDialogShowHelper fragmentDialogShowHelper;
    protected boolean sendData = true;
    private ProgressDialog dialog;
    /**
     * False from onCreate until onResume and again from onPause, so callers can skip UI work while
     * the screen is not in the foreground.
     */
    protected boolean isThisShowing;//当前界面是否可以操作

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        isThisShowing = false;
        TAG_PERMISSION += Integer.toHexString(hashCode());
        super.onCreate(savedInstanceState);
        // Reports a numeric lifecycle state to GeneraLifeObser; each later callback reports its
        // own value, and onDestroy also removes this activity.
        GeneraLifeObser.changeLifeState(this, 2);
        mApplication = (SiChuanFocusApplication) getApplication();
        // Window features must be requested before any content view is set, which is why this step
        // precedes initInject.
        if (isThisImmersive) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
            requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
        }
        initInject();
        if (isThisImmersive) {//单独状态栏处理
            StatusBarUtil.setRootViewFitsSystemWindows(this, true);
            //设置状态栏透明
            StatusBarUtil.setTranslucentStatus(this);
            StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        } else {
            // Screens that are not immersive get a white status bar instead of a translucent one.
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        }
        // Created after super.onCreate; the later callbacks null-check it because onDestroy clears
        // it.
        fragmentDialogShowHelper = new FragmentDialogShowHelper();
        // Records a visit only when a subclass returns a non-empty title.
        userVisit();
    }

    @Override
    public void onStart() {
        super.onStart();
        GeneraLifeObser.changeLifeState(this, 4);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GeneraLifeObser.changeLifeState(this, 5);
        // Marks the screen as usable and registers it as the active activity in UserManager.
        isThisShowing = true;
        UserManager.setActiveAC(this);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (fragmentDialogShowHelper != null) {
            // Fragment transactions are allowed again from this callback, so the helper gets the
            // fragment manager here rather than in onResume.
            fragmentDialogShowHelper.onResume(getSupportFragmentManager());
        }
    }

    @Override
    protected void onPause() {
        // Cleared before anything else so work arriving during the pause already sees the screen
        // as inactive.
        isThisShowing = false;
        if (fragmentDialogShowHelper != null) {
            fragmentDialogShowHelper.onPause();
        }
        GeneraLifeObser.changeLifeState(this, 6);
        super.onPause();
    }

    @Override
    public void onStop() {
        GeneraLifeObser.changeLifeState(this, 7);
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login request is handled here; any other request code goes to super alone.
        if (requestCode == CODE_REQUEST_LOGIN) {
            if (resultCode == RESULT_OK) {
                onLoginSuc();
                // Reset so a later expiry with the same code is reported again.
                userExpiredCode = 0;
            } else {
                onLoginUnSuc();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (fragmentDialogShowHelper != null) {
            fragmentDialogShowHelper.onDestory();
            fragmentDialogShowHelper = null;
        }
        // Dismissing the progress dialog before the activity goes away keeps its window from
        // outliving the activity.
        closeProgress();
        // Null when the subclass never called initButterknifeBiner.
        if(mBaseUnbinder!=null)
        mBaseUnbinder.unbind();//取消绑定通知
        GeneraLifeObser.changeLifeState(this, 9);
        GeneraLifeObser.removeLife(this);
        // The leave event is sent before super.onDestroy, while getCurrentTitle can still be read.
        userLeave();
        super.onDestroy();
    }

    public void setThisImmersive(boolean thisImmersive) {
        isThisImmersive = thisImmersive;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (fragmentDialogShowHelper != null) {
            fragmentDialogShowHelper.onSaveStation();
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * 初始化注入
     */
    protected void initInject() {
        // Default injection with the xUtils view module; subclasses can override it to replace
        // this step.
        x.view().inject(this);//viewutil框架
    }

    /**
     * 初始化黄油刀的绑定
     */
    protected void initButterknifeBiner(int ac_layout) {
        // Sets the layout and binds views with ButterKnife, keeping the unbinder so onDestroy can
        // release the bindings.
        setContentView(ac_layout);
        mBaseUnbinder = ButterKnife.bind(this);
    }

    public boolean isThisShowing() {
        return isThisShowing;
    }

    public String getOwnerName() {
        // Object.toString gives the class name plus hash code; addInvitation passes it to NetUtils
        // as the request owner.
        return this + "";
    } //默认用当前实例Id

    public void onUserExpired(int code) {
        // Example: two requests that fail with the same code give one onUserExpired call and one
        // toast, and a different code triggers both again.
        if (userExpiredCode != code) {
            userExpiredCode = code;
            onUserExpired();
            toast(R.string.login_expired_please_relogin);
        }
    }

    /**
     * 用户跳转到登录界面
     */
    protected void toLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, CODE_REQUEST_LOGIN);
    }

    /**
     * 安全弹窗，防止弹窗重复显示
     */
    public void safeShowDialog(@NonNull DialogFragment dialogFragment, @NonNull String fragmentTag) {
        // A fragment that is already added is skipped, so repeated calls do not stack the same
        // dialog.
        if (dialogFragment.isAdded()) return;
        fragmentDialogShowHelper.showDialog(getSupportFragmentManager(), dialogFragment, fragmentTag);
    }

    /**
     * 打开一个没有权限的弹窗
     */
    protected void showPermissionDialog(String permissionName, boolean skipPrexName, int modeTag) {
        // Built once and reused; clicks go to onPermissionDialogViewClick so subclasses can react
        // by modeTag.
        if (permissionDialog == null) {
            permissionDialog = new AlertDialogFragment().setLayoutRes(R.layout.fragment_alert_dialog_new);
            permissionDialog.setOnViewInit(new AlertDialogFragment.OnViewInit() {
                @Override
                public void onViewInit(Dialog dialog, Bundle savedInstanceState) {
                    // The OK button is recoloured red each time the dialog's views are set up.
                    permissionDialog.getOkView().setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.colorRedMain));
                }
            });
            permissionDialog.setOnViewClick(new AlertDialogFragment.OnViewClick() {
                @Override
                public boolean onViewClick(View view, int viewId, int modeTag) {
                    return onPermissionDialogViewClick(view, viewId, modeTag);
                }
            });
        }
        permissionDialog.setModeTag(modeTag);
        // Example: with skipPrexName false, a name such as camera is shown after the
        // need_permission string; with true it is shown exactly as given.
        permissionName = skipPrexName ? permissionName : (getString(R.string.need_permission) + permissionName);
        permissionDialog.setMsgStr(permissionName);
        // A dialog still showing only takes the new message.
        if (!permissionDialog.isAdded())
            permissionDialog.show(getSupportFragmentManager(), TAG_PERMISSION);
    }

    /**
     * 如果没有给的的权限弹窗点击了，执行此方法
     */
    protected boolean onPermissionDialogViewClick(View view, int viewId, int modeTag) {
        // The default returns true for every click; subclasses override this to act on the clicked
        // view.
        return true;
    }

    /**
     * 展示加载进度
     */
    protected void showProgress(String msg, boolean cancelable) {
        // The same dialog is reused, and its message and cancelable flag are updated even while it
        // is showing. The show step is skipped when it is already visible or the activity is
        // finishing or destroyed, since a window cannot be attached then.
        if (dialog == null)
            dialog = new ProgressDialog(this);
        // A null message is shown as an empty string.
        msg = msg == null ? "" : msg;
        dialog.setMessage(msg);
        dialog.setCancelable(cancelable);
        if (dialog.isShowing() || isFinishing() || isDestroyed())
            return;
        dialog.show();
    }

    /**
     * 展示加载进度
     */
    protected void showProgress(String msg) {
        showProgress(msg, true);
    }

    /**
     * 关闭加载进度
     */
    protected void closeProgress() {
        if (dialog != null) {
            dialog.dismiss();
            // Nulled so the next showProgress builds a fresh dialog.
            dialog = null;
        }
    }

    /**
     * 用户数据过期了
     */
    protected void onUserExpired() {
    }

    /**
     * 展示提示信息
     */
    public void toast(String msg) {
        // Null or empty messages are ignored; the resource-id overloads have no such check.
        if (TextUtils.isEmpty(msg)) return;
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 展示提示信息
     */
    public void toastLong(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public void toast(@StringRes int msgId) {
        Toast.makeText(this, msgId, Toast.LENGTH_SHORT).show();
    }

    public void toastLong(@StringRes int msgId) {
        Toast.makeText(this, msgId, Toast.LENGTH_LONG).show();
    }

    /**
     * 展示居中提示信息
     */
    public void toastInCenter(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        View toastView = toast.getView();
        if (toastView != null) {
            // Looks up the platform's standard message TextView by its id name; if the toast view
            // lacks it, only the background and gravity change.
            TextView messageTextView = (TextView) toastView.findViewById(Resources.getSystem().getIdentifier("message", "id", "android"));
            if (messageTextView != null) {
                messageTextView.setTextColor(Color.WHITE);
                messageTextView.setTextSize(15);
            }
            toastView.setBackgroundResource(R.drawable.bg_corners_black_toast);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 如果登录成功了，执行该方法
     */
    protected void onLoginSuc() {
    }

    /**
     * 如果登录不成功，执行此方法
     */
    protected void onLoginUnSuc() {
    }

    /**
     * 其他回调消息的处理，默认返回0
     */
    public int onOtherCallback(Message msg) {
        return 0;
    }

    protected void addInvitation(final int invitationType, final boolean isFinish) {
        // Nothing is sent when no user is logged in, and then isFinish has no effect either,
        // because finishing happens only in onEnd.
        if (UserManager.getInstance().getUser() != null) {
            ArrayMap<String, Object> invitationMap = new ArrayMap<>();
            invitationMap.put("ruleType", invitationType);//积分类型：1-签到；2-评论；3-转发；4-投稿；5-投稿被采用;6-分享邀请码;7-注册；8-提交邀请码;9-点赞;10-阅读新闻
            invitationMap.put("userId", UserManager.getInstance().getUser().getPhoneNumber());//手机号码
            invitationMap.put("token", UserManager.getInstance().getUser().getToken());//口令密码
            // The request is tagged with getOwnerName so it is tied to this activity.
            NetUtils.getNetAdapter().postAddIntegral(getOwnerName(), invitationMap, new AbsNetCallBack<IntegralAddBean>(IntegralAddBean.class) {
                @Override
                public void onSuc(IntegralAddBean data) {
                    String content = "";
                    // The ruleType returned by the server, not invitationType, picks the text; any
                    // value outside 1 to 10 leaves content empty and no toast is shown.
                    switch (data.getRuleType()) {
                        case 1:
                            content = " 签到成功，奖励" + data.getIntegral() + "积分~";
                            break;
                        case 2:
                            content = " 评论成功，奖励" + data.getIntegral() + "积分~";
                            break;
                        case 3:
                            content = " 转发成功，奖励" + data.getIntegral() + "积分~";
                            break;
                        case 4:
                            content = " 投稿成功，奖励" + data.getIntegral() + "积分~";
                            break;
                        case 5:
                            content = " 投稿被采用，奖励" + data.getIntegral() + "积分~";
                            break;
                        case 6:
                            content = " 分享邀请码成功，奖励" + data.getIntegral() + "积分~";
                            break;
                        case 7:
                            content = " 注册成功，奖励" + data.getIntegral() + "积分~";
                            break;
                        case 8:
                            content = " 提交邀请码成功，奖励" + data.getIntegral() + "积分~";
                            break;
                        case 9:
                            content = " 点赞成功，奖励" + data.getIntegral() + "积分~";
                            break;
                        case 10:
                            content = " 阅读新闻，奖励" + data.getIntegral() + "积分~";
                            break;
                        default:
                            break;
                    }
                    if (!TextUtils.isEmpty(content)) {
                        toastInCenter(content);
                    }
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    // When isFinish is true the activity closes once the callback reaches onEnd; a
                    // toast already shown belongs to the application and stays visible after the
                    // activity closes.
                    if (isFinish) {
                        finish();
                    }
                }

                @Override
                public void onError(Throwable e, String errMsg) {
                    super.onError(e, errMsg);
                }
            });
        }
    }

    protected void userVisit() {
        // With the default empty title, no statistics are sent.
        if (TextUtils.isEmpty(getCurrentTitle())) return;
        // A visit passes the current id and "0" as its last argument, while userLeave passes an
        // empty id and "1".
        if (UserManager.isLoginS())//已经登录
            StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), getCurrentId(), getCurrentTitle(), "", "0");
        else
            StatisticsMainInit.newsInfoVisit("", getCurrentId(), getCurrentTitle(), "", "0");
    }

    protected void userLeave() {
        if (TextUtils.isEmpty(getCurrentTitle())) return;
        if (UserManager.isLoginS())//已经登录
            StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), "", getCurrentTitle(), "", "1");
        else
            StatisticsMainInit.newsInfoVisit("", "", getCurrentTitle(), "", "1");
    }

    /**
     * Subclasses override this to report which item the screen shows.
     */
    public String getCurrentId() {
        return "";
    }

    /**
     * The default empty title turns off both visit and leave reporting.
     */
    public String getCurrentTitle() {
        return "";
    }
}
