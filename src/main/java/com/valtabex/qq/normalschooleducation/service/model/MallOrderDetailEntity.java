/*
 * Holds one mall order in detail: ids and status, three money amounts, the delivery contact
 * fields, creation and payment times as strings, and the goods lines. All values are read-only,
 * and status and type are plain ints whose codes this class does not check.
 */
package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * Mall order detail: state, goods, delivery address, amounts and times. Status as in MallOrderEntity.ListBean; type 2 is physical goods.
 */
public class MallOrderDetailEntity {

    private int id;
    private String orderNo;
    private int status;
    private int type;
    /**
     * The three amounts are stored separately and none is derived from the others here: totalPrice
     * 100.0 with discountAmount 20.0 does not force totalAmount to 80.0, so that relation rests on
     * the data.
     */
    private double totalPrice;
    private double discountAmount;
    private double totalAmount;
    private String name;
    private String phoneNumber;
    private String address;
    private String createTime;
    private String paymentTime;
    private List<ProductsBean> products;

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    /**
     * One goods line of the order.
     */
    public static class ProductsBean {

        private String title;
        private String picture;
        private double price;
        /**
         * Quantity as an int; a line subtotal such as price 12.5 times num 2 giving 25.0 is not
         * computed by this class.
         */
        private int num;

        public String getTitle() {
            return title;
        }

        public String getPicture() {
            return picture;
        }

        public double getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }
    }
}
