/*
 * Shows one tab of the user's mall orders as a paged, pull-to-refresh list, where each row can be
 * paid, cancelled, received, evaluated, tracked, shared or opened. initView turns the tab index
 * from the fragment arguments into a server status filter, and getData installs the refresh and
 * load-more listeners that ask MallOrderPresenter for a page. The presenter answers through the
 * MallOrderView callbacks, and getMyMallOrderListSuccess appends each page and hands the whole
 * list to the adapter. Paying goes from a row button through a method-choice dialog to
 * getOrderPayParam, whose reply starts the Alipay or WeChat payment, and a reported success
 * reloads the list. The fields page, totalPage, orderState and payType are shared by the
 * listeners, callbacks and adapter.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.shop;

import android.animation.Animator;
import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseFragment;
import com.valtabex.qq.normalschooleducation.base.BaseResultEntity;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.service.model.EvaluationOrderListEntity;
import com.valtabex.qq.normalschooleducation.service.model.LogisticsEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallOrderDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallOrderEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyRealQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.ProvinceEntity;
import com.valtabex.qq.normalschooleducation.service.model.RealTiEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.MallOrderPresenter;
import com.valtabex.qq.normalschooleducation.service.view.MallOrderView;
import com.valtabex.qq.normalschooleducation.utils.CommonUtils;
import com.valtabex.qq.normalschooleducation.utils.EventMessage;
import com.valtabex.qq.normalschooleducation.utils.HtmlUtils;
import com.valtabex.qq.normalschooleducation.utils.ThreePartShareUtils;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;
import com.valtabex.qq.normalschooleducation.wxapi.PayResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Serves as the MallOrderView for its presenter; among the callbacks, only the order list, payment
 * parameters and progress dialog have bodies here, and the others are left empty.
 */
public class SingleMallOrderFragment extends BaseFragment implements MallOrderView {

