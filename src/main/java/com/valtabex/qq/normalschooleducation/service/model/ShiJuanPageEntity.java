/*
 * Holds an exam paper's detail page: one ExamPaperBean and a list of ExamQuestionTypesBean. The
 * paper carries id, name, description, question count, total score and a url. Each type carries
 * its own title, count and score. Absent values read 0 or null.
 */
package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * An exam paper's detail page: the paper and its question types.
 */
public class ShiJuanPageEntity {

    private ExamPaperBean examPaper;
    private List<ExamQuestionTypesBean> examQuestionTypes;

    public ExamPaperBean getExamPaper() {
        return examPaper;
    }

    public List<ExamQuestionTypesBean> getExamQuestionTypes() {
        return examQuestionTypes;
    }

    /**
     * The paper.
     */
    public static class ExamPaperBean {

        private int id;
        private String name;
        private String description;
        /**
         * The paper's own count and total score are separate fields; nothing here adds them up
         * from examQuestionTypes, so the two can differ.
         */
        private int questionCount;
        private int totalScore;
        private String url;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * A question type of the paper.
     */
    public static class ExamQuestionTypesBean {

        private String title;
        /**
         * Counts and scores for this type only, not for the whole paper.
         */
        private int questionCount;
        private int totalScore;

        public String getTitle() {
            return title;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public int getTotalScore() {
            return totalScore;
        }
    }
}
