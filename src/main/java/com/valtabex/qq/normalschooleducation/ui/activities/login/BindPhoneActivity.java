/*
 * Links a phone number to the account by checking a verification code. init creates a
 * LoginPresenter, starts it and attaches this screen as its LoginView. Clicking get-code asks the
 * presenter to send a code, and the presenter's callback stores the returned code in latestCode.
 * The bind button checks the typed code against latestCode before it sends the bind request. Only
 * the code, error and progress callbacks do anything here; the other LoginView callbacks are
 * empty.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.service.model.AdvertiseEntity;
import com.valtabex.qq.normalschooleducation.service.model.AppConfigInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.LoginEntity;
import com.valtabex.qq.normalschooleducation.service.model.RegisterEntity;
import com.valtabex.qq.normalschooleducation.service.model.ThreeLoginEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.LoginPresenter;
import com.valtabex.qq.normalschooleducation.service.view.LoginView;
import com.valtabex.qq.normalschooleducation.utils.BaseTimerUtils;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;

public class BindPhoneActivity extends BaseActivity implements LoginView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edt_input_phone)
    EditText mEdtInputPhone;
    @BindView(R.id.edt_input_code)
    EditText mEdtInputCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;

    /**
     * Replaced on each getVerificationCodeSuccess call, so a later code overrides an earlier one;
     * both the code check and the bind request read it.
     */
    private String latestCode="";
    private LoginPresenter mLoginPresenter;

    @Override
    protected void init(Bundle savedInstanceState) {
        BaseTimerUtils.initTimer();
        mTvTitle.setText("绑定手机号");
        // The presenter must be created, started and attached here, because onViewClicked uses it
        // without a null check.
        mLoginPresenter=new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @OnClick({R.id.iv_back, R.id.btn_bind, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                // Trimming means input made only of spaces counts as empty, and the return stops
                // the presenter call.
                String phone = mEdtInputPhone.getText().toString().trim();
                if ("".equals(phone)) {
                    ToastUtil.showToast("请先输入您的手机号！");
                    return;
                }
                //发送验证码
                mLoginPresenter.isSend(phone, 4, mTvGetCode);
                break;
            case R.id.btn_bind:
                // If the presenter rejects the typed code, nothing else runs and no bind request
                // is sent.
                if(!mLoginPresenter.checkVerifyCode(mEdtInputCode, latestCode)){
                    return;
                }
                // The phone is checked only after the code passes, so an empty phone shows a toast
                // and sends nothing.
                String phones=mEdtInputPhone.getText().toString().trim();
                if(phones.isEmpty()){
                    ToastUtil.showToast("手机号不能为空！");
                }else{
                    // The stored code goes first and the phone second, in the presenter's argument
                    // order.
                    mLoginPresenter.bindPhoneNumber( latestCode,phones);
                }
                break;
        }
    }

    @Override
    public void checkVerificationCode() {
        ToastUtil.showToast("验证码不正确！");
    }

    @Override
    public void getVerificationCodeSuccess(String latestCode) {
        this.latestCode=latestCode;
    }

    /**
     * mCustomDialogOne comes from BaseActivity; the presenter shows and hides it through these two
     * callbacks.
     */
    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * This screen ignores the register, login, password, advertise and config results, so these
     * overrides only satisfy LoginView.
     */
    @Override
    public void registerSuccess(RegisterEntity registerEntity) {

    }

    @Override
    public void loginAppSuccess(LoginEntity loginEntity) {

    }

    @Override
    public void loginAppFailed(String msg, LoginEntity loginEntity) {

    }

    @Override
    public void threeLoginAppSuccess(ThreeLoginEntity threeLoginEntity) {

    }

    @Override
    public void forgetPassSuccess() {

    }

    @Override
    public void passwordJudge(String msg) {

    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity entity) {

    }

    @Override
    public void getAppConfig(AppConfigInfoEntity entity) {

    }
}
