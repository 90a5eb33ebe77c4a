package com.tornerex.yanbian.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornerex.yanbian.beans.ARecomdList;
import com.tornerex.yanbian.beans.AddrInfoItem;
import com.tornerex.yanbian.beans.ConvertRecordBean;
import com.tornerex.yanbian.beans.FComment;
import com.tornerex.yanbian.beans.FSubscribe;
import com.tornerex.yanbian.beans.FUsers;
import com.tornerex.yanbian.beans.FocusColumn;
import com.tornerex.yanbian.beans.IntegralAddBean;
import com.tornerex.yanbian.beans.IntegralRuleBean;
import com.tornerex.yanbian.beans.LiveItem;
import com.tornerex.yanbian.beans.MessageBean;
import com.tornerex.yanbian.beans.MessageStateBean;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.beans.NewsListClickVo;
import com.tornerex.yanbian.beans.RebllionCommitResult;
import com.tornerex.yanbian.beans.RebllionItem;
import com.tornerex.yanbian.beans.SearchResult;
import com.tornerex.yanbian.beans.ServiceCityListVo;
import com.tornerex.yanbian.beans.SingleResult;
import com.tornerex.yanbian.beans.TvLivingList;
import com.tornerex.yanbian.beans.UnitType;
import com.tornerex.yanbian.beans.UserInfoBean;
import com.tornerex.yanbian.beans.VideoType;
import com.tornerex.yanbian.beans.VoteBean;
import com.tornerex.yanbian.utils.UserManager;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 网络适配器：every request of the app to its backend. The first argument of each call is the
 * owner (the screen's getOwnerName()); cancel(owner) drops that screen's open requests.
 * A call with a map posts it as JSON to "api/NAME", one with encrypted params (ParamsEditor) posts
 * that text, one with a URL gets it (a relative URL is taken from the backend). The server answers
 * {"code":0,"msg":"","data":...}; code 401 means the token was refused.
 */
public class NetAdapter {
    public static final int CODE_TOKEN_REFUSED = 401;
    /** code handed to onError when no answer came */
    public static final int CODE_NO_ANSWER = -1;
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
    private final Gson gson = new Gson();
    private final Map<String, Set<Call>> ownerCalls = new HashMap<>();

    NetAdapter() {
    }

    /** 服务端返回的错误 */
    public static class ServerException extends Exception {
        private final int code;

        public ServerException(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    // ---------------------------------------------------------------- user, login, points

    /** SMS code and other single-result calls: method e.g. "getAuthCode" with {phoneNumber} */
    public void postGetSingle(String owner, String method, Map<String, Object> params, AbsNetCallBack<SingleResult> cb) {
        post(owner, method, params, cb, SingleResult.class);
    }

    /** {phoneNumber, authCode} (a third-party login adds isOpenLogin, openId, openName, openAvatar, openType) */
    public void postLogin(String owner, Map<String, Object> params, AbsNetCallBack<FUsers> cb) {
        post(owner, "postLogin", params, cb, FUsers.class);
    }

    /** {userId: phone, token} */
    public void postGetUserData(String owner, Map<String, Object> params, AbsNetCallBack<UserInfoBean> cb) {
        post(owner, "postGetUserData", params, cb, UserInfoBean.class);
    }

    /** encrypted {uId, nickName, avatar}: answers the changed user */
    public void updateUserInfo(String owner, String encryptedParams, AbsNetCallBack<FUsers> cb) {
        postEncrypted(owner, "updateUserInfo", encryptedParams, cb, FUsers.class);
    }

    /** {userId: phone, token} */
    public void postGetMessageState(String owner, Map<String, Object> params, AbsNetCallBack<MessageStateBean> cb) {
        post(owner, "postGetMessageState", params, cb, MessageStateBean.class);
    }

    /** {userId: phone, token, page (0-based), size}: the user's messages, which are then read */
    public void getMessageList(String owner, Map<String, Object> params, AbsListNetCallback<MessageBean> cb) {
        post(owner, "getMessageList", params, cb, null);
    }

    /** {ruleType, userId: phone, token}: 1 签到 ... 10 阅读新闻 */
    public void postAddIntegral(String owner, Map<String, Object> params, AbsNetCallBack<IntegralAddBean> cb) {
        post(owner, "postAddIntegral", params, cb, IntegralAddBean.class);
    }

    /** the point rules */
    public void getIntegralRules(String owner, Map<String, Object> params, AbsListNetCallback<IntegralRuleBean> cb) {
        post(owner, "getIntegralRules", params, cb, null);
    }

    /** points redemption records, index 1-based */
    public void getOrderList(String owner, String userId, int index, String token, AbsListNetCallback<ConvertRecordBean> cb) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("index", index);
        params.put("token", token);
        post(owner, "getOrderList", params, cb, null);
    }

    /** {token, userId: phone, receiver, phone, address} */
    public void addAddrInfo(String owner, Map<String, Object> params, AbsNetCallBack<AddrInfoItem> cb) {
        post(owner, "addAddrInfo", params, cb, AddrInfoItem.class);
    }

    // ---------------------------------------------------------------- units

    /** encrypted {uId}: the user's unit, or null */
    public void getUnitByUid(String owner, String encryptedParams, AbsNetCallBack<RebllionCommitResult> cb) {
        postEncrypted(owner, "getUnitByUid", encryptedParams, cb, RebllionCommitResult.class);
    }

    public void getUnitTypes(String owner, Map<String, Object> params, AbsListNetCallback<UnitType> cb) {
        post(owner, "getUnitTypes", params, cb, null);
    }

    /** encrypted {uId, unitCode, realName} */
    public void unitCodeInput(String owner, String encryptedParams, AbsNetCallBack<RebllionCommitResult> cb) {
        postEncrypted(owner, "unitCodeInput", encryptedParams, cb, RebllionCommitResult.class);
    }

    // ---------------------------------------------------------------- columns, news, search

    /** {siteNumber}: the home columns */
    public void getColumnList(String owner, Map<String, Object> params, AbsListNetCallback<FocusColumn> cb) {
        post(owner, "getColumnList", params, cb, null);
    }

    /** a list by its URL (a column's channelUrl, a topic's newsUrl, the TV lookback URL); "?page=" pages it */
    public <T> void getNewsArray(String owner, String url, AbsListNetCallback<T> cb) {
        get(owner, url, cb, null);
    }

    /** one object by its URL (a news item's newsUrl, a live item's liveContentUrl, an anchor's anchorInfoUrl) */
    public <T> void getJson(String owner, String url, AbsNetCallBack<T> cb) {
        get(owner, url, cb, null);
    }

    /** {keyword, siteNumber, index (0-based), option: 1 news, 2 topics, 3 live, 4 anchors, count} */
    public void keywordOptionSearchFulltext(String owner, Map<String, Object> params, AbsNetCallBack<SearchResult> cb) {
        post(owner, "keywordOptionSearchFulltext", params, cb, SearchResult.class);
    }

    /** JSON {newsIds: [{id, type}]}: the read counts, in the order asked */
    public void getViewsList(String owner, RequestBody body, AbsNetCallBack<NewsListClickVo> cb) {
        enqueue(owner, new Request.Builder().url(api("getViewsList")).post(body).build(), cb, NewsListClickVo.class);
    }

    /** {id, type}: one more view (click) of a news item or live */
    public void addNewOrLivingClick(String owner, Map<String, Object> params, AbsNetCallBack<SingleResult> cb) {
        post(owner, "addNewOrLivingClick", params, cb, SingleResult.class);
    }

    /** encrypted {uId, infoId}: a watch/read history record */
    public void userInfoRecordSave(String owner, String encryptedParams, AbsNetCallBack<RebllionCommitResult> cb) {
        postEncrypted(owner, "userInfoRecordSave", encryptedParams, cb, RebllionCommitResult.class);
    }

    /** encrypted {uId, page, size}: the user's history, newest first */
    public void getHistoryList(String owner, String encryptedParams, AbsListNetCallback<NewsItem> cb) {
        postEncrypted(owner, "getHistoryList", encryptedParams, cb, null);
    }

    /** encrypted {dynamicId, fType, userId}: like or unlike; answers success, digg, count */
    public void doUpForDynamics(String owner, String encryptedParams, AbsNetCallBack<SingleResult> cb) {
        postEncrypted(owner, "doUpForDynamics", encryptedParams, cb, SingleResult.class);
    }

    /** encrypted {dynamicId, fType, userId}: the like state without changing it */
    public void getUpState(String owner, String encryptedParams, AbsNetCallBack<SingleResult> cb) {
        postEncrypted(owner, "getUpState", encryptedParams, cb, SingleResult.class);
    }

    /** {newsId, type, capacity, index (0-based)}: comments, newest first; getTotal() of the page is the count */
    public void getCommentList(String owner, Map<String, Object> params, AbsListNetCallback<FComment> cb) {
        post(owner, "getCommentList", params, cb, null);
    }

    /** encrypted {uId, newsId, type, comment, answerToCommentId (empty for a top-level one)} */
    public void addComment(String owner, String encryptedParams, AbsNetCallBack<SingleResult> cb) {
        postEncrypted(owner, "addComment", encryptedParams, cb, SingleResult.class);
    }

    /** encrypted {uId, voteId, optionId}: answers the vote with its counts */
    public void postVote(String owner, String encryptedParams, AbsNetCallBack<VoteBean> cb) {
        postEncrypted(owner, "postVote", encryptedParams, cb, VoteBean.class);
    }

    /** {resourceType, opType, desc, id, channelId, userId}: an operation of the user, for statistics */
    public void addUserOperate(String owner, Map<String, Object> params, AbsNetCallBack<SingleResult> cb) {
        post(owner, "addUserOperate", params, cb, SingleResult.class);
    }

    /** {id, type, userId}: the online heartbeat of a TV (2) or radio (3) channel */
    public void addOnline(String owner, Map<String, Object> params, AbsNetCallBack<SingleResult> cb) {
        post(owner, "addOnline", params, cb, SingleResult.class);
    }

    // ---------------------------------------------------------------- video, TV, live

    /** {siteNumber}: the BA video types */
    public void getVideoTypes(String owner, Map<String, Object> params, AbsListNetCallback<VideoType> cb) {
        post(owner, "getVideoTypes", params, cb, null);
    }

    /** {siteNumber, page (0-based), size, userId, [videoType]} */
    public void getShortVideos(String owner, Map<String, Object> params, AbsListNetCallback<NewsItem> cb) {
        post(owner, "getShortVideos", params, cb, null);
    }

    /** the TV and radio channels from the channel list URL */
    public void getTvLivingList(String owner, String url, AbsNetCallBack<TvLivingList> cb) {
        get(owner, url, cb, TvLivingList.class);
    }

    /** a programme's episodes by its content URL, page 0-based */
    public void getRecommList(String owner, String url, int page, AbsNetCallBack<ARecomdList> cb) {
        get(owner, url + (url.contains("?") ? "&" : "?") + "page=" + page, cb, ARecomdList.class);
    }

    /** {siteNumber, page (0-based), size, userId}: live items, each with its state (0 预告, 1 直播中, 2 回看) */
    public void getLiveList(String owner, Map<String, Object> params, AbsListNetCallback<LiveItem> cb) {
        post(owner, "getLiveList", params, cb, null);
    }

    /** encrypted {uId, liveId}: reserve or cancel a live advance; answers success and digg (= reserved) */
    public void subscribeLive(String owner, String encryptedParams, AbsNetCallBack<SingleResult> cb) {
        postEncrypted(owner, "subscribeLive", encryptedParams, cb, SingleResult.class);
    }

    /** encrypted {uId}: the user's reservations */
    public void getSubscribeList(String owner, String encryptedParams, AbsListNetCallback<FSubscribe> cb) {
        postEncrypted(owner, "getSubscribeList", encryptedParams, cb, null);
    }

    // ---------------------------------------------------------------- platform, services

    /** {type: 0 民生诉求, 1 举报有奖, 2 新闻报料, 4 互动分享, page (0-based), size, [uId: only this user's]} */
    public void getRebllionList(String owner, Map<String, Object> params, AbsListNetCallback<RebllionItem> cb) {
        post(owner, "getRebllionList", params, cb, null);
    }

    /** encrypted {uId, type, title, content, contact, images: list of URLs} */
    public void rebllionCommit(String owner, String encryptedParams, AbsNetCallBack<RebllionCommitResult> cb) {
        postEncrypted(owner, "rebllionCommit", encryptedParams, cb, RebllionCommitResult.class);
    }

    /** the service cities; a city code gives that city first with its services */
    public void getServiceCityList(String owner, String cityCode, AbsNetCallBack<ServiceCityListVo> cb) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityCode", cityCode);
        post(owner, "getServiceCityList", params, cb, ServiceCityListVo.class);
    }

    // ---------------------------------------------------------------- requests

    /** Drops the open requests of the owner: none of their callbacks runs any more. */
    public void cancel(String owner) {
        List<Call> calls;
        synchronized (ownerCalls) {
            Set<Call> set = ownerCalls.remove(owner);
            calls = set == null ? new ArrayList<Call>() : new ArrayList<>(set);
        }
        for (Call call : calls) call.cancel();
    }

    private String api(String method) {
        return NetUtils.getServer() + "api/" + method;
    }

    private String resolve(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) return url;
        return NetUtils.getServer() + (url.startsWith("/") ? url.substring(1) : url);
    }

    private <T> void post(String owner, String method, Map<String, Object> params, AbsNetCallBack<T> cb, Type type) {
        String json = gson.toJson(params == null ? new HashMap<String, Object>() : new HashMap<>(params));
        enqueue(owner, new Request.Builder().url(api(method)).post(RequestBody.create(JSON, json)).build(), cb, type);
    }

    private <T> void postEncrypted(String owner, String method, String params, AbsNetCallBack<T> cb, Type type) {
        enqueue(owner, new Request.Builder().url(api(method)).post(RequestBody.create(TEXT, params)).build(), cb, type);
    }

    private <T> void get(String owner, String url, AbsNetCallBack<T> cb, Type type) {
        Request request;
        try {
            request = new Request.Builder().url(resolve(url == null ? "" : url)).build();
        } catch (IllegalArgumentException e) {
            deliverError(null, cb, e, "无效的地址", CODE_NO_ANSWER);
            return;
        }
        enqueue(owner, request, cb, type);
    }

    private <T> void enqueue(final String owner, Request request, final AbsNetCallBack<T> cb, Type type) {
        cb.takeDefaultType(type);
        Call call = client.newCall(request);
        track(owner, call, true);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                track(owner, call, false);
                deliverError(call, cb, e, "网络连接失败", CODE_NO_ANSWER);
            }

            @Override
            public void onResponse(Call call, Response response) {
                track(owner, call, false);
                try (ResponseBody body = response.body()) {
                    JsonElement root = JsonParser.parseString(body.string());
                    JsonElement data = root;
                    if (root.isJsonObject() && root.getAsJsonObject().has("code")) {
                        JsonObject answer = root.getAsJsonObject();
                        int code = answer.get("code").getAsInt();
                        if (code != 0) {
                            String msg = answer.has("msg") ? answer.get("msg").getAsString() : "";
                            deliverError(call, cb, new ServerException(code, msg), msg, code);
                            return;
                        }
                        data = answer.get("data");
                    } else if (!response.isSuccessful()) {
                        deliverError(call, cb, new ServerException(response.code(), response.message()), response.message(), response.code());
                        return;
                    }
                    final T result = cb.doInBackground(cb.parse(gson, data));
                    onMain(call, new Runnable() {
                        @Override
                        public void run() {
                            try {
                                cb.onSuc(result);
                            } finally {
                                cb.onEnd();
                            }
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    deliverError(call, cb, e, "数据错误", response.code());
                }
            }
        });
    }

    private void deliverError(Call call, final AbsNetCallBack<?> cb, final Throwable e, final String msg, final int code) {
        onMain(call, new Runnable() {
            @Override
            public void run() {
                try {
                    if (code == CODE_TOKEN_REFUSED) {
                        // the token is no good: the user is logged out, and the screen told
                        UserManager.getInstance().logout();
                        if (!cb.whenLoginExpiredBackGround()) UserManager.userExpired(code);
                    }
                    cb.onError(e, msg, code);
                } finally {
                    cb.onEnd();
                }
            }
        });
    }

    /** Runs on the main thread, unless the call (null for none) has been cancelled by then. */
    private static void onMain(final Call call, final Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (call == null || !call.isCanceled()) runnable.run();
            }
        });
    }

    private void track(String owner, Call call, boolean add) {
        synchronized (ownerCalls) {
            Set<Call> calls = ownerCalls.get(owner);
            if (add) {
                if (calls == null) ownerCalls.put(owner, calls = new HashSet<>());
                calls.add(call);
            } else if (calls != null) {
                calls.remove(call);
                if (calls.isEmpty()) ownerCalls.remove(owner);
            }
        }
    }
}
