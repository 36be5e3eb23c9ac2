/*
 * Holds the help centre list: each ListBean pairs a title with its content, both read-only
 * strings. The list is null if never filled, so check it before looping.
 */
package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * The help centre's questions and answers.
 */
public class HelpCenterEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
