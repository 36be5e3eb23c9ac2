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

    public void setExamPaper(ExamPaperBean examPaper) {
        this.examPaper = examPaper;
    }

    public List<ExamQuestionTypesBean> getExamQuestionTypes() {
        return examQuestionTypes;
    }

    public void setExamQuestionTypes(List<ExamQuestionTypesBean> examQuestionTypes) {
        this.examQuestionTypes = examQuestionTypes;
    }

    /**
     * The paper.
     */
    public static class ExamPaperBean {

        private int id;
        private String name;
        private String description;
        private int questionCount;
        private int totalScore;
        private String url;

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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(int questionCount) {
            this.questionCount = questionCount;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * A question type of the paper.
     */
    public static class ExamQuestionTypesBean {

        private String title;
        private int questionCount;
        private int totalScore;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(int questionCount) {
            this.questionCount = questionCount;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }
    }
}
