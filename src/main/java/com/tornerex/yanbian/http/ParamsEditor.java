package com.tornerex.yanbian.http;

import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数编辑：getEncryptedParams packs the params and the token as JSON, Base64-encoded (the
 * server reads it back the same way; no real encryption).
 */
public class ParamsEditor {
    private final Map<String, Object> params = new LinkedHashMap<>();

    public ParamsEditor put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public String getEncryptedParams(String token) {
        Map<String, Object> all = new LinkedHashMap<>(params);
        all.put("token", token);
        byte[] json = new Gson().toJson(all).getBytes(Charset.forName("UTF-8"));
        return Base64.encodeToString(json, Base64.NO_WRAP);
    }
}
