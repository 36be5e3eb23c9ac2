/*
 * Launch screen that asks for privacy consent once, then sends the user to the right first screen.
 * init reads the stored "private" flag. Without it, a dialog is shown after 200 ms, and its
 * confirm callback runs initView and saves the flag; with it, initView runs at once. initView
 * starts the LoginPresenter and, after another 200 ms, copies stored user settings into static
 * ConstantInfo fields. An empty token leads to LoginSelectActivity; otherwise getIsSetSubject is
 * called, and getAdvertiseSuccess chooses between the advertise, main and welcome screens. Every
 * route ends by finishing this activity.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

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
import com.valtabex.qq.normalschooleducation.utils.PopDialogUtils;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;

public class StartActivity extends BaseActivity implements LoginView {
    /**
     * Created only in initView, so it stays null until consent is given. Of the LoginView
     * callbacks, only getAdvertiseSuccess does anything here; the rest have empty bodies.
     */
    private LoginPresenter mLoginPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The cast expects a Boolean under "private". The default false means a first launch with
        // nothing stored takes the dialog branch.
        boolean isPrivate = (boolean) SPUtils.get("private", false);
        if (!isPrivate) {
            // The dialog is posted 200 ms later through a Handler on the current thread's looper,
            // rather than shown directly inside init.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    popPrivate();
                }
            }, 200);
        } else {
            initView();
        }
    }

    private void initView() {
        // The presenter is created, started and given this view before the delayed task can call
        // getIsSetSubject, so its callback has a view to reach.
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each stored value is copied into a static ConstantInfo field, and a default
                // applies when a key is missing. For example, skipNext, addMyWrong and
                // removeMyWrong default to true, and userId defaults to 0.
                ConstantInfo.subjectPos = (int) SPUtils.get("subjectPos", 0);
                ConstantInfo.user_token = (String) SPUtils.get("token", "");
                ConstantInfo.userId = (int) SPUtils.get("userId", 0);
                ConstantInfo.cityName = (String) SPUtils.get("cityName", "");
                ConstantInfo.city = (String) SPUtils.get("city", "");
                ConstantInfo.province = (String) SPUtils.get("province", "");
                ConstantInfo.isVip = (boolean) SPUtils.get("VIP", false);
                ConstantInfo.userPhone = (String) SPUtils.get("phone", "");
                ConstantInfo.rightSkipNext = (boolean) SPUtils.get("skipNext", true);
                ConstantInfo.addMyWrong = (boolean) SPUtils.get("addMyWrong", true);
                ConstantInfo.removeMyWrong = (boolean) SPUtils.get("removeMyWrong", true);
                ConstantInfo.currentTime = (String) SPUtils.get("currentTime", "");
                // The token alone decides the route. An empty string, which is also the default
                // when "token" is missing, counts as logged out.
                if (TextUtils.isEmpty(ConstantInfo.user_token)) {
                    //没有用户登录过，进入登录界面
                    Intent loginIntent = new Intent(StartActivity.this, LoginSelectActivity.class);
                    startActivity(loginIntent);
                    finish();
                } else {
                    //走判断是否设置过用户考试信息的逻辑，走广告接口
                    mLoginPresenter.getIsSetSubject();
                }
            }
        }, 200);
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
    public void getVerificationCodeSuccess(String code) {

    }

    @Override
    public void passwordJudge(String msg) {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void registerSuccess(RegisterEntity registerEntity) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getAppConfig(AppConfigInfoEntity appConfigInfoEntity) {

    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity advertiseEntity) {
        // isSetSubject is never written in this class; it is read as it stands when the callback
        // runs. If it is true, a non-null entity is passed to AdvertiseActivity as the
        // "advertiseEntity" extra, and a null one goes straight to MainActivity. If it is false,
        // the exam-info setup starts at WelcomePageOneActivity.
        if (ConstantInfo.isSetSubject) {
            if (advertiseEntity != null) {
                Intent advertiseIntent = new Intent(StartActivity.this, AdvertiseActivity.class);
                advertiseIntent.putExtra("advertiseEntity", advertiseEntity);
                startActivity(advertiseIntent);
                finish();
            } else {
                startActivity(new Intent(StartActivity.this, MainActivity.class));
                finish();
            }
        } else {
            startActivity(new Intent(StartActivity.this, WelcomePageOneActivity.class));
            finish();
        }
    }

    public void popPrivate() {
        // The flag is saved only inside the confirm callback, so until that callback runs, every
        // launch takes the dialog branch of init.
        PopDialogUtils.popPrivateDialog(StartActivity.this, "", new PopDialogUtils.OnConfirmClick() {
            @Override
            public void OnConfirmClickListener() {
                initView();
                SPUtils.put("private", true);
            }
        });
    }
}
