/*
 * Holds one notice in full: its title, date, category, read count and content, plus three lists.
 * These are attachments as title and link pairs, summary lines as title and value pairs, and
 * related goods with price and sales count. All lists stay null when absent, since nothing here
 * assigns them.
 */
package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * Notice detail: content, attachments, summary and related goods.
 */
public class NoticeDetailEntity {

    private String title;
    private String publishDate;
    private String categoryName;
    private int readNum;
    private String content;
    /**
     * Each list is independent; any of them may be null or empty without affecting the others.
     */
    private List<AttachListBean> attachList;
    private List<SummaryListBean> summaryList;
    private List<ProductVosBean> productVos;

    public String getTitle() {
        return title;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getReadNum() {
        return readNum;
    }

    public String getContent() {
        return content;
    }

    public List<AttachListBean> getAttachList() {
        return attachList;
    }

    public List<SummaryListBean> getSummaryList() {
        return summaryList;
    }

    public List<ProductVosBean> getProductVos() {
        return productVos;
    }

    /**
     * An attachment: its name and link.
     */
    public static class AttachListBean {

        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * A summary line: title and value.
     */
    public static class SummaryListBean {

        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * A related goods item.
     */
    public static class ProductVosBean {

        private int id;
        private String name;
        private String picture;
        /**
         * A double, so displaying it means choosing the number of decimals; no rounding happens
         * here.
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
