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
     * An exam paper of the list, or a folder of papers when hasChild.
     */
    public static class ListBean {

        private int id;
        private String name;
        private boolean vip;
        private boolean hasChild;
        private int totalPeople;
        private int questionCount;
        private List<String> userHeadImasges;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isVip() {
            return vip;
        }

        public void setVip(boolean vip) {
            this.vip = vip;
        }

        public boolean isHasChild() {
            return hasChild;
        }

        public void setHasChild(boolean hasChild) {
            this.hasChild = hasChild;
        }

        public int getTotalPeople() {
            return totalPeople;
        }

        public void setTotalPeople(int totalPeople) {
            this.totalPeople = totalPeople;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(int questionCount) {
            this.questionCount = questionCount;
        }

        public List<String> getUserHeadImasges() {
            return userHeadImasges;
        }

        public void setUserHeadImasges(List<String> userHeadImasges) {
            this.userHeadImasges = userHeadImasges;
        }
    }
}
