package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * Order confirmation of a special question set: the set and the coupons the user can use.
 */
public class SpecialOrderEntity {

    private SpecialSubjectBean specialSubject;
    private List<PreferentialsBean> preferentials;

    public SpecialSubjectBean getSpecialSubject() {
        return specialSubject;
    }

    public void setSpecialSubject(SpecialSubjectBean specialSubject) {
        this.specialSubject = specialSubject;
    }

    public List<PreferentialsBean> getPreferentials() {
        return preferentials;
    }

    public void setPreferentials(List<PreferentialsBean> preferentials) {
        this.preferentials = preferentials;
    }

    /**
     * The special question set.
     */
    public static class SpecialSubjectBean {

        private String name;
        private String tags;
        private double price;
        private double totalAmount;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }
    }

    /**
     * A coupon the user holds.
     */
    public static class PreferentialsBean {

        private int preferentiaId;
        private String name;
        private double money;

        public int getPreferentiaId() {
            return preferentiaId;
        }

        public void setPreferentiaId(int preferentiaId) {
            this.preferentiaId = preferentiaId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}
