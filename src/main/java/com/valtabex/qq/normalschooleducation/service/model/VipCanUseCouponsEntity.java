package com.valtabex.qq.normalschooleducation.service.model;

/**
 * A coupon usable for a VIP package.
 */
public class VipCanUseCouponsEntity {

    private int id;
    private String name;
    private double money;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
