/*
 * Hosts the app's five-tab home screen. A tab click goes through tabClick to onTabChanged, which
 * restyles the tab bar, records analytics and asks addFragment to show the matching fragment
 * inside the container. addFragment reuses a fragment found by its tag or creates and adds one,
 * and keeps the visible one in currentFragment so the next switch can hide it. onCreate selects
 * tab 0, sets up push from the saved preference, starts the ad-picture service with a handler that
 * calls requestAd, and loads the signed-in user's data into Cache. Back presses go to the current
 * fragment first, then to a two-press exit that ends the process.
 */
package com.tornerex.yanbian.ui.activities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.gridsum.tracker.GridsumWebDissector;
import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.application.Cache;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.base.BaseFragment;
import com.tornerex.yanbian.beans.ServiceCityListVo;
import com.tornerex.yanbian.beans.StatusEvent;
import com.tornerex.yanbian.beans.UserInfoBean;
import com.tornerex.yanbian.http.AbsNetCallBack;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.ui.fragment.H5Fragment;
import com.tornerex.yanbian.ui.fragment.HomeFragment;
import com.tornerex.yanbian.ui.fragment.MineFragment;
import com.tornerex.yanbian.ui.fragment.PlatFormFragment;
import com.tornerex.yanbian.ui.fragment.ServiceFragment;
import com.tornerex.yanbian.ui.fragment.ShareFragment;
import com.tornerex.yanbian.ui.fragment.ShortVideoFragment;
import com.tornerex.yanbian.ui.manager.AdPictureManager;
import com.tornerex.yanbian.utils.UserManager;
import com.tornerex.yanbian.utils.VersionUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMainActivity extends BaseActivity {

    @BindView(R.id.container)
    protected FrameLayout container;

    @BindView(R.id.tab_1)
    protected TextView tab1;
    @BindView(R.id.tab_2)
    protected TextView tab2;
    @BindView(R.id.tab_3)
    protected TextView tab3;
    @BindView(R.id.tab_4)
    protected TextView tab4;
    @BindView(R.id.tab_5)
    protected TextView tab5;

    /**
     * Starts at -1 so that no index matches it, and the first onTabChanged(0) call in onCreate
     * always runs.
     */
    private int currentTabIndex = -1;


    /**
     * The fragment currently shown in the container; addFragment hides it on the next switch and
     * onBackPressed asks it first.
     */
    private BaseFragment currentFragment;
    private AdPictureManager adPicManager;
    /**
     * Created in onCreate on the main thread; it answers GET_AD_IMG messages and also runs the
     * delayed process kill in exit, so both rely on onCreate having run.
     */
    private Handler handler;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; with the initial 0,
     * any press counts as a first one.
     */
    private long mExitTime = 0;
    /**
     * Key/value pairs sent with each tab-click tracking event in onTabChanged; filled once in
     * onCreate.
     */
    ArrayList<Pair<String, String>> pairs = new ArrayList<>();

    /**
     * Message code passed to AdPictureManager.startAdService and checked in handleMessage.
     */
    private static final int GET_AD_IMG = 0;
    private static final int TO_PLAY_VIDEO = 1001;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs.
        setThisImmersive(true);
        super.onCreate(savedInstanceState);
        pairs.add(new Pair<>("页面", "导航"));
        pairs.add(new Pair<>("行为类型", "点击"));
        // FLOAT_AD is set to true on each create, and again in onDestroy.
        SharedPreferencesUtil.setParam(this, "FLOAT_AD", true);

        HomeFragment homeFragment = new HomeFragment();

        PlatFormFragment platFormFragment = new PlatFormFragment();
        ShortVideoFragment shortVideoFragment = new ShortVideoFragment();
        ServiceFragment serviceFragment = new ServiceFragment();
        MineFragment mineFragment = new MineFragment();


        // Selects the first tab; it uses the bound tab views, so view binding from initInject must
        // already have happened.
        onTabChanged(0);
        initPush();
        adPicManager = new AdPictureManager(this);
        // A Handler made here is tied to the main thread's looper, so handleMessage and requestAd
        // run on the UI thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The null check guards handleMessage; any other what value is ignored.
                if (msg != null && msg.what == GET_AD_IMG) {
                    requestAd();
                }
            }
        };

        // Hands the handler and the GET_AD_IMG code to the ad manager; ad requests happen only
        // when such a message reaches this handler.
        adPicManager.startAdService(handler, GET_AD_IMG);

        initUserData();

        // Stores the current version code under APP_VERSION each time this activity is created.
        SharedPreferencesUtil.setParam(MyMainActivity.this, "APP_VERSION", VersionUtil.getVersionCode(MyMainActivity.this));

        // Registration needs at least one @Subscribe method in this class, which showStatus
        // provides; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void initInject() {
        // Sets the layout and binds the @BindView fields and the tabClick listener; the tab views
        // are null until this runs.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
    }

    private void requestAd() {
        // Concatenating with an empty string passes the activity's toString value to the ad
        // manager.
        adPicManager.requestAdPic("" + this);
    }

    private void initPush() {
        // Push defaults to on when the preference was never saved; on that path the true value is
        // written back so the setting now exists.
        boolean isOpen = (Boolean)SharedPreferencesUtil.getParam(this, MineSettingActivity.PUSH_KEY, true);
        if (isOpen) {
            SharedPreferencesUtil.setParam(this, MineSettingActivity.PUSH_KEY, true);
            JPushInterface.resumePush(this);
            // Sets a fixed alias with sequence number 0 each time push is enabled here.
            JPushInterface.setAlias(this, 0, "scgc2_0");
        } else {
            JPushInterface.stopPush(this);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

        }
    }

    /**
     * Maps each tab's view id to its index 0 to 4; an unknown id does nothing.
     */
    @OnClick({R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.tab_4, R.id.tab_5,})
    public void tabClick(View view) {
        switch (view.getId()) {
            case R.id.tab_1:
                onTabChanged(0);
                break;

            case R.id.tab_2:
                onTabChanged(1);
                break;
            case R.id.tab_3:
                onTabChanged(2);
                break;
            case R.id.tab_4:
                onTabChanged(3);
                break;
            case R.id.tab_5:
                onTabChanged(4);
                break;
        }
    }

    /**
     * Does nothing when index is already the current tab. Otherwise every tab is first reset to
     * its unselected icon and colour, then the case for index shows its fragment, stores index,
     * sends a tracking event and a visit record, and gives that tab its selected icon and text
     * colour. An index outside 0 to 4 leaves all tabs unselected and currentTabIndex unchanged.
     */
    public void onTabChanged(int index) {
        if (currentTabIndex != index) {

            Drawable home = getResources().getDrawable(R.mipmap.icon_home_unsel);
            tab1.setCompoundDrawablesWithIntrinsicBounds(null, home, null, null);
            tab1.setTextColor(getResources().getColor(R.color.multiStateButtonDisabled));

            Drawable weiping = getResources().getDrawable(R.mipmap.icon_home_weipingtai_unsel);
            tab2.setCompoundDrawablesWithIntrinsicBounds(null, weiping, null, null);
            tab2.setTextColor(getResources().getColor(R.color.multiStateButtonDisabled));

            Drawable service = getResources().getDrawable(R.mipmap.icon_home_service_unsel);
            tab3.setCompoundDrawablesWithIntrinsicBounds(null, service, null, null);
            tab3.setTextColor(getResources().getColor(R.color.multiStateButtonDisabled));

            Drawable movie = getResources().getDrawable(R.mipmap.icon_home_duanshipin_unsel);
            tab4.setCompoundDrawablesWithIntrinsicBounds(null, movie, null, null);
            tab4.setTextColor(getResources().getColor(R.color.multiStateButtonDisabled));

            Drawable mine = getResources().getDrawable(R.mipmap.icon_home_mine_unsel);
            tab5.setCompoundDrawablesWithIntrinsicBounds(null, mine, null, null);
            tab5.setTextColor(getResources().getColor(R.color.multiStateButtonDisabled));

            switch (index) {
                case 0:
                    addFragment("HomeFragment");
                    currentTabIndex = index;
                    // Tracks the click under the tab's page label with the shared pairs; the same
                    // call shape repeats in each case.
                    GridsumWebDissector.getInstance().trackEvent(this, "", "首页", "", 200, pairs);
                    Drawable homeSel = getResources().getDrawable(R.mipmap.icon_home_sel);
                    tab1.setCompoundDrawablesWithIntrinsicBounds(null, homeSel, null, null);
                    tab1.setTextColor(getResources().getColor(R.color.color_EA001D));

                    // Signed-in users are recorded by phone number; otherwise an empty user id is
                    // sent.
                    if (UserManager.isLoginS()) {
                        StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), "", "首页", "", "0");
                    } else {
                        StatisticsMainInit.newsInfoVisit("", "", "首页", "", "0");
                    }


                    tab1.setTextColor(getResources().getColor(R.color.colorHomeGreenText));
                    break;


                case 1:
                    addFragment("PlatFormFragment");
                    currentTabIndex = index;
                    GridsumWebDissector.getInstance().trackEvent(this, "", "滋味盐边", "", 200, pairs);
                    Drawable weipingSel = getResources().getDrawable(R.mipmap.icon_home_weipingtai_sel);
                    tab2.setCompoundDrawablesWithIntrinsicBounds(null, weipingSel, null, null);
                    tab2.setTextColor(getResources().getColor(R.color.color_EA001D));

                    if (UserManager.isLoginS()) {
                        StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), "", "滋味盐边", "", "0");
                    } else {
                        StatisticsMainInit.newsInfoVisit("", "", "滋味盐边", "", "0");
                    }


                    tab2.setTextColor(getResources().getColor(R.color.colorHomeGreenText));

                    break;

                case 2:
                    addFragment("ServiceFragment");
                    currentTabIndex = index;
                    GridsumWebDissector.getInstance().trackEvent(this, "", "民生互动", "", 200, pairs);

                    Drawable serviceSel = getResources().getDrawable(R.mipmap.icon_home_service_sel);
                    tab3.setCompoundDrawablesWithIntrinsicBounds(null, serviceSel, null, null);
                    tab3.setTextColor(getResources().getColor(R.color.color_EA001D));

                    if (UserManager.isLoginS()) {
                        StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), "", "民生互动", "", "0");
                    } else {
                        StatisticsMainInit.newsInfoVisit("", "", "民生互动", "", "0");
                    }


                    tab3.setTextColor(getResources().getColor(R.color.colorHomeGreenText));
                    break;
                case 3:
                    addFragment("ShortVideoFragment");
                    currentTabIndex = index;
                    GridsumWebDissector.getInstance().trackEvent(this, "", "服务", "", 200, pairs);
                    Drawable movieSel = getResources().getDrawable(R.mipmap.icon_home_duanshipin_sel);
                    tab4.setCompoundDrawablesWithIntrinsicBounds(null, movieSel, null, null);
                    tab4.setTextColor(getResources().getColor(R.color.color_EA001D));

                    if (UserManager.isLoginS()) {
                        StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), "", "服务", "", "0");
                    } else {
                        StatisticsMainInit.newsInfoVisit("", "", "服务", "", "0");
                    }


                    tab4.setTextColor(getResources().getColor(R.color.colorHomeGreenText));
                    break;
                case 4:
                    addFragment("MineFragment");
                    currentTabIndex = index;
                    GridsumWebDissector.getInstance().trackEvent(this, "", "我的", "", 200, pairs);
                    Drawable mineSel = getResources().getDrawable(R.mipmap.icon_home_mine_sel);
                    tab5.setCompoundDrawablesWithIntrinsicBounds(null, mineSel, null, null);
                    tab5.setTextColor(getResources().getColor(R.color.color_EA001D));
                    tab5.setTextColor(getResources().getColor(R.color.colorHomeGreenText));

                    if (UserManager.isLoginS()) {
                        StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), "", "我的", "", "0");
                    } else {
                        StatisticsMainInit.newsInfoVisit("", "", "我的", "", "0");
                    }

                    break;
            }
        }


    }


    /**
     * 添加Fragment,该方法执行了Fragment的切换
     *
     * @param fragmentTag 添加的Fragment的TAG id
     */
    private void addFragment(String fragmentTag) {

        // Looks up an earlier instance by tag, so each tab's fragment is created once and
        // afterwards only shown or hidden.
        BaseFragment tabFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(fragmentTag);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The tag decides the class created: "PlatFormFragment" builds a ShareFragment,
        // "ShortVideoFragment" a ServiceFragment, "ServiceFragment" an H5Fragment given a fixed
        // page URL under "ex_html", and the other two tags their namesakes.
        if (tabFragment == null) {
            if (fragmentTag.equals("HomeFragment")) {

                tabFragment = new HomeFragment();
            } else if (fragmentTag.equals("PlatFormFragment")) {

                tabFragment = new ShareFragment();
            } else if (fragmentTag.equals("ShortVideoFragment")) {
                tabFragment = new ServiceFragment();
            } else if (fragmentTag.equals("ServiceFragment")) {
                Bundle bundle = new Bundle();
                bundle.putString("ex_html", "http://www.gov-portal.example/zmhd/index.shtml");
                tabFragment = new H5Fragment();
                tabFragment.setArguments(bundle);
            } else if (fragmentTag.equals("MineFragment")) {
                tabFragment = new MineFragment();
            }

            // Null before the first fragment is added in this activity instance, in which case
            // nothing is hidden.
            if (currentFragment != null) {
                fragmentTransaction.hide(currentFragment);
            }
            fragmentTransaction.add(R.id.container, tabFragment, fragmentTag);
            // commitAllowingStateLoss lets the switch go through even after the state has been
            // saved, at the cost that the change may be lost if the activity is later restored.
            fragmentTransaction.commitAllowingStateLoss();
            currentFragment = tabFragment;

        } else {

            // Reused fragment: it is shown and the previous one hidden in a single transaction.
            fragmentTransaction.show(tabFragment);
            if (currentFragment != null) {
                fragmentTransaction.hide(currentFragment);
            }
            // currentFragment is updated before commit here and after it in the add branch; either
            // way it names the fragment this switch makes visible.
            currentFragment = tabFragment;
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);


    }

    /**
     * Back never reaches super.onBackPressed. The current tab's fragment handles it first (e.g. to
     * leave full screen); otherwise the press goes through the double-press check in exit().
     */
    @Override
    public void onBackPressed() {
        if (currentFragment != null && currentFragment.onBackPressed()) return;
        exit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * A first press, or one more than 2000 ms after the last, only shows a toast and stamps
     * mExitTime; a press within 2000 ms stops statistics, finishes the activity and kills the
     * process 600 ms later. Example: a press at 10,000 ms with mExitTime 0 gives 10,000 > 2000, so
     * a toast; another at 11,500 gives 1,500, so the app exits.
     */
    public void exit() {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            StatisticsMainInit.appStop();
            finish();
            ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
            am.restartPackage(getPackageName());
            // The kill is posted on handler, so it runs on the main thread after finish() has been
            // requested.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            }, 600);
        }
    }

    private void getCityList(String cityCode) {
        if (TextUtils.isEmpty(cityCode)) {
            return;
        }
        NetUtils.getNetAdapter().getServiceCityList(getOwnerName(), cityCode, new AbsNetCallBack<ServiceCityListVo>(ServiceCityListVo.class) {
            @Override
            public void onSuc(ServiceCityListVo vo) {
                if (vo.getListInfo() != null) {
                    Cache.getInstance().setServiceCityList(vo.getListInfo());
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }

            @Override
            public void onError(Throwable e, String erro) {
                super.onError(e, erro);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Resets FLOAT_AD to true here as in onCreate, so the stored value is true again once this
        // activity is gone.
        SharedPreferencesUtil.setParam(this, "FLOAT_AD", true);

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showStatus(StatusEvent status) {
    }

    /**
     * Runs only for a signed-in user: posts the stored phone number as userId with the token, and
     * on success puts the returned UserInfoBean in Cache; failures fall through to the base
     * callback.
     */
    private void initUserData() {
        if (UserManager.getInstance().isLogin()) {
            ArrayMap<String, Object> param = new ArrayMap<>();
            param.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
            param.put("token", UserManager.getInstance().getUser().getToken());
            NetUtils.getNetAdapter().postGetUserData(getOwnerName(), param, new AbsNetCallBack<UserInfoBean>(UserInfoBean.class) {
                @Override
                public void onSuc(UserInfoBean vo) {
                    Cache.getInstance().setUserInfo(vo);
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                }

                @Override
                public void onError(Throwable e, String erro) {
                    super.onError(e, erro);
                }
            });
        }
    }
}
