/*
 * Hosts a paged practice session with one SingleChapterPracticeFragment per question in a
 * ViewPager, under a header that shows position, right and wrong counts, a collect toggle,
 * sharing, settings and a drawing board. init reads the intent's sourceType to pick which
 * RealTiPresenter load to start. The presenter answers through the RealTiView callbacks here,
 * chiefly getExamPagerQuestionSuccess, which builds the pages and the per-page fields that later
 * clicks read. Much state is shared through static ConstantInfo fields (night mode, text size,
 * last-page flag, remembered page, result list) and through EventBus messages exchanged with the
 * fragments. AnyLayer dialogs carry the answer card, settings, sharing and exit choices, and
 * leaving goes either through the presenter or straight to the result screen, depending on
 * sourceType.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.practice;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.valtabex.qq.normalschooleducation.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.normalschooleducation.service.model.ShiJuanPageEntity;
import com.valtabex.qq.normalschooleducation.service.model.VideoTeachEntity;
import com.valtabex.qq.normalschooleducation.service.model.YearTiEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.RealTiPresenter;
import com.valtabex.qq.normalschooleducation.service.view.RealTiView;
import com.valtabex.qq.normalschooleducation.ui.widgets.TaletteViews;
import com.valtabex.qq.normalschooleducation.utils.EventMessage;
import com.valtabex.qq.normalschooleducation.utils.HtmlUtils;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;
import com.valtabex.qq.normalschooleducation.utils.StringToListUtil;
import com.valtabex.qq.normalschooleducation.utils.ThreePartShareUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class ChapterPracticePagerActivity extends BaseActivity implements RealTiView {
    /**
     * Support fragment manager captured in init and handed to the pager adapter; it is set up only
     * when one of the two loading blocks in init runs.
     */
    private FragmentManager mFragmentManager;
    /**
     * Page fragments in question order, so index i holds the fragment for question i of the last
     * load. The pager adapter reads this list directly, which is why it is cleared and refilled on
     * each load rather than replaced.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private MyFragPagerAdapter mFragPagerAdapter;
    /**
     * Each dialog is stored when shown. mAnyLayerAnswerCard is read again later because tapping an
     * answer-card cell dismisses it before the pager jumps.
     */
    private Layer mAnyLayerAnswerCard, mAnyLayerSet, mAnyLayerShare, mAnyLayerDone, mAnyLayerExit, mAnyLayerLeftScroll, mAnyLayerDrawing;
    private RealTiPresenter mRealTiPresenter;
    /**
     * Zero-based index of the page on screen. It is reset to 0 on every load and kept in step by
     * onPageSelected; the collect callback and exit recording use it.
     */
    private int currentPosition = 0;//当前查看的位置
    private int examPaperId;//考试卷子Id
    /**
     * The initial 1 is overwritten in init by the intent extra, whose default is 0. A value of 0
     * matches none of the loading branches, while the answer card treats it like chapter practice.
     */
    private int sourceType = 1;//进入页面的类型
    /**
     * Read from the intent and passed to the collection and wrong-question loads and to their
     * answer-card requests.
     */
    private int wrongType;//收藏或错误类型
    private boolean isContinue;//判断是否继续做题
    /**
     * Page to open on continue when no remembered ConstantInfo.changeModelPosition above zero
     * exists.
     */
    private int continueIndex;//跳转到指定的下标位置
    /**
     * Groups shown in the answer card, rebuilt on each card response; a first group with more than
     * 300 entries is split in two.
     */
    private List<AnswerCardEntity.AnswerCardDetailsBean> mDataCard;
    private TiCardAdapter mTiCardAdapter;
    /**
     * Questions behind the pages, in the same order as mFragments, so one page position indexes
     * both. The collect flag of each question is read and written here.
     */
    private List<ExamQuestionEntity> mExamQuestionEntityList;
    private String chapterName;
    /**
     * Replaced in init by the intent extra, which is null when the caller did not supply it; it is
     * passed with the city name to the random practice load.
     */
    private String day = "";
    /**
     * Sent with the chapter question load and with the chapter answer-card request.
     */
    private boolean isObject;

    @BindView(R.id.tv_question_num)
    TextView mTvQuestionNum;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.tv_question_right_num)
    TextView mTvQuestionRightNum;
    @BindView(R.id.tv_question_wrong_num)
    TextView mTvQuestionWrongNum;
    @BindView(R.id.vp_answer_recite)
    ViewPager mVpAnswerRecite;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_answer_model)
    ShapeTextView mTvAnswerModel;
    @BindView(R.id.tv_recite_model)
    ShapeTextView mTvReciteModel;
    @BindView(R.id.cb_collect)
    CheckBox mCbCollect;
    @BindView(R.id.iv_btn_set)
    ImageView mIvBtnSet;
    @BindView(R.id.iv_btn_pf)
    ImageView mIvBtnPf;
    /**
     * True only while the finger is dragging the pager, as reported by onPageScrollStateChanged;
     * any other scroll state clears it.
     */
    private boolean isDragPage = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chapter_practice_pager;
    }

    /**
     * Loads display settings from preferences and applies night mode. Then, when the creation
     * counter allows it, it reads the intent, builds the presenter and starts the load that
     * matches sourceType. The two loading blocks below have the same body; which one runs depends
     * on ConstantInfo.countOnCreate and on night mode.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        //获取夜间模式的值
        ConstantInfo.isNight = (boolean) SPUtils.get("isNight", false);
        //获取文字大小的值
        ConstantInfo.sizeType = (int) SPUtils.get("sizeType", 2);
        // Maps the stored size choice to a text scale: 1 gives 0.8, 2 gives 1.0 and 3 gives 1.2.
        // Any other stored value leaves ConstantInfo.size as it was.
        if (ConstantInfo.sizeType == 1) {
            ConstantInfo.size = 0.8f;
        } else if (ConstantInfo.sizeType == 2) {
            ConstantInfo.size = 1f;
        } else if (ConstantInfo.sizeType == 3) {
            ConstantInfo.size = 1.2f;
        }
//      设置夜间模式
        setNightModel();

        // The counter is static, so it counts creations across instances of this activity. The
        // first block runs when the counter is above 1, and the second only on the first creation
        // in day mode. A first creation in night mode therefore starts no load here, and every
        // later creation loads through the first block.
        ConstantInfo.countOnCreate++;
        Log.i("走几次", "" + ConstantInfo.countOnCreate);
        if (ConstantInfo.countOnCreate > 1) {
            // Local subject records and the last-page flag are reset for the new session before
            // any request goes out.
            ConstantInfo.recordLocalSubject.clear();
            wxInit();
            registerEvent();
            // The shared result list is kept when a remembered page position exists, so a
            // continued session keeps its earlier answers; with position 0 it starts empty.
            if (ConstantInfo.changeModelPosition == 0) {
                ConstantInfo.pResultList.clear();
            }
            ConstantInfo.isLastPage = false;
            sourceType = getIntent().getIntExtra("sourceType", 0);
            examPaperId = getIntent().getIntExtra("examPaperId", 0);
            isContinue = getIntent().getBooleanExtra("continue", false);
            continueIndex = getIntent().getIntExtra("index", 0);
            wrongType = getIntent().getIntExtra("wrongType", 0);
            chapterName = getIntent().getStringExtra("chapterName");
            day = getIntent().getStringExtra("day");
            isObject = getIntent().getBooleanExtra("isObject", false);
            // The adapter is built here but attached to the pager only when questions arrive in
            // getExamPagerQuestionSuccess.
            mFragmentManager = getSupportFragmentManager();
            mFragPagerAdapter = new MyFragPagerAdapter(mFragmentManager);
            // The presenter is created and this activity is attached as its view before any
            // request, because every result comes back through the RealTiView callbacks below.
            mRealTiPresenter = new RealTiPresenter(this);
            mRealTiPresenter.onCreate();
            mRealTiPresenter.attachView(this);
            if (sourceType == 1) {
                int localOrLineWrong = getIntent().getIntExtra("localOrLineWrong", 0);//localOrLineWrong 默认0    1是线上错题  2应该是本地错题
                // Mode 0 loads the chapter questions plus the first answer-card view, mode 1 loads
                // wrong questions from the server, and mode 2 sends the list the caller passed in.
                // Any other value starts no load.
                if (localOrLineWrong == 0) {
                    mRealTiPresenter.getChapterQuestionData(examPaperId, isObject);
                    mRealTiPresenter.getAnswerCardFirstShow(examPaperId, sourceType);

                } else if (localOrLineWrong == 1) {
                    mRealTiPresenter.getChapterQuestionErrorData(examPaperId);
                } else if (localOrLineWrong == 2) {
                    // For mode 2 the caller must put a Serializable list under WrongListLocal; the
                    // raw List cast does no element type check.
                    List wrongList = (List) getIntent().getSerializableExtra("WrongListLocal");
                    mRealTiPresenter.getChapterQuestionReviewData(wrongList);
                }
            } else if (sourceType == 5) {//随机练习
                // The random practice and easy-wrong loads both use the static
                // ConstantInfo.cityName.
                mRealTiPresenter.getRandomPracticeData(ConstantInfo.cityName, day);
            } else if (sourceType == 8) {//易错题详情
                mRealTiPresenter.getSelectWrongData(ConstantInfo.cityName);
                // Easy-wrong sessions request their record here and request it again once the
                // pages exist.
                mRealTiPresenter.getWrongEasyRecord();
            } else if (sourceType == 15) {
                //我的错题
                mRealTiPresenter.getMyWrongQuestionData(wrongType);
            } else if (sourceType == 14) {
                //我的收藏
                mRealTiPresenter.getMyCollectQuestionData(wrongType);
            }
            // After 200 ms the left-swipe hint appears once. The doPractice preference is written
            // right after the hint is shown, so later sessions skip it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (!(boolean) SPUtils.get("doPractice", false)) {
                        popLeftScroll();
                        SPUtils.put("doPractice", true);
                    }
                }
            }, 200);
        }

        // Same sequence as the block above, reached only on the first creation when night mode is
        // off.
        if (!(ConstantInfo.isNight) && ConstantInfo.countOnCreate == 1) {
            ConstantInfo.recordLocalSubject.clear();
            wxInit();
            registerEvent();
            if (ConstantInfo.changeModelPosition == 0) {
                ConstantInfo.pResultList.clear();
            }
            ConstantInfo.isLastPage = false;
            sourceType = getIntent().getIntExtra("sourceType", 0);
            examPaperId = getIntent().getIntExtra("examPaperId", 0);
            isContinue = getIntent().getBooleanExtra("continue", false);
            continueIndex = getIntent().getIntExtra("index", 0);
            wrongType = getIntent().getIntExtra("wrongType", 0);
            chapterName = getIntent().getStringExtra("chapterName");
            day = getIntent().getStringExtra("day");
            isObject = getIntent().getBooleanExtra("isObject", false);
            mFragmentManager = getSupportFragmentManager();
            mFragPagerAdapter = new MyFragPagerAdapter(mFragmentManager);
            mRealTiPresenter = new RealTiPresenter(this);
            mRealTiPresenter.onCreate();
            mRealTiPresenter.attachView(this);
            if (sourceType == 1) {
                int localOrLineWrong = getIntent().getIntExtra("localOrLineWrong", 0);//localOrLineWrong 默认0    1是线上错题  2应该是本地错题
                if (localOrLineWrong == 0) {
                    mRealTiPresenter.getChapterQuestionData(examPaperId, isObject);
                    mRealTiPresenter.getAnswerCardFirstShow(examPaperId, sourceType);

                } else if (localOrLineWrong == 1) {
                    mRealTiPresenter.getChapterQuestionErrorData(examPaperId);
                } else if (localOrLineWrong == 2) {
                    List wrongList = (List) getIntent().getSerializableExtra("WrongListLocal");
                    mRealTiPresenter.getChapterQuestionReviewData(wrongList);
                }
            } else if (sourceType == 5) {//随机练习
                mRealTiPresenter.getRandomPracticeData(ConstantInfo.cityName, day);
            } else if (sourceType == 8) {//易错题详情
                mRealTiPresenter.getSelectWrongData(ConstantInfo.cityName);
                mRealTiPresenter.getWrongEasyRecord();
            } else if (sourceType == 15) {
                //我的错题
                mRealTiPresenter.getMyWrongQuestionData(wrongType);
            } else if (sourceType == 14) {
                //我的收藏
                mRealTiPresenter.getMyCollectQuestionData(wrongType);
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!(boolean) SPUtils.get("doPractice", false)) {
                        popLeftScroll();
                        SPUtils.put("doPractice", true);
                    }
                }
            }, 200);
        }
    }


    /**
     * All header clicks arrive here through the bound ids. The back button follows the same
     * last-page rule as the hardware back key.
     */
    @OnClick({R.id.ll_back, R.id.tv_question_num, R.id.tv_share, R.id.tv_answer_model, R.id.tv_recite_model, R.id.cb_collect, R.id.iv_btn_set, R.id.iv_btn_pf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // On the last page (the flag is set 300 ms after that page is selected) the
                // completion dialog opens; otherwise the unanswered-questions exit dialog opens.
                if (ConstantInfo.isLastPage) {
                    popLayerDone();
                } else {
                    popLayerExit();
                }
                break;
            case R.id.tv_question_num:
                popLayerAnswerCard();
                break;
            case R.id.tv_share:
                popLayerShare();
                break;
            case R.id.tv_answer_model:
                // Answer mode fills its own tab white and bold and the recite tab grey and normal.
                // Value 1 is broadcast to the fragments and kept in ConstantInfo.currentTiType,
                // which onDestroy also resets to 1.
                mTvAnswerModel.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.white)).into(mTvAnswerModel);
                mTvReciteModel.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(mTvReciteModel);
                mTvAnswerModel.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mTvReciteModel.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.CHANGE_ANSWER_RECITE, 1));
                ConstantInfo.currentTiType = 1;
                break;
            case R.id.tv_recite_model:
                // Recite mode mirrors the answer branch, with value 2.
                mTvAnswerModel.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(mTvAnswerModel);
                mTvReciteModel.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.white)).into(mTvReciteModel);
                mTvAnswerModel.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mTvReciteModel.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.CHANGE_ANSWER_RECITE, 2));
                ConstantInfo.currentTiType = 2;
                break;
            case R.id.cb_collect:
                // The checkbox has already toggled when the click arrives, so checked means the
                // user asked to collect. The request uses the id saved for the current page, and
                // the label text changes only in collectOrCancelTiSuccess.
                if (mCbCollect.isChecked()) {
                    mRealTiPresenter.collectQuestion(currentPagerQuestionId);
                } else {
                    mRealTiPresenter.cancelCollectQuestion(currentPagerQuestionId);
                }
                break;
            case R.id.iv_btn_set:
                popLayerSet();
                break;
            case R.id.iv_btn_pf:
                popDrawing();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the answer card from the bottom. Each show creates a fresh TiCardAdapter and stores it
     * in mTiCardAdapter, which getExamPaperAnswerCardSuccess fills, so card data arriving there
     * needs this dialog to have been shown first.
     */
    public void popLayerAnswerCard() {
        mAnyLayerAnswerCard = AnyLayer.dialog(this)
                .contentView(R.layout.pop_answer_card_prompt)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM)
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
                        ImageView ivCloseCard = layer.getView(R.id.iv_close_card);
                        RecyclerView rvTiCard = layer.getView(R.id.rv_ti_card);
                        TextView tvPracticeType = layer.getView(R.id.tv_practice_type);
                        TextView tvAnswerCardTitle = layer.getView(R.id.tv_answer_card_title);
                        // The outer list is vertical with one row per question group, and each row
                        // holds its own six-column grid.
                        rvTiCard.setLayoutManager(new LinearLayoutManager(ChapterPracticePagerActivity.this, LinearLayoutManager.VERTICAL, false));
                        mTiCardAdapter = new TiCardAdapter(R.layout.item_first_answer_card);
                        rvTiCard.setAdapter(mTiCardAdapter);
                        // The card request depends on the session type. The collection and wrong
                        // lists pass wrongType, random and easy-wrong sessions pass the current
                        // page, and anything else counts as chapter practice.
                        if (sourceType == 14) {//我的收藏
                            mRealTiPresenter.getCollectionQuestionAnswerCardData(wrongType);
                            tvAnswerCardTitle.setVisibility(View.GONE);
                        } else if (sourceType == 15) {//我的错题
                            mRealTiPresenter.getWrongQuestionAnswerCardData(wrongType);
                            tvAnswerCardTitle.setVisibility(View.GONE);
                        } else if (sourceType == 5) {//随机练习
                            mRealTiPresenter.getRandomPracticeQuestionCard(currentPosition);
                            tvAnswerCardTitle.setVisibility(View.GONE);
                        } else if (sourceType == 8) {//易错题详情
                            mRealTiPresenter.getEasyWrongQuestionCard(currentPosition);
                            tvAnswerCardTitle.setVisibility(View.GONE);
                        } else {//点击章节练习进入
                            // Chapter cards send the chapter id, the current page and the isObject
                            // flag, and their title row shows the chapter name.
                            mRealTiPresenter.getChapterAnswerCardData(examPaperId, currentPosition, isObject);
                            tvAnswerCardTitle.setVisibility(View.VISIBLE);
                            tvAnswerCardTitle.setText(chapterName);
                        }
                        ivCloseCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                })
                .show();
    }

    /**
     * Returning to this screen re-enables the page-jump flag, which a drag that settles on the
     * last page clears.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        canJumpPage = true;
    }

    /**
     * Builds one fragment and one NormalOrNotQuestionEntity per question, resets the header to the
     * first question, attaches the adapter and page listener, and after 200 ms jumps to a resume
     * position if asked. It also runs again when an uncollect in the collection list reloads that
     * list, rebuilding the pages from the new data.
     */
    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> dataTwo) {
        // An empty result closes the screen. For example, uncollecting the only remaining
        // collected question reloads an empty list and ends the session.
        if (dataTwo.size() == 0) {
            finish();
            return;
        }
        // Both lists are cleared before refilling, so a reload replaces all pages instead of
        // appending to them.
        mFragments.clear();
        ConstantInfo.normalOrNotQuestionEntitiesList.clear();
        mExamQuestionEntityList = dataTwo;
        // The fragments and the static entity list stay index-aligned with dataTwo. A question
        // with parentId 0 starts with show false, and any other parent id starts with show true.
        for (int i = 0; i < dataTwo.size(); i++) {
            mFragments.add(
                    SingleChapterPracticeFragment.newInstance(
                            i,
                            dataTwo.get(i),
                            examPaperId,
                            sourceType,
                            chapterName
                    )
            );
            //初始化列表数据
            NormalOrNotQuestionEntity normalOrNotQuestionEntity = new NormalOrNotQuestionEntity();
            normalOrNotQuestionEntity.setParentId(dataTwo.get(i).getParentId());
            normalOrNotQuestionEntity.setQuestionId(dataTwo.get(i).getId());
            if (dataTwo.get(i).getParentId() == 0) {
                normalOrNotQuestionEntity.setShow(false);
            } else {
                normalOrNotQuestionEntity.setShow(true);
            }
            ConstantInfo.normalOrNotQuestionEntitiesList.add(normalOrNotQuestionEntity);
        }
        // The position, id and title of the first page are set here because onPageSelected does
        // not fire for the initial page, also when a reload puts the pager back on it. Sharing and
        // collecting read these fields.
        currentPosition = 0;
        currentPagerQuestionId = dataTwo.get(0).getId();
        currentPagerQuestionName = dataTwo.get(0).getTitle();
        Log.i("currentPagerQuestionId", "" + currentPagerQuestionId);
        // The checkbox and label start from the entity's own collect flag, and getIsFavorite is
        // then also given the checkbox for that question id.
        mCbCollect.setChecked(mExamQuestionEntityList.get(0).isCollect());
        if (mExamQuestionEntityList.get(0).isCollect()) {
            mCbCollect.setText("已收藏");
        } else {
            mCbCollect.setText("收藏");
        }
        mRealTiPresenter.getIsFavorite(mExamQuestionEntityList.get(0).getId(), mCbCollect);
        // The counter is one-based: with 25 questions it reads 1/25 here and 25/25 on the last
        // page.
        mTvQuestionNum.setText("1/" + dataTwo.size());
        mVpAnswerRecite.setAdapter(mFragPagerAdapter);
        // The listener captures dataTwo, so positions are looked up in the list from this load.
        mVpAnswerRecite.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs only on the last page while dragging. When the drag comes to rest at an
                // offset of 0 pixels the jump flag is cleared, and onRestart sets it back.
                if (ConstantInfo.isLastPage) {
                    if (isDragPage) {
                        if (positionOffsetPixels == 0 && canJumpPage) {
                            canJumpPage = false;

                        }
                    }

                }

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting any page clears the last-page flag at once. Only the delayed task
                // below sets it again, and only when the last page was chosen.
                ConstantInfo.isLastPage = false;
                currentPosition = position;
                currentPagerQuestionId = dataTwo.get(position).getId();
                currentPagerQuestionName = dataTwo.get(position).getTitle();
                Log.i("posViewpager", "" + position);
                mCbCollect.setChecked(mExamQuestionEntityList.get(position).isCollect());
                if (mExamQuestionEntityList.get(position).isCollect()) {
                    mCbCollect.setText("已收藏");
                } else {
                    mCbCollect.setText("收藏");
                }
                mRealTiPresenter.getIsFavorite(mExamQuestionEntityList.get(position).getId(), mCbCollect);
                mTvQuestionNum.setText((position + 1) + "/" + dataTwo.size());
                if (dataTwo != null) {
                    // With 10 questions, selecting position 9 schedules isLastPage = true 300 ms
                    // later. After that, the back button, the hardware back key and NEXT_QUESTION
                    // open the completion dialog instead of the exit dialog.
                    if (position == dataTwo.size() - 1) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ConstantInfo.isLastPage = true;
                            }
                        }, 300);
                    }
                }
                // Kept in static state so that a later session with continue set can reopen this
                // page, and so that init keeps pResultList while it is non-zero.
                ConstantInfo.changeModelPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    isDragPage = true;
                } else {
                    isDragPage = false;
                }
            }
        });
        // Easy-wrong sessions ask for their record again now that the pages exist.
        if (sourceType == 8) {
            mRealTiPresenter.getWrongEasyRecord();
        }
        // The resume jump runs 200 ms later, after the adapter is attached. A remembered position
        // above 0 wins over the intent's index; a remembered 0 falls back to continueIndex, so
        // without continue the pager stays on page 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isContinue) {
                    if (ConstantInfo.changeModelPosition > 0) {//有缓存可以直接跳转上一次页面
                        mVpAnswerRecite.setCurrentItem(ConstantInfo.changeModelPosition, true);
                    } else {
                        mVpAnswerRecite.setCurrentItem(continueIndex, true);
                    }
                }
            }
        }, 200);
    }

    /**
     * Shows the counts the presenter returns after an answer is confirmed; the RIGHT_WRONG_NUM
     * event also updates these two fields.
     */
    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity rightOrWrongNumEntity) {
        mTvQuestionRightNum.setText("" + rightOrWrongNumEntity.getCorrectCount());
        mTvQuestionWrongNum.setText("" + rightOrWrongNumEntity.getIncorrectCount());

    }

    /**
     * Applies the result to the question at currentPosition, so the right entity is updated only
     * if the page has not changed between the request and this callback. In the collection list an
     * uncollect reloads the list, which rebuilds all pages through getExamPagerQuestionSuccess.
     */
    @Override
    public void collectOrCancelTiSuccess(int collectType) {
        //如果是1，代表收藏成功，否则代表取消收藏成功
        if (collectType == 1) {
            mExamQuestionEntityList.get(currentPosition).setCollect(true);
            mCbCollect.setText("已收藏");
        } else {
            mExamQuestionEntityList.get(currentPosition).setCollect(false);
            mCbCollect.setText("收藏");
            if (sourceType == 14) {
                mRealTiPresenter.getMyCollectQuestionData(wrongType);
            }
        }
    }

    /**
     * Called through RealTiView; the dialog field is inherited from BaseActivity.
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
     * Turns the card response into groups for the outer list. When the first group has more than
     * 300 entries it is split: 450 entries become a titled group holding entries 0 to 299 and a
     * second group holding 300 to 449, followed by the remaining groups unchanged. With 300 or
     * fewer entries all groups are copied in order. The response must contain at least one group.
     */
    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity entity) {
        mDataCard = new ArrayList<>();
if(entity.getAnswerCardDetails().get(0).getAnswerSheet().size()>300){
        //超过300题时拆成两组显示
        AnswerCardEntity.AnswerCardDetailsBean bean1 = new AnswerCardEntity.AnswerCardDetailsBean();
        bean1.setQuestionTypeName(entity.getAnswerCardDetails().get(0).getQuestionTypeName());
        bean1.setAnswerSheet(entity.getAnswerCardDetails().get(0).getAnswerSheet().subList(0,300));
        mDataCard.add(bean1);
    // No type name is set on this second half; it holds only the entries from 300 to the end of
    // the first group.
    AnswerCardEntity.AnswerCardDetailsBean bean = new AnswerCardEntity.AnswerCardDetailsBean();
    bean.setAnswerSheet(entity.getAnswerCardDetails().get(0).getAnswerSheet().subList(300,entity.getAnswerCardDetails().get(0).getAnswerSheet().size()));
    mDataCard.add(bean);
    for (int i=1;i<entity.getAnswerCardDetails().size();i++){
        mDataCard.add(entity.getAnswerCardDetails().get(i));
    }

}else{
        for (int i = 0; i < entity.getAnswerCardDetails().size(); i++) {
            mDataCard.add(entity.getAnswerCardDetails().get(i));
        }
    }
        // Writes into the adapter created by the most recent answer-card show.
        mTiCardAdapter.setList(mDataCard);

    }

    /**
     * Outer card adapter: one row per question group, with an optional type header and a
     * non-scrolling six-column grid of question cells.
     */
    public class TiCardAdapter extends BaseQuickAdapter<AnswerCardEntity.AnswerCardDetailsBean, BaseViewHolder> {
        public TiCardAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, AnswerCardEntity.AnswerCardDetailsBean item) {
            TextView tvQuestionTitle = helper.getView(R.id.iv_question_title);
            RecyclerView rvSecondCard = helper.getView(R.id.rv_second_card);
            // A null type name hides the header row, and any other value shows it as the header
            // text.
            if (item.getQuestionTypeName() == null) {
                tvQuestionTitle.setVisibility(View.GONE);
            } else {
                tvQuestionTitle.setVisibility(View.VISIBLE);
                tvQuestionTitle.setText(item.getQuestionTypeName());
            }
            // Vertical scrolling is turned off in the inner grid so that the outer list does all
            // the scrolling.
            rvSecondCard.setLayoutManager(new GridLayoutManager(ChapterPracticePagerActivity.this, 6) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            TiCardSecondAdapter adapter = new TiCardSecondAdapter(R.layout.item_second_answer_card);
            rvSecondCard.setAdapter(adapter);
            adapter.setList(item.getAnswerSheet());
            // Recycled row views keep their earlier decorations, so they are removed first;
            // otherwise offsets would stack up on each bind.
            while (rvSecondCard.getItemDecorationCount() > 0) {
                rvSecondCard.removeItemDecorationAt(0);
            }
            rvSecondCard.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int pos = parent.getChildPosition(view);
                    // Every cell except the last in the group gets 25 px on both sides. In a group
                    // of 7 cells, positions 0 to 5 get the padding and position 6 keeps zero
                    // offsets.
                    if (pos != item.getAnswerSheet().size() - 1) {
                        outRect.left = 25;
                        outRect.right = 25;
                    }

                }
            });
        }
    }

    /**
     * Grid cell adapter: shows the one-based question index and colours the cell by answer status.
     */
    public class TiCardSecondAdapter extends BaseQuickAdapter<AnswerCardEntity.AnswerCardDetailsBean.AnswerSheetBean, BaseViewHolder> {

        public TiCardSecondAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final AnswerCardEntity.AnswerCardDetailsBean.AnswerSheetBean answerSheet) {
            ShapeTextView tvCardSecond = helper.getView(R.id.stv_card_second);
            tvCardSecond.setText("" + answerSheet.getIndex());
            // Status 0 paints the wrong colour, 1 the right colour and 2 the current-question
            // colour, all with white text. Any other status is drawn as unanswered: white fill, a
            // 1 dp divider stroke and the normal text colour.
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
                tvCardSecond.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1)).into(tvCardSecond);
                tvCardSecond.setTextColor(getResources().getColor(R.color.textColorTwo));
            }
            // Tapping a cell dismisses the card, and 200 ms later the pager moves to the
            // zero-based page, so index 12 opens position 11.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAnyLayerAnswerCard.dismiss();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mVpAnswerRecite.setCurrentItem(answerSheet.getIndex() - 1, true);
                        }
                    }, 200);
                }
            });
        }
    }

    /**
     * State pager adapter backed by mFragments; it never creates fragments itself and only returns
     * entries from that list.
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

        /**
         * Delegates to the superclass; the cast does not change the returned object.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return (Fragment) super.instantiateItem(container, position);
        }

        @Override
        public int getItemPosition(Object object) {
            //数据刷新时重建所有页面
            return POSITION_NONE;
        }
    }

    /**
     * Closes the screen with result code 114. If pResultList holds results, the result screen is
     * opened first with the chapter name, sourceType and chapter id; if it is empty, the activity
     * simply finishes.
     */
    @Override
    public void clearOrRecordCardSuccess() {
        if (ConstantInfo.pResultList.size() == 0) {
            setResult(114);
            finish();
        } else {
            startActivity(new Intent(ChapterPracticePagerActivity.this,
                    ChapterPracticeResultActivity.class)
                    .putExtra("chapterName", chapterName)
                    .putExtra("sourceType", sourceType).putExtra("chapterId", examPaperId));
            setResult(114);
            finish();
        }

    }

    /**
     * Moves to the position the presenter returns, 200 ms later, the same delay the other pager
     * jumps here use.
     */
    @Override
    public void getExamPaperRecordPosition(int position) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mVpAnswerRecite.setCurrentItem(position, true);
            }
        }, 200);
    }

    /**
     * Title of the question on screen, set on load and on every page change; the share dialog
     * strips HTML tags from it to build the message title.
     */
    private String currentPagerQuestionName;

    /**
     * Bottom settings dialog for text size and day/night switching. Size choices take effect at
     * once through preferences and a TEXT_SIZE EventBus message, while the night switch waits
     * until the dialog has closed.
     */
    public void popLayerSet() {
        mAnyLayerSet = AnyLayer.dialog(this)
                .contentView(R.layout.pop_practice_set)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM)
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
                    public void onShow(final Layer layer) {
                        LinearLayout llClickModel = layer.getView(R.id.ll_click_model);
                        ImageView ivModelIcon = layer.getView(R.id.iv_model_icon);
                        TextView tvModelText = layer.getView(R.id.tv_model_text);
                        ShapeTextView tv_size_small = layer.getView(R.id.tv_size_small);
                        ShapeTextView tv_size_normal = layer.getView(R.id.tv_size_normal);
                        ShapeTextView tv_size_big = layer.getView(R.id.tv_size_big);

                        // Highlights the button that matches the stored size choice as the dialog
                        // opens.
                        setSize(ConstantInfo.sizeType, tv_size_small, tv_size_normal, tv_size_big);


                        // The switch shows the mode the user can move to: the day icon and label
                        // while night mode is on, and the night ones otherwise.
                        if (ConstantInfo.isNight) {
                            ivModelIcon.setBackgroundResource(R.mipmap.btn_baitian);
                            tvModelText.setText("日间模式");
                        } else {
                            ivModelIcon.setBackgroundResource(R.mipmap.btn_yejian);
                            tvModelText.setText("夜间模式");
                        }


                        // Each size button sets ConstantInfo.sizeType to 1, 2 or 3, refreshes the
                        // highlight, saves the choice under sizeType and broadcasts the number to
                        // subscribers. ConstantInfo.size is derived from sizeType in init, not in
                        // these handlers.
                        tv_size_small.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ConstantInfo.sizeType = 1;
                                setSize(1, tv_size_small, tv_size_normal, tv_size_big);
                                SPUtils.put("sizeType", ConstantInfo.sizeType);
                                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.TEXT_SIZE, ConstantInfo.sizeType));
                            }
                        });
                        tv_size_normal.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ConstantInfo.sizeType = 2;
                                setSize(2, tv_size_small, tv_size_normal, tv_size_big);
                                SPUtils.put("sizeType", ConstantInfo.sizeType);
                                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.TEXT_SIZE, ConstantInfo.sizeType));

                            }
                        });
                        tv_size_big.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ConstantInfo.sizeType = 3;
                                setSize(3, tv_size_small, tv_size_normal, tv_size_big);
                                SPUtils.put("sizeType", ConstantInfo.sizeType);
                                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.TEXT_SIZE, ConstantInfo.sizeType));
                            }
                        });

                        // The dialog is dismissed first and the mode flips 200 ms later. The new
                        // value is saved under isNight before setNightModel applies it, so the
                        // next init reads the same mode.
                        llClickModel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (ConstantInfo.isNight) {
                                            ConstantInfo.isNight = false;
                                            SPUtils.put("isNight", ConstantInfo.isNight);
                                            setNightModel();

                                        } else {
                                            ConstantInfo.isNight = true;
                                            SPUtils.put("isNight", ConstantInfo.isNight);
                                            setNightModel();
                                        }
                                    }
                                }, 200);
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                })
                .show();
    }

    /**
     * Marks the chosen size button with a 1 dp orange stroke and orange text, and resets the other
     * two to stroke width 0 and the normal text colour. A sizeType other than 1, 2 or 3 changes
     * nothing.
     */
    private void setSize(int sizeType, ShapeTextView tvSizeSmall, ShapeTextView tvSizeNormal, ShapeTextView tvSizeBig) {
        if (sizeType == 1) {
            tvSizeSmall.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tvSizeSmall);
            tvSizeSmall.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.orange_one)).into(tvSizeSmall);
            tvSizeSmall.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1)).into(tvSizeSmall);
            tvSizeSmall.setTextColor(getResources().getColor(R.color.orange_one));

            tvSizeNormal.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tvSizeNormal);
            tvSizeNormal.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0)).into(tvSizeNormal);
            tvSizeNormal.setTextColor(getResources().getColor(R.color.textColor));

            tvSizeBig.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tvSizeBig);
            tvSizeBig.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0)).into(tvSizeBig);
            tvSizeBig.setTextColor(getResources().getColor(R.color.textColor));

        } else if (sizeType == 2) {
            tvSizeNormal.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tvSizeNormal);
            tvSizeNormal.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.orange_one)).into(tvSizeNormal);
            tvSizeNormal.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1)).into(tvSizeNormal);
            tvSizeNormal.setTextColor(getResources().getColor(R.color.orange_one));

            tvSizeSmall.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tvSizeSmall);
            tvSizeSmall.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0)).into(tvSizeSmall);
            tvSizeSmall.setTextColor(getResources().getColor(R.color.textColor));

            tvSizeBig.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tvSizeBig);
            tvSizeBig.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0)).into(tvSizeBig);
            tvSizeBig.setTextColor(getResources().getColor(R.color.textColor));

        } else if (sizeType == 3) {
            tvSizeBig.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tvSizeBig);
            tvSizeBig.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.orange_one)).into(tvSizeBig);
            tvSizeBig.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1)).into(tvSizeBig);
            tvSizeBig.setTextColor(getResources().getColor(R.color.orange_one));

            tvSizeNormal.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tvSizeNormal);
            tvSizeNormal.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0)).into(tvSizeNormal);
            tvSizeNormal.setTextColor(getResources().getColor(R.color.textColor));

            tvSizeSmall.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tvSizeSmall);
            tvSizeSmall.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0)).into(tvSizeSmall);
            tvSizeSmall.setTextColor(getResources().getColor(R.color.textColor));
        }
    }



    /**
     * Cleared when a drag settles on the last page and set again in onRestart.
     */
    private boolean canJumpPage = true;//滑动时候判断是否能跳转

    /**
     * Centred hint telling the user to swipe left for the next question; tapping its dismiss area
     * closes it. init shows it only while the doPractice preference is unset.
     */
    public void popLeftScroll() {
        mAnyLayerLeftScroll = AnyLayer.dialog(this)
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
                    public void onShow(final Layer layer) {
                        TextView tvContent = layer.getView(R.id.tv_content);
                        LinearLayout llClickDismiss = layer.getView(R.id.ll_click_dismiss);
                        tvContent.setText("左滑进入下一题");
                        llClickDismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();

                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                })
                .show();
    }

    /**
     * Bottom share dialog. Both targets use the current question's title with HTML tags removed,
     * the fixed promotional text and the app share logo, and the last argument selects the target.
     */
    public void popLayerShare() {
        mAnyLayerShare = AnyLayer.dialog(this)
                .contentView(R.layout.pop_zt_share)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM)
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
                    public void onShow(final Layer layer) {
                        LinearLayout llSendFriend = layer.getView(R.id.ll_send_friend);
                        LinearLayout llFriendCircle = layer.getView(R.id.ll_friend_circle);
                        TextView tvDismiss = layer.getView(R.id.tv_dismiss);
                        llSendFriend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.i("wwww", "" + currentPagerQuestionName);
                                //最后一个参数 0：分享给好友
                                if (sourceType == 5) {
                                    // Random practice sessions link to a topic page that carries
                                    // only the subject id. Other sessions add the current question
                                    // id and the user id to the link.
                                    ThreePartShareUtils.shareWxMessage(ChapterPracticePagerActivity.this, iwxapi,
                                            HtmlUtils.delHTMLTag(currentPagerQuestionName),
                                            "学霸都在用的刷题APP，样例学堂APP，连续多年命中原题，提高分数30分。",
                                            ConstantInfo.appShareLogo,
                                            "https://m.app.example/h5/topic.html?appid=" + ConstantInfo.subjectId, 0);
                                } else {
                                    ThreePartShareUtils.shareWxMessage(ChapterPracticePagerActivity.this,
                                            iwxapi, HtmlUtils.delHTMLTag(currentPagerQuestionName),
                                            "学霸都在用的刷题APP，样例学堂APP，连续多年命中原题，提高分数30分。",
                                            ConstantInfo.appShareLogo,
                                            "https://m.app.example/h5/index.html?appid=" + ConstantInfo.subjectId + "&questionId=" + currentPagerQuestionId + "&spreadId=" + ConstantInfo.userId, 0);
                                }
                            }
                        });
                        llFriendCircle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //最后一个参数 1：分享到朋友圈
                                if (sourceType == 5) {
                                    ThreePartShareUtils.shareWxMessage(ChapterPracticePagerActivity.this, iwxapi,
                                            HtmlUtils.delHTMLTag(currentPagerQuestionName),
                                            "学霸都在用的刷题APP，样例学堂APP，连续多年命中原题，提高分数30分。",
                                            ConstantInfo.appShareLogo,
                                            "https://m.app.example/h5/topic.html?appid=" + ConstantInfo.subjectId, 1);
                                } else {
                                    ThreePartShareUtils.shareWxMessage(ChapterPracticePagerActivity.this, iwxapi,
                                            HtmlUtils.delHTMLTag(currentPagerQuestionName),
                                            "学霸都在用的刷题APP，样例学堂APP，连续多年命中原题，提高分数30分。",
                                            ConstantInfo.appShareLogo,
                                            "https://m.app.example/h5/index.html?appid=" + ConstantInfo.subjectId + "&questionId=" + currentPagerQuestionId + "&spreadId=" + ConstantInfo.userId, 1);
                                }
                            }
                        });
                        tvDismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                })
                .show();
    }

    /**
     * Id of the question on screen, set on load and on every page change; collecting and sharing
     * read it.
     */
    private int currentPagerQuestionId;

    /**
     * Centred drawing board over the question, with clear, undo, redo and close buttons whose
     * icons follow night mode.
     */
    public void popDrawing() {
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
                    public void onShow(final Layer layer) {
                        ImageView ivDeletePaint = layer.getView(R.id.iv_delete_paint);
                        ImageView ivLeft = layer.getView(R.id.iv_left);
                        ImageView iv_right = layer.getView(R.id.iv_right);
                        ImageView ivClose = layer.getView(R.id.iv_close);
                        TaletteViews paletteView = layer.getView(R.id.palette);
                        ivDeletePaint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                paletteView.clear();
                            }
                        });

                        // Undo also makes the redo button visible, so that the stroke just undone
                        // can be restored.
                        ivLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                paletteView.undo();
                                iv_right.setVisibility(View.VISIBLE);
                            }
                        });

                        iv_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                paletteView.redo();
                            }
                        });

                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });

                        if (ConstantInfo.isNight) {
                            ivLeft.setBackgroundResource(R.mipmap.btn_syb_d);
                            iv_right.setBackgroundResource(R.mipmap.btn_xyb_d);
                            ivClose.setBackgroundResource(R.mipmap.close_white);
                        } else {
                            ivLeft.setBackgroundResource(R.mipmap.btn_syb_n);
                            iv_right.setBackgroundResource(R.mipmap.btn_xyb_n);
                            ivClose.setBackgroundResource(R.mipmap.close_black);
                        }
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                })
                .show();
    }

    /**
     * Applies night mode to this activity through the AppCompat delegate and swaps the header
     * icons and the collect and share drawables for the matching set.
     */
    private void setNightModel() {
        if (ConstantInfo.isNight) {

            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            mIvBtnPf.setBackgroundResource(R.mipmap.btn_pf_b);
            mIvBtnSet.setBackgroundResource(R.mipmap.btn_sz_b);
            mIvBack.setBackgroundResource(R.mipmap.back_white_icon);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // its minimum size first; without them the icon would have zero size.
            Drawable drawable_collect = getResources().getDrawable(R.drawable.selector_collect_ti_white);
            drawable_collect.setBounds(0, 0, drawable_collect.getMinimumWidth(), drawable_collect.getMinimumHeight());
            mCbCollect.setCompoundDrawables(drawable_collect, null, null, null);
            Drawable drawable_fx = getResources().getDrawable(R.mipmap.btn_fx_b);
            drawable_fx.setBounds(0, 0, drawable_fx.getMinimumWidth(), drawable_fx.getMinimumHeight());
            mTvShare.setCompoundDrawables(drawable_fx, null, null, null);


        } else {

            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);

            mIvBtnPf.setBackgroundResource(R.mipmap.btn_pf);
            mIvBtnSet.setBackgroundResource(R.mipmap.btn_sz);
            mIvBack.setBackgroundResource(R.mipmap.icon_fanhui);
            Drawable drawable_collect_night = getResources().getDrawable(R.drawable.selector_collect_ti);
            drawable_collect_night.setBounds(0, 0, drawable_collect_night.getMinimumWidth(), drawable_collect_night.getMinimumHeight());
            mCbCollect.setCompoundDrawables(drawable_collect_night, null, null, null);
            Drawable drawable_fx = getResources().getDrawable(R.mipmap.btn_fx);
            drawable_fx.setBounds(0, 0, drawable_fx.getMinimumWidth(), drawable_fx.getMinimumHeight());
            mTvShare.setCompoundDrawables(drawable_fx, null, null, null);


        }

    }

    /**
     * Main-thread EventBus handler for messages posted by the question fragments; any other
     * message state is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage messageEvent) {
        switch (messageEvent.getState()) {
            case RIGHT_WRONG_NUM:
                //刷新正确、错误数目
                List<String> valueList = StringToListUtil.strToList((String) messageEvent.getObject());
                // The message object is a string split by StringToListUtil. Element 0 is the right
                // count and element 1 the wrong count, so the string must yield at least two
                // parts.
                mTvQuestionRightNum.setText(valueList.get(0));
                mTvQuestionWrongNum.setText(valueList.get(1));
                break;
            case NEXT_QUESTION:
                // The object is the position of the page just answered, and the pager moves to the
                // next page. On the last page ViewPager clamps that to the same page, so
                // onPageSelected does not fire, the last-page flag stays set and the completion
                // dialog opens.
                int questionPosition = (int) messageEvent.getObject();
                if (mVpAnswerRecite != null) {
                    mVpAnswerRecite.setCurrentItem(questionPosition + 1, true);
                }
                if (ConstantInfo.isLastPage) {
                    popLayerDone();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Centred completion dialog shown on the last page. Confirming exits as popLayerExit does,
     * except that easy-wrong sessions record position 0 here rather than the current page; the
     * other button only closes the dialog.
     */
    public void popLayerDone() {
        mAnyLayerDone = AnyLayer.dialog(this)
                .contentView(R.layout.pop_practice_done_prompt)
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
                    public void onShow(final Layer layer) {
                        ShapeTextView stvNextChapter = layer.getView(R.id.stv_next_chapter);
                        ShapeTextView stvConfirmExit = layer.getView(R.id.stv_confirm_exit);
                        stvConfirmExit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Random practice decides locally: with no results it just
                                // finishes, otherwise it opens the result screen first. Every
                                // other type goes through the presenter, and this handler does not
                                // close the screen itself.
                                if (sourceType == 5) {
                                    if (ConstantInfo.pResultList.size() == 0) {
                                        finish();
                                    } else {
                                        startActivity(new Intent(ChapterPracticePagerActivity.this,
                                                ChapterPracticeResultActivity.class)
                                                .putExtra("chapterName", chapterName)
                                                .putExtra("sourceType", sourceType).putExtra("chapterId", examPaperId));
                                        finish();
                                    }
                                } else if (sourceType == 8) {
                                    mRealTiPresenter.easyWrongExitRecord(0);
                                } else if (sourceType == 1) {
                                    mRealTiPresenter.recordChapterPracticeOrAgain(examPaperId, currentPosition);
                                } else {
                                    mRealTiPresenter.recordChapterPracticeOrAgain(examPaperId, currentPosition);
                                }

                            }
                        });
                        stvNextChapter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                })
                .show();
    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity commitExamPaperEntity) {

    }

    /**
     * Centred exit dialog shown before the last page is reached, warning that the module still has
     * unanswered questions.
     */
    public void popLayerExit() {
        mAnyLayerExit = AnyLayer.dialog(this)
                .contentView(R.layout.pop_exam_exit_prompt)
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
                    public void onShow(final Layer layer) {
                        TextView tvPromptTitle = layer.getView(R.id.tv_prompt_title);
                        ShapeTextView stvContinueAnswer = layer.getView(R.id.stv_continue_answer);
                        ShapeTextView stvConfirmExit = layer.getView(R.id.stv_confirm_exit);
                        tvPromptTitle.setText("当前模块还有未作答试题\n" +
                                "请选择您想要进行的操作");
                        stvConfirmExit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (sourceType == 5) {
                                    if (ConstantInfo.pResultList.size() == 0) {
                                        finish();
                                    } else {
                                        startActivity(new Intent(ChapterPracticePagerActivity.this,
                                                ChapterPracticeResultActivity.class)
                                                .putExtra("chapterName", chapterName)
                                                .putExtra("sourceType", sourceType).putExtra("chapterId", examPaperId));
                                        finish();
                                    }
                                } else if (sourceType == 8) {
                                    // Easy-wrong sessions record the current page on exit, while
                                    // chapter practice and all remaining types send the chapter id
                                    // with the current page.
                                    mRealTiPresenter.easyWrongExitRecord(currentPosition);
                                } else if (sourceType == 1) {
                                    mRealTiPresenter.recordChapterPracticeOrAgain(examPaperId, currentPosition);
                                } else {
                                    mRealTiPresenter.recordChapterPracticeOrAgain(examPaperId, currentPosition);
                                }
                            }
                        });
                        stvContinueAnswer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                })
                .show();
    }

    /**
     * Restores answer mode for the next session and unregisters from EventBus after the base
     * teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ConstantInfo.currentTiType = 1;
        unRegisterEvent();
    }

    /**
     * The hardware back key behaves like the header back button: the completion dialog on the last
     * page, the exit dialog otherwise.
     */
    @Override
    public void onBackPressed() {
        if (ConstantInfo.isLastPage) {
            popLayerDone();
        } else {
            popLayerExit();
        }
    }

    /**
     * The RealTiView callbacks from here down have empty bodies in this screen, so their results
     * are ignored.
     */
    @Override
    public void getRealTiDataSuccess(RealTiEntity realTiEntity) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> yearTiEntityList) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity comboEntity) {

    }

    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity questionNotesEntity) {

    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> commentEntityList) {

    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> videoTeachEntityList) {

    }

    @Override
    public void buyVideoSuccess(View itemView) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity examPaperRankEntity) {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity recordEntity) {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity shiJuanPageEntity) {

    }

    @Override
    public void getCorrectTypeSuccess(List<String> correctTypeList) {

    }

    @Override
    public void promptBuyPointSuccess() {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> payDiscountEntities) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {

    }
}
