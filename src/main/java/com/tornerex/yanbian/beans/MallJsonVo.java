/*
 * Holds a call from the points mall page: a method name and untyped params.
 */
package com.tornerex.yanbian.beans;

/**
 * 积分商城网页经 JS 桥传来的调用：{"method": "...", "params": ...}
 */
public class MallJsonVo {
    private String method;
    private Object params;

    public String getMethod() {
        return method;
    }

    public String toAllString() {
        // params prints through its own toString, and null fields print as null.
        return "MallJsonVo{method=" + method + ", params=" + params + "}";
    }
}
