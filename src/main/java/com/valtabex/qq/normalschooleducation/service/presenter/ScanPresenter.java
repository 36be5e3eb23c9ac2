/*
 * Loads question analysis and video data by scanned code, checks exam access, and fetches app
 * configuration, delivering results to a ScanDataView. Each request runs on the io scheduler and
 * reports on the main thread, where onNext caches the payload and onComplete forwards it when it
 * is not null. onCreate must build the DataManager before any request. The view must be attached
 * before the two scan methods run, because they call showProgress immediately. getAppConfig uses
 * no view and instead writes two static ConstantInfo flags.
 */
package com.valtabex.qq.normalschooleducation.service.presenter;

import android.content.Context;
import android.util.Log;

import com.valtabex.qq.normalschooleducation.base.BasePresenter;
import com.valtabex.qq.normalschooleducation.base.BaseResultEntity;
import com.valtabex.qq.normalschooleducation.base.BaseView;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.service.manager.DataManager;
import com.valtabex.qq.normalschooleducation.service.model.AppConfigInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.model.ScanVideoEntity;
import com.valtabex.qq.normalschooleducation.service.view.ScanDataView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;


@SuppressWarnings("ALL")
public class ScanPresenter implements BasePresenter {
    private Context mContext;
    private DataManager mDataManager;
    private ScanDataView mScanDataView;

    private FirstSearchQuestionEntity.ListBean mFirstSearchQuestionEntity;
    private ScanVideoEntity mScanVideoEntity;
    /**
     * Holds the whole response rather than just its data, because checkExamVip needs the response
     * code as well as the Boolean.
     */
    private BaseResultEntity<Boolean> isCanLookJson;
    private AppConfigInfoEntity mConfigEntity;

    public ScanPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // Every request method dereferences this manager, so none may run before onCreate.
        mDataManager = new DataManager(mContext);
    }

    @Override
    public void onStop() {
        mScanDataView = null;
    }

    @Override
    public void attachView(BaseView baseView) {
        // The cast throws ClassCastException if the given view is not a ScanDataView.
        mScanDataView = (ScanDataView) baseView;
    }

    //获取扫码看解析数据
    public void getScanQuestionData(String info) {
        // info is passed unchanged to DataManager.scanGetSingleQuestion, and the indicator shown
        // here is hidden on error and after completion.
        mScanDataView.showProgress();
        mDataManager
                .scanGetSingleQuestion(info)
                .subscribeOn(Schedulers.io())//子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(new DefaultObserver<BaseResultEntity<FirstSearchQuestionEntity.ListBean>>() {
                    @Override
                    public void onNext(BaseResultEntity<FirstSearchQuestionEntity.ListBean> entity) {
                        mFirstSearchQuestionEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mScanDataView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mFirstSearchQuestionEntity != null) {
                            mScanDataView.getScanQuestionData(mFirstSearchQuestionEntity);
                        }
                        mScanDataView.hideProgress();
                    }
                });
    }

    //根据编号扫码看视频
    public void scanGetSingleVideo(String codeInfo) {
        // Mirrors getScanQuestionData for videos: codeInfo goes to DataManager.scanGetSingleVideo,
        // and success is reported through scanGetSingleVideoSuccess.
        mScanDataView.showProgress();
        mDataManager
                .scanGetSingleVideo(codeInfo)
                .subscribeOn(Schedulers.io())//子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(new DefaultObserver<BaseResultEntity<ScanVideoEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<ScanVideoEntity> entity) {
                        mScanVideoEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mScanDataView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mScanVideoEntity != null) {
                            mScanDataView.scanGetSingleVideoSuccess(mScanVideoEntity);
                        }
                        mScanDataView.hideProgress();
                    }
                });
    }

    //真题详情页面检查权限
    public void checkExamVip(int id) {
        // No progress indicator is involved, and failures are only logged.
        mDataManager
                .checkExamVip(id)
                .subscribeOn(Schedulers.io())//子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(new DefaultObserver<BaseResultEntity<Boolean>>() {
                    @Override
                    public void onNext(BaseResultEntity<Boolean> entity) {
                        isCanLookJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (isCanLookJson != null) {
                            // Only code 1000 reaches the view, and any other code ends silently.
                            // The id handed to the view is the method argument captured by the
                            // observer, paired with the Boolean from getData, which is passed on
                            // even if it is null.
                            if (isCanLookJson.getCode() == 1000) {
                                mScanDataView.checkExamVipSuccess(id, isCanLookJson.getData());
                            }
                        }
                    }
                });
    }

    //获取App配置参数
    public void getAppConfig() {
        // This request uses no view, so it can run right after onCreate without attachView.
        mDataManager
                .getAppConfig()
                .subscribeOn(Schedulers.io())//子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(new DefaultObserver<BaseResultEntity<AppConfigInfoEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<AppConfigInfoEntity> entity) {
                        mConfigEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mConfigEntity != null) {
                            // Both static flags change only when the response carries data, and
                            // they keep their previous values if the data is null or the request
                            // fails.
                            ConstantInfo.isProvideReal = mConfigEntity.isUploadExampaperOpen();
                            ConstantInfo.isServiceOpen = mConfigEntity.isServiceOpen();
                        }
                    }
                });
    }

    /**
     * BasePresenter hooks that do nothing in this presenter.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void pause() {
    }
}
