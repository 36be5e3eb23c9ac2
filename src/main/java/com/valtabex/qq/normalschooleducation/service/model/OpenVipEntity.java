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
    private boolean vip;
    private List<PackageListBean> packageList;
    private List<RightsListBean> rightsList;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public List<PackageListBean> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<PackageListBean> packageList) {
        this.packageList = packageList;
    }

    public List<RightsListBean> getRightsList() {
        return rightsList;
    }

    public void setRightsList(List<RightsListBean> rightsList) {
        this.rightsList = rightsList;
    }

    /**
     * A VIP package.
     */
    public static class PackageListBean {

        private int id;
        private String name;
        private int days;
        private double price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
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

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
