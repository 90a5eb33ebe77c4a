/*
 * onRefresh and onLoadMore both go through request, which records the page asked for and calls the
 * base class's getCommentNews. The answer comes back in onCommentGetListSuc, which uses that
 * recorded page to replace or append to the loaded comments. It then regroups every loaded comment
 * and resets the adapter. A successful send sets RESULT_OK and reloads from page 0.
 */
package com.tornerex.yanbian.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.application.Cache;
import com.tornerex.yanbian.base.BaseCanPlayActivity;
import com.tornerex.yanbian.beans.FComment;
import com.tornerex.yanbian.ui.adapter.TopicDeatilAdapter;
import com.tornerex.yanbian.ui.util.IListShowData;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表：分页读取一条新闻或一个专题的全部评论，每条回复排在它回复的评论之下；可写评论、回复。
 * 读取的 extras：
 * "ex_id"（String，必需）新闻或专题的 id；
 * "ex_type_news"（int）0 新闻详情评论，1 专题详情评论；
 * "ex_comment_type"（int，缺省同 ex_type_news）评论接口的类型；
 * "news_title"（String，可选）标题栏文字；
 * "IS_CITY_STATE"（boolean）所选城市的评论。
 * 发表过评论时以 RESULT_OK 返回。
 */
public class CommentActivity extends BaseCanPlayActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {
    /**
     * Each request asks for this many comments. Load more stays enabled only while fewer comments
     * are held than the total the server reports.
     */
    private static final int PAGE_SIZE = 20;

    private CanRefreshLayout refreshLayout;
    private RecyclerView commentList;
    private TextView noData;
    private TopicDeatilAdapter adapter;

    private String newsId;
    private int commentType;
    /**
     * This is set only when IS_CITY_STATE is true. Once non-empty, it switches both loading and
     * writing to the city-state variants, and loading passes it with "/" appended.
     */
    private String baseConstUrl;
    /**
     * page is the last page that arrived, and requestPage is the page asked for last. Because page
     * advances only on success, a failed load more retries the same page. For example, with page 2
     * loaded, load more asks for 3; if that fails, page stays 2 and the next load more asks for 3
     * again.
     */
    private int page;
    private int requestPage;
    /**
     * This holds every loaded comment in server order across pages. It is cleared only when a
     * page-0 answer arrives.
     */
    private final List<FComment> comments = new ArrayList<>();

