/*
 * Holds a third-party login user's open id, name, avatar and open type, all read-only here. It is
 * Serializable, so it can be passed in serialized form.
 */
package com.tornerex.yanbian.beans;

import java.io.Serializable;

/**
 * 第三方登录的用户信息
 */
public class SerialThirdInfo implements Serializable {
    private String openId;
    private String openName;
    private String openAvatar;
    private String openType;

    public String getOpenId() {
        return openId;
    }

    public String getOpenName() {
        return openName;
    }

    public String getOpenAvatar() {
        return openAvatar;
    }

    public String getOpenType() {
        return openType;
    }
}
