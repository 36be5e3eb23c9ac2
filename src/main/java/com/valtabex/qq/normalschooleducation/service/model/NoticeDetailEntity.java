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
    private List<AttachListBean> attachList;
    private List<SummaryListBean> summaryList;
    private List<ProductVosBean> productVos;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<AttachListBean> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<AttachListBean> attachList) {
        this.attachList = attachList;
    }

    public List<SummaryListBean> getSummaryList() {
        return summaryList;
    }

    public void setSummaryList(List<SummaryListBean> summaryList) {
        this.summaryList = summaryList;
    }

    public List<ProductVosBean> getProductVos() {
        return productVos;
    }

    public void setProductVos(List<ProductVosBean> productVos) {
        this.productVos = productVos;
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

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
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

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * A related goods item.
     */
    public static class ProductVosBean {

        private int id;
        private String name;
        private String picture;
        private double price;
        private int saleCount;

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

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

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
}
