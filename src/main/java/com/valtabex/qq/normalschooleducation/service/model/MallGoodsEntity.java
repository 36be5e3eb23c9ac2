/*
 * Holds one page of shop goods: totalPage plus ListBean rows, each with remarks, tips with an
 * icon, a default specification and teachers. Its DefaultItemsBean and TeachersBean are separate
 * classes from the like-named ones in MallGoodsDetailEntity, and TeachersBean here carries only
 * icon and name, so one cannot be used for the other. All fields are read-only and keep Java
 * defaults when not filled.
 */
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

    public List<ListBean> getList() {
        return list;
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
        /**
         * Null when the row came without a default specification; call getPrice only after a null
         * check.
         */
        private DefaultItemsBean defaultItems;
        private List<TeachersBean> teachers;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRemark1() {
            return remark1;
        }

        public String getRemark2() {
            return remark2;
        }

        public String getTips() {
            return tips;
        }

        public String getTipsIcon() {
            return tipsIcon;
        }

        public DefaultItemsBean getDefaultItems() {
            return defaultItems;
        }

        public List<TeachersBean> getTeachers() {
            return teachers;
        }

        /**
         * The default specification: its price and sale count.
         */
        public static class DefaultItemsBean {

            /**
             * A double, not an exact decimal type, so a price such as 19.9 is held as the nearest
             * binary value.
             */
            private double price;
            private int saleCount;

            public double getPrice() {
                return price;
            }

            public int getSaleCount() {
                return saleCount;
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

            public String getName() {
                return name;
            }
        }
    }
}
