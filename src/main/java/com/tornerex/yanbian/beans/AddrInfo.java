/*
 * Serializable address record with setters only. It carries an id, receiver, phone, address text
 * and an int status whose values are not defined here.
 */
package com.tornerex.yanbian.beans;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddrInfo implements Serializable {
    private String addrId;
    private String receiver;
    private String phone;
    private String address;
    private int status;

    public void setAddrId(String addrId) {
        this.addrId = addrId;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
