/*
 * Holds the signed-in user: id, phone, nickname, avatar, token, a numeric user type and a bind
 * type. Only the avatar, token and bind type can be changed through this class; the rest have
 * getters only.
 */
package com.tornerex.yanbian.beans;

/**
 * 登录用户
 */
public class FUsers {
    private String userId;
    private String phoneNumber;
    private String nickName;
    private String avatar;
    private String token;
    private int userType;
    private String bindType;

    public String getUserId() {
        return userId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUserType() {
        return userType;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }
}
