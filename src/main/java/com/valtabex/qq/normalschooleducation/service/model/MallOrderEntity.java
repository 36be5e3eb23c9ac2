/*
 * Holds one page of the user's orders as ListBean rows plus totalPage. Each row carries the
 * order's title, picture, amount and payment time, int codes for status and type, and an objectId,
 * all read-only.
 */
package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * Page of the user's mall orders.
 */
public class MallOrderEntity {

    private int totalPage;
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One order: status 1 unpaid, 2 to ship, 3 to receive, 8 to evaluate, 4 done, 6 refunded.
     */
    public static class ListBean {

        private int id;
        private String orderNo;
        private String title;
        private String picture;
        private double totalAmount;
        private String paymentTime;
        /**
         * Only an int; codes outside the listed ones are not rejected here, so readers need a
         * fallback for them.
         */
        private int status;
        private int type;
        /**
         * Plain int; 0 when unfilled, which cannot be told apart from a real id of 0.
         */
        private int objectId;

        public int getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getTitle() {
            return title;
        }

        public String getPicture() {
            return picture;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public int getObjectId() {
            return objectId;
        }
    }
}
