/*
 * Fetches notice pages, provinces, cities, article categories, notice details, the news list,
 * past-exam years and article details for a NoticeView. Each public fetch method asks DataManager
 * for a stream, runs it on the RxJava io scheduler and receives results on the Android main
 * thread. There, onNext stores the payload in a field and onComplete hands it to the view only
 * when it is not null. onCreate must run before any fetch because it builds the DataManager, and
 * attachView must supply a NoticeView before results or progress calls reach the view. Errors are
 * only logged, and some paths also hide the progress indicator.
 */
package com.valtabex.qq.normalschooleducation.service.presenter;

import android.content.Context;
import android.util.Log;

import com.valtabex.qq.normalschooleducation.base.BasePresenter;
import com.valtabex.qq.normalschooleducation.base.BaseResultEntity;
import com.valtabex.qq.normalschooleducation.base.BaseView;
import com.valtabex.qq.normalschooleducation.service.manager.DataManager;
import com.valtabex.qq.normalschooleducation.service.model.ArticleClassifyEntity;
import com.valtabex.qq.normalschooleducation.service.model.ArticleDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.NewsListEntity;
import com.valtabex.qq.normalschooleducation.service.model.NoticeDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.NoticeEntity;
import com.valtabex.qq.normalschooleducation.service.model.ProvinceEntity;
import com.valtabex.qq.normalschooleducation.service.model.YearTiEntity;
import com.valtabex.qq.normalschooleducation.service.view.NoticeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

@SuppressWarnings("ALL")
public class NoticePresenter implements BasePresenter {

    /**
     * Used only to construct the DataManager in onCreate.
     */
    private Context mContext;
    private DataManager mDataManager;
    /**
     * Set by attachView and cleared by onStop; every observer callback below calls the view
     * through this field.
     */
    private NoticeView mNoticeView;

    /**
     * Each request has one result field: onNext writes it and onComplete reads it, so overlapping
     * calls of the same method share and overwrite the same field.
     */
    private List<ProvinceEntity> mProvinceEntityList;
    private NoticeEntity mNoticeEntity;
    private List<ArticleClassifyEntity> mArticleClassifyEntityList;
    private NoticeDetailEntity mNoticeDetailEntity;
    private NewsListEntity mNewsListEntity;
    private ArticleDetailEntity mArticleDetailEntity;
    private List<ProvinceEntity> mCityList;
    private List<YearTiEntity> mListData;

