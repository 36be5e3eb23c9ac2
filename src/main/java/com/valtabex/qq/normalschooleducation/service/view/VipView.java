/*
 * Declares void callbacks that pass personal info, subject and VIP-package lists, note and
 * exam-record entities, VIP parameters, payment parameters and coupon lists into an implementing
 * class that also satisfies BaseView.
 */
package com.valtabex.qq.normalschooleducation.service.view;

import com.valtabex.qq.normalschooleducation.base.BaseView;
import com.valtabex.qq.normalschooleducation.service.model.DoExamRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyNoteEntity;
import com.valtabex.qq.normalschooleducation.service.model.OpenVipEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.PersonalInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.SubjectEntity;
import com.valtabex.qq.normalschooleducation.service.model.VipCanUseCouponsEntity;
import com.valtabex.qq.normalschooleducation.service.model.VipEntity;

import java.util.List;

public interface VipView extends BaseView {
    /**
     * This callback, together with getVipPackageListSuccess and getAppParamSuccess, shares exact
     * signatures with PromotionView, so a class implementing both interfaces satisfies each pair
     * with one method. getUserSelectSubjectsSuccess likewise matches FirstView.
     */
    void getMyInfoSuccess(PersonalInfoEntity data);
    void getUserSelectSubjectsSuccess(List<SubjectEntity> data);
    void getVipPackageListSuccess(List<VipEntity> data);
    void getMyNoteDataSuccess(MyNoteEntity data);
    void getNewDoExamRecordDataSuccess(DoExamRecordEntity data);
    void getOpenVipParamsSuccess(OpenVipEntity data);
    void getAppParamSuccess(PayParamEntity data);
    void getVipCouponsSuccess(List<VipCanUseCouponsEntity> data);
}
