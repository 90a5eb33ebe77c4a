package com.tornerex.yanbian.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.beans.FUsers;

import java.lang.ref.WeakReference;

/**
 * 登录用户管理：the logged-in user, kept in SharedPreferences across starts, and the screen in
 * front (setActiveAC), which hears of a refused token.
 */
public class UserManager {
    private static final String PREFS = "user_manager";
    private static final String KEY_USER = "user";
    private static UserManager instance;
    private static WeakReference<Activity> activeAC = new WeakReference<>(null);

    private final Context context;
    private FUsers user;

    private UserManager(Context context) {
        this.context = context;
        String json = prefs().getString(KEY_USER, null);
        user = json == null ? null : new Gson().fromJson(json, FUsers.class);
    }

    /**
     * The manager of the running application (a new application, as in a new test, reads the
     * stored user afresh).
     */
    public static synchronized UserManager getInstance() {
        Application app = currentApplication();
        if (instance == null || instance.context != app) instance = new UserManager(app);
        return instance;
    }

    public static boolean isLoginS() {
        return getInstance().isLogin();
    }

    /**
     * 当前处于前台的界面
     */
    public static void setActiveAC(Activity activity) {
        activeAC = new WeakReference<>(activity);
    }

    /**
     * The server refused the token: the screen in front is told (once per code, BaseActivity
     * shows the "log in again" toast).
     */
    public static void userExpired(int code) {
        Activity activity = activeAC.get();
        if (activity instanceof BaseActivity && !activity.isFinishing()) {
            ((BaseActivity) activity).onUserExpired(code);
        }
    }

    public FUsers getUser() {
        return user;
    }

    public String getToken() {
        return user == null ? null : user.getToken();
    }

    public boolean isLogin() {
        return user != null && !TextUtils.isEmpty(user.getToken());
    }

    /**
     * 保存登录用户
     */
    public void setUser(Context context, FUsers user) {
        this.user = user;
        prefs().edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    /**
     * 退出登录
     */
    public void logout() {
        user = null;
        prefs().edit().remove(KEY_USER).apply();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
