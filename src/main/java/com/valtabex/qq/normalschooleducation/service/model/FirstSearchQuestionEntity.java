/*
 * Holds one result page of a question search: a list of ListBean items plus totalPage for paging.
 * Each ListBean bundles a question's text, images, options, knowledge point, type and the user's
 * answer. ListBean and each of its nested beans implement Serializable, so a single question can
 * be written with Java serialization; the outer class does not, so the whole page cannot be
 * written that way.
 */
package com.valtabex.qq.normalschooleducation.service.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of questions found by a search.
 */
public class FirstSearchQuestionEntity {

    private List<ListBean> list;
    /**
     * Plain int, so an unfilled page reports 0 pages.
     */
    private int totalPage;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * A found question with its options, answer and analysis.
     */
    public static class ListBean implements Serializable {

        private int accurate;
        private String answer;
        private boolean commentOpen;
        /**
         * Both image lists may be null; for Java serialization their runtime List class must
         * itself be serializable, or writing the bean throws NotSerializableException.
         */
        private List<String> contentImages;
        private int id;
        private List<OptionListBean> optionList;
        private int optionType;
        private String parentTitle;
        private QuestionPointsBean questionPoints;
        private String questionSource;
        private boolean showCorrecting;
        private boolean subjective;
        private String textExplain;
        private String title;
        private List<String> titleImages;
        private TypeBean type;
        private String userAnswer;
        /**
         * Boxed Integer, so null is possible and stays distinct from 0; unboxing it into an int
         * without a check throws NullPointerException.
         */
        private Integer videoId;
        private boolean vip;

        public int getAccurate() {
            return accurate;
        }

        public String getAnswer() {
            return answer;
        }

        public boolean isCommentOpen() {
            return commentOpen;
        }

        public List<String> getContentImages() {
            return contentImages;
        }

        public int getId() {
            return id;
        }

        public List<OptionListBean> getOptionList() {
            return optionList;
        }

        public int getOptionType() {
            return optionType;
        }

        public String getParentTitle() {
            return parentTitle;
        }

        public QuestionPointsBean getQuestionPoints() {
            return questionPoints;
        }

        public String getQuestionSource() {
            return questionSource;
        }

        public boolean isShowCorrecting() {
            return showCorrecting;
        }

        public boolean isSubjective() {
            return subjective;
        }

        public String getTextExplain() {
            return textExplain;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getTitleImages() {
            return titleImages;
        }

        public TypeBean getType() {
            return type;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        public Integer getVideoId() {
            return videoId;
        }

        public boolean isVip() {
            return vip;
        }

        public static class OptionListBean implements Serializable {

            private String content;
            /**
             * Only a getter, so this checked state cannot be changed on the object after it is
             * filled.
             */
            private boolean ischecked;
            private String title;

            public String getContent() {
                return content;
            }

            public boolean isIschecked() {
                return ischecked;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Knowledge point of the question, held as content, key and title strings.
         */
        public static class QuestionPointsBean implements Serializable {

            private String content;
            private String key;
            private String title;

            public String getContent() {
                return content;
            }

            public String getKey() {
                return key;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Question type as a display name plus an int value; this class gives the numbers no
         * meaning.
         */
        public static class TypeBean implements Serializable {

            private String name;
            private int value;

            public String getName() {
                return name;
            }

            public int getValue() {
                return value;
            }
        }
    }
}
