/*
 * Presenter for the app's first screen that turns each view request into a DataManager call and
 * routes the response back to a FirstView. Each request runs on the RxJava io scheduler and is
 * observed on the Android main thread, so view callbacks run on the UI thread. A response's data
 * is stored in a field during onNext, then handed to the view in onComplete only if it is
 * non-null, and a progress indicator is shown and hidden around many of the calls. attachView and
 * onCreate must both run before any request method, because every request uses mDataManager and
 * every callback uses mFirstView. onStop clears the view reference.
 */
package com.valtabex.qq.normalschooleducation.service.presenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.valtabex.qq.normalschooleducation.MainActivity;
import com.valtabex.qq.normalschooleducation.base.BasePresenter;
import com.valtabex.qq.normalschooleducation.base.BaseResultEntity;
import com.valtabex.qq.normalschooleducation.base.BaseView;
import com.valtabex.qq.normalschooleducation.constants.AllActivitiesHolder;
import com.valtabex.qq.normalschooleducation.service.manager.DataManager;
import com.valtabex.qq.normalschooleducation.service.model.CommonIdsEntity;
import com.valtabex.qq.normalschooleducation.service.model.FirstBannerEntity;
import com.valtabex.qq.normalschooleducation.service.model.FirstChapterListEntity;
import com.valtabex.qq.normalschooleducation.service.model.FirstPageParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.model.HotWordEntity;
import com.valtabex.qq.normalschooleducation.service.model.ProvinceEntity;
import com.valtabex.qq.normalschooleducation.service.model.SecondProvinceEntity;
import com.valtabex.qq.normalschooleducation.service.model.SpecialTiEntity;
import com.valtabex.qq.normalschooleducation.service.model.SubjectEntity;
import com.valtabex.qq.normalschooleducation.service.model.TopClassifyEntity;
import com.valtabex.qq.normalschooleducation.service.view.FirstView;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Each response field below keeps the last result of its request after delivery, so a later call
 * of the same method overwrites it. A few fields are shared by two methods.
 */
public class FirstPresenter implements BasePresenter {
    /**
     * Used both to build the DataManager and, in saveUserWelcomeInfo, as the Context that starts
     * MainActivity.
     */
    private Activity mContext;
    /**
     * Set only by attachView and cleared by onStop. Every observer callback dereferences it with
     * no null check.
     */
    private FirstView mFirstView;
    /**
     * Stays null until onCreate runs, so a request method called before onCreate throws
     * NullPointerException at its first line.
     */
    private DataManager mDataManager;
    /**
     * Filled by getFirstChapterList's onNext and read in its onComplete.
     */
    private List<FirstChapterListEntity> mFirstChapterList;
    /**
     * Written by both getFirstSearchQuestion and getOCRSearchQuestion. Both deliver it through
     * getFirstSearchSuccess, so the view receives whichever response completed last.
     */
    private FirstSearchQuestionEntity mFirstSearchQuestionEntityList;
    /**
     * Shared by getProvinceData and getCityData, which deliver it through different view
     * callbacks. A city response therefore replaces the province list held here.
     */
    private List<ProvinceEntity> mProvinceEntityList;
    private List<SecondProvinceEntity> mSecondProvinceEntity;
    private List<SubjectEntity> mSubjectEntityList;
    /**
     * User-selected subjects, kept apart from the full subject list in mSubjectEntityList.
     */
    private List<SubjectEntity> mUserSubjectJson;
    /**
     * Whole response of addUserSubject, kept so that onComplete can read its code and message
     * rather than its data.
     */
    private BaseResultEntity<Object> mObjectBaseResultJson;
    /**
     * The three CommonIdsEntity lists feed one view callback, getAllTargetSuccess, with a level
     * tag. This list is sent as 1, mCommonIdsEntityListOne as 2 and mCommonIdsEntityListTwo as 3.
     */
    private List<CommonIdsEntity> mCommonIdsEntityList;
    private List<CommonIdsEntity> mCommonIdsEntityListOne;
    private List<CommonIdsEntity> mCommonIdsEntityListTwo;
    /**
     * Whole response of saveUserWelcomeInfo, checked in onComplete for code 1000.
     */
    private BaseResultEntity<Object> mObjectBaseResultEntitySaveJson;
    private List<FirstBannerEntity> mDataList;
    /**
     * Shared by getMySpecialSubject and getMySubjectData. Both pass it to
     * getMySpecialSubjectSuccess, so the view cannot tell which request produced it.
     */
    private List<SpecialTiEntity> mSpecialTiEntityList;
    private FirstPageParamEntity mFirstPageParamEntity;
    private List<TopClassifyEntity> mTopClassifyEntityList;
    private List<HotWordEntity> mHotWords;
    /**
     * Whole response of closeAdvertiseAndNotice, read in onComplete to decide whether to hide the
     * passed view.
     */
    private BaseResultEntity<Object> closeJson;