    private final OnItemInternalClick replyClick = new OnItemInternalClick() {
        @Override
        public void onItemInternalClick(View itemView, View view, int position) {
            FComment comment = (FComment) adapter.getItem(position);
            // A missing comment or an empty id shows a toast, and no dialog opens.
            if (comment == null || TextUtils.isEmpty(comment.getCommentId())) {
                toast("评论id为空");
                return;
            }
            writeComment(comment.getCommentId());
        }
    };

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_comment);
        refreshLayout = (CanRefreshLayout) findViewById(R.id.comment_refresh);
        commentList = (RecyclerView) findViewById(R.id.can_content_view);
        noData = (TextView) findViewById(R.id.comment_no_data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        newsId = getIntent().getStringExtra(EX_ID);
        commentType = getIntent().getIntExtra(EX_COMMENT_TYPE, getIntent().getIntExtra(EX_TYPE_NEWS, 0));
        if (getIntent().getBooleanExtra("IS_CITY_STATE", false)) {
            baseConstUrl = Cache.getInstance().getChoosedCityStUrl();
        }
        String title = getIntent().getStringExtra("news_title");
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.comment_title)).setText(title);
        }
        // When the id is missing the screen finishes before any listener is set, so no request is
        // made.
        if (TextUtils.isEmpty(newsId)) {
            toast(R.string.loading_invalid_data);
            finish();
            return;
        }
        findViewById(R.id.comment_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.comment_write).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeComment(null);
            }
        });
        commentList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TopicDeatilAdapter(this, new ArrayList<IListShowData>());
        adapter.setItemInternalClick(replyClick);
        commentList.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    /**
     * A null reply id writes a top-level comment.
     */
    private void writeComment(String replyCommentId) {
        if (TextUtils.isEmpty(baseConstUrl)) {
            showCommentDialog(newsId, replyCommentId, commentType);
        } else {
            showCommentDialog(newsId, true, replyCommentId, commentType);
        }
    }

    private void request(int index) {
        // This is recorded before the call so that onCommentGetListSuc knows which page the answer
        // belongs to.
        requestPage = index;
        if (TextUtils.isEmpty(baseConstUrl)) {
            getCommentNews(newsId, commentType, PAGE_SIZE, index);
        } else {
            getCommentNews(newsId, baseConstUrl + "/", commentType, PAGE_SIZE, index);
        }
    }

    @Override
    public void onRefresh() {
        request(0);
    }

    @Override
    public void onLoadMore() {
        request(page + 1);
    }

    @Override
    protected void onCommentGetListSuc(int number, List<FComment> list) {
        super.onCommentGetListSuc(number, list);
        if (requestPage == 0) comments.clear();
        if (list != null) comments.addAll(list);
        page = requestPage;
        List<IListShowData> rows = new ArrayList<>();
        // Grouping runs over all loaded comments each time, so a reply on a later page moves under
        // its parent from an earlier page.
        for (FComment comment : groupReplies(comments)) {
            comment.setViewType(TopicDeatilAdapter.TYPE_COMMENT);
            rows.add(comment);
        }
        adapter.setData(rows);
        noData.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        // number is the server's total. For example, with a total of 45 and 20 per page, loading
        // pages 0 and 1 holds 40, so load more stays on. After page 2 it holds 45, and load more
        // is turned off.
        refreshLayout.setLoadMoreEnabled(comments.size() < number);
        onRequestEnd();
    }

    @Override
    protected void onCommentGetListError(String msg) {
        toast(msg);
        onRequestEnd();
    }

    private void onRequestEnd() {
        // This stops whichever indicator is running, and is reached on both success and error.
        if (refreshLayout.isRefreshing()) refreshLayout.refreshComplete();
        if (refreshLayout.isLoading()) refreshLayout.loadMoreComplete();
    }

    /**
     * 一级评论按原顺序，每条之后依次是回复它（或回复它的回复）的评论；找不到所回复评论的回复排在最后
     */
    static List<FComment> groupReplies(List<FComment> all) {
        List<FComment> result = new ArrayList<>();
        List<FComment> replies = new ArrayList<>();
        for (FComment comment : all) {
            // A top-level comment is marked by an empty getAnswerTo, but the parent lookup below
            // uses getAnswerToCommentId.
            if (TextUtils.isEmpty(comment.getAnswerTo())) {
                result.add(comment);
            } else {
                replies.add(comment);
            }
        }
        boolean placed = true;
        // Passes repeat because a reply to a reply can only be placed once its parent is in
        // result. For example, with C replying to B, B replying to A, and the order C, B, A: pass
        // 1 skips C and puts B after A, then pass 2 puts C after B. The loop stops after a pass
        // that places nothing.
        while (placed && !replies.isEmpty()) {
            placed = false;
            for (int i = 0; i < replies.size(); i++) {
                FComment reply = replies.get(i);
                int parent = indexOf(result, reply.getAnswerToCommentId());
                if (parent < 0) continue;
                // 排在所回复评论已有的回复之后
                int at = parent + 1;
                while (at < result.size() && !TextUtils.isEmpty(result.get(at).getAnswerTo())) at++;
                // at skips the run of replies after the parent, so a reply goes to the end of its
                // top-level comment's block, not directly under a parent reply.
                result.add(at, reply);
                // The i-- keeps the next reply from being skipped after the removal shifts the
                // list.
                replies.remove(i--);
                placed = true;
            }
        }
        // Replies whose parent never turned up keep their original order at the end.
        result.addAll(replies);
        return result;
    }

    private static int indexOf(List<FComment> list, String commentId) {
        if (TextUtils.isEmpty(commentId)) return -1;
        for (int i = 0; i < list.size(); i++) {
            // Ids match ignoring case. An empty id never matches.
            if (commentId.equalsIgnoreCase(list.get(i).getCommentId())) return i;
        }
        return -1;
    }

    @Override
    protected void onCommentSendSuc(int type) {
        super.onCommentSendSuc(type);
        // This is set on every successful send. The reload from page 0 then shows the new comment.
        setResult(RESULT_OK);
        request(0);
    }
}
