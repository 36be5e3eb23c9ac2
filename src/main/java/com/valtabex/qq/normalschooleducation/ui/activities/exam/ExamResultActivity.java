/*
 * Shows the outcome of a handed-in paper using intent extras alone. init reads the source type,
 * paper name, exam id and a serialized CommitExamPaperEntity, fills the score texts and lists the
 * entity's answer sheet in a six-column grid. Taps on the back arrow and the ranking,
 * wrong-question and full-analysis buttons go through onViewClicked, and a tap on a grid cell goes
 * through the adapter. Every analysis entry point builds its intent with analysis(), so the detail
 * screen always receives the same paper extras plus a type. Each tap is first checked with
 * CommonUtils.isFastDoubleClick.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.constants.MyApplication;
import com.valtabex.qq.normalschooleducation.service.model.CommitExamPaperEntity;
import com.valtabex.qq.normalschooleducation.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 考试结果 of a handed-in paper: score, counts, time and one cell a question; from here the
 * ranking, the wrong-question analysis, the whole-paper analysis or one question's analysis.
 */
public class ExamResultActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_exam_paper_name)
    TextView mTvExamPaperName;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_total_score)
    TextView mTvTotalScore;
    @BindView(R.id.tv_use_time)
    TextView mTvUseTime;
    @BindView(R.id.tv_correct_num)
    TextView mTvCorrectNum;
    @BindView(R.id.tv_incorrect_num)
    TextView mTvIncorrectNum;
    @BindView(R.id.tv_no_answer_num)
    TextView mTvNoAnswerNum;
    @BindView(R.id.rv_answer_sheet)
    RecyclerView mRvAnswerSheet;
    /**
     * sourceType is not used here except to be forwarded to the analysis screen.
     */
    private int sourceType;
    private String examPaperName;
    /**
     * Sent as "examId" to the ranking screen but as "examPaperId" to the analysis screen.
     */
    private int examId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        sourceType = getIntent().getIntExtra("sourceType", 0);
        examPaperName = getIntent().getStringExtra("examPaperName");
        examId = getIntent().getIntExtra("examId", 0);
        // The caller must supply "examEntity"; without it entity is null and the text setters
        // below throw.
        CommitExamPaperEntity entity = (CommitExamPaperEntity) getIntent().getSerializableExtra("examEntity");
        mTvTitle.setText("考试结果");
        mTvExamPaperName.setText(examPaperName);
        // Numbers are concatenated into the label; e.g. a score of 85 shows as "85分" and a total
        // of 100 as "总分100分".
        mTvScore.setText(entity.getScore() + "分");
        mTvTotalScore.setText("总分" + entity.getTotalScore() + "分");
        mTvUseTime.setText("用时" + entity.getUseTime());
        // Appending "" makes a String; passing the bare int would make setText treat it as a
        // string resource id.
        mTvCorrectNum.setText(entity.getCorrectNum() + "");
        mTvIncorrectNum.setText(entity.getIncorrectNum() + "");
        mTvNoAnswerNum.setText(entity.getNoAnswerNum() + "");
        mRvAnswerSheet.setLayoutManager(new GridLayoutManager(this, 6));
        AnswerSheetAdapter adapter = new AnswerSheetAdapter(R.layout.item_second_answer_card);
        mRvAnswerSheet.setAdapter(adapter);
        adapter.setList(entity.getAnswerSheet());
    }

    @OnClick({R.id.iv_back, R.id.stv_rank, R.id.stv_wrong_analysis, R.id.stv_all_analysis})
    public void onViewClicked(View view) {
        // Ignores the tap when CommonUtils judges it too close to the last one, on top of the
        // binding's own debounce.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_rank:
                startActivity(new Intent(this, ExamRankActivity.class).putExtra("examId", examId));
                break;
            case R.id.stv_wrong_analysis:
                startActivity(analysis(1));
                break;
            case R.id.stv_all_analysis:
                startActivity(analysis(2));
                break;
        }
    }

    /**
     * The analysis pager: type 1 wrong questions, 2 the whole paper, 3 the question at "index".
     */
    private Intent analysis(int type) {
        return new Intent(this, DoExamDetailActivity.class).putExtra("sourceType", sourceType).putExtra("examPaperName", examPaperName)
                .putExtra("examPaperId", examId).putExtra("isAnalysis", true).putExtra("type", type);
    }

    private class AnswerSheetAdapter extends BaseQuickAdapter<CommitExamPaperEntity.AnswerSheetBean, BaseViewHolder> {
        public AnswerSheetAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CommitExamPaperEntity.AnswerSheetBean answerSheet) {
            ShapeTextView tvCardSecond = helper.getView(R.id.stv_card_second);
            tvCardSecond.setText("" + answerSheet.getIndex());
            // Status 0 fills the cell with card_wrong and status 1 with card_right, both with
            // white text. Any other status gets a white fill, a 1dp divide-coloured stroke and
            // textColorTwo text.
            if (answerSheet.getStatus() == 0 || answerSheet.getStatus() == 1) {
                tvCardSecond.getShapeBuilder().setShapeSolidColor(getResources().getColor(answerSheet.getStatus() == 0 ? R.color.card_wrong : R.color.card_right)).into(tvCardSecond);
                tvCardSecond.setTextColor(getResources().getColor(R.color.white));
            } else {
                tvCardSecond.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.white)).into(tvCardSecond);
                tvCardSecond.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.divide)).into(tvCardSecond);
                tvCardSecond.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1)).into(tvCardSecond);
                tvCardSecond.setTextColor(getResources().getColor(R.color.textColorTwo));
            }
            // The listener is replaced on every bind, so a recycled cell always opens the question
            // it currently shows.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        // Type 3 with the cell's index; e.g. cell 7 opens the analysis at index 7.
                        startActivity(analysis(3).putExtra("index", answerSheet.getIndex()));
                    }
                }
            });
        }
    }
}
