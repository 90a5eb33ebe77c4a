/*
 * Holds the reply to a submission or unit lookup: a success flag, the record id, and the unit
 * code, unit name and real name. Only the id can be set here.
 */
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getRealName() {
        return realName;
    }
}
