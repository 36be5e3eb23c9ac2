/*
 * Holds a three-level chapter tree: each top node keeps a list of ChildsBeanX, and each
 * ChildsBeanX keeps a list of ChildsBean, which has no children of its own. The data fields have
 * getters only, so their values stay as filled; the show flag on the first two levels is the one
 * value with a setter and can be changed afterwards. Unfilled fields keep Java defaults: null
 * lists, 0 for the ints and false for the flags.
 */
package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * A chapter of the home chapter tree (three levels) with the user's progress in percent.
 */
public class FirstChapterListEntity {

    /**
     * Null when the node came without children, so loops over it need a null check first or they
     * throw NullPointerException.
     */
    private List<ChildsBeanX> childs;
    private int id;
    private String name;
    private int process;
    private int questionCount;
    /**
     * Paired with setShow; the leaf ChildsBean has no such flag, so only the top and middle levels
     * can be toggled.
     */
    private boolean show;
    private boolean vip;

    public List<ChildsBeanX> getChilds() {
        return childs;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getProcess() {
        return process;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isVip() {
        return vip;
    }

    /**
     * Middle level: it has the same fields as the top level but holds ChildsBean leaves instead of
     * ChildsBeanX.
     */
    public static class ChildsBeanX {

        private List<ChildsBean> childs;
        private int id;
        private String name;
        private int process;
        private int questionCount;
        private boolean show;
        private boolean vip;

        public List<ChildsBean> getChilds() {
            return childs;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getProcess() {
            return process;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public boolean isVip() {
            return vip;
        }

        /**
         * Leaf level: no child list, and no show flag or setter.
         */
        public static class ChildsBean {

            private int id;
            private String name;
            private int process;
            private int questionCount;
            private boolean vip;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getProcess() {
                return process;
            }

            public int getQuestionCount() {
                return questionCount;
            }

            public boolean isVip() {
                return vip;
            }
        }
    }
}
