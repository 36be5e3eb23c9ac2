package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * Shipping track of a mall order: carrier, tracking number and the trace, newest first.
 */
public class LogisticsEntity {

    private String expressName;
    private String expressNo;
    private List<ListBean> list;

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One trace step.
     */
    public static class ListBean {

        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }
    }
}
