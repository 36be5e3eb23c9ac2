/*
 * Withdrawal screen that loads the user's profile, shows the balance and the minimum withdrawal,
 * and submits a withdrawal once a WeChat account is bound. appOpenId, taken from the profile, is
 * the only bound-or-not flag, and while it is null both the bind row and the confirm button start
 * a WeChat authorization request. The authorization result arrives as an EventBus message and is
 * passed to PromotionPresenter for binding. On success the profile is loaded again, so appOpenId
 * and the label refresh. Two presenters are used, so the class implements both view interfaces and
 * leaves most callbacks empty.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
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
import com.valtabex.qq.normalschooleducation.utils.EventMessage;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawActivity extends BaseActivity implements MineView, PromotionView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edt_input_money)
    EditText mEdtInputMoney;
    @BindView(R.id.tv_min_withdraw_money)
    TextView tv_min_withdraw_money;
    @BindView(R.id.iv_wechat_icon)
    ImageView mIvWechatIcon;
    @BindView(R.id.tv_wechat_name)
    TextView mTvWechatName;
    @BindView(R.id.tv_bind_name)
    TextView tv_bind_name;
    @BindView(R.id.ll_have_bind)
    LinearLayout mLlHaveBind;
    /**
     * Null until a loaded profile supplies one. The click handlers read it to decide between
     * starting authorization and withdrawing.
     */
    private String appOpenId;
    private MinePresenter mMinePresenter;
    private PromotionPresenter mPromotionPresenter;
    /**
     * Latest loaded profile. It is null before the first response, and while it is null the
     * withdraw-all control does nothing.
     */
    private PersonalInfoEntity mPersonalInfoEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroy tie the EventBus subscription to this
        // activity's lifetime. wxInit also runs before any click can reach loginWX, which sends
        // through iwxapi.
        registerEvent();
        wxInit();
        mTvTitle.setText("提现");
        mPromotionPresenter = new PromotionPresenter(this);
        mPromotionPresenter.onCreate();
        mPromotionPresenter.attachView(this);
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
        // This profile request is the only load at start, so the hint, note and bind label keep
        // their layout defaults until getMyInfoSuccess runs.
        mMinePresenter.getMyInfoDetail();
    }

    @Override
    public void updateUserInfoSuccess(String success) {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity data) {
        mPersonalInfoEntity = data;
        // The hint and the note are built by concatenating the entity values as returned; for
        // example, a balance returned as 12.5 gives the hint 最高可提现12.5元.
        mEdtInputMoney.setHint("最高可提现" + data.getBalance() + "元");
        tv_min_withdraw_money.setText("注：提现最低金额为¥" + data.getMiniWithdraw());
        appOpenId = data.getAppOpenId();
        // Only the bound case changes the label. A null id leaves it as it is, so this method
        // never switches it back.
        if (appOpenId != null) {
            tv_bind_name.setText("已绑定");
            tv_bind_name.setTextColor(getResources().getColor(R.color.textColor));
        }
    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @OnClick({R.id.iv_back, R.id.srl_withdraw_bind, R.id.tv_all_withdraw, R.id.stv_confirm_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.srl_withdraw_bind:
                // A user who is already bound gets a toast instead of a second authorization
                // request.
                if (appOpenId == null) {
                    loginWX();
                } else {
                    ToastUtil.showToast("您已经绑定过微信，可以直接提现！");
                }
                break;
            case R.id.tv_all_withdraw:
                // Copies the loaded balance into the amount field. Before the profile arrives, the
                // tap is ignored.
                if (mPersonalInfoEntity != null) {
                    mEdtInputMoney.setText("" + mPersonalInfoEntity.getBalance());
                }
                break;
            case R.id.stv_confirm_withdraw:
                // Without a bound account, the confirm tap both explains why and starts
                // authorization. The user must tap confirm again after binding.
                if (appOpenId == null) {
                    ToastUtil.showToast("微信授权以后才能提现哦！");
                    loginWX();
                } else {
                    String withdraw = mEdtInputMoney.getText().toString();
                    // Only an empty field is rejected here; any other text goes to withdrawMoney
                    // as typed.
                    if ("".equals(withdraw)) {
                        ToastUtil.showToast("请先输入提现金额！");
                    } else {
                        mPromotionPresenter.withdrawMoney(withdraw);
                    }
                }
                break;
        }
    }

    private void loginWX() {
        // Builds a WeChat authorization request for the user-info scope. Nothing here waits for a
        // reply; this class acts on the outcome only in onMessageEvent.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        iwxapi.sendReq(req);
    }

    @Override
    public void getMyAgentInfoSuccess(AgentInfoEntity data) {

    }

    @Override
    public void getSpreadListDataSuccess(List<PromotionListEntity> data, int page) {

    }

    @Override
    public void getIncomeDetailDataSuccess(IncomeDetailEntity data) {

    }

    @Override
    public void getMyWalletDataSuccess(MyWalletEntity data) {

    }

    @Override
    public void getMyAllPromotionPicSuccess(SpreadDataEntity data) {

    }

    @Override
    public void bindWechatCodeSuccess() {
        ToastUtil.showToast("绑定成功！");
        // Reloading the profile is what sets appOpenId and the bound label. Without it, the screen
        // would keep treating the account as unbound.
        mMinePresenter.getMyInfoDetail();
    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> data) {

    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity data) {

    }

    @Override
    public void getDownloadPaperSuccess(String success) {

    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity data) {

    }

    @Override
    public void getMyExchangeRecordSuccess(CodeExchangeRecordEntity data) {

    }

    @Override
    public void getMyRankDataSuccess(MyRankEntity data) {

    }

    @Override
    public void getMessageListSuccess(MessageEntity data) {

    }

    @Override
    public void getMyEquipmentNumSuccess(List<MyEquipmentEntity> data) {

    }

    @Override
    public void getMyDownloadPagerSuccess(List<DownloadPaperEntity> data) {

    }

    @Override
    public void getVipPackageListSuccess(List<VipEntity> data) {

    }

    @Override
    public void getOfficialWXDataSuccess(OfficialWXEntity data, int type) {

    }

    @Override
    public void verifyOldPhoneSuccess() {

    }

    @Override
    public void getVerificationCodeSuccess(String code) {

    }

    @Override
    public void getAppUpdateInfoSuccess(AppUpdateEntity data) {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity data) {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        // Only the authorization-success state is handled and every other state is ignored. The
        // message object is turned into a string with toString before binding, so it must not be
        // null for that state.
        switch (message.getState()) {
            case WEXIN_AUTHORIZATION_SUCCESS:
                Log.i("success", "2");
                mPromotionPresenter.bindWechatSuccess(message.getObject().toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerEvent in init. Skipping it would leave the bus holding this activity
        // after it is destroyed.
        super.onDestroy();
        unRegisterEvent();
    }
}
