/*
 * Holds one page of notices: totalPage and a list of ListBean items. Each item has id, title,
 * date, read count and its own list of summary lines. Those lines are a type nested two levels
 * deep, NoticeEntity.ListBean.SummaryListBean, which adds an icon over the detail page's summary
 * type. Absent values read 0 or null.
 */
package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * Page of notices.
 */
public class NoticeEntity {

    private int totalPage;
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One notice with its summary lines.
     */
    public static class ListBean {

        private int id;
        private String title;
        private String publishDate;
        private int readNum;
        /**
         * May be null for a notice with no summary lines; check it before iterating.
         */
        private List<SummaryListBean> summaryList;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public int getReadNum() {
            return readNum;
        }

        public List<SummaryListBean> getSummaryList() {
            return summaryList;
        }

        /**
         * A summary line: icon, title and value.
         */
        public static class SummaryListBean {

            private String icon;
            private String title;
            private String value;

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
