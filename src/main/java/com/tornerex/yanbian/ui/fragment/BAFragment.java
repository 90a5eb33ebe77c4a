/*
 * Shows a tabbed pager of video columns fetched from the server. onCreateView binds the views and
 * registers with EventBus, and onViewCreated clears the column list and requests the video types.
 * Each returned type becomes a FocusColumn, and that list feeds a BaPagerAdapter tied to the
 * SlidingTabLayout. Results from a column chooser or the login screen arrive in onActivityResult
 * and go through refreshData, while HomeEvent posts switch between the first two pages. Back
 * presses and player checks go to the child fragment on the current page, and onDestroyView
 * unregisters and drops the adapter and static instance so the next view starts fresh.
 */
package com.tornerex.yanbian.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.application.Cache;
import com.tornerex.yanbian.base.BaseFragment;
import com.tornerex.yanbian.beans.FCollect;
import com.tornerex.yanbian.beans.FocusColumn;
import com.tornerex.yanbian.beans.HomeEvent;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.beans.VideoType;
import com.tornerex.yanbian.http.AbsListNetCallback;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.ui.activities.LoginActivity;
import com.tornerex.yanbian.ui.adapter.BaPagerAdapter;
import com.tornerex.yanbian.ui.dialog.ChooseCityFuncFragment;
import com.tornerex.yanbian.ui.utils.CollectionUtils;
import com.tornerex.yanbian.ui.utils.SkipUtil;
import com.tornerex.yanbian.utils.ListTypeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * BA微平台fragment
 */

public class BAFragment extends ColumnBaseFragment {

    public static final String COLUMN_DATA = "column_data";
    public static final int REQUEST_CODE = 1;

    @BindView(R.id.home_tablay)
    protected SlidingTabLayout home_tablay;

    @BindView(R.id.home_content_vp)
    protected ViewPager home_content_vp;

    @BindView(R.id.home_top_lay_tab)   //顶部头块
    protected ViewGroup tabLay;                          // 首页TabLayout

    @BindView(R.id.txt_jump)
    protected TextView txt_jump;

    @BindView(R.id.home_no_data_ct)
    protected CustomFontTextView no_data;
    @BindView(R.id.home_content_ll)
    protected LinearLayout content_ll;

    @BindView(R.id.title_top_back)
    protected ImageView backImg;

    private static final String IS_EXHCNAGE = "IS_EXCHANGE";
    private static final String IS_START = "IS_START";
    private static final String LOCATION_CITY = "LOCATION_CITY";
    private String contributeUrl;
    private String searchUrl;
    private String playBackUrl;
    /**
     * Set in onViewCreated; null before any view is created, and again once that view is
     * destroyed.
     */
    private static BAFragment instance;
    private FragmentManager fragmentManager;
    private BaPagerAdapter homePagerAdapter;

    private final String ColumnUrl = "sctv/index.json";

    private Gson gson;
    private ChooseCityFuncFragment chooseCityFuncFragment, toInstallFuncFragment,
            arouseAppFuncFragment;
    public static final String NET_TAG = "chooseCityFuncFragment";

    /**
     * Request code used by toLogin and matched in onActivityResult to send the pager back to its
     * first page after a successful login.
     */
    protected static final int CODE_REQUEST_LOGIN = 303;
    /**
     * Columns built from the server response; the same list object is handed to the pager adapter,
     * so it is cleared before each fresh load.
     */
    private ArrayList<FocusColumn> list = new ArrayList<>();
    /**
     * Copy of the columns the user last kept in the chooser result, replaced whole on each
     * refreshData call.
     */
    private ArrayList<FocusColumn> thisColumnList = new ArrayList<>();


    private boolean isShowLZ = false;
    private String lastColumnId = "";
    private String cityCode ="";


    public BAFragment() {
    }

