package com.valtabex.qq.normalschooleducation.service.model;

/**
 * The JSON a scanned QR code carries: what it points at and its id.
 */
public class ScanEntity {

    /**
     * id is text here, not an int like the other ids. type says what it points at.
     */
    private String id;
    private String type;
    private boolean vip;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public boolean isVip() {
        return vip;
    }
}
