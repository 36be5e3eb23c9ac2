/*
 * Sells a VIP package in a dialog and pays for it through Alipay or WeChat. init registers for
 * events, attaches the presenter and asks for the open-VIP parameters. About 150 ms after they
 * arrive the package dialog opens. Binding the selected package sets packageId and fetches its
 * coupons, and the pay buttons request payment parameters with packageId, payType and couponsId.
 * getAppParamSuccess starts the payment on a background thread; Alipay's result comes back through
 * mHandler and WeChat's success comes as an event. Either way the user info is fetched again, and
 * getMyInfoSuccess stores the VIP flag, sets a result and finishes.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import android.animation.Animator;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.service.model.DoExamRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyNoteEntity;
import com.valtabex.qq.normalschooleducation.service.model.OpenVipEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.PersonalInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.SubjectEntity;
import com.valtabex.qq.normalschooleducation.service.model.VipCanUseCouponsEntity;
import com.valtabex.qq.normalschooleducation.service.model.VipEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.VipPresenter;
import com.valtabex.qq.normalschooleducation.service.view.VipView;
import com.valtabex.qq.normalschooleducation.utils.EventMessage;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;
import com.valtabex.qq.normalschooleducation.wxapi.PayResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class UpgradeVipActivity extends BaseActivity implements VipView {
    private VipPresenter mVipPresenter;
    /**
     * Set by getVipCouponsSuccess; it is null until the first coupon response, and the coupon
     * dialog reads it.
     */
    private List<VipCanUseCouponsEntity> mVipCanUseCouponsEntityList;
    private Layer mAnyLayerVip;
    /**
     * Starts at 0, so the first package is preselected and its coupons are requested as soon as
     * that row binds.
     */
    private int currentSelectVipPos = 0;
    /**
     * Written only in VipComboAdapter.convert when the selected row binds; it stays 0 until that
     * happens.
     */
    private int packageId;
    /**
     * Stays 0 until a coupon is confirmed in the coupon dialog, and it is sent as it stands with
     * every pay request.
     */
    private int couponsId;
    /**
     * Defaults to 0, so the first coupon is highlighted when the coupon dialog first opens.
     */
    private int currentSelectCouponPos;
    private Layer mAnyLayerSelectCoupon;
    private OpenVipEntity mOpenVipEntity;
    /**
     * Only used to build the discount label shown in the VIP dialog.
     */
    private double couponsMoney;
    /**
     * Assigned in the VIP dialog's onShow before the package list is filled, so it is set by the
     * time the coupon response triggered by that list arrives.
     */
    private ShapeRelativeLayout srl_select_coupon;
    /**
     * 1 picks the Alipay branch and 2 the WeChat branch in getAppParamSuccess; the pay buttons set
     * it just before each request.
     */
    private int payType = 1;

    @Override
    protected int getLayoutId() {
        // From API 21 the content is laid out full screen under a transparent status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_upgrade_vip;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        wxInit();
        // Registering here lets the WECHAT_PAY_SUCCESS message reach onMessageEvent later.
        registerEvent();
        mVipPresenter = new VipPresenter(this);
        mVipPresenter.onCreate();
        // The view is attached before the first request so that the open-VIP callback has a view
        // to call.
        mVipPresenter.attachView(this);
        mVipPresenter.getOpenVipParams();
    }

    @Override
    public void getVipCouponsSuccess(List<VipCanUseCouponsEntity> mVipCanUseCouponsEntityList) {
        // An empty coupon list hides the coupon row, so the coupon dialog cannot be opened with
        // nothing to pick.
        if (mVipCanUseCouponsEntityList.size() == 0) {
            srl_select_coupon.setVisibility(View.GONE);
        } else {
            srl_select_coupon.setVisibility(View.VISIBLE);
        }
        this.mVipCanUseCouponsEntityList = mVipCanUseCouponsEntityList;
    }

    @Override
    public void getAppParamSuccess(PayParamEntity data) {
        if (payType == 1) {//支付宝支付
            Log.i("msg", data.getAlipay());
            // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its
            // result map is posted to mHandler to reach the main thread.
            final Runnable alipayRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(UpgradeVipActivity.this);
                    Map<String, String> result = alipay.payV2(data.getAlipay(), true);
                    Log.i("msp", result.toString());

                    Message msg = new Message();
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(alipayRunnable);
            payThread.start();
        } else if (payType == 2) {//微信支付
            // Copies the server's signed parameters into a PayReq and hands it to iwxapi. The
            // outcome is not returned here; success arrives later as an event.
            final Runnable wxPayRunnable = new Runnable() {
                @Override
                public void run() {
                    PayReq request = new PayReq();
                    request.appId = data.getAppId();
                    request.partnerId = data.getPartnerId();
                    request.prepayId = data.getPrepayId();
                    request.packageValue = data.getPackageValue();
                    request.nonceStr = data.getNonceStr();
                    request.timeStamp = data.getTimeStamp();
                    request.sign = data.getSign();
                    iwxapi.sendReq(request);
                }
            };
            Thread payThread = new Thread(wxPayRunnable);
            payThread.start();
        }
    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity entity) {
        // The VIP flag is kept both in memory and in preferences.
        ConstantInfo.isVip = entity.isVip();
        SPUtils.put("VIP", ConstantInfo.isVip);
        // The caller receives 191 as the result code before this screen closes.
        setResult(191);
        finish();
    }

    /**
     * Single-selection list driven by currentSelectVipPos. A tap stores the position and rebinds
     * every row, and the newly selected row then sets packageId and requests that package's
     * coupons. Any rebind of the selected row repeats that coupon request.
     */
    private class VipComboAdapter extends BaseQuickAdapter<OpenVipEntity.PackageListBean, BaseViewHolder> {
        public VipComboAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, OpenVipEntity.PackageListBean bean) {
            LinearLayout llSelectVipRight = holder.getView(R.id.ll_select_vip_right);
            ImageView ivVipRight = holder.getView(R.id.iv_vip_right);
            TextView vipDays = holder.getView(R.id.vip_days);
            TextView tvVipPrice = holder.getView(R.id.tv_vip_price);
            TextView tvVipTypeName = holder.getView(R.id.tv_vip_type_name);
            vipDays.setText(bean.getDays() + "天");
            tvVipPrice.setText("" + bean.getPrice());
            tvVipTypeName.setText(bean.getName());
            if (holder.getAdapterPosition() == currentSelectVipPos) {
                llSelectVipRight.setBackgroundResource(R.drawable.shape_vip_combo_xz);
                ivVipRight.setVisibility(View.VISIBLE);
                packageId = bean.getId();
                mVipPresenter.getVipCoupons(packageId);
            } else {
                llSelectVipRight.setBackgroundResource(R.drawable.shape_vip_combo_wxz);
                ivVipRight.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter position is read at click time, not bind time, so it stays
                    // correct after the list changes.
                    currentSelectVipPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Read-only list of VIP benefits, each shown as an icon and a name; it has no selection.
     */
    private class VipRightAdapter extends BaseQuickAdapter<OpenVipEntity.RightsListBean, BaseViewHolder> {

        public VipRightAdapter(int layoutResId) {
            super(layoutResId);
        }


        @Override
        protected void convert(BaseViewHolder holder, OpenVipEntity.RightsListBean bean) {
            ImageView ivRightIcon = holder.getView(R.id.iv_right_icon);
            TextView tvVipRightName = holder.getView(R.id.tv_vip_right_name);
            loadImage(bean.getIcon(), ivRightIcon);
            tvVipRightName.setText(bean.getName());
        }
    }

    /**
     * Uses the same single-selection pattern with currentSelectCouponPos. Highlighting a row only
     * changes that index; couponsId changes only when the dialog's confirm button is pressed.
     */
    private class VipCouponAdapter extends BaseQuickAdapter<VipCanUseCouponsEntity, BaseViewHolder> {

        public VipCouponAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, VipCanUseCouponsEntity entity) {
            RelativeLayout rlClickSelect = holder.getView(R.id.rl_click_select);
            ImageView ivSelectCoupon = holder.getView(R.id.iv_select_coupon);
            TextView tvPrice = holder.getView(R.id.tv_price);
            TextView tvCouponName = holder.getView(R.id.tv_coupon_name);
            // The empty-string prefix turns the numeric amount into text, so it is not mistaken
            // for a resource id.
            tvPrice.setText("" + entity.getMoney());
            tvCouponName.setText(entity.getName());
            if (currentSelectCouponPos == holder.getAdapterPosition()) {
                ivSelectCoupon.setBackgroundResource(R.mipmap.coupon_xuankuang_s);
            } else {
                ivSelectCoupon.setBackgroundResource(R.mipmap.coupon_xuankuang_n);
            }
            rlClickSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentSelectCouponPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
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

    @Override
    public void getOpenVipParamsSuccess(OpenVipEntity mOpenVipEntity) {
        this.mOpenVipEntity = mOpenVipEntity;
        // The handler is created here on the main thread, so vipPrompt runs on it after the delay.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                vipPrompt();
            }
        }, 150);       //延时150毫秒
    }

    public void vipPrompt() {
        // The dialog cannot be cancelled by tapping outside it, and dismissing it finishes the
        // activity, so this dialog is the only way out of the screen.
        mAnyLayerVip = AnyLayer.dialog(this)
                .contentView(R.layout.pop_vip_prompt)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(false)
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
                    public void onShow(Layer layer) {
                        ImageView ivClose = layer.getView(R.id.iv_close);
                        RecyclerView rvVipCombo = layer.getView(R.id.rv_vip_combo);
                        RecyclerView rvVipRight = layer.getView(R.id.rv_vip_right);
                        srl_select_coupon = layer.getView(R.id.srl_select_coupon);
                        TextView tv_coupons_name = layer.getView(R.id.tv_coupons_name);
                        TextView stvWeChat = layer.getView(R.id.stv_weChat);
                        TextView stvAlipay = layer.getView(R.id.stv_alipy);
                        ImageFilterView ifvUserIcon = layer.getView(R.id.ifv_user_icon);
                        TextView tvUserName = layer.getView(R.id.tv_user_name);
                        ShapeTextView stvVipFlag = layer.getView(R.id.stv_vip_flag);
                        TextView tvUserId = layer.getView(R.id.tv_user_id);
                        TextView tvUserPrompt = layer.getView(R.id.tv_user_prompt);
                        // Package and benefit lists both scroll horizontally.
                        rvVipCombo.setLayoutManager(new LinearLayoutManager(UpgradeVipActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        VipComboAdapter vipComboAdapter = new VipComboAdapter(R.layout.item_vip_combo);
                        rvVipCombo.setAdapter(vipComboAdapter);

                        rvVipRight.setLayoutManager(new LinearLayoutManager(UpgradeVipActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        VipRightAdapter vipRightAdapter = new VipRightAdapter(R.layout.item_vip_right);
                        rvVipRight.setAdapter(vipRightAdapter);

                        // When the entity is null the lists stay empty, no row binds, and
                        // packageId keeps its default of 0.
                        if (mOpenVipEntity != null) {
                            loadImage(mOpenVipEntity.getHeadImage(), ifvUserIcon);
                            tvUserName.setText(mOpenVipEntity.getUserName());
                            tvUserId.setText("ID：" + mOpenVipEntity.getUserId());
                            tvUserPrompt.setText(mOpenVipEntity.getDesc());
                            if (mOpenVipEntity.isVip()) {
                                stvVipFlag.setVisibility(View.VISIBLE);
                            } else {
                                stvVipFlag.setVisibility(View.GONE);
                            }
                            // Filling the package list binds row 0, which sets packageId and fires
                            // the first coupon request.
                            vipComboAdapter.setNewInstance(mOpenVipEntity.getPackageList());
                            vipRightAdapter.setNewInstance(mOpenVipEntity.getRightsList());
                        }

                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                layer.dismiss();
                            }
                        });

                        // The label view is passed on so the coupon dialog can write the chosen
                        // discount back into this dialog.
                        srl_select_coupon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                vipSelectCoupon(tv_coupons_name);
                            }
                        });

                        // payType is set before the request because getAppParamSuccess chooses its
                        // payment branch from the field, not from the response.
                        stvAlipay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                payType = 1;
                                mVipPresenter.getAppBuyVipPayParams(packageId, payType,couponsId);
                            }
                        });

                        stvWeChat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                payType = 2;
                                mVipPresenter.getAppBuyVipPayParams(packageId, payType,couponsId);
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                        // Closing the VIP dialog, by the close icon or otherwise, ends the
                        // activity.
                        finish();
                    }
                });
        mAnyLayerVip.show();
    }

    public void vipSelectCoupon(TextView tv_coupons_name) {
        // A second dialog opened over the VIP dialog; unlike the first, it can be cancelled by
        // tapping outside, and dismissing it does nothing else.
        mAnyLayerSelectCoupon = AnyLayer.dialog(this)
                .contentView(R.layout.pop_select_coupon)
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
                    public void onShow(Layer layer) {
                        ImageView ivClose = layer.getView(R.id.iv_close);
                        RecyclerView rvVipCoupon = layer.getView(R.id.rv_vip_coupon);
                        ShapeTextView stvConfirm = layer.getView(R.id.stv_confirm);
                        // Coupons are listed vertically, with the current selection index carried
                        // over from earlier openings.
                        rvVipCoupon.setLayoutManager(new LinearLayoutManager(UpgradeVipActivity.this, LinearLayoutManager.VERTICAL, false));
                        VipCouponAdapter vipCouponAdapter = new VipCouponAdapter(R.layout.item_vip_coupon);
                        rvVipCoupon.setAdapter(vipCouponAdapter);

                        if (mVipCanUseCouponsEntityList != null) {
                            vipCouponAdapter.setNewInstance(mVipCanUseCouponsEntityList);
                        }

                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                layer.dismiss();
                            }
                        });
                        stvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The coupon chosen by highlight becomes the one sent with later
                                // pay requests, and its amount sets the label.
                                couponsId = mVipCanUseCouponsEntityList.get(currentSelectCouponPos).getId();
                                couponsMoney = mVipCanUseCouponsEntityList.get(currentSelectCouponPos).getMoney();
                                tv_coupons_name.setText("减" + couponsMoney + "元");
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerSelectCoupon.show();
    }


    /**
     * VipView callbacks this screen never uses are left empty.
     */
    @Override
    public void getVipPackageListSuccess(List<VipEntity> data) {

    }

    @Override
    public void getMyNoteDataSuccess(MyNoteEntity data) {

    }

    @Override
    public void getUserSelectSubjectsSuccess(List<SubjectEntity> data) {

    }

    @Override
    public void getNewDoExamRecordDataSuccess(DoExamRecordEntity data) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(EventMessage message) {
        // Only WECHAT_PAY_SUCCESS is handled; every other state is ignored.
        switch (message.getState()) {
            case WECHAT_PAY_SUCCESS://微信支付成功后更新用户信息
                // Refreshing the user info leads to getMyInfoSuccess, which finishes the activity.
                mVipPresenter.getMyInfoDetail();
                ConstantInfo.isUpdateUserInfo = true;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to a destroyed activity.
        unRegisterEvent();
    }


    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views and show toasts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is the result map posted by the Alipay thread in getAppParamSuccess.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // Only status "9000" counts as success here; any other status shows a failure toast
            // and leaves the user info untouched.
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtil.showToast("支付成功");
                mVipPresenter.getMyInfoDetail();
                ConstantInfo.isUpdateUserInfo = true;
            } else {
                ToastUtil.showToast("支付失败");
            }
        }
    };

    //返回键不可用
    @Override
    public void onBackPressed() {

    }
}
