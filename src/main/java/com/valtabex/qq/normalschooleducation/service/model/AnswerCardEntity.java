/*
 * A two-level read model: answerCardDetails holds one group per question type, and each group's
 * answerSheet lists the cells drawn for that group.
 */
package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * The answer card of a question set: one group of numbered cells per question type.
 */
public class AnswerCardEntity {

    /**
     * Stays null when the parsed data lacks it, so iterating it needs a null check.
     */
    private List<AnswerCardDetailsBean> answerCardDetails;

    public List<AnswerCardDetailsBean> getAnswerCardDetails() {
        return answerCardDetails;
    }

    public static class AnswerCardDetailsBean {

        private List<AnswerSheetBean> answerSheet;
        private String questionTypeName;

        public List<AnswerSheetBean> getAnswerSheet() {
            return answerSheet;
        }

        /**
         * Groups have setters, so a screen can rename a group or swap its cell list, while the
         * cells themselves are read-only.
         */
        public void setAnswerSheet(List<AnswerSheetBean> answerSheet) {
            this.answerSheet = answerSheet;
        }

        public String getQuestionTypeName() {
            return questionTypeName;
        }

        public void setQuestionTypeName(String questionTypeName) {
            this.questionTypeName = questionTypeName;
        }

        /**
         * One cell: 1-based index; status 0 wrong, 1 right, 2 current.
         */
        public static class AnswerSheetBean {

            private int index;
            private int status;

            public int getIndex() {
                return index;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
