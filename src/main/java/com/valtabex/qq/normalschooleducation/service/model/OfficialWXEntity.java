package com.valtabex.qq.normalschooleducation.service.model;

/**
 * Official WeChat account: its account name, or its QR picture.
 */
public class OfficialWXEntity {

    private String account;
    private String image;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
