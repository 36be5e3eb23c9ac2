/*
 * Holds one page of the user's notes: the page count and that page's ListBean items, read together
 * by the caller. No field is assigned in this class, so anything the source lacks stays 0 or null.
 */
package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * Page of the user's notes.
 */
public class MyNoteEntity {

    private int totalPage;
    /**
     * Only this page's notes. It is null when nothing filled it, so check it before looping.
     */
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One note on a question.
     */
    public static class ListBean {

        private int id;
        private int questionId;
        private String questionTitle;
        private String content;
        private String images;
        private String createTime;

        public int getId() {
            return id;
        }

        public int getQuestionId() {
            return questionId;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public String getContent() {
            return content;
        }

        public String getImages() {
            return images;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
