package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * The home page data: the user's exam choices, place, advert and notices.
 */
public class FirstPageParamEntity {

    private AdvertiseEntity advertise;
    private String cityName;
    private String headImage;
    private List<IndexNoticeBean> indexNotice;
    private String province;
    private int studyPhaseId;
    private int subjectId;
    private int targetId;
    private String title;
    private String vipNotice;

    public AdvertiseEntity getAdvertise() {
        return advertise;
    }

    public void setAdvertise(AdvertiseEntity advertise) {
        this.advertise = advertise;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public List<IndexNoticeBean> getIndexNotice() {
        return indexNotice;
    }

    public void setIndexNotice(List<IndexNoticeBean> indexNotice) {
        this.indexNotice = indexNotice;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getStudyPhaseId() {
        return studyPhaseId;
    }

    public void setStudyPhaseId(int studyPhaseId) {
        this.studyPhaseId = studyPhaseId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVipNotice() {
        return vipNotice;
    }

    public void setVipNotice(String vipNotice) {
        this.vipNotice = vipNotice;
    }

    /**
     * A marquee notice; type 1 leads to the VIP upgrade, any other to the coupons.
     */
    public static class IndexNoticeBean {

        private String title;
        private int type;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
