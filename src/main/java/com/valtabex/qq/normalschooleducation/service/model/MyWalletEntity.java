package com.valtabex.qq.normalschooleducation.service.model;

/**
 * The user's wallet: the balance that can be withdrawn and the income so far.
 */
public class MyWalletEntity {

    /**
     * Both amounts are strings, so they are shown as sent with no rounding here.
     */
    private String balance;
    private String totalReward;

    public String getBalance() {
        return balance;
    }

    public String getTotalReward() {
        return totalReward;
    }
}
