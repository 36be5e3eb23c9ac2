/*
 * Holds one page of articles, with the page count and the ListBean items. Each item carries its
 * text fields, read count, a type and a list of image links. Nothing is assigned in this class, so
 * absent values read 0, false or null.
 */
package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * Page of articles.
 */
public class NewsListEntity {

    private int totalPage;
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One article; type 1 has no picture.
     */
    public static class ListBean {

        private int id;
        private String title;
        private String summary;
        private String categoryName;
        private String content;
        private String createTime;
        private int readNum;
        /**
         * A missing type reads as 0, which is not the picture-less type 1.
         */
        private int type;
        /**
         * Can be null, even when type is not 1, if the source had no images. Check it before
         * indexing.
         */
        private List<String> imageList;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getReadNum() {
            return readNum;
        }

        public int getType() {
            return type;
        }

        public List<String> getImageList() {
            return imageList;
        }
    }
}
