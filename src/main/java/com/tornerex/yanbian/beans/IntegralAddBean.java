/*
 * Holds a points award reply: the rule type, the points given and a running total. Only the points
 * given can be set.
 */
package com.tornerex.yanbian.beans;

/**
 * 积分奖励的应答
 */
public class IntegralAddBean {
    private int ruleType;
    private int integral;
    private int totalIntegral;

    public int getRuleType() {
        return ruleType;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
