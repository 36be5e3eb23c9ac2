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

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One notice with its summary lines.
     */
    public static class ListBean {

        private int id;
        private String title;
        private String publishDate;
        private int readNum;
        private List<SummaryListBean> summaryList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public int getReadNum() {
            return readNum;
        }

        public void setReadNum(int readNum) {
            this.readNum = readNum;
        }

        public List<SummaryListBean> getSummaryList() {
            return summaryList;
        }

        public void setSummaryList(List<SummaryListBean> summaryList) {
            this.summaryList = summaryList;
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

            public void setIcon(String icon) {
                this.icon = icon;
            }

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
    }
}
