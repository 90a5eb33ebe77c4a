/*
 * Result of adding an address: a read-only success flag and an address id that can be overwritten.
 */
package com.tornerex.yanbian.beans;

/**
 * 添加地址的应答：success and the new address's id
 */
public class AddrInfoItem {
    private boolean success;
    private String addrId;

    public boolean isSuccess() {
        return success;
    }

    public String getAddrId() {
        return addrId;
    }

    public void setAddrId(String addrId) {
        this.addrId = addrId;
    }
}
