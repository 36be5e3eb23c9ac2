/*
 * Shows the details of one exam paper and opens the modes that work on it. init reads examId from
 * the launching Intent, sets up the presenter and the question-type list, and asks for the paper's
 * page data. getShiJuanPageDataSuccess then fills the header texts, the list and the download row,
 * and stores the paper's id and name. onResume requests the user's saved record, which arrives in
 * getExamPaperRecordPosition, and restores the recite position from the JSON list kept in SPUtils.
 * onViewClicked builds its Intents from these stored values, so they hold real data only after
 * those callbacks have run.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.service.model.AnswerCardEntity;
import com.valtabex.qq.normalschooleducation.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.ComboEntity;
import com.valtabex.qq.normalschooleducation.service.model.CommentEntity;
import com.valtabex.qq.normalschooleducation.service.model.CommitExamPaperEntity;
import com.valtabex.qq.normalschooleducation.service.model.ExamQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.model.ExamRankEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayDiscountEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.QuestionNotesEntity;
import com.valtabex.qq.normalschooleducation.service.model.RealTiEntity;
import com.valtabex.qq.normalschooleducation.service.model.ReciteQuestionIndexEntity;
import com.valtabex.qq.normalschooleducation.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.normalschooleducation.service.model.ShiJuanPageEntity;
import com.valtabex.qq.normalschooleducation.service.model.VideoTeachEntity;
import com.valtabex.qq.normalschooleducation.service.model.YearTiEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.RealTiPresenter;
import com.valtabex.qq.normalschooleducation.service.view.RealTiView;
import com.valtabex.qq.normalschooleducation.ui.activities.exam.DoExamDetailActivity;
import com.valtabex.qq.normalschooleducation.utils.CommonUtils;
import com.valtabex.qq.normalschooleducation.utils.PopDialogUtils;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the presenter's results through RealTiView. Only the page-data and record-position
 * callbacks store data here, and the progress callbacks show and dismiss the base class's dialog;
 * the other callbacks have empty bodies in this class.
 */
public  class ExamPaperDetailActivity extends BaseActivity implements RealTiView {

    @BindView(R.id.tv_title)
    TextView               mTvTitle;
    @BindView(R.id.tv_exam_title)
    TextView               mTvExamTitle;
    @BindView(R.id.tv_exam_content)
    TextView               mTvExamContent;
    @BindView(R.id.tv_total_score)
    TextView               mTvTotalScore;
    @BindView(R.id.rv_ti_type)
    RecyclerView           mRvTiType;

    /**
     * Created in init and used again by onResume; attachView makes this activity the receiver of
     * its results.
     */
    private RealTiPresenter      mRealTiPresenter;
    private TiTypeAdapter        mTiTypeAdapter;
    /**
     * Null until the page data arrives, which is why the download click checks it before reading
     * the url.
     */
    private ShiJuanPageEntity    mShiJuanPageEntity;
    @BindView(R.id.sll_download)
    ShapeLinearLayout sll_download;
    @BindView(R.id.sll_ti_type)
    ShapeLinearLayout sll_ti_type;
    /**
     * examId is the id sent to getExamPageData and getUserExamPaperRecord. The recite and restart
     * buttons also pass it as the examPaperId extra, while do-exam and look-answer pass the loaded
     * examPaperId.
     */
    private int               examId, sourceType;
    /**
     * examPaperId stays 0 and examPaperName stays null until getShiJuanPageDataSuccess runs, so a
     * tap before then sends those values.
     */
    private int               examPaperId;
    private String            examPaperName;
    /**
     * The record position from getExamPaperRecordPosition, sent as examIndex when the exam starts;
     * it is 0 until that callback runs.
     */
    private int indexExam;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_paper_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("试卷详情");
        // getIntExtra returns 0 when the extra is absent, and 0 is then the id used for both
        // requests.
        examId = getIntent().getIntExtra("examId", 0);
        Log.i("examId", examId+"");
        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        // The view is attached before getExamPageData at the end of init, so that request's result
        // has a receiver.
        mRealTiPresenter.attachView(this);

