package com.tornerex.yanbian.beans;

/**
 * 单位资料、提交的应答
 */
public class RebllionCommitResult {
    private boolean success;
    private String id;
    private String unitCode;
    private String unitName;
    private String realName;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getRealName() {
        return realName;
    }
}
