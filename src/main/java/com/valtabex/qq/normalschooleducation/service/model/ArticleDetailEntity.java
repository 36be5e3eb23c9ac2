/*
 * A read-only article reply, in which productVos holds one ProductVosBeanX per linked product with
 * its id, name, picture, price and sales count.
 */
package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * An article with its HTML content and the products linked to it.
 */
public class ArticleDetailEntity {

    private String categoryName;
    private String content;
    /**
     * createTime stays the server's string, and nothing here parses it into a date.
     */
    private String createTime;
    /**
     * Null when the parsed data lacks it.
     */
    private List<ProductVosBeanX> productVos;
    private String title;

    public String getCategoryName() {
        return categoryName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<ProductVosBeanX> getProductVos() {
        return productVos;
    }

    public String getTitle() {
        return title;
    }

    public static class ProductVosBeanX {

        private int id;
        private String name;
        private String picture;
        /**
         * price is a double, so sums of prices carry binary rounding; for example, 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double price;
        private int saleCount;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public double getPrice() {
            return price;
        }

        public int getSaleCount() {
            return saleCount;
        }
    }
}
