/*
 * Holds the result of a login as a plain, mutable object graph. The outer entity carries an app
 * number, a token, a status code and several flags, and points to a UserBean, which in turn points
 * to a SexBean. No method computes anything: each getter returns the field as last set, and each
 * setter overwrites it without checks. An unset int therefore reads 0, an unset boolean false and
 * an unset reference null. Both nested classes are static, so each can be created without an outer
 * instance, as a reflective mapper building the graph from outside requires.
 */
package com.valtabex.qq.normalschooleducation.service.model;

public class ThreeLoginEntity {

    /**
     * Null until setUser is called, because nothing in this class creates a UserBean, so code
     * reading user details must handle a missing user.
     */
    private UserBean user;
    /**
     * Kept apart from UserBean.appid, which has the same name; no code copies one into the other,
     * so the two values can differ.
     */
    private int appid;
    private String officalWx;
    private boolean spreadSwitch;
    /**
     * Stored exactly as given, with no format, length or expiry check in this class.
     */
    private String token;
    /**
     * Plain int with no constants or allowed range defined here, so a status that was never set
     * reads the same as an explicit 0.
     */
    private int status;
    /**
     * The field keeps the is prefix, but its accessors are isSetSubject and setSetSubject.
     * JavaBeans introspection therefore names the property setSubject, while field-based mapping
     * uses isSetSubject, and renaming either side changes which name a mapper binds.
     */
    private boolean isSetSubject;

    public boolean isSetSubject() {
        return isSetSubject;
    }

