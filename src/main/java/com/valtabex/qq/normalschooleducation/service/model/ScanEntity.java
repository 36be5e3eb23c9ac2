package com.valtabex.qq.normalschooleducation.service.model;

/**
 * The JSON a scanned QR code carries: what it points at and its id.
 */
public class ScanEntity {

    private String id;
    private String type;
    private boolean vip;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
