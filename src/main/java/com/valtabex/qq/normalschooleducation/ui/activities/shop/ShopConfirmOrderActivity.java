/*
 * Runs the checkout step for a shop order that was already created and passed in through the
 * intent, up to payment. init fills the product or combo block, the address block and the payable
 * total from the CommitOrderResultEntity. The user may pick an address, check an invite code,
 * choose one coupon and pick WeChat pay or Alipay, and fields hold each choice. Buy sends them to
 * MallPresenter, and the returned pay parameters go to the chosen SDK. The Alipay result comes
 * back through mHandler, and the WeChat result comes back as an EventBus message.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.shop;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.service.model.AddressListEntity;
import com.valtabex.qq.normalschooleducation.service.model.CommitOrderResultEntity;
import com.valtabex.qq.normalschooleducation.service.model.CourseDetailListEntity;
import com.valtabex.qq.normalschooleducation.service.model.CourseListEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallClassifyEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallGoodsDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallGoodsEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.MallPresenter;
import com.valtabex.qq.normalschooleducation.service.view.MallView;
import com.valtabex.qq.normalschooleducation.utils.CommonUtils;
import com.valtabex.qq.normalschooleducation.utils.EventMessage;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;
import com.valtabex.qq.normalschooleducation.wxapi.PayResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.text.NumberFormat;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 确认订单支付界面
 */
