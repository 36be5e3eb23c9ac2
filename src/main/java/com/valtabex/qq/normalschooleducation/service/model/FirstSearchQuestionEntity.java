package com.valtabex.qq.normalschooleducation.service.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of questions found by a search.
 */
public class FirstSearchQuestionEntity {

    private List<ListBean> list;
    private int totalPage;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * A found question with its options, answer and analysis.
     */
    public static class ListBean implements Serializable {

        private int accurate;
        private String answer;
        private boolean commentOpen;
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
        private Integer videoId;
        private boolean vip;

        public int getAccurate() {
            return accurate;
        }

        public void setAccurate(int accurate) {
            this.accurate = accurate;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public boolean isCommentOpen() {
            return commentOpen;
        }

        public void setCommentOpen(boolean commentOpen) {
            this.commentOpen = commentOpen;
        }

        public List<String> getContentImages() {
            return contentImages;
        }

        public void setContentImages(List<String> contentImages) {
            this.contentImages = contentImages;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<OptionListBean> getOptionList() {
            return optionList;
        }

        public void setOptionList(List<OptionListBean> optionList) {
            this.optionList = optionList;
        }

        public int getOptionType() {
            return optionType;
        }

        public void setOptionType(int optionType) {
            this.optionType = optionType;
        }

        public String getParentTitle() {
            return parentTitle;
        }

        public void setParentTitle(String parentTitle) {
            this.parentTitle = parentTitle;
        }

        public QuestionPointsBean getQuestionPoints() {
            return questionPoints;
        }

        public void setQuestionPoints(QuestionPointsBean questionPoints) {
            this.questionPoints = questionPoints;
        }

        public String getQuestionSource() {
            return questionSource;
        }

        public void setQuestionSource(String questionSource) {
            this.questionSource = questionSource;
        }

        public boolean isShowCorrecting() {
            return showCorrecting;
        }

        public void setShowCorrecting(boolean showCorrecting) {
            this.showCorrecting = showCorrecting;
        }

        public boolean isSubjective() {
            return subjective;
        }

        public void setSubjective(boolean subjective) {
            this.subjective = subjective;
        }

        public String getTextExplain() {
            return textExplain;
        }

        public void setTextExplain(String textExplain) {
            this.textExplain = textExplain;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getTitleImages() {
            return titleImages;
        }

        public void setTitleImages(List<String> titleImages) {
            this.titleImages = titleImages;
        }

        public TypeBean getType() {
            return type;
        }

        public void setType(TypeBean type) {
            this.type = type;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        public void setUserAnswer(String userAnswer) {
            this.userAnswer = userAnswer;
        }

        public Integer getVideoId() {
            return videoId;
        }

        public void setVideoId(Integer videoId) {
            this.videoId = videoId;
        }

        public boolean isVip() {
            return vip;
        }

        public void setVip(boolean vip) {
            this.vip = vip;
        }

        public static class OptionListBean implements Serializable {

            private String content;
            private boolean ischecked;
            private String title;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public boolean isIschecked() {
                return ischecked;
            }

            public void setIschecked(boolean ischecked) {
                this.ischecked = ischecked;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class QuestionPointsBean implements Serializable {

            private String content;
            private String key;
            private String title;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class TypeBean implements Serializable {

            private String name;
            private int value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }
}
