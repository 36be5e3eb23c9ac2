/*
 * Holds the signed-in user's profile: ids, contact and name, money values, VIP and agent flags,
 * VIP end time, WeChat account and QR code, and two bottom advert strings. Nothing here assigns
 * the fields, so absent numbers read 0, flags read false and strings read null.
 */
package com.valtabex.qq.normalschooleducation.service.model;

/**
 * The signed-in user's profile as the mine screens show it.
 */
public class PersonalInfoEntity {

    private String appOpenId;
    /**
     * An int here, while MyWalletEntity keeps balance as a String. Convert one of them before
     * comparing the two.
     */
    private int balance;
    private String bottomAdvert1;
    private String bottomAdvert2;
    private String headImage;
    private int id;
    /**
     * An int like balance, so the two compare without any parsing.
     */
    private int miniWithdraw;
    private String mobile;
    private String name;
    private String vipEndTime;
    private boolean agent;
    private boolean vip;
    private String wxAccount;
    private String wxQrCode;
    /**
     * A String even though id is an int. Comparing it with a numeric id needs a conversion.
     */
    private String agentId;

    public String getAppOpenId() {
        return appOpenId;
    }

    public int getBalance() {
        return balance;
    }

    public String getBottomAdvert1() {
        return bottomAdvert1;
    }

    public String getBottomAdvert2() {
        return bottomAdvert2;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getId() {
        return id;
    }

    public int getMiniWithdraw() {
        return miniWithdraw;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public boolean isAgent() {
        return agent;
    }

    public boolean isVip() {
        return vip;
    }

    public String getWxAccount() {
        return wxAccount;
    }

    public String getWxQrCode() {
        return wxQrCode;
    }

    public String getAgentId() {
        return agentId;
    }
}
