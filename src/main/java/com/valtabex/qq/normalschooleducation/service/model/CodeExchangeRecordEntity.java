/*
 * Holds one page of results: list has that page's records, each a title with its date string, and
 * totalPage gives the page count, which a caller can check to learn whether more pages remain.
 */
package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * One page of the user's exchange-code records.
 */
public class CodeExchangeRecordEntity {

    private List<ListBean> list;
    private int totalPage;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public static class ListBean {

        private String date;
        private String title;

        public String getDate() {
            return date;
        }

        public String getTitle() {
            return title;
        }
    }
}
