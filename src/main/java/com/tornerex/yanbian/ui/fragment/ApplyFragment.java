/*
 * Shows a paged list of submitted items of one column type and lets a logged-in user submit a new
 * one. onViewCreated sets up the list and starts a refresh, and onRefresh and onLoadMore call
 * getList for page 0 or the next page. The network callback hands results to setList, then
 * onListEnd closes the indicator, enables load-more from currentPage and pageAll and toggles the
 * empty view. In the my mode each request needs a logged-in user, and waitLogin makes onResume
 * refresh once the user has logged in. The add button opens a form whose successful commit
 * refreshes the list.
 */
package com.tornerex.yanbian.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.briberen.generalibrary.ui.widget.CustomLinearLayout;
import com.briberen.generalibrary.utils.ListUtils;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.FUsers;
import com.tornerex.yanbian.beans.RebllionCommitResult;
import com.tornerex.yanbian.beans.RebllionItem;
import com.tornerex.yanbian.http.AbsListNetCallback;
import com.tornerex.yanbian.http.AbsNetCallBack;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.http.ParamsEditor;
import com.tornerex.yanbian.ui.activities.LoginActivity;
import com.tornerex.yanbian.ui.adapter.RebllionAdapter;
import com.tornerex.yanbian.ui.adapter.holder.BaseRebllionHolder;
import com.tornerex.yanbian.utils.UserManager;

import java.util.List;
import java.util.Map;

/**
 * 民生诉求、举报有奖、新闻报料的列表：下拉刷新、上拉加载，右下角按钮提交一条。
 * 参数 "my" 时是“我的诉求”：只列出当前用户自己提交的民生诉求。
 */
