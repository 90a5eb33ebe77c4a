/*
 * Describes one points rule: its type, name, points per action and daily limit. Only the points
 * value has a setter; the rest are read-only here.
 */
package com.tornerex.yanbian.beans;

/**
 * 积分规则
 */
public class IntegralRuleBean {
    private int ruleType;
    private String ruleName;
    private int integral;
    private int dailyLimit;

    public int getRuleType() {
        return ruleType;
    }

    public String getRuleName() {
        return ruleName;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getDailyLimit() {
        return dailyLimit;
    }
}
