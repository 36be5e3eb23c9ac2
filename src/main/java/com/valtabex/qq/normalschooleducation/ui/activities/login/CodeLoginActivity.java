/*
 * Handles login by phone number and SMS code. The presenter sends the code and reports it back
 * through getVerificationCodeSuccess, which stores it in latestCode. The login button checks the
 * typed code against that stored value through the presenter, then asks the presenter to log in.
 * On success, loginAppSuccess copies the user's data into ConstantInfo's shared static fields and
 * into SPUtils storage, then opens either the main screen or the onboarding screen. On failure, a
 * dialog shows the message with a customer-service account id that can be copied.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.login;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.MainActivity;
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
import com.valtabex.qq.normalschooleducation.utils.KeyboardUtils;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 验证码登录；登录结果的处理与 LoginActivity 相同
 */
public class CodeLoginActivity extends BaseActivity implements LoginView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edt_input_phone)
    EditText mEdtInputPhone;
    @BindView(R.id.edt_input_code)
    EditText mEdtInputCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    /**
     * Holds the code last reported by the presenter. It starts as "", so pressing login before
     * requesting a code compares against an empty value.
     */
    private String latestCode = "";
    private LoginPresenter mLoginPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("验证码登录");
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.stv_to_login})
    public void onViewClicked(View view) {
        // The phone number is trimmed first, so input made only of spaces counts as empty in both
        // checks below.
        String phone = mEdtInputPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                // Without a phone number no code request is made; the toast asks the user to enter
                // it first.
                if ("".equals(phone)) {
                    ToastUtil.showToast("请先输入您的手机号！");
                    return;
                }
                //登录发送验证码
                mLoginPresenter.isSend(phone, 2, mTvGetCode);
                break;
            case R.id.stv_to_login:
                if ("".equals(phone)) {
                    ToastUtil.showToast("请输入手机号！");
                    return;
                }
                // The presenter compares the input field with latestCode. On a mismatch this
                // screen expects checkVerificationCode() to be called back, which shows the toast.
                if (!mLoginPresenter.checkVerifyCode(mEdtInputCode, latestCode)) {
                    return;
                }
                // The stored code is sent, not the text typed in the field; that text only takes
                // part through the check above.
                mLoginPresenter.codeLogin(phone, latestCode);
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
    public void loginAppSuccess(LoginEntity loginEntity) {
        // Registers the user id as the push alias before the session state is written.
        mLoginPresenter.setAlias(String.valueOf(loginEntity.getUser().getId()));
        ConstantInfo.user_token = loginEntity.getToken();
        ConstantInfo.userId = loginEntity.getUser().getId();
        // cityName joins city and study phase with "-", for example "Nanjing" and "high school"
        // give "Nanjing-high school"; a missing part shows up as the text "null".
        ConstantInfo.cityName = loginEntity.getUser().getCityName() + "-" + loginEntity.getUser().getStudyPhase();
        ConstantInfo.city = loginEntity.getUser().getCityName();
        ConstantInfo.province = loginEntity.getUser().getProvince();
        ConstantInfo.isVip = loginEntity.getUser().isVip();
        ConstantInfo.userPhone = loginEntity.getUser().getMobile();

        // Token, user id, VIP flag and phone are saved unconditionally, so a later start can
        // restore the session from storage.
        SPUtils.put("token", loginEntity.getToken());
        SPUtils.put("userId", ConstantInfo.userId);

        SPUtils.put("VIP", ConstantInfo.isVip);
        SPUtils.put("phone", ConstantInfo.userPhone);
        // Location values are saved only when non-null, so a previous value stays in storage when
        // the server omits one.
        if (ConstantInfo.cityName != null) {
            SPUtils.put("cityName", ConstantInfo.cityName);
        }
        if (ConstantInfo.city != null) {
            SPUtils.put("city", ConstantInfo.city);
        }
        if (ConstantInfo.province != null) {
            SPUtils.put("province", ConstantInfo.province);
        }
        // Users who have already chosen a subject go to MainActivity, and result 101 tells the
        // screen that opened this one that login finished.
        if (loginEntity.isSetSubject()) {
            startActivity(new Intent(CodeLoginActivity.this, MainActivity.class));
            setResult(101);
            finish();
        } else {
            startActivity(new Intent(CodeLoginActivity.this, WelcomePageOneActivity.class));
            finish();
        }
    }

    @Override
    public void loginAppFailed(String msg, LoginEntity loginEntity) {
        // The failure entity must be non-null, since its customer-service id is read for the
        // dialog.
        popSelectEquipment(msg, loginEntity.getOfficalWx());
    }

    /**
     * 设备登录提示弹窗
     *
     * @param promptStr 提示内容
     * @param erCode    客服微信号
     */
    public void popSelectEquipment(final String promptStr, final String erCode) {
        // The dialog slides in and out from the bottom, centred on a dimmed background. Its
        // content is filled in onShow, because the layer's views exist only once it is shown.
        AnyLayer.dialog(this)
                .contentView(R.layout.pop_item_equipment_prompt)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(final Layer layer) {
                        TextView tvPromptContent = layer.getView(R.id.tv_prompt_content);
                        ShapeTextView stvKnow = layer.getView(R.id.stv_know);
                        ShapeTextView stvService = layer.getView(R.id.stv_service);
                        tvPromptContent.setText(promptStr);
                        stvKnow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        // Copies the service id to the clipboard and tells the user to add that
                        // account to get the device unbound.
                        stvService.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                KeyboardUtils.copyText(erCode, CodeLoginActivity.this);
                                ToastUtil.showToast("客服微信号已复制\n请前往微信添加客服解绑设备");
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
                .show();
    }

    @Override
    public void threeLoginAppSuccess(ThreeLoginEntity threeLoginEntity) {

    }

    @Override
    public void registerSuccess(RegisterEntity registerEntity) {

    }

    @Override
    public void passwordJudge(String message) {

    }

    @Override
    public void forgetPassSuccess() {

    }

    @Override
    public void getAppConfig(AppConfigInfoEntity appConfigInfoEntity) {

    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity advertiseEntity) {

    }

    @Override
    public void showProgress() {
        // mCustomDialogOne is inherited from BaseActivity; the presenter's show and hide calls
        // drive it around each request.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }
}
