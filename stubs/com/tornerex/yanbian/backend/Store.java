/*
 * The data of the backend stand-in (see BackendServer), in memory, seeded from stubs/data, and the
 * work of each call: SMS codes per phone checked at login, tokens (refused when unknown or expired),
 * points, likes, views, comments, votes, addresses, units, history, reservations, submissions,
 * keyword search and paging.
 */
package com.tornerex.yanbian.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {
    public static final int TOKEN_REFUSED = 401;
    static final long CODE_TTL = 5 * 60 * 1000L;
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    /** an answer other than success: code and message */
    public static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final long tokenTtl = 7 * 24 * 60 * 60 * 1000L;      // a week
    private final List<JsonObject> columns = new ArrayList<>();
    private final Map<String, JsonObject> news = new LinkedHashMap<>();
    private final Map<String, JsonObject> topics = new LinkedHashMap<>();
    private final Map<String, JsonObject> shortVideos = new LinkedHashMap<>();
    private final Map<String, JsonObject> lives = new LinkedHashMap<>();
    private final Map<String, JsonObject> anchors = new LinkedHashMap<>();
    private final Map<String, JsonObject> votes = new HashMap<>();
    private final JsonObject tv;
    private final JsonObject misc;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();      // phone -> code, expiry
    private final Map<String, Object[]> tokens = new HashMap<>();        // token -> userId, expiry
    private final Map<String, Integer> views = new HashMap<>();
    private final Map<String, Set<String>> likes = new HashMap<>();      // id -> user ids
    private final Map<String, Map<String, String>> voted = new HashMap<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final Map<String, JsonObject> unitApplications = new HashMap<>();
    private final Map<String, JsonObject> anchorApplications = new HashMap<>();
    private final Map<String, LinkedList<String>> history = new HashMap<>();
    private final Map<String, Set<String>> subscriptions = new HashMap<>();
    private final Map<String, Set<String>> readMessages = new HashMap<>();
    private final List<String[]> awards = new ArrayList<>();             // userId, ruleType, day
    private final List<JsonObject> posts = new ArrayList<>();
    private final Map<String, Integer> operations = new HashMap<>();
    private final Map<String, Map<String, Long>> online = new HashMap<>();
    private int sequence = 100;

    Store(File dir) throws IOException {
        for (JsonElement e : load(dir, "columns.json").getAsJsonArray()) columns.add(e.getAsJsonObject());
        for (JsonElement e : load(dir, "news.json").getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            news.put(s(item, "newsId"), item);
            if (item.has("vote")) votes.put(s(item.getAsJsonObject("vote"), "voteId"), item.getAsJsonObject("vote"));
        }
        for (JsonElement e : load(dir, "topics.json").getAsJsonArray()) topics.put(s(e.getAsJsonObject(), "specialId"), e.getAsJsonObject());
        for (JsonElement e : load(dir, "shortvideos.json").getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            item.addProperty("newsType", 3);
            shortVideos.put(s(item, "newsId"), item);
        }
        for (JsonElement e : load(dir, "live.json").getAsJsonArray()) {
            JsonObject live = e.getAsJsonObject();
            long start = System.currentTimeMillis() + live.get("startOffsetMinutes").getAsLong() * 60_000L;
            live.addProperty("startTime", format(start));
            live.addProperty("liveContentUrl", "live/" + s(live, "liveId") + ".json");
            lives.put(s(live, "liveId"), live);
        }
        tv = load(dir, "tv.json").getAsJsonObject();
        misc = load(dir, "misc.json").getAsJsonObject();
        for (JsonElement e : misc.getAsJsonArray("users")) users.put(s(e.getAsJsonObject(), "userId"), e.getAsJsonObject());
        for (JsonElement e : misc.getAsJsonArray("anchors")) anchors.put(s(e.getAsJsonObject(), "anchorId"), e.getAsJsonObject());
        for (JsonElement e : misc.getAsJsonArray("comments")) comments.add(e.getAsJsonObject());
        for (JsonElement e : misc.getAsJsonArray("rebllion")) posts.add(e.getAsJsonObject());
    }

    private static JsonElement load(File dir, String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ for tests and the console

    /** the SMS code last issued for the phone (the stand-in sends no SMS: it prints it) */
    public synchronized String lastSmsCode(String phone) {
        String[] code = smsCodes.get(phone);
        return code == null ? null : code[0];
    }

    /** ends the token's life at once */
    public synchronized void expireToken(String token) {
        Object[] entry = tokens.get(token);
        if (entry != null) entry[1] = 0L;
    }

    // ------------------------------------------------------------------ GET by URL

    JsonElement get(String path, JsonObject p) {
        String[] parts = path.replace(".json", "").split("/");
        String kind = parts[0], id = parts.length > 1 ? parts[parts.length - 1] : "";
        String userId = p.has("userId") ? s(p, "userId") : "";
        switch (kind) {
            case "news":
                if (parts.length == 3 && parts[1].equals("list")) return page(channelNews(id), p, "page", 0, 10, null);
                return newsDetail(news.containsKey(id) ? news.get(id) : find(shortVideos, id, "新闻不存在"), userId);
            case "topic":
                return id.equals("list") ? page(topicList(), p, "page", 0, 10, null) : topic(find(topics, id, "专题不存在"), p);
            case "tv":
                if (parts.length == 2 && id.equals("lookback")) return page(list(tv.getAsJsonArray("lookback")), p, "page", 0, 20, null);
                if (parts.length != 2 || !id.equals("channels")) throw new Refused(404, "没有这个地址：" + path);
                JsonObject channels = new JsonObject();
                channels.add("channel", tv.get("channel"));
                channels.add("audioChannel", tv.get("audioChannel"));
                channels.addProperty("lookbackUrl", "tv/lookback.json");
                return channels;
            case "live":
                if (id.equals("list")) return call("getLiveList", p);
                return liveItem(find(lives, id, "直播不存在"), userId);
            case "anchor":
                return anchor(find(anchors, id, "主播不存在"));
            case "programme":
                return programmeEpisodes(id, p);
            default:
                throw new Refused(404, "没有这个地址：" + path);
        }
    }

    String page(String name) {
        JsonElement html = misc.getAsJsonObject("pages").get(name);
        if (html == null) throw new Refused(404, "没有这个页面");
        return html.getAsString();
    }

    // ------------------------------------------------------------------ api/NAME

    JsonElement call(String method, JsonObject p) {
        switch (method) {
            case "getAuthCode": return authCode(p);
            case "postLogin": return login(p);
            case "postGetUserData": return userData(user(p));
            case "updateUserInfo": return updateUser(user(p), p);
            case "postGetMessageState": return messageState(user(p));
            case "getMessageList": return messages(user(p), p);
            case "postAddIntegral": return addIntegral(user(p), num(p, "ruleType", 0));
            case "getIntegralRules": return misc.get("integralRules");
            case "getOrderList": return orders(user(p), p);
            case "addAddrInfo": user(p); return addAddress(p);
            case "getUnitByUid": return unitApplications.containsKey(s(user(p), "userId")) ? unitApplications.get(s(user(p), "userId")) : JsonNull.INSTANCE;
            case "getUnitTypes": return misc.get("units");
            case "unitCodeInput": return unitCodeInput(user(p), p);
            case "applyAnchor": return applyAnchor(user(p), p);
            case "getColumnList": return columns(p);
            case "keywordOptionSearchFulltext": return search(p);
            case "getViewsList": return viewsList(p);
            case "addNewOrLivingClick": return click(s(p, "id"));
            case "userInfoRecordSave": return recordHistory(user(p), s(p, "infoId"));
            case "getHistoryList": return historyList(user(p), p);
            case "doUpForDynamics": return like(user(p), s(p, "dynamicId"), true);
            case "getUpState": return like(user(p), s(p, "dynamicId"), false);
            case "getCommentList": return commentList(p);
            case "addComment": return addComment(user(p), p);
            case "postVote": return vote(user(p), s(p, "voteId"), s(p, "optionId"));
            case "addUserOperate": return count(operations, s(p, "resourceType") + ":" + s(p, "opType") + ":" + s(p, "id"));
            case "addOnline": return online(p);
            case "getVideoTypes": return misc.get("videoTypes");
            case "getShortVideos": return shortVideos(p);
            case "getLiveList": return liveList(p);
            case "subscribeLive": return subscribe(user(p), s(p, "liveId"));
            case "getSubscribeList": return subscribeList(user(p));
            case "getRebllionList": return postList(p);
            case "rebllionCommit": return commitPost(user(p), p);
            case "getServiceCityList": return serviceCities(s(p, "cityCode"));
            default: throw new Refused(404, "没有这个接口：" + method);
        }
    }

    // ------------------------------------------------------------------ login and users

    private JsonElement authCode(JsonObject p) {
        String phone = s(p, "phoneNumber");
        if (!phone.matches("1\\d{10}")) throw new Refused(400, "手机号码格式不正确");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL)});
        System.out.println("[backend] 短信验证码 " + phone + ": " + code);
        return result(true, "验证码已发送");
    }

    private JsonElement login(JsonObject p) {
        String phone = s(p, "phoneNumber");
        String[] code = smsCodes.get(phone);
        if (code == null || Long.parseLong(code[1]) < System.currentTimeMillis()) throw new Refused(400, "请先获取验证码");
        if (!code[0].equals(s(p, "authCode"))) throw new Refused(400, "验证码错误");
        smsCodes.remove(phone);
        JsonObject user = null;
        for (JsonObject u : users.values()) if (phone.equals(s(u, "phoneNumber"))) user = u;
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userId", "u" + (++sequence));
            user.addProperty("phoneNumber", phone);
            user.addProperty("nickName", "盐边用户" + phone.substring(7));
            user.addProperty("avatar", "");
            user.addProperty("userType", 0);
            user.addProperty("integral", 0);
            users.put(s(user, "userId"), user);
        }
        if (p.has("isOpenLogin") && p.get("isOpenLogin").getAsBoolean()) {
            if (!s(p, "openName").isEmpty()) user.addProperty("nickName", s(p, "openName"));
            if (s(user, "avatar").isEmpty()) user.addProperty("avatar", s(p, "openAvatar"));
            user.addProperty("bindType", s(p, "openType"));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Object[]{s(user, "userId"), System.currentTimeMillis() + tokenTtl});
        JsonObject answer = fUser(user);
        answer.addProperty("token", token);
        return answer;
    }

    /** the user of the token in the params; an unknown or expired token is refused */
    private JsonObject user(JsonObject p) {
        Object[] entry = tokens.get(s(p, "token"));
        if (entry == null || (Long) entry[1] < System.currentTimeMillis()) {
            throw new Refused(TOKEN_REFUSED, "登录已过期，请重新登录");
        }
        return users.get((String) entry[0]);
    }

    private static JsonObject fUser(JsonObject user) {
        JsonObject answer = new JsonObject();
        for (String key : new String[]{"userId", "phoneNumber", "nickName", "avatar", "userType", "bindType"}) {
            if (user.has(key)) answer.add(key, user.get(key));
        }
        return answer;
    }

    private JsonElement userData(JsonObject user) {
        JsonObject info = fUser(user);
        info.addProperty("integral", num(user, "integral", 0));
        info.addProperty("signIn", awardsToday(s(user, "userId"), 1) > 0);
        return info;
    }

    private JsonElement updateUser(JsonObject user, JsonObject p) {
        if (p.has("nickName")) {
            if (s(p, "nickName").trim().isEmpty()) throw new Refused(400, "昵称不能为空");
            user.addProperty("nickName", s(p, "nickName").trim());
        }
        if (p.has("avatar")) user.addProperty("avatar", s(p, "avatar"));
        JsonObject answer = fUser(user);
        answer.addProperty("token", s(p, "token"));
        return answer;
    }

    private List<JsonObject> messagesOf(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : misc.getAsJsonArray("messages")) {
            String phone = s(e.getAsJsonObject(), "phone");
            if (phone.isEmpty() || phone.equals(s(user, "phoneNumber"))) list.add(e.getAsJsonObject());
        }
        return newestFirst(list, "time");
    }

    private JsonElement messageState(JsonObject user) {
        Set<String> read = readMessages.get(s(user, "userId"));
        int count = 0;
        for (JsonObject m : messagesOf(user)) if (read == null || !read.contains(s(m, "msgId"))) count++;
        JsonObject answer = new JsonObject();
        answer.addProperty("count", count);
        return answer;
    }

    private JsonElement messages(JsonObject user, JsonObject p) {
        Set<String> read = set(readMessages, s(user, "userId"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : messagesOf(user)) {
            JsonObject item = m.deepCopy();
            item.remove("phone");
            item.addProperty("read", read.contains(s(m, "msgId")));
            list.add(item);
        }
        JsonElement page = page(list, p, "page", 0, 10, null);
        for (JsonElement e : page.getAsJsonObject().getAsJsonArray("list")) read.add(s(e.getAsJsonObject(), "msgId"));
        return page;
    }

    // ------------------------------------------------------------------ points, orders, addresses, units

    private int awardsToday(String userId, int ruleType) {
        String today = format(System.currentTimeMillis()).substring(0, 10);
        int n = 0;
        for (String[] a : awards) if (a[0].equals(userId) && a[1].equals(String.valueOf(ruleType)) && a[2].equals(today)) n++;
        return n;
    }

    private JsonElement addIntegral(JsonObject user, int ruleType) {
        JsonObject rule = null;
        for (JsonElement e : misc.getAsJsonArray("integralRules")) {
            if (num(e.getAsJsonObject(), "ruleType", 0) == ruleType) rule = e.getAsJsonObject();
        }
        if (rule == null) throw new Refused(400, "没有这个积分规则");
        String userId = s(user, "userId");
        if (awardsToday(userId, ruleType) >= num(rule, "dailyLimit", 1)) throw new Refused(400, "今日" + s(rule, "ruleName") + "积分已达上限");
        awards.add(new String[]{userId, String.valueOf(ruleType), format(System.currentTimeMillis()).substring(0, 10)});
        int total = num(user, "integral", 0) + num(rule, "integral", 0);
        user.addProperty("integral", total);
        JsonObject answer = new JsonObject();
        answer.addProperty("ruleType", ruleType);
        answer.addProperty("integral", num(rule, "integral", 0));
        answer.addProperty("totalIntegral", total);
        return answer;
    }

    private JsonElement orders(JsonObject user, JsonObject p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : misc.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (s(order, "phone").equals(s(user, "phoneNumber"))) {
                JsonObject item = order.deepCopy();
                item.remove("phone");
                list.add(item);
            }
        }
        return page(newestFirst(list, "time"), p, "index", 1, 10, null);
    }

    private JsonElement addAddress(JsonObject p) {
        if (s(p, "receiver").trim().isEmpty() || s(p, "address").trim().isEmpty()) throw new Refused(400, "收货人和地址不能为空");
        if (!s(p, "phone").matches("\\d{11}")) throw new Refused(400, "请输入11位有效的手机号");
        JsonObject answer = result(true, "添加成功");
        answer.addProperty("addrId", "addr" + (++sequence));
        return answer;
    }

    private JsonElement unitCodeInput(JsonObject user, JsonObject p) {
        if (s(p, "realName").trim().isEmpty()) throw new Refused(400, "请输入真实姓名");
        for (JsonElement e : misc.getAsJsonArray("units")) {
            JsonObject unit = e.getAsJsonObject();
            if (s(unit, "unitCode").equals(s(p, "unitCode"))) {
                JsonObject application = result(true, "加入成功");
                application.addProperty("id", "unit" + (++sequence));
                application.addProperty("unitCode", s(unit, "unitCode"));
                application.addProperty("unitName", s(unit, "unitName"));
                application.addProperty("realName", s(p, "realName").trim());
                unitApplications.put(s(user, "userId"), application);
                return application;
            }
        }
        throw new Refused(400, "未查询到所属单位");
    }

    private JsonElement applyAnchor(JsonObject user, JsonObject p) {
        if (s(p, "realName").trim().isEmpty()) throw new Refused(400, "请输入真实姓名");
        JsonObject application = result(true, "申请已提交");
        application.addProperty("realName", s(p, "realName").trim());
        application.addProperty("intro", s(p, "intro").trim());
        anchorApplications.put(s(user, "userId"), application);
        return application;
    }

    // ------------------------------------------------------------------ columns, news, topics

    private JsonElement columns(JsonObject p) {
        String parent = s(p, "parentId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject column : columns) {
            if (parent.isEmpty()) {
                JsonObject item = column.deepCopy();
                item.remove("subColumns");
                list.add(item);
            } else if (s(column, "channelId").equals(parent) && column.has("subColumns")) {
                list.addAll(list(column.getAsJsonArray("subColumns")));
            }
        }
        return jsonList(list);
    }

    private List<JsonObject> channelNews(String channelId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : news.values()) {
            for (JsonElement c : item.getAsJsonArray("channelIds")) {
                if (c.getAsString().equals(channelId)) list.add(newsItem(item));
            }
        }
        return newestFirst(list, "pubTime");
    }

    /** the topics (newsType 4) that are not a sub-topic of another, newest first */
    private List<JsonObject> topicList() {
        Set<String> subs = new LinkedHashSet<>();
        for (JsonObject t : topics.values()) {
            for (JsonElement id : t.getAsJsonArray("subSpecialIds")) subs.add(id.getAsString());
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : news.values()) {
            if (num(item, "newsType", 1) == 4 && !subs.contains(s(item, "newsId"))) list.add(newsItem(item));
        }
        return newestFirst(list, "pubTime");
    }

    /** a news item as lists show it: its URL, counts, no body */
    private JsonObject newsItem(JsonObject item) {
        JsonObject out = item.deepCopy();
        String id = s(item, "newsId");
        out.remove("content");
        out.remove("vote");
        out.remove("channelIds");
        if (!out.has("newsUrl")) out.addProperty("newsUrl", (num(item, "newsType", 1) == 4 ? "topic/" : "news/") + id + ".json");
        if (!out.has("urlNewsId")) out.addProperty("urlNewsId", id);
        // the web page a share links to, as topics have theirs
        if (!out.has("sharedUrl")) out.addProperty("sharedUrl", "http://www.newsapp.example/" + (num(item, "newsType", 1) == 4 ? "topic/" : "news/") + id + ".html");
        out.addProperty("readCount", String.valueOf(views(id)));
        out.addProperty("countDigg", num(item, "countDigg", 0) + likesOf(id).size());
        int count = 0;
        for (JsonObject c : comments) if (s(c, "newsId").equals(id)) count++;
        out.addProperty("commentCount", count);
        return out;
    }

    private JsonElement newsDetail(JsonObject item, String userId) {
        JsonObject out = item.has("channelIds") ? newsItem(item) : shortVideo(item, userId);
        out.addProperty("content", s(item, "content"));
        out.addProperty("digg", likesOf(s(item, "newsId")).contains(userId));
        if (item.has("vote")) out.add("vote", voteState(s(item.getAsJsonObject("vote"), "voteId"), userId));
        JsonArray relate = new JsonArray();
        JsonArray channels = item.has("channelIds") ? item.getAsJsonArray("channelIds") : new JsonArray();
        for (JsonObject other : news.values()) {
            if (relate.size() < 3 && other != item && channels.size() > 0 && other.getAsJsonArray("channelIds").contains(channels.get(0))) {
                relate.add(newsItem(other));
            }
        }
        out.add("relateList", relate);
        return out;
    }

    private JsonElement topic(JsonObject topic, JsonObject p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : topic.getAsJsonArray("newsIds")) list.add(newsItem(news.get(id.getAsString())));
        JsonObject page = page(list, p, "page", 0, 20, null);
        for (String key : new String[]{"specialId", "topTitle", "topImage", "sharedUrl"}) page.add(key, topic.get(key));
        JsonArray subs = new JsonArray();
        for (JsonElement id : topic.getAsJsonArray("subSpecialIds")) subs.add(newsItem(news.get(id.getAsString())));
        page.add("subSpecialList", subs);
        return page;
    }

    private JsonElement search(JsonObject p) {
        String keyword = s(p, "keyword").trim().toLowerCase(Locale.ROOT);
        if (keyword.isEmpty()) throw new Refused(400, "搜索关键词不能为空");
        int option = num(p, "option", 1);
        List<JsonObject> found = new ArrayList<>();
        String listName;
        if (option == 2) {
            listName = "specialList";
            for (JsonObject t : topics.values()) {
                if (has(t, keyword, "topTitle")) {
                    JsonObject item = new JsonObject();
                    item.add("specialId", t.get("specialId"));
                    item.add("title", t.get("topTitle"));
                    item.add("image", t.get("topImage"));
                    item.addProperty("url", "topic/" + s(t, "specialId") + ".json");
                    item.add("pubTime", news.containsKey(s(t, "specialId")) ? news.get(s(t, "specialId")).get("pubTime") : JsonNull.INSTANCE);
                    found.add(item);
                }
            }
        } else if (option == 3) {
            listName = "liveList";
            for (JsonObject live : lives.values()) if (has(live, keyword, "title", "intro")) found.add(liveItem(live, ""));
        } else if (option == 4) {
            listName = "anchorList";
            for (JsonObject a : anchors.values()) if (has(a, keyword, "anchorName", "currentWork", "anchorIntro")) found.add(anchorFile(a));
        } else {
            listName = "newsList";
            for (JsonObject n : news.values()) if (num(n, "newsType", 1) != 4 && has(n, keyword, "newsTitle", "content")) found.add(newsItem(n));
        }
        JsonObject page = page(found, p, "index", 0, num(p, "count", 10), listName);
        JsonObject answer = new JsonObject();
        answer.add(listName, page.get(listName));
        return answer;
    }

    private static boolean has(JsonObject o, String keyword, String... keys) {
        for (String key : keys) if (s(o, key).toLowerCase(Locale.ROOT).contains(keyword)) return true;
        return false;
    }

    // ------------------------------------------------------------------ views, likes, history, comments, votes

    private int views(String id) {
        JsonObject item = news.containsKey(id) ? news.get(id) : lives.containsKey(id) ? lives.get(id) : shortVideos.get(id);
        int base = item == null ? 0 : num(item, item.has("clickCount") ? "clickCount" : "readCount", 0);
        return base + (views.containsKey(id) ? views.get(id) : 0);
    }

    private JsonElement viewsList(JsonObject p) {
        JsonArray result = new JsonArray();
        if (p.has("newsIds")) {
            for (JsonElement e : p.getAsJsonArray("newsIds")) {
                JsonObject count = new JsonObject();
                count.addProperty("id", s(e.getAsJsonObject(), "id"));
                count.addProperty("views", String.valueOf(views(s(e.getAsJsonObject(), "id"))));
                result.add(count);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }

    /** news, short videos and lives are what can be viewed, liked and commented on */
    private void mustExist(String id) {
        if (!news.containsKey(id) && !shortVideos.containsKey(id) && !lives.containsKey(id)) throw new Refused(404, "内容不存在");
    }

    private JsonElement click(String id) {
        if (id.isEmpty()) throw new Refused(400, "缺少id");
        mustExist(id);
        views.put(id, (views.containsKey(id) ? views.get(id) : 0) + 1);
        JsonObject answer = result(true, "");
        answer.addProperty("count", views(id));
        return answer;
    }

    private Set<String> likesOf(String id) {
        return set(likes, id);
    }

    private JsonElement like(JsonObject user, String id, boolean toggle) {
        if (id.isEmpty()) throw new Refused(400, "缺少id");
        mustExist(id);
        Set<String> who = likesOf(id);
        String userId = s(user, "userId");
        if (toggle && !who.remove(userId)) who.add(userId);
        JsonObject item = news.containsKey(id) ? news.get(id) : shortVideos.get(id);
        JsonObject answer = result(true, "");
        answer.addProperty("digg", who.contains(userId));
        answer.addProperty("count", (item == null ? 0 : num(item, "countDigg", 0)) + who.size());
        return answer;
    }

    private JsonElement recordHistory(JsonObject user, String infoId) {
        if (!news.containsKey(infoId) && !shortVideos.containsKey(infoId)) throw new Refused(404, "内容不存在");
        LinkedList<String> list = history.get(s(user, "userId"));
        if (list == null) history.put(s(user, "userId"), list = new LinkedList<>());
        list.remove(infoId);
        list.addFirst(infoId);
        return result(true, "");
    }

    private JsonElement historyList(JsonObject user, JsonObject p) {
        List<JsonObject> list = new ArrayList<>();
        LinkedList<String> ids = history.get(s(user, "userId"));
        if (ids != null) {
            for (String id : ids) list.add(news.containsKey(id) ? newsItem(news.get(id)) : shortVideo(shortVideos.get(id), s(user, "userId")));
        }
        return page(list, p, "page", 0, 10, null);
    }

    private JsonElement commentList(JsonObject p) {
        String newsId = s(p, "newsId");
        List<JsonObject> list = new ArrayList<>();
        Map<String, JsonObject> byId = new HashMap<>();
        for (JsonObject c : comments) byId.put(s(c, "commentId"), c);
        for (JsonObject c : comments) {
            if (!s(c, "newsId").equals(newsId)) continue;
            JsonObject item = c.deepCopy();
            JsonObject parent = byId.get(s(c, "answerToCommentId"));
            item.addProperty("answerTo", parent == null ? "" : s(parent, "nickName"));
            list.add(item);
        }
        return page(newestFirst(list, "time"), p, "index", 0, num(p, "capacity", 10), null);
    }

    private JsonElement addComment(JsonObject user, JsonObject p) {
        String text = s(p, "comment").trim();
        if (text.isEmpty()) throw new Refused(400, "评论内容不能为空");
        if (s(p, "newsId").isEmpty()) throw new Refused(400, "缺少新闻id");
        mustExist(s(p, "newsId"));
        String parent = s(p, "answerToCommentId");
        boolean found = parent.isEmpty();
        for (JsonObject c : comments) found |= s(c, "commentId").equals(parent);
        if (!found) throw new Refused(404, "回复的评论不存在");
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", "c" + (++sequence));
        comment.addProperty("newsId", s(p, "newsId"));
        comment.addProperty("userId", s(user, "userId"));
        comment.addProperty("nickName", s(user, "nickName"));
        comment.addProperty("avatar", s(user, "avatar"));
        comment.addProperty("comment", text);
        comment.addProperty("answerToCommentId", parent);
        comment.addProperty("time", format(System.currentTimeMillis()));
        comments.add(comment);
        int count = 0;
        for (JsonObject c : comments) if (s(c, "newsId").equals(s(p, "newsId"))) count++;
        JsonObject answer = result(true, "评论成功");
        answer.addProperty("count", count);
        return answer;
    }

    private JsonObject voteState(String voteId, String userId) {
        JsonObject state = votes.get(voteId).deepCopy();
        Map<String, String> byUser = voted.get(voteId);
        String mine = byUser == null ? null : byUser.get(userId);
        state.addProperty("votedOption", mine == null ? "" : mine);
        return state;
    }

    private JsonElement vote(JsonObject user, String voteId, String optionId) {
        JsonObject vote = votes.get(voteId);
        if (vote == null) throw new Refused(404, "投票不存在");
        Map<String, String> byUser = voted.get(voteId);
        if (byUser == null) voted.put(voteId, byUser = new HashMap<>());
        if (byUser.containsKey(s(user, "userId"))) throw new Refused(400, "您已经投过票了");
        for (JsonElement e : vote.getAsJsonArray("options")) {
            JsonObject option = e.getAsJsonObject();
            if (s(option, "optionId").equals(optionId)) {
                option.addProperty("count", num(option, "count", 0) + 1);
                byUser.put(s(user, "userId"), optionId);
                return voteState(voteId, s(user, "userId"));
            }
        }
        throw new Refused(400, "没有这个选项");
    }

    private JsonElement count(Map<String, Integer> counts, String key) {
        counts.put(key, (counts.containsKey(key) ? counts.get(key) : 0) + 1);
        JsonObject answer = result(true, "");
        answer.addProperty("count", counts.get(key));
        return answer;
    }

    /** a heartbeat keeps a listener counted for two minutes */
    private JsonElement online(JsonObject p) {
        Map<String, Long> who = online.get(s(p, "type") + ":" + s(p, "id"));
        if (who == null) online.put(s(p, "type") + ":" + s(p, "id"), who = new HashMap<>());
        long now = System.currentTimeMillis();
        who.put(s(p, "userId").isEmpty() ? "guest" : s(p, "userId"), now);
        int count = 0;
        for (long at : who.values()) if (now - at < 120_000L) count++;
        JsonObject answer = result(true, "");
        answer.addProperty("count", count);
        return answer;
    }

    // ------------------------------------------------------------------ video, TV, live, anchors

    private JsonObject shortVideo(JsonObject item, String userId) {
        JsonObject out = item.deepCopy();
        String id = s(item, "newsId");
        out.addProperty("urlNewsId", id);
        out.addProperty("newsUrl", "news/" + id + ".json");
        out.addProperty("countDigg", num(item, "countDigg", 0) + likesOf(id).size());
        out.addProperty("digg", likesOf(id).contains(userId));
        out.addProperty("readCount", String.valueOf(views(id)));
        out.remove("authorId");
        return out;
    }

    /** the feed, of one videoType if given; with an authorId, only that user's own videos (the anchor's 动态) */
    private JsonElement shortVideos(JsonObject p) {
        String type = s(p, "videoType");
        String author = s(p, "authorId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : shortVideos.values()) {
            if ((type.isEmpty() || type.equals(s(item, "videoType"))) && (author.isEmpty() || author.equals(s(item, "authorId")))) {
                list.add(shortVideo(item, s(p, "userId")));
            }
        }
        return page(newestFirst(list, "pubTime"), p, "page", 0, 10, null);
    }

    /** a live item with its state: an advance turns live at its start time */
    private JsonObject liveItem(JsonObject live, String userId) {
        JsonObject out = live.deepCopy();
        out.remove("startOffsetMinutes");
        if (num(live, "liveStatus", 1) == 0 && s(live, "startTime").compareTo(format(System.currentTimeMillis())) <= 0) {
            out.addProperty("liveStatus", 1);
        }
        out.addProperty("clickCount", views(s(live, "liveId")));
        out.addProperty("subscribe", set(subscriptions, userId).contains(s(live, "liveId")));
        return out;
    }

    private JsonElement liveList(JsonObject p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject live : lives.values()) list.add(liveItem(live, s(p, "userId")));
        return page(list, p, "page", 0, 10, null);
    }

    private JsonElement subscribe(JsonObject user, String liveId) {
        JsonObject live = find(lives, liveId, "直播不存在");
        Set<String> mine = set(subscriptions, s(user, "userId"));
        if (!mine.remove(liveId)) {
            if (num(liveItem(live, ""), "liveStatus", 0) != 0) throw new Refused(400, "直播已开始，无需预约");
            mine.add(liveId);
        }
        JsonObject answer = result(true, mine.contains(liveId) ? "预约成功" : "已取消预约");
        answer.addProperty("digg", mine.contains(liveId));
        return answer;
    }

    private JsonElement subscribeList(JsonObject user) {
        JsonArray list = new JsonArray();
        for (String id : set(subscriptions, s(user, "userId"))) {
            JsonObject live = lives.get(id), item = new JsonObject();
            item.addProperty("liveId", id);
            item.add("liveTitle", live.get("title"));
            item.add("liveImage", live.get("liveImg"));
            item.add("liveTime", live.get("startTime"));
            // a reservation's liveUrl is the live's detail, which MySubscribeHolder opens in LivingActivity
            item.add("liveUrl", live.get("liveContentUrl"));
            item.add("liveContentUrl", live.get("liveContentUrl"));
            item.addProperty("subscribe", true);
            list.add(item);
        }
        return list;
    }

    private JsonObject anchorFile(JsonObject anchor) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"anchorId", "anchorName", "currentWork", "anchorIntro", "anchorAvatar"}) out.add(key, anchor.get(key));
        out.addProperty("anchorInfoUrl", "anchor/" + s(anchor, "anchorId") + ".json");
        return out;
    }

    private JsonObject programme(JsonObject programme) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"programTitle", "programType", "programIntro", "programImage", "playAmount"}) out.add(key, programme.get(key));
        JsonArray episodes = programme.getAsJsonArray("episodes");
        out.addProperty("programTotal", String.valueOf(episodes.size()));
        out.addProperty("contentUrl", "programme/" + s(programme, "programId") + ".json");
        if (episodes.size() > 0) {
            JsonObject latest = newsItem(news.get(episodes.get(0).getAsString()));
            out.addProperty("updateInfo", s(latest, "pubTime").substring(0, 10));
            out.add("programme", latest);
        }
        return out;
    }

    private JsonElement anchor(JsonObject anchor) {
        JsonObject out = anchorFile(anchor);
        JsonArray mine = new JsonArray(), others = new JsonArray();
        for (JsonElement e : anchor.getAsJsonArray("programmes")) mine.add(programme(e.getAsJsonObject()));
        for (JsonObject a : anchors.values()) {
            if (a == anchor) continue;
            for (JsonElement e : a.getAsJsonArray("programmes")) others.add(programme(e.getAsJsonObject()));
        }
        out.add("programmeList", mine);
        out.add("recommendList", others);
        return out;
    }

    private JsonElement programmeEpisodes(String programId, JsonObject p) {
        for (JsonObject anchor : anchors.values()) {
            for (JsonElement e : anchor.getAsJsonArray("programmes")) {
                if (!s(e.getAsJsonObject(), "programId").equals(programId)) continue;
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement id : e.getAsJsonObject().getAsJsonArray("episodes")) list.add(newsItem(news.get(id.getAsString())));
                JsonObject page = page(list, p, "page", 0, 5, null);
                page.add("programmeInfo", programme(e.getAsJsonObject()));
                return page;
            }
        }
        throw new Refused(404, "节目不存在");
    }

    // ------------------------------------------------------------------ platform posts, services

    private JsonElement postList(JsonObject p) {
        int type = num(p, "type", 0);
        String only = s(p, "uId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject post : posts) {
            if (num(post, "type", 0) != type || (!only.isEmpty() && !only.equals(s(post, "userId")))) continue;
            JsonObject item = post.deepCopy();
            JsonArray images = new JsonArray();
            for (JsonElement url : post.getAsJsonArray("images")) {
                JsonObject image = new JsonObject();
                image.add("imageUrl", url);
                images.add(image);
            }
            item.add("images", images);
            JsonObject user = users.get(s(post, "userId"));
            item.addProperty("avatar", user == null ? "" : s(user, "avatar"));
            list.add(item);
        }
        return page(newestFirst(list, "time"), p, "page", 0, 10, null);
    }

    private JsonElement commitPost(JsonObject user, JsonObject p) {
        if (s(p, "content").trim().isEmpty()) throw new Refused(400, "内容不能为空");
        JsonObject post = new JsonObject();
        post.addProperty("id", "r" + (++sequence));
        post.addProperty("type", num(p, "type", 0));
        post.addProperty("userId", s(user, "userId"));
        post.addProperty("nickName", s(user, "nickName"));
        post.addProperty("title", s(p, "title").trim());
        post.addProperty("content", s(p, "content").trim());
        post.addProperty("contact", s(p, "contact"));
        post.addProperty("time", format(System.currentTimeMillis()));
        post.add("images", p.has("images") && p.get("images").isJsonArray() ? p.getAsJsonArray("images") : new JsonArray());
        post.addProperty("status", num(p, "type", 0) == 4 ? "" : "待处理");
        post.addProperty("reply", "");
        posts.add(post);
        JsonObject answer = result(true, "提交成功");
        answer.addProperty("id", s(post, "id"));
        return answer;
    }

    private JsonElement serviceCities(String cityCode) {
        List<JsonObject> cities = list(misc.getAsJsonArray("cities"));
        for (int i = 0; i < cities.size(); i++) {
            if (s(cities.get(i), "cityCode").equals(cityCode)) cities.add(0, cities.remove(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("listInfo", jsonList(cities));
        return answer;
    }

    // ------------------------------------------------------------------ helpers

    /** a page of the list: {pageIndex, pageAll, total, list}; the index counts from base (0 or 1) */
    private static JsonObject page(List<JsonObject> all, JsonObject p, String indexKey, int base, int defaultSize, String listName) {
        int size = Math.max(1, num(p, "size", defaultSize));
        int index = Math.max(base, num(p, indexKey, base));
        int from = (index - base) * size;
        JsonObject page = new JsonObject();
        page.addProperty("pageIndex", index);
        page.addProperty("pageAll", (all.size() + size - 1) / size);
        page.addProperty("total", all.size());
        page.add(listName == null ? "list" : listName, jsonList(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
        return page;
    }

    private static JsonArray jsonList(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        if (list != null) for (JsonObject o : list) array.add(o);
        return array;
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list, final String timeKey) {
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return s(b, timeKey).compareTo(s(a, timeKey));
            }
        });
        return list;
    }

    private static JsonObject find(Map<String, JsonObject> map, String id, String missing) {
        JsonObject o = map.get(id);
        if (o == null) throw new Refused(404, missing);
        return o;
    }

    private static Set<String> set(Map<String, Set<String>> map, String key) {
        Set<String> set = map.get(key);
        if (set == null) map.put(key, set = new LinkedHashSet<>());
        return set;
    }

    private static JsonObject result(boolean success, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        answer.addProperty("msg", msg);
        return answer;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key, int def) {
        try {
            return s(o, key).isEmpty() ? def : (int) Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            throw new Refused(400, "参数" + key + "应为数字");
        }
    }

    private static String format(long time) {
        return new SimpleDateFormat(TIME, Locale.ROOT).format(new Date(time));
    }
}
