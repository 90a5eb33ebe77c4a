/*
 * Hosts a tab strip over a ViewPager whose pages are columns, starting from four fixed columns
 * that initData builds once per created view. setData creates the pager adapter and tabs on its
 * first call and only replaces the adapter data on later calls. onActivityResult treats returned
 * data as a column selection: it keeps the chosen columns, swaps them into the adapter and may
 * move to a selected page 200 ms later. Hidden-state changes, back presses and player queries are
 * passed on to the currently selected page. A static instance is published after setup in
 * onViewCreated and cleared in onDestroyView.
 */
package com.tornerex.yanbian.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.tornerex.yanbian.beans.FocusColumn;
import com.tornerex.yanbian.ui.activities.LoginActivity;
import com.tornerex.yanbian.ui.adapter.PlateFormPagerAdapter;
import com.tornerex.yanbian.ui.dialog.ChooseCityFuncFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 存放栏目tab和viewpager的Fragment
 */
public class MyPlatFormFragment extends BaseFragment {
    public static final String NET_TAG = "chooseCityFuncFragment";
    private static final String IS_START = "IS_START";
    private static final String IS_EXHCNAGE = "IS_EXCHANGE";
    private static final String LOCATION_CITY = "LOCATION_CITY";
    public static final String COLUMN_DATA = "column_data";
    /**
     * Set in onViewCreated, after initData has run. getInstance returns null until a view has been
     * created, and afterwards returns the fragment whose view was created last, until that view is
     * destroyed.
     */
    private static MyPlatFormFragment instance;
    @BindView(R.id.home_tablay)
    protected SlidingTabLayout home_tablay;
    @BindView(R.id.home_content_vp)
    protected ViewPager home_content_vp;
    @BindView(R.id.home_no_data_ct)
    protected CustomFontTextView no_data;
    @BindView(R.id.home_content_ll)
    protected LinearLayout content_ll;
    private PlateFormPagerAdapter homePagerAdapter;
    @BindView(R.id.home_top_lay_tab)
    protected ViewGroup tabLay;
    public static final int REQUEST_CODE = 1;
    /**
     * Request code that toLogin sends and onActivityResult checks before jumping back to the first
     * page.
     */
    protected static final int CODE_REQUEST_LOGIN = 303;
    private FragmentManager fragmentManager;
    private boolean isShowLZ;
    private final String ColumnUrl = "sctv/index.json";
    private String contributeUrl;//我要爆料
    private String playBackUrl;//我要回看
    private Gson gson;
    private String searchUrl;
    /**
     * Copy of the columns chosen in the last returned selection; refreshData replaces it only when
     * at least one chosen column remains and the adapter exists.
     */
    private ArrayList<FocusColumn> thisColumnList = new ArrayList<>();
    private String cityCode = "";

    public static MyPlatFormFragment getInstance() {
        return instance;
    }

    /**
     * 最后一个栏目id
     */
    private String lastColumnId = "";

