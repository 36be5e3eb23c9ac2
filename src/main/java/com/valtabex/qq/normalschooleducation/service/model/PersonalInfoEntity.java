package com.valtabex.qq.normalschooleducation.service.model;

/**
 * The signed-in user's profile as the mine screens show it.
 */
public class PersonalInfoEntity {

    private String appOpenId;
    private int balance;
    private String bottomAdvert1;
    private String bottomAdvert2;
    private String headImage;
    private int id;
    private int miniWithdraw;
    private String mobile;
    private String name;
    private String vipEndTime;
    private boolean agent;
    private boolean vip;
    private String wxAccount;
    private String wxQrCode;
    private String agentId;

    public String getAppOpenId() {
        return appOpenId;
    }

    public void setAppOpenId(String appOpenId) {
        this.appOpenId = appOpenId;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getBottomAdvert1() {
        return bottomAdvert1;
    }

    public void setBottomAdvert1(String bottomAdvert1) {
        this.bottomAdvert1 = bottomAdvert1;
    }

    public String getBottomAdvert2() {
        return bottomAdvert2;
    }

    public void setBottomAdvert2(String bottomAdvert2) {
        this.bottomAdvert2 = bottomAdvert2;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMiniWithdraw() {
        return miniWithdraw;
    }

    public void setMiniWithdraw(int miniWithdraw) {
        this.miniWithdraw = miniWithdraw;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public boolean isAgent() {
        return agent;
    }

    public void setAgent(boolean agent) {
        this.agent = agent;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getWxAccount() {
        return wxAccount;
    }

    public void setWxAccount(String wxAccount) {
        this.wxAccount = wxAccount;
    }

    public String getWxQrCode() {
        return wxQrCode;
    }

    public void setWxQrCode(String wxQrCode) {
        this.wxQrCode = wxQrCode;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }
}
