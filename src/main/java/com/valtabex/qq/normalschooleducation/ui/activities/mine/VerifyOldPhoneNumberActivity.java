/*
 * Confirms the user holds the currently bound phone number before letting them change it. Setup
 * creates a MinePresenter, attaches this screen as its view, and shows the stored number with its
 * middle digits masked. Tapping get-code asks the presenter to send a code to that number, and the
 * code it reports back through getVerificationCodeSuccess is kept in latestCode. Confirm first
 * runs the presenter's check against latestCode, then asks it to verify the number;
 * verifyOldPhoneSuccess then opens ChangePhoneActivity and closes this screen. Most other MineView
 * callbacks are left empty here.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.service.model.CodeExchangeRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.DoExamRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.HelpCenterEntity;
import com.valtabex.qq.normalschooleducation.service.model.MessageEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyRankEntity;
import com.valtabex.qq.normalschooleducation.service.model.PersonalInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.WrongQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.MinePresenter;
import com.valtabex.qq.normalschooleducation.service.view.MineView;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;

import java.util.List;

public class VerifyOldPhoneNumberActivity extends BaseActivity implements MineView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_current_phone)
    TextView mTvCurrentPhone;
    @BindView(R.id.tv_old_phone)
    TextView mTvOldPhone;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.edt_input_code)
    EditText mEdtInputCode;
    private MinePresenter mMinePresenter;
    /**
     * Last code the presenter reported as sent. It stays empty until a send succeeds, and each
     * later send replaces it, so confirm is always checked against the newest one.
     */
    private String latestCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_old_phone_number;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter is created, started and given this view before any click can reach it,
        // since onViewClicked calls it without a null check.
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
        mTvTitle.setText("更换手机号");
        // The masking keeps the first three and the last four characters, so the stored number
        // needs at least four characters or substring throws; for example 12345678901 shows as
        // 123****8901.
        if (!TextUtils.isEmpty(ConstantInfo.userPhone)) {
            mTvCurrentPhone.setText("当前绑定的手机号为" + ConstantInfo.userPhone.substring(0, 3) + "****" + ConstantInfo.userPhone.substring(ConstantInfo.userPhone.length() - 4, ConstantInfo.userPhone.length()) + "，请先进行验证");
            mTvOldPhone.setText(ConstantInfo.userPhone.substring(0, 3) + "****" + ConstantInfo.userPhone.substring(ConstantInfo.userPhone.length() - 4, ConstantInfo.userPhone.length()));
        }
    }

    @Override
    public void getVerificationCodeSuccess(String code) {
        latestCode = code;
    }

    @Override
    public void checkVerificationCode() {
        // Only shows an incorrect-code toast. The input field and latestCode are left as they are,
        // so the user can retype without requesting a new code.
        ToastUtil.showToast("验证码不正确！");
    }

    @Override
    public void verifyOldPhoneSuccess() {
        // Finishing right after starting the next screen removes this step from the back stack, so
        // pressing back from ChangePhoneActivity does not return here.
        startActivity(new Intent(this, ChangePhoneActivity.class));
        finish();
    }

    @Override
    public void updateUserInfoSuccess(String success) {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity data) {

    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @OnClick({R.id.iv_back, R.id.stv_confirm, R.id.tv_get_code})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.stv_confirm) {
            // Returns early when the presenter's check of the typed field against latestCode
            // fails. Only after it passes is the trimmed code sent for verification together with
            // the stored phone number.
            if (!mMinePresenter.checkVerifyCode(mEdtInputCode, latestCode)) return;
            mMinePresenter.verifyPhoneNumber(mEdtInputCode.getText().toString().trim(), ConstantInfo.userPhone);
        } else if (view.getId() == R.id.tv_get_code) {
            // Only an empty stored number is caught here. Otherwise the presenter is asked to send
            // a code to it and is also handed mTvGetCode, the control that was tapped.
            if ("".equals(ConstantInfo.userPhone)) {
                ToastUtil.showToast("请先输入您的手机号！");
            } else {
                mMinePresenter.isSend(ConstantInfo.userPhone, mTvGetCode, 3);
            }
        }
    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> data) {

    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity data) {

    }

    @Override
    public void getDownloadPaperSuccess(String success) {

    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity data) {

    }

    @Override
    public void getMyExchangeRecordSuccess(CodeExchangeRecordEntity data) {

    }

    @Override
    public void getMyRankDataSuccess(MyRankEntity data) {

    }

    @Override
    public void getMessageListSuccess(MessageEntity data) {

    }
}
