/*
 * A coupon for a VIP package. Its money is a double, while MyCouponEntity keeps money as an int.
 */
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

    public String getName() {
        return name;
    }

    public double getMoney() {
        return money;
    }
}
