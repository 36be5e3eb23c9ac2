/*
 * Runs the settings screen: three practice switches, clearing practice records, the device list,
 * update checks, the privacy and user agreement pages, phone change, account deletion and logout.
 * It uses two presenters at once, a MinePresenter for the remove-on-correct switch and a
 * PromotionPresenter for everything else. For that reason it implements both view interfaces and
 * leaves the unused callbacks empty. Switch states start from values kept in ConstantInfo, and
 * each later change is passed to a presenter. Clearing records, deletion and logout call their
 * presenter only from a confirm dialog's callback.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.service.model.AgentInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.AppUpdateEntity;
import com.valtabex.qq.normalschooleducation.service.model.CodeExchangeRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.DoExamRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.DownloadPaperEntity;
import com.valtabex.qq.normalschooleducation.service.model.HelpCenterEntity;
import com.valtabex.qq.normalschooleducation.service.model.IncomeDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.MessageEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyEquipmentEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyRankEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyWalletEntity;
import com.valtabex.qq.normalschooleducation.service.model.OfficialWXEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.PersonalInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.PromotionListEntity;
import com.valtabex.qq.normalschooleducation.service.model.SpreadDataEntity;
import com.valtabex.qq.normalschooleducation.service.model.VipEntity;
import com.valtabex.qq.normalschooleducation.service.model.WrongQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.MinePresenter;
import com.valtabex.qq.normalschooleducation.service.presenter.PromotionPresenter;
import com.valtabex.qq.normalschooleducation.service.view.MineView;
import com.valtabex.qq.normalschooleducation.service.view.PromotionView;
import com.valtabex.qq.normalschooleducation.utils.CommonRichTextActivity;
import com.valtabex.qq.normalschooleducation.utils.PopDialogUtils;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;

import java.util.List;

/**
 * @Description: 系统设置（做题设置、清除记录、我的设备、检查更新、协议、更换手机号、注销、退出登录）
 */
