/*
 * Holds the user's profile: id, phone, nickname, avatar, points and sign-in state. Only the avatar
 * and points can be changed here.
 */
package com.tornerex.yanbian.beans;

/**
 * 用户资料
 */
public class UserInfoBean {
    private String userId;
    private String phoneNumber;
    private String nickName;
    private String avatar;
    /**
     * Points balance; setIntegral replaces the value rather than adding to it.
     */
    private int integral;
    private boolean signIn;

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

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public boolean isSignIn() {
        return signIn;
    }
}
