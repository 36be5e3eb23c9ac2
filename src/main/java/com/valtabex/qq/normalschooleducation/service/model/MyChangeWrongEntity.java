/*
 * Holds one page of reports as ListBean rows plus totalPage. Each row links to a question by
 * questionId and keeps the report's type, content, images and comment as strings, with an int
 * status; all read-only.
 */
package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * Page of the user's error reports.
 */
public class MyChangeWrongEntity {

    private int totalPage;
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One error report: status 0 pending, 1 passed, 2 rejected.
     */
    public static class ListBean {

        private int id;
        private int questionId;
        private String type;
        private String content;
        /**
         * One String, not a list; any splitting into separate images happens outside this class.
         */
        private String images;
        private String comment;
        /**
         * An unfilled status also reads as 0, so an unfilled row looks the same as a pending one.
         */
        private int status;
        private String createTime;

        public int getId() {
            return id;
        }

        public int getQuestionId() {
            return questionId;
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getImages() {
            return images;
        }

        public String getComment() {
            return comment;
        }

        public int getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