    /**
     * Only stores the Activity. The DataManager is not built until onCreate.
     */
    public FirstPresenter(Activity mContext) {
        this.mContext = mContext;
    }


    @Override
    public void onCreate() {
        // A new DataManager is built from the stored Activity on each onCreate call.
        mDataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Drops the view. Callbacks from requests still in flight will then dereference null.
        mFirstView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException if the view passed in does not implement FirstView.
        mFirstView = (FirstView) view;
    }

    /**
     * 获取一级章节列表
     *
     * @param subjectId 学科ID
     */
    public void getFirstChapterList(String subjectId) {
        // Paired with the hideProgress calls in both onError and onComplete, so the indicator is
        // cleared on either ending.
        mFirstView.showProgress();//开启加载进度条
        // subscribeOn moves the network work to the io scheduler. observeOn brings onNext, onError
        // and onComplete back to the main thread, where the view may touch widgets.
        mDataManager.getFirstChapterList(subjectId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<FirstChapterListEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<FirstChapterListEntity>> firstChapterListData) {
                        // getData may be null, and the null check in onComplete then skips the
                        // view callback. If the source completed without emitting, the value from
                        // an earlier call would be delivered instead.
                        mFirstChapterList = firstChapterListData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A Throwable without a message is logged as "null" before hideProgress
                        // runs.
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // With null data the view gets no list, but the progress indicator is
                        // still hidden on the next line.
                        if (mFirstChapterList != null) {
                            mFirstView.getFirstChapterList(mFirstChapterList);
                        }
                        mFirstView.hideProgress();
                    }
                });

    }

    /**
     * 查询搜题列表（返回解析和检索（分页））
     */
    public void getFirstSearchQuestion(String subjectId, int pageNumber, int requestType) {
        // Only requestType 1 shows the indicator. Any other value, for example 2, runs the same
        // query silently, and the matching checks in onError and onComplete keep show and hide
        // paired.
        if (requestType == 1) {
            mFirstView.showProgress();
        }
        // pageNumber is passed through unchanged to DataManager with the subject id. Any paging
        // happens on the server side of that call.
        mDataManager.getFirstSearchQuestion(subjectId, pageNumber).subscribeOn(Schedulers
                .io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<FirstSearchQuestionEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<FirstSearchQuestionEntity> firstSearchQuestionDataEntity) {
                        // Overwrites the result shared with getOCRSearchQuestion.
                        mFirstSearchQuestionEntityList = firstSearchQuestionDataEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        // Same requestType test as at the start, so the indicator is only hidden
                        // when this call showed it.
                        if (requestType == 1) {
                            mFirstView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Delivered whatever requestType was, so silent requests still update the
                        // view.
                        if (mFirstSearchQuestionEntityList != null) {
                            mFirstView.getFirstSearchSuccess(mFirstSearchQuestionEntityList);
                        }
                        if (requestType == 1) {
                            mFirstView.hideProgress();
                        }
                    }
                });
    }

    /**
     * 扫描题目（返回解析和检索（分页））
     */
    public void getOCRSearchQuestion(String text, int pageNumber) {
        // Unlike getFirstSearchQuestion, this always shows the indicator, and it reports through
        // the same getFirstSearchSuccess callback.
        mFirstView.showProgress();
        // The scanned text and page number go to getScanSearchQuestion, and the result lands in
        // the field shared with the subject search.
        mDataManager.getScanSearchQuestion(text,pageNumber).subscribeOn(Schedulers
                .io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<FirstSearchQuestionEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<FirstSearchQuestionEntity> firstSearchQuestionDataEntity) {
                        mFirstSearchQuestionEntityList = firstSearchQuestionDataEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mFirstSearchQuestionEntityList != null) {
                            mFirstView.getFirstSearchSuccess(mFirstSearchQuestionEntityList);
                        }
                        mFirstView.hideProgress();
                    }
                });
    }


    /**
     * 获取所有省
     */
    public void getProvinceData() {
        // No showProgress here, although onError and onComplete both call hideProgress. The call
        // therefore clears any indicator that another request left showing.
        mDataManager.getProvinceData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<ProvinceEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ProvinceEntity>> provinceDataEntity) {
                        // This field is also written by getCityData.
                        mProvinceEntityList = provinceDataEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mProvinceEntityList != null) {
                            mFirstView.getProvinceData(mProvinceEntityList);
                        }
                        mFirstView.hideProgress();
                    }
                });
    }

    /**
     * 获取所有省
     */
    public void getProvinceMap() {
        // Shows the indicator, unlike getProvinceData. The result goes to a separate
        // SecondProvinceEntity field and the getProvinceMap view callback.
        mFirstView.showProgress();
        mDataManager.getProvinceMap().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<SecondProvinceEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<SecondProvinceEntity>> provinceDataEntity) {
                        // Kept apart from mProvinceEntityList, so this response and
                        // getProvinceData's do not overwrite each other.
                        mSecondProvinceEntity = provinceDataEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mSecondProvinceEntity != null) {
                            mFirstView.getProvinceMap(mSecondProvinceEntity);
                        }
                        mFirstView.hideProgress();
                    }
                });
    }

    /**
     * 根据省ID获取城市
     */
    public void getCityData(int provinceId) {
        // provinceId selects the province whose cities are fetched. The response reuses
        // mProvinceEntityList and is delivered through getCityData instead of getProvinceData.
        mDataManager.getCityData(provinceId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<ProvinceEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ProvinceEntity>> cityDataEntity) {
                        // Replaces any province list stored by getProvinceData.
                        mProvinceEntityList = cityDataEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mProvinceEntityList != null) {
                            mFirstView.getCityData(mProvinceEntityList);
                        }
                        mFirstView.hideProgress();
                    }
                });
    }

    /**
     * 获取所有科目
     */
    public void getAllSubjects() {
        // Shows no indicator but hides it at the end, like getProvinceData.
        mDataManager.getAllSubjects().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<SubjectEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<SubjectEntity>> allSubjectDataEntity) {
                        mSubjectEntityList = allSubjectDataEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mSubjectEntityList != null) {
                            mFirstView.getAllSubjectsSuccess(mSubjectEntityList);
                        }
                        mFirstView.hideProgress();
                    }
                });
    }


    /**
     * 获取用户学科
     */
    public void getUserSelectSubjects() {
        // Also called from addUserSubject after a successful save, to refresh the view with the
        // stored selection.
        mDataManager.getUserSelectSubjects().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<SubjectEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<SubjectEntity>> userSubjectDataEntity) {
                        // Stored separately from mSubjectEntityList, so the full subject list and
                        // the user's selection can both be held at once.
                        mUserSubjectJson = userSubjectDataEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mUserSubjectJson != null) {
                            mFirstView.getUserSelectSubjectsSuccess(mUserSubjectJson);
                        }
                        mFirstView.hideProgress();
                    }
                });
    }

    /**
     * 保存用户学科
     */
    public void addUserSubject(List subjectIds) {
        // The raw List of subject ids is passed to DataManager unchanged. Its element type is not
        // checked here.
        mFirstView.showProgress();
        mDataManager.addUserSubject(subjectIds).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> jsonObjectBaseResultEntity) {
                        // The whole wrapper is kept, not getData, because onComplete needs its
                        // code and message.
                        mObjectBaseResultJson = jsonObjectBaseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mObjectBaseResultJson != null) {
                            // Code 1000 is treated as success. The success toast is shown and
                            // getUserSelectSubjects starts a second request, whose completion
                            // calls hideProgress again after the hide on the line below.
                            if (mObjectBaseResultJson.getCode() == 1000) {
                                ToastUtil.showToast("保存科目成功！");
                                getUserSelectSubjects();
                            } else {
                                // Any other code shows the server's message as a toast and
                                // triggers no refresh.
                                ToastUtil.showToast(mObjectBaseResultJson.getMessage());
                            }
                        }
                        mFirstView.hideProgress();
                    }
                });
    }

    /**
     * 获取所有目标
     */
    public void getAllTarget() {
        // First of three chained lookups that report through getAllTargetSuccess. This one tags
        // its list with level 1 and takes no parameter.
        mDataManager.getAllTarget().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<CommonIdsEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<CommonIdsEntity>> allTargetDataEntity) {
                        // Level 1 result, kept apart from the level 2 and 3 lists so each lookup
                        // has its own store.
                        mCommonIdsEntityList = allTargetDataEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        // Error hides the indicator, although onComplete below does not call
                        // hideProgress.
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mCommonIdsEntityList != null) {
                            mFirstView.getAllTargetSuccess(mCommonIdsEntityList, 1);
                        }
                    }
                });

    }

    /**
     * 获取学段
     */
    public void getStudyPhase(int targetId) {
        // targetId selects the entry whose study phases are fetched. The result is reported as
        // level 2 through the same view callback as getAllTarget.
        mDataManager.getStudyPhase(targetId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<CommonIdsEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<CommonIdsEntity>> studyPhaseData) {
                        mCommonIdsEntityListOne = studyPhaseData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logs, so on failure the view gets no level 2 callback and no
                        // progress change.
                        Log.i("error", String.valueOf(e.getMessage()));

                    }

                    @Override
                    public void onComplete() {
                        if (mCommonIdsEntityListOne != null) {
                            // The constant 2 tells the view that this list is the second level.
                            mFirstView.getAllTargetSuccess(mCommonIdsEntityListOne, 2);
                        }
                    }
                });

    }

    /**
     * 获取考试科目
     */
    public void getExamSubject(int id) {
        // id is passed straight to getExamSubject. The list is reported as level 3 through
        // getAllTargetSuccess.
        mDataManager.getExamSubject(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<CommonIdsEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<CommonIdsEntity>> examSubjectData) {
                        mCommonIdsEntityListTwo = examSubjectData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure is only logged, as with the level 2 lookup.
                        Log.i("error", String.valueOf(e.getMessage()));

                    }

                    @Override
                    public void onComplete() {
                        if (mCommonIdsEntityListTwo != null) {
                            // The constant 3 marks the third-level list for the view.
                            mFirstView.getAllTargetSuccess(mCommonIdsEntityListTwo, 3);
                        }
                    }
                });

    }

    /**
     * 保存用户选择的省市、目标
     */
    public void saveUserWelcomeInfo(int provinceId, int cityId, int targetId, String name, String schoolName) {
        // All five values go to one save request, and the indicator stays up until the request
        // ends either way.
        mFirstView.showProgress();
        mDataManager.saveUserWelcomeInfo(provinceId, cityId, targetId, name, schoolName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> saveDataEntity) {
                        mObjectBaseResultEntitySaveJson = saveDataEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mObjectBaseResultEntitySaveJson != null) {
                            // Only code 1000 acts. Any other code shows no toast and only hides
                            // the indicator.
                            if (mObjectBaseResultEntitySaveJson.getCode() == 1000) {
                                ToastUtil.showToast("保存成功");
                                // MainActivity is started from mContext first, and then
                                // AllActivitiesHolder.finishAllAct is called.
                                mContext.startActivity(new Intent(mContext, MainActivity.class));
                                AllActivitiesHolder.finishAllAct();
                            }
                        }
                        // Runs after the activity switch too, so the view must still accept
                        // hideProgress while its activities are being finished.
                        mFirstView.hideProgress();
                    }
                });
    }

    /**
     * 获取首页banner
     */
    public void getFirstBanner() {
        // Banner data loads without touching the progress indicator in any callback.
        mDataManager.getFirstBanner().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<FirstBannerEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<FirstBannerEntity>> bannerDataEntity) {
                        // A null banner list leaves the view unchanged in onComplete.
                        mDataList = bannerDataEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logs. The view receives no callback on failure.
                        Log.i("error", String.valueOf(e.getMessage()));

                    }

                    @Override
                    public void onComplete() {
                        if (mDataList != null) {
                            mFirstView.getFirstBannerData(mDataList);
                        }
                    }
                });

    }

    /**
     * 获取自选热点栏目
     */
    public void getMySpecialSubject(int id) {
        // id is passed to getMySpecialSubject. Unlike getMySubjectData, this shows no indicator,
        // but it delivers through the same view method.
        mDataManager.getMySpecialSubject(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<SpecialTiEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<SpecialTiEntity>> specialTiDataEntity) {
                        // Overwrites the list that getMySubjectData may also have stored.
                        mSpecialTiEntityList = specialTiDataEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));

                    }

                    @Override
                    public void onComplete() {
                        if (mSpecialTiEntityList != null) {
                            mFirstView.getMySpecialSubjectSuccess(mSpecialTiEntityList);
                        }
                    }
                });

    }

    /**
     * 获取首页数据（新闻、公告等）
     */
    public void getHomePageData() {
        // Takes no parameter and returns a single FirstPageParamEntity rather than a list. None of
        // its callbacks touch the progress indicator.
        mDataManager.getHomePageData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<FirstPageParamEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<FirstPageParamEntity> firstPageParamEntityBaseResultEntity) {
                        mFirstPageParamEntity = firstPageParamEntityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logs, leaving any page data the view already shows in place.
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mFirstPageParamEntity != null) {
                            mFirstView.getHomePageData(mFirstPageParamEntity);
                        }
                    }
                });
    }

    /**
     * 获取我选择的专题数据
     */
    public void getMySubjectData(int id) {
        // Shows the indicator around the same delivery path as getMySpecialSubject, and hides it
        // in both onError and onComplete.
        mFirstView.showProgress();
        mDataManager.getMySubjectData(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<SpecialTiEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<SpecialTiEntity>> mySubjectDataEntity) {
                        // Writes the field shared with getMySpecialSubject.
                        mSpecialTiEntityList = mySubjectDataEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mSpecialTiEntityList != null) {
                            mFirstView.getMySpecialSubjectSuccess(mSpecialTiEntityList);
                        }
                        mFirstView.hideProgress();
                    }
                });
    }

    /**
     * 获取题目专栏主题列表
     */
    public void getTopicModuleTypeList() {
        // No showProgress here. onError hides the indicator but onComplete does not, so a success
        // leaves any indicator as it was.
        mDataManager.getTopicModuleTypeList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<TopClassifyEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<TopClassifyEntity>> topClassifyDataEntity) {
                        // Stored for the getTopicModuleTypeListSuccess callback in onComplete.
                        mTopClassifyEntityList = topClassifyDataEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mTopClassifyEntityList != null) {
                            mFirstView.getTopicModuleTypeListSuccess(mTopClassifyEntityList);
                        }
                    }
                });

    }

    /**
     *获取热搜词
     */
    public void getHotSearchWords() {
        // Loads hot search words without any progress indicator calls.
        mDataManager.getHotSearchWords().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<HotWordEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<HotWordEntity>> hotWordDataEntity) {
                        // A null list means no view callback at all.
                        mHotWords = hotWordDataEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logs. The view gets no callback on failure.
                        Log.i("error", String.valueOf(e.getMessage()));

                    }

                    @Override
                    public void onComplete() {
                        if (mHotWords != null) {
                            mFirstView.getHotSearchWordsSuccess(mHotWords);
                        }
                    }
                });

    }

    /**
     * 关闭广播通知接口
     */
    public void closeAdvertiseAndNotice(int id,View view){
        // id names the item to close. The passed View is captured by the observer and changed only
        // after a completed response with code 1000.
        mDataManager.closeAdvertiseAndNotice(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> objectBaseResultEntity) {
                        // Whole wrapper kept for its code and message, like the other save-style
                        // calls.
                        closeJson = objectBaseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure is only logged. The view stays visible, and no toast is shown.
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (closeJson != null){
                            // Code 1000 sets the captured view to GONE, which also removes its
                            // space from the layout. Any other code shows the server message as a
                            // toast and leaves the view as it is.
                            if (closeJson.getCode() == 1000){
                                view.setVisibility(View.GONE);
                            }else{
                                ToastUtil.showToast(closeJson.getMessage());
                            }
                        }
                    }
                });
    }

}