    @BindView(R.id.rv_hd)
    RecyclerView mRvHd;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    private OrderAdapter mOrderAdapter;
    private MallOrderPresenter mMallOrderPresenter;
    /**
     * Tab index read from the "orderState" argument; it is used only in initView to pick
     * orderState.
     */
    private int statePos=0;
    /**
     * Status filter sent with every list request and read by the adapter to choose row layouts; 0
     * asks for all orders.
     */
    private int orderState = 0;
    /**
     * The 1-based page last requested; the load-more listener raises it before comparing it with
     * totalPage.
     */
    private int page=1;
    /**
     * Page count from the latest list response; it starts at 1, so a load-more before any reply
     * makes page 2, which exceeds 1, and no request is sent.
     */
    private int totalPage=1;
    /**
     * Every row loaded since the last refresh; each response is appended here and the adapter is
     * given the whole list.
     */
    private List<MallOrderEntity.ListBean> mListBeans;
    private static Layer mAnyLayerOrderPay;//支付弹窗
    private Layer mAnyLayerShare;//分享弹窗
    /**
     * Payment method sent to getOrderPayParam and checked again when its reply arrives: 1 runs
     * Alipay, 2 runs WeChat. It starts at 2 and keeps the last choice made in any pay dialog this
     * fragment opened.
     */
    private int payType = 2;
    /**
     * Receives the Alipay result map posted from the payment thread; a no-argument Handler is
     * bound to the Looper of the thread that constructs it, so the toast and the reload run on
     * that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is the Map returned by payV2, and PayResult reads its status and result
            // entries from it.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtil.showToast("支付成功");
                // Reloads from page 1 so the paid order shows its new status.
                getData();
            } else {
                ToastUtil.showToast("支付失败");
            }

        }

    };
    @Override
    public int initLayout() {
        return R.layout.fragment_single_order;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        wxInit();
        // Paired with unRegisterEvent in onDestroy; onMessageEvent below is the subscriber method.
        registerEvent();
        // Precondition: the fragment arguments must hold an int under "orderState", which this
        // cast unboxes.
        statePos = (int) getArguments().get("orderState");

        // Maps the tab index to a server status: 0→0 (all), 1→2, 2→3, 3→8, 4→7, and any other
        // index leaves orderState at 0. For example, index 3 requests status 8, and every row then
        // gets the awaiting-evaluation layout.
        if(statePos==0){
            orderState = 0;
        }else if(statePos==1){
            orderState = 2;
        }else if(statePos==2){
            orderState = 3;
        }else if(statePos==3){
            orderState = 8;
        }else if(statePos==4){
            orderState = 7;
        }
        mListBeans = new ArrayList<>();
        // The presenter is created and attached before getData so that the refresh listener has a
        // presenter and a view to report to.
        mMallOrderPresenter = new MallOrderPresenter(getActivity());
        mMallOrderPresenter.onCreate();
        mMallOrderPresenter.attachView(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false);
        mRvHd.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; rows arrive later through setList in the list callback.
        mOrderAdapter = new OrderAdapter(R.layout.item_order_list);
        mRvHd.setAdapter(mOrderAdapter);

        getData();
    }

    /**
     * Starts a refresh and installs both listeners again. It is also called after a payment
     * success or an event, and each call restarts the list from page 1 through the refresh
     * listener.
     */
    private void getData() {
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh drops everything loaded so far and asks for page 1 again with the same
                // status filter.
                page = 1;
                mListBeans.clear();
                mMallOrderPresenter.getMyMallOrderList(page,orderState);
            }
        });

        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and page 2, the next load-more sets page to 3 and
                // requests it. One more sets page to 4, which exceeds 3, so the footer is closed
                // with a no-more-data toast and no request is made.
                page = page+1;
                if (page > totalPage) {
                    smartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                } else {
                    mMallOrderPresenter.getMyMallOrderList(page,orderState);
                }
            }
        });
    }

    @Override
    public void getMyMallOrderListSuccess(MallOrderEntity data) {

        // Set on each response, so the empty-data placeholder can appear only after an answer has
        // arrived and the list is still empty.
        mOrderAdapter.setEmptyView(R.layout.layout_empty_no_data);
        // page equal to 1 means this reply answers a refresh, so the header is closed; any later
        // page closes the load-more footer instead.
        if (page == 1) {
            smartLayout.finishRefresh();
        } else {
            smartLayout.finishLoadMore();
        }
        // Stored for the next load-more comparison.
        totalPage = data.getTotalPage();
        // Appends rather than replaces; the refresh listener already cleared mListBeans, so page 1
        // starts a fresh list.
        mListBeans.addAll(data.getList());
        mOrderAdapter.setList(mListBeans);
    }

    @Override
    public void getMyOrderDetailSuccess(MallOrderDetailEntity data) {

    }

    @Override
    public void getOrderPayParamSuccess(final PayParamEntity data) {
        if (payType == 1) {
            Log.i("msg", data.getAlipay());
            // payV2 does not return until the payment screen finishes, so it runs on a new thread,
            // which hands its result map to mHandler instead of touching views itself.
            final Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(data.getAlipay(), true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();


        } else if (payType == 2) {
            // Copies the server-supplied fields unchanged into a PayReq and sends it through the
            // inherited iwxapi. No result is read here; onMessageEvent reloads the list when a
            // WECHAT_PAY_SUCCESS event arrives.
            Runnable weChatRunnable = new Runnable() {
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
            Thread loginThread = new Thread(weChatRunnable);
            loginThread.start();
        }

    }

    @Override
    public void getMyOrderExpressSuccess(LogisticsEntity data) {

    }

    @Override
    public void getPageUploadQuestionSuccess(MyRealQuestionEntity data) {

    }

    @Override
    public void getExamPaperChildListSuccess(List<RealTiEntity.ListBean> listBean) {

    }

    @Override
    public void getUploadQuestionTipsSuccess(BaseResultEntity<String> data) {

    }

    @Override
    public void getProvinceData(List<ProvinceEntity> data) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> data) {

    }

    @Override
    public void getCommentDetailSuccess(List<EvaluationOrderListEntity> data) {

    }

    @Override
    public void showProgress() {
        // Uses the dialog inherited from BaseFragment; hideProgress dismisses the same instance.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Binds one order row. A recycled holder keeps the visibility from its previous item, so every
     * status branch sets all of the toggled views explicitly.
     */
    private class OrderAdapter extends BaseQuickAdapter<MallOrderEntity.ListBean, BaseViewHolder> {
        public OrderAdapter(int resId) {
            super(resId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MallOrderEntity.ListBean item) {
            TextView tvOrderNu = helper.getView(R.id.tv_order_number);
            TextView tvOrderState = helper.getView(R.id.tv_order_state);
            ImageFilterView ivPic = helper.getView(R.id.ifv_picture);
            TextView tvGoodName = helper.getView(R.id.tv_goods_name);
            TextView tvRealPay = helper.getView(R.id.tv_real_pay);
            ShapeTextView stvDelOrder = helper.getView(R.id.stv_pay_time);
            ShapeTextView stvGoPay = helper.getView(R.id.stv_pay);
            TextView tvPayOrNo = helper.getView(R.id.tv_pay_or_no);
            TextView tvAlreadyPay = helper.getView(R.id.tv_pay_time);
            ShapeTextView stvLookOrder = helper.getView(R.id.stv_look_order);

            LinearLayout llStayGet = helper.getView(R.id.ll_wait_get);
            ShapeTextView stvLookWl = helper.getView(R.id.stv_look_wl);
            ShapeTextView stvConfirmGet = helper.getView(R.id.stv_confirm_get);

            ShapeTextView stvEvaluation = helper.getView(R.id.stv_evaluation);
            ShapeTextView stvShareZl = helper.getView(R.id.stv_share_zl);

            ShapeTextView stvBuyAgain = helper.getView(R.id.stv_buy_again);

            loadImage(item.getPicture(), ivPic);

            tvOrderNu.setText(item.getOrderNo());
            tvGoodName.setText(item.getTitle());
            tvRealPay.setText("￥" + item.getTotalAmount());
            tvAlreadyPay.setText("支付时间：" + item.getPaymentTime());
            // Listeners are replaced on every bind, so each click acts on the item that the holder
            // currently shows.
            stvGoPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the payment-method dialog for this order id.
                    popOrderPay(item.getId());
                }
            });
            stvDelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes smartLayout to the presenter along with the order id; this fragment
                    // does nothing else after a cancel.
                    mMallOrderPresenter.cancelOrder(item.getId(), smartLayout);
                }
            });

            stvEvaluation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        // Request code 100 pairs with onActivityResult, which refreshes only when
                        // the activity returns result code 101.
                        startActivityForResult(new Intent(getActivity(), OrderEvaluationActivity.class)
                                .putExtra("orderId", item.getId()), 100);
                    }
                }
            });

            stvLookWl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        // Logistics and detail screens both receive the order id under the "id"
                        // extra.
                        startActivity(new Intent(getActivity(), LogisticsInfoActivity.class).putExtra("id", item.getId()));
                    }
                }
            });

            stvConfirmGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        // Guarded against double taps like the navigation buttons, so one tap
                        // sends one confirm-receipt request.
                        mMallOrderPresenter.receiveOrder(item.getId(), smartLayout);
                    }
                }
            });

            stvShareZl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares by the goods objectId, not by the order id that the other buttons
                    // use.
                    popLayerShare(item.getTitle(), item.getObjectId());
                }
            });

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        startActivity(new Intent(getActivity(), OrderDetailActivity.class).putExtra("id", item.getId()));
                    }
                }
            });

            loadImage(item.getPicture(), ivPic);
            // Reset on every bind because only the unpaid branch changes it; without this, a
            // recycled row could keep the amount-due label.
            tvPayOrNo.setText("实付款");
            // In the all-orders and after-sale tabs, the row layout follows each item's own status.
            // In another filtered tab, every row shares the tab's layout whatever status the item
            // reports.
            if (orderState == 0 || orderState == 7) {
                // Status codes handled here: 1 unpaid, 2 awaiting shipment, 3 awaiting receipt, 8
                // awaiting evaluation, 4 completed, 6 refunded, 7 after-sale. A status outside
                // these branches changes no visibility in this bind.
                if (item.getStatus() == 1) {
                    tvOrderState.setText("未支付");
                    tvPayOrNo.setText("应付款");
                    tvOrderState.setTextColor(getResources().getColor(R.color.red));
                    // Among the branches in this method, only the unpaid one shows the cancel and
                    // pay buttons and hides the payment time.
                    stvDelOrder.setVisibility(View.VISIBLE);
                    stvGoPay.setVisibility(View.VISIBLE);
                    tvAlreadyPay.setVisibility(View.GONE);
                    stvLookOrder.setVisibility(View.GONE);
                    llStayGet.setVisibility(View.GONE);
                    stvEvaluation.setVisibility(View.GONE);
                    stvShareZl.setVisibility(View.GONE);
                    stvBuyAgain.setVisibility(View.GONE);
                } else if (item.getStatus() == 2) {
                    tvOrderState.setText("待发货");
                    tvOrderState.setTextColor(getResources().getColor(R.color.orange_one));
                    stvDelOrder.setVisibility(View.GONE);
                    stvGoPay.setVisibility(View.GONE);
                    tvAlreadyPay.setVisibility(View.VISIBLE);
                    stvLookOrder.setVisibility(View.VISIBLE);
                    llStayGet.setVisibility(View.GONE);
                    stvEvaluation.setVisibility(View.GONE);
                    stvShareZl.setVisibility(View.GONE);
                    stvBuyAgain.setVisibility(View.GONE);
                } else if (item.getStatus() == 3) {
                    tvOrderState.setText("待收货");
                    tvOrderState.setTextColor(getResources().getColor(R.color.orange_one));
                    stvDelOrder.setVisibility(View.GONE);
                    stvGoPay.setVisibility(View.GONE);
                    tvAlreadyPay.setVisibility(View.VISIBLE);
                    stvLookOrder.setVisibility(View.GONE);
                    // Awaiting receipt shows the logistics and confirm-receipt pair held in
                    // llStayGet.
                    llStayGet.setVisibility(View.VISIBLE);
                    stvEvaluation.setVisibility(View.GONE);
                    stvShareZl.setVisibility(View.GONE);
                    stvBuyAgain.setVisibility(View.GONE);
                } else if (item.getStatus() == 8) {
                    tvOrderState.setText("待评价");
                    tvOrderState.setTextColor(getResources().getColor(R.color.ti_right));
                    stvDelOrder.setVisibility(View.GONE);
                    stvGoPay.setVisibility(View.GONE);
                    tvAlreadyPay.setVisibility(View.VISIBLE);
                    stvLookOrder.setVisibility(View.GONE);
                    llStayGet.setVisibility(View.GONE);
                    // Awaiting evaluation shows only the evaluation button, which leads to
                    // OrderEvaluationActivity.
                    stvEvaluation.setVisibility(View.VISIBLE);
                    stvShareZl.setVisibility(View.GONE);
                    stvBuyAgain.setVisibility(View.GONE);
                } else if (item.getStatus() == 4) {
                    tvOrderState.setText("已完成");
                    tvOrderState.setTextColor(getResources().getColor(R.color.ti_right));
                    stvDelOrder.setVisibility(View.GONE);
                    stvGoPay.setVisibility(View.GONE);
                    tvAlreadyPay.setVisibility(View.VISIBLE);
                    stvLookOrder.setVisibility(View.GONE);
                    llStayGet.setVisibility(View.GONE);
                    stvEvaluation.setVisibility(View.GONE);

                    // A completed order offers sharing only when its type is 1; other types hide
                    // the share button.
                    if (item.getType() == 1) {
                        stvShareZl.setVisibility(View.VISIBLE);
                    } else {
                        stvShareZl.setVisibility(View.GONE);
                    }

                    stvBuyAgain.setVisibility(View.GONE);
                } else if (item.getStatus() == 6 || item.getStatus() == 7) {
                    // Statuses 6 and 7 share one layout and differ only in the label.
                    tvOrderState.setText(item.getStatus() == 6 ? "已退款" : "售后");
                    tvOrderState.setTextColor(getResources().getColor(R.color.red));
                    stvDelOrder.setVisibility(View.GONE);
                    stvGoPay.setVisibility(View.GONE);
                    tvAlreadyPay.setVisibility(View.VISIBLE);
                    stvLookOrder.setVisibility(View.GONE);
                    llStayGet.setVisibility(View.GONE);
                    stvEvaluation.setVisibility(View.GONE);
                    stvShareZl.setVisibility(View.GONE);
                    stvBuyAgain.setVisibility(View.GONE);
                }
            }else if(orderState==2){//待发货
                tvOrderState.setText("待发货");
                tvOrderState.setTextColor(getResources().getColor(R.color.orange_one));
                stvDelOrder.setVisibility(View.GONE);
                stvGoPay.setVisibility(View.GONE);
                tvAlreadyPay.setVisibility(View.VISIBLE);
                stvLookOrder.setVisibility(View.VISIBLE);
                llStayGet.setVisibility(View.GONE);
                stvEvaluation.setVisibility(View.GONE);
                stvShareZl.setVisibility(View.GONE);
                stvBuyAgain.setVisibility(View.GONE);
            }else if (orderState==3){//待收货
                tvOrderState.setText("待收货");
                tvOrderState.setTextColor(getResources().getColor(R.color.orange_one));
                stvDelOrder.setVisibility(View.GONE);
                stvGoPay.setVisibility(View.GONE);
                tvAlreadyPay.setVisibility(View.VISIBLE);
                stvLookOrder.setVisibility(View.GONE);
                llStayGet.setVisibility(View.VISIBLE);
                stvEvaluation.setVisibility(View.GONE);
                stvShareZl.setVisibility(View.GONE);
                stvBuyAgain.setVisibility(View.GONE);
            }else if(orderState==8){//待评价
                tvOrderState.setText("待评价");
                tvOrderState.setTextColor(getResources().getColor(R.color.ti_right));
                stvDelOrder.setVisibility(View.GONE);
                stvGoPay.setVisibility(View.GONE);
                tvAlreadyPay.setVisibility(View.VISIBLE);
                stvLookOrder.setVisibility(View.GONE);
                llStayGet.setVisibility(View.GONE);
                stvEvaluation.setVisibility(View.VISIBLE);
                stvShareZl.setVisibility(View.GONE);
                stvBuyAgain.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A centered dialog with bottom-in and bottom-out animations; click handlers are wired in
     * onShow, when its content views can be looked up from the layer.
     */
    public void popOrderPay(int id) {
        mAnyLayerOrderPay = AnyLayer.dialog(getActivity())
                .contentView(R.layout.pop_item_order_pay)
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
                        RelativeLayout rlAliPay = layer.getView(R.id.rl_alipy);
                        RelativeLayout rlWechatPay = layer.getView(R.id.rl_wechat);
                        ImageView ivAliPy = layer.getView(R.id.iv_alipy);
                        ImageView ivWechatPay = layer.getView(R.id.iv_wechat_pay);
                        ShapeTextView stvPay = layer.getView(R.id.stv_pay);

                        rlAliPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Choosing a method only records payType and swaps the two check
                                // icons; nothing is sent until the pay button is tapped.
                                payType = 1;
                                ivAliPy.setBackgroundResource(R.mipmap.xuanzhong);
                                ivWechatPay.setBackgroundResource(R.mipmap.btn_wxz);
                            }
                        });

                        rlWechatPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                payType = 2;
                                ivAliPy.setBackgroundResource(R.mipmap.btn_wxz);
                                ivWechatPay.setBackgroundResource(R.mipmap.xuanzhong);
                            }
                        });

                        stvPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sends this order id with the current payType, then closes the
                                // dialog; getOrderPayParamSuccess branches on payType as it stands
                                // when the reply arrives.
                                mMallOrderPresenter.getOrderPayParam(id, payType);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pairs with request code 100 from the evaluation button; any other result leaves the list
        // as it is.
        if (requestCode == 100 && resultCode == 101) {
            smartLayout.autoRefresh();
        }
    }

    /**
     * Runs on the main thread, so getData may touch views. Both handled states reload the list,
     * and any other state is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        switch (event.getState()) {
            case WECHAT_PAY_SUCCESS:
                getData();
                break;
            case COUNT_DOWN:
                getData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unsubscribes so that the destroyed fragment receives no more events; pairs with
        // registerEvent in initView.
        super.onDestroy();
        unRegisterEvent();
    }

    /**
     * Bottom sheet with two WeChat share entries for one goods item; the link sent with the share
     * is built from ConstantInfo.subjectId, goodsId and ConstantInfo.userId.
     */
    public void popLayerShare(String goodName, int goodsId) {
        mAnyLayerShare = AnyLayer.dialog(getActivity())
                .contentView(R.layout.pop_zt_share)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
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
                        LinearLayout llSendFriend = layer.getView(R.id.ll_send_friend);
                        LinearLayout llFriendCircle = layer.getView(R.id.ll_friend_circle);
                        TextView tvDismiss = layer.getView(R.id.tv_dismiss);

                        llSendFriend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The two share entries differ only in the final argument, which
                                // is 0 here and 1 for the friend-circle entry; the title passes
                                // through delHTMLTag first.
                                ThreePartShareUtils.shareWxMessage(getActivity(), iwxapi, HtmlUtils.delHTMLTag("示例商城商品"), goodName,
                                        ConstantInfo.appShareLogo, "https://m.shop.example/h5/productDetails.html?appid="
                                                + ConstantInfo.subjectId + "&id=" + goodsId + "&spreadId=" + ConstantInfo.userId, 0);

                            }
                        });

                        llFriendCircle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ThreePartShareUtils.shareWxMessage(getActivity(), iwxapi, HtmlUtils.delHTMLTag("示例商城商品"), goodName,
                                        ConstantInfo.appShareLogo, "https://m.shop.example/h5/productDetails.html?appid="
                                                + ConstantInfo.subjectId + "&id=" + goodsId + "&spreadId=" + ConstantInfo.userId, 1);
                            }
                        });

                        tvDismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closes the sheet without sharing.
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
}
