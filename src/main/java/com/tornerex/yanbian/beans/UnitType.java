package com.tornerex.yanbian.beans;

/**
 * 单位
 */
public class UnitType {
    private String unitCode;
    private String unitName;
    private String unitType;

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
}
