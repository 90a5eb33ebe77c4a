/*
 * Holds one unit's code and name, both read-only.
 */
package com.tornerex.yanbian.beans;

/**
 * 单位
 */
public class UnitType {
    private String unitCode;
    private String unitName;

    public String getUnitCode() {
        return unitCode;
    }

    public String getUnitName() {
        return unitName;
    }
}
