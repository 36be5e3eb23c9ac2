/*
 * Holds one page of messages as title and createTime pairs plus totalPage; all read-only, with the
 * list null and totalPage 0 until filled.
 */
package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * Page of the user's messages.
 */
public class MessageEntity {

    private int totalPage;
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One message.
     */
    public static class ListBean {

        private String title;
        /**
         * A plain string; no date parsing is done here.
         */
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
