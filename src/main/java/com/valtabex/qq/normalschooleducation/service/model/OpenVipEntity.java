/*
 * Holds everything the VIP offer shows: the user's id, name, head picture, a description and
 * whether they are already VIP. It also carries the packages to buy and the rights granted. Each
 * package pairs an id with a name, a length in days and a price. Each right is only an icon and a
 * name. No field is assigned here, so absent values read 0, false or null.
 */
package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * VIP offer: the user, the packages and the rights.
 */
public class OpenVipEntity {

    private int userId;
    private String userName;
    private String headImage;
    private String desc;
    /**
     * Reads false when absent, the same as a user who is not VIP.
     */
    private boolean vip;
    private List<PackageListBean> packageList;
    private List<RightsListBean> rightsList;

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isVip() {
        return vip;
    }

    public List<PackageListBean> getPackageList() {
        return packageList;
    }

    public List<RightsListBean> getRightsList() {
        return rightsList;
    }

    /**
     * A VIP package.
     */
    public static class PackageListBean {

        private int id;
        private String name;
        private int days;
        /**
         * A double; nothing here derives it from days, so each package's price stands on its own.
         */
        private double price;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getDays() {
            return days;
        }

        public double getPrice() {
            return price;
        }
    }

    /**
     * A VIP right.
     */
    public static class RightsListBean {

        private String icon;
        private String name;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }
}
