/*
 * Holds the order confirmation of a special question set: the set with its name, tags, price and
 * total amount, and the coupons the user holds. Each coupon is an id, name and money value. No
 * discount is computed here.
 */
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

    public List<PreferentialsBean> getPreferentials() {
        return preferentials;
    }

    /**
     * The special question set.
     */
    public static class SpecialSubjectBean {

        private String name;
        private String tags;
        /**
         * price and totalAmount are both doubles and independent fields; neither is derived from
         * the other or from a coupon in this class.
         */
        private double price;
        private double totalAmount;

        public String getName() {
            return name;
        }

        public String getTags() {
            return tags;
        }

        public double getPrice() {
            return price;
        }

        public double getTotalAmount() {
            return totalAmount;
        }
    }

    /**
     * A coupon the user holds.
     */
    public static class PreferentialsBean {

        /**
         * Name kept as spelled. It identifies the coupon chosen for the order.
         */
        private int preferentiaId;
        private String name;
        private double money;

        public int getPreferentiaId() {
            return preferentiaId;
        }

        public String getName() {
            return name;
        }

        public double getMoney() {
            return money;
        }
    }
}
