/*
 * Runs the server calls for order screens, paying, evaluation and the real-question upload on
 * behalf of one MallOrderView. Every public request follows one path: ask DataManager for an
 * Observable, run it on the io scheduler and deliver on the main thread. onNext stores the result
 * in a field, and onComplete acts on it, calling the view only when that field is non-null.
 * onCreate must run first because it builds mDataManager, and attachView before any request
 * because every callback calls the view. updateImages chains into the private uploadQuestion.
 */
package com.valtabex.qq.normalschooleducation.service.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valtabex.qq.normalschooleducation.base.BasePresenter;
import com.valtabex.qq.normalschooleducation.base.BaseResultEntity;
import com.valtabex.qq.normalschooleducation.base.BaseView;
import com.valtabex.qq.normalschooleducation.service.manager.DataManager;
import com.valtabex.qq.normalschooleducation.service.model.EvaluationOrderListEntity;
import com.valtabex.qq.normalschooleducation.service.model.LogisticsEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallOrderDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallOrderEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyRealQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.ProvinceEntity;
import com.valtabex.qq.normalschooleducation.service.model.RealTiEntity;
import com.valtabex.qq.normalschooleducation.service.view.MallOrderView;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/*
    订单逻辑层：我的订单、订单详情、物流、评价、订单支付，以及上传真题
 */
public class MallOrderPresenter implements BasePresenter {

    /**
     * uploadQuestion and evaluationOrder cast this to Activity to set a result and finish, so it
     * must be an Activity when they complete.
     */
    private Context mContext;
    /**
     * Null until onCreate; every request method dereferences it.
     */
    private DataManager mDataManager;
    /**
     * Set by attachView and cleared by onStop. Callbacks read it when they fire, not when the
     * request started.
     */
    private MallOrderView mMallOrderView;
    /**
     * Each result field is written in onNext and read in onComplete of its own request. It keeps
     * its value after that request ends.
     */
    private MallOrderEntity mMallOrderEntity;
    private BaseResultEntity<Object> mCancelJson;
    private BaseResultEntity<Object> mReceiveJson;
    private PayParamEntity mPayParamEntity;
    private MallOrderDetailEntity mMallOrderDetailEntity;
    private LogisticsEntity mLogisticsEntity;
    private List<EvaluationOrderListEntity> mEvaluationList;
    private MyRealQuestionEntity mMyRealQuestionEntity;
    private BaseResultEntity<String> mTipsJson;
    private List<ProvinceEntity> mProvinceList;
    private List<ProvinceEntity> mCityList;
    /**
     * The data string returned by the image upload; uploadQuestion sends it as the images value.
     */
    private String ossImages;
    private BaseResultEntity<Object> mUploadJson;
    private BaseResultEntity<Object> mEvaluationJson;
    private List<RealTiEntity.ListBean> mExamPaperList;
    /**
     * Reused by every updateImages call, which clears it before adding the new files.
     */
    List<MultipartBody.Part> parts = new ArrayList<>();