    public NoticePresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // Every fetch method dereferences this manager, so calling one before onCreate throws a
        // NullPointerException.
        mDataManager = new DataManager(mContext);
    }

    @Override
    public void onStop() {
        // Detaches the view; attachView must be called again before later results can reach a
        // view.
        mNoticeView = null;
    }

    @Override
    public void attachView(BaseView baseView) {
        // The cast throws ClassCastException if the view passed in is not a NoticeView.
        mNoticeView = (NoticeView) baseView;
    }


    /**
     * Filters by title, class id and begin and end time; page and rows are forwarded unchanged to
     * DataManager. No progress indicator is shown or hidden for this request.
     */
    public void getPageArticleNotice(String title, int classId, String beginTime, String endTime, int page,
                                     int rows) {
        mDataManager
                .getPageArticleNotice(title, classId, beginTime, endTime, page, rows)
                .subscribeOn(Schedulers.io())//子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(new DefaultObserver<BaseResultEntity<NoticeEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<NoticeEntity> entity) {
                        // getData may return null, and in that case onComplete skips the view
                        // callback.
                        mNoticeEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text "null", so Log.i
                        // always receives a non-null string.
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // onComplete runs only after a successful stream, so a failed request
                        // never reaches getPageArticleNoticeSuccess.
                        if (mNoticeEntity != null) {
                            mNoticeView.getPageArticleNoticeSuccess(mNoticeEntity);
                        }

                    }
                });
    }

    //获取省份数据
    public void getProvinceData() {
        // Unlike getNoticeDetailData, this method does not call showProgress itself, yet it hides
        // progress both on error and on completion.
        mDataManager
                .getProvinceData()
                .subscribeOn(Schedulers.io())//子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(new DefaultObserver<BaseResultEntity<List<ProvinceEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ProvinceEntity>> entity) {
                        mProvinceEntityList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mNoticeView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // The indicator is hidden after delivery whether or not any data arrived.
                        if (mProvinceEntityList != null) {
                            mNoticeView.getProvinceData(mProvinceEntityList);
                        }
                        mNoticeView.hideProgress();
                    }
                });
    }

    //获取城市数据
    public void getCityData(int p_id) {
        // p_id is forwarded to DataManager as is, and the city list uses ProvinceEntity as its
        // element type.
        mDataManager
                .getCityData(p_id)
                .subscribeOn(Schedulers.io())//子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(new DefaultObserver<BaseResultEntity<List<ProvinceEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ProvinceEntity>> entity) {
                        mCityList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mNoticeView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mCityList != null) {
                            mNoticeView.getCityData(mCityList);
                        }
                        mNoticeView.hideProgress();
                    }
                });
    }

    //获取咨询文章分类数据
    public void getArticleClassifyData(int id) {
        // On failure this request is only logged: the view gets no callback and no progress
        // change.
        mDataManager
                .getArticleClassifyData(id)
                .subscribeOn(Schedulers.io())//子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(new DefaultObserver<BaseResultEntity<List<ArticleClassifyEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ArticleClassifyEntity>> entity) {
                        mArticleClassifyEntityList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // A null category list from the server means the view is not called at
                        // all, rather than being given an empty list.
                        if (mArticleClassifyEntityList != null) {
                            mNoticeView.getArticleClassifyDataSuccess(mArticleClassifyEntityList);
                        }
                    }
                });
    }

    //获取公告通知详情数据
    public void getNoticeDetailData(int id) {
        // Progress is shown before subscribing, and the matching hideProgress runs in onError or
        // after delivery in onComplete, so the indicator is cleared on either outcome.
        mNoticeView.showProgress();
        mDataManager
                .getNoticeDetailData(id)
                .subscribeOn(Schedulers.io())//子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(new DefaultObserver<BaseResultEntity<NoticeDetailEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<NoticeDetailEntity> entity) {
                        mNoticeDetailEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mNoticeView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mNoticeDetailEntity != null) {
                            mNoticeView.getNoticeDetailDataSuccess(mNoticeDetailEntity);
                        }
                        mNoticeView.hideProgress();
                    }
                });
    }


    //获取我的资讯列表数据
    public void getNewsListData(int page, int rows) {
        // page and rows go straight to DataManager. On error the progress indicator is hidden,
        // while onComplete only delivers the list and leaves the indicator as it is.
        mDataManager
                .getNewsListData(page, rows)
                .subscribeOn(Schedulers.io())//子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(new DefaultObserver<BaseResultEntity<NewsListEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<NewsListEntity> entity) {
                        mNewsListEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mNoticeView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mNewsListEntity != null) {
                            mNoticeView.getNewsListSuccess(mNewsListEntity);
                        }
                    }
                });
    }

    /**
     * 历年真题列表获取年份数据
     */
    public void getYearList() {
        // Calls DataManager.getArticleYearList and delivers the year list through
        // getYearListDataSuccess; failures are only logged.
        mDataManager
                .getArticleYearList()
                .subscribeOn(Schedulers.io())//子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(new DefaultObserver<BaseResultEntity<List<YearTiEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<YearTiEntity>> entity) {
                        mListData = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // The year list is forwarded as received, so an empty but non-null list
                        // still triggers the success callback.
                        if (mListData != null) {
                            mNoticeView.getYearListDataSuccess(mListData);
                        }
                    }
                });
    }

    /**
     * Follows the same show and hide pattern as getNoticeDetailData. Here hideProgress in onError
     * runs before the log call, and that order has no effect on the outcome.
     */
    public void getArticleDetailData(int id) {
        mNoticeView.showProgress();
        mDataManager
                .getArticleDetailData(id)
                .subscribeOn(Schedulers.io())//子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(new DefaultObserver<BaseResultEntity<ArticleDetailEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<ArticleDetailEntity> entity) {
                        mArticleDetailEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mNoticeView.hideProgress();
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mArticleDetailEntity != null) {
                            mNoticeView.getArticleDetailDataSuccess(mArticleDetailEntity);
                        }
                        mNoticeView.hideProgress();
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
