/*
 * Connects a practice-question screen to its backend requests. Each public method asks DataManager
 * for an RxJava stream, runs it on the IO scheduler and handles the result on the Android main
 * thread. The usual handler stores the response payload in a presenter field in onNext, then in
 * onComplete forwards it to the attached RealTiView only when that field is non-null; onError logs
 * the message and, in most handlers, hides the progress indicator. The host must call onCreate,
 * which builds the DataManager, and attachView before any request, because methods use both
 * without checks; onStop detaches the view again. Some handlers chain further requests: image
 * uploads feed answer, note and report submissions, comment actions reload the comment list,
 * saving a note reloads the note, and the chapter objective flag drives the chapter record fetch.
 */
package com.valtabex.qq.normalschooleducation.service.presenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.valtabex.qq.normalschooleducation.base.BasePresenter;
import com.valtabex.qq.normalschooleducation.base.BaseResultEntity;
import com.valtabex.qq.normalschooleducation.base.BaseView;
import com.valtabex.qq.normalschooleducation.service.manager.DataManager;
import com.valtabex.qq.normalschooleducation.service.model.AnswerCardEntity;
import com.valtabex.qq.normalschooleducation.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.ComboEntity;
import com.valtabex.qq.normalschooleducation.service.model.CommentEntity;
import com.valtabex.qq.normalschooleducation.service.model.CommitExamPaperEntity;
import com.valtabex.qq.normalschooleducation.service.model.ExamQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.model.ExamRankEntity;
import com.valtabex.qq.normalschooleducation.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayDiscountEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.QuestionNotesEntity;
import com.valtabex.qq.normalschooleducation.service.model.RealTiEntity;
import com.valtabex.qq.normalschooleducation.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.normalschooleducation.service.model.ShiJuanPageEntity;
import com.valtabex.qq.normalschooleducation.service.model.VideoTeachEntity;
import com.valtabex.qq.normalschooleducation.service.model.YearTiEntity;
import com.valtabex.qq.normalschooleducation.service.view.RealTiView;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.SingleSearchQuestionActivity;
import com.valtabex.qq.normalschooleducation.utils.StringToListUtil;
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

/**
 * The result fields below are written by onNext and read by onComplete. Several are shared by more
 * than one request method, so a handler reads whatever the latest onNext stored in that field.
 * Because onNext assigns getData even when it is null, an envelope without data clears the field
 * and the view callback is skipped.
 */
public class RealTiPresenter implements BasePresenter {
    /**
     * Set by attachView and cleared by onStop. Request methods and their handlers call it without
     * a null check, so a view must be attached before a request starts and while its response is
     * pending.
     */
    private RealTiView mRealTiView;
    /**
     * The host Activity. It is used to construct the DataManager, and handlers use it to finish
     * the screen after certain results or to start SingleSearchQuestionActivity.
     */
    private Activity mContext;
    /**
     * Null until onCreate runs. Every request method calls it first, so onCreate must come before
     * any request.
     */
    private DataManager mDataManager;
    private List<YearTiEntity> mListData;
    /**
     * Payload of getRealTiList, delivered to getRealTiDataSuccess.
     */
    private RealTiEntity mDataTiList;
    private CommitExamPaperEntity mCommitExamPaperEntity;
    private ChapterDoRecordEntity mChapterDoRecordEntity;
    private ShiJuanPageEntity mShiJuanPageEntity;
    /**
     * Shared by every method that loads a question list: paper questions, analyses, chapter,
     * review, random, wrong, collected and search lists. All of them deliver through
     * getExamPagerQuestionSuccess, so the callback alone does not tell the view which request
     * produced the list.
     */
    private List<ExamQuestionEntity> mExamQuestionEntityList;
    /**
     * Multipart parts for the current upload. updateImages, updateNoteImages and updateWrongImages
     * each clear and refill it before sending, so it only holds the parts built by the most recent
     * upload call.
     */
    List<MultipartBody.Part> parts = new ArrayList<>();
    private RightOrWrongNumEntity mRightOrWrongNumEntity;
    /**
     * Keeps the whole envelope rather than only its data, because confirmAnswer checks the
     * response code before forwarding the data.
     */
    private BaseResultEntity<RightOrWrongNumEntity> mBaseResultConfirmEntity;
    private List<CommentEntity> mCommentEntityList;
    private QuestionNotesEntity mQuestionNotesEntity;
    /**
     * Envelope shared by commentSomeQuestion and commentReply. writeNote stores into
     * commentQuestionEntityOne instead, so a note result and a comment result do not overwrite
     * each other.
     */
    private BaseResultEntity<Object> commentQuestionEntity;
    private BaseResultEntity<Object> commentQuestionEntityOne;
    /**
     * String returned by the image upload endpoint, shared by the three upload methods.
     * updateNoteImages splits it with StringToListUtil.strToList, while the other two forward it
     * unchanged.
     */
    private String ossImages;
    private List<VideoTeachEntity> mListVideo;
    private BaseResultEntity<Object> buyVideoJson;
    /**
     * Single question fetched by getQuestionDetailData and passed to SingleSearchQuestionActivity
     * as an Intent extra.
     */
    private FirstSearchQuestionEntity.ListBean mFirstSearchQuestionEntity;
    private BaseResultEntity<Object> commitJson;
    /**
     * Shared by collectQuestion and cancelCollectQuestion.
     */
    private BaseResultEntity<Object> collectEntity;
    private ExamRankEntity mExamRankEntity;
    /**
     * Answer-card payload shared by getExamAnswerCardData and the five answer-card methods after
     * it, all delivered through getExamPaperAnswerCardSuccess.
     */
    private AnswerCardEntity mAnswerCardEntity;
    private ComboEntity mComboEntity;
    private List<PayDiscountEntity> mPayDiscountEntityList;
    private PayParamEntity mPayParamEntity;
    /**
     * Envelope shared by recordChapterPracticeOrAgain, addRandomRecord and easyWrongExitRecord,
     * which all report through clearOrRecordCardSuccess.
     */
    private BaseResultEntity<Object> mAgainJson;
    private BaseResultEntity<Object> mObjectBaseResultEntityDelete;
    /**
     * Saved-position envelope shared by getUserExamPaperRecord and getWrongEasyRecord.
     */
    private BaseResultEntity<Integer> objectPosition;
    private BaseResultEntity<Object> savePaperJson;
    /**
     * Envelope from getChapterRecordAppObjective. getChapterAnswerCardData has a boolean parameter
     * with the same name that hides this field inside that method.
     */
    private BaseResultEntity<Boolean> isObjectJson;
    private List<String> mCorrectData;
    private BaseResultEntity<Object> mObjectBaseResultEntityThumb;
    private BaseResultEntity<Boolean> mObjectJson;
    /**
     * Result of uploadRealTi, the last step of the updateImages chain.
     */
    private BaseResultEntity<Object> mObjectBaseResultEntity;

