/*
 * Fetches the answer card for the exam id and current position it was opened with, through
 * RealTiPresenter, and shows it as a vertical list of question-type sections, each holding a
 * six-column grid of numbered cells coloured by each question's status. Handing in passes examId
 * and sourceType to commitExamPaper; on success the returned entity is forwarded to
 * ExamResultActivity together with sourceType, the paper name and the exam id. Apart from the card
 * and hand-in results, every RealTiView callback is left empty.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.constants.MyApplication;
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
import com.valtabex.qq.normalschooleducation.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.normalschooleducation.service.model.ShiJuanPageEntity;
import com.valtabex.qq.normalschooleducation.service.model.VideoTeachEntity;
import com.valtabex.qq.normalschooleducation.service.model.YearTiEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.RealTiPresenter;
import com.valtabex.qq.normalschooleducation.service.view.RealTiView;
import com.valtabex.qq.normalschooleducation.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 答题卡 of an exam: a cell jumps back to that question (result 105 with "position"), "交卷" hands
 * the paper in, opens the result and closes the exam (result 101).
 */
public class AnswerSheetActivity extends BaseActivity implements RealTiView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_exam_paper_name)
    TextView mTvExamPaperName;
    @BindView(R.id.rv_ti_card)
    RecyclerView mRvTiCard;
    private RealTiPresenter mRealTiPresenter;
    private TiCardAdapter mTiCardAdapter;
    /**
     * Not used here beyond being passed on unchanged to the hand-in request and the result screen.
     */
    private int sourceType;
    private String examPaperName;
    /**
     * Defaults to 0 when the caller sends no "examId".
     */
    private int examId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_sheet;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        sourceType = getIntent().getIntExtra("sourceType", 0);
        examPaperName = getIntent().getStringExtra("examPaperName");
        examId = getIntent().getIntExtra("examId", 0);
        mTvTitle.setText("答题卡");
        mTvExamPaperName.setText(examPaperName);
        mRvTiCard.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mTiCardAdapter = new TiCardAdapter(R.layout.item_first_answer_card);
        mRvTiCard.setAdapter(mTiCardAdapter);
        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        // The caller's current question position is sent with the request, or 0 if the extra is
        // absent.
        mRealTiPresenter.getExamAnswerCardData(examId, getIntent().getIntExtra("currentPosition", 0));
    }

    @OnClick({R.id.iv_back, R.id.stv_commit_paper})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_commit_paper:
                // Skips rapid repeat taps so the paper is handed in only once per tap.
                if (!CommonUtils.isFastDoubleClick()) {
                    mRealTiPresenter.commitExamPaper(examId, sourceType);
                }
                break;
        }
    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity data) {
        // setList replaces any sections already shown with the new ones.
        mTiCardAdapter.setList(data.getAnswerCardDetails());
    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity data) {
        // Passing data as an extra compiles only because CommitExamPaperEntity is Serializable or
        // Parcelable.
        startActivity(new Intent(this, ExamResultActivity.class).putExtra("sourceType", sourceType)
                .putExtra("examPaperName", examPaperName).putExtra("examId", examId).putExtra("examEntity", data));
        // The result is set before finish so the exam screen receives 101 when this screen closes.
        setResult(101);
        finish();
    }

    private class TiCardAdapter extends BaseQuickAdapter<AnswerCardEntity.AnswerCardDetailsBean, BaseViewHolder> {
        public TiCardAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, AnswerCardEntity.AnswerCardDetailsBean item) {
            TextView tvQuestionTitle = helper.getView(R.id.iv_question_title);
            RecyclerView rvSecondCard = helper.getView(R.id.rv_second_card);
            // A null type name hides the section header; an empty name still shows an empty one.
            tvQuestionTitle.setVisibility(item.getQuestionTypeName() == null ? View.GONE : View.VISIBLE);
            tvQuestionTitle.setText(item.getQuestionTypeName());
            // Six cells per row, and the grid itself never scrolls, so it lays out all of its rows
            // and the outer list does the scrolling: for example, 14 questions give rows of 6, 6
            // and 2.
            rvSecondCard.setLayoutManager(new GridLayoutManager(AnswerSheetActivity.this, 6) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            TiCardSecondAdapter adapter = new TiCardSecondAdapter(R.layout.item_second_answer_card);
            rvSecondCard.setAdapter(adapter);
            adapter.setList(item.getAnswerSheet());
        }
    }

    private class TiCardSecondAdapter extends BaseQuickAdapter<AnswerCardEntity.AnswerCardDetailsBean.AnswerSheetBean, BaseViewHolder> {
        public TiCardSecondAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final AnswerCardEntity.AnswerCardDetailsBean.AnswerSheetBean answerSheet) {
            ShapeTextView tvCardSecond = helper.getView(R.id.stv_card_second);
            // Building a String matters here: setText with a bare int would be read as a string
            // resource id.
            tvCardSecond.setText("" + answerSheet.getIndex());
            // Status 0 fills the cell with the wrong colour, 1 with the right colour and 2 with
            // the current colour, all with white text; any other value gives a white cell with a 1
            // dp divider border and grey text.
            if (answerSheet.getStatus() == 0) {
                tvCardSecond.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.card_wrong)).into(tvCardSecond);
                tvCardSecond.setTextColor(getResources().getColor(R.color.white));
            } else if (answerSheet.getStatus() == 1) {
                tvCardSecond.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.card_right)).into(tvCardSecond);
                tvCardSecond.setTextColor(getResources().getColor(R.color.white));
            } else if (answerSheet.getStatus() == 2) {
                tvCardSecond.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.card_current)).into(tvCardSecond);
                tvCardSecond.setTextColor(getResources().getColor(R.color.white));
            } else {
                tvCardSecond.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.white)).into(tvCardSecond);
                tvCardSecond.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.divide)).into(tvCardSecond);
                // getPxFromDp converts 1 dp into pixels for the border width.
                tvCardSecond.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1)).into(tvCardSecond);
                tvCardSecond.setTextColor(getResources().getColor(R.color.textColorTwo));
            }
            // The whole cell is tappable; tapping the cell labelled 7 returns result 105 with
            // position 6 and closes the sheet.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sheet indexes are 1-based, pager positions 0-based.
                    setResult(105, new Intent().putExtra("position", answerSheet.getIndex() - 1));
                    finish();
                }
            });
        }
    }

    /**
     * Shows and hides the progress dialog inherited from BaseActivity.
     */
    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * No-op; this screen only asks for the answer card and the hand-in, so the other RealTiView
     * results are ignored.
     */
    @Override
    public void getRealTiDataSuccess(RealTiEntity data) {

    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> data) {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity data) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> data) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity data) {

    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> data) {

    }

    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity data) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity data) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> data) {

    }

    @Override
    public void getExamPaperRecordPosition(int data) {

    }

    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity data) {

    }

    @Override
    public void promptBuyPointSuccess() {

    }

    @Override
    public void getCorrectTypeSuccess(List<String> data) {

    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity data) {

    }

    @Override
    public void buyVideoSuccess(View v) {

    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> data) {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity data) {

    }

    @Override
    public void collectOrCancelTiSuccess(int postion) {

    }
}
