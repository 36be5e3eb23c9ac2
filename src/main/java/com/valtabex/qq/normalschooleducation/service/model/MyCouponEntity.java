/*
 * One coupon as the app reads it. The class never assigns its fields, so each getter returns
 * whatever was filled in from outside, or 0 or null when nothing was.
 */
package com.valtabex.qq.normalschooleducation.service.model;

/**
 * One coupon of the user.
 */
public class MyCouponEntity {

    private String name;
    private int money;
    private int consumerMin;
    private int source;
    private int validity;
    private String endTime;

    public String getName() {
        return name;
    }

    public int getMoney() {
        return money;
    }

    public int getConsumerMin() {
        return consumerMin;
    }

    public int getSource() {
        return source;
    }

    public int getValidity() {
        return validity;
    }

    public String getEndTime() {
        return endTime;
    }
}
