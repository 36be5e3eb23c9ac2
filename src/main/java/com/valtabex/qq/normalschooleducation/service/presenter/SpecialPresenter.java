/*
 * Runs the specialised-paper requests through DataManager and hands the results to an attached
 * SpecialView. onCreate must run to build DataManager, and attachView must supply the view, before
 * any request method, because those methods use both without null checks. Most request methods
 * follow one pattern: show progress, run the DataManager observable on the io scheduler and
 * deliver on the main thread, store the payload from onNext in a field, then in onComplete pass it
 * to the view if non-null and hide progress. getQuestionDetailData opens an activity instead of
 * calling the view. The two delete methods show a toast and refresh a list.
 */
package com.valtabex.qq.normalschooleducation.service.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valtabex.qq.normalschooleducation.base.BasePresenter;
import com.valtabex.qq.normalschooleducation.base.BaseResultEntity;
import com.valtabex.qq.normalschooleducation.base.BaseView;
import com.valtabex.qq.normalschooleducation.service.manager.DataManager;
import com.valtabex.qq.normalschooleducation.service.model.DayPracticeRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyChangeWrongEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyCouponEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.PromptUserDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.SpecialOrderEntity;
import com.valtabex.qq.normalschooleducation.service.view.SpecialView;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.SingleSearchQuestionActivity;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 专项试卷
 */

public class SpecialPresenter implements BasePresenter {
    /**
     * Null until onCreate runs, because the constructor only stores the context; every request
     * method dereferences it at once.
     */
    private DataManager mDataManager;
    /**
     * Set by attachView and cleared by onStop; request methods and their observer callbacks call
     * through it, so a view has to be attached while a request is in flight.
     */
    private SpecialView mSpecialView;
    /**
     * Used to build DataManager and, in getQuestionDetailData, as the context that starts the next
     * activity.
     */
    private Context mContext;
    /**
     * This and the following fields are written in a request's onNext and read in the same
     * request's onComplete, so the payload survives from one callback to the other.
     */
    private SpecialOrderEntity mSpecialOrderEntity;
    private PayParamEntity mPayParamEntity;
    private List<MyCouponEntity> mMyCouponEntityList;
    private MyChangeWrongEntity mMyChangeWrongEntity;
    private FirstSearchQuestionEntity.ListBean mFirstSearchQuestionEntity;
    private DayPracticeRecordEntity mDayPracticeRecordEntity;
    /**
     * Holds the whole result rather than its data, because addRandomRecord decides by the response
     * code.
     */
    private BaseResultEntity<Object> mAgainJson;
    private List<PromptUserDetailEntity> mPromptUserDetailEntityList;
    /**
     * Shared by both delete methods; each writes it in onNext and checks its code in onComplete.
     */
    private BaseResultEntity<Object> mObjectBaseResultEntityDelete;

