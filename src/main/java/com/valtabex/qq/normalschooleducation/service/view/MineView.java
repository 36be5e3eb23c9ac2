/*
 * Declares void callbacks that pass personal-info, wrong-question, exam-record, help-centre,
 * message, rank and exchange-record entities, or plain strings, into an implementing class. Two of
 * the callbacks carry no data.
 */
package com.valtabex.qq.normalschooleducation.service.view;

import com.valtabex.qq.normalschooleducation.base.BaseView;
import com.valtabex.qq.normalschooleducation.service.model.CodeExchangeRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.DoExamRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.HelpCenterEntity;
import com.valtabex.qq.normalschooleducation.service.model.MessageEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyRankEntity;
import com.valtabex.qq.normalschooleducation.service.model.PersonalInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.WrongQuestionEntity;

import java.util.List;

public interface MineView extends BaseView {
    void getMyInfoSuccess(PersonalInfoEntity data);

    /**
     * This and checkVerificationCode have the same signatures as in LoginView, so a class
     * implementing both interfaces needs one body for each.
     */
    void getVerificationCodeSuccess(String data);

    /**
     * Takes no argument; the call itself is the whole signal.
     */
    void verifyOldPhoneSuccess();

    void checkVerificationCode();

    void updateUserInfoSuccess(String data);

    void getWrongQuestionListData(List<WrongQuestionEntity> data);

    void getMyDoExamRecordSuccess(DoExamRecordEntity data);

    void getHelpCenterListDataSuccess(HelpCenterEntity data);

    void getMessageListSuccess(MessageEntity data);

    void getMyRankDataSuccess(MyRankEntity data);

    void getDownloadPaperSuccess(String data);
    void getMyExchangeRecordSuccess(CodeExchangeRecordEntity data);
}
