/*
 * Holds the data of a login result: an app id, a spread switch flag, a status code, a token
 * string, a subject-set flag, an officalWx string and a nested UserBean with the user's profile,
 * which in turn holds a SexBean with a name and a value. Every member is a plain field whose
 * getter and setter store and return it unchanged. So no validation, defaults beyond Java's own or
 * derived values come from these classes.
 */
package com.valtabex.qq.normalschooleducation.service.model;

/**
 * Unset fields keep Java defaults: null for appid, token, officalWx and user, false for the flags
 * and 0 for status, which is an int with no fixed set of values checked here.
 */
public class LoginEntity {

    private String appid;
    private boolean spreadSwitch;
    private int status;
    /**
     * The token is only held as a String; storing it anywhere else is up to the caller.
     */
    private String token;
    /**
     * May stay null when no user is set, so callers must check it before reading any UserBean
     * field.
     */
    private UserBean user;

    /**
     * The getter is isSetSubject and the setter setSetSubject, both for the field isSetSubject
     * declared below; the doubled "Set" comes from prefixing the property name setSubject.
     */
    public boolean isSetSubject() {
        return isSetSubject;
    }

    public void setSetSubject(boolean setSubject) {
        isSetSubject = setSubject;
    }

    private boolean isSetSubject;

    /**
     * Returns the officalWx string as stored, spelling included; it is null until set.
     */
    public String getOfficalWx() {
        return officalWx;
    }

    public void setOfficalWx(String officalWx) {
        this.officalWx = officalWx;
    }

    private String officalWx;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public boolean isSpreadSwitch() {
        return spreadSwitch;
    }

