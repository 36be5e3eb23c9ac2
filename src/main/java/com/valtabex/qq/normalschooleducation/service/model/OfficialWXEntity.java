package com.valtabex.qq.normalschooleducation.service.model;

/**
 * Official WeChat account: its account name, or its QR picture.
 */
public class OfficialWXEntity {

    /**
     * Only one of account and image may be filled. Check both before showing either.
     */
    private String account;
    private String image;

    public String getAccount() {
        return account;
    }

    public String getImage() {
        return image;
    }
}
