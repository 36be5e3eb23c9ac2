/*
 * Holds one page of income rows plus totalPage for paging. Each ListBean keeps title, money and
 * createTime all as strings, so the amount arrives as text and must be parsed before any
 * arithmetic.
 */
package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * One page of the promotion income details.
 */
public class IncomeDetailEntity {

    private List<ListBean> list;
    private int totalPage;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public static class ListBean {

        private String title;
        private String money;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