public class SystemSetActivity extends BaseActivity implements MineView, PromotionView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.cb_skip_next)
    CheckBox mCbSkipNext;
    @BindView(R.id.cb_add_wrong)
    CheckBox mCbAddWrong;
    @BindView(R.id.cb_right_remove)
    CheckBox mCbRightRemove;
    /**
     * Both presenters stay alive for the whole screen and receive this activity as their view.
     */
    private MinePresenter mMinePresenter;
    private PromotionPresenter mPromotionPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_set;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("系统设置");
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
        mPromotionPresenter = new PromotionPresenter(this);
        mPromotionPresenter.onCreate();
        mPromotionPresenter.attachView(this);
        // 先按已保存的设置勾选，再挂监听，初始状态不会发给服务器
        mCbSkipNext.setChecked(ConstantInfo.rightSkipNext);
        mCbAddWrong.setChecked(ConstantInfo.addMyWrong);
        mCbRightRemove.setChecked(ConstantInfo.removeMyWrong);
        // The first two switches report to the PromotionPresenter and the third to the
        // MinePresenter; each listener passes only the new checked state.
        mCbSkipNext.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPromotionPresenter.changeUserConfigJump(isChecked);
            }
        });
        mCbAddWrong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPromotionPresenter.changeUserConfigJoin(isChecked);
            }
        });
        mCbRightRemove.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mMinePresenter.changeUserConfigRemove(isChecked);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_clear_record, R.id.tv_my_equipment, R.id.tv_check_update, R.id.tv_privacy,
            R.id.tv_user_agreement, R.id.tv_change_phone, R.id.tv_delete_user, R.id.stv_logout})
    public void onViewClicked(View view) {
        // Nine click targets share this handler; an id not listed does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_clear_record:
                // The presenter call sits inside the confirm callback, so records are cleared only
                // if the user confirms.
                PopDialogUtils.popCommonDialog(this, "确认清除所有做题记录吗？", new PopDialogUtils.OnConfirmClick() {
                    @Override
                    public void OnConfirmClickListener() {
                        mPromotionPresenter.deleteQuestionRecord();
                    }
                });
                break;
            case R.id.tv_my_equipment:
                // The device list is shown when getMyEquipmentNumSuccess returns.
                mPromotionPresenter.getMyEquipmentNum();
                break;
            case R.id.tv_check_update:
                // The version comparison happens in getAppUpdateInfoSuccess.
                mPromotionPresenter.getAppUpdateInfo();
                break;
            case R.id.tv_privacy:
                // Both agreement items open CommonRichTextActivity with type 3, a title and a
                // value from ConstantInfo under the rich extra.
                startActivity(new Intent(this, CommonRichTextActivity.class).putExtra("type", 3)
                        .putExtra("title", "隐私政策").putExtra("rich", ConstantInfo.privacyArgumentUrl));
                break;
            case R.id.tv_user_agreement:
                startActivity(new Intent(this, CommonRichTextActivity.class).putExtra("type", 3)
                        .putExtra("title", "用户协议").putExtra("rich", ConstantInfo.useArgumentUrl));
                break;
            case R.id.tv_change_phone:
                // Starts the same old-number verification screen that the profile page opens.
                startActivity(new Intent(this, VerifyOldPhoneNumberActivity.class));
                break;
            case R.id.tv_delete_user:
                // Same confirm-then-call pattern as clearing records, with a warning that the
                // account cannot be restored.
                PopDialogUtils.popCommonDialog(this, "注销后账号信息将无法恢复，确认注销吗？", new PopDialogUtils.OnConfirmClick() {
                    @Override
                    public void OnConfirmClickListener() {
                        mPromotionPresenter.deleteUser();
                    }
                });
                break;
            case R.id.stv_logout:
                PopDialogUtils.popCommonDialog(this, "确认退出登录吗？", new PopDialogUtils.OnConfirmClick() {
                    @Override
                    public void OnConfirmClickListener() {
                        // Logout also waits for confirmation; what follows is up to the presenter.
                        mPromotionPresenter.logout();
                    }
                });
                break;
        }
    }


    @Override
    public void getMyEquipmentNumSuccess(List<MyEquipmentEntity> data) {
        // Builds one line per device: model, two spaces, then login time. Example: two devices
        // give M1  t1, a newline, M2  t2 and a newline; trim drops the final newline, and the
        // title reads 我的设备（2台）.
        StringBuilder devices = new StringBuilder();
        for (MyEquipmentEntity equipment : data) {
            devices.append(equipment.getModel()).append("  ").append(equipment.getLoginTime()).append("\n");
        }
        // An empty list still opens the dialog, with the count 0 and no body text; the confirm
        // callback does nothing.
        PopDialogUtils.popCustomDialog(this, "我的设备（" + data.size() + "台）", devices.toString().trim(), new PopDialogUtils.OnConfirmClick() {
            @Override
            public void OnConfirmClickListener() {
            }
        });
    }

    @Override
    public void getAppUpdateInfoSuccess(AppUpdateEntity data) {
        // Only the version code is compared. Example: a server code of 12 against an installed 12
        // or higher gives the up-to-date toast and returns, while 13 against 12 opens the dialog.
        if (data.getVersionCode() <= AppUtils.getAppVersionCode()) {
            ToastUtil.showToast("当前已是最新版本！");
            return;
        }
        // The title joins the version name after a space, and the body is the content text from
        // the same response.
        PopDialogUtils.popCustomDialog(this, "发现新版本 " + data.getVersionName(), data.getContent(), new PopDialogUtils.OnConfirmClick() {
            @Override
            public void OnConfirmClickListener() {
                // Confirming passes the download URL to whatever app handles ACTION_VIEW; nothing
                // is downloaded inside this activity.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getDownloadUrl())));
            }
        });
    }

    /**
     * Both presenters report progress through these two methods, so they share one dialog.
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
     * The remaining MineView and PromotionView callbacks are not used on this screen and are left
     * empty.
     */
    @Override
    public void getMyInfoSuccess(PersonalInfoEntity data) {
    }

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

    @Override
    public void getMyAgentInfoSuccess(AgentInfoEntity data) {
    }

    @Override
    public void getMyWalletDataSuccess(MyWalletEntity data) {
    }

    @Override
    public void getIncomeDetailDataSuccess(IncomeDetailEntity data) {
    }

    @Override
    public void getOfficialWXDataSuccess(OfficialWXEntity data, int i) {
    }

    @Override
    public void getMyAllPromotionPicSuccess(SpreadDataEntity data) {
    }

    @Override
    public void getVipPackageListSuccess(List<VipEntity> data) {
    }

    @Override
    public void getSpreadListDataSuccess(List<PromotionListEntity> data, int type) {
    }

    @Override
    public void getAppParamSuccess(PayParamEntity data) {
    }

    @Override
    public void getMyDownloadPagerSuccess(List<DownloadPaperEntity> data) {
    }

    @Override
    public void bindWechatCodeSuccess() {
    }
}
