/*
 * Lets a user reset a password through an SMS code. The get-code tap asks LoginPresenter to send a
 * type-3 code to the typed phone, and getVerificationCodeSuccess stores any code reported back in
 * latestCode. The commit tap requires a non-empty phone, then passes the code field with
 * latestCode to checkVerifyCode and the password field to judgePwd, and asks for updatePassword
 * only when both return true. Problems come back as toasts through checkVerificationCode and
 * passwordJudge, and success through forgetPassSuccess, which closes the screen. The other
 * LoginView callbacks have empty bodies.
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
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;

/**
 * 忘记密码：手机号收验证码后设置新密码
 */
public class ForgetPasswordActivity extends BaseActivity implements LoginView {
    @BindView(R.id.edt_input_phone)
    EditText mEdtInputPhone;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.edt_input_code)
    EditText mEdtInputCode;
    @BindView(R.id.edt_input_password)
    EditText mEdtInputPassword;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Holds the code most recently reported back. A later get-code tap overwrites it, so only the
     * newest code is compared and sent on commit.
     */
    private String latestCode = "";
    private LoginPresenter mLoginPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("忘记密码");
        // Every tap handler below dereferences mLoginPresenter, so init must run before any click
        // can reach them.
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
    }

    @OnClick({R.id.tv_get_code, R.id.iv_back, R.id.stv_commit})
    public void onViewClicked(View view) {
        // The phone is read and trimmed on every tap, including back, so leading or trailing
        // spaces never reach the presenter.
        String phone = mEdtInputPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_get_code:
                // A blank number stops here with a toast, so no send request is made for it.
                if ("".equals(phone)) {
                    ToastUtil.showToast("请先输入您的手机号！");
                    return;
                }
                //找回密码发送验证码
                mLoginPresenter.isSend(phone, 3, mTvGetCode);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_commit:
                if ("".equals(phone)) {
                    ToastUtil.showToast("请输入手机号！");
                    return;
                }
                // Each check returning false ends the tap without a request. The update goes out
                // only when the phone, code and password checks all pass.
                if (!mLoginPresenter.checkVerifyCode(mEdtInputCode, latestCode)) {
                    return;
                }
                if (!mLoginPresenter.judgePwd(mEdtInputPassword, mEdtInputPassword)) {
                    return;
                }
                // The code sent is latestCode, the one reported back, and the password is taken
                // exactly as typed, without trimming.
                mLoginPresenter.updatePassword(phone, latestCode, mEdtInputPassword.getText().toString());
                break;
        }
    }

    @Override
    public void getVerificationCodeSuccess(String verificationCode) {
        latestCode = verificationCode;
    }

    @Override
    public void checkVerificationCode() {
        ToastUtil.showToast("验证码不正确！");
    }

    @Override
    public void passwordJudge(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void forgetPassSuccess() {
        ToastUtil.showToast("密码修改成功！");
        finish();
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
    public void registerSuccess(RegisterEntity registerEntity) {

    }

    @Override
    public void getAppConfig(AppConfigInfoEntity appConfigInfoEntity) {

    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity advertiseEntity) {

    }

    /**
     * mCustomDialogOne is inherited from BaseActivity and is shared by both progress callbacks.
     */
    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }
}
