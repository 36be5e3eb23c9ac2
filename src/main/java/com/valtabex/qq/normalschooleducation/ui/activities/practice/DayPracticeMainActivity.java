/*
 * Shows today's daily practice record and launches ChapterPracticePagerActivity with sourceType 5
 * for that day. init() fixes the day string and attaches SpecialPresenter. Every onResume() asks
 * for the day's record, and getRandomRecordSuccess() shows its counts and keeps the saved question
 * index. Continue opens the pager at that index directly. Again first asks the presenter to set
 * the record to 0 and opens the pager only in clearOrRecordCardSuccess().
 */
package com.valtabex.qq.normalschooleducation.ui.activities.practice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.service.model.DayPracticeRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyChangeWrongEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyCouponEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.PromptUserDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.SpecialOrderEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.SpecialPresenter;
import com.valtabex.qq.normalschooleducation.service.view.SpecialView;
import com.valtabex.qq.normalschooleducation.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 每日练习: today's record (answered, total, wrong) and the way into today's random questions,
 * continuing at the saved position or starting again.
 */
public class DayPracticeMainActivity extends BaseActivity implements SpecialView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.tv_done_questions)
    TextView mTvDoneQuestions;
    @BindView(R.id.tv_all_questions)
    TextView mTvAllQuestions;
    @BindView(R.id.tv_wrong_questions)
    TextView mTvWrongQuestions;
    private SpecialPresenter mSpecialPresenter;
    /**
     * The day the random questions and their record belong to, e.g. 2024-05-01.
     */
    private String day;
    /**
     * Question index from the latest record received; it stays 0 until a record arrives, so an
     * early continue starts at index 0.
     */
    private int currentPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_day_practice_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("每日练习");
        // Locale.CHINA fixes the digits and format whatever the device locale is. The value is
        // taken once in init(), so a screen left open past midnight keeps using the earlier day.
        day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        mTvDay.setText(day);
        mSpecialPresenter = new SpecialPresenter(this);
        mSpecialPresenter.onCreate();
        mSpecialPresenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asked on every resume, so counts changed in the pager show up when the user comes back
        // to this screen.
        mSpecialPresenter.getRandomRecord(day);
    }

    @Override
    public void getRandomRecordSuccess(DayPracticeRecordEntity data) {
        // Only this callback updates currentPosition, so continue uses the index from the most
        // recent record.
        currentPosition = data.getQuestionIndex();
        // Concatenating "" keeps setText from treating the int as a string resource id.
        mTvDoneQuestions.setText(data.getAnswerCount() + "");
        mTvAllQuestions.setText(data.getQuestionCount() + "");
        mTvWrongQuestions.setText(data.getIncorrectCount() + "");
    }

    /**
     * The record is back at the first question: today's practice starts from the beginning.
     */
    @Override
    public void clearOrRecordCardSuccess() {
        ConstantInfo.countOnCreate = 0;
        ConstantInfo.changeModelPosition = 0;
        // Unlike the result screen, this one does not finish, so it stays under the pager and
        // onResume() refreshes the counts on return.
        startActivity(new Intent(this, ChapterPracticePagerActivity.class).putExtra("sourceType", 5).putExtra("day", day));
    }

    @OnClick({R.id.iv_back, R.id.stv_continue_practice, R.id.stv_again_practice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_continue_practice:
                if (!CommonUtils.isFastDoubleClick()) {
                    ConstantInfo.countOnCreate = 0;
                    ConstantInfo.changeModelPosition = 0;
                    // Passes the saved index and continue=true; the again path in
                    // clearOrRecordCardSuccess() sends neither extra.
                    startActivity(new Intent(this, ChapterPracticePagerActivity.class).putExtra("sourceType", 5).putExtra("day", day)
                            .putExtra("index", currentPosition).putExtra("continue", true));
                }
                break;
            case R.id.stv_again_practice:
                if (!CommonUtils.isFastDoubleClick()) {
                    // Sets the day's record to position 0; nothing opens here, because the pager
                    // waits for clearOrRecordCardSuccess().
                    mSpecialPresenter.addRandomRecord(day, 0);
                }
                break;
        }
    }

    /**
     * These SpecialView callbacks are left empty; this screen issues only the random record
     * requests.
     */
    @Override
    public void getMyCorrectingQuestionSuccess(MyChangeWrongEntity data) {

    }

    @Override
    public void getSpecialOrderPayParamSuccess(PayParamEntity data) {

    }

    @Override
    public void getMyCouponEntityDataSuccess(List<MyCouponEntity> data, int page) {

    }

    @Override
    public void getSpreadDetailListSuccess(List<PromptUserDetailEntity> data) {

    }

    @Override
    public void confirmSubjectSuccess(SpecialOrderEntity data) {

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
}
