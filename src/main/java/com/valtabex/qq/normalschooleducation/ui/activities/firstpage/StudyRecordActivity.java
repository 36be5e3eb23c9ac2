/*
 * Shows the signed-in user's answering statistics (学习记录). On start it asks MinePresenter for the
 * exam-record data, and the presenter calls back getMyDoExamRecordSuccess, which writes each count
 * into its own TextView. The activity implements the whole MineView interface but acts on only
 * that one callback; the back button just closes the screen.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.service.model.CodeExchangeRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.DoExamRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.HelpCenterEntity;
import com.valtabex.qq.normalschooleducation.service.model.MessageEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyRankEntity;
import com.valtabex.qq.normalschooleducation.service.model.PersonalInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.WrongQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.MinePresenter;
import com.valtabex.qq.normalschooleducation.service.view.MineView;

import java.util.List;

/**
 * 学习记录: the user's answer statistics.
 */
public class StudyRecordActivity extends BaseActivity implements MineView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_answer_num)
    TextView mTvAnswerNum;
    @BindView(R.id.tv_today_num)
    TextView mTvTodayNum;
    @BindView(R.id.tv_accurate)
    TextView mTvAccurate;
    @BindView(R.id.tv_correct_num)
    TextView mTvCorrectNum;
    @BindView(R.id.tv_incorrect_num)
    TextView mTvIncorrectNum;
    @BindView(R.id.tv_question_num)
    TextView mTvQuestionNum;
    @BindView(R.id.tv_surplus_num)
    TextView mTvSurplusNum;
    @BindView(R.id.tv_my_correct_num)
    TextView mTvMyCorrectNum;
    @BindView(R.id.tv_my_incorrect_num)
    TextView mTvMyIncorrectNum;
    @BindView(R.id.tv_my_note_num)
    TextView mTvMyNoteNum;
    /**
     * Created in init and used for the single record request; nothing in this class detaches it.
     */
    private MinePresenter mMinePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("学习记录");
        // The presenter is set up with onCreate and attachView before the request, so the success
        // callback has a view to deliver to.
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
        mMinePresenter.getMyDoExamRecord();
    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity entity) {
        // Each value is concatenated with "" so setText receives a String; a bare int would
        // instead be taken as a string resource id.
        mTvAnswerNum.setText(entity.getAnswerNum() + "");
        mTvTodayNum.setText(entity.getTodayNum() + "");
        // The accuracy gets a percent sign appended, so a value of 85 shows as "85%"; its scaling
        // comes from the server.
        mTvAccurate.setText(entity.getAccurate() + "%");
        mTvCorrectNum.setText(entity.getCorrectNum() + "");
        mTvIncorrectNum.setText(entity.getIncorrectNum() + "");
        mTvQuestionNum.setText(entity.getQuestionNum() + "");
        mTvSurplusNum.setText(entity.getSurplusNum() + "");
        mTvMyCorrectNum.setText(entity.getMyCorrectNum() + "");
        mTvMyIncorrectNum.setText(entity.getMyIncorrectNum() + "");
        mTvMyNoteNum.setText(entity.getMyNoteNum() + "");
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * The remaining MineView callbacks are empty because this screen only requests
     * getMyDoExamRecord.
     */
    @Override
    public void getMyInfoSuccess(PersonalInfoEntity data) {

    }

    @Override
    public void getVerificationCodeSuccess(String data) {

    }

    @Override
    public void verifyOldPhoneSuccess() {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void updateUserInfoSuccess(String data) {

    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> data) {

    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity data) {

    }

    @Override
    public void getMessageListSuccess(MessageEntity data) {

    }

    @Override
    public void getMyRankDataSuccess(MyRankEntity data) {

    }

    @Override
    public void getDownloadPaperSuccess(String data) {

    }

    @Override
    public void getMyExchangeRecordSuccess(CodeExchangeRecordEntity data) {

    }

    /**
     * No progress indicator is shown while the record loads; the texts stay as the layout defines
     * them until data arrives.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
