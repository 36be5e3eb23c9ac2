package com.valtabex.qq.normalschooleducation.service.model;

/**
 * The app's switches sent by the server.
 */
public class AppConfigInfoEntity {

    private boolean serviceOpen;
    private boolean uploadExampaperOpen;

    public boolean isServiceOpen() {
        return serviceOpen;
    }

    public void setServiceOpen(boolean serviceOpen) {
        this.serviceOpen = serviceOpen;
    }

    public boolean isUploadExampaperOpen() {
        return uploadExampaperOpen;
    }

    public void setUploadExampaperOpen(boolean uploadExampaperOpen) {
        this.uploadExampaperOpen = uploadExampaperOpen;
    }
}
