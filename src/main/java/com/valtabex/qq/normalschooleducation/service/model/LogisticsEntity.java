package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * Shipping track of a mall order: carrier, tracking number and the trace, newest first.
 */
public class LogisticsEntity {

    private String expressName;
    private String expressNo;
    /**
     * The newest-first order comes from the response. Nothing here sorts the list, and the getter
     * returns it uncopied.
     */
    private List<ListBean> list;

    public String getExpressName() {
        return expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public List<ListBean> getList() {
        return list;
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

        public String getContext() {
            return context;
        }
    }
}
