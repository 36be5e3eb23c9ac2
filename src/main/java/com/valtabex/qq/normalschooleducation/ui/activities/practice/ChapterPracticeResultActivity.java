/*
 * Shows the outcome of a practice run held in the shared ConstantInfo.pResultList. init() splits
 * the results into a right count and the ids of wrong questions, then fills in the counts and the
 * accuracy. Look-wrong opens ChapterPracticePagerActivity on just those ids. Again asks
 * RealTiPresenter to reset the chapter and reopens the pager only when clearOrRecordCardSuccess()
 * is called back. Of the RealTiView callbacks, only the progress ones and
 * clearOrRecordCardSuccess() act here.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.practice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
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
import com.valtabex.qq.normalschooleducation.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.normalschooleducation.service.model.ShiJuanPageEntity;
import com.valtabex.qq.normalschooleducation.service.model.VideoTeachEntity;
import com.valtabex.qq.normalschooleducation.service.model.YearTiEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.RealTiPresenter;
import com.valtabex.qq.normalschooleducation.service.view.RealTiView;
import com.valtabex.qq.normalschooleducation.utils.CommonUtils;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 练习结果: right and wrong counts and the accuracy of the answers in ConstantInfo.pResultList;
 * the wrong ones can be reviewed, and a chapter can be practised again from the start.
 */
public class ChapterPracticeResultActivity extends BaseActivity implements RealTiView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_chapter_name)
    TextView mTvChapterName;
    @BindView(R.id.tv_right_num)
    TextView mTvRightNum;
    @BindView(R.id.tv_wrong_num)
    TextView mTvWrongNum;
    @BindView(R.id.tv_accuracy)
    TextView mTvAccuracy;
    @BindView(R.id.stv_again_practice)
    ShapeTextView mStvAgainPractice;
    /**
     * Created, started and attached in init(); it answers through this activity's RealTiView
     * methods.
     */
    private RealTiPresenter mRealTiPresenter;
    private String chapterName;
    /**
     * 1 for a chapter; 0 when the extra is missing, which hides the again button.
     */
    private int sourceType;
    /**
     * Passed on to the pager as examPaperId and to the presenter as the chapter to reset; 0 when
     * the extra is missing.
     */
    private int chapterId;
    /**
     * Ids of the wrongly answered questions, in pResultList order; handed to the pager as
     * WrongListLocal.
     */
    private ArrayList<Integer> mWrongIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chapter_practice_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        chapterName = getIntent().getStringExtra("chapterName");
        sourceType = getIntent().getIntExtra("sourceType", 0);
        chapterId = getIntent().getIntExtra("chapterId", 0);
        mTvTitle.setText("练习结果");
        mTvChapterName.setText(chapterName);
        int right = 0;
        // Each result counts once, either as right or as a wrong id, so right + mWrongIds.size()
        // equals the list size.
        for (int i = 0; i < ConstantInfo.pResultList.size(); i++) {
            if (ConstantInfo.pResultList.get(i).isRight()) {
                right++;
            } else {
                mWrongIds.add(ConstantInfo.pResultList.get(i).getQuestionId());
            }
        }
        // Appending "" turns the int into display text; setText(int) would instead look up a
        // string resource with that id.
        mTvRightNum.setText(right + "");
        mTvWrongNum.setText(mWrongIds.size() + "");
        // Multiplying before dividing keeps the percentage under integer division: 7 right of 9
        // gives 700 / 9 = 77, shown as 77%, whereas 7 / 9 * 100 would give 0. The value is always
        // rounded down.
        mTvAccuracy.setText(right * 100 / ConstantInfo.pResultList.size() + "%");
        // Only a chapter can be started again; the other sources have no chapter record.
        mStvAgainPractice.setVisibility(sourceType == 1 ? View.VISIBLE : View.GONE);
        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
    }

    @OnClick({R.id.iv_back, R.id.stv_look_wrong, R.id.stv_again_practice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_look_wrong:
                // A guard against quick repeated taps, on top of the binding's debouncing
                // listener.
                if (!CommonUtils.isFastDoubleClick()) {
                    if (mWrongIds.size() > 0) {
                        // Every path in these screens that opens the pager first zeroes these two
                        // shared counters, so each opening starts from the same shared state.
                        ConstantInfo.countOnCreate = 0;
                        ConstantInfo.changeModelPosition = 0;
                        // Opens the pager in chapter mode with localOrLineWrong set to 2 and the
                        // wrong ids. Finishing this screen means back does not return to the old
                        // result.
                        startActivity(new Intent(this, ChapterPracticePagerActivity.class).putExtra("chapterName", chapterName).putExtra("examPaperId", chapterId)
                                .putExtra("sourceType", 1).putExtra("localOrLineWrong", 2).putExtra("WrongListLocal", mWrongIds));
                        finish();
                    } else {
                        ToastUtil.showToast("本次练习暂无错题喔~");
                    }
                }
                break;
            case R.id.stv_again_practice:
                if (!CommonUtils.isFastDoubleClick()) {
                    // Only asks for the chapter record to be set to 0; the pager is opened later
                    // from clearOrRecordCardSuccess().
                    mRealTiPresenter.recordChapterPracticeOrAgain(chapterId, 0);
                }
                break;
        }
    }

    @Override
    public void clearOrRecordCardSuccess() {
        ConstantInfo.countOnCreate = 0;
        ConstantInfo.changeModelPosition = 0;
        startActivity(new Intent(this, ChapterPracticePagerActivity.class).putExtra("chapterName", chapterName).putExtra("examPaperId", chapterId).putExtra("sourceType", 1));
        finish();
    }

    @Override
    public void showProgress() {
        // mCustomDialogOne is inherited from BaseActivity.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * These RealTiView callbacks are left empty; this screen issues only the chapter reset
     * request.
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
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity data) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity data) {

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