    /**
     * 构造
     */
    public RealTiPresenter(Activity context) {
        // Only stores the Activity. No DataManager or view exists until onCreate and attachView
        // run.
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // Creates the DataManager from the stored Activity. A second onCreate call replaces the
        // previous instance.
        mDataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Detaches the view. attachView must be called again before the next request, because
        // request methods call the view directly.
        mRealTiView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException if the given view does not implement RealTiView.
        mRealTiView = (RealTiView) view;
    }

    /**
     * Loads the past-paper list, passing every filter to DataManager unchanged. This request shows
     * no progress indicator.
     */
    public void getRealTiList(int subjectId, String categoryIds, String content, String year, int type, String sort) {
        // subscribeOn moves the network call to the RxJava IO scheduler, and observeOn moves every
        // callback below to the Android main thread, which the view and widget calls need.
        mDataManager.getRealTiListData(subjectId, categoryIds, content, year, type, sort).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<RealTiEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<RealTiEntity> getRealTiList) {
                        // getData may be null. Assigning it anyway resets the field, so onComplete
                        // skips the view for an envelope without data.
                        mDataTiList = getRealTiList.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null exception message into the text "null"
                        // instead of passing null to Log.i. onComplete does not run after onError,
                        // so the view receives nothing on failure.
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mDataTiList != null) {
                            mRealTiView.getRealTiDataSuccess(mDataTiList);
                        }
                    }
                });
    }

    /**
     * Fetches the YearTiEntity list with no arguments, using the same store-then-forward steps and
     * no progress indicator.
     */
    public void getYearList() {
        mDataManager.getYearList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<YearTiEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<YearTiEntity>> getYearList) {
                        mListData = getYearList.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mListData != null) {
                            mRealTiView.getYearListDataSuccess(mListData);
                        }
                    }
                });
    }

    /**
     * Loads a paper's page data. The progress indicator shown here is hidden on both the error
     * path and the completion path.
     */
    public void getExamPageData(int paperId) {
        mRealTiView.showProgress();
        mDataManager.getExamPageData(paperId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<ShiJuanPageEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<ShiJuanPageEntity> getExamPageData) {
                        mShiJuanPageEntity = getExamPageData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // When no page data arrived, the screen is closed instead of being left
                        // empty. Among the fetches here, only this one finishes the Activity on
                        // missing data, and its error path does not finish it.
                        if (mShiJuanPageEntity != null) {
                            mRealTiView.getShiJuanPageDataSuccess(mShiJuanPageEntity);
                        }else {
                            mContext.finish();
                        }
                        // Runs after either branch, so the indicator is hidden even when the
                        // Activity is finishing.
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Loads the questions of a paper into the shared question-list field and reports them through
     * getExamPagerQuestionSuccess.
     */
    public void getExamPagerQuestions(int paperId) {
        mRealTiView.showProgress();
        mDataManager.getExamPagerQuestions(paperId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> getExamPageData) {
                        mExamQuestionEntityList = getExamPageData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // A null list skips the view callback but still hides progress. An empty
                        // non-null list is still forwarded.
                        if (mExamQuestionEntityList != null) {

                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Follows the same steps as getExamPagerQuestions, but the list comes from the wrong-question
     * analysis endpoint, and pageType is forwarded unchanged.
     */
    public void getExamWrongQuestionAnalysis(int paperId, int pageType) {
        mRealTiView.showProgress();
        mDataManager.getExamWrongQuestionAnalysis(paperId, pageType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> getExamPageData) {
                        mExamQuestionEntityList = getExamPageData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mExamQuestionEntityList != null) {

                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Analysis for a recorded attempt, identified by recordId rather than paperId. The result goes
     * to the same view callback as the other question lists.
     */
    public void getAllExamPaperQuestionAnalysis(int recordId) {
        mRealTiView.showProgress();
        mDataManager.getAllExamPaperQuestionAnalysis(recordId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> getExamPageData) {
                        mExamQuestionEntityList = getExamPageData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mExamQuestionEntityList != null) {

                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Analysis for one question of a recorded attempt, selected by recordId, questionId and the
     * page type. The endpoint still returns a list, delivered through the shared question-list
     * callback.
     */
    public void getSingleExamPaperQuestionAnalysis(int recordId, int questionId, int pageTYpe) {
        mRealTiView.showProgress();
        mDataManager.getSingleExamPaperQuestionAnalysis(recordId,questionId,pageTYpe).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> getExamPageData) {
                        mExamQuestionEntityList = getExamPageData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mExamQuestionEntityList != null) {

                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Uploads the given local image paths in one multipart request, then submits the answer
     * together with the string the server returns. The chain is updateImages, then uploadRealTi,
     * and a success there closes the Activity.
     */
    public void updateImages(List<String> mListString, String answer) {
        // Clearing first matters because parts is a field reused by the other upload methods.
        // Without it, files from an earlier upload would be sent again.
        parts.clear();
        mRealTiView.showProgress();
        //多张图片上传
        for (int i = 0; i < mListString.size(); i++) {
            // Each entry is treated as a file path. With an empty list no parts are added, and the
            // request is still sent.
            File file = new File(mListString.get(i));
            // OkHttp reads the file only when the request body is written, not here, so building
            // the part does not check that the path exists.
            RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Every part uses the form field name "file" with the file's own name as the filename,
            // so the server receives repeated fields under one name.
            MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), image);
            parts.add(photo);
        }

        mDataManager.updateImages(parts).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<String>>() {
                    @Override
                    public void onNext(BaseResultEntity<String> updateImages) {
                        ossImages = updateImages.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // The answer is submitted only when the upload produced a string.
                        // uploadRealTi shows no progress of its own, and this hideProgress runs as
                        // soon as that call has been started, not when it ends.
                        if (ossImages != null) {
                            uploadRealTi(ossImages, answer);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Uploads new local note images, merges the returned entries into the images already attached
     * to the note, and saves the note. mPicList holds local paths to upload; mPicEditor holds
     * existing entries and is extended in place, so the caller's list changes too.
     */
    public void updateNoteImages(List<String> mPicList, int questionId, String content, int paperId, List<String> mPicEditor) {
        parts.clear();
        mRealTiView.showProgress();
        //多张图片上传
        for (int i = 0; i < mPicList.size(); i++) {
            // Each path becomes one part under the field name "file", exactly as in updateImages.
            File file = new File(mPicList.get(i));
            RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), image);
            parts.add(photo);
        }

        mDataManager.updateImages(parts).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<String>>() {
                    @Override
                    public void onNext(BaseResultEntity<String> updateImages) {
                        ossImages = updateImages.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (ossImages != null) {
                            // Example: if mPicEditor holds two existing entries and strToList
                            // splits the returned string into three, mPicEditor ends with five
                            // entries, old ones first, and listToStr joins them back into one
                            // string for writeNote.
                            mPicEditor.addAll(StringToListUtil.strToList(ossImages));
                            String images = StringToListUtil.listToStr(mPicEditor);
                            // The note type is fixed to 2 on this path, while a direct writeNote
                            // call lets the caller choose it. writeNote shows its own progress and
                            // reloads the note after a successful save.
                            writeNote(images, questionId, content, 2, paperId);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }


    /**
     * Submits an answer with its uploaded image string. This method takes (images, answer) but
     * DataManager takes (answer, images), so keep that order in mind when changing either
     * signature.
     */
    public void uploadRealTi(String images, String answer) {
        mDataManager.uploadRealTi(answer, images).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> uploadResult) {
                        mObjectBaseResultEntity = uploadResult;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mObjectBaseResultEntity != null) {
                            // Only code 1000 shows the server message and closes the Activity. Any
                            // other code ends without feedback, and onComplete hides no progress
                            // because this method shows none.
                            if (mObjectBaseResultEntity.getCode() == 1000) {
                                ToastUtil.showToast(mObjectBaseResultEntity.getMessage());
                                mContext.finish();
                            }
                        }
                    }
                });
    }

    /**
     * Submits one answer choice and reports the returned RightOrWrongNumEntity. No progress
     * indicator is shown, though the error path still calls hideProgress.
     */
    public void confirmAnswer(int paperId, int questionId, int userAnswerId, int correctAnswerId, String optionText) {
        mDataManager.confirmAnswer(paperId, questionId, userAnswerId, correctAnswerId, optionText).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<RightOrWrongNumEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<RightOrWrongNumEntity> confirmResult) {
                        mBaseResultConfirmEntity = confirmResult;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mBaseResultConfirmEntity != null) {
                            // The code is checked before forwarding, but the data itself is passed
                            // on without a null check, unlike the handlers that keep only the
                            // payload.
                            if (mBaseResultConfirmEntity.getCode() == 1000) {
                                mRealTiView.confirmRealTiAnswerSuccess(mBaseResultConfirmEntity.getData());
                            }
                        }
                    }
                });
    }

    /**
     * Hands in the paper with timeType forwarded as given. The returned CommitExamPaperEntity goes
     * to commitExamPagerSuccess, and progress is hidden either way.
     */
    public void commitExamPaper(int paperId, int timeType) {
        mRealTiView.showProgress();
        mDataManager.commitExamPaper(paperId, timeType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<CommitExamPaperEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<CommitExamPaperEntity> getExamPageData) {
                        mCommitExamPaperEntity = getExamPageData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mCommitExamPaperEntity != null) {
                            mRealTiView.commitExamPagerSuccess(mCommitExamPaperEntity);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Loads comments for the given id and hands the list to the view. It is also the refresh step
     * after commentSomeQuestion, commentReply, deleteQuestionMyComment and thumbQuestionComment.
     * commentReply passes its answerId here, and the others pass a questionId.
     */
    public void getQuestionCommentData(int answerId) {
        mDataManager.getQuestionCommentData(answerId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<CommentEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<CommentEntity>> getQuestionCommentData) {
                        mCommentEntityList = getQuestionCommentData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // A null list skips the view, so the list on screen stays as it was when
                        // the response has no data.
                        if (mCommentEntityList != null) {
                            mRealTiView.getCommentDataSuccess(mCommentEntityList);
                        }
                    }
                });
    }

    /**
     * Fetches the VideoTeachEntity list for videoId. Neither path touches the progress indicator.
     */
    public void getVideoTeachData(int videoId) {
        mDataManager.getVideoTeachData(videoId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<VideoTeachEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<VideoTeachEntity>> getQuestionCommentData) {
                        mListVideo = getQuestionCommentData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                        if (mListVideo != null) {
                            mRealTiView.getVideoTeachDataSuccess(mListVideo);
                        }
                    }
                });
    }

    /**
     * Sends the buyVideoData request. The View argument plays no part in the request; it is only
     * passed back to buyVideoSuccess when the call succeeds.
     */
    public void buyVideoData(int videoId, int viewType, View v_video) {
        mDataManager.buyVideoData(videoId, viewType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> buyVideoJson) {
                        RealTiPresenter.this.buyVideoJson = buyVideoJson;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                        if (buyVideoJson != null) {
                            // Two codes are handled: 1000 goes to buyVideoSuccess, and 9999 goes
                            // to promptBuyPointSuccess. Any other code, or a failure, gives no
                            // visible feedback.
                            if (buyVideoJson.getCode() == 1000) {
                                mRealTiView.buyVideoSuccess(v_video);
                            } else if (buyVideoJson.getCode() == 9999) {
                                mRealTiView.promptBuyPointSuccess();
                            }
                        }

                    }
                });
    }

    /**
     * Posts a comment on a question. On success it clears the input box and reloads the comments
     * for that question.
     */
    public void commentSomeQuestion(EditText edtInputComment, int questionId, String etContent, int type) {
        mRealTiView.showProgress();
        mDataManager.commentSomeQuestion(questionId, etContent, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> commentQuestionEntity) {
                        RealTiPresenter.this.commentQuestionEntity = commentQuestionEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {

                        if (commentQuestionEntity != null) {
                            // The input is cleared only on code 1000, so rejected text stays in
                            // the box; other codes show the server message instead.
                            if (commentQuestionEntity.getCode() == 1000) {
                                ToastUtil.showToast("评论成功!");
                                edtInputComment.setText("");
                                // The refresh uses questionId, the same id the comment was posted
                                // under.
                                getQuestionCommentData(questionId);
                            } else {
                                ToastUtil.showToast(commentQuestionEntity.getMessage());
                            }
                        }

                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Posts a reply. parentId is forwarded only to the request; on code 1000 the list reloaded is
     * the one for answerId.
     */
    public void commentReply(int answerId, int parentId, String content, int type) {
        mRealTiView.showProgress();
        mDataManager.commentReply(answerId, parentId, content, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> commentQuestionEntity) {
                        RealTiPresenter.this.commentQuestionEntity = commentQuestionEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (commentQuestionEntity != null) {
                            if (commentQuestionEntity.getCode() == 1000) {
                                ToastUtil.showToast("评论成功!");
                                getQuestionCommentData(answerId);
                            } else {
                                ToastUtil.showToast(commentQuestionEntity.getMessage());
                            }
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Saves a note, either called directly or from updateNoteImages with the merged image string.
     * The result goes into commentQuestionEntityOne, kept apart from the comment envelope.
     */
    public void writeNote(String images, int questionId, String content, int type, int paperId) {
        mRealTiView.showProgress();
        mDataManager.writeNote(images, questionId, content, type, paperId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> commentQuestionEntity) {
                        commentQuestionEntityOne = commentQuestionEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (commentQuestionEntityOne != null) {
                            if (commentQuestionEntityOne.getCode() == 1000) {
                                ToastUtil.showToast("添加笔记成功!");
                                // After a successful save the note is fetched again, so the view
                                // shows the server's copy through getQuestionNoteSuccess.
                                getQuestionNote(questionId);
                            } else {
                                ToastUtil.showToast(commentQuestionEntityOne.getMessage());
                            }
                        }

                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Fetches the QuestionNotesEntity for questionId. No progress is shown here, but the error
     * path hides any indicator that is showing.
     */
    public void getQuestionNote(int questionId) {
        mDataManager.getQuestionNote(questionId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<QuestionNotesEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<QuestionNotesEntity> getQuestionCommentData) {
                        mQuestionNotesEntity = getQuestionCommentData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mQuestionNotesEntity != null) {
                            mRealTiView.getQuestionNoteSuccess(mQuestionNotesEntity);
                        }
                    }
                });
    }

    /**
     * Same upload steps as updateImages, but the returned string goes to commitQuestionWrong
     * together with the text and correctAnswerIds.
     */
    public void updateWrongImages(List<String> mPicList, int questionId, String content, String correctAnswerIds) {
        parts.clear();
        mRealTiView.showProgress();
        //多张图片上传
        for (int i = 0; i < mPicList.size(); i++) {
            File file = new File(mPicList.get(i));
            RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), image);
            parts.add(photo);
        }

        mDataManager.updateImages(parts).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<String>>() {
                    @Override
                    public void onNext(BaseResultEntity<String> updateImages) {
                        ossImages = updateImages.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // If the upload returned no string, nothing is submitted and only the
                        // progress indicator is hidden.
                        if (ossImages != null) {
                            commitQuestionWrong(questionId, content, correctAnswerIds, ossImages);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Submits the commitQuestionWrong request. It is reached after updateWrongImages or called
     * directly with an existing image string.
     */
    public void commitQuestionWrong(int questionId, String content, String correctAnswerIds, String images) {
        mRealTiView.showProgress();
        mDataManager.commitQuestionWrong(questionId, content, correctAnswerIds, images).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> commentQuestionEntity) {
                        commitJson = commentQuestionEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (commitJson != null) {
                            // Both branches show the server message, so any response that carries
                            // an envelope produces the same toast whatever its code, and nothing
                            // else on screen changes.
                            if (commitJson.getCode() == 1000) {
                                ToastUtil.showToast(commitJson.getMessage());
                            } else {
                                ToastUtil.showToast(commitJson.getMessage());
                            }
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }


    /**
     * 收藏题目
     */
    public void collectQuestion(int questionId) {
        // On code 1000 this shows the server message and tells the view with 1;
        // cancelCollectQuestion uses 2 for the reverse action.
        mDataManager.collectQuestion(questionId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> collectEntity) {
                        RealTiPresenter.this.collectEntity = collectEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (collectEntity != null) {
                            if (collectEntity.getCode() == 1000) {
                                ToastUtil.showToast(collectEntity.getMessage());
                                mRealTiView.collectOrCancelTiSuccess(1);
                            }
                        }
                    }
                });
    }

    /**
     * 取消收藏题目
     */
    public void cancelCollectQuestion(int questionId) {
        mDataManager.cancelCollectQuestion(questionId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> collectEntity) {
                        RealTiPresenter.this.collectEntity = collectEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (collectEntity != null) {
                            if (collectEntity.getCode() == 1000) {
                                // Here the view is told before the toast, the reverse of
                                // collectQuestion. Failures and other codes give no feedback.
                                mRealTiView.collectOrCancelTiSuccess(2);
                                ToastUtil.showToast(collectEntity.getMessage());
                            }
                        }
                    }
                });
    }


    /**
     * 试卷排名
     */
    public void ExamPaperRanking(int paperId) {
        // Fetches the ranking for a paper. There is no progress indicator, and an error is only
        // logged.
        mDataManager.ExamPaperRanking(paperId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<ExamRankEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<ExamRankEntity> getExamPageData) {
                        mExamRankEntity = getExamPageData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mExamRankEntity != null) {
                            mRealTiView.getExamPaperRankSuccess(mExamRankEntity);
                        }
                    }
                });
    }


    /**
     * Loads chapter questions with isObjective forwarded unchanged, delivered through the shared
     * question-list callback.
     */
    public void getChapterQuestionData(int chapterId, boolean isObjective) {
        mRealTiView.showProgress();
        mDataManager.getChapterQuestionData(chapterId, isObjective).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> getExamPageData) {
                        mExamQuestionEntityList = getExamPageData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mExamQuestionEntityList != null) {

                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }


    /**
     * Wrong questions of a chapter, delivered through the shared question-list callback with
     * progress shown.
     */
    public void getChapterQuestionErrorData(int chapterId) {
        mRealTiView.showProgress();
        mDataManager.getChapterQuestionErrorData(chapterId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> getExamPageData) {
                        mExamQuestionEntityList = getExamPageData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mExamQuestionEntityList != null) {

                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Loads questions for the given integer ids. The list is passed on as given, and an empty list
     * is still sent.
     */
    public void getChapterQuestionReviewData(List<Integer> answerList) {
        mRealTiView.showProgress();
        mDataManager.getChapterQuestionReviewData(answerList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> getExamPageData) {
                        mExamQuestionEntityList = getExamPageData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mExamQuestionEntityList != null) {

                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Random practice set. Here id and type are strings, unlike the int ids the other loaders
     * take.
     */
    public void getRandomPracticeData(String id, String type) {
        mRealTiView.showProgress();
        mDataManager.getRandomPracticeData(id, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> getExamPageData) {
                        mExamQuestionEntityList = getExamPageData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mExamQuestionEntityList != null) {

                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * questionIds is passed to the endpoint as one string, without parsing.
     */
    public void getSelectWrongData(String questionIds) {
        mRealTiView.showProgress();
        mDataManager.getSelectWrongData(questionIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> getExamPageData) {
                        mExamQuestionEntityList = getExamPageData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mExamQuestionEntityList != null) {

                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Wrong-question list for viewType, forwarded unchanged.
     */
    public void getMyWrongQuestionData(int viewType) {
        mRealTiView.showProgress();
        mDataManager.getMyWrongQuestionData(viewType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> getExamPageData) {
                        mExamQuestionEntityList = getExamPageData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mExamQuestionEntityList != null) {

                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Collected-question list for viewType, forwarded unchanged.
     */
    public void getMyCollectQuestionData(int viewType) {
        mRealTiView.showProgress();
        mDataManager.getMyCollectQuestionData(viewType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> getExamPageData) {
                        mExamQuestionEntityList = getExamPageData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mExamQuestionEntityList != null) {

                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Text search over questions. The result replaces the shared question list, as in the other
     * loaders.
     */
    public void getScanAllSearchQuestion(String searchContent) {
        mRealTiView.showProgress();
        mDataManager.getScanAllSearchQuestion(searchContent).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> getExamPageData) {
                        mExamQuestionEntityList = getExamPageData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mExamQuestionEntityList != null) {

                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Reads the chapter's objective flag, then uses it twice: to load the chapter record for that
     * flag and to set the CheckBox.
     */
    public void getChapterRecordAppObjective(int chapterId, CheckBox isCheckBox) {
        mDataManager.getChapterRecordAppObjective(chapterId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Boolean>>() {
                    @Override
                    public void onNext(BaseResultEntity<Boolean> isObjectJson) {
                        RealTiPresenter.this.isObjectJson = isObjectJson;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (isObjectJson != null) {
                            // getData is unboxed to boolean for both calls, so a code-1000
                            // response must carry a non-null value. The record request is started
                            // before the box is checked, and its result arrives later on the main
                            // thread.
                            if (isObjectJson.getCode() == 1000) {
                                getChapterRecord(chapterId, isObjectJson.getData());
                                isCheckBox.setChecked(isObjectJson.getData());

                            }
                        }

                    }
                });
    }

    /**
     * Fetches the ChapterDoRecordEntity for the given flag, either chained from
     * getChapterRecordAppObjective or called directly. No progress is shown.
     */
    public void getChapterRecord(int chapterId, boolean isObjective) {
        mDataManager.getChapterRecord(chapterId, isObjective).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<ChapterDoRecordEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<ChapterDoRecordEntity> getExamPageData) {
                        mChapterDoRecordEntity = getExamPageData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mChapterDoRecordEntity != null) {

                            mRealTiView.getChapterRecordDetailSuccess(mChapterDoRecordEntity);
                        }
                    }
                });
    }

    /**
     * Answer card for a paper attempt. This method and the five answer-card methods after it share
     * mAnswerCardEntity and the same view callback; they differ only in endpoint and arguments.
     */
    public void getExamAnswerCardData(int examId, int paperId) {
        mRealTiView.showProgress();
        mDataManager.getExamAnswerCardData(examId, paperId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<AnswerCardEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<AnswerCardEntity> getExamPageData) {
                        mAnswerCardEntity = getExamPageData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mAnswerCardEntity != null) {

                            mRealTiView.getExamPaperAnswerCardSuccess(mAnswerCardEntity);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * The boolean parameter isObjectJson hides the field of the same name, so inside this method
     * it is the caller's flag, not the stored envelope.
     */
    public void getChapterAnswerCardData(int chapterId, int type, boolean isObjectJson) {
        mRealTiView.showProgress();
        mDataManager.getChapterAnswerCardData(chapterId, type, isObjectJson).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<AnswerCardEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<AnswerCardEntity> getExamPageData) {
                        mAnswerCardEntity = getExamPageData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mAnswerCardEntity != null) {

                            mRealTiView.getExamPaperAnswerCardSuccess(mAnswerCardEntity);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Answer card for the wrong-question set of chapterId.
     */
    public void getWrongQuestionAnswerCardData(int chapterId) {
        mRealTiView.showProgress();
        mDataManager.getWrongQuestionAnswerCardData(chapterId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<AnswerCardEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<AnswerCardEntity> getExamPageData) {
                        mAnswerCardEntity = getExamPageData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mAnswerCardEntity != null) {

                            mRealTiView.getExamPaperAnswerCardSuccess(mAnswerCardEntity);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Answer card for the collected-question set of chapterId.
     */
    public void getCollectionQuestionAnswerCardData(int chapterId) {
        mRealTiView.showProgress();
        mDataManager.getCollectionQuestionAnswerCardData(chapterId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<AnswerCardEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<AnswerCardEntity> getExamPageData) {
                        mAnswerCardEntity = getExamPageData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mAnswerCardEntity != null) {

                            mRealTiView.getExamPaperAnswerCardSuccess(mAnswerCardEntity);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Answer card for random practice, keyed by chapterId.
     */
    public void getRandomPracticeQuestionCard(int chapterId) {
        mRealTiView.showProgress();
        mDataManager.getRandomPracticeQuestionCard(chapterId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<AnswerCardEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<AnswerCardEntity> getExamPageData) {
                        mAnswerCardEntity = getExamPageData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mAnswerCardEntity != null) {

                            mRealTiView.getExamPaperAnswerCardSuccess(mAnswerCardEntity);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Answer card for the getEasyWrongQuestionCard endpoint, keyed by chapterId.
     */
    public void getEasyWrongQuestionCard(int chapterId) {
        mRealTiView.showProgress();
        mDataManager.getEasyWrongQuestionCard(chapterId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<AnswerCardEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<AnswerCardEntity> getExamPageData) {
                        mAnswerCardEntity = getExamPageData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mAnswerCardEntity != null) {

                            mRealTiView.getExamPaperAnswerCardSuccess(mAnswerCardEntity);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Loads the RightOrWrongNumEntity for one question of a record and reports it through
     * confirmRealTiAnswerSuccess, the callback confirmAnswer also uses. Unlike confirmAnswer,
     * there is no code check, only the payload null check.
     */
    public void getAnswerCardFirstShow(int recordId, int questionId) {
        mDataManager.getAnswerCardFirstShow(recordId, questionId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<RightOrWrongNumEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<RightOrWrongNumEntity> getExamPageData) {
                        mRightOrWrongNumEntity = getExamPageData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mRightOrWrongNumEntity != null) {
                            mRealTiView.confirmRealTiAnswerSuccess(mRightOrWrongNumEntity);
                        }
                    }
                });
    }

    public void getComboDataList() {
        mDataManager.getComboDataList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<ComboEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<ComboEntity> mComboEntity) {
                        // The onNext parameter has the field's name, so RealTiPresenter.this is
                        // needed to reach the field. Without it the assignment would target the
                        // parameter and fail to compile, because the types differ.
                        RealTiPresenter.this.mComboEntity = mComboEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mComboEntity != null) {
                            mRealTiView.getComboDataSuccess(mComboEntity);
                        }
                    }
                });
    }

    /**
     * Fetches the PayDiscountEntity list. The parameter again shadows the field, so the field is
     * reached through RealTiPresenter.this.
     */
    public void getPayDiscountList() {
        mDataManager.getPayDiscountList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<PayDiscountEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<PayDiscountEntity>> mPayDiscountEntityList) {
                        RealTiPresenter.this.mPayDiscountEntityList = mPayDiscountEntityList.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mPayDiscountEntityList != null) {
                            mRealTiView.getPayDiscountSuccess(mPayDiscountEntityList);
                        }
                    }
                });
    }

    /**
     * Fetches payment parameters for goodsId and type with progress shown. The PayParamEntity goes
     * to getAppParamSuccess.
     */
    public void getAppPayParams(int goodsId, int type) {
        mRealTiView.showProgress();
        mDataManager.getAppPayParams(goodsId, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<PayParamEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<PayParamEntity> mPayParamEntity) {
                        RealTiPresenter.this.mPayParamEntity = mPayParamEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mPayParamEntity != null) {
                            mRealTiView.getAppParamSuccess(mPayParamEntity);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }


    /**
     * Sends chapterId and type to the recordChapterPracticeOrAgain endpoint. On code 1000 the view
     * gets clearOrRecordCardSuccess, the callback shared with addRandomRecord and
     * easyWrongExitRecord.
     */
    public void recordChapterPracticeOrAgain(int chapterId, int type) {
        mRealTiView.showProgress();
        mDataManager.recordChapterPracticeOrAgain(chapterId, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> mAgainJson) {
                        RealTiPresenter.this.mAgainJson = mAgainJson;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mAgainJson != null) {
                            if (mAgainJson.getCode() == 1000) {
                                mRealTiView.clearOrRecordCardSuccess();
                            }
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * questionIds is sent as one string with type. A result with code 1000 calls the same view
     * callback as recordChapterPracticeOrAgain.
     */
    public void addRandomRecord(String questionIds, int type) {
        mRealTiView.showProgress();
        mDataManager.addRandomRecord(questionIds, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> mAgainJson) {
                        RealTiPresenter.this.mAgainJson = mAgainJson;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mAgainJson != null) {
                            if (mAgainJson.getCode() == 1000) {
                                mRealTiView.clearOrRecordCardSuccess();
                            }
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }


    /**
     * Sends viewType to the easyWrongExitRecord endpoint. A result with code 1000 calls the shared
     * clearOrRecordCardSuccess.
     */
    public void easyWrongExitRecord(int viewType) {
        mRealTiView.showProgress();
        mDataManager.easyWrongExitRecord(viewType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> mAgainJson) {
                        RealTiPresenter.this.mAgainJson = mAgainJson;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mAgainJson != null) {
                            if (mAgainJson.getCode() == 1000) {
                                mRealTiView.clearOrRecordCardSuccess();
                            }
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Deletes one of the user's comments. Only commentId goes to the server; questionId is used
     * only to reload that question's comments after success.
     */
    public void deleteQuestionMyComment(int questionId, int commentId) {
        mRealTiView.showProgress();
        mDataManager.deleteQuestionMyComment(commentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> mObjectBaseResultEntityDelete) {
                        RealTiPresenter.this.mObjectBaseResultEntityDelete = mObjectBaseResultEntityDelete;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mObjectBaseResultEntityDelete != null) {
                            if (mObjectBaseResultEntityDelete.getCode() == 1000) {
                                // Success shows a fixed toast and logs the outcome, then refreshes
                                // the comment list.
                                ToastUtil.showToast("删除评论成功！");
                                Log.i("success", "删除成功！");
                                getQuestionCommentData(questionId);
                            } else {
                                ToastUtil.showToast(mObjectBaseResultEntityDelete.getMessage());
                            }
                        }

                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Sends the thumb request for a comment. The server message is shown for any code, and only
     * code 1000 reloads the comments for questionId.
     */
    public void thumbQuestionComment(int commentId, int questionId) {
        mRealTiView.showProgress();
        mDataManager.thumbQuestionComment(commentId, questionId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> mObjectBaseResultEntityThumb) {
                        RealTiPresenter.this.mObjectBaseResultEntityThumb = mObjectBaseResultEntityThumb;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mObjectBaseResultEntityThumb != null) {
                            if (mObjectBaseResultEntityThumb.getCode() == 1000) {
                                ToastUtil.showToast(mObjectBaseResultEntityThumb.getMessage());
                                getQuestionCommentData(questionId);
                            } else {
                                ToastUtil.showToast(mObjectBaseResultEntityThumb.getMessage());
                            }
                        }

                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Fetches the saved position for viewType and passes it to getExamPaperRecordPosition. Errors
     * are only logged.
     */
    public void getUserExamPaperRecord(int viewType) {
        mDataManager.getUserExamPaperRecord(viewType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Integer>>() {
                    @Override
                    public void onNext(BaseResultEntity<Integer> objectPosition) {
                        RealTiPresenter.this.objectPosition = objectPosition;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (objectPosition != null) {
                            if (objectPosition.getCode() == 1000) {
                                // No saved record (null) starts the paper at its first question.
                                mRealTiView.getExamPaperRecordPosition(objectPosition.getData() == null ? 0 : objectPosition.getData());
                            }
                        }
                    }
                });
    }

    /**
     * Follows the same steps as getUserExamPaperRecord, but with no null default: the data goes to
     * getExamPaperRecordPosition as received.
     */
    public void getWrongEasyRecord() {
        mDataManager.getWrongEasyRecord().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Integer>>() {
                    @Override
                    public void onNext(BaseResultEntity<Integer> objectPosition) {
                        RealTiPresenter.this.objectPosition = objectPosition;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (objectPosition != null) {
                            if (objectPosition.getCode() == 1000) {
                                mRealTiView.getExamPaperRecordPosition(objectPosition.getData());
                            }
                        }
                    }
                });
    }

    /**
     * Saves the record status and then closes the screen. The Activity finishes on an error and on
     * code 1000, and stays open for any other code.
     */
    public void saveExamRecordStatus(int recordId, int type) {
        mRealTiView.showProgress();
        mDataManager.saveExamRecordStatus(recordId, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> savePaperJson) {
                        RealTiPresenter.this.savePaperJson = savePaperJson;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                        // Finishing on error as well means a failed save still lets the user leave
                        // the screen.
                        mContext.finish();
                    }

                    @Override
                    public void onComplete() {
                        if (savePaperJson != null) {
                            if (savePaperJson.getCode() == 1000) {
                                // finish is called before hideProgress, so the indicator is hidden
                                // while the Activity is already finishing.
                                mContext.finish();
                            }
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Reads whether the question is marked as a favorite and updates the CheckBox state and its
     * label together. getData is unboxed, so a code-1000 response needs a non-null value.
     */
    public void getIsFavorite(int questionId, CheckBox mCbCollect) {
        mDataManager.getIsFavorite(questionId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Boolean>>() {
                    @Override
                    public void onNext(BaseResultEntity<Boolean> mObjectJson) {
                        RealTiPresenter.this.mObjectJson = mObjectJson;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mObjectJson != null) {
                            if (mObjectJson.getCode() == 1000) {
                                mCbCollect.setChecked(mObjectJson.getData());
                                // The label is chosen from the same flag as the checked state,
                                // picking one of two fixed texts.
                                if (mObjectJson.getData()) {
                                    mCbCollect.setText("已收藏");
                                } else {
                                    mCbCollect.setText("收藏");
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Fetches a list of strings and forwards it to getCorrectTypeSuccess. No progress is shown,
     * and errors are only logged.
     */
    public void getCorrectType() {
        mDataManager.getCorrectType().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<String>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<String>> mCorrectData) {
                        RealTiPresenter.this.mCorrectData = mCorrectData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mCorrectData != null) {
                            mRealTiView.getCorrectTypeSuccess(mCorrectData);
                        }
                    }
                });
    }

    /**
     * Fetches one question's detail and opens SingleSearchQuestionActivity with it instead of
     * updating this view.
     */
    public void getQuestionDetailData(int questionId) {
        mRealTiView.showProgress();
        mDataManager.getQuestionDetailData(questionId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<FirstSearchQuestionEntity.ListBean>>() {
                    @Override
                    public void onNext(BaseResultEntity<FirstSearchQuestionEntity.ListBean> mFirstSearchQuestionEntity) {
                        RealTiPresenter.this.mFirstSearchQuestionEntity = mFirstSearchQuestionEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mFirstSearchQuestionEntity != null) {
                            // The new screen receives two extras: "questionId" as an int and
                            // "searchQuestion" as the fetched bean. The receiving activity must
                            // read these same keys.
                            mContext.startActivity(new Intent(mContext, SingleSearchQuestionActivity.class)
                                    .putExtra("questionId", questionId)
                                    .putExtra("searchQuestion", mFirstSearchQuestionEntity));
                        }
                        // Progress is hidden whether or not the new screen was started, including
                        // when no detail arrived.
                        mRealTiView.hideProgress();
                    }
                });
    }

}
