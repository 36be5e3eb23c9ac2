/*
 * Drives the confirm-order screen for one special practice item and hands payment off to the
 * Alipay or WeChat SDK. init wires the presenter and asks it for the order by specialId, and
 * confirmSubjectSuccess fills the name, price, tags and amount due from the reply. The user picks
 * a pay method and can apply one coupon from a dialog, which updates the amount shown and the
 * coupon id sent with the order. Confirming pay asks the presenter for pay parameters, and
 * getSpecialOrderPayParamSuccess starts the chosen SDK. An Alipay result comes back through
 * mHandler; a WeChat success comes back as an EventBus message, and both lead to the same success
 * screen.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.question;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.service.model.DayPracticeRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyChangeWrongEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyCouponEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.PromptUserDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.SpecialOrderEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.SpecialPresenter;
import com.valtabex.qq.normalschooleducation.service.view.SpecialView;
import com.valtabex.qq.normalschooleducation.utils.CommonUtils;
import com.valtabex.qq.normalschooleducation.utils.EventMessage;
import com.valtabex.qq.normalschooleducation.utils.StringToListUtil;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;
import com.valtabex.qq.normalschooleducation.wxapi.PayResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/*
*专项练习确认订单
 */
public class ConfirmSpecialOrderActivity extends BaseActivity implements SpecialView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_tags)
    RecyclerView mRvTags;
    @BindView(R.id.iv_alipy)
    ImageView mIvAlipy;
    @BindView(R.id.iv_wechat_pay)
    ImageView mIvWechatPay;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.edt_invite_code)
    EditText mEdtInviteCode;
    @BindView(R.id.iv_agree)
    ImageView mIvAgree;
    @BindView(R.id.tv_need_pay)
    TextView mTvNeedPay;
    @BindView(R.id.iv_vip_flag)
    ImageView mIvVipFlag;
    private QuestionTagsAdapter questionTagsAdapter;
    private SpecialPresenter mSpecialPresenter;
    /**
     * Pay method code sent to the presenter and tested in getSpecialOrderPayParamSuccess: 1 picks
     * the Alipay branch, 2 the WeChat branch, and 2 is the starting choice.
     */
    private int payType = 2;
    private int specialId;
    /**
     * Index into the order's coupon list; it starts at 0, so the first coupon is marked when the
     * dialog first opens, and it keeps its value between openings.
     */
    private int currentSelectCouponPos;
    /**
     * Stays null until confirmSubjectSuccess runs; the coupon row and the coupon dialog both read
     * it.
     */
    private SpecialOrderEntity mSpecialOrderEntity;
    /**
     * Coupon id sent with the pay request; it is set only when a coupon is confirmed in the
     * dialog.
     */
    private int userPreferentiaId;
    private String exchangeCode = "";
    private Layer mAnyLayerSelectCoupon;
    /**
     * Tracks the agree icon: each tap flips it between 2 (btn_xz shown) and 1 (btn_wxz shown).
     */
    private int type=2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_special_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Event registration here is paired with unRegisterEvent in onDestroy, so the WeChat
        // success message can reach onMessageEvent while this screen is alive.
        wxInit();
        registerEvent();
        // Falls back to 0 when the launching intent carries no specialId.
        specialId = getIntent().getIntExtra("specialId",0);
        mTvTitle.setText("确认订单");
        mSpecialPresenter = new SpecialPresenter(this);
        mSpecialPresenter.onCreate();
        // The presenter is created and attached to this view before confirmSubject is called, so
        // its callbacks have a view to report to.
        mSpecialPresenter.attachView(this);
        // A wrapping row flexbox lets tags of different widths flow onto new lines, left-aligned.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.CENTER);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        mRvTags.setLayoutManager(manager);
        questionTagsAdapter = new QuestionTagsAdapter(R.layout.item_question_tags);
        mRvTags.setAdapter(questionTagsAdapter);
        // The reply arrives in confirmSubjectSuccess, which fills in the order views.
        mSpecialPresenter.confirmSubject(specialId);
    }

    private class QuestionTagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Shows the tag strings of the order, one text view per tag.
         */
        public QuestionTagsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView stvHistory = helper.getView(R.id.stv_history);
            stvHistory.setText(item);
        }
    }

    @OnClick({R.id.rl_alipy, R.id.rl_wechat, R.id.rl_coupon, R.id.tv_confirm_pay, R.id.iv_back,R.id.tv_buy_rule,R.id.iv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_agree:
                // Flips the agree state and its icon; a first tap from the starting type 2 shows
                // btn_wxz and sets type 1.
                if(type==1){
                    mIvAgree.setBackgroundResource(R.mipmap.btn_xz);
                    type=2;
                }else{
                    mIvAgree.setBackgroundResource(R.mipmap.btn_wxz);
                    type=1;
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_alipy:
                payType = 1;
                mIvAlipy.setBackgroundResource(R.mipmap.xuanzhong);
                mIvWechatPay.setBackgroundResource(R.mipmap.btn_wxz);
                break;
            case R.id.rl_coupon:
                // Requires confirmSubjectSuccess to have stored the order first; with an empty
                // coupon list the tap does nothing.
                if(mSpecialOrderEntity.getPreferentials().size()>0){
                    vipSelectCoupon(ConfirmSpecialOrderActivity.this);
                }
                break;
            case R.id.rl_wechat:
                payType = 2;
                mIvAlipy.setBackgroundResource(R.mipmap.btn_wxz);
                mIvWechatPay.setBackgroundResource(R.mipmap.xuanzhong);
                break;
            case R.id.tv_confirm_pay:
                // Drops rapid repeat taps so one tap does not ask for two sets of pay parameters.
                if(!CommonUtils.isFastDoubleClick()){
                    mSpecialPresenter.getSpecialOrderPayParam(payType, specialId, userPreferentiaId, exchangeCode);
                }
                break;
            case R.id.tv_buy_rule:
                break;
        }
    }

    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void confirmSubjectSuccess(SpecialOrderEntity data) {
        // Kept for the coupon dialog, which reads the coupon list and the total from it.
        mSpecialOrderEntity = data;
        // The tags arrive as one string and StringToListUtil turns it into the list the adapter
        // shows.
        questionTagsAdapter.setNewInstance(StringToListUtil.strToList(data.getSpecialSubject().getTags()));
        mTvName.setText(data.getSpecialSubject().getName());
        mTvPrice.setText("" + data.getSpecialSubject().getPrice());
        // The amount due starts as the full total; only confirming a coupon lowers it.
        mTvNeedPay.setText("￥" + data.getSpecialSubject().getTotalAmount());
    }

    @Override
    public void getMyCouponEntityDataSuccess(List<MyCouponEntity> myCouponEntities, int total) {

    }

    @Override
    public void getSpecialOrderPayParamSuccess(final PayParamEntity data) {
        // The branch follows payType as it stands when the reply arrives, not when pay was tapped.
        if (payType == 1) {
            Log.i("msg", data.getAlipay());
            // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the
            // result map is passed back to the main thread through mHandler.
            Runnable payRunnable = new Runnable() {  //子线程调用支付app接口
                @Override
                public void run() {
                    PayTask alipay = new PayTask(ConfirmSpecialOrderActivity.this);
                    Map<String, String> result = alipay.payV2(data.getAlipay(), true);
                    Log.i("msp", result.toString());

                    Message msg = new Message();
                    msg.obj = result;//获取支付结果
                    // View work and starting activities must happen on the main thread, which is
                    // why the result goes through the handler and is not used here.
                    mHandler.sendMessage(msg);//这个别忘了吧消息发送到主线程中
                }
            };

            Thread payThread = new Thread(payRunnable);//新建线程
            payThread.start();

        } else if (payType == 2) {
            // Builds the WeChat pay request from the server-issued fields, each copied one to one
            // from the pay parameters.
            Runnable wxRunnable = new Runnable() {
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
                    // No result comes back on this path; a WeChat success reaches this screen
                    // later as a WECHAT_PAY_SUCCESS event in onMessageEvent.
                    iwxapi.sendReq(request);
                }
            };
            Thread wxThread = new Thread(wxRunnable);
            wxThread.start();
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
    public void getRandomRecordSuccess(DayPracticeRecordEntity data) {

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message object is the result map sent by the Alipay thread.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();//同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                //该笔订单是否真实支付成功，需要依赖服务端的异步通知
                ToastUtil.showToast("支付成功");
                // Opens the success screen, posts SPECIAL_SUCCESS with value 1 to other
                // subscribers, then closes this screen.
                startActivity(new Intent(ConfirmSpecialOrderActivity.this,SpecialPaySuccessActivity.class));
                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.SPECIAL_SUCCESS,1));
                finish();
            } else {
                //该笔订单真实的支付结果，需要依赖服务端的异步通知。
                ToastUtil.showToast("支付失败");
            }
        }

    };

    /**
     * Opens a centered coupon dialog that slides in and out from the bottom, listing the coupons
     * of the loaded order.
     */
    public void vipSelectCoupon(Activity activity) {
        mAnyLayerSelectCoupon = AnyLayer.dialog(activity)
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
                        // The list, adapter and click handlers are built each time the dialog is
                        // shown, so it always reflects the current coupon list.
                        ImageView mIvClose = layer.getView(R.id.iv_close);
                        RecyclerView mRvVipCoupon = layer.getView(R.id.rv_vip_coupon);
                        ShapeTextView mStvConfirm = layer.getView(R.id.stv_confirm);
                        mRvVipCoupon.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                        VipCouponAdapter vipCouponAdapter = new VipCouponAdapter(R.layout.item_vip_coupon);
                        mRvVipCoupon.setAdapter(vipCouponAdapter);
                        vipCouponAdapter.setNewInstance(mSpecialOrderEntity.getPreferentials());
                        mIvClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        mStvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Applies the coupon at currentSelectCouponPos: shows its name and
                                // amount, stores its id for the pay request and recomputes the
                                // amount due.
                                mTvCoupon.setText(mSpecialOrderEntity.getPreferentials().get(currentSelectCouponPos).getName() + "  " + mSpecialOrderEntity.getPreferentials().get(currentSelectCouponPos).getMoney() + "元");
                                mTvCoupon.setTextColor(ConfirmSpecialOrderActivity.this.getResources().getColor(R.color.textColor));
                                userPreferentiaId=mSpecialOrderEntity.getPreferentials().get(currentSelectCouponPos).getPreferentiaId();
                                // With a total of 50 and a coupon of 10 the result is 40.0, shown
                                // as ￥40.0; the amount is always taken off the full total, so
                                // choosing again does not stack coupons.
                                double curSpend=mSpecialOrderEntity.getSpecialSubject().getTotalAmount()-mSpecialOrderEntity.getPreferentials().get(currentSelectCouponPos).getMoney();
                                mTvNeedPay.setText("￥"+curSpend);
                                layer.dismiss();
                            }
                        });

                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
                .show();
    }

    /**
     * 优惠券列表
     */
    private class VipCouponAdapter extends BaseQuickAdapter<SpecialOrderEntity.PreferentialsBean, BaseViewHolder> {
        /**
         * Rows are coupons of the loaded order; the marked row follows the activity's
         * currentSelectCouponPos.
         */
        public VipCouponAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SpecialOrderEntity.PreferentialsBean item) {
            RelativeLayout rlClickSelect = helper.getView(R.id.rl_click_select);
            ImageView mIvSelectCoupon = helper.getView(R.id.iv_select_coupon);
            TextView mTvPrice = helper.getView(R.id.tv_price);
            TextView mTvCouponName = helper.getView(R.id.tv_coupon_name);
            mTvPrice.setText("" + item.getMoney());
            mTvCouponName.setText(item.getName());
            // Only the row whose position matches the stored index shows the selected frame.
            if (currentSelectCouponPos == helper.getAdapterPosition()) {
                mIvSelectCoupon.setBackgroundResource(R.mipmap.coupon_xuankuang_s);
            } else {
                mIvSelectCoupon.setBackgroundResource(R.mipmap.coupon_xuankuang_n);
            }
            rlClickSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole list is redrawn so the frame leaves the old row and appears on the
                    // new one.
                    currentSelectCouponPos = helper.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }
    @Override
    public void getMyCorrectingQuestionSuccess(MyChangeWrongEntity data) {

    }

    @Override
    public void getSpreadDetailListSuccess(List<PromptUserDetailEntity> userList) {

    }
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        // Arrives on the main thread; a WeChat success follows the same steps as an Alipay
        // success, and other states are ignored.
        switch (eventMessage.getState()){
            case WECHAT_PAY_SUCCESS:
                startActivity(new Intent(ConfirmSpecialOrderActivity.this,SpecialPaySuccessActivity.class));
                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.SPECIAL_SUCCESS,1));
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus delivery to this finished screen.
        unRegisterEvent();
    }
}
