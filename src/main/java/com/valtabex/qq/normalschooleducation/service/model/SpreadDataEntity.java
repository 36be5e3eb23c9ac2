package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * The user's promotion pictures: the QR code, the posters and the link to share.
 */
public class SpreadDataEntity {

    private String qrCode;
    /**
     * images holds the posters. The QR code is kept apart in qrCode.
     */
    private List<String> images;
    private String shareUrl;

    public String getQrCode() {
        return qrCode;
    }

    public List<String> getImages() {
        return images;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
