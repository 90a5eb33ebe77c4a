package com.tornerex.yanbian.http;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * 网络请求回调。answers are parsed with Gson into the type given to the constructor (a null class
 * takes the type that the adapter method answers with); onSuc or onError run on the main thread,
 * onEnd always runs last.
 */
public abstract class AbsNetCallBack<T> {
    private static final String TAG = "AbsNetCallBack";
    protected Type dataType;
    /** the page (or index) that the caller asked for, handed back to it unchanged */
    protected int calledIndex;

    public AbsNetCallBack(Class<T> dataClass) {
        this(dataClass, 0);
    }

    public AbsNetCallBack(Class<T> dataClass, int calledIndex) {
        this((Type) dataClass, calledIndex);
    }

    protected AbsNetCallBack(Type dataType, int calledIndex) {
        this.dataType = dataType;
        this.calledIndex = calledIndex;
    }

    public abstract void onSuc(T data);

    public void onError(Throwable e, String msg) {
        Log.w(TAG, "request failed: " + msg, e);
    }

    /**
     * @param code the server's code, or -1 when no answer came
     */
    public void onError(Throwable e, String msg, int code) {
        onError(e, msg);
    }

    public void onEnd() {
    }

    /**
     * Runs on the worker thread with the parsed answer, before onSuc.
     */
    public T doInBackground(T data) {
        return data;
    }

    /**
     * When the server refuses the token the user is logged out. Returning true keeps that in the
     * background: the screen is not told (no onUserExpired prompt), only onError runs.
     */
    public boolean whenLoginExpiredBackGround() {
        return false;
    }

    void takeDefaultType(Type type) {
        if (dataType == null) dataType = type;
    }

    @SuppressWarnings("unchecked")
    T parse(Gson gson, JsonElement data) {
        if (data == null || data.isJsonNull() || dataType == null) return null;
        return (T) gson.fromJson(data, dataType);
    }
}