        // A vertical, non-reversed list with one row per question type.
        LinearLayoutManager mLinearLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mRvTiType.setLayoutManager(mLinearLayoutManager);
        mTiTypeAdapter = new TiTypeAdapter(R.layout.item_ti_type);
        mRvTiType.setAdapter(mTiTypeAdapter);
        // Sent once per creation; the result comes back through getShiJuanPageDataSuccess.
        mRealTiPresenter.getExamPageData(examId);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including after returning from the exam screen, so both the record
        // position and the recite position are refreshed each time.
        mRealTiPresenter.getUserExamPaperRecord(examId);
        // The cast assumes the stored value is a String. TextUtils.isEmpty treats null and empty
        // alike, and in that case the list is replaced by a new empty one so the loop below runs
        // zero times.
        String indexJson= (String) SPUtils.get("indexJson","");
        Gson mGson=new Gson();
        if (TextUtils.isEmpty(indexJson)){
            ConstantInfo.mReciteIndex=new ArrayList<>();
        }else {
            // The TypeToken keeps the generic element type, so Gson builds a List of
            // ReciteQuestionIndexEntity that replaces the static ConstantInfo.mReciteIndex.
            ConstantInfo.mReciteIndex = mGson.fromJson(indexJson, new TypeToken<List<ReciteQuestionIndexEntity>>(){}.getType());
        }
        // If several entries match, the last one wins. With no match, recitePosition keeps its
        // previous value, which starts at 0. Recite mode saves its entry under examId, the id it is
        // started with.
        for (int i=0;i<ConstantInfo.mReciteIndex.size();i++){
            if (examId==ConstantInfo.mReciteIndex.get(i).getQuestionId()){
                recitePosition=ConstantInfo.mReciteIndex.get(i).getCurrentIndex();
            }
        }

    }
    /**
     * A field rather than a local, so the last matched index is kept across resumes.
     */
    private int recitePosition=0;
    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity mShiJuanPageEntity) {
        this.mShiJuanPageEntity = mShiJuanPageEntity;
        // The download row is hidden only when the url is null; any non-null url, even an empty
        // one, shows it.
        if (mShiJuanPageEntity.getExamPaper().getUrl()==null){
            sll_download.setVisibility(View.GONE);
        }else {
            sll_download.setVisibility(View.VISIBLE);
        }
        mTvExamContent.setText(mShiJuanPageEntity.getExamPaper().getDescription());
        // With questionCount 50 and totalScore 100, this shows "共50道题  总分100分".
        mTvTotalScore.setText("共" + mShiJuanPageEntity.getExamPaper().getQuestionCount() + "道题" + "  总分" + mShiJuanPageEntity.getExamPaper().getTotalScore() + "分");
        mTvExamTitle.setText(mShiJuanPageEntity.getExamPaper().getName());
        // setNewInstance replaces the adapter's data with this list, one row per question type.
        mTiTypeAdapter.setNewInstance(mShiJuanPageEntity.getExamQuestionTypes());
        examPaperId = mShiJuanPageEntity.getExamPaper().getId();
        Log.i("examPaperId", examPaperId+"");
        examPaperName = mShiJuanPageEntity.getExamPaper().getName();
    }

    @Override
    public void getExamPaperRecordPosition(int position) {
        // Only stored here; it is read when the do-exam button is tapped.
        indexExam = position;

    }

    @Override
    public void showProgress() {
        // mCustomDialogOne comes from BaseActivity.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getComboDataSuccess(ComboEntity mComboEntity) {

    }

    @Override
    public void collectOrCancelTiSuccess(int result) {

    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> mList) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> mList) {

    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity mRealTiEntity) {

    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity mResult) {

    }

    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity mQuestionNotesEntity) {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity mChapterDoRecordEntity) {

    }

    @Override
    public void getCorrectTypeSuccess(List<String> mList) {

    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> mList) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> mEntityList) {

    }

    @Override
    public void buyVideoSuccess(View view) {

    }

    @Override
    public void promptBuyPointSuccess() {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity appParamInfo) {

    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> mQuestionEntities) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity mCommitExamPaperEntity) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity mExamRankEntity) {

    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity mAnswerCardEntity) {

    }

    /**
     * Binds each question type to a row of item_ti_type. With title "A", questionCount 20 and
     * totalScore 40, the row shows "A共20小题" and "共40分".
     */
    private class TiTypeAdapter extends BaseQuickAdapter<ShiJuanPageEntity.ExamQuestionTypesBean, BaseViewHolder> {

        public TiTypeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, ShiJuanPageEntity.ExamQuestionTypesBean item) {
            TextView tv_title = holder.getView(R.id.tv_title);
            TextView tv_score = holder.getView(R.id.tv_score);
            tv_title.setText(item.getTitle() + "共" + item.getQuestionCount() + "小题");
            tv_score.setText("共" + item.getTotalScore() + "分");
        }
    }


    /**
     * A single handler serves all six ids and branches on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.stv_do_exam, R.id.stv_look_answer, R.id.stv_recite_question,R.id.stv_again_start,R.id.sll_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.sll_download:
                // Page data may not have arrived yet, so the url is read only once the entity is
                // set.
                if(mShiJuanPageEntity!=null){
                    PopDialogUtils.copyLink(ExamPaperDetailActivity.this, mShiJuanPageEntity.getExamPaper().getUrl());
                }
                break;
            case R.id.stv_again_start:
                // Restart opens DoExamDetailActivity with type 2 and isAnalysis true. Unlike
                // recite, it sends no examIndex.
                startActivity(new Intent(this, DoExamDetailActivity.class).putExtra("sourceType", sourceType).putExtra("type", 2).putExtra("examPaperId", examId).putExtra("isAnalysis", true));
                break;
            case R.id.stv_do_exam:
                // isFastDoubleClick drops repeated taps. changeModelPosition is reset to 0 before
                // the exam is started for a result with request code 100.
                if(!CommonUtils.isFastDoubleClick()) {
                    ConstantInfo.changeModelPosition = 0;
                    startActivityForResult(new Intent(this, DoExamDetailActivity.class).putExtra("sourceType", sourceType).putExtra("examPaperId", examPaperId).putExtra("examPaperName", examPaperName).putExtra("examIndex", indexExam), 100);
                }
                break;
            case R.id.stv_look_answer:
                if(!CommonUtils.isFastDoubleClick()){
                    startActivity(new Intent(this, SearchLookAnswerActivity.class).putExtra("examPaperId", examPaperId).putExtra("examPaperName", examPaperName));

                }
                break;
            case R.id.stv_recite_question:
                // Sends the same extras as restart, plus examIndex set to recitePosition as
                // restored in onResume.
                startActivity(new Intent(this, DoExamDetailActivity.class).putExtra("sourceType", sourceType).putExtra("type", 2).putExtra("examPaperId", examId).putExtra("isAnalysis", true).putExtra("examIndex", recitePosition));
                break;
        }
    }
}
