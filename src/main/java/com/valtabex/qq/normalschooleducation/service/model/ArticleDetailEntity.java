package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * An article with its HTML content and the products linked to it.
 */
public class ArticleDetailEntity {

    private String categoryName;
    private String content;
    private String createTime;
    private List<ProductVosBeanX> productVos;
    private String title;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<ProductVosBeanX> getProductVos() {
        return productVos;
    }

    public void setProductVos(List<ProductVosBeanX> productVos) {
        this.productVos = productVos;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class ProductVosBeanX {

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
