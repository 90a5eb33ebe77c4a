/*
 * Fetches the home columns, applies the fixed and saved choices and stores them in Cache. When a
 * 部门 column exists, it fetches that column's sub-columns before building the pager and tabs from
 * the chosen columns. The static instance lets other pages reach the home tab for its video
 * columns, the TV URL and column switching. AddColumnActivity receives every column and returns an
 * edited list, which is reapplied and shown. Each page change, and each return to view, sets the
 * Cache's current channel from the shown column at that position; a failed or empty load shows a
 * tap-to-retry view.
 */
package com.tornerex.yanbian.ui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.application.Cache;
import com.tornerex.yanbian.base.BaseFragment;
import com.tornerex.yanbian.beans.FocusColumn;
import com.tornerex.yanbian.http.AbsListNetCallback;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.ui.activities.AddColumnActivity;
import com.tornerex.yanbian.ui.adapter.HomePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页：the home columns from the backend as sliding tabs over their pages. The first seven
 * columns always show; the others show when the user chose them in AddColumnActivity (kept under
 * "column_list_id"). Back presses, visibility and screen turns go on to the current page.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    public static final String COLUMN_DATA = "column_data";
    public static final int REQUEST_CODE = 1;
    /** the first seven columns are fixed */
    private static final int FIXED_COUNT = 7;
    /**
     * Set by the constructor and again on view creation; only the same instance clears it in
     * onDestroy.
     */
    private static HomeFragment instance;

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private View tabLay;
    private View contentLay;
    private View noData;
    private HomePagerAdapter pagerAdapter;
    /** every column, with the user's choice */
    private ArrayList<FocusColumn> allColumns = new ArrayList<>();
    /** the department video columns */
    private List<FocusColumn> videoList = new ArrayList<>();
    /**
     * URL of the first 电视 column that has one; it stays empty until the columns load.
     */
    private String playUrl = "";

    public HomeFragment() {
        instance = this;
    }

    /**
     * The home tab last created (one is made when there is none yet).
     */
    public static HomeFragment getInstance() {
        // A fragment made here has no view and no columns, so its video list is empty and
        // getPlayUrl falls back to the Cache.
        if (instance == null) {
            instance = new HomeFragment();
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.home_tablay);
        viewPager = (ViewPager) view.findViewById(R.id.home_content_vp);
        tabLay = view.findViewById(R.id.home_top_lay_tab);
        contentLay = view.findViewById(R.id.home_content_ll);
        noData = view.findViewById(R.id.home_no_data_ct);
        noData.setOnClickListener(this);
        view.findViewById(R.id.home_add_column).setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Takes the static slot back in case a HomeFragment constructed later took it.
        instance = this;
        loadColumns();
    }

    private void loadColumns() {
        Map<String, Object> params = new ArrayMap<>();
        params.put("siteNumber", "405");
        NetUtils.getNetAdapter().getColumnList(getOwnerName(), params, new AbsListNetCallback<FocusColumn>(FocusColumn.class) {
            // Kept per request. It stays false unless a non-empty list arrived while the view was
            // alive, so onEnd shows the no-data view after a failure or an empty answer.
            private boolean loaded;

            @Override
            public void onSuc(List<FocusColumn> list) {
                if (!ListUtils.isListValued(list) || getView() == null) {
                    return;
                }
                loaded = true;
                allColumns = new ArrayList<>(list);
                // Choices are applied before caching, so the Cache and the pager see the same
                // flags.
                applySavedChoice(allColumns);
                Cache.getInstance().setColumnList(allColumns);
                for (FocusColumn column : allColumns) {
                    // The first 电视 column with a non-empty URL sets playUrl; once set, it is not
                    // replaced, even on a reload.
                    if (String.valueOf(HomePagerAdapter.TYPE_BTV).equals(column.getChannelType()) && TextUtils.isEmpty(playUrl)) {
                        playUrl = column.getChannelUrl();
                    }
                }
                loadVideoList();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                if (!loaded) {
                    showNoData();
                }
            }
        });
    }

    /**
     * The fixed columns are always chosen; the others take the choice the user saved, else the
     * server's.
     */
    private void applySavedChoice(List<FocusColumn> columns) {
        Map<String, Boolean> saved = new HashMap<>();
        // Reads the list AddColumnActivity saved as JSON; a missing value gives no saved choices.
        String json = (String) SharedPreferencesUtil.getParam(getContext(), AddColumnActivity.COLUMN_LIST, "");
        if (!TextUtils.isEmpty(json)) {
            List<FocusColumn> savedList = new Gson().fromJson(json, new TypeToken<List<FocusColumn>>() {
            }.getType());
            if (savedList != null) {
                for (FocusColumn column : savedList) {
                    // Keyed by dataId; for a duplicate id the last saved flag wins.
                    saved.put(column.getDataId(), column.isChoice());
                }
            }
        }
        // Example: with ten columns, indices 0-6 are forced on, index 8 saved as false turns off,
        // and index 9 with no saved entry keeps the server's flag.
        for (int i = 0; i < columns.size(); i++) {
            FocusColumn column = columns.get(i);
            if (i < FIXED_COUNT) {
                column.setChoice(true);
            } else if (saved.containsKey(column.getDataId())) {
                column.setChoice(saved.get(column.getDataId()));
            }
        }
    }

    /**
     * The department video columns are the sub-columns of the first 部门 (type 13) column; the
     * tabs show once they are known.
     */
    private void loadVideoList() {
        for (FocusColumn column : allColumns) {
            // Only the first match is used; the return below skips the remaining columns and the
            // trailing showColumns call.
            if (String.valueOf(HomePagerAdapter.TYPE_CITY).equals(column.getChannelType())) {
                Map<String, Object> params = new ArrayMap<>();
                params.put("siteNumber", "405");
                params.put("parentId", column.getChannelId());
                NetUtils.getNetAdapter().getColumnList(getOwnerName(), params, new AbsListNetCallback<FocusColumn>(FocusColumn.class) {
                    @Override
                    public void onSuc(List<FocusColumn> list) {
                        // A null answer keeps the previous list.
                        if (list != null) {
                            videoList = list;
                        }
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // Runs after success or failure, so the tabs appear even when the video
                        // columns could not be loaded.
                        showColumns();
                    }
                });
                return;
            }
        }
        showColumns();
    }

    /**
     * Shows the chosen columns that a page exists for.
     */
    private void showColumns() {
        if (getView() == null) {
            return;
        }
        List<FocusColumn> shown = getShownColumns();
        // On the first build for this view the adapter, pager and tabs are wired together;
        // afterwards only the data is swapped and the tabs are told to redraw.
        if (pagerAdapter == null) {
            pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), shown);
            // Uses the tab bar's height at this moment, which is 0 if the bar hasn't been laid out
            // yet.
            pagerAdapter.setTopHeight(tabLay.getHeight());
            viewPager.setAdapter(pagerAdapter);
            // Keeps one page on each side of the current one alive.
            viewPager.setOffscreenPageLimit(1);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    setCurrentChannel(position);
                }
            });
            tabLayout.setViewPager(viewPager);
        } else {
            pagerAdapter.setData(shown);
            tabLayout.notifyDataSetChanged();
        }
        // The listener above only reacts to selection changes, so the page that is already current
        // after a build or data swap is applied here.
        setCurrentChannel(viewPager.getCurrentItem());
        showNoData();
    }

    private void showNoData() {
        if (getView() == null) {
            return;
        }
        // No adapter yet also counts as empty.
        boolean empty = pagerAdapter == null || pagerAdapter.getCount() == 0;
        noData.setVisibility(empty ? View.VISIBLE : View.GONE);
        contentLay.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private void setCurrentChannel(int position) {
        // The list is rebuilt on each call. Its positions match the pager's because showColumns
        // gives the adapter the same getShownColumns() result.
        List<FocusColumn> shown = getShownColumns();
        if (position >= 0 && position < shown.size()) {
            Cache.getInstance().setCurrentChannelId(String.valueOf(shown.get(position).getChannelId()));
        }
    }

    private List<FocusColumn> getShownColumns() {
        List<FocusColumn> shown = new ArrayList<>();
        for (FocusColumn column : allColumns) {
            if (column.isChoice()) {
                shown.add(column);
            }
        }
        // The pager receives exactly this handleColumn result, so pager positions index into it.
        return HomePagerAdapter.handleColumn(shown);
    }

    /**
     * Selects the first shown column of the given type, e.g. "12" for the 专题 column.
     */
    public void showColumnOfType(String channelType) {
        if (pagerAdapter == null) {
            return;
        }
        // A negative result means no shown column has that type, and the page stays as it is.
        int pos = pagerAdapter.getPosCurrentPage(channelType);
        if (pos >= 0) {
            viewPager.setCurrentItem(pos);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_add_column:
                // Ignored until the columns have loaded.
                if (allColumns.isEmpty()) {
                    return;
                }
                Intent intent = new Intent(getContext(), AddColumnActivity.class);
                // The whole list, chosen or not, goes as a Serializable extra.
                intent.putExtra(COLUMN_DATA, allColumns);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.home_no_data_ct:
                // The no-data view retries the whole load from the start.
                loadColumns();
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as an edited column list comes back.
        if (requestCode != REQUEST_CODE || data == null || data.getSerializableExtra(AddColumnActivity.COLUMN) == null) {
            return;
        }
        allColumns = (ArrayList<FocusColumn>) data.getSerializableExtra(AddColumnActivity.COLUMN);
        // The saved choice is applied again to the returned list before it is cached and shown,
        // which keeps the first seven on.
        applySavedChoice(allColumns);
        Cache.getInstance().setColumnList(allColumns);
        showColumns();
        int pos = data.getIntExtra(AddColumnActivity.SELECT_POS, 0);
        // Only a position above 0 that fits the rebuilt pager is selected; 0 or an out-of-range
        // value keeps the current page.
        if (pos > 0 && pagerAdapter != null && pos < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(pos);
        }
    }

    /**
     * The page shown now, or null before the columns came.
     */
    @Nullable
    public ColumnBaseFragment getCurrentFragment() {
        if (viewPager == null || pagerAdapter == null || pagerAdapter.getCount() == 0) {
            return null;
        }
        return pagerAdapter.getFragmentByPos(viewPager.getCurrentItem());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view restores this tab's current channel, which other pages also set in
        // the Cache.
        if (!hidden && viewPager != null) {
            setCurrentChannel(viewPager.getCurrentItem());
        }
        ColumnBaseFragment current = getCurrentFragment();
        if (current != null) {
            // Only the current page hears of the change.
            current.setParentShowing(!hidden);
            current.onHiddenChanged(hidden);
        }
    }

    /**
     * In landscape the current page's player fills the screen, so the tabs step aside.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ColumnBaseFragment current = getCurrentFragment();
        // Both conditions are needed: in landscape with no player showing, the tabs stay visible.
        boolean full = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                && current != null && current.hasShowPlayer();
        if (tabLay != null) {
            tabLay.setVisibility(full ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean hasShowPlayer() {
        ColumnBaseFragment current = getCurrentFragment();
        return current != null && current.hasShowPlayer();
    }

    @Override
    public boolean onBackPressed() {
        ColumnBaseFragment current = getCurrentFragment();
        if (current != null && current.onBackPressed()) {
            return true;
        }
        // The page gets the back press first; only an unhandled one reaches the base class.
        return super.onBackPressed();
    }

    /**
     * The TV channel list URL (the 电视 column's URL).
     */
    public String getPlayUrl() {
        if (TextUtils.isEmpty(playUrl)) {
            // Fallback for an instance that never loaded columns itself; the still-empty playUrl
            // is returned when no 电视 column is cached.
            for (FocusColumn column : Cache.getInstance().getColumnList()) {
                if (String.valueOf(HomePagerAdapter.TYPE_BTV).equals(column.getChannelType())) {
                    return column.getChannelUrl();
                }
            }
        }
        return playUrl;
    }

    public List<FocusColumn> getVideoList() {
        return videoList;
    }

    @Override
    public void onDestroyView() {
        // a new view gets a new pager
        NetUtils.getNetAdapter().cancel(getOwnerName());
        pagerAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A newer instance already holding the slot is left in place.
        if (instance == this) {
            instance = null;
        }
    }
}