    /**
     * Only stores the context; no request can run until onCreate has created the DataManager.
     */
    public MallOrderPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // Created here rather than in the constructor, so every request depends on onCreate having
        // run.
        mDataManager = new DataManager(mContext);
    }

    @Override
    public void onStop() {
        // Drops the view reference only; requests already in flight are not disposed.
        mMallOrderView = null;
    }

    @Override
    public void attachView(BaseView view) {
        // Cast to MallOrderView, so the view passed in must implement it or a ClassCastException
        // is thrown here.
        mMallOrderView = (MallOrderView) view;
    }

    /**
     * 我的订单列表
     */
    public void getMyMallOrderList(int pageNo, int status) {
        // No progress indicator here. pageNo and status go to DataManager unchanged.
        mDataManager.getMyMallOrderList(pageNo, status).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<MallOrderEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<MallOrderEntity> entity) {
                        // getData may return null; then onComplete sends nothing to the view.
                        mMallOrderEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text "null", since Log.i
                        // needs a non-null message. A failed request is only logged; the view is
                        // not told.
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // RxJava calls onComplete only when no onError came, so this runs at most
                        // once per request and only after success.
                        if (mMallOrderEntity != null) {
                            mMallOrderView.getMyMallOrderListSuccess(mMallOrderEntity);
                        }
                    }
                });
    }

    /**
     * 取消订单，成功后刷新列表
     */
    public void cancelOrder(int id, final SmartRefreshLayout smartLayout) {
        // Progress shows before the request. Both terminal callbacks hide it, and RxJava calls
        // exactly one of them, so it is hidden once.
        mMallOrderView.showProgress();
        // smartLayout is declared final so the anonymous observer can capture it.
        mDataManager.cancelOrder(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        // Keeps the whole response, not just its data, because the code and
                        // message decide what happens next.
                        mCancelJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mCancelJson != null) {
                            // 1000 is the success code throughout this presenter. Any other code
                            // shows the server's message instead.
                            if (mCancelJson.getCode() == 1000) {
                                ToastUtil.showToast("取消订单成功！");
                                // autoRefresh makes the SmartRefreshLayout start a refresh and
                                // fire its refresh listener, so whoever set that listener reloads
                                // the list.
                                smartLayout.autoRefresh();
                            } else {
                                ToastUtil.showToast(mCancelJson.getMessage());
                            }
                        }
                        // Runs whether or not a response arrived, so the progress is hidden after
                        // every completion.
                        mMallOrderView.hideProgress();
                    }
                });
    }

    /**
     * 确认收货，成功后刷新列表
     */
    public void receiveOrder(int id, final SmartRefreshLayout smartLayout) {
        // Same flow as cancelOrder; only the request and the success text differ.
        mMallOrderView.showProgress();
        mDataManager.receiveOrder(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        mReceiveJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mReceiveJson != null) {
                            // With code 1000 the list refreshes. Otherwise the server's message is
                            // shown and the list stays as it is.
                            if (mReceiveJson.getCode() == 1000) {
                                ToastUtil.showToast("确认收货成功！");
                                smartLayout.autoRefresh();
                            } else {
                                ToastUtil.showToast(mReceiveJson.getMessage());
                            }
                        }
                        mMallOrderView.hideProgress();
                    }
                });
    }

    /**
     * 待支付订单获取支付参数
     */
    public void getOrderPayParam(int id, int payType) {
        // id and payType go to DataManager unchanged. The view receives the PayParamEntity on
        // success.
        mMallOrderView.showProgress();
        mDataManager.getOrderPayParam(id, payType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<PayParamEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<PayParamEntity> entity) {
                        mPayParamEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Only the data is checked here; the response code is not read.
                        if (mPayParamEntity != null) {
                            mMallOrderView.getOrderPayParamSuccess(mPayParamEntity);
                        }
                        mMallOrderView.hideProgress();
                    }
                });
    }

    /**
     * 订单详情
     */
    public void getMyOrderDetail(int id) {
        // The order id goes to DataManager; progress stays up until one terminal callback hides
        // it.
        mMallOrderView.showProgress();
        mDataManager.getMyOrderDetail(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<MallOrderDetailEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<MallOrderDetailEntity> entity) {
                        mMallOrderDetailEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Only non-null detail data reaches the view, and the response code is not
                        // read.
                        if (mMallOrderDetailEntity != null) {
                            mMallOrderView.getMyOrderDetailSuccess(mMallOrderDetailEntity);
                        }
                        mMallOrderView.hideProgress();
                    }
                });
    }

    /**
     * 物流信息
     */
    public void getMyOrderExpress(int id) {
        // Same shape as getMyOrderDetail, but for the order's logistics.
        mMallOrderView.showProgress();
        mDataManager.getMyOrderExpress(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<LogisticsEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<LogisticsEntity> entity) {
                        mLogisticsEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // A response without data leaves the view untouched apart from hiding
                        // progress.
                        if (mLogisticsEntity != null) {
                            mMallOrderView.getMyOrderExpressSuccess(mLogisticsEntity);
                        }
                        mMallOrderView.hideProgress();
                    }
                });
    }

    /**
     * 订单待评价的商品
     */
    public void getCommentDetail(int id) {
        // Loads the goods of an order that still need an evaluation, as a list.
        mMallOrderView.showProgress();
        mDataManager.getCommentDetail(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<EvaluationOrderListEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<EvaluationOrderListEntity>> entity) {
                        mEvaluationList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // An empty list is non-null and still goes to the view.
                        if (mEvaluationList != null) {
                            mMallOrderView.getCommentDetailSuccess(mEvaluationList);
                        }
                        mMallOrderView.hideProgress();
                    }
                });
    }

    /**
     * 我上传的真题
     */
    public void getPageUploadQuestion(int pageNo) {
        // No progress is shown. The page goes to the view only when data is present.
        mDataManager.getPageUploadQuestion(pageNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<MyRealQuestionEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<MyRealQuestionEntity> entity) {
                        mMyRealQuestionEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mMyRealQuestionEntity != null) {
                            mMallOrderView.getPageUploadQuestionSuccess(mMyRealQuestionEntity);
                        }
                    }
                });
    }

    /**
     * 上传真题的提示语
     */
    public void getUploadQuestionTips() {
        // The tip text travels as the response's data string.
        mDataManager.getUploadQuestionTips().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<String>>() {
                    @Override
                    public void onNext(BaseResultEntity<String> entity) {
                        mTipsJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // Needs both a response and code 1000. The view receives the whole
                        // response, not just the string.
                        if (mTipsJson != null && mTipsJson.getCode() == 1000) {
                            mMallOrderView.getUploadQuestionTipsSuccess(mTipsJson);
                        }
                    }
                });
    }

    /**
     * 省份
     */
    public void getProvinceData() {
        // Provinces and cities share ProvinceEntity but are kept in separate fields, so loading
        // one never overwrites the other.
        mDataManager.getProvinceData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<ProvinceEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ProvinceEntity>> entity) {
                        mProvinceList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mProvinceList != null) {
                            mMallOrderView.getProvinceData(mProvinceList);
                        }
                    }
                });
    }

    /**
     * 城市
     */
    public void getCityData(int id) {
        // id selects the province whose cities are loaded.
        mDataManager.getCityData(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<ProvinceEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ProvinceEntity>> entity) {
                        mCityList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mCityList != null) {
                            mMallOrderView.getCityData(mCityList);
                        }
                    }
                });
    }

    /**
     * 先上传图片，再提交真题
     */
    public void updateImages(final boolean analysis, final String provinces, final String cityName, List<String> picPaths, final String description) {
        // parts is a field, so clearing it first keeps files from an earlier call out of this
        // upload.
        parts.clear();
        // One part per path, each under the form field name "file" with the file's own name. Two
        // paths give two parts; an empty picPaths sends none.
        for (int i = 0; i < picPaths.size(); i++) {
            // new File does not check the path. A missing file fails only when OkHttp writes the
            // body during the request, which lands in onError.
            File file = new File(picPaths.get(i));
            RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), image));
        }
        mMallOrderView.showProgress();
        // The parameters other than picPaths are final so the observer can pass them on to
        // uploadQuestion.
        mDataManager.updateImages(parts).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<String>>() {
                    @Override
                    public void onNext(BaseResultEntity<String> entity) {
                        // The server's data string for the uploaded pictures, used as the images
                        // value of the next step.
                        ossImages = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Hidden before chaining because uploadQuestion shows its own progress.
                        // The second step runs only when the upload returned data.
                        mMallOrderView.hideProgress();
                        if (ossImages != null) {
                            uploadQuestion(analysis, provinces, cityName, ossImages, description);
                        }
                    }
                });
    }

    /**
     * 提交真题，成功后关闭页面
     */
    private void uploadQuestion(boolean analysis, String provinces, String cityName, String images, String description) {
        // Reached only from updateImages, after the pictures are uploaded; images is that upload's
        // data string.
        mMallOrderView.showProgress();
        mDataManager.uploadRealTi(analysis, provinces, cityName, images, description).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        mUploadJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mUploadJson != null) {
                            // On code 1000 the server message is shown and the hosting Activity
                            // closes. On any other code the message is shown and the screen stays
                            // open.
                            if (mUploadJson.getCode() == 1000) {
                                ToastUtil.showToast(mUploadJson.getMessage());
                                ((Activity) mContext).finish();
                            } else {
                                ToastUtil.showToast(mUploadJson.getMessage());
                            }
                        }
                        // Also runs after finish, so the progress is hidden even as the screen
                        // closes.
                        mMallOrderView.hideProgress();
                    }
                });
    }

    /**
     * 套卷下的试卷
     */
    public void getExamPaperChildList(int parentId) {
        // parentId is a folder item from RealTiEntity. Its children come back as the same ListBean
        // type as the paper list.
        mDataManager.getExamPaperChildList(parentId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<RealTiEntity.ListBean>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<RealTiEntity.ListBean>> entity) {
                        mExamPaperList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // An empty list is still non-null and reaches the view.
                        if (mExamPaperList != null) {
                            mMallOrderView.getExamPaperChildListSuccess(mExamPaperList);
                        }
                    }
                });
    }

    /**
     * 提交订单评价，成功后回到订单列表（结果码 101 让列表刷新）
     */
    public void evaluationOrder(List<EvaluationOrderListEntity> evaluationRecord) {
        // The whole list is sent in one request.
        mMallOrderView.showProgress();
        mDataManager.evaluationOrder(evaluationRecord).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        mEvaluationJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mEvaluationJson != null) {
                            // Shown for success and failure alike.
                            ToastUtil.showToast(mEvaluationJson.getMessage());
                            // setResult(101) comes before finish so the calling screen receives
                            // 101; the context must be an Activity here.
                            if (mEvaluationJson.getCode() == 1000) {
                                ((Activity) mContext).setResult(101);
                                ((Activity) mContext).finish();
                            }
                        }
                        // Hidden on every completion, whether the screen closed or not.
                        mMallOrderView.hideProgress();
                    }
                });
    }
}
