/*
 * Runs the account-and-password login screen: it checks both inputs, asks for storage permissions,
 * loads a device key and then passes the credentials to LoginPresenter, which answers through the
 * LoginView callbacks. On success the user data is copied into ConstantInfo's static fields and
 * saved with SPUtils before the screen moves to MainActivity or WelcomePageOneActivity. On failure
 * a dialog shows the message and a copyable contact. Result code 101 is handed up to the caller
 * after a registration that returned it and after a login with isSetSubject() true.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.login;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.blankj.utilcode.util.SnackbarUtils;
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
import com.valtabex.qq.normalschooleducation.utils.CommonUtils;
import com.valtabex.qq.normalschooleducation.utils.EquipmentInfoTools;
import com.valtabex.qq.normalschooleducation.utils.KeyboardUtils;
import com.valtabex.qq.normalschooleducation.utils.PopDialogUtils;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.io.IOException;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class LoginActivity extends BaseActivity implements LoginView {
    @BindView(R.id.edt_input_phone)
    EditText mEdtInputPhone;
    @BindView(R.id.edt_input_password)
    EditText mEdtInputPassword;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    /**
     * Created in init and attached to this view; each login request, and the alias call made on
     * success, go through it.
     */
    private LoginPresenter mLoginPresenter;
    /**
     * Read from the launching intent's "isTi" extra, false when the extra is absent.
     */
    private boolean isTi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("账号密码登录");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setTextColor(getResources().getColor(R.color.orange_one));
        mTvRight.setText("注册");
        // The presenter is built, given onCreate and then attached, so it has its view before any
        // click in onViewClicked can start a login.
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
        isTi = getIntent().getBooleanExtra("isTi", false);
    }
    /**
     * Holds the notice dialog last built by popCommonDialog; each call builds and shows a new
     * layer and overwrites this reference.
     */
    private Layer mAnyLayerNotice;

    /**
     * 公告弹窗
     */
    public void popCommonDialog() {
        mAnyLayerNotice = AnyLayer.dialog(this)
                .contentView(R.layout.pop_item_notice)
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
                        // The buttons are looked up and wired inside onShow from the layer's own
                        // content, so the listeners close that same layer instance.
                        TextView tvContent = layer.getView(R.id.tv_content);
                        TextView tvCancel = layer.getView(R.id.tv_cancel);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);
                        tvContent.setText("当前您的账号已在其他设备上登录，为了保护隐私，可及时修改密码");
                        tvCancel.setText("忽略");
                        tvConfirm.setText("修改密码");
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm opens the password-reset screen and closes the dialog;
                                // cancel only closes it.
                                startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
                                layer.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerNotice.show();
    }
    /**
     * Holds the device-prompt dialog last built by popSelectEquipment.
     */
    private Layer mAnyLayerEquipment;
    /**
     * Four views share this handler; the binding routes their clicks here and the switch picks the
     * action by view id.
     */
    @OnClick({R.id.tv_forget_password, R.id.stv_to_login, R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_password:
                // The forgot-password and register launches are skipped when
                // CommonUtils.isFastDoubleClick() returns true, so a quick double tap opens one
                // screen.
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(this, ForgetPasswordActivity.class));
                }
                break;
            case R.id.stv_to_login:
                String account = mEdtInputPhone.getText().toString();
                String password = mEdtInputPassword.getText().toString();
                // Only fields that are exactly empty are rejected; text made of spaces passes on
                // to the permission request. Each failed check shows one toast and stops with
                // break.
                if ("".equals(account)) {
                    ToastUtil.showToast("请输入用户名！");
                    break;
                }
                if ("".equals(password)) {
                    ToastUtil.showToast("请输入登录密码！");
                    break;
                }

                // The login itself starts only from the permission callback, so nothing is sent
                // until storage access is granted.
                checkSavePermission(account, password);


                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                if (!CommonUtils.isFastDoubleClick()) {
                    // Request code 100 is matched in onActivityResult, which closes this screen
                    // when registration returns 101.
                    startActivityForResult(new Intent(this, RegisterActivity.class), 100);
                }
                break;
        }
    }
    /**
     * 申请存储权限
     */
    private void checkSavePermission(final String userAccount, final String userPassword) {
        // Asks for both external-storage permissions through Acp; the answer arrives later in
        // onGranted or onDenied, and only onGranted goes on to log in.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Log.i("权限请求", "1");
                        try {

                            // The device key is loaded into ConstantInfo.key before logging in. If
                            // it is null or empty, saveBitmap makes one and it is read back. On
                            // IOException the trace is printed and login still proceeds, with the
                            // key left as it was.
                            ConstantInfo.key = EquipmentInfoTools.readKey();
                            if (TextUtils.isEmpty(ConstantInfo.key)) {
                                EquipmentInfoTools.saveBitmap();
                                ConstantInfo.key = EquipmentInfoTools.readKey();
                            }
                            Log.i("uuid", ConstantInfo.key);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Runs after the key step whether or not it threw, using the account and
                        // password captured when the button was clicked.
                        mLoginPresenter.usePasswordLogin(userAccount, userPassword);
                    }
                    @Override
                    public void onDenied(List<String> permissions) {
                        // On denial the user gets a toast and no login request is made; pressing
                        // the login button again repeats the permission request.
                        ToastUtil.showToast("请授权,否则无法使用此功能");
                        SnackbarUtils.dismiss();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the registration request (100) returning 101 counts; the code is echoed to this
        // screen's caller before finishing, so that caller receives 101 just as after a login with
        // isSetSubject() true.
        if (requestCode == 100 && resultCode == 101) {
            setResult(101);
            finish();
        }
    }

    @Override
    public void loginAppSuccess(LoginEntity loginEntity) {
        // The alias passed to the presenter is the user id as text, for example id 42 gives "42".
        mLoginPresenter.setAlias(String.valueOf(loginEntity.getUser().getId()));
        ConstantInfo.user_token = loginEntity.getToken();
        ConstantInfo.userId = loginEntity.getUser().getId();
        // cityName joins the city name and the study phase with a dash, so "A" and "B" give "A-B";
        // a null part becomes the text "null" through string concatenation.
        ConstantInfo.cityName = loginEntity.getUser().getCityName() + "-" + loginEntity.getUser().getStudyPhase();
        ConstantInfo.city = loginEntity.getUser().getCityName();
        ConstantInfo.province = loginEntity.getUser().getProvince();
        ConstantInfo.isVip = loginEntity.getUser().isVip();
        ConstantInfo.userPhone = loginEntity.getUser().getMobile();

        // Token, user id, VIP flag and phone are stored every time; the three location values
        // below are stored only when they are not null.
        SPUtils.put("token", loginEntity.getToken());
        SPUtils.put("userId", ConstantInfo.userId);

        SPUtils.put("VIP", ConstantInfo.isVip);
        SPUtils.put("phone", ConstantInfo.userPhone);
        if (ConstantInfo.cityName != null) {
            SPUtils.put("cityName", ConstantInfo.cityName);
        }
        if (ConstantInfo.city != null) {
            SPUtils.put("city", ConstantInfo.city);
        }
        if (ConstantInfo.province != null) {
            SPUtils.put("province", ConstantInfo.province);
        }
        // When isSetSubject() is true, MainActivity opens and 101 is returned to the caller;
        // otherwise WelcomePageOneActivity opens and no result is set. Both paths finish this
        // screen.
        if (loginEntity.isSetSubject()) {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            setResult(101);
            finish();
        } else {
            startActivity(new Intent(LoginActivity.this, WelcomePageOneActivity.class));
            finish();
        }
    }

    /**
     * 设备登录提示弹窗
     *
     * @param promptStr 提示内容
     * @param erCode    客服微信号
     */
    public void popSelectEquipment(final String promptStr, final String erCode) {
        mAnyLayerEquipment = AnyLayer.dialog(this)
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
                        // The service button copies erCode to the clipboard and shows a toast but
                        // leaves the dialog open; only the know button closes it.
                        stvService.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                KeyboardUtils.copyText(erCode, LoginActivity.this);
                                ToastUtil.showToast("客服微信号已复制\n请前往微信添加客服解绑设备");
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerEquipment.show();
    }

    @Override
    public void loginAppFailed(String msg, LoginEntity loginEntity) {
        // The dialog gets the failure message and the entity's official contact; loginEntity must
        // be non-null here, since its getter is called directly.
        popSelectEquipment(msg, loginEntity.getOfficalWx());
    }

    /**
     * These LoginView callbacks do nothing on this screen, so a presenter call to any of them has
     * no effect here.
     */
    @Override
    public void threeLoginAppSuccess(ThreeLoginEntity threeLoginEntity) {

    }

    @Override
    public void registerSuccess(RegisterEntity registerEntity) {

    }

    @Override
    public void getVerificationCodeSuccess(String message) {

    }

    @Override
    public void checkVerificationCode() {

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
        // Show and hide use the mCustomDialogOne dialog inherited from BaseActivity.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * 隐私政策弹窗
     */
    public void popPrivate() {
        // Confirming the privacy dialog records acceptance as true under the "private" key in
        // SPUtils.
        PopDialogUtils.popPrivateDialog(this, "", new PopDialogUtils.OnConfirmClick() {
            @Override
            public void OnConfirmClickListener() {
                SPUtils.put("private", true);
            }
        });
    }
}