public class ShopConfirmOrderActivity extends BaseActivity implements MallView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_select_address)
    TextView mTvSelectAddress;
    @BindView(R.id.tv_address_name)
    TextView mTvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView mTvAddressPhone;
    @BindView(R.id.tv_address_content)
    TextView mTvAddressContent;
    @BindView(R.id.ll_address_content)
    LinearLayout mLlAddressContent;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_gg)
    TextView tv_goods_gg;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.tv_coupon_one)
    TextView mTvCouponOne;
    /**
     * Declared as TextView, so it only shows the accepted invite code; taps open the input dialog
     * through onViewClicked.
     */
    @BindView(R.id.edt_invite_code)
    TextView mEdtInviteCode;
    @BindView(R.id.edt_invite_code_one)
    TextView mEdtInviteCodeOne;
    @BindView(R.id.iv_wechat_pay)
    ImageView mIvWechatPay;
    @BindView(R.id.iv_alipy)
    ImageView mIvAlipy;
    @BindView(R.id.rv_combo_info)
    RecyclerView mRvComboInfo;
    @BindView(R.id.rv_combo_info_one)
    RecyclerView mRvComboInfoOne;
    /**
     * Shown or hidden from the order's showAddress flag in init.
     */
    @BindView(R.id.sll_show_address)
    ShapeLinearLayout sll_show_address;
    /**
     * Visible only for a single-product order, that is when getProduct() is non-null.
     */
    @BindView(R.id.sll_normal_goods)
    ShapeLinearLayout mSllNormalGoods;
    /**
     * Visible only for a combo order, together with mSllComboOrderInfo; it holds the two combo
     * lists.
     */
    @BindView(R.id.sll_combine_goods)
    ShapeLinearLayout mSllCombineGoods;
    @BindView(R.id.tv_need_pay)
    TextView mTvNeedPay;
    @BindView(R.id.sll_combo_order_info)
    ShapeLinearLayout mSllComboOrderInfo;
    @BindView(R.id.ifv_goods_pic)
    ImageFilterView ifv_goods_pic;
    @BindView(R.id.tv_combo_yh)
    TextView tv_combo_yh;

    /**
     * Sent unchanged with every submit; no code in this class assigns it after its declaration.
     */
    private String exchangeCode = "";
    /**
     * Copied from the order entity in init and passed back on submit, so the submit refers to the
     * order shown here.
     */
    private String key = "";
    /**
     * 2 selects WeChat pay and 1 selects Alipay; the default is 2. submitOrderGetPayParamSuccess
     * branches on this value as it stands when the server answers.
     */
    private int payType = 2;
    private MallPresenter mMallPresenter;
    /**
     * Rebuilt each time the coupon dialog opens; it is kept only as the latest instance.
     */
    private Layer mAnyLayerSelectCoupon;
    private CommitOrderResultEntity commitOrderResultEntity;
    private ComboInfoAdapter mComboInfoAdapter;
    private ComboInfoOneAdapter mComboInfoOneAdapter;
    /**
     * Index into getPreferentials(), shared by VipCouponAdapter (which marks and updates it) and
     * the dialog's confirm button (which reads it). It starts at 0, so the first coupon is
     * preselected. It is never reset, so a reopened dialog shows the last pick.
     */
    private int currentSelectCouponPos;
    /**
     * Starts at the server's total, less the invite-code discount and the selected coupon's
     * money, clamped at 0.
     */
    private double totalPrice;
    /**
     * Discount from the first accepted invite code. The coupon confirm subtracts it again when it
     * rebuilds totalPrice from the server total, so the discount survives a coupon change.
     */
    private double inviteDiscount;
    /**
     * Dismissed by getCheckSpreadIdSuccess once the presenter accepts a code, so it must be shown
     * before checkSpreadId runs.
     */
    private Layer mAnyLayerInputCode;
    /**
     * 0 until an invite code is accepted, then the id the server returned; it is sent on submit.
     */
    private long spreadId = 0l;
    /**
     * Stays 0 until an address comes from the order entity or from AddressActivity.
     */
    private int userAddressId;
    /**
     * Read from the intent in init and forwarded to ShopBuySuccessActivity after a WeChat payment.
     */
    private int typeClassify;
    private int goodsId;
    /**
     * Id of the confirmed coupon; it stays 0 when none is confirmed.
     */
    private int userPreferentiaId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_confirm_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Sets up iwxapi, which the WeChat branch of submitOrderGetPayParamSuccess uses to send
        // the pay request.
        wxInit();
        // Paired with unRegisterEvent in onDestroy; without it, onMessageEvent never receives the
        // WeChat pay result.
        registerEvent();
        mTvTitle.setText("确认订单");
        typeClassify = getIntent().getIntExtra("typeClassify", 0);
        // Required extra: the rest of init dereferences it without a null check.
        commitOrderResultEntity = (CommitOrderResultEntity) getIntent().getSerializableExtra("orderEntity");
        goodsId = getIntent().getIntExtra("goodsId", 0);
        // The presenter is created, started and attached before any click handler can call it.
        mMallPresenter = new MallPresenter(this);
        mMallPresenter.onCreate();
        mMallPresenter.attachView(this);
        key = commitOrderResultEntity.getKey();
        // An empty coupon list shows "无", and onViewClicked then never opens the coupon dialog.
        if (commitOrderResultEntity.getPreferentials().size() == 0) {
            mTvCoupon.setText("无");
            mTvCouponOne.setText("无");
        } else {
            mTvCoupon.setText("请选择");
            mTvCouponOne.setText("请选择");
        }
        totalPrice = commitOrderResultEntity.getTotalPrice();
        // Raw double concatenation, so a total of 100 shows as "￥100.0". Later updates go through
        // NumberFormat instead.
        mTvNeedPay.setText("￥" + totalPrice);
        // 套餐
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvComboInfo.setLayoutManager(linearLayoutManager);
        mComboInfoAdapter = new ComboInfoAdapter(R.layout.item_combo_order);
        mRvComboInfo.setAdapter(mComboInfoAdapter);
        // Both lists are filled whether or not this is a combo order; only the order type decides
        // whether their container is visible.
        mComboInfoAdapter.setNewInstance(commitOrderResultEntity.getProducts());

        // 专项课套餐
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvComboInfoOne.setLayoutManager(linearLayoutManager1);
        mComboInfoOneAdapter = new ComboInfoOneAdapter(R.layout.item_combo_order);
        mRvComboInfoOne.setAdapter(mComboInfoOneAdapter);
        mComboInfoOneAdapter.setNewInstance(commitOrderResultEntity.getSpecialSubjects());
        // A non-null product means a single-item order. Otherwise the combo layout is used, and
        // the order-level discount is shown as a negative amount.
        if (commitOrderResultEntity.getProduct() != null) {
            // 单独商品
            mSllCombineGoods.setVisibility(View.GONE);
            mSllNormalGoods.setVisibility(View.VISIBLE);
            mSllComboOrderInfo.setVisibility(View.GONE);
            mTvGoodsName.setText(commitOrderResultEntity.getProduct().getName());
            mTvGoodsPrice.setText(commitOrderResultEntity.getProduct().getItem().getPrice() + "");
            tv_goods_gg.setText(commitOrderResultEntity.getProduct().getItem().getName());
            if (commitOrderResultEntity.getProduct().getPicture() == null) {
                ifv_goods_pic.setVisibility(View.GONE);
            } else {

                ifv_goods_pic.setVisibility(View.VISIBLE);
                // loadImage comes from BaseActivity. The picture view is hidden rather than loaded
                // when the product has no picture.
                loadImage(commitOrderResultEntity.getProduct().getPicture(), ifv_goods_pic);
            }
        } else {
            // 套餐
            mSllCombineGoods.setVisibility(View.VISIBLE);
            mSllNormalGoods.setVisibility(View.GONE);
            mSllComboOrderInfo.setVisibility(View.VISIBLE);
            tv_combo_yh.setText("-￥" + (commitOrderResultEntity.getDiscountAmount()));
        }
        // 是否展示地址
        if (commitOrderResultEntity.getShowAddress()) {
            sll_show_address.setVisibility(View.VISIBLE);
        } else {
            sll_show_address.setVisibility(View.GONE);
        }
        // 收货地址相关
        if (commitOrderResultEntity.getUserAddresses() != null) {
            mLlAddressContent.setVisibility(View.VISIBLE);
            mTvSelectAddress.setVisibility(View.GONE);
            mTvAddressName.setText("收货人：" + commitOrderResultEntity.getUserAddresses().getName());
            mTvAddressPhone.setText(commitOrderResultEntity.getUserAddresses().getPhoneNumber());
            // Province, city, region and detail are joined with no separator.
            mTvAddressContent.setText(commitOrderResultEntity.getUserAddresses().getProvince()
                    + commitOrderResultEntity.getUserAddresses().getCity()
                    + commitOrderResultEntity.getUserAddresses().getRegion()
                    + commitOrderResultEntity.getUserAddresses().getDetailAddress());
            userAddressId = commitOrderResultEntity.getUserAddresses().getId();
        } else {
            // 为空时显示选择地址
            mLlAddressContent.setVisibility(View.GONE);
            mTvSelectAddress.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used when AddressActivity is started below, and 101 is the
        // result code this screen expects from it; any other pair is ignored.
        if (requestCode == 100 && resultCode == 101) {
            mLlAddressContent.setVisibility(View.VISIBLE);
            // Defaults to 0 when the result carries no address id, the same value as "no address".
            userAddressId = data.getIntExtra("addressId", 0);
            mTvAddressName.setText("收货人：" + data.getStringExtra("name"));
            mTvAddressPhone.setText(data.getStringExtra("phone"));
            mTvAddressContent.setText(data.getStringExtra("detailAddress"));

        }
    }

    /**
     * A single handler routes every clickable view on the page.
     */
    @OnClick({R.id.edt_invite_code, R.id.edt_invite_code_one, R.id.iv_back, R.id.tv_select_address, R.id.tv_modify_address, R.id.rl_wechat, R.id.rl_alipy, R.id.tv_buy, R.id.rl_coupon, R.id.rl_coupon_one})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edt_invite_code:
            case R.id.edt_invite_code_one:
                vipInputCode();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_address:
            case R.id.tv_modify_address:
                // Guards against opening AddressActivity twice from a quick double tap.
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivityForResult(new Intent(this, AddressActivity.class), 100);
                }
                break;
            case R.id.rl_wechat:
                payType = 2;
                // The two icons are swapped so that only the chosen method shows the selected
                // drawable.
                mIvAlipy.setBackgroundResource(R.mipmap.btn_wxz);
                mIvWechatPay.setBackgroundResource(R.mipmap.xuanzhong);
                break;
            case R.id.rl_alipy:
                payType = 1;
                mIvAlipy.setBackgroundResource(R.mipmap.xuanzhong);
                mIvWechatPay.setBackgroundResource(R.mipmap.btn_wxz);
                break;
            case R.id.tv_buy:
                // Sends the current choices as they stand at tap time. Later edits after the tap
                // do not change this request.
                mMallPresenter.submitOrderGetPayParam(exchangeCode, key, payType, spreadId, userAddressId, userPreferentiaId);
                break;
            case R.id.rl_coupon:
            case R.id.rl_coupon_one:
                // The dialog indexes getPreferentials() directly, so it is only opened when at
                // least one coupon exists.
                if (commitOrderResultEntity.getPreferentials().size() > 0) {
                    vipSelectCoupon(ShopConfirmOrderActivity.this);
                }
                break;
        }
    }

    /**
     * Callbacks with empty bodies belong to MallView. This screen reacts only to
     * submitOrderGetPayParamSuccess, getCheckSpreadIdSuccess and the progress callbacks.
     */
    @Override
    public void getGoodsDetailSuccess(MallGoodsDetailEntity mallGoodsDetailEntity) {

    }

    @Override
    public void confirmOrderResultSuccess(CommitOrderResultEntity confirmOrderEntity) {

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // 这里已经回到了主线程
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            // 判断resultStatus 为9000则代表支付成功
            String resultStatus = payResult.getResultStatus();
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtil.showToast("支付成功");
                // On success the buy-success screen opens and this screen closes. On failure the
                // user stays here and can pay again.
                startActivity(new Intent(ShopConfirmOrderActivity.this, ShopBuySuccessActivity.class).putExtra("goodsId", goodsId));
                finish();
            } else {
                ToastUtil.showToast("支付失败");
            }
        }
    };


    @Override
    public void submitOrderGetPayParamSuccess(PayParamEntity payParamEntity) {
        // Only values 1 and 2 are handled; any other payType makes the callback do nothing.
        if (payType == 1) {
            Log.i("msg", payParamEntity.getAlipay());
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(ShopConfirmOrderActivity.this);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(payParamEntity.getAlipay(), true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.obj = result;
                    // A new message with no what code; mHandler reads only obj.
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (payType == 2) {
            // Copies each server-supplied pay field into the WeChat PayReq as given. The outcome
            // does not come back here; it arrives later as WECHAT_PAY_SUCCESS or WECHAT_PAY_CANCEL
            // in onMessageEvent.
            Runnable payWxRunnable = new Runnable() {

                @Override
                public void run() {
                    PayReq request = new PayReq();
                    request.appId = payParamEntity.getAppId();
                    request.partnerId = payParamEntity.getPartnerId();
                    request.prepayId = payParamEntity.getPrepayId();
                    request.packageValue = payParamEntity.getPackageValue();
                    request.nonceStr = payParamEntity.getNonceStr();
                    request.timeStamp = payParamEntity.getTimeStamp();
                    request.sign = payParamEntity.getSign();
                    iwxapi.sendReq(request);
                }
            };

            Thread payWxThread = new Thread(payWxRunnable);
            payWxThread.start();
        }
    }

    /**
     * True until the first invite code is accepted. After that, later successful checks still
     * replace spreadId and close the dialog, but they leave the discount and the displayed code
     * unchanged.
     */
    private boolean isOnlyOne = true;

    @Override
    public void getCheckSpreadIdSuccess(Double discountAmount, long spreadId) {
        // Set before the isOnlyOne check, so the last accepted code's id is the one submitted.
        this.spreadId = spreadId;
        mAnyLayerInputCode.dismiss();
        // Caps the shown total at two decimals; in an English locale, 70.456 shows as "70.46".
        NumberFormat df = NumberFormat.getNumberInstance();
        df.setMaximumFractionDigits(2);
        if (isOnlyOne) {
            inviteDiscount = discountAmount;
            // Subtracts from the current total, which may already include a coupon. Example: total
            // 100 with a 20 coupon gives 80, and an invite discount of 10 then gives 70.
            totalPrice -= discountAmount;
            // A discount larger than the total shows 0, not a negative amount.
            if (totalPrice < 0) {
                totalPrice = 0d;
            }
            mTvNeedPay.setText("￥" + df.format(totalPrice));
            mEdtInviteCode.setText(String.valueOf(spreadId));
            mEdtInviteCodeOne.setText(String.valueOf(spreadId));
            mEdtInviteCode.setTextColor(getResources().getColor(R.color.textColor));
            mEdtInviteCodeOne.setTextColor(getResources().getColor(R.color.textColor));
            isOnlyOne = false;
        }

    }

    @Override
    public void goodsBuyFreeSuccess() {

    }

    @Override
    public void showProgress() {
        // Uses the progress dialog held by BaseActivity.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getMallListCategorySuccess(List<MallClassifyEntity> mallClassifyEntities) {

    }

    @Override
    public void getPageProductSuccess(MallGoodsEntity mallGoodsEntity) {

    }

    @Override
    public void getMyLessonDetailSuccess(CourseDetailListEntity courseDetailListEntity) {

    }

    @Override
    public void getMyCourseListSuccess(List<CourseListEntity> courseListEntities) {

    }

    @Override
    public void getUserAddressListSuccess(List<AddressListEntity> addressListEntities) {

    }


    /**
     * Builds a new centered dialog on each call and keeps it in mAnyLayerSelectCoupon. Its list
     * and buttons are wired in onShow because the views exist only once the layer is shown.
     */
    public void vipSelectCoupon(Activity activity) {
        mAnyLayerSelectCoupon = AnyLayer.dialog(activity)
                .contentView(R.layout.pop_select_coupon)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        ImageView ivClose = layer.getView(R.id.iv_close);
                        RecyclerView rvVipCoupon = layer.getView(R.id.rv_vip_coupon);
                        ShapeTextView stvConfirm = layer.getView(R.id.stv_confirm);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                        rvVipCoupon.setLayoutManager(linearLayoutManager);
                        VipCouponAdapter vipCouponAdapter = new VipCouponAdapter(R.layout.item_vip_coupon);
                        rvVipCoupon.setAdapter(vipCouponAdapter);
                        // Binds the order's own coupon list, so positions match the indexes that
                        // currentSelectCouponPos uses.
                        vipCouponAdapter.setNewInstance(commitOrderResultEntity.getPreferentials());
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        stvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Uses currentSelectCouponPos as it is at confirm time. If no row
                                // was tapped, that is index 0, the first coupon.
                                mTvCoupon.setText(commitOrderResultEntity.getPreferentials().get(currentSelectCouponPos).getName() + "  " + commitOrderResultEntity.getPreferentials().get(currentSelectCouponPos).getMoney() + "元");
                                mTvCouponOne.setText(commitOrderResultEntity.getPreferentials().get(currentSelectCouponPos).getName() + "  " + commitOrderResultEntity.getPreferentials().get(currentSelectCouponPos).getMoney() + "元");
                                mTvCoupon.setTextColor(getResources().getColor(R.color.textColor));
                                mTvCouponOne.setTextColor(getResources().getColor(R.color.textColor));
                                userPreferentiaId = commitOrderResultEntity.getPreferentials().get(currentSelectCouponPos).getId();
                                // Each tap on confirm recomputes totalPrice from the server's
                                // total less the invite-code discount and the selected coupon's
                                // money; the result is clamped at 0.
                                totalPrice = commitOrderResultEntity.getTotalPrice() - inviteDiscount - commitOrderResultEntity.getPreferentials().get(currentSelectCouponPos).getMoney();
                                NumberFormat df = NumberFormat.getNumberInstance();
                                df.setMaximumFractionDigits(2);
                                if (totalPrice < 0) {
                                    totalPrice = 0d;
                                }
                                mTvNeedPay.setText("￥" + df.format(totalPrice));
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {

                    }
                })
                .show();
    }


    /**
     * Draws each coupon's money and name and marks the row whose position equals
     * currentSelectCouponPos.
     */
    private class VipCouponAdapter extends BaseQuickAdapter<CommitOrderResultEntity.PreferentialsBean, BaseViewHolder> {


        public VipCouponAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder baseViewHolder, CommitOrderResultEntity.PreferentialsBean vipCouponEntity) {
            RelativeLayout rlClickSelect = baseViewHolder.getView(R.id.rl_click_select);
            ImageView ivSelectCoupon = baseViewHolder.getView(R.id.iv_select_coupon);
            TextView tvPrice = baseViewHolder.getView(R.id.tv_price);
            TextView tvCouponName = baseViewHolder.getView(R.id.tv_coupon_name);
            tvPrice.setText(vipCouponEntity.getMoney() + "");
            tvCouponName.setText(vipCouponEntity.getName());
            // getAdapterPosition is compared with the shared index, so the mark follows the
            // position rather than the coupon object.
            if (currentSelectCouponPos == baseViewHolder.getAdapterPosition()) {
                ivSelectCoupon.setBackgroundResource(R.mipmap.coupon_xuankuang_s);
            } else {
                ivSelectCoupon.setBackgroundResource(R.mipmap.coupon_xuankuang_n);
            }
            rlClickSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentSelectCouponPos = baseViewHolder.getAdapterPosition();
                    // Rebinds every row, so the old row loses its selected drawable and the new
                    // one gains it.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Opens a new input dialog on each call and stores it in mAnyLayerInputCode so that
     * getCheckSpreadIdSuccess can dismiss it.
     */
    public void vipInputCode() {
        mAnyLayerInputCode = AnyLayer.dialog(this)
                .contentView(R.layout.pop_input_code)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        EditText edt_input_code = layer.getView(R.id.edt_input_code);
                        ShapeTextView stvConfirm = layer.getView(R.id.stv_confirm);
                        ImageView ivClose = layer.getView(R.id.iv_close);
                        stvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String inviteCode = edt_input_code.getText().toString();
                                // Empty input only shows a toast. Non-empty input is parsed as a
                                // long and checked together with goodsId; the dialog stays open
                                // until the server accepts the code.
                                if (TextUtils.isEmpty(inviteCode)) {
                                    ToastUtil.showToast("请输入邀请码");
                                } else {
                                    mMallPresenter.checkSpreadId(Long.parseLong(inviteCode), goodsId);
                                }

                            }
                        });
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {

                    }
                })
                .show();
    }

    /**
     * Binds the combo's products. Every row shows the same order title as its category, and the
     * price comes from the product's item.
     */
    private class ComboInfoAdapter extends BaseQuickAdapter<CommitOrderResultEntity.ProductsBean, BaseViewHolder> {


        public ComboInfoAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder baseViewHolder, CommitOrderResultEntity.ProductsBean bean) {
            TextView tv_course_content = baseViewHolder.getView(R.id.tv_course_content);
            TextView tv_combo_classify = baseViewHolder.getView(R.id.tv_combo_classify);
            TextView tv_price = baseViewHolder.getView(R.id.tv_price);
            tv_combo_classify.setText("套餐分类：" + commitOrderResultEntity.getTitle());
            tv_course_content.setText(bean.getName());
            tv_price.setText("￥" + bean.getItem().getPrice());

        }
    }


    /**
     * Same row layout as ComboInfoAdapter, but for special subjects, whose price is read from the
     * subject itself.
     */
    private class ComboInfoOneAdapter extends BaseQuickAdapter<CommitOrderResultEntity.SpecialSubjectsBean, BaseViewHolder> {


        public ComboInfoOneAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder baseViewHolder, CommitOrderResultEntity.SpecialSubjectsBean bean) {
            TextView tv_course_content = baseViewHolder.getView(R.id.tv_course_content);
            TextView tv_combo_classify = baseViewHolder.getView(R.id.tv_combo_classify);
            TextView tv_price = baseViewHolder.getView(R.id.tv_price);
            tv_combo_classify.setText("套餐分类：" + commitOrderResultEntity.getTitle());
            tv_course_content.setText(bean.getName());
            tv_price.setText("￥" + bean.getPrice());

        }
    }


    /**
     * Delivered on the main thread, so it may start activities and finish this screen directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(EventMessage eventMsg) {
        switch (eventMsg.getState()) {
            // Either branch opens ShopBuySuccessActivity with typeClassify and goodsId, and this
            // screen then closes.
            case WECHAT_PAY_SUCCESS:
                if (typeClassify == 2) {
                    startActivity(new Intent(this, ShopBuySuccessActivity.class).putExtra("typeClassify", typeClassify).putExtra("goodsId", goodsId));
                } else {
                    startActivity(new Intent(this, ShopBuySuccessActivity.class).putExtra("typeClassify", typeClassify).putExtra("goodsId", goodsId));
                }
                finish();
                break;
            case WECHAT_PAY_CANCEL:
                // A cancelled WeChat payment sends the user to the order list instead of leaving
                // them on this screen.
                startActivity(new Intent(this, MallOrderListActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes registerEvent from init, so this destroyed screen no longer receives pay events.
        unRegisterEvent();
    }
}
