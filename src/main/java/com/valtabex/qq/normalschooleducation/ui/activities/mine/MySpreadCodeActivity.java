/*
 * Shows the user's promotion QR code, a horizontal strip of poster images and the agent the user
 * belongs to, and shares a link to WeChat. init sets up the poster list and a PromotionPresenter,
 * then makes two requests: one for the promotion pictures and one for the user's own info. The
 * pictures response fills the QR code and posters and is kept in mSpreadDataEntity for sharing.
 * When the info response carries an agent id, a third request fetches that agent, whose name and
 * mobile fill the agent line. Share clicks do nothing until the pictures request has succeeded.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.service.model.AgentInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.AppUpdateEntity;
import com.valtabex.qq.normalschooleducation.service.model.DownloadPaperEntity;
import com.valtabex.qq.normalschooleducation.service.model.IncomeDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyEquipmentEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyWalletEntity;
import com.valtabex.qq.normalschooleducation.service.model.OfficialWXEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.PersonalInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.PromotionListEntity;
import com.valtabex.qq.normalschooleducation.service.model.SpreadDataEntity;
import com.valtabex.qq.normalschooleducation.service.model.VipEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.PromotionPresenter;
import com.valtabex.qq.normalschooleducation.service.view.PromotionView;
import com.valtabex.qq.normalschooleducation.utils.StringToListUtil;
import com.valtabex.qq.normalschooleducation.utils.ThreePartShareUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * @Description: 我的推广码（二维码、推广海报、所属代理，分享到微信）
 */
public class MySpreadCodeActivity extends BaseActivity implements PromotionView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.rv_poster)
    RecyclerView mRvPoster;
    @BindView(R.id.tv_agent_info)
    TextView mTvAgentInfo;
    /**
     * Holds the poster URLs from the latest pictures response; setNewInstance replaces the whole
     * list each time, so no old posters are left behind.
     */
    private PosterAdapter mPosterAdapter;
    private PromotionPresenter mPromotionPresenter;
    /**
     * Set only by getMyAllPromotionPicSuccess and null until then; share checks it, so a click
     * before the data arrives is ignored rather than failing.
     */
    private SpreadDataEntity mSpreadDataEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_spread_code;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Runs before anything else in init; share later passes the inherited iwxapi field to the
        // share helper.
        wxInit();
        mTvTitle.setText("我的推广码");
        mTvRight.setText("我的推广");
        mRvPoster.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mPosterAdapter = new PosterAdapter(R.layout.item_pic);
        mRvPoster.setAdapter(mPosterAdapter);
        // onCreate and attachView come before any request so results can be delivered back to this
        // activity through the PromotionView callbacks.
        mPromotionPresenter = new PromotionPresenter(this);
        mPromotionPresenter.onCreate();
        mPromotionPresenter.attachView(this);
        // Nothing waits between these two calls; each result is handled by its own callback.
        mPromotionPresenter.getMyAllPromotionPic();
        mPromotionPresenter.getMyInfoDetail();
    }

    @Override
    public void getMyAllPromotionPicSuccess(SpreadDataEntity data) {
        mSpreadDataEntity = data;
        // The QR code and the posters both come from this one response.
        loadImage(data.getQrCode(), mIvQrCode);
        mPosterAdapter.setNewInstance(data.getImages());
    }

    /**
     * 绑定了代理的用户再查询代理信息。
     */
    @Override
    public void getMyInfoSuccess(PersonalInfoEntity data) {
        // TextUtils.isEmpty covers both null and an empty string, so without an agent id no agent
        // request is made and the agent line keeps whatever the layout shows.
        if (!TextUtils.isEmpty(data.getAgentId())) {
            mPromotionPresenter.getAgentInfoData(data.getAgentId());
        }
    }

    @Override
    public void getMyAgentInfoSuccess(AgentInfoEntity data) {
        // Example: name A and mobile 123 give the text 所属代理：A  123, with two spaces between the
        // name and the number.
        mTvAgentInfo.setText("所属代理：" + data.getName() + "  " + data.getMobile());
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.ll_send_friend, R.id.ll_friend_circle})
    public void onViewClicked(View view) {
        // One handler serves all four click targets attached in the binding class; an id not in
        // the switch does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, MyPromotionActivity.class));
                break;
            // 0 发送给好友，1 分享到朋友圈
            case R.id.ll_send_friend:
                share(0);
                break;
            case R.id.ll_friend_circle:
                share(1);
                break;
        }
    }

    /**
     * Returns silently while mSpreadDataEntity is null; otherwise shares the app name, a fixed
     * slogan, the shared logo and the share URL from the pictures response, with scene passed
     * through unchanged.
     */
    private void share(int scene) {
        if (mSpreadDataEntity != null) {
            ThreePartShareUtils.shareWxMessage(this, iwxapi, StringToListUtil.getAppName(this),
                    "学霸都在用的刷题APP，快来和我一起刷题吧！", ConstantInfo.appShareLogo, mSpreadDataEntity.getShareUrl(), scene);
        }
    }

    /**
     * Each item is an image URL; as an inner class, the adapter can call the activity's loadImage
     * to fill the ifv_pic view of each item_pic row.
     */
    private class PosterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public PosterAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            ImageFilterView ifvPic = holder.getView(R.id.ifv_pic);
            loadImage(item, ifvPic);
        }
    }

    /**
     * The presenter's progress callbacks show and dismiss the base class's mCustomDialogOne.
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
     * Callbacks for requests this screen never makes are left empty.
     */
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
