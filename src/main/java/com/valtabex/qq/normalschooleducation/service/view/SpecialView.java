/*
 * Declares void callbacks that hand practice records, correction data, payment parameters, coupon
 * lists, user-detail lists and order entities to an implementing class. One of the callbacks
 * carries no data.
 */
package com.valtabex.qq.normalschooleducation.service.view;

import com.valtabex.qq.normalschooleducation.base.BaseView;
import com.valtabex.qq.normalschooleducation.service.model.DayPracticeRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyChangeWrongEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyCouponEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.PromptUserDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.SpecialOrderEntity;

import java.util.List;

public interface SpecialView extends BaseView {
    void getRandomRecordSuccess(DayPracticeRecordEntity data);
    /**
     * Takes no argument; the call alone signals the implementer.
     */
    void clearOrRecordCardSuccess();
    void getMyCorrectingQuestionSuccess(MyChangeWrongEntity data);
    void getSpecialOrderPayParamSuccess(PayParamEntity data);
    /**
     * The int page is passed with the coupon list.
     */
    void getMyCouponEntityDataSuccess(List<MyCouponEntity> data, int page);
    void getSpreadDetailListSuccess(List<PromptUserDetailEntity> data);
    void confirmSubjectSuccess(SpecialOrderEntity data);
}