    public void setSpreadSwitch(boolean spreadSwitch) {
        this.spreadSwitch = spreadSwitch;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Static nested class, so a UserBean can be built without a LoginEntity instance; it holds
     * profile values and their accessors, with no link back to the enclosing object.
     */
    public static class UserBean {

        /**
         * Numeric fields such as accurate, answerNum, coin and score are plain ints, so they
         * default to 0 and get no range checks or unit conversion here.
         */
        private int accurate;
        /**
         * agent is a boolean while agentId and openAgent are ints; the three are independent
         * fields and nothing here keeps them in step.
         */
        private boolean agent;
        private String agentCustomerService;
        /**
         * agentEndTime, like createTime, updateTime, customerServiceTime and vipEndTime, is kept
         * as a String, so no parsing, time zone handling or comparison happens in this class.
         */
        private String agentEndTime;
        private int agentId;
        private String agentName;
        private int answerNum;
        private String appOpenId;
        private String appid;
        /**
         * balance is an int, so any fractional amount has to be scaled before it is stored, and
         * values above Integer.MAX_VALUE cannot be held.
         */
        private int balance;
        private boolean changeMobile;
        private String cityName;
        private int cityNameId;
        private int codeCount;
        private int coin;
        private String coinTips;
        private String createBy;
        private String createTime;
        private String customerServiceTime;
        private int enterNumber;
        private String extendTips;
        private String headImage;
        private int id;
        /**
         * These booleans all start false, so an entry flag that was never set reads the same as
         * one set to false.
         */
        private boolean isAgentReplace;
        private boolean isEnterJxyc;
        private boolean isEnterScdt;
        private boolean isEnterSjlx;
        private boolean isEnterWdct;
        private boolean isEnterZjlx;
        private boolean isJoinIncorrectQuestion;
        private boolean isJumpQuestion;
        /**
         * loginName, mobile, name, openId, unionId and appOpenId are separate strings; nothing
         * here checks that they are set or match any format.
         */
        private String loginName;
        private String mobile;
        private int moduleType;
        private String name;
        private int noticeCount;
        private int openAgent;
        private String openId;
        private boolean passwordSet;
        /**
         * province sits beside provinceId, as cityName sits beside cityNameId; nothing here checks
         * that a name and its id match.
         */
        private String province;
        private int provinceId;
        private int punchNum;
        private String questionTips;
        private boolean removeCorrect;
        private int score;
        /**
         * sex is an object rather than a primitive, so it defaults to null and must be checked
         * before getName or getValue is called on it.
         */
        private SexBean sex;
        private boolean showAnswer;
        private int spreadCoin;
        private int spreadCount;
        private int spreadId;
        private String studyPhase;
        /**
         * switch1, switch2 and switch3 are ints, not booleans, so any value is kept, not just 0
         * and 1.
         */
        private int switch1;
        private int switch2;
        private int switch3;
        private int totalPunch;
        private String unionId;
        private String updateBy;
        private String updateTime;
        private String videoTips;
        /**
         * vip and vipEndTime are stored separately; nothing here sets vip from the end time or the
         * other way round.
         */
        private boolean vip;
        private String vipEndTime;
        private String wxAccount;
        private String wxQrCode;

        public int getAccurate() {
            return accurate;
        }

        public void setAccurate(int accurate) {
            this.accurate = accurate;
        }

        public boolean isAgent() {
            return agent;
        }

        public void setAgent(boolean agent) {
            this.agent = agent;
        }

        public String getAgentCustomerService() {
            return agentCustomerService;
        }

        public void setAgentCustomerService(String agentCustomerService) {
            this.agentCustomerService = agentCustomerService;
        }

        public String getAgentEndTime() {
            return agentEndTime;
        }

        public void setAgentEndTime(String agentEndTime) {
            this.agentEndTime = agentEndTime;
        }

        public int getAgentId() {
            return agentId;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public int getAnswerNum() {
            return answerNum;
        }

        public void setAnswerNum(int answerNum) {
            this.answerNum = answerNum;
        }

        public String getAppOpenId() {
            return appOpenId;
        }

        public void setAppOpenId(String appOpenId) {
            this.appOpenId = appOpenId;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public boolean isChangeMobile() {
            return changeMobile;
        }

        public void setChangeMobile(boolean changeMobile) {
            this.changeMobile = changeMobile;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getCityNameId() {
            return cityNameId;
        }

        public void setCityNameId(int cityNameId) {
            this.cityNameId = cityNameId;
        }

        public int getCodeCount() {
            return codeCount;
        }

        public void setCodeCount(int codeCount) {
            this.codeCount = codeCount;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public String getCoinTips() {
            return coinTips;
        }

        public void setCoinTips(String coinTips) {
            this.coinTips = coinTips;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCustomerServiceTime() {
            return customerServiceTime;
        }

        public void setCustomerServiceTime(String customerServiceTime) {
            this.customerServiceTime = customerServiceTime;
        }

        public int getEnterNumber() {
            return enterNumber;
        }

        public void setEnterNumber(int enterNumber) {
            this.enterNumber = enterNumber;
        }

        public String getExtendTips() {
            return extendTips;
        }

        public void setExtendTips(String extendTips) {
            this.extendTips = extendTips;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Because the field name already starts with "is", the boolean getters double it as
         * isIsAgentReplace, isIsEnterJxyc and so on, while the setters read setIsAgentReplace and
         * the like.
         */
        public boolean isIsAgentReplace() {
            return isAgentReplace;
        }

        public void setIsAgentReplace(boolean isAgentReplace) {
            this.isAgentReplace = isAgentReplace;
        }

        public boolean isIsEnterJxyc() {
            return isEnterJxyc;
        }

        public void setIsEnterJxyc(boolean isEnterJxyc) {
            this.isEnterJxyc = isEnterJxyc;
        }

        public boolean isIsEnterScdt() {
            return isEnterScdt;
        }

        public void setIsEnterScdt(boolean isEnterScdt) {
            this.isEnterScdt = isEnterScdt;
        }

        public boolean isIsEnterSjlx() {
            return isEnterSjlx;
        }

        public void setIsEnterSjlx(boolean isEnterSjlx) {
            this.isEnterSjlx = isEnterSjlx;
        }

        public boolean isIsEnterWdct() {
            return isEnterWdct;
        }

        public void setIsEnterWdct(boolean isEnterWdct) {
            this.isEnterWdct = isEnterWdct;
        }

        public boolean isIsEnterZjlx() {
            return isEnterZjlx;
        }

        public void setIsEnterZjlx(boolean isEnterZjlx) {
            this.isEnterZjlx = isEnterZjlx;
        }

        public boolean isIsJoinIncorrectQuestion() {
            return isJoinIncorrectQuestion;
        }

        public void setIsJoinIncorrectQuestion(boolean isJoinIncorrectQuestion) {
            this.isJoinIncorrectQuestion = isJoinIncorrectQuestion;
        }

        public boolean isIsJumpQuestion() {
            return isJumpQuestion;
        }

        public void setIsJumpQuestion(boolean isJumpQuestion) {
            this.isJumpQuestion = isJumpQuestion;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getModuleType() {
            return moduleType;
        }

        public void setModuleType(int moduleType) {
            this.moduleType = moduleType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNoticeCount() {
            return noticeCount;
        }

        public void setNoticeCount(int noticeCount) {
            this.noticeCount = noticeCount;
        }

        public int getOpenAgent() {
            return openAgent;
        }

        public void setOpenAgent(int openAgent) {
            this.openAgent = openAgent;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public boolean isPasswordSet() {
            return passwordSet;
        }

        public void setPasswordSet(boolean passwordSet) {
            this.passwordSet = passwordSet;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public int getPunchNum() {
            return punchNum;
        }

        public void setPunchNum(int punchNum) {
            this.punchNum = punchNum;
        }

        public String getQuestionTips() {
            return questionTips;
        }

        public void setQuestionTips(String questionTips) {
            this.questionTips = questionTips;
        }

        public boolean isRemoveCorrect() {
            return removeCorrect;
        }

        public void setRemoveCorrect(boolean removeCorrect) {
            this.removeCorrect = removeCorrect;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        /**
         * Returns the stored SexBean reference itself, so changes made through it show in this
         * UserBean.
         */
        public SexBean getSex() {
            return sex;
        }

        /**
         * Accepts null, which clears the sex value.
         */
        public void setSex(SexBean sex) {
            this.sex = sex;
        }

        public boolean isShowAnswer() {
            return showAnswer;
        }

        public void setShowAnswer(boolean showAnswer) {
            this.showAnswer = showAnswer;
        }

        public int getSpreadCoin() {
            return spreadCoin;
        }

        public void setSpreadCoin(int spreadCoin) {
            this.spreadCoin = spreadCoin;
        }

        /**
         * spreadCount, spreadCoin and spreadId are independent ints; none is derived from the
         * others here.
         */
        public int getSpreadCount() {
            return spreadCount;
        }

        public void setSpreadCount(int spreadCount) {
            this.spreadCount = spreadCount;
        }

        public int getSpreadId() {
            return spreadId;
        }

        public void setSpreadId(int spreadId) {
            this.spreadId = spreadId;
        }

        /**
         * studyPhase is a String, not an enum, so any text is accepted.
         */
        public String getStudyPhase() {
            return studyPhase;
        }

        public void setStudyPhase(String studyPhase) {
            this.studyPhase = studyPhase;
        }

        public int getSwitch1() {
            return switch1;
        }

        public void setSwitch1(int switch1) {
            this.switch1 = switch1;
        }

        public int getSwitch2() {
            return switch2;
        }

        public void setSwitch2(int switch2) {
            this.switch2 = switch2;
        }

        public int getSwitch3() {
            return switch3;
        }

        public void setSwitch3(int switch3) {
            this.switch3 = switch3;
        }

        public int getTotalPunch() {
            return totalPunch;
        }

        /**
         * totalPunch and punchNum are separate ints; neither is computed from the other here.
         */
        public void setTotalPunch(int totalPunch) {
            this.totalPunch = totalPunch;
        }

        public String getUnionId() {
            return unionId;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getVideoTips() {
            return videoTips;
        }

        public void setVideoTips(String videoTips) {
            this.videoTips = videoTips;
        }

        public boolean isVip() {
            return vip;
        }

        public void setVip(boolean vip) {
            this.vip = vip;
        }

        public String getVipEndTime() {
            return vipEndTime;
        }

        public void setVipEndTime(String vipEndTime) {
            this.vipEndTime = vipEndTime;
        }

        public String getWxAccount() {
            return wxAccount;
        }

        public void setWxAccount(String wxAccount) {
            this.wxAccount = wxAccount;
        }

        public String getWxQrCode() {
            return wxQrCode;
        }

        public void setWxQrCode(String wxQrCode) {
            this.wxQrCode = wxQrCode;
        }

        /**
         * Static nested inside UserBean, pairing a name string with an int value; the two are set
         * independently, so nothing ties a given value to a given name.
         */
        public static class SexBean {

            private String name;
            private int value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * value is 0 when never set, which cannot be told apart from an explicit 0.
             */
            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }
}
