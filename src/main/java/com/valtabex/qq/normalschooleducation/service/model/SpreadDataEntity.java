package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * The user's promotion pictures: the QR code, the posters and the link to share.
 */
public class SpreadDataEntity {

    private String qrCode;
    private List<String> images;
    private String shareUrl;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
