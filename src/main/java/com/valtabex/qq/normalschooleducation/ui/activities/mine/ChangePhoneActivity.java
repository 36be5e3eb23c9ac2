/*
 * Binds a new phone number to the account. The get-code tap asks MinePresenter to send a type-1
 * code to the typed number, and getVerificationCodeSuccess stores the code reported back. The
 * confirm tap runs checkVerifyCode against that stored code, remembers the trimmed number in
 * newPhone and asks the presenter to change the binding. finish() is overridden so that, when the
 * static ConstantInfo.modifyPhone flag is set, newPhone is written to ConstantInfo.userPhone and
 * to the "phone" preference on the way out. Only the code callbacks and the progress pair do work
 * here.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.os.Bundle;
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
import com.valtabex.qq.normalschooleducation.utils.SPUtils;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;

import java.util.List;

/**
 * @Description: 绑定新手机号（旧手机号验证通过后进入）
 */
public class ChangePhoneActivity extends BaseActivity implements MineView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edt_input_phone)
    EditText mEdtInputPhone;
    @BindView(R.id.edt_input_code)
    EditText mEdtInputCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    private MinePresenter mMinePresenter;
    /**
     * Overwritten on every send, so the confirm check is always given the newest reported code.
     */
    private String latestCode = "";
    /**
     * Set only by a confirm tap that passes the code check. finish() saves this value, not the
     * live text field, so edits made after confirming are not saved.
     */
    private String newPhone = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("更换手机号");
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.stv_confirm})
    public void onViewClicked(View view) {
        // Back taps also go through the overridden finish(), so a set modifyPhone flag is handled
        // on this exit too.
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_get_code) {
            // type 1：给未注册的新号码发验证码（与注册、绑定手机号相同）
            mMinePresenter.isSend(mEdtInputPhone.getText().toString().trim(), mTvGetCode, 1);
        } else if (view.getId() == R.id.stv_confirm) {
            // A failed check returns before newPhone is assigned, so it keeps its previous value
            // and no request is sent.
            if (!mMinePresenter.checkVerifyCode(mEdtInputCode, latestCode)) return;
            // Captured before the request so that finish() can save it if the change succeeds.
            newPhone = mEdtInputPhone.getText().toString().trim();
            // 第一个参数发往 authCode，第二个发往 mobile
            mMinePresenter.changeBindPhoneNumber(mEdtInputCode.getText().toString().trim(), newPhone);
        }
    }

    /**
     * 更换成功时 presenter 置 modifyPhone 后关闭本页，此时保存新手机号。
     */
    @Override
    public void finish() {
        if (ConstantInfo.modifyPhone) {
            // The flag is static and shared, so it is reset first. Left set, the next instance of
            // this screen to finish would save its own newPhone.
            ConstantInfo.modifyPhone = false;
            ConstantInfo.userPhone = newPhone;
            SPUtils.put("phone", newPhone);
        }
        super.finish();
    }

    @Override
    public void getVerificationCodeSuccess(String code) {
        latestCode = code;
    }

    @Override
    public void checkVerificationCode() {
        ToastUtil.showToast("验证码不正确！");
    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * The rest of MineView has empty bodies; this screen needs only the code and progress
     * callbacks.
     */
    @Override
    public void getMyInfoSuccess(PersonalInfoEntity data) {
    }

    @Override
    public void verifyOldPhoneSuccess() {
    }

    @Override
    public void updateUserInfoSuccess(String data) {
    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> data) {
    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity data) {
    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity data) {
    }

    @Override
    public void getMessageListSuccess(MessageEntity data) {
    }

    @Override
    public void getMyRankDataSuccess(MyRankEntity data) {
    }

    @Override
    public void getDownloadPaperSuccess(String data) {
    }

    @Override
    public void getMyExchangeRecordSuccess(CodeExchangeRecordEntity data) {
    }
}