public class ApplyFragment extends ColumnBaseFragment implements CanRefreshLayout.OnRefreshListener,
        CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.IScrollView {
    /** 栏目类型，PlateFormPagerAdapter 给出 */
    public static final String EX_TYPE = "ex_type";
    /**
     * Used both as the argument key and as the value it must hold for the my mode.
     */
    public static final String EX_MY = "my";
    /**
     * Sent as size with each request; the response's pageAll tells how many such pages exist.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.rebllion_refresh)
    protected CanRefreshLayout refreshLayout;
    @BindView(R.id.can_content_view)
    protected CustomLinearLayout detail;
    @BindView(R.id.rebllion_list)
    protected RecyclerView rebllion_list;
    @BindView(R.id.video_container)
    protected AbsoluteLayout videoContainer;
    @BindView(R.id.iv_add)
    protected ImageView iv_add;
    /**
     * Shown when, at the end of a load, the adapter is missing or has no items.
     */
    protected View noData;
    private Unbinder unbinder;
    private RebllionAdapter adapter;
    protected int type;
    protected boolean isMy;
    /** 已加载的最后一页（从 0 开始）和总页数 */
    private int currentPage;
    private int pageAll;
    /** 没有登录时“我的”列表没有加载，登录回来后再加载 */
    private boolean waitLogin;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rebllion, container, false);
        unbinder = ButterKnife.bind(this, view);
        noData = view.findViewById(R.id.rebllion_no_data);
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments, isMy and type keep their defaults, false and 0.
            isMy = EX_MY.equals(args.getString(EX_MY));
            type = parseType(args.getString(EX_TYPE));
        }
        return view;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for non-numbers, so a
     * missing or bad type falls back to 0.
     */
    protected static int parseType(String type) {
        try {
            return Integer.parseInt(type);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (refreshLayout == null) {
            // 没有列表：ShareFragment 放微平台栏目时
            return;
        }
        rebllion_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        detail.setiScrollView(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Load-more stays off until a page response sets pageAll and onListEnd switches it on.
        refreshLayout.setLoadMoreEnabled(false);
        if (isMy) {
            setHostTitle(getString(R.string.platform_my_title));
        }
        // Starts the refresh indicator; the first page is then loaded through onRefresh.
        refreshLayout.autoRefresh();
    }

    /**
     * 直接放在页面里（RebllionActivity、RewardActivity）时设置页面的标题
     */
    protected void setHostTitle(String text) {
        // Only a fragment with no parent fragment sets the activity's title view; inside a pager
        // nothing is changed, and neither is a layout without title_top_title.
        if (getParentFragment() == null && getActivity() != null) {
            TextView title = (TextView) getActivity().findViewById(R.id.title_top_title);
            if (title != null) {
                title.setText(text);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only when the last my request stopped for lack of login and the user is now
        // logged in; otherwise a resume does not reload.
        if (waitLogin && UserManager.isLoginS() && refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more never run together: a refresh that starts during a load-more is
        // ended at once, and onLoadMore does the same the other way round.
        if (refreshLayout.isLoading()) {
            refreshLayout.refreshComplete();
        } else {
            getList(0);
        }
    }

    @Override
    public void onLoadMore() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.loadMoreComplete();
        } else {
            // Asks for the page after the last one loaded: with currentPage 1, this requests page
            // 2.
            getList(currentPage + 1);
        }
    }

    /**
     * page 从 0 开始；0 替换列表，之后的页追加在后面
     */
    private void getList(int page) {
        Map<String, Object> params = new ArrayMap<>();
        if (isMy) {
            // waitLogin is recomputed on every my request, so a later request made while logged in
            // clears it.
            waitLogin = !UserManager.isLoginS();
            if (waitLogin) {
                toast(R.string.please_login_first);
                // Without login the list is emptied and the indicator closed for the requested
                // page, with no network call.
                setList(null, false);
                onListEnd(page);
                return;
            }
            params.put("uId", UserManager.getInstance().getUser().getUserId());
        }
        params.put("type", type);
        params.put("page", page);
        params.put("size", PAGE_SIZE);
        // The callback is built with the page, and calledIndex is used wherever the page is
        // needed, so replace versus append and the new currentPage follow the request that
        // answered.
        NetUtils.getNetAdapter().getRebllionList(getOwnerName(), params, new AbsListNetCallback<RebllionItem>(RebllionItem.class, page) {
            @Override
            public void onSuc(List<RebllionItem> list) {
                // calledIndex 0 replaces the list; any later page is appended.
                setList(list, calledIndex > 0);
                currentPage = calledIndex;
                // pageAll comes from the response's page data and feeds the load-more check in
                // onListEnd.
                pageAll = getPageResponse().getData().getPageAll();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Closes the indicator for this request's page, using whatever currentPage and
                // pageAll hold at that moment.
                onListEnd(calledIndex);
            }
        });
    }

    private void setList(List<RebllionItem> list, boolean isLoadMore) {
        // ButterKnife's unbind in onDestroyView sets the bound views to null, so a response that
        // arrives after the view is gone is dropped here.
        if (rebllion_list == null) {
            return;
        }
        if (adapter == null) {
            // The first result creates the adapter with that list, whatever the page; later
            // replacing loads go through setItems.
            adapter = new RebllionAdapter(getContext(), list, isMy);
            rebllion_list.setAdapter(adapter);
        } else if (isLoadMore) {
            // An empty or null page adds nothing instead of reaching addItems.
            if (ListUtils.isListValued(list)) {
                adapter.addItems(list);
            }
        } else {
            adapter.setItems(list);
        }
    }

    private void onListEnd(int page) {
        if (refreshLayout == null) {
            return;
        }
        if (page > 0) {
            refreshLayout.loadMoreComplete();
        } else {
            refreshLayout.refreshComplete();
        }
        // Load-more stays on while pages remain. With pageAll 3, currentPage 0 gives 1 < 3, so it
        // is on, and currentPage 2 gives 3 < 3, so it is off. A pageAll of 0 keeps it off.
        refreshLayout.setLoadMoreEnabled(currentPage + 1 < pageAll);
        noData.setVisibility(adapter == null || adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean canScrollUp(MotionEvent event) {
        // -1 asks whether the list can still scroll toward its top and 1 toward its bottom; these
        // answers reach the refresh layout through IScrollView.
        return rebllion_list.canScrollVertically(-1);
    }

    @Override
    public boolean canScrollDown(MotionEvent event) {
        return rebllion_list.canScrollVertically(1);
    }

    @OnClick(R.id.iv_add)
    public void onClick(View view) {
        // Without login the user is sent to LoginActivity instead of the form.
        if (!UserManager.isLoginS()) {
            toast(R.string.please_login_first);
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        showCommitDialog();
    }

    /**
     * 提交一条本栏目的：内容必填，标题、联系电话选填
     */
    private void showCommitDialog() {
        // The type is copied when the dialog opens, so the commit uses the column type of that
        // moment.
        final int commitType = type;
        final View form = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rebllion_commit, null);
        // The positive button gets a null listener here and a real one after show(), because
        // getButton returns the button only once the dialog is shown. A listener set on the button
        // itself replaces the default click that closes the dialog, so the dialog closes only in
        // commit's onSuc or by cancel.
        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(BaseRebllionHolder.getTypeName(getContext(), commitType))
                .setView(form)
                .setPositiveButton(R.string.platform_commit, null)
                .setNegativeButton(R.string.platform_cancel, null)
                .show();
        // 空内容时不关闭对话框
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only content is trimmed to empty and rejected, and the form stays
                // open.
                String content = textOf(form, R.id.rebllion_commit_content);
                if (TextUtils.isEmpty(content)) {
                    toast(R.string.platform_commit_empty);
                    return;
                }
                commit(dialog, commitType, textOf(form, R.id.rebllion_commit_title), content,
                        textOf(form, R.id.rebllion_commit_contact));
            }
        });
    }

    private static String textOf(View form, int id) {
        // Every field is read trimmed; the form layout must contain an EditText with each id
        // passed here.
        return ((EditText) form.findViewById(id)).getText().toString().trim();
    }

    private void commit(final AlertDialog dialog, int commitType, String title, String content, String contact) {
        // The user is read without a null check; the add button opens the form only for a
        // logged-in user.
        FUsers user = UserManager.getInstance().getUser();
        ParamsEditor editor = new ParamsEditor();
        editor.put("uId", user.getUserId());
        editor.put("type", commitType);
        editor.put("title", title);
        editor.put("content", content);
        editor.put("contact", contact);
        // The fields go through ParamsEditor.getEncryptedParams with the user's token before they
        // are sent.
        NetUtils.getNetAdapter().rebllionCommit(getOwnerName(), editor.getEncryptedParams(user.getToken()), new AbsNetCallBack<RebllionCommitResult>(RebllionCommitResult.class) {
            @Override
            public void onSuc(RebllionCommitResult result) {
                toast(R.string.platform_commit_suc);
                // On success the dialog is closed and the list refreshed from page 0, so the new
                // item can appear.
                dialog.dismiss();
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
            }

            @Override
            public void onError(Throwable e, String msg) {
                super.onError(e, msg);
                // The server's message is shown when there is one, otherwise the generic failure
                // text; the dialog stays open for another try.
                if (TextUtils.isEmpty(msg)) {
                    toast(R.string.platform_commit_fail);
                } else {
                    toast(msg);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is cleared after unbinding, so a second onDestroyView does not unbind again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
