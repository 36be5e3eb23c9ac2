/*
 * Carries what the server returns to start a payment; MallOrderPresenter.getOrderPayParam passes
 * it whole to the view. All eight values are strings, timeStamp included, and none is assigned in
 * this class. Any field the response lacks therefore reads null.
 */
package com.valtabex.qq.normalschooleducation.service.model;

/**
 * Pay parameters: the Alipay order string, or the WeChat PayReq fields.
 */
public class PayParamEntity {

    private String alipay;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getAlipay() {
        return alipay;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