    /**
     * Returns null until some BAFragment has created its view, and after that view is destroyed.
     */
    public static BAFragment getInstance() {
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers with EventBus here and unregisters in onDestroyView, so onjump only receives
        // events while a view exists.
        View view = inflater.inflate(R.layout.fragment_ba, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        fragmentManager = getChildFragmentManager();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        instance = this;
    }

    private void initViews() {
        // Clears the list before loading because onSuc appends to it; without this a recreated
        // view would show each column twice.
        backImg.setVisibility(View.GONE);
        list.clear();
        getCityStateList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The jump label is shown only while a video-history record exists, since its click
        // handler opens that record.
        if (CollectionUtils.getInstance().isCollected(CollectionUtils.VIDEO_HISTORY_KEY))
            txt_jump.setVisibility(View.VISIBLE);
        else
            txt_jump.setVisibility(View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
        if (!hidden) {
            // When the fragment is shown again, the current channel becomes the column id that
            // Cache maps from these two labels.
            Cache.getInstance().setCurrentChannelId(Cache.getInstance().getCurrentColumnId("报料", "微平台"));

        }

    }

    /**
     * 跳转到登录
     */
    protected void toLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivityForResult(intent, CODE_REQUEST_LOGIN);
    }

    /**
     * 获取全部数据
     */
    private void getCityStateList() {
        // The callback decodes the response with the type token from ListTypeUtils into a list of
        // VideoType.
        Map<String, Object> maps = new ArrayMap<>();
        maps.put("siteNumber", "405");
        NetUtils.getNetAdapter().getVideoTypes(getOwnerName(),maps,
                new AbsListNetCallback<VideoType>(ListTypeUtils.VideoType()) {
                    @Override
                    public void onSuc(List<VideoType> t) {
                        // An empty or null result leaves the existing tabs untouched; only a
                        // non-empty list rebuilds the columns.
                        if (ListUtils.isListValued(t)) {
                            FocusColumn model;
                            for (VideoType type : t) {
                                model = new FocusColumn();
                                // Each type code must be a decimal integer string, or
                                // Integer.valueOf throws NumberFormatException inside the
                                // callback.
                                model.setChannelId(Integer.valueOf(type.getCode()));
                                model.setChannelName(type.getName());
                                list.add(model);
                            }
                            setData(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e, String isNetWork) {
                        super.onError(e, isNetWork);

                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // Runs after success or error and closes the progress shown by the retry
                        // click.
                        closeProgress();
                    }
                });
    }


    private void setData(List<FocusColumn> data) {

        // An empty list hides the pager content and shows the no-data label, whose click retries
        // the load.
        if (ListUtils.isListValued(data)) {
            boolean isRefresh = false;

            content_ll.setVisibility(View.VISIBLE);
            no_data.setVisibility(View.GONE);
            if (homePagerAdapter == null) {
                // The first call builds the adapter over the shared list and links the tabs to the
                // pager. Later calls only push the list into the existing adapter and compare page
                // counts.
                homePagerAdapter = new BaPagerAdapter(getChildFragmentManager(), list);
                // Passes the current height of the top tab block to the adapter before any page is
                // created.
                setAdapterTopHeiht(true);
                home_content_vp.setAdapter(homePagerAdapter);
                // Keeps one page on each side of the visible one alive.
                home_content_vp.setOffscreenPageLimit(1);
                home_content_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });

                home_tablay.setViewPager(home_content_vp);
                homePagerAdapter.getCount();
                isRefresh = true;

            } else {
                int preCount = homePagerAdapter.getCount();
                setAdapterTopHeiht(true);
                homePagerAdapter.setData(list);
                int currentCount = homePagerAdapter.getCount();
                // A changed page count marks the tabs for refresh; the same count means only page
                // contents changed.
                if (preCount != currentCount) {
                    isRefresh = true;
                }
            }
            refreshColumnTab(isRefresh);
        } else {
            no_data.setVisibility(View.VISIBLE);
            content_ll.setVisibility(View.GONE);
        }

        home_tablay.setTabPadding(0);
        home_tablay.setTabSpaceEqual(true);


        home_tablay.setShowBg(true);
        home_tablay.notifyDataSetChanged();

        // Moves the pager to page 1 after 10 ms, then back to page 0 after 100 ms, so it settles
        // on the first tab. With a single page, ViewPager clamps index 1 to 0.
        home_content_vp.postDelayed(new Runnable() {
            @Override
            public void run() {
                home_content_vp.setCurrentItem(1);
            }
        }, 10);

        home_content_vp.postDelayed(new Runnable() {
            @Override
            public void run() {
                home_content_vp.setCurrentItem(0);
            }
        }, 100);
    }

    @Nullable
    public ColumnBaseFragment getCurrentFragment() {
        // Returns null before the first load, after onDestroyView, or when there are no pages;
        // callers must check for null.
        if (home_content_vp == null || homePagerAdapter == null || homePagerAdapter.getCount() == 0)
            return null;
        ColumnBaseFragment item = homePagerAdapter.getFragmentByPos(home_content_vp.getCurrentItem());

        JLog.e("ffsf " + item);
        return item;
    }

    private void refreshData(Intent data) {
        boolean isRefresh = false;
        // The result intent must carry a "column" extra. If it is missing, column is null and the
        // size check throws.
        ArrayList<FocusColumn> column =
                (ArrayList<FocusColumn>) data.getSerializableExtra("column");

        // Drops unchosen columns in place; stepping i back keeps the element that slides into the
        // removed slot. For example, with [A✓, B✗, C✗, D✓], B is removed at i=1, C now sits at 1
        // and is removed too, leaving [A, D].
        for (int i = 0; i < column.size(); i++) {
            if (!column.get(i).isChoice()) {
                column.remove(i);
                i--;
            }
        }

        // If nothing is chosen, the current tabs are kept rather than emptying the pager.
        if (column.size() == 0)
            return;

        // Before the first successful load there is no adapter, and the result is ignored.
        if (homePagerAdapter != null) {
            if (ListUtils.isListValued(column)) {
                thisColumnList = new ArrayList<>();
                thisColumnList.addAll(column);

            }

            int preCount = homePagerAdapter.getCount();
            homePagerAdapter.setData(column);



            home_tablay.notifyDataSetChanged();

            int afterCount = homePagerAdapter.getCount();
            if (preCount != afterCount) {
                isRefresh = true;
            }

            refreshColumnTab(isRefresh);
        }
    }

    private void refreshColumnTab(boolean isRefresh) {
        if (homePagerAdapter.getCount() == 0 || isRefresh) {

        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                break;
        }
    }

    @Override
    public boolean hasShowPlayer() {
        BaseFragment currentFragment = getCurrentFragment();
        // Reports a visible player only if the current page's child fragment reports one; with no
        // page it is false.
        return currentFragment != null && currentFragment.hasShowPlayer();
    }



    @OnClick({R.id.home_no_data_ct, R.id.txt_jump})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.home_no_data_ct:
                // Retries the column request; the progress shown here is closed in the request's
                // onEnd.
                showProgress("数据正在加载中...");
                getCityStateList();
                break;
            case R.id.txt_jump:
                if (CollectionUtils.getInstance().isCollected(CollectionUtils.VIDEO_HISTORY_KEY)) {
                    // Turns the stored history record into a NewsItem so SkipUtil can open it as a
                    // normal news entry.
                    FCollect findCollection = CollectionUtils.getInstance().findCollectionByIdVideo(CollectionUtils.VIDEO_HISTORY_KEY);
                    NewsItem item = new NewsItem();
                    item.setNewsId(findCollection.getId());
                    item.setNewsUrl(findCollection.getUrl());
                    item.setNewsTitle(findCollection.getTitle());
                    item.setNewsImage(findCollection.getImg());
                    item.setPubTime(findCollection.getTime());
                    item.setNewsType(findCollection.getDataType());
                    item.setNewsMediaLength(findCollection.getNewsMediaLength());
                    item.setLable(findCollection.getLable());
                    SkipUtil.skipWithNewsItem(getActivity(), item, null);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // A successful return from the login screen resets the pager to its first page, even when
        // no data intent came back.
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_REQUEST_LOGIN) {
            home_content_vp.setCurrentItem(0);
        }

        if (data == null)
            return;

        // A missing "select_pos" reads as 0, which takes the branch that only refreshes the
        // columns.
        final int pos = data.getIntExtra("select_pos", 0);

        if (pos > 0) {

            refreshData(data);

            final int currentPos = home_content_vp.getCurrentItem();

            // After 200 ms the pager shows page pos. For example, with pos 3 and the current page
            // 0, it jumps to page 3 once refreshData has replaced the adapter's columns.
            home_content_vp.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (currentPos != pos) {
                        home_content_vp.setCurrentItem(pos);
                    } else {
                        home_content_vp.setCurrentItem(currentPos);
                    }
                }
            }, 200);
        } else {

            refreshData(data);
        }
    }

    @Override
    public boolean onBackPressed() {
        ColumnBaseFragment fragment = getCurrentFragment();
        // Lets the current page's fragment consume back first, for example to leave its player;
        // otherwise the base class decides.
        if (fragment != null && fragment.onBackPressed()) {
            return true;
        }

        return super.onBackPressed();
    }

    private Gson initGson() {
        // Created lazily on first use and reused afterwards.
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    //首次加载viewpager下 需要控制 其topContainer 高度
    private void setAdapterTopHeiht(boolean isFirst) {
        // Only the first setup passes a height; false leaves the adapter's top height as it was.
        if (isFirst) {
            homePagerAdapter.setTopHeight(tabLay.getHeight());
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // a new view gets a new pager adapter and tabs
        homePagerAdapter = null;
        // Clears the static instance only if it still points here, so a newer fragment that
        // already set it is not wiped.
        if (instance == this) {
            instance = null;
        }
        super.onDestroyView();

    }

    /**
     * Runs on the main thread because it changes the ViewPager. Only positions 0 and 1 select a
     * page; any other position is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onjump(HomeEvent event) {
        if (event != null) {
            if (event.getPosition() == 0) {
                home_content_vp.setCurrentItem(0);
            } else if (event.getPosition() == 1) {
                home_content_vp.setCurrentItem(1);
            }
        }

    }

}
