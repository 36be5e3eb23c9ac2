/*
 * Shows an exam paper one question per page in a ViewPager, either for answering or, when
 * isAnalysis is set, for reviewing analyses in one of three modes chosen by the type extra. init
 * reads the intent extras and asks RealTiPresenter for questions, and the presenter calls back
 * through the RealTiView methods. getExamPagerQuestionSuccess builds one SingleTrueTiFragment per
 * question, fills the shared ConstantInfo.normalOrNotQuestionEntitiesList and wires page tracking.
 * The visible page's index, id and title live in fields that the collect box, share dialog, answer
 * sheet and exit dialog all read. Answer-sheet launches use request code 100 and are answered in
 * onActivityResult, while night mode, text size and the last page are kept in ConstantInfo and
 * SPUtils so they survive the activity being rebuilt.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.exam;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.constants.MyApplication;
import com.valtabex.qq.normalschooleducation.service.model.AnswerCardEntity;
import com.valtabex.qq.normalschooleducation.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.ComboEntity;
import com.valtabex.qq.normalschooleducation.service.model.CommentEntity;
import com.valtabex.qq.normalschooleducation.service.model.CommitExamPaperEntity;
import com.valtabex.qq.normalschooleducation.service.model.ExamQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.model.ExamRankEntity;
import com.valtabex.qq.normalschooleducation.service.model.NormalOrNotQuestionEntity;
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
import com.valtabex.qq.normalschooleducation.ui.widgets.TaletteViews;
import com.valtabex.qq.normalschooleducation.utils.CommonUtils;
import com.valtabex.qq.normalschooleducation.utils.EventMessage;
import com.valtabex.qq.normalschooleducation.utils.HtmlUtils;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;
import com.valtabex.qq.normalschooleducation.utils.ThreePartShareUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Implements RealTiView so the presenter delivers its results here; besides the progress dialog,
 * only the question-loading, collect and submit callbacks do any work.
 */
