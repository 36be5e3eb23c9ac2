package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * Page of goods of the shop list.
 */
public class MallGoodsEntity {

    private int totalPage;
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One goods row.
     */
    public static class ListBean {

        private int id;
        private String name;
        private String remark1;
        private String remark2;
        private String tips;
        private String tipsIcon;
        private DefaultItemsBean defaultItems;
        private List<TeachersBean> teachers;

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

        public String getRemark1() {
            return remark1;
        }

        public void setRemark1(String remark1) {
            this.remark1 = remark1;
        }

        public String getRemark2() {
            return remark2;
        }

        public void setRemark2(String remark2) {
            this.remark2 = remark2;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getTipsIcon() {
            return tipsIcon;
        }

        public void setTipsIcon(String tipsIcon) {
            this.tipsIcon = tipsIcon;
        }

        public DefaultItemsBean getDefaultItems() {
            return defaultItems;
        }

        public void setDefaultItems(DefaultItemsBean defaultItems) {
            this.defaultItems = defaultItems;
        }

        public List<TeachersBean> getTeachers() {
            return teachers;
        }

        public void setTeachers(List<TeachersBean> teachers) {
            this.teachers = teachers;
        }

        /**
         * The default specification: its price and sale count.
         */
        public static class DefaultItemsBean {

            private double price;
            private int saleCount;

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getSaleCount() {
                return saleCount;
            }

            public void setSaleCount(int saleCount) {
                this.saleCount = saleCount;
            }
        }

        /**
         * A teacher shown on the goods row.
         */
        public static class TeachersBean {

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
}
