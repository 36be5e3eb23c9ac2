/*
 * Shows a chapter's practice summary and starts practice sessions for that chapter. init reads the
 * chapter id and name from the Intent, then asks one presenter for the chapter record and another
 * for an advertisement. Their callbacks fill the counters, keep the wrong-question count and
 * resume position, and show or hide the ad card. Each button in onViewClicked does one of three
 * things: it opens the practice pager with request code 113, reloads the record, or follows the
 * ad. The static ConstantInfo counters are set to zero before every pager launch, and a return
 * with result 114 reloads the record.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.practice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.constants.MyApplication;
import com.valtabex.qq.normalschooleducation.service.model.AdvertiseEntity;
import com.valtabex.qq.normalschooleducation.service.model.AnswerCardEntity;
import com.valtabex.qq.normalschooleducation.service.model.AppConfigInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.ComboEntity;
import com.valtabex.qq.normalschooleducation.service.model.CommentEntity;
import com.valtabex.qq.normalschooleducation.service.model.CommitExamPaperEntity;
import com.valtabex.qq.normalschooleducation.service.model.ExamQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.model.ExamRankEntity;
import com.valtabex.qq.normalschooleducation.service.model.LoginEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayDiscountEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.QuestionNotesEntity;
import com.valtabex.qq.normalschooleducation.service.model.RealTiEntity;
import com.valtabex.qq.normalschooleducation.service.model.RegisterEntity;
import com.valtabex.qq.normalschooleducation.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.normalschooleducation.service.model.ShiJuanPageEntity;
import com.valtabex.qq.normalschooleducation.service.model.ThreeLoginEntity;
import com.valtabex.qq.normalschooleducation.service.model.VideoTeachEntity;
import com.valtabex.qq.normalschooleducation.service.model.YearTiEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.LoginPresenter;
import com.valtabex.qq.normalschooleducation.service.presenter.RealTiPresenter;
import com.valtabex.qq.normalschooleducation.service.view.LoginView;
import com.valtabex.qq.normalschooleducation.service.view.RealTiView;
import com.valtabex.qq.normalschooleducation.ui.activities.notice.NoticeDetailActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.shop.GoodsDetailActivity;
import com.valtabex.qq.normalschooleducation.utils.CommonRichTextActivity;
import com.valtabex.qq.normalschooleducation.utils.CommonUtils;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * Implements both presenter view interfaces so each presenter can report back to this screen; only
 * the callbacks this screen needs do any work.
 */