public class DoExamDetailActivity extends BaseActivity implements RealTiView {
    @BindView(R.id.cb_collect)
    CheckBox mCbCollect;
    @BindView(R.id.iv_btn_pf)
    ImageView mIvBtnPf;
    @BindView(R.id.iv_btn_set)
    ImageView mIvBtnSet;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_question_num)
    TextView mTvQuestionNum;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.vp_real_ti)
    ViewPager mVpRealTi;
    /**
     * One fragment per question, in list order; the adapter reads this list directly, so it must
     * be filled before setAdapter is called.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private MyFragPagerAdapter mFragPagerAdapter;
    private FragmentManager mFragmentManager;
    private RealTiPresenter mRealTiPresenter;
    /**
     * Same order as mFragments, so one page position indexes both; the cached collect state of
     * each question is kept on these entries.
     */
    private List<ExamQuestionEntity> mExamQuestionEntityList;
    /**
     * Changed only in onPageSelected and starts at 0; passed to the answer sheet, the exit
     * dialog's save call and the local recite index.
     */
    private int currentPagePosition;
    /**
     * Id of the question on the visible page, used for collecting, uncollecting and the share
     * link.
     */
    private int currentPagerQuestionId;
    private String currentPagerQuestionName;
    /**
     * Each field holds the most recent dialog of its kind; a new Layer is built every time one is
     * opened.
     */
    private Layer mAnyLayerDownloadUpload;
    private Layer mAnyLayerExit;
    private Layer mAnyLayerShare;
    private Layer mAnyLayerSet;
    private Layer mAnyLayerDrawing;
    private int examPaperId;
    private String examPaperName;
    private int sourceType;
    private int type;//1 错题解析 2 试卷解析 3 单题分析
    private boolean isAnalysis = false;
    /**
     * Page to open once the questions have loaded, taken from the intent; defaults to 0.
     */
    private int examIndex;
    /**
     * isLastPage, isDragPage and canJumpPage together gate opening the answer sheet by
     * over-swiping the last page: the first comes from onPageSelected, the second from the scroll
     * state, and the third lets it fire once until onRestart re-arms it.
     */
    private boolean isLastPage = false;
    private boolean isDragPage=false;
    private boolean canJumpPage=true;
    /**
     * Scratch flag for localRecordPosition; as a field, its value carries over between calls.
     */
    private boolean isContainPos=false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_do_exam_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Paired with unRegisterEvent in onDestroy, so onMessageEvent receives NEXT_QUESTION
        // events only while this screen exists.
        registerEvent();
        wxInit();
        // Missing extras fall back to 0 or false, so with no extras the screen requests paper 0 in
        // answering mode.
        sourceType = getIntent().getIntExtra("sourceType", 0);
        examPaperName = getIntent().getStringExtra("examPaperName");
        examPaperId = getIntent().getIntExtra("examPaperId", 0);
        isAnalysis = getIntent().getBooleanExtra("isAnalysis", false);
        type = getIntent().getIntExtra("type", 0);
        examIndex = getIntent().getIntExtra("examIndex", 0);
        mFragmentManager = getSupportFragmentManager();
        mFragPagerAdapter = new MyFragPagerAdapter(mFragmentManager);
        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        // Exactly one request is sent; in analysis mode a type other than 1, 2 or 3 sends none and
        // the pager stays empty.
        if (isAnalysis) {
            if (type == 1) {
                // Shared flag read outside this class: on for wrong-question and whole-paper
                // analysis, off for single-question analysis.
                ConstantInfo.isMyAnswerShow = true;
                //错题本
                mRealTiPresenter.getExamWrongQuestionAnalysis(examPaperId, sourceType);
            } else if (type == 2) {
                //全部试卷解析
                ConstantInfo.isMyAnswerShow = true;
                mRealTiPresenter.getAllExamPaperQuestionAnalysis(examPaperId);
            } else if (type == 3) {
                //单题试卷解析
                ConstantInfo.isMyAnswerShow = false;
                // The index extra is read only in single-question analysis and is passed to the
                // presenter with the paper id and source type.
                int index = getIntent().getIntExtra("index", 0);
                mRealTiPresenter.getSingleExamPaperQuestionAnalysis(examPaperId, sourceType, index);
            }
        } else {
            // Answering mode loads the paper's questions; the reply arrives in
            // getExamPagerQuestionSuccess.
            mRealTiPresenter.getExamPagerQuestions(examPaperId);
        }
        // After 300 ms, shows the swipe hint for sourceType 6, 7 or 13, each guarded by its own
        // SPUtils flag, so the hint appears once for each of these types; other source types never
        // see it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (sourceType == 6) {
                    if (!(boolean) SPUtils.get("doExam", false)) {
                        //左滑提示弹窗，只弹一次
                        popDownloadUpload();
                        SPUtils.put("doExam", true);
                    }
                } else if (sourceType == 7) {
                    if (!(boolean) SPUtils.get("doExamOne", false)) {
                        //左滑提示弹窗，只弹一次
                        popDownloadUpload();
                        SPUtils.put("doExamOne", true);
                    }
                } else if (sourceType == 13) {
                    if (!(boolean) SPUtils.get("doExamTwo", false)) {
                        //左滑提示弹窗，只弹一次
                        popDownloadUpload();
                        SPUtils.put("doExamTwo", true);
                    }
                }
            }
        }, 300);
        // The n/total counter is hidden during analysis; tapping it opens the answer sheet, which
        // only answering mode uses.
        if (isAnalysis) {
            mTvQuestionNum.setVisibility(View.GONE);
        } else {
            mTvQuestionNum.setVisibility(View.VISIBLE);
        }

        //夜间模式设置(通过SP保存的)
        ConstantInfo.isNight = (boolean) SPUtils.get("isNight", false);
        // Maps the stored size level to a scale factor: 1 gives 0.8, 2 (the default) gives 1.0, 3
        // gives 1.2; any other stored value leaves ConstantInfo.size as it was.
        ConstantInfo.sizeType = (int) SPUtils.get("sizeType", 2);
        if (ConstantInfo.sizeType == 1) {
            ConstantInfo.size = 0.8f;
        } else if (ConstantInfo.sizeType == 2) {
            ConstantInfo.size = 1f;
        } else if (ConstantInfo.sizeType == 3) {
            ConstantInfo.size = 1.2f;
        }
        // Applied last so the toolbar icons match the night flag read from SPUtils just above.
        setNightModel();
    }

    @OnClick({R.id.iv_back, R.id.cb_collect, R.id.tv_question_num, R.id.iv_btn_pf, R.id.iv_btn_set, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Analysis has nothing to submit, so back leaves at once; while answering, the
                // exit dialog offers submit, continue or exit.
                if (isAnalysis) {
                    finish();
                } else {
                    popLayerExit();
                }
                break;
            case R.id.cb_collect:
                // The checkbox has already toggled when the click arrives, so checked means the
                // user just asked to collect; the label only changes later in
                // collectOrCancelTiSuccess.
                if (mCbCollect.isChecked()) {
                    //收藏
                    mRealTiPresenter.collectQuestion(currentPagerQuestionId);
                } else {
                    //取消收藏
                    mRealTiPresenter.cancelCollectQuestion(currentPagerQuestionId);
                }
                break;
            case R.id.iv_btn_pf:
                //画板
                popDrawing();
                break;
            case R.id.iv_btn_set:
                //设置
                popLayerSet();
                break;
            case R.id.tv_share:
                //分享
                popLayerShare();
                break;
            case R.id.tv_question_num:
                // Guarded against double taps so one tap opens one answer sheet; request code 100
                // routes its result to onActivityResult.
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivityForResult(new Intent(this, AnswerSheetActivity.class).putExtra("sourceType", sourceType)
                            .putExtra("examPaperName", examPaperName).putExtra("examId", examPaperId)
                            .putExtra("currentPosition",currentPagePosition),100);
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-arms the last-page over-swipe after coming back from the answer sheet or any other
        // screen.
        canJumpPage=true;
    }

    /**
     * 试卷题目
     *
     * @param examPaperEntityList
     */
    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> examPaperEntityList) {
        // Clearing first means a repeated callback rebuilds the pages instead of appending to
        // them; the shared ConstantInfo list is cleared for the same reason.
        mFragments.clear();
        mExamQuestionEntityList = examPaperEntityList;
        NormalOrNotQuestionEntity notQuestionEntity;
        // Shared list, one entry per question in page order, marking questions with parentId 0 as
        // shown and child questions as hidden.
        ConstantInfo.normalOrNotQuestionEntitiesList.clear();
        for (int i = 0; i < examPaperEntityList.size(); i++) {
            // Each fragment gets its index, question, paper id, source type and the analysis flag,
            // so one fragment class serves both modes.
            mFragments.add(SingleTrueTiFragment.newInstance(i, examPaperEntityList.get(i), examPaperId, sourceType, isAnalysis));
            //获得普通或不普通的列表
            notQuestionEntity=new NormalOrNotQuestionEntity();
            //父题Id
            notQuestionEntity.setParentId(examPaperEntityList.get(i).getParentId());
            //题目Id
            notQuestionEntity.setQuestionId(examPaperEntityList.get(i).getId());
            //没有父题的题目才显示
            if (examPaperEntityList.get(i).getParentId()==0){
                notQuestionEntity.setShow(true);
            }else {
                notQuestionEntity.setShow(false);
            }
            ConstantInfo.normalOrNotQuestionEntitiesList.add(notQuestionEntity);
        }
        // Reads the first question directly, which assumes a non-empty list; setting the adapter
        // does not fire onPageSelected for page 0, so page 0's collect state and ids are set here.
        mCbCollect.setChecked(mExamQuestionEntityList.get(0).isCollect());
        if (mExamQuestionEntityList.get(0).isCollect()) {
            mCbCollect.setText("已收藏");
        } else {
            mCbCollect.setText("收藏");
        }
        //收藏状态接口
        mRealTiPresenter.getIsFavorite(mExamQuestionEntityList.get(0).getId(), mCbCollect);
        currentPagerQuestionId = examPaperEntityList.get(0).getId();
        currentPagerQuestionName = examPaperEntityList.get(0).getTitle();
        // The counter is 1-based: the first page of 25 shows 1/25.
        mTvQuestionNum.setText("1/" + examPaperEntityList.size());
        mVpRealTi.setAdapter(mFragPagerAdapter);
        // setOnPageChangeListener replaces any earlier listener, so a repeated load does not stack
        // listeners.
        mVpRealTi.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Dragging past the last page cannot move it, so positionOffsetPixels stays 0 and
                // this fires on an over-swipe; canJumpPage is cleared at once because
                // onPageScrolled repeats throughout the drag. In analysis mode the flag is still
                // cleared but no sheet opens.
                if (isLastPage&&isDragPage&&positionOffsetPixels==0&&canJumpPage) {  //最后一页继续左滑时打开答题卡
                    canJumpPage=false;
                    if (!isAnalysis){
                        startActivityForResult(new Intent(DoExamDetailActivity.this, AnswerSheetActivity.class).putExtra("sourceType", sourceType)
                                .putExtra("examPaperName", examPaperName).putExtra("examId", examPaperId)
                                .putExtra("currentPosition",currentPagePosition),100);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                //记录做题的位置
                currentPagePosition = position;
                //用于分享
                currentPagerQuestionId = examPaperEntityList.get(position).getId();
                currentPagerQuestionName = examPaperEntityList.get(position).getTitle();
                Log.i("posViewpager", position + "");
                // The cached collect state, which collectOrCancelTiSuccess keeps in step, is shown
                // first; the server check that follows refreshes it.
                mCbCollect.setChecked(mExamQuestionEntityList.get(position).isCollect());
                if (mExamQuestionEntityList.get(position).isCollect()) {
                    mCbCollect.setText("已收藏");
                } else {
                    mCbCollect.setText("收藏");
                }
                //收藏状态接口
                mRealTiPresenter.getIsFavorite(mExamQuestionEntityList.get(position).getId(), mCbCollect);
                mTvQuestionNum.setText((position+1) + "/" + examPaperEntityList.size());
                // Example with 20 questions: position 19 sets isLastPage, and moving back to 18
                // clears it.
                if (examPaperEntityList!=null&&position==examPaperEntityList.size()-1){
                    isLastPage=true;
                }else{
                    isLastPage=false;
                }
                // Kept in ConstantInfo so the page outlives this activity instance; the delayed
                // restore below reads it.
                ConstantInfo.changeModelPosition=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is ViewPager.SCROLL_STATE_DRAGGING; settling and idle both clear the
                // flag, so only a finger drag can trigger the over-swipe.
                if (state==1){
                    isDragPage=true;
                }else {
                    isDragPage=false;
                }
            }
        });
        // Restores the page 200 ms after the adapter is set. When answering, a non-zero
        // changeModelPosition wins over examIndex: with examIndex 3 and a saved 8 the pager opens
        // at 8, while a saved 0 cannot be told from none and falls back to 3. Analysis always uses
        // examIndex.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAnalysis) {
                    //恢复到上次的位置
                    if (ConstantInfo.changeModelPosition==0){
                        mVpRealTi.setCurrentItem(examIndex, true);
                    }else {
                        mVpRealTi.setCurrentItem(ConstantInfo.changeModelPosition, true);
                    }
                }else {
                    mVpRealTi.setCurrentItem(examIndex, true);
                }
            }
        }, 200);

    }

    /**
     * 收藏和取消收藏
     */
    @Override
    public void collectOrCancelTiSuccess(int type) {
        // Type 1 means collecting succeeded and any other value is treated as uncollecting; the
        // entry at currentPagePosition is updated so revisiting that page shows the matching
        // label.
        if (type == 1) {
            mExamQuestionEntityList.get(currentPagePosition).setCollect(true);
            mCbCollect.setText("已收藏");
        } else {
            mExamQuestionEntityList.get(currentPagePosition).setCollect(false);
            mCbCollect.setText("收藏");
        }
    }

    /**
     * 提交试卷成功
     *
     * @param entity
     */
    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity entity) {
        // Opens the result screen with the submission entity, paper id, name and source type, then
        // closes this screen.
        startActivityForResult(new Intent(this, ExamResultActivity.class).putExtra("sourceType", sourceType)
                .putExtra("examPaperName", examPaperName).putExtra("examId", examPaperId).putExtra("examEntity", entity),100);
        finish();
    }

    /**
     * These RealTiView callbacks are left empty; this screen only acts on question loading,
     * collecting and submitting.
     */
    @Override
    public void getRealTiDataSuccess(RealTiEntity dataBean) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> yearListData) {

    }

    @Override
    public void getCorrectTypeSuccess(List<String> type) {

    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity confirmEntity) {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity entity) {

    }

    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity examRankEntity) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity comboEntity) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> payDiscount) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity payParam) {

    }

    @Override
    public void buyVideoSuccess(View view) {

    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> videoTeachData) {

    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> commentEntityList) {

    }

    @Override
    public void promptBuyPointSuccess() {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity chapterDoRecordEntity) {

    }

    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity questionNotesEntity) {

    }

    @Override
    public void getExamPaperRecordPosition(int lastAnswerSheet) {

    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity answerCardEntity) {

    }

    @Override
    public void showProgress() {
        // Shows the loading dialog inherited from BaseActivity; hideProgress dismisses the same
        // dialog.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Serves the prebuilt fragments from mFragments instead of creating them, so position p is
     * always the fragment for question p.
     */
    private class MyFragPagerAdapter extends FragmentStatePagerAdapter {
        public MyFragPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on a data-set change, so
            // pages are rebuilt from mFragments.
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * 画板
     */
    public void popDrawing() {
        // The drawing board is built afresh on each tap; its buttons are wired in onShow, once the
        // layout's views exist.
        mAnyLayerDrawing = AnyLayer.dialog(this)
                .contentView(R.layout.pop_drawing_board)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {

                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        ImageView iv_delete_paint = layer.getView(R.id.iv_delete_paint);
                        ImageView iv_left = layer.getView(R.id.iv_left);
                        ImageView iv_right = layer.getView(R.id.iv_right);
                        ImageView iv_close = layer.getView(R.id.iv_close);
                        TaletteViews palette = layer.getView(R.id.palette);
                        iv_delete_paint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                palette.clear();
                            }
                        });
                        // Undo reveals the redo button; redo never hides it again.
                        iv_left.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                palette.undo();
                                iv_right.setVisibility(View.VISIBLE);
                            }
                        });
                        iv_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                palette.redo();
                            }
                        });
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        // Icons follow the night flag as it stands when the board opens.
                        if (ConstantInfo.isNight) {
                            iv_left.setBackgroundResource(R.mipmap.btn_syb_d);
                            iv_right.setBackgroundResource(R.mipmap.btn_xyb_d);
                            iv_close.setBackgroundResource(R.mipmap.close_white);
                        } else {
                            iv_left.setBackgroundResource(R.mipmap.btn_syb_n);
                            iv_right.setBackgroundResource(R.mipmap.btn_xyb_n);
                            iv_close.setBackgroundResource(R.mipmap.close_black);
                        }
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerDrawing.show();
    }

    /**
     * 弹出试题设置
     */
    public void popLayerSet() {
        // Settings sheet with three text-size buttons and a day/night toggle; it reflects
        // ConstantInfo each time it opens.
        mAnyLayerSet = AnyLayer.dialog(this)
                .contentView(R.layout.pop_practice_set)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {

                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        LinearLayout ll_click_model = layer.getView(R.id.ll_click_model);
                        ImageView iv_model_icon = layer.getView(R.id.iv_model_icon);
                        TextView tv_model_text = layer.getView(R.id.tv_model_text);
                        ShapeTextView tv_size_small = layer.getView(R.id.tv_size_small);
                        ShapeTextView tv_size_normal = layer.getView(R.id.tv_size_normal);
                        ShapeTextView tv_size_big = layer.getView(R.id.tv_size_big);
                        // Highlights the stored size level before any tap.
                        setSize(ConstantInfo.sizeType, tv_size_small, tv_size_normal, tv_size_big);
                        if (ConstantInfo.isNight) {
                            iv_model_icon.setBackgroundResource(R.mipmap.btn_baitian);
                            tv_model_text.setText("日间模式");
                        } else {
                            iv_model_icon.setBackgroundResource(R.mipmap.btn_yejian);
                            tv_model_text.setText("夜间模式");
                        }
                        // Each size tap updates ConstantInfo.sizeType, the highlight and SPUtils,
                        // then posts a TEXT_SIZE event carrying the new level; the scale factor
                        // ConstantInfo.size is derived only in init.
                        tv_size_small.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ConstantInfo.sizeType = 1;
                                setSize(ConstantInfo.sizeType, tv_size_small, tv_size_normal, tv_size_big);
                                SPUtils.put("sizeType", ConstantInfo.sizeType);
                                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.TEXT_SIZE, ConstantInfo.sizeType));
                            }
                        });
                        tv_size_normal.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ConstantInfo.sizeType = 2;
                                setSize(ConstantInfo.sizeType, tv_size_small, tv_size_normal, tv_size_big);
                                SPUtils.put("sizeType", ConstantInfo.sizeType);
                                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.TEXT_SIZE, ConstantInfo.sizeType));
                            }
                        });
                        tv_size_big.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ConstantInfo.sizeType = 3;
                                setSize(ConstantInfo.sizeType, tv_size_small, tv_size_normal, tv_size_big);
                                SPUtils.put("sizeType", ConstantInfo.sizeType);
                                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.TEXT_SIZE, ConstantInfo.sizeType));
                            }
                        });
                        // Dismisses first and flips the mode 200 ms later; the new flag is saved
                        // before setNightModel, so if AppCompat rebuilds the activity, init reads
                        // the same value back.
                        ll_click_model.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (ConstantInfo.isNight) {
                                            ConstantInfo.isNight = false;
                                            SPUtils.put("isNight", ConstantInfo.isNight);//日间模式
                                            setNightModel();//日间模式
                                        } else {
                                            ConstantInfo.isNight = true;
                                            SPUtils.put("isNight", ConstantInfo.isNight);//夜间模式
                                            setNightModel();//夜间模式
                                        }
                                    }
                                }, 200);
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerSet.show();
    }

    /**
     * 设置夜间和日间模式
     */
    private void setNightModel() {
        // setLocalNightMode affects only this activity, and AppCompat may recreate it to apply the
        // change; init then re-reads the flag and the delayed restore returns to
        // ConstantInfo.changeModelPosition.
        if (ConstantInfo.isNight) {//夜间模式
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            mIvBtnPf.setBackgroundResource(R.mipmap.btn_pf_b);
            mIvBtnSet.setBackgroundResource(R.mipmap.btn_sz_b);
            mIvBack.setBackgroundResource(R.mipmap.back_white_icon);//返回按钮icon
            //收藏
            Drawable drawableCollect = getResources().getDrawable(R.drawable.selector_collect_ti_white);
            drawableCollect.setBounds(0, 0, drawableCollect.getMinimumWidth(), drawableCollect.getMinimumHeight());
            mCbCollect.setCompoundDrawables(drawableCollect, null, null, null);
            //分享
            Drawable drawableShare = getResources().getDrawable(R.mipmap.btn_fx_b);
            drawableShare.setBounds(0, 0, drawableShare.getMinimumWidth(), drawableShare.getMinimumHeight());
            mTvShare.setCompoundDrawables(drawableShare, null, null, null);
        } else {//日间模式
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            mIvBtnPf.setBackgroundResource(R.mipmap.btn_pf);
            mIvBtnSet.setBackgroundResource(R.mipmap.btn_sz);
            mIvBack.setBackgroundResource(R.mipmap.icon_fanhui);//返回按钮icon
            //收藏
            Drawable drawableCollect = getResources().getDrawable(R.drawable.selector_collect_ti);
            drawableCollect.setBounds(0, 0, drawableCollect.getMinimumWidth(), drawableCollect.getMinimumHeight());
            mCbCollect.setCompoundDrawables(drawableCollect, null, null, null);
            //分享
            Drawable drawableShare = getResources().getDrawable(R.mipmap.btn_fx);
            drawableShare.setBounds(0, 0, drawableShare.getMinimumWidth(), drawableShare.getMinimumHeight());
            mTvShare.setCompoundDrawables(drawableShare, null, null, null);
        }
    }

    /**
     * 设置尺寸
     *
     * @param type
     * @param tv_size_small
     * @param tv_size_normal
     * @param tv_size_big
     */
    private void setSize(int type, ShapeTextView tv_size_small, ShapeTextView tv_size_normal, ShapeTextView tv_size_big) {
        // The chosen level gets a 1 dp orange stroke and orange text; the other two get a 0 dp
        // stroke and the normal text colour. Example: type 3 outlines tv_size_big only. Any other
        // type changes nothing.
        if (type == 1) {
            tv_size_small.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tv_size_small);
            tv_size_small.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.orange_one)).into(tv_size_small);
            tv_size_small.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1)).into(tv_size_small);
            tv_size_small.setTextColor(getResources().getColor(R.color.orange_one));
            tv_size_normal.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tv_size_normal);
            tv_size_normal.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0)).into(tv_size_normal);
            tv_size_normal.setTextColor(getResources().getColor(R.color.textColor));
            tv_size_big.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tv_size_big);
            tv_size_big.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0)).into(tv_size_big);
            tv_size_big.setTextColor(getResources().getColor(R.color.textColor));
        } else if (type == 2) {
            tv_size_normal.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tv_size_normal);
            tv_size_normal.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.orange_one)).into(tv_size_normal);
            tv_size_normal.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1)).into(tv_size_normal);
            tv_size_normal.setTextColor(getResources().getColor(R.color.orange_one));
            tv_size_small.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tv_size_small);
            tv_size_small.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0)).into(tv_size_small);
            tv_size_small.setTextColor(getResources().getColor(R.color.textColor));
            tv_size_big.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tv_size_big);
            tv_size_big.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0)).into(tv_size_big);
            tv_size_big.setTextColor(getResources().getColor(R.color.textColor));
        } else if (type == 3) {
            tv_size_big.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tv_size_big);
            tv_size_big.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.orange_one)).into(tv_size_big);
            tv_size_big.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1)).into(tv_size_big);
            tv_size_big.setTextColor(getResources().getColor(R.color.orange_one));
            tv_size_normal.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tv_size_normal);
            tv_size_normal.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0)).into(tv_size_normal);
            tv_size_normal.setTextColor(getResources().getColor(R.color.textColor));
            tv_size_small.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tv_size_small);
            tv_size_small.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0)).into(tv_size_small);
            tv_size_small.setTextColor(getResources().getColor(R.color.textColor));
        }
    }

    /**
     *弹出左滑答题卡提示弹窗
     */
    public void popDownloadUpload() {
        // Shows the one-time hint that swiping left after the last answer opens the answer sheet.
        mAnyLayerDownloadUpload = AnyLayer.dialog(this)
                .contentView(R.layout.pop_item_left_scroll_prompt)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {

                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        TextView tv_content=layer.getView(R.id.tv_content);
                        tv_content.setText("作答完成后，左滑弹出答题卡");
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerDownloadUpload.show();
    }

    /**
     * 弹出退出
     */
    public void popLayerExit() {
        // Exit dialog for answering mode, with submit, continue and exit buttons.
        mAnyLayerExit = AnyLayer.dialog(this)
                .contentView(R.layout.pop_exam_back_prompt)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {

                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        ShapeTextView stv_commit_jz = layer.getView(R.id.stv_commit_jz);
                        ShapeTextView stv_continue_answer = layer.getView(R.id.stv_continue_answer);
                        ShapeTextView stv_confirm_exit = layer.getView(R.id.stv_confirm_exit);
                        stv_commit_jz.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //交卷
                                mRealTiPresenter.commitExamPaper(examPaperId, sourceType);
                                // The dialog closes at once; leaving this screen happens when
                                // commitExamPagerSuccess arrives.
                                layer.dismiss();
                            }
                        });
                        // Exit sends the paper id and current page index to the presenter.
                        stv_confirm_exit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                //确认退出
                                mRealTiPresenter.saveExamRecordStatus(examPaperId, currentPagePosition);
                            }
                        });
                        stv_continue_answer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerExit.show();
    }

    /**
     * 分享
     */
    public void popLayerShare() {
        mAnyLayerShare = AnyLayer.dialog(this)
                .contentView(R.layout.pop_zt_share)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {

                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        LinearLayout ll_send_friend = layer.getView(R.id.ll_send_friend);
                        LinearLayout ll_friend_circle = layer.getView(R.id.ll_friend_circle);
                        TextView tv_dismiss = layer.getView(R.id.tv_dismiss);
                        ll_send_friend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both share targets send the current question's title with HTML
                                // tags stripped, a fixed description, the app logo and a link
                                // carrying the subject id, current question id and user id; the
                                // two differ only in the final argument, 0 or 1.
                                ThreePartShareUtils.shareWxMessage(DoExamDetailActivity.this, iwxapi,
                                        HtmlUtils.delHTMLTag(currentPagerQuestionName),
                                        "学霸都在用的刷题APP，示例学堂APP，连续多年命中原题，提高分数30分。",
                                        ConstantInfo.appShareLogo,
                                        "https://share.example/h5/index.html?appid=" + ConstantInfo.subjectId + "&questionId=" + currentPagerQuestionId + "&spreadId=" + ConstantInfo.userId,
                                        0);
                            }
                        });
                        ll_friend_circle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ThreePartShareUtils.shareWxMessage(DoExamDetailActivity.this, iwxapi,
                                        HtmlUtils.delHTMLTag(currentPagerQuestionName),
                                        "学霸都在用的刷题APP，示例学堂APP，连续多年命中原题，提高分数30分。",
                                        ConstantInfo.appShareLogo,
                                        "https://share.example/h5/index.html?appid=" + ConstantInfo.subjectId + "&questionId=" + currentPagerQuestionId + "&spreadId=" + ConstantInfo.userId,
                                        1);
                            }
                        });
                        tv_dismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerShare.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the EventBus subscription begun in init.
        unRegisterEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(EventMessage message) {
        switch (message.getState()) {
            case NEXT_QUESTION:
                int index = (int) message.getObject();
                // The event carries the index of the question just finished. Example with 10
                // questions and index 9: size equals index + 1, so the answer sheet opens in
                // answering mode, and ViewPager clamps setCurrentItem(10) to the last page.
                mVpRealTi.setCurrentItem(index + 1, true);
                if (mExamQuestionEntityList != null && mExamQuestionEntityList.size() == index + 1) {
                    if (!isAnalysis) {
                        startActivityForResult(new Intent(this, AnswerSheetActivity.class).putExtra("sourceType", sourceType)
                                .putExtra("examPaperName", examPaperName).putExtra("examId", examPaperId)
                                .putExtra("currentPosition",currentPagePosition),100);
                    }
                }
                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 is handled. Result 101 is passed on to this activity's caller before
        // closing, 105 jumps to the page in the position extra and so needs non-null data, and 108
        // simply closes.
        if (requestCode==100&&resultCode==101){
            setResult(101);
            finish();
        }else if (requestCode==100&&resultCode==105){
            int position=data.getIntExtra("position",0);
            mVpRealTi.setCurrentItem(position, true);
        }else if (requestCode==100&&resultCode==108){
            //退出
            finish();
        }
    }

    @Override
    protected void onStop() {
        // Releases every JzvdStd player when the screen leaves view, including any playing inside
        // question pages.
        super.onStop();
        //jz停止播放
        JzvdStd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Mirrors the back button: answering goes through the exit dialog, while analysis saves
        // the page locally and then leaves.
        if (!isAnalysis) {
            popLayerExit();
        } else {
            localRecordPosition();
            super.onBackPressed();
        }
    }
    /**
     * Records the current page for this paper in ConstantInfo.mReciteIndex and stores the whole
     * list as JSON under indexJson in SPUtils. The loop stops at the first entry whose questionId
     * equals examPaperId and updates it; if none matches, a new entry is appended. Example:
     * entries for papers 4 and 9, paper 9 on page 6, sets the second entry to 6 and adds nothing.
     */
    private void localRecordPosition() {
        for (int i = 0; i < ConstantInfo.mReciteIndex.size(); i++) {
            if (ConstantInfo.mReciteIndex.get(i).getQuestionId() == examPaperId) {
                ConstantInfo.mReciteIndex.get(i).setCurrentIndex(currentPagePosition);
                isContainPos = true;
                break;
            } else {
                isContainPos = false;
            }
        }
        if (!isContainPos) {
            ConstantInfo.mReciteIndex.add(new ReciteQuestionIndexEntity(examPaperId, currentPagePosition));
        }
        Gson gson = new Gson();
        String indexJson = gson.toJson(ConstantInfo.mReciteIndex);
        Log.i("indexJson", indexJson);
        SPUtils.put("indexJson", indexJson);
    }

}
