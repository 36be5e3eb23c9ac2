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

    public void setName(String name) {
        this.name = name;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getConsumerMin() {
        return consumerMin;
    }

    public void setConsumerMin(int consumerMin) {
        this.consumerMin = consumerMin;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getValidity() {
        return validity;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
