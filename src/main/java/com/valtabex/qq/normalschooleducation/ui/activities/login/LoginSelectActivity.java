/*
 * Entry screen for login: the user picks WeChat, SMS-code or account login, or opens the privacy
 * policy or user agreement, and the three login paths stay blocked until the agreement checkbox is
 * ticked. WeChat login is asynchronous. loginWX sends an authorization request through the
 * inherited iwxapi, the result comes back as an EventBus message to onMessageEvent, and that hands
 * it to LoginPresenter. The presenter then answers through threeLoginAppSuccess, which stores the
 * token and routes to the next screen. The subscription made in init and removed in onDestroy
 * brackets that whole round trip.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.valtabex.qq.normalschooleducation.utils.CommonRichTextActivity;
import com.valtabex.qq.normalschooleducation.utils.CommonUtils;
import com.valtabex.qq.normalschooleducation.utils.EventMessage;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  登录
 */
public class LoginSelectActivity extends BaseActivity implements LoginView {

    /**
     * Agreement checkbox that gates the WeChat, SMS-code and account login paths; the policy and
     * agreement links open whether or not it is ticked.
     */
    @BindView(R.id.cb_user_agreement)
    CheckBox mCbUserAgreement;

    /**
     * Created in init; its results come back through the LoginView callbacks below, of which only
     * the third-party login result and the progress pair act on this screen.
     */
    private LoginPresenter mLoginPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_select;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run before any WeChat request so the authorization event reaches onMessageEvent; it
        // is undone by unRegisterEvent in onDestroy.
        registerEvent();
        // The presenter is built, started and then given this view, so its callbacks have a target
        // before any request is made.
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
        //微信初始化
        wxInit();
    }

    /**
     * One handler for every bound view, dispatched on the clicked view id.
     */
    @OnClick({R.id.tv_look,  R.id.sll_wx_login, R.id.tv_yzm_login, R.id.tv_account_login,R.id.tv_user_agreement,R.id.tv_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sll_wx_login:
                // The fast-click check runs first, so a suppressed click neither starts login nor
                // shows the agreement toast.
                if (!CommonUtils.isFastDoubleClick()) {// 微信登录
                    if(mCbUserAgreement.isChecked()){
                        loginWX();
                    }else{
                        ToastUtil.showToast("请先同意用户服务协议和隐私政策");
                    }

                }
                break;
            case R.id.tv_account_login:
                if(!CommonUtils.isFastDoubleClick()) {//账号登录
                    if(mCbUserAgreement.isChecked()){
                        Intent accountIntent = new Intent(this, LoginActivity.class);
                        startActivity(accountIntent);
                    }else{
                        ToastUtil.showToast("请先同意用户服务协议和隐私政策");
                    }

                }
                break;
            // Policy and agreement both open CommonRichTextActivity with type 3, a title and a URL
            // constant in the "rich" extra, and need no checkbox.
            case R.id.tv_policy://隐私政策
                if(!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(this, CommonRichTextActivity.class)
                            .putExtra("type",3)
                            .putExtra("title", "隐私政策")
                            .putExtra("rich", ConstantInfo.privacyArgumentUrl));
                }
                break;
            case R.id.tv_user_agreement://用户协议
                if(!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(this, CommonRichTextActivity.class)
                            .putExtra("type",3)
                            .putExtra("title", "用户协议")
                            .putExtra("rich", ConstantInfo.useArgumentUrl));
                }
                break;
            // SMS-code login follows the same guard order as the others: fast-click check, then
            // agreement checkbox.
            case R.id.tv_yzm_login:// 验证码登录
                if (!CommonUtils.isFastDoubleClick()) {
                    if(mCbUserAgreement.isChecked()) {
                        Intent codeIntent = new Intent(LoginSelectActivity.this, CodeLoginActivity.class);
                        startActivity(codeIntent);
                    }else{
                        ToastUtil.showToast("请先同意用户服务协议和隐私政策");
                    }
                }
                break;
        }
    }

    /**
     * 微信登录
     */
    private void loginWX() {
        // The request asks for the snsapi_userinfo scope; sendReq returns nothing useful here, and
        // the authorization outcome arrives later as an EventBus message.
        SendAuth.Req req = new SendAuth.Req();
        //授权读取用户信息
        req.scope = "snsapi_userinfo";
        //自定义信息
        req.state = "wechat_sdk_demo_test";
        //向微信发送请求
        iwxapi.sendReq(req);
    }

    /**
     * 微信登录回调
     * @param messageEvent
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage messageEvent) {
        // Runs on the main thread; only the authorization-success state is handled, and its
        // payload's toString is passed to threePartLoginApp while other states are ignored.
        switch (messageEvent.getState()) {
            case WEXIN_AUTHORIZATION_SUCCESS: //微信授权成功
                Log.i("success", "2");
                mLoginPresenter.threePartLoginApp(messageEvent.getObject().toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing here pairs with registerEvent in init, so no event is delivered to a
        // destroyed activity.
        unRegisterEvent();
    }

    /**
     * Left empty: this screen acts only on the third-party login result and the progress
     * callbacks.
     */
    @Override
    public void passwordJudge(String str) {

    }

    @Override
    public void registerSuccess(RegisterEntity registerEntity) {

    }

    @Override
    public void getVerificationCodeSuccess(String verificationCode) {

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

    @Override
    public void loginAppSuccess(LoginEntity loginEntity) {

    }

    @Override
    public void loginAppFailed(String msg, LoginEntity loginEntity) {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void threeLoginAppSuccess(ThreeLoginEntity dataBean) {
        // The token is kept in memory and persisted under "token" before any navigation, so the
        // next screen already has it, and the flag marks user info as needing a refresh.
        ConstantInfo.isUpdateUserInfo = true;
        ConstantInfo.user_token = dataBean.getToken();
        SPUtils.put("token",dataBean.getToken());
        //1.代表3方登录信息完整,可以去往MainActivity 2.代表3方登录未授权手机,需要去绑定手机
        if (dataBean.getStatus() == 1) {
            //1、判断用户是否填写科目
            //2、如果填写了科目，就进入主页面
            if (dataBean.isSetSubject()) {
                // Status 1 with a subject set goes to MainActivity, and this screen finishes so
                // back does not return to login.
                startActivity(new Intent(LoginSelectActivity.this, MainActivity.class));
                finish();
            } else {
                //去选择  科目年级页面
                startActivity(new Intent(LoginSelectActivity.this, WelcomePageOneActivity.class));
                // Status 1 without a subject goes to the subject and grade setup screen, also
                // finishing this one.
                finish();
            }

        } else if (dataBean.getStatus() == 2) {
            // Status 2 opens phone binding with request code 1000 and keeps this screen open; any
            // other status only stores the token and stays here.
            startActivityForResult(new Intent(LoginSelectActivity.this, BindPhoneActivity.class), 1000);
        }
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
