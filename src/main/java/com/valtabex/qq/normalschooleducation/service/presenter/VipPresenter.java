/*
 * Loads VIP-related data through DataManager and forwards each result to an attached VipView.
 * onCreate must run first to build DataManager, and attachView must supply the view before
 * callbacks arrive. Each request runs on the io scheduler and delivers on the main thread. onNext
 * stores the payload in a field; onComplete passes it to the view only if it is non-null. The
 * methods differ in progress handling. Only getAppBuyVipPayParams and getNewDoExamRecordData both
 * show and hide progress. getMyInfoDetail and getOpenVipParams never touch progress, and their
 * onError only logs.
 */
package com.valtabex.qq.normalschooleducation.service.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.valtabex.qq.normalschooleducation.base.BasePresenter;
import com.valtabex.qq.normalschooleducation.base.BaseResultEntity;
import com.valtabex.qq.normalschooleducation.base.BaseView;
import com.valtabex.qq.normalschooleducation.service.manager.DataManager;
import com.valtabex.qq.normalschooleducation.service.model.DoExamRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyNoteEntity;
import com.valtabex.qq.normalschooleducation.service.model.OpenVipEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.PersonalInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.SubjectEntity;
import com.valtabex.qq.normalschooleducation.service.model.VipCanUseCouponsEntity;
import com.valtabex.qq.normalschooleducation.service.model.VipEntity;
import com.valtabex.qq.normalschooleducation.service.view.VipView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VipPresenter implements BasePresenter {
    /**
     * Null until onCreate runs; every request method calls it immediately.
     */
    private DataManager mDataManager;
    /**
     * Set by attachView and cleared by onStop; callbacks use it without a null check.
     */
    private VipView mVipView;
    private Context mContext;
    /**
     * This and the following fields carry each request's payload from its onNext to its
     * onComplete.
     */
    private List<VipEntity> mDataVip;
    private List<VipCanUseCouponsEntity> mVipCanUseCouponsEntityList;
    private PayParamEntity mPayParamEntity;
    private List<SubjectEntity> mUserSubjectJson;
    private PersonalInfoEntity mPersonalInfoEntity;
    private OpenVipEntity mOpenVipEntity;
    private DoExamRecordEntity mDoExamRecordEntity;
    private MyNoteEntity mMyNoteEntity;

    /**
     * The parameter shadows the field, so the assignment needs this. to reach the field.
     */
    public VipPresenter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public void onCreate() {
        // Rebuilt on every onCreate call, replacing any earlier instance.
        mDataManager = new DataManager(mContext);
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Dropping the view means callbacks arriving after onStop would dereference null.
        mVipView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // A view that does not implement VipView makes this cast throw ClassCastException.
        mVipView = (VipView) view;
    }

    /**
     * 获取vip列表
     */
    @SuppressLint("CheckResult")
    public void getVipPackageList() {
        // No progress is shown here and onComplete does not hide any, but onError calls
        // hideProgress.
        mDataManager.getVipListPackage().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DefaultObserver<BaseResultEntity<List<VipEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<VipEntity>> result) {
                        // getData() may be null; onComplete then skips the view callback.
                        mDataVip = result.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mVipView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mDataVip != null) {
                            mVipView.getVipPackageListSuccess(mDataVip);
                        }
                    }
                });
    }

    /**
     * 查询可以买的优惠券
     *
     * @param subject 科目
     */
    @SuppressLint("CheckResult")
    public void getVipCoupons(int subject) {
        // subject goes to DataManager unchanged. As in getVipPackageList, only the error path
        // hides progress.
        mDataManager.getVipCoupons(subject).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DefaultObserver<BaseResultEntity<List<VipCanUseCouponsEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<VipCanUseCouponsEntity>> result) {
                        mVipCanUseCouponsEntityList = result.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mVipView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mVipCanUseCouponsEntityList != null) {
                            // A null list skips the callback; an empty list is still forwarded.
                            mVipView.getVipCouponsSuccess(mVipCanUseCouponsEntityList);
                        }
                    }
                });
    }

    /**
     * 支付数据
     *
     * @param couponId    优惠券id
     * @param payType     支付方式 1:微信 2:支付宝
     * @param specialName 套卡名
     */
    @SuppressLint("CheckResult")
    public void getAppBuyVipPayParams(int couponId, int payType, int specialName
    ) {
        // This and getNewDoExamRecordData are the only methods here that show progress and hide it
        // in both the error and completion paths.
        mVipView.showProgress();
        // couponId, payType and the int specialName are passed through unchanged.
        mDataManager.getAppBuyVipPayParams(couponId, payType, specialName).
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
                        mVipView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mPayParamEntity != null) {
                            mVipView.getAppParamSuccess(mPayParamEntity);
                        }
                        mVipView.hideProgress();
                    }
                });
    }

    /**
     * 我的信息
     */
    @SuppressLint("CheckResult")
    public void getMyInfoDetail() {
        // Runs without any progress indicator.
        mDataManager.getMyInfoDetail().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DefaultObserver<BaseResultEntity<PersonalInfoEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<PersonalInfoEntity> result) {
                        mPersonalInfoEntity = result.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path only logs; the view is neither notified nor asked to hide
                        // progress.
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mPersonalInfoEntity != null) {
                            mVipView.getMyInfoSuccess(mPersonalInfoEntity);
                        }
                    }
                });
    }

    /**
     * 开通vip必要数据：科目，年级，地区，支付类型
     */
    @SuppressLint("CheckResult")
    public void getOpenVipParams() {
        // Like getMyInfoDetail, this runs with no progress handling at all.
        mDataManager.getOpenVipParams().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DefaultObserver<BaseResultEntity<OpenVipEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<OpenVipEntity> result) {
                        mOpenVipEntity = result.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mOpenVipEntity != null) {
                            // A single entity is forwarded; the view extracts whatever option
                            // lists it needs from it.
                            mVipView.getOpenVipParamsSuccess(mOpenVipEntity);
                        }
                    }
                });
    }

    /**
     * 获取用户选择的科目
     */
    @SuppressLint("CheckResult")
    public void getUserSelectSubjects() {
        // Progress is hidden in both the error and completion paths, although this method never
        // shows it.
        mDataManager.getUserSelectSubjects().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DefaultObserver<BaseResultEntity<List<SubjectEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<SubjectEntity>> result) {
                        mUserSubjectJson = result.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mVipView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mUserSubjectJson != null) {
                            mVipView.getUserSelectSubjectsSuccess(mUserSubjectJson);
                        }
                        mVipView.hideProgress();
                    }
                });
    }

    /**
     * 获取最新一条做题记录
     *
     * @param subjectId 科目id
     */
    @SuppressLint("CheckResult")
    public void getNewDoExamRecordData(int subjectId) {
        mVipView.showProgress();
        // subjectId is an int here; the reply is a single most-recent record, not a list.
        mDataManager.getNewDoExamRecordData(subjectId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DefaultObserver<BaseResultEntity<DoExamRecordEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<DoExamRecordEntity> result) {
                        mDoExamRecordEntity = result.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mVipView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mDoExamRecordEntity != null) {
                            mVipView.getNewDoExamRecordDataSuccess(mDoExamRecordEntity);
                        }
                        mVipView.hideProgress();
                    }
                });
    }

    /**
     * 我的笔记
     *
     * @param pageNum  当前页
     * @param pageSize 每页显示条数
     */
    @SuppressLint("CheckResult")
    public void getMyNoteData(int pageNum, int pageSize) {
        // No progress is shown. onComplete does not hide it, while onError does, matching
        // getMyCorrectingQuestion in SpecialPresenter.
        mDataManager.getMyNoteData(pageNum, pageSize).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DefaultObserver<BaseResultEntity<MyNoteEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<MyNoteEntity> result) {
                        mMyNoteEntity = result.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mVipView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mMyNoteEntity != null) {
                            // Page number and size are not passed back; the view receives only the
                            // entity for the requested page.
                            mVipView.getMyNoteDataSuccess(mMyNoteEntity);
                        }
                    }
                });
    }
}