    public void setSetSubject(boolean setSubject) {
        isSetSubject = setSubject;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Stores the caller's reference rather than a copy, so later changes made through that
     * UserBean show up through getUser.
     */
    public void setUser(UserBean user) {
        this.user = user;
    }

    public int getAppid() {
        return appid;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public String getOfficalWx() {
        return officalWx;
    }

    public void setOfficalWx(String officalWx) {
        this.officalWx = officalWx;
    }

    public boolean isSpreadSwitch() {
        return spreadSwitch;
    }

    public void setSpreadSwitch(boolean spreadSwitch) {
        this.spreadSwitch = spreadSwitch;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Per-user record whose members are bare fields with matching accessor pairs. Nothing keeps
     * related fields consistent with each other, for example vip with vipEndTime, agent with the
     * agent strings, or the ids with their names.
     */
    public static class UserBean {
        private int id;
        private int cityNameId;
        private int provinceId;
        private int coin;
        private int score;
        private int accurate;
        private int answerNum;
        private int codeCount;
        /**
         * switch1 to switch3 are ints rather than booleans, so any int can be stored, and this
         * class gives no value a meaning.
         */
        private int switch1;
        private int switch2;
        private int switch3;
        private int moduleType;
        private String videoTips;
        private String appOpenId;
        /**
         * openAgent is an int while agent is a boolean; they are stored separately and never
         * compared here.
         */
        private int openAgent;
        private String unionId;
        private String studyPhase;
        private String extendTips;
        private String coinTips;
        private int totalPunch;
        private int noticeCount;
        private int punchNum;
        private int enterNumber;
        private String agencyText;
        private String agentName;
        private String agentIcon;
        private String agentTitle;
        private String agentCustomerService;
        /**
         * Like createTime, updateTime and vipEndTime, this is an unparsed String, so its date
         * format is whatever the setter received, and ordering or comparing times needs parsing
         * outside this class.
         */
        private String agentEndTime;
        private String mobile;
        private boolean changeMobile;
        private boolean passwordSet;
        private String name;
        private String headImage;
        /**
         * balance is an int while miniWithdraw is a String, so any comparison between them needs a
         * conversion done by the caller.
         */
        private int balance;
        private String createTime;
        private String createBy;
        private String updateTime;
        private String updateBy;
        /**
         * Null unless setSex is called. A newly created SexBean has name null and value 0, which
         * is the same int as in the sample comment on that class, so value 0 alone doesn't show
         * that the sex was filled in.
         */
        private SexBean sex;
        private String vipEndTime;
        private String openId;
        private String loginName;
        private String cityName;
        private String province;
        /**
         * The isEnter flags, isJumpQuestion, isAgentReplace and isJoinIncorrectQuestion keep the
         * is prefix in the field, and their accessors double it, as in isIsEnterWdct and
         * setIsEnterWdct. Introspection therefore derives the property name isEnterWdct, which
         * matches the field.
         */
        private boolean isEnterWdct;
        private boolean showAnswer;
        private String questionTips;
        private boolean isJumpQuestion;
        private boolean isEnterJxyc;
        private boolean isEnterZjlx;
        private boolean isEnterSjlx;
        /**
         * Stored apart from vipEndTime; no check here ties the flag to whether that time has
         * passed.
         */
        private boolean vip;
        private boolean isEnterScdt;
        private String deleteUserNotice;
        private boolean isAgentReplace;
        private boolean isJoinIncorrectQuestion;
        private boolean removeCorrect;
        /**
         * spreadId, spreadCount and spreadCoin are independent ints; none is derived from another
         * here, and the outer spreadSwitch flag does not gate them.
         */
        private int spreadId;
        private int spreadCount;
        private int spreadCoin;
        private boolean agent;
        private String customerServiceTime;
        private String miniWithdraw;
        private String wxAccount;
        private String wxQrCode;
        private int agentId;
        private int appid;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAgentId() {
            return agentId;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public int getAppid() {
            return appid;
        }

        public void setAppid(int appid) {
            this.appid = appid;
        }

        public int getCityNameId() {
            return cityNameId;
        }

        public void setCityNameId(int cityNameId) {
            this.cityNameId = cityNameId;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getAccurate() {
            return accurate;
        }

        public void setAccurate(int accurate) {
            this.accurate = accurate;
        }

        public int getAnswerNum() {
            return answerNum;
        }

        public void setAnswerNum(int answerNum) {
            this.answerNum = answerNum;
        }

        public int getCodeCount() {
            return codeCount;
        }

        public void setCodeCount(int codeCount) {
            this.codeCount = codeCount;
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

        public int getModuleType() {
            return moduleType;
        }

        public void setModuleType(int moduleType) {
            this.moduleType = moduleType;
        }

        public String getVideoTips() {
            return videoTips;
        }

        public void setVideoTips(String videoTips) {
            this.videoTips = videoTips;
        }

        public String getAppOpenId() {
            return appOpenId;
        }

        public void setAppOpenId(String appOpenId) {
            this.appOpenId = appOpenId;
        }

        public int getOpenAgent() {
            return openAgent;
        }

        public void setOpenAgent(int openAgent) {
            this.openAgent = openAgent;
        }

        public String getUnionId() {
            return unionId;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public String getStudyPhase() {
            return studyPhase;
        }

        public void setStudyPhase(String studyPhase) {
            this.studyPhase = studyPhase;
        }

        public String getExtendTips() {
            return extendTips;
        }

        public void setExtendTips(String extendTips) {
            this.extendTips = extendTips;
        }

        public String getCoinTips() {
            return coinTips;
        }

        public void setCoinTips(String coinTips) {
            this.coinTips = coinTips;
        }

        public int getTotalPunch() {
            return totalPunch;
        }

        public void setTotalPunch(int totalPunch) {
            this.totalPunch = totalPunch;
        }

        public int getNoticeCount() {
            return noticeCount;
        }

        public void setNoticeCount(int noticeCount) {
            this.noticeCount = noticeCount;
        }

        public int getPunchNum() {
            return punchNum;
        }

        public void setPunchNum(int punchNum) {
            this.punchNum = punchNum;
        }

        public int getEnterNumber() {
            return enterNumber;
        }

        public void setEnterNumber(int enterNumber) {
            this.enterNumber = enterNumber;
        }

        /**
         * mobile and changeMobile are set separately; setting a new number does not touch the
         * flag, and the flag does not block setMobile.
         */
        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public boolean isChangeMobile() {
            return changeMobile;
        }

        public void setChangeMobile(boolean changeMobile) {
            this.changeMobile = changeMobile;
        }

        /**
         * Only a flag is kept; this class stores no password value, so the flag can only be
         * trusted as far as whoever set it.
         */
        public boolean isPasswordSet() {
            return passwordSet;
        }

        public void setPasswordSet(boolean passwordSet) {
            this.passwordSet = passwordSet;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        /**
         * Returns the stored reference, so calling setValue or setName on the result changes this
         * user's sex data directly.
         */
        public SexBean getSex() {
            return sex;
        }

        public void setSex(SexBean sex) {
            this.sex = sex;
        }


        public String getVipEndTime() {
            return vipEndTime;
        }

        public void setVipEndTime(String vipEndTime) {
            this.vipEndTime = vipEndTime;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        /**
         * loginName, openId, unionId and appOpenId are four separate strings; nothing here checks
         * that any of them is present or unique.
         */
        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }


        /**
         * cityName and province are stored beside cityNameId and provinceId, and no lookup keeps
         * each name in step with its id, so setting one leaves the other unchanged.
         */
        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        /**
         * Doubled is prefix on the accessor; renaming it to isEnterWdct would make introspection
         * derive the property enterWdct, which no longer matches the field.
         */
        public boolean isIsEnterWdct() {
            return isEnterWdct;
        }

        public void setIsEnterWdct(boolean isEnterWdct) {
            this.isEnterWdct = isEnterWdct;
        }

        public boolean isShowAnswer() {
            return showAnswer;
        }

        public void setShowAnswer(boolean showAnswer) {
            this.showAnswer = showAnswer;
        }

        public String getQuestionTips() {
            return questionTips;
        }

        public void setQuestionTips(String questionTips) {
            this.questionTips = questionTips;
        }

        /**
         * Same accessor pattern as the isEnter flags, so the derived property is isJumpQuestion.
         */
        public boolean isIsJumpQuestion() {
            return isJumpQuestion;
        }

        public void setIsJumpQuestion(boolean isJumpQuestion) {
            this.isJumpQuestion = isJumpQuestion;
        }

        public boolean isIsEnterJxyc() {
            return isEnterJxyc;
        }

        public void setIsEnterJxyc(boolean isEnterJxyc) {
            this.isEnterJxyc = isEnterJxyc;
        }

        public boolean isIsEnterZjlx() {
            return isEnterZjlx;
        }

        public void setIsEnterZjlx(boolean isEnterZjlx) {
            this.isEnterZjlx = isEnterZjlx;
        }

        public boolean isIsEnterSjlx() {
            return isEnterSjlx;
        }

        public void setIsEnterSjlx(boolean isEnterSjlx) {
            this.isEnterSjlx = isEnterSjlx;
        }

        public boolean isVip() {
            return vip;
        }

        public void setVip(boolean vip) {
            this.vip = vip;
        }

        public boolean isIsEnterScdt() {
            return isEnterScdt;
        }

        public void setIsEnterScdt(boolean isEnterScdt) {
            this.isEnterScdt = isEnterScdt;
        }

        public String getDeleteUserNotice() {
            return deleteUserNotice;
        }

        public void setDeleteUserNotice(String deleteUserNotice) {
            this.deleteUserNotice = deleteUserNotice;
        }

        public boolean isIsAgentReplace() {
            return isAgentReplace;
        }

        public void setIsAgentReplace(boolean isAgentReplace) {
            this.isAgentReplace = isAgentReplace;
        }

        public boolean isIsJoinIncorrectQuestion() {
            return isJoinIncorrectQuestion;
        }

        public void setIsJoinIncorrectQuestion(boolean isJoinIncorrectQuestion) {
            this.isJoinIncorrectQuestion = isJoinIncorrectQuestion;
        }


        /**
         * Unlike the is-prefixed flags, this field has no prefix, so its accessors follow the
         * usual isX and setX form and the property name equals the field name.
         */
        public boolean isRemoveCorrect() {
            return removeCorrect;
        }

        public void setRemoveCorrect(boolean removeCorrect) {
            this.removeCorrect = removeCorrect;
        }

        public int getSpreadId() {
            return spreadId;
        }

        public void setSpreadId(int spreadId) {
            this.spreadId = spreadId;
        }

        public int getSpreadCount() {
            return spreadCount;
        }

        public void setSpreadCount(int spreadCount) {
            this.spreadCount = spreadCount;
        }

        public int getSpreadCoin() {
            return spreadCoin;
        }

        public void setSpreadCoin(int spreadCoin) {
            this.spreadCoin = spreadCoin;
        }

        /**
         * Text fields such as agencyText, agentName and agentTitle may be null when unset;
         * consumers that display them must handle that.
         */
        public String getAgencyText() {
            return agencyText;
        }

        public void setAgencyText(String agencyText) {
            this.agencyText = agencyText;
        }

        /**
         * Stored separately from agentId and agentEndTime; a true flag with agentId 0 is accepted
         * without complaint.
         */
        public boolean isAgent() {
            return agent;
        }

        public void setAgent(boolean agent) {
            this.agent = agent;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getAgentIcon() {
            return agentIcon;
        }

        public void setAgentIcon(String agentIcon) {
            this.agentIcon = agentIcon;
        }

        public String getAgentTitle() {
            return agentTitle;
        }

        public void setAgentTitle(String agentTitle) {
            this.agentTitle = agentTitle;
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

        public String getCustomerServiceTime() {
            return customerServiceTime;
        }

        public void setCustomerServiceTime(String customerServiceTime) {
            this.customerServiceTime = customerServiceTime;
        }

        /**
         * Held as a String even though balance is an int, so a value like "10" must be parsed
         * before it can be compared with a balance of 10.
         */
        public String getMiniWithdraw() {
            return miniWithdraw;
        }

        public void setMiniWithdraw(String miniWithdraw) {
            this.miniWithdraw = miniWithdraw;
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
         * Pairs a display name with an int value; the two are set independently, and nothing
         * checks that a given name goes with a given value.
         */
        public static class SexBean {
            /**
             * name : 女生
             * value : 0
             */

            private String name;
            private int value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns 0 when setValue was never called, which cannot be told apart from an
             * explicit 0.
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
