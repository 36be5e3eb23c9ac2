/*
 * Shows contact details and help answers. init sets up a vertical help list and then starts two
 * presenters. PromotionPresenter asks for the official account and for its QR image, and
 * MinePresenter asks for the help-center list. Both account results arrive through
 * getOfficialWXDataSuccess and are told apart by its second argument. The account text is kept in
 * wxAccount so the copy button can use it. The help result fills the adapter, and a no-data layout
 * is set for an empty list. All other MineView and PromotionView callbacks have empty bodies.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.valtabex.qq.normalschooleducation.utils.KeyboardUtils;
import com.valtabex.qq.normalschooleducation.utils.PopDialogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * @Description: 联系客服（官方微信号可复制、二维码，帮助中心问答列表）
 */
public class CustomerServiceActivity extends BaseActivity implements MineView, PromotionView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_wx_account)
    TextView mTvWxAccount;
    @BindView(R.id.iv_wx_qr)
    ImageView mIvWxQr;
    @BindView(R.id.rv_help_center)
    RecyclerView mRvHelpCenter;
    private HelpAdapter mHelpAdapter;
    private MinePresenter mMinePresenter;
    private PromotionPresenter mPromotionPresenter;
    /**
     * Set only by the i == 1 result and null until then.
     */
    private String wxAccount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("联系客服");
        mRvHelpCenter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mHelpAdapter = new HelpAdapter(R.layout.item_help_center);
        mRvHelpCenter.setAdapter(mHelpAdapter);
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
        mPromotionPresenter = new PromotionPresenter(this);
        mPromotionPresenter.onCreate();
        mPromotionPresenter.attachView(this);
        // Each of these three requests has its own callback, which fills only its own view.
        mPromotionPresenter.getOfficialWXCodeData();
        mPromotionPresenter.getOfficialWXPicData();
        mMinePresenter.getHelpCenterListData();
    }

    /**
     * i=1 带回官方微信号，i=2 带回二维码图片。
     */
    @Override
    public void getOfficialWXDataSuccess(OfficialWXEntity data, int i) {
        // Any i other than 1 is treated as the image result. For example, i=2 with a non-empty
        // image loads it into mIvWxQr, while a null or empty image leaves the QR view untouched.
        if (i == 1) {
            // Saved as well as shown, so the copy tap has the text without reading it back from
            // the label.
            wxAccount = data.getAccount();
            mTvWxAccount.setText(wxAccount);
        } else if (!TextUtils.isEmpty(data.getImage())) {
            loadImage(data.getImage(), mIvWxQr);
        }
    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity data) {
        // When the list is empty, the adapter shows the no-data layout instead of a blank area.
        mHelpAdapter.setEmptyView(R.layout.layout_empty_no_data);
        mHelpAdapter.setNewInstance(data.getList());
    }

    @OnClick({R.id.iv_back, R.id.stv_copy})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.stv_copy && wxAccount != null) {
            // The text copied is wxAccount as the presenter delivered it, not whatever the label
            // currently shows.
            KeyboardUtils.copyText(wxAccount, this);
            PopDialogUtils.copyPrompt(this);
        }
    }

    /**
     * Binds each ListBean's title and content into a row; rows have no click handling.
     */
    private class HelpAdapter extends BaseQuickAdapter<HelpCenterEntity.ListBean, BaseViewHolder> {
        public HelpAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, HelpCenterEntity.ListBean item) {
            holder.setText(R.id.tv_help_title, item.getTitle());
            holder.setText(R.id.tv_help_content, item.getContent());
        }
    }

    /**
     * Both presenters are attached to this activity, so progress calls from either land on this
     * one inherited dialog.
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
     * The remaining callbacks have empty bodies; this screen requests none of their data.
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
    public void getAppUpdateInfoSuccess(AppUpdateEntity data) {
    }

    @Override
    public void bindWechatCodeSuccess() {
    }

    @Override
    public void getMyEquipmentNumSuccess(List<MyEquipmentEntity> data) {
    }
}