public class ChapterFirstActivity extends BaseActivity implements RealTiView, LoginView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ifv_head)
    ImageFilterView mIfvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_all_questions)
    TextView mTvAllQuestions;
    @BindView(R.id.tv_done_questions)
    TextView mTvDoneQuestions;
    @BindView(R.id.tv_wrong_questions)
    TextView tv_wrong_questions;
    @BindView(R.id.iv_advertise)
    ImageView mIvAdvertise;//广告位
    @BindView(R.id.cv_advertise)
    CardView mCvAdvertise;
    @BindView(R.id.cb_only_look_kg)
    CheckBox cb_only_look_kg;
    /**
     * Last advertisement delivered, or null until getAdvertiseSuccess runs or when none came back;
     * the ad click handler checks it before use.
     */
    private AdvertiseEntity mAdvertiseEntity;

    private RealTiPresenter mRealTiPresenter;
    private LoginPresenter mLoginPresenter;
    /**
     * Chapter id from the launching Intent, 0 when the extra is absent; it goes to every record
     * request and to the pager as examPaperId.
     */
    private int id;
    private String name;
    /**
     * Copied from the latest record; it gates the wrong-questions button, so it stays 0 and blocks
     * that button until a record arrives.
     */
    private int incorrectCount;
    /**
     * Question index from the latest record, passed as 'index' when continuing so the pager can
     * resume there.
     */
    private int currentPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chapter_first;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getIntExtra("id", 0);
        name = getIntent().getStringExtra("name");
        mTvTitle.setText(name);
        //加载数据
        mRealTiPresenter = new RealTiPresenter(this);
        // Each presenter is created, started and attached to this screen before its first request,
        // so results come back through the callbacks below.
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        // The first load hands over the CheckBox itself, while later reloads pass only its checked
        // state.
        mRealTiPresenter.getChapterRecordAppObjective(id, cb_only_look_kg);
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
        mLoginPresenter.getAdvertisePicOne(10);
    }


    @Override
    public void showProgress() {
        // Uses the dialog inherited from BaseActivity.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity chapterDoRecordEntity) {
        mTvName.setText(chapterDoRecordEntity.getUserName());
        if (chapterDoRecordEntity.getUserIcon() != null && !TextUtils.isEmpty(chapterDoRecordEntity.getUserIcon())) {
            loadImage(chapterDoRecordEntity.getUserIcon(), mIfvHead);
        }
        incorrectCount = chapterDoRecordEntity.getIncorrectCount();
        currentPosition = chapterDoRecordEntity.getQuestionIndex();
        mTvDoneQuestions.setText(chapterDoRecordEntity.getAnswerCount() + "");
        mTvAllQuestions.setText((chapterDoRecordEntity.getNoAnswerCount() + chapterDoRecordEntity.getAnswerCount()) + "");
        tv_wrong_questions.setText(chapterDoRecordEntity.getIncorrectCount() + "");
    }

    @Override
    public void clearOrRecordCardSuccess() {
        ConstantInfo.countOnCreate = 0;
        ConstantInfo.changeModelPosition = 0;
        startActivityForResult(new Intent(this, ChapterPracticePagerActivity.class).putExtra("chapterName", name).putExtra("examPaperId", id).putExtra("sourceType", 1), 113);
    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity advertiseEntity) {
        mAdvertiseEntity = advertiseEntity;
        if (mAdvertiseEntity != null) {
            mCvAdvertise.setVisibility(View.VISIBLE);
            if (mAdvertiseEntity.getImage() != null && !TextUtils.isEmpty(mAdvertiseEntity.getImage()))
                loadImage(mAdvertiseEntity.getImage(), mIvAdvertise);
        } else {
            mCvAdvertise.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 113 && resultCode == 114) {
            mRealTiPresenter.getChapterRecord(id, cb_only_look_kg.isChecked());
        }
    }

    /**
     * All seven clickable views route here; the three practice actions are also guarded by
     * CommonUtils.isFastDoubleClick.
     */
    @OnClick({R.id.iv_back, R.id.stv_continue_practice, R.id.stv_again_practice, R.id.iv_delete_advertise, R.id.rl_chapter_wrongs, R.id.cb_only_look_kg, R.id.iv_advertise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_only_look_kg:
                // A click fires after the box toggles, so isChecked already holds the new state
                // when the record is reloaded.
                mRealTiPresenter.getChapterRecord(id, cb_only_look_kg.isChecked());
                break;
            case R.id.iv_advertise:
                // Does nothing without an advertisement or its content, since every branch below
                // reads the content.
                if (mAdvertiseEntity == null || mAdvertiseEntity.getContent() == null) {
                    return;
                }
                // linkTo picks the target: 1 and 4 open the rich-text page with type 3 and 2, 6
                // launches a WeChat mini program, and 7 and 8 open goods or notice detail by id;
                // any other value does nothing.
                if (mAdvertiseEntity.getLinkTo() == 1) {
                    startActivityForResult(new Intent(this, CommonRichTextActivity.class).putExtra("type", 3).putExtra("title", mAdvertiseEntity.getTitle()).putExtra("rich", mAdvertiseEntity.getContent()), 100);
                } else if (mAdvertiseEntity.getLinkTo() == 4) {
                    startActivityForResult(new Intent(this, CommonRichTextActivity.class).putExtra("type", 2).putExtra("title", mAdvertiseEntity.getTitle()).putExtra("rich", mAdvertiseEntity.getContent()), 100);
                } else if (mAdvertiseEntity.getLinkTo() == 6) {
                    // Builds a WeChat API client with the app id from ConstantInfo and sends the
                    // launch request through it.
                    IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = mAdvertiseEntity.getContent(); // 填小程序原始id
                    req.path = mAdvertiseEntity.getUrl();  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = 0;
                    api.sendReq(req);
                } else if (mAdvertiseEntity.getLinkTo() == 7) {
                    // Content must be a decimal integer here and in the notice branch;
                    // Integer.parseInt throws NumberFormatException otherwise.
                    startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("id", Integer.parseInt(mAdvertiseEntity.getContent())));
                } else if (mAdvertiseEntity.getLinkTo() == 8) {
                    startActivity(new Intent(this, NoticeDetailActivity.class).putExtra("noticeId", Integer.parseInt(mAdvertiseEntity.getContent())));
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete_advertise:
                // Hides the card only for this screen instance; a new instance requests the ad
                // again in init.
                mCvAdvertise.setVisibility(View.GONE);
                break;
            case R.id.rl_chapter_wrongs:
                //查看本章错题
                if (!CommonUtils.isFastDoubleClick()) {
                    // Uses the count from the last record, so before any record arrives it is 0
                    // and only the toast shows.
                    if (incorrectCount > 0) {
                        //开始答题
                        ConstantInfo.countOnCreate = 0;
                        ConstantInfo.changeModelPosition = 0;
                        // Adds localOrLineWrong 1 to the usual extras, and only this launch sends
                        // it; isObject carries the checkbox state.
                        startActivityForResult(new Intent(this, ChapterPracticePagerActivity.class).putExtra("chapterName", name).putExtra("examPaperId", id).putExtra("sourceType", 1).putExtra("localOrLineWrong", 1).putExtra("isObject", cb_only_look_kg.isChecked()), 113);
                    } else {
                        ToastUtil.showToast("您本章暂无错题喔~");
                    }
                }
                break;
            case R.id.stv_again_practice:
                //重新开始练习
                if (!CommonUtils.isFastDoubleClick()) {
                    // Does not open the pager itself; it sends recordChapterPracticeOrAgain with 0
                    // and leaves the next step to the presenter's callback.
                    mRealTiPresenter.recordChapterPracticeOrAgain(id, 0);
                }
                break;
            case R.id.stv_continue_practice:
                //开始或者继续答题
                if (!CommonUtils.isFastDoubleClick()) {
                    //开始答题
                    ConstantInfo.countOnCreate = 0;
                    ConstantInfo.changeModelPosition = 0;
                    // Passes currentPosition as 'index' with 'continue' set to true; this is the
                    // only launch that sends a resume position.
                    startActivityForResult(new Intent(this, ChapterPracticePagerActivity.class).putExtra("chapterName", name).putExtra("examPaperId", id).putExtra("index", currentPosition).putExtra("continue", true).putExtra("sourceType", 1).putExtra("isObject", cb_only_look_kg.isChecked()), 113);
                }
                break;
        }
    }

    /**
     * These callbacks have no work on this screen and exist only to satisfy the two view
     * interfaces.
     */
    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity rightOrWrongNumEntity) {

    }

    @Override
    public void promptBuyPointSuccess() {

    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity realTiEntity) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> yearTiEntity) {

    }

    @Override
    public void getCorrectTypeSuccess(List<String> strings) {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity shiJuanPageEntity) {

    }

    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity questionNotesEntity) {

    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> commentEntities) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity comboEntity) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> payDiscountEntities) {

    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> entities) {

    }

    @Override
    public void collectOrCancelTiSuccess(int isCollect) {

    }

    @Override
    public void getAppConfig(AppConfigInfoEntity appConfigInfoEntity) {

    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity examPaperAnswerCardEntity) {

    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> examPagerQuestionEntities) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity commitExamPaperEntity) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity examPaperRankEntity) {

    }

    @Override
    public void getExamPaperRecordPosition(int position) {

    }

    /**
     * Sign-in and registration callbacks are unused here, because this screen uses LoginPresenter
     * only for the advertisement request.
     */
    @Override
    public void getVerificationCodeSuccess(String verificationCode) {

    }

    @Override
    public void passwordJudge(String phone) {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void forgetPassSuccess() {

    }

    @Override
    public void loginAppSuccess(LoginEntity loginEntity) {

    }

    @Override
    public void threeLoginAppSuccess(ThreeLoginEntity threeLoginEntity) {

    }

    @Override
    public void loginAppFailed(String mobile, LoginEntity loginEntity) {

    }

    @Override
    public void registerSuccess(RegisterEntity registerEntity) {

    }

    @Override
    public void buyVideoSuccess(View view) {

    }
}
