/*
 * Serializable through every nested class, so a question with its options, points and type can be
 * written into an Intent or Bundle in one piece. Most fields are fixed by the parsed data.
 * collect, userAnswer and each option's selectAnswer have setters and hold what the user does on
 * screen, so a copy passed on carries that state with it. Lists absent from the data stay null
 * rather than empty.
 */
package com.valtabex.qq.normalschooleducation.service.model;

import java.io.Serializable;
import java.util.List;

/**
 * A question of a paper or practice set, with its options, answer, analysis and the user's answer.
 */
public class ExamQuestionEntity implements Serializable {

    private int accurate;
    /**
     * answer holds the answer as text and answerIndex holds it as a number, and the class does not
     * check that the two agree.
     */
    private String answer;
    private int answerIndex;
    /**
     * collect can be flipped with setCollect, and nothing in this class sends that change to the
     * server.
     */
    private boolean collect;
    private boolean commentOpen;
    private List<String> contentImages;
    private boolean emptyVideoSwitch;
    private String examPaperName;
    private int id;
    private List<OptionListBean> optionList;
    private int optionType;
    /**
     * parentId and parentTitle keep 0 and null when the parsed data lacks them.
     */
    private int parentId;
    private String parentTitle;
    private QuestionPointsBean questionPoints;
    private String questionSource;
    private boolean showCorrecting;
    private boolean subjective;
    private String textExplain;
    private String title;
    private List<String> titleImages;
    private TypeBean type;
    /**
     * Null until the parsed data or setUserAnswer fills it.
     */
    private String userAnswer;
    private boolean videoSwitch;

    public int getAccurate() {
        return accurate;
    }

    public String getAnswer() {
        return answer;
    }

    public int getAnswerIndex() {
        return answerIndex;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean isCommentOpen() {
        return commentOpen;
    }

    public List<String> getContentImages() {
        return contentImages;
    }

    public boolean isEmptyVideoSwitch() {
        return emptyVideoSwitch;
    }

    public String getExamPaperName() {
        return examPaperName;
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

    public int getParentId() {
        return parentId;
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

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public boolean isVideoSwitch() {
        return videoSwitch;
    }

    /**
     * An option; selectAnswer is set on screen: 0 none, 1 wrong, 2 right, 3 struck out.
     */
    public static class OptionListBean implements Serializable {

        private String content;
        /**
         * isCorrect comes from the data and stays fixed, while selectAnswer holds the screen's
         * mark. The getter names isIsCorrect and getIschecked follow the field names as they
         * stand.
         */
        private boolean isCorrect;
        private boolean ischecked;
        /**
         * Starts at 0 when the data lacks it, which is the none value, so a freshly parsed option
         * shows as unselected.
         */
        private int selectAnswer;
        private String title;

        public String getContent() {
            return content;
        }

        public boolean isIsCorrect() {
            return isCorrect;
        }

        public boolean getIschecked() {
            return ischecked;
        }

        public int getSelectAnswer() {
            return selectAnswer;
        }

        public void setSelectAnswer(int selectAnswer) {
            this.selectAnswer = selectAnswer;
        }

        public String getTitle() {
            return title;
        }
    }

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
     * Type value: 0 single choice, 1 multiple choice, 2 true/false, 99 reading.
     */
    public static class TypeBean implements Serializable {

        private String name;
        /**
         * value picks the question kind and name is its display text, so a value outside the
         * listed ones matches none of the listed kinds.
         */
        private int value;

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }
    }
}
