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

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenName() {
        return openName;
    }

    public void setOpenName(String openName) {
        this.openName = openName;
    }

    public String getOpenAvatar() {
        return openAvatar;
    }

    public void setOpenAvatar(String openAvatar) {
        this.openAvatar = openAvatar;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }
}