    private ChooseCityFuncFragment chooseCityFuncFragment;
    private ChooseCityFuncFragment toInstallFuncFragment;
    private ChooseCityFuncFragment arouseAppFuncFragment;
    private boolean isShowCityFunc = false;
    private List<FocusColumn> al_column;
    private List<FocusColumn> ot_column;
    /**
     * The four fixed columns from initData; setData hands this same list to the adapter on both
     * the create and update paths.
     */
    private ArrayList<FocusColumn> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myhome, container, false);
        ButterKnife.bind(this, view);
        fragmentManager = getChildFragmentManager();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        instance = this;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ColumnBaseFragment currentFragment = getCurrentFragment();
        if (!hidden) {
            Cache.getInstance().setCurrentChannelId(Cache.getInstance().getCurrentColumnId("报料", "微平台"));
        }
        if (currentFragment != null) {
            currentFragment.setParentShowing(!hidden);
            currentFragment.onHiddenChanged(hidden);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

        }
    }


    @Override
    public boolean hasShowPlayer() {
        BaseFragment currentFragment = getCurrentFragment();
        if (currentFragment == null) {
            return false;
        } else {
            return currentFragment.hasShowPlayer();
        }
    }

    /**
     * 跳转登录页
     */
    protected void toLogin() {
        startActivityForResult(new Intent(getContext(), LoginActivity.class), CODE_REQUEST_LOGIN);
    }

    @OnClick(R.id.home_no_data_ct)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.home_no_data_ct:
                showProgress("数据正在加载中...");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_REQUEST_LOGIN) {
            //登录以后默认选中第一个栏目
            home_content_vp.setCurrentItem(0);
        }

        if (null == data) {
            return;
        }
        final int pos = data.getIntExtra("select_pos", 0);
        if (pos > 0) {
            refreshData(data);
            // currentPos is read after refreshData has replaced the pages. Example: with current
            // page 1 and select_pos 3, setCurrentItem(3) runs 200 ms later; with select_pos 1 the
            // same page 1 is set again.
            final int currentPos = home_content_vp.getCurrentItem();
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
        // The selected page gets the back press first; the base class decides only if the page
        // does not consume it.
        ColumnBaseFragment currentFragment = getCurrentFragment();
        if (currentFragment != null && currentFragment.onBackPressed()) {
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * 获取当前选中的fragment
     */
    public ColumnBaseFragment getCurrentFragment() {
        // Returns null when there is no pager, when onDestroyView has dropped the adapter, or when
        // there are no columns; otherwise returns the page at the pager's current index. Every
        // call writes an error-level log line.
        if (home_content_vp == null || homePagerAdapter == null || homePagerAdapter.getCount() == 0) {
            return null;
        }
        ColumnBaseFragment fragmentByPos = homePagerAdapter.getFragmentByPos(home_content_vp.getCurrentItem());
        JLog.e("ffsf " + fragmentByPos);
        return fragmentByPos;
    }

    /**
     * Creates one Gson on first use and returns the same instance afterwards.
     */
    private Gson initGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    // 初始化固定的栏目
    private void initData() {


        // Channel types are stored as strings: the first three columns use 0, 1 and 2, and the
        // fourth uses the adapter's TYPE_SHARE constant.
        FocusColumn appealColumn = new FocusColumn();
        appealColumn.setChannelName("民生诉求");
        appealColumn.setChannelType(String.valueOf(0));

        FocusColumn rewardColumn = new FocusColumn();
        rewardColumn.setChannelName("举报有奖");
        rewardColumn.setChannelType(String.valueOf(1));

        FocusColumn newsTipColumn = new FocusColumn();
        newsTipColumn.setChannelName("新闻报料");
        newsTipColumn.setChannelType(String.valueOf(2));

        FocusColumn shareColumn = new FocusColumn();
        shareColumn.setChannelName("互动分享");
        shareColumn.setChannelType(PlateFormPagerAdapter.TYPE_SHARE);

        // a recreated view starts the list again
        list.clear();
        list.add(appealColumn);
        list.add(rewardColumn);
        list.add(newsTipColumn);
        list.add(shareColumn);

        setData(list);
    }

    // 设置最新的栏目
    private void setData(List<FocusColumn> focusColumns) {
        // Only the emptiness check reads focusColumns, while the adapter is always given the field
        // list; called from initData, the two are the same object.
        boolean refreshColumnTab = false;
        if (ListUtils.isListValued(focusColumns)) {
            content_ll.setVisibility(View.VISIBLE);
            no_data.setVisibility(View.GONE);
            // The first call after a view is created finds no adapter, because onDestroyView drops
            // it, and so builds the adapter, pager and tabs; later calls only swap the data.
            if (homePagerAdapter == null) {
                homePagerAdapter = new PlateFormPagerAdapter(getChildFragmentManager(), list);
                homePagerAdapter.setIs_mine(true);
                setAdapterTopHeiht(true);
                home_content_vp.setAdapter(homePagerAdapter);
                // Keeps one page on each side of the current one alive.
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
                // The tab strip builds its tabs from the pager's adapter, so it is attached only
                // after setAdapter.
                home_tablay.setViewPager(home_content_vp);
                refreshColumnTab = true;
            } else {
                int count = homePagerAdapter.getCount();
                setAdapterTopHeiht(true);
                homePagerAdapter.setData(list);
                // True only when the page count changed; e.g. 4 pages before and 4 after gives
                // false.
                refreshColumnTab = count != homePagerAdapter.getCount();
            }
            refreshColumnTab(refreshColumnTab);
        } else {
            // With no columns, the empty-state text replaces the content, and tapping it reaches
            // OnClick.
            no_data.setVisibility(View.VISIBLE);
            content_ll.setVisibility(View.GONE);
        }
        // Runs on both branches, so the tab strip is rebuilt from the adapter even when the
        // content is hidden.
        home_tablay.notifyDataSetChanged();
        home_tablay.setTabPadding(0);
        home_tablay.setTabSpaceEqual(true);
    }

    /**
     * @param isFirst 是否按tab栏高度设置适配器的顶部高度
     */
    private void setAdapterTopHeiht(boolean isFirst) {
        // Passes the tab bar's pixel height as it is at this moment; with isFirst false nothing
        // changes, though both callers pass true.
        if (isFirst) {
            homePagerAdapter.setTopHeight(tabLay.getHeight());
        }
    }

    /**
     * 按返回的栏目选择结果刷新栏目
     *
     * @param data
     */
    private void refreshData(Intent data) {
        // The list comes from the intent's column extra and is filtered in place. Stepping i back
        // after a removal re-checks the element that slid into slot i: for [A chosen, B not, C
        // not], removing B at 1 moves C to 1, which is checked and removed next, leaving [A].
        ArrayList<FocusColumn> al_column = (ArrayList<FocusColumn>) data.getSerializableExtra("column");
        for (int i = 0; i < al_column.size(); i++) {
            if (!al_column.get(i).isChoice()) {
                al_column.remove(i);
                i--;
            }
        }
        // With no chosen column, or no adapter because the view is gone, the pager keeps its
        // current pages.
        if (al_column.size() == 0 || homePagerAdapter == null) {
            return;
        }
        if (ListUtils.isListValued(al_column)) {
            thisColumnList = new ArrayList<FocusColumn>();
            thisColumnList.addAll(al_column);
        }
        // The old count is taken before setData so the flag passed on reflects whether the number
        // of pages changed.
        int count = homePagerAdapter.getCount();
        homePagerAdapter.setData(al_column);
        home_tablay.notifyDataSetChanged();
        refreshColumnTab(count != homePagerAdapter.getCount());
    }

    private void refreshColumnTab(boolean refreshColumnTab) {
        if (homePagerAdapter.getCount() != 0 && refreshColumnTab) {
            return;
        }
    }

    @Override
    public void onDestroyView() {
        // a new view gets a new pager adapter and tabs
        homePagerAdapter = null;
        // Clears the static reference only if this fragment published it, so destroying an older
        // fragment's view leaves a newer fragment in place.
        if (instance == this) {
            instance = null;
        }
        super.onDestroyView();
    }
}
