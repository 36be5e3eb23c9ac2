/*
 * Registration screen for a phone number and password, confirmed with an SMS code. The flow runs
 * in order. Requesting a code makes the presenter send an SMS and report the code back through
 * getVerificationCodeSuccess, which stores it in latestCode. The register click then checks the
 * typed code against that stored code and checks the phone and password fields. It asks for
 * storage permissions, and once they are granted it loads or creates a device key and sends the
 * register request. registerSuccess saves the returned user data, opens the onboarding screen and
 * ends this one with result 101.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SnackbarUtils;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.service.model.AdvertiseEntity;
import com.valtabex.qq.normalschooleducation.service.model.AppConfigInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.LoginEntity;
import com.valtabex.qq.normalschooleducation.service.model.RegisterEntity;
import com.valtabex.qq.normalschooleducation.service.model.ThreeLoginEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.LoginPresenter;
import com.valtabex.qq.normalschooleducation.service.view.LoginView;
import com.valtabex.qq.normalschooleducation.utils.EquipmentInfoTools;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.io.IOException;
import java.util.List;
import java.util.Random;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements LoginView {

    /**
     * Phone input; read trimmed when requesting a code but untrimmed when registering.
     */
    @BindView(R.id.edt_input_phone)
    EditText mEdtInputPhone;
    /**
     * Passed to the presenter together with the phone number when a code is requested.
     */
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.edt_input_code)
    EditText mEdtInputCode;
    @BindView(R.id.edt_input_password)
    EditText mEdtInputPassword;

    private LoginPresenter mLoginPresenter;
    /**
     * Empty until the presenter reports a code; it is the reference for checkVerifyCode and is
     * sent with the register request.
     */
    private String latestCode = "";
    /**
     * Captured on the register click so the asynchronous permission callback sends the values from
     * that moment, not later edits.
     */
    private String registerMobile = "";
    private String registerPwd = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter is created, started and attached before any click can reach it.
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
    }

    @OnClick({R.id.iv_back, R.id.stv_to_register, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://退出
                finish();
                break;
            case R.id.stv_to_register://注册
                //判断验证码输入是否正确
                if (!mLoginPresenter.checkVerifyCode(mEdtInputCode, latestCode)) {
                    return;
                }
                registerMobile = mEdtInputPhone.getText().toString();
                registerPwd = mEdtInputPassword.getText().toString();
                if ("".equals(registerMobile)) {
                    ToastUtil.showToast("请输入手机号！");
                } else if ("".equals(registerPwd)) {
                    ToastUtil.showToast("请输入密码！");
                } else {
                    //检测存储文件权限
                    checkSavePermission();
                }

                break;
            case R.id.tv_get_code:// 获取验证码
                // Trimming makes an input of only spaces count as empty, so it gets the prompt
                // instead of a request.
                String mobile = mEdtInputPhone.getText().toString().trim();
                if ("".equals(mobile)) {
                    ToastUtil.showToast("请先输入您的手机号！");
                } else {
                    mLoginPresenter.isSend(mobile, 1, mTvGetCode);
                }
                break;
        }
    }

    private void checkSavePermission() {
        // Registration continues only in onGranted; on denial nothing is sent.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Log.i("权限请求", "1");
                        try {
                            // If no key is stored yet, one is generated and saved and then read
                            // back; an IOException is logged and the flow goes on with whatever
                            // key is set.
                            ConstantInfo.key = EquipmentInfoTools.readKey();
                            if (TextUtils.isEmpty(ConstantInfo.key)) {
                                // 尚无设备标识时先生成保存，再读取后继续注册
                                EquipmentInfoTools.saveBitmap();
                                ConstantInfo.key = EquipmentInfoTools.readKey();
                            } else {
                                Log.i("uuid", ConstantInfo.key);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The timestamp is kept in memory, persisted under "currentTime" and sent
                        // with the request, so all three use the same value.
                        ConstantInfo.currentTime = String.valueOf(System.currentTimeMillis());
                        SPUtils.put("currentTime", ConstantInfo.currentTime);
                        // Only null is replaced, by a random integer from 0 to 852631; an empty
                        // key read back is sent unchanged.
                        if (ConstantInfo.key == null) {
                            ConstantInfo.key = String.valueOf(new Random().nextInt(852632));
                        }
                        // Sends the stored code, the captured phone and password, the device
                        // model, the key, the timestamp and the platform string "android".
                        mLoginPresenter.userPhonePasswordRegister(latestCode,
                                registerMobile, registerPwd, EquipmentInfoTools.getSystemModel(), ConstantInfo.key, ConstantInfo.currentTime, "android");
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        // Shows a toast saying authorization is required and dismisses any open
                        // snackbar; registration does not proceed.
                        ToastUtil.showToast("请授权,否则无法使用此功能");
                        SnackbarUtils.dismiss();

                    }
                });

    }

    @Override
    public void checkVerificationCode() {
        // Shown when the typed code does not match.
        ToastUtil.showToast("验证码不正确！");
    }


    @Override
    public void getVerificationCodeSuccess(String verificationCode) {
        // Each new code overwrites the previous one, so only the latest code passes the check.
        latestCode = verificationCode;
    }


    @Override
    public void passwordJudge(String str) {
        ToastUtil.showToast(str);
    }

    @Override
    public void registerSuccess(RegisterEntity registerEntity) {
        // The user id becomes the alias; token, id, VIP flag and phone are set in ConstantInfo and
        // persisted, so later screens can read them from either place.
        mLoginPresenter.setAlias(registerEntity.getUser().getId() + "");
        ConstantInfo.user_token = registerEntity.getToken();
        ConstantInfo.userId = registerEntity.getUser().getId();
        ConstantInfo.isVip = registerEntity.getUser().isVip();
        ConstantInfo.userPhone = registerEntity.getUser().getMobile();
        SPUtils.put("userId", ConstantInfo.userId);
        SPUtils.put("token", registerEntity.getToken());
        SPUtils.put("VIP", ConstantInfo.isVip);
        SPUtils.put("phone", ConstantInfo.userPhone);
        //跳转到引导页页面
        startActivity(new Intent(RegisterActivity.this, WelcomePageOneActivity.class));
        //关闭此页面
        setResult(101);
        // The result code 101 is set before finishing so the caller receives it.
        finish();
    }

    @Override
    public void showProgress() {
        // Uses the inherited dialog; the presenter calls this pair around its requests.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Left empty: registration uses only the code, register and progress callbacks.
     */
    @Override
    public void loginAppSuccess(LoginEntity loginEntity) {

    }

    @Override
    public void loginAppFailed(String msg, LoginEntity loginEntity) {

    }

    @Override
    public void threeLoginAppSuccess(ThreeLoginEntity dataBean) {

    }

    @Override
    public void forgetPassSuccess() {

    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity advertiseEntity) {

    }

    @Override
    public void getAppConfig(AppConfigInfoEntity appConfigInfoEntity) {

    }

}
