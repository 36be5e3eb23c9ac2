/*
 * Shows and edits the signed-in user's profile: avatar, WeChat QR image, nickname, WeChat account,
 * phone, agent code and WeChat unbinding. The profile is fetched in every onResume and written
 * into the views by getMyInfoSuccess. Text edits go through updateUserInfo, and image picks go
 * through PictureSelector and updateSinglePic. Each of these sets updateType before its request so
 * updateUserInfoSuccess knows which view takes the returned value. Agent binding leads to a
 * profile reload through the ConstantInfo.isUpdateUserInfo flag checked in hideProgress.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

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
import com.valtabex.qq.normalschooleducation.utils.GlideEngine;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * @Description: 个人信息（头像、昵称、微信号、微信二维码、手机号、代理）
 */
public class PersonalInfoActivity extends BaseActivity implements MineView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ifv_user_icon)
    ImageFilterView mIfvUserIcon;
    @BindView(R.id.edt_nickname)
    EditText mEdtNickname;
    @BindView(R.id.edt_wx_account)
    EditText mEdtWxAccount;
    @BindView(R.id.iv_wx_qr)
    ImageView mIvWxQr;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.edt_agent_code)
    EditText mEdtAgentCode;
    @BindView(R.id.tv_unbind_wx)
    TextView mTvUnbindWx;
    private MinePresenter mMinePresenter;
    /**
     * 最近一次修改的类型（1=头像，2=二维码，3=昵称，4=微信号），成功回调只带回新值。
     */
    private int updateType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Nothing is requested here; the first profile load comes from onResume.
        mTvTitle.setText("个人信息");
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 更换手机号回来后重新获取
        mMinePresenter.getMyInfoDetail();
    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity data) {
        // Images are loaded only when a URL is present, so an empty or null value leaves whatever
        // the view already shows.
        if (!TextUtils.isEmpty(data.getHeadImage())) {
            loadImage(data.getHeadImage(), mIfvUserIcon);
        }
        if (!TextUtils.isEmpty(data.getWxQrCode())) {
            loadImage(data.getWxQrCode(), mIvWxQr);
        }
        // Text fields are set unconditionally, so a null value from the server clears the field.
        mEdtNickname.setText(data.getName());
        mEdtWxAccount.setText(data.getWxAccount());
        mTvPhone.setText(data.getMobile());
        mEdtAgentCode.setText(data.getAgentId());
        // Only null hides the unbind link; any non-null appOpenId, even an empty one, shows it.
        mTvUnbindWx.setVisibility(data.getAppOpenId() == null ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.iv_back, R.id.ll_head, R.id.ll_wx_qr, R.id.tv_save_nickname, R.id.tv_save_wx, R.id.ll_phone,
            R.id.tv_bind_agent, R.id.tv_unbind_wx})
    public void onViewClicked(View view) {
        // One handler serves all eight bound click targets.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_head:
                selectPic(1);
                break;
            case R.id.ll_wx_qr:
                selectPic(2);
                break;
            case R.id.tv_save_nickname:
                // Input is trimmed, so whitespace-only text counts as empty and shows the prompt
                // instead of sending a request.
                String nickName = mEdtNickname.getText().toString().trim();
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtil.showToast("请输入昵称！");
                } else {
                    // updateType is set before the request so the success callback routes the
                    // returned value to the nickname field; the first argument repeats the same
                    // type, and only the third argument carries a value.
                    updateType = 3;
                    mMinePresenter.updateUserInfo(3, "", nickName, "", "");
                }
                break;
            case R.id.tv_save_wx:
                String wxAccount = mEdtWxAccount.getText().toString().trim();
                if (TextUtils.isEmpty(wxAccount)) {
                    ToastUtil.showToast("请输入微信号！");
                } else {
                    // Same pattern as the nickname with type 4, and the value goes in the fourth
                    // argument.
                    updateType = 4;
                    mMinePresenter.updateUserInfo(4, "", "", wxAccount, "");
                }
                break;
            case R.id.ll_phone:
                startActivity(new Intent(this, VerifyOldPhoneNumberActivity.class));
                break;
            case R.id.tv_bind_agent:
                // Trimmed and sent as entered if not empty; updateType is left unchanged on this
                // path.
                String agentCode = mEdtAgentCode.getText().toString().trim();
                if (TextUtils.isEmpty(agentCode)) {
                    ToastUtil.showToast("请输入代理人编码！");
                } else {
                    mMinePresenter.changeOrBindAgent(agentCode);
                }
                break;
            case R.id.tv_unbind_wx:
                // Unbinding is requested immediately, without a confirmation dialog.
                mMinePresenter.unBindWeixin();
                break;
        }
    }

    /**
     * 选择一张图片，请求码即修改类型（1=头像，2=二维码）。
     */
    private void selectPic(int type) {
        // Opens the gallery for images only, allows a single choice with no crop, and turns
        // compression on with a minimum size of 100.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(false)
                .isCompress(true)
                .minimumCompressSize(100)
                .forResult(type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two picker request codes are handled; a cancelled pick or any other request
        // code is ignored.
        if (resultCode == RESULT_OK && (requestCode == 1 || requestCode == 2)) {
            List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
            // The compressed path of the first picked item is uploaded, which relies on
            // isCompress(true) in selectPic; an empty result list sends nothing.
            if (!media.isEmpty()) {
                // Set here, after a pick succeeds, rather than in selectPic, so a cancelled pick
                // leaves the previous type in place.
                updateType = requestCode;
                mMinePresenter.updateSinglePic(media.get(0).getCompressPath(), requestCode);
            }
        }
    }

    @Override
    public void updateUserInfoSuccess(String value) {
        ToastUtil.showToast("修改成功！");
        // Example: after a nickname save updateType is 3, so the returned string goes into the
        // nickname field. After an avatar upload it is 1, the string is loaded as an image URL and
        // is also copied to ConstantInfo.headIcon.
        if (updateType == 1) {
            loadImage(value, mIfvUserIcon);
            ConstantInfo.headIcon = value;
        } else if (updateType == 2) {
            loadImage(value, mIvWxQr);
        } else if (updateType == 3) {
            mEdtNickname.setText(value);
        } else if (updateType == 4) {
            mEdtWxAccount.setText(value);
        }
    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
        // changeOrBindAgent 成功时只置 isUpdateUserInfo，这里据此刷新代理信息
        if (ConstantInfo.isUpdateUserInfo) {
            // The flag is cleared before the reload so that each time it is set produces only one
            // reload.
            ConstantInfo.isUpdateUserInfo = false;
            mMinePresenter.getMyInfoDetail();
        }
    }

    /**
     * MineView callbacks this screen has no use for are left empty.
     */
    @Override
    public void getVerificationCodeSuccess(String data) {
    }

    @Override
    public void verifyOldPhoneSuccess() {
    }

    @Override
    public void checkVerificationCode() {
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
