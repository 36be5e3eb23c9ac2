/*
 * Carries the home page's settings in one object: ints for study phase, subject and target, place
 * names and texts, an AdvertiseEntity and a list of notices. Every field has only a getter, so the
 * values stay as filled; unset ints read as 0, and unset strings and the notice list as null.
 */
package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * The home page data: the user's exam choices, place, advert and notices.
 */
public class FirstPageParamEntity {

    private AdvertiseEntity advertise;
    private String cityName;
    private String headImage;
    /**
     * Null when no notices were filled, so check it before looping.
     */
    private List<IndexNoticeBean> indexNotice;
    private String province;
    /**
     * These three ids are plain ints, so a missing value cannot be told apart from an id of 0.
     */
    private int studyPhaseId;
    private int subjectId;
    private int targetId;
    private String title;
    private String vipNotice;

    public AdvertiseEntity getAdvertise() {
        return advertise;
    }

    public String getCityName() {
        return cityName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public List<IndexNoticeBean> getIndexNotice() {
        return indexNotice;
    }

    public String getProvince() {
        return province;
    }

    public int getStudyPhaseId() {
        return studyPhaseId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public int getTargetId() {
        return targetId;
    }

    public String getTitle() {
        return title;
    }

    public String getVipNotice() {
        return vipNotice;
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

        public int getType() {
            return type;
        }
    }
}
