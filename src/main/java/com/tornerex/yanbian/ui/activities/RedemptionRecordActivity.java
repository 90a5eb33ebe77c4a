/*
 * Shows the signed-in user's exchange records in a pull-to-refresh list that loads one page at a
 * time. onCreate styles the title bar, makes this activity both the refresh and the load-more
 * listener, and starts an automatic refresh. Both gestures go through getDatas, which requests a
 * page and passes the result to setData, where page 1 replaces the list and later pages append to
 * it. The callback's onEnd then shows or hides the empty view and ends whichever gesture matches
 * the page. The indexs counter is the only paging state shared between the two gestures.
 */
package com.tornerex.yanbian.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.briberen.generalibrary.utils.DateUtils;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.beans.ConvertRecordBean;
import com.tornerex.yanbian.beans.FUsers;
import com.tornerex.yanbian.http.AbsListNetCallback;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.ui.adapter.ConvertRecordAdapter;
import com.tornerex.yanbian.ui.utils.TitleUtils;
import com.tornerex.yanbian.utils.ListTypeUtils;
import com.tornerex.yanbian.utils.UserManager;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 文件：RedemptionRecordActivity
 * 描述：兑换记录
 */
public class RedemptionRecordActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {
    /**
     * These fields are protected, not private, because RedemptionRecordActivity_ViewBinding in the
     * same package assigns them directly.
     */
    @BindView(R.id.redemption_record_refresh)
    protected CanRefreshLayout refreshLayout;
    @BindView(R.id.can_content_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.record_lay_null)
    protected ViewGroup layNull;
    @BindView(R.id.title_red_base)
    protected RelativeLayout titletop;
    @BindView(R.id.title_top_logo_layout)
    protected LinearLayout titilelogolay;
    /**
     * Stays null until the first non-empty page arrives; the empty-view checks treat a null
     * adapter as having no records.
     */
    private ConvertRecordAdapter adapter;
    /**
     * When true, a failed request shows generated records and whenLoginExpiredBackGround returns
     * true.
     */
    private boolean isTested = false;
    /**
     * Last page index loaded. Load-more asks for indexs + 1. A successful load sets it from the
     * response; the test-mode error fallback adds one.
     */
    private int indexs = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).useAndSetTxTitle(R.string.convert_record).setTitleColor(R.color.black).setBackImg(R.mipmap.btn_back_hui);
        titletop.setBackgroundColor(getResources().getColor(R.color.white));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initInject() {
        initButterknifeBiner(R.layout.activity_redemption_record);
    }

    @Override
    public void onLoadMore() {
        // The two gestures never overlap: a load-more that starts during a refresh is ended at
        // once. Otherwise it asks for the page after the last one loaded, so after page 3 it
        // requests page 4.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.loadMoreComplete();
        } else {
            getDatas(indexs + 1);
        }
    }

    @Override
    public void onRefresh() {
        // This mirrors onLoadMore: a refresh that starts during a load-more is closed, and
        // otherwise page 1 is requested again.
        if (refreshLayout.isLoading()) {
            refreshLayout.refreshComplete();
        } else {
            getDatas(1);
        }
    }

    /**
     * An index of 1 means refresh and replace, and a higher index means load-more and append.
     * Without a login no request is sent, but the empty view is still updated and the matching
     * gesture is still ended so its spinner stops.
     */
    public void getDatas(int index) {
        if (!UserManager.isLoginS()) {
            toast(R.string.please_login_first);
            setEmptyShowState(adapter == null || adapter.getItemCount() == 0);
            if (index > 1) {
                refreshLayout.loadMoreComplete();
            } else {
                refreshLayout.refreshComplete();
            }
            return;
        }
        FUsers user = UserManager.getInstance().getUser();

        NetUtils.getNetAdapter().getOrderList(getOwnerName(), user.getPhoneNumber(), index, user.getToken(), new AbsListNetCallback<ConvertRecordBean>(ListTypeUtils.ConvertRecord(), index) {
            @Override
            public void onSuc(List<ConvertRecordBean> list) {
                // The next page number comes from the server's reported page index, not from the
                // requested one. If the server answers with page 2, the next load-more asks for 3.
                setData(list, calledIndex > 1);
                indexs = getPageResponse().getData().getPageIndex();
            }

            @Override
            public void onError(Throwable t, String msg) {
                super.onError(t, msg);
                // Only in test mode (isTested, off by default) are generated records shown and the
                // page counter moved on as if a page had loaded. Otherwise a null list clears the
                // records on refresh and leaves them on load-more.
                if (isTested) {
                    setData(getTestData(), calledIndex > 1);
                    indexs++;
                } else {
                    setData(null, calledIndex > 1);
                }
            }

            @Override
            public boolean whenLoginExpiredBackGround() {
                return isTested;
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // The completion call must match the gesture that started the request. A page
                // above 1 ends the load-more and page 1 ends the refresh, or that gesture's
                // indicator would stay active.
                setEmptyShowState(adapter == null || adapter.getItemCount() == 0);
                if (calledIndex > 1) {
                    refreshLayout.loadMoreComplete();
                } else {
                    refreshLayout.refreshComplete();
                }

            }
        });


    }

    /**
     * For a non-empty list, the first call builds the adapter and sets up the RecyclerView with a
     * vertical layout, and that first list is used whatever isLoadMore says. Later calls append on
     * load-more and replace on refresh. A null or empty list clears the records on refresh and
     * leaves them on load-more.
     */
    private void setData(List<ConvertRecordBean> list, boolean isLoadMore) {
        if (ListUtils.isListValued(list)) {
            if (adapter == null) {
                adapter = new ConvertRecordAdapter(this, list);
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(adapter);
            } else {
                if (isLoadMore) {
                    adapter.addDatas(list);
                } else
                    adapter.setData(list);
            }
        } else if (adapter != null && !isLoadMore) {
            adapter.clean();
        }


    }

    private void setEmptyShowState(boolean isShow) {
        layNull.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private List<ConvertRecordBean> getTestData() {
        List<ConvertRecordBean> convertRecordBeans = new ArrayList<>();

        // Math.random() lies in [0, 1), so this yields 2 to 7 records. The points below work the
        // same way: (int)(5 + r * 50) gives 5 to 54, so each record has 50 to 540 points in steps
        // of 10.
        int recordCount = 2 + (int) (Math.random() * 6);
        Calendar calendar = Calendar.getInstance();
        int daysOfMonths = calendar.get(Calendar.DAY_OF_MONTH);
        Date date = new Date(calendar.getTimeInMillis());

        int addDays = 0;
        int totalDays = 0;
        for (int i = 0; i < recordCount; i++) {
            // The first record gets the current time because addDays starts at 0. Each later
            // record moves forward by the 0 to 2 days drawn in the previous pass and by 1 to 20
            // hours. When the running day total reaches daysOfMonths, the calendar steps back one
            // month and daysOfMonths becomes that month's length.
            calendar.add(Calendar.DATE, addDays);
            date.setTime(calendar.getTimeInMillis());
            ConvertRecordBean recordBean = new ConvertRecordBean();
            recordBean.setCommName("伊莱克斯不动牙刷");
            recordBean.setTime(DateUtils.formatDate(date, recordBean.getDatePattern()));
            recordBean.setIntegral((int) (5 + Math.random() * 50) * 10);
            convertRecordBeans.add(recordBean);
            totalDays += addDays;
            addDays = (int) (Math.random() * 3);
            calendar.add(Calendar.HOUR_OF_DAY, (int) (1 + Math.random() * 20));
            int sumDays = totalDays + addDays;
            if (sumDays >= daysOfMonths) {
                addDays = sumDays - daysOfMonths;
                calendar.add(Calendar.MONTH, -1);
                daysOfMonths = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                totalDays = sumDays;
            }
        }
        return convertRecordBeans;
    }
}
