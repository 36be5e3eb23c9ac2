/*
 * Declares void callbacks that pass login, third-party login, registration, app-configuration and
 * advertising entities, or plain strings, into an implementing class that also satisfies BaseView.
 */
package com.valtabex.qq.normalschooleducation.service.view;

import com.valtabex.qq.normalschooleducation.base.BaseView;
import com.valtabex.qq.normalschooleducation.service.model.AdvertiseEntity;
import com.valtabex.qq.normalschooleducation.service.model.AppConfigInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.LoginEntity;
import com.valtabex.qq.normalschooleducation.service.model.RegisterEntity;
import com.valtabex.qq.normalschooleducation.service.model.ThreeLoginEntity;

public interface LoginView extends BaseView {
    void loginAppSuccess(LoginEntity data);

    void threeLoginAppSuccess(ThreeLoginEntity data);

    /**
     * Unlike loginAppSuccess, this callback receives a message string together with a LoginEntity,
     * so the implementer gets data on this path as well.
     */
    void loginAppFailed(String msg, LoginEntity data);

    void getVerificationCodeSuccess(String data);

    /**
     * Has no parameter; its signature matches MineView's, so one method body serves a class that
     * implements both interfaces.
     */
    void checkVerificationCode();

    void registerSuccess(RegisterEntity data);

    void forgetPassSuccess();

    void getAppConfig(AppConfigInfoEntity data);

    void passwordJudge(String data);
    void getAdvertiseSuccess(AdvertiseEntity data);

}
