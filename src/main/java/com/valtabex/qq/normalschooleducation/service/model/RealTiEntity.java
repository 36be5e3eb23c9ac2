/*
 * Holds one page of exam papers: totalPage and the ListBean items. An item is either a paper or,
 * when hasChild is true, a folder of papers. MallOrderPresenter.getExamPaperChildList loads a
 * folder's children as a list of this same ListBean type.
 */
package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * A page of exam papers.
 */
public class RealTiEntity {

    private int totalPage;
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * An exam paper of the list, or a folder of papers when hasChild.
     */
    public static class ListBean {

        private int id;
        private String name;
        private boolean vip;
        /**
         * Reads false when absent, so such an item is taken as a plain paper.
         */
        private boolean hasChild;
        private int totalPeople;
        private int questionCount;
        /**
         * Name kept as spelled. The list holds head picture links and is null when absent.
         */
        private List<String> userHeadImasges;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isVip() {
            return vip;
        }

        public boolean isHasChild() {
            return hasChild;
        }

        public int getTotalPeople() {
            return totalPeople;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public List<String> getUserHeadImasges() {
            return userHeadImasges;
        }
    }
}