    public SpecialPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        // A new DataManager is built on each onCreate call, replacing any earlier one.
        mDataManager = new DataManager(mContext);
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // After this, any callback that reaches the view would dereference null until attachView
        // is called again.
        mSpecialView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // The view passed in must implement SpecialView, or the cast throws ClassCastException.
        mSpecialView = (SpecialView) view;
    }

    /**
     * 确认切换科目
     *
     * @param subject 科目
     */
    @SuppressLint("CheckResult")
    public void confirmSubject(int subject) {
        // Progress is shown before subscribing and hidden in either onError or onComplete,
        // whichever ends the stream.
        mSpecialView.showProgress();
        // subscribeOn(io) keeps the request off the main thread, and observeOn(mainThread)
        // delivers every callback on the UI thread, so the view may be touched from them.
        mDataManager.confirmSubject(subject).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DefaultObserver<BaseResultEntity<SpecialOrderEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<SpecialOrderEntity> result) {
                        // getData() may return null; this is not checked here but in onComplete.
                        mSpecialOrderEntity = result.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text "null", so Log.i
                        // always receives a string.
                        Log.i("error", String.valueOf(e.getMessage()));
                        // On failure only the progress is hidden; the view gets no error callback.
                        mSpecialView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // A null payload skips the success callback, but progress is still hidden
                        // below.
                        if (mSpecialOrderEntity != null) {
                            mSpecialView.confirmSubjectSuccess(mSpecialOrderEntity);
                        }
                        mSpecialView.hideProgress();
                    }
                });
    }

    /**
     * 系列卡支付
     *
     * @param typeId    支付类型 1:科目，2:套卡
     * @param subjectId 科目id
     * @param payType   支付方式 1:微信，2:支付宝
     * @param TNum      数量
     */
    @SuppressLint("CheckResult")
    public void getSpecialOrderPayParam(int typeId, int subjectId, int payType, String TNum) {
        mSpecialView.showProgress();
        // All four arguments go to DataManager unchanged, TNum as a String.
        mDataManager.getSpecialOrderPayParam(typeId, subjectId, payType, TNum).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DefaultObserver<BaseResultEntity<PayParamEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<PayParamEntity> result) {
                        mPayParamEntity = result.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mSpecialView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mPayParamEntity != null) {
                            // The view receives the payment parameters only when the response
                            // carried data.
                            mSpecialView.getSpecialOrderPayParamSuccess(mPayParamEntity);
                        }
                        mSpecialView.hideProgress();
                    }
                });
    }

    /**
     * 查询一个用户所有优惠券
     *
     * @param status 优惠券状态
     */
    @SuppressLint("CheckResult")
    public void getMyCouponEntityData(int status) {
        mSpecialView.showProgress();
        mDataManager.getMyCouponEntityData(status).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DefaultObserver<BaseResultEntity<List<MyCouponEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<MyCouponEntity>> result) {
                        mMyCouponEntityList = result.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mSpecialView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mMyCouponEntityList != null) {
                            // The requested status is passed back with the list, so the view
                            // receives both the coupons and the filter that produced them.
                            mSpecialView.getMyCouponEntityDataSuccess(mMyCouponEntityList, status);
                        }
                        mSpecialView.hideProgress();
                    }
                });
    }

    /**
     * 查询我的纠错
     *
     * @param pageNum  当前页
     * @param pageSize 每页显示条数
     */
    @SuppressLint("CheckResult")
    public void getMyCorrectingQuestion(int pageNum, int pageSize) {
        // No progress is shown for this request. onComplete does not hide progress, while onError
        // still calls hideProgress.
        mDataManager.getMyCorrectingQuestion(pageNum, pageSize).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DefaultObserver<BaseResultEntity<MyChangeWrongEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<MyChangeWrongEntity> result) {
                        mMyChangeWrongEntity = result.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mSpecialView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mMyChangeWrongEntity != null) {
                            // The paging values are not echoed back; the view receives only the
                            // entity.
                            mSpecialView.getMyCorrectingQuestionSuccess(mMyChangeWrongEntity);
                        }
                    }
                });
    }

    /**
     * 获取试题详情
     *
     * @param id 试题id
     */
    @SuppressLint("CheckResult")
    public void getQuestionDetailData(int id) {
        mSpecialView.showProgress();
        // On success this opens a screen directly instead of calling a view method.
        mDataManager.getQuestionDetailData(id).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DefaultObserver<BaseResultEntity<FirstSearchQuestionEntity.ListBean>>() {
                    @Override
                    public void onNext(BaseResultEntity<FirstSearchQuestionEntity.ListBean> result) {
                        mFirstSearchQuestionEntity = result.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mSpecialView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mFirstSearchQuestionEntity != null) {
                            // The id captured from the parameter goes in as "questionId", and the
                            // entity as "searchQuestion". For that putExtra overload to compile,
                            // the entity type must be Serializable or Parcelable. If the payload
                            // is null, no screen opens.
                            mContext.startActivity(new Intent(mContext, SingleSearchQuestionActivity.class).
                                    putExtra("questionId", id).
                                    putExtra("searchQuestion", mFirstSearchQuestionEntity));
                        }
                        mSpecialView.hideProgress();
                    }
                });
    }

    /**
     * 随机获取是否要清除或者记卡
     *
     * @param subjectId 科目id
     */
    @SuppressLint("CheckResult")
    public void getRandomRecord(String subjectId) {
        mSpecialView.showProgress();
        // subjectId is a String here, unlike the int subject ids used by the payment and
        // subject-switch requests.
        mDataManager.getRandomRecord(subjectId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DefaultObserver<BaseResultEntity<DayPracticeRecordEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<DayPracticeRecordEntity> result) {
                        mDayPracticeRecordEntity = result.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mSpecialView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mDayPracticeRecordEntity != null) {
                            // The view decides what to do with the returned record; this method
                            // only forwards it.
                            mSpecialView.getRandomRecordSuccess(mDayPracticeRecordEntity);
                        }
                        mSpecialView.hideProgress();
                    }
                });
    }

    /**
     * 添加清除或者记录
     *
     * @param subjectId 科目id
     * @param status    0:不清除 1:清除 2:不记卡 3:记卡
     */
    @SuppressLint("CheckResult")
    public void addRandomRecord(String subjectId, int status) {
        mSpecialView.showProgress();
        // status is sent unchanged; the outcome is judged by the response code, not by any data.
        mDataManager.addRandomRecord(subjectId, status).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> result) {
                        // The whole response is kept, because onComplete needs getCode().
                        mAgainJson = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mSpecialView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mAgainJson != null) {
                            // Only code 1000 triggers clearOrRecordCardSuccess. Any other code
                            // ends silently, with just the progress hidden.
                            if (mAgainJson.getCode() == 1000) {
                                mSpecialView.clearOrRecordCardSuccess();
                            }
                        }
                        mSpecialView.hideProgress();
                    }
                });
    }

    /**
     * 获取推广明细
     *
     * @param type 推广类型：1:好友，2:研究生，3:规划师
     */
    @SuppressLint("CheckResult")
    public void getSpreadDetailList(int type) {
        mSpecialView.showProgress();
        // type is sent unchanged to DataManager; the reply is a list of detail entities.
        mDataManager.getSpreadDetailList(type).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DefaultObserver<BaseResultEntity<List<PromptUserDetailEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<PromptUserDetailEntity>> result) {
                        mPromptUserDetailEntityList = result.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mSpecialView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mPromptUserDetailEntityList != null) {
                            // The list is forwarded even when empty; only a null list skips the
                            // callback.
                            mSpecialView.getSpreadDetailListSuccess(mPromptUserDetailEntityList);
                        }
                        mSpecialView.hideProgress();
                    }
                });
    }

    /**
     * 根据id删除自己的笔记
     *
     * @param smartLayout 刷新控件
     * @param id          删除id
     */
    @SuppressLint("CheckResult")
    public void deleteQuestionMyComment(final SmartRefreshLayout smartLayout, int id) {
        mSpecialView.showProgress();
        mDataManager.deleteQuestionMyComment(id).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> result) {
                        mObjectBaseResultEntityDelete = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mSpecialView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mObjectBaseResultEntityDelete != null) {
                            // On code 1000 a fixed success toast is shown and autoRefresh reloads
                            // the list, so the deleted note disappears. Any other code shows the
                            // server's message instead.
                            if (mObjectBaseResultEntityDelete.getCode() == 1000) {
                                ToastUtil.showToast("删除笔记成功！");
                                smartLayout.autoRefresh();
                            } else {
                                ToastUtil.showToast(mObjectBaseResultEntityDelete.getMessage());
                            }
                        }
                        mSpecialView.hideProgress();
                    }
                });
    }

    /**
     * 删除我的纠错
     *
     * @param smartLayout 刷新控件
     * @param id          删除id
     */
    @SuppressLint("CheckResult")
    public void deleteMyCorrectingQuestion(final SmartRefreshLayout smartLayout, int id) {
        mSpecialView.showProgress();
        // Follows the same flow as deleteQuestionMyComment but calls a different DataManager
        // endpoint.
        mDataManager.deleteMyCorrectingQuestion(id).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> result) {
                        // Writes the same field as deleteQuestionMyComment, so a response from one
                        // delete can be read by the other's onComplete if both are in flight.
                        mObjectBaseResultEntityDelete = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mSpecialView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mObjectBaseResultEntityDelete != null) {
                            if (mObjectBaseResultEntityDelete.getCode() == 1000) {
                                ToastUtil.showToast("删除纠错成功！");
                                // The refresh runs only after a successful code; on other codes
                                // the list is left as it is.
                                smartLayout.autoRefresh();
                            } else {
                                ToastUtil.showToast(mObjectBaseResultEntityDelete.getMessage());
                            }
                        }
                        mSpecialView.hideProgress();
                    }
                });
    }
}
