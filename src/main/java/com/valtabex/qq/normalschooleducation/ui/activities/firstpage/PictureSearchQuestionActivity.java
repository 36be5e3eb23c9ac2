/*
 * Shows a list of questions one per page in a ViewPager, with a horizontal strip of numbered tabs
 * and a "current/total" counter kept in step with the pager. init reads the launch extras, resets
 * shared ConstantInfo state and asks RealTiPresenter for a question set chosen by sourceType. The
 * list then arrives in getExamPagerQuestionSuccess, which builds one SingleChapterPracticeFragment
 * per question and wires page changes to the counter, the collect box and the tabs. AnyLayer
 * dialogs give the answer card, the settings sheet (text size, night mode), sharing, a drawing pad
 * and the finish and exit prompts. Fragments report back over EventBus (NEXT_QUESTION,
 * RIGHT_WRONG_NUM), and this screen posts mode and text-size changes the same way, keeping
 * settings in static ConstantInfo fields and SPUtils.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import com.valtabex.qq.normalschooleducation.ui.activities.practice.ChapterPracticeResultActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.practice.SingleChapterPracticeFragment;
import com.valtabex.qq.normalschooleducation.ui.widgets.TaletteViews;
import com.valtabex.qq.normalschooleducation.utils.EventMessage;
import com.valtabex.qq.normalschooleducation.utils.HtmlUtils;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;
import com.valtabex.qq.normalschooleducation.utils.StringToListUtil;
import com.valtabex.qq.normalschooleducation.utils.ThreePartShareUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class PictureSearchQuestionActivity extends BaseActivity implements RealTiView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_question_num)
    TextView mTvQuestionNum;
    @BindView(R.id.tv_question_right_num)
    TextView mTvQuestionRightNum;
    @BindView(R.id.tv_question_wrong_num)
    TextView mTvQuestionWrongNum;
    @BindView(R.id.iv_btn_pf)
    ImageView mIvBtnPf;
    @BindView(R.id.iv_btn_set)
    ImageView mIvBtnSet;
    @BindView(R.id.cb_collect)
    CheckBox mCbCollect;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.tv_answer_model)
    ShapeTextView mTvAnswerModel;
    @BindView(R.id.tv_recite_model)
    ShapeTextView mTvReciteModel;
    @BindView(R.id.rv_question_tab)
    RecyclerView rv_question_tab;
    @BindView(R.id.vp_answer_recite)
    ViewPager mVpAnswerRecite;
    private FragmentManager mFragmentManager;
    /**
     * Backing list for the pager. MyFragPagerAdapter reads it directly, so it must be filled
     * before the adapter is set or notified.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private MyFragPagerAdapter mFragPagerAdapter;
    /**
     * Index of the page on screen. It indexes mExamQuestionEntityList when a collect result
     * returns, and it is sent to the presenter for answer cards and exit records.
     */
    private int currentPosition = 0;
    /**
     * Read from the intent in init, with 0 when the extra is absent. It is passed to fragments,
     * card requests and practice records.
     */
    private int examPaperId;
    private Layer mAnyLayerSet;
    private Layer mAnyLayerShare;
    private Layer mAnyLayerDrawing;
    private RealTiPresenter mRealTiPresenter;
    /**
     * Questions from the latest load, in the same order as the pager pages, so a page position is
     * also an index here.
     */
    private List<ExamQuestionEntity> mExamQuestionEntityList;
    private Layer mAnyLayerLeftScroll;
    private Layer mAnyLayerDone;
    private Layer mAnyLayerExit;
    private Layer mAnyLayerAnswerCard;
    private TiCardAdapter mTiCardAdapter;
    /**
     * Rows for the answer card, rebuilt on each card response; the first group may be split in
     * two, as getExamPaperAnswerCardSuccess shows.
     */
    private List<AnswerCardEntity.AnswerCardDetailsBean> mDataCard;
    //题目来源类型，决定加载哪类题目数据
    private int sourceType = 1;
    /**
     * When true, the pager jumps to continueIndex 200 ms after the question list loads.
     */
    private boolean isContinue;
    private int continueIndex;
    /**
     * Passed unchanged to the wrong-question and collected-question queries used by sources 15 and
     * 14.
     */
    private int wrongType;
    private String chapterName;
    /**
     * Id and title of the page on screen. They are updated in onPageSelected and used to build the
     * share link and share title.
     */
    private int currentPagerQuestionId;
    private String currentPagerQuestionName;
    private QuestionTabAdapter questionTabAdapter;
    /**
     * Position of the highlighted tab. Both onPageSelected and a tab click set it before the tab
     * adapter is rebound.
     */
    private int mCurrentPos = 0;
    /**
     * True only while the pager reports scroll state 1, which is ViewPager.SCROLL_STATE_DRAGGING.
     */
    private boolean isDragPage = false;
    /**
     * Cleared in onPageScrolled on a drag past the last page, and set back to true in onRestart.
     */
    private boolean canJumpPage = true;

    @Override
    protected int getLayoutId() {
        // setStatusBarColor exists only from API 21. The flags keep the layout stable and hide the
        // status bar before the layout id is handed back.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        return R.layout.activity_picture_search_question;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Starts with the same value the recite-mode button sets. onDestroy puts it back to 1 when
        // the screen closes.
        ConstantInfo.currentTiType = 2;
        // Clears the shared lists filled by an earlier practice screen. pResultList later decides
        // whether the result screen opens on exit.
        ConstantInfo.recordLocalSubject.clear();
        wxInit();
        registerEvent();
        ConstantInfo.pResultList.clear();
        ConstantInfo.isLastPage = false;
        // Each extra has a default: 0 for the ints and false for continue. chapterName is null
        // when absent, and it is shown as the answer-card title.
        sourceType = getIntent().getIntExtra("sourceType", 0);
        examPaperId = getIntent().getIntExtra("examPaperId", 0);
        isContinue = getIntent().getBooleanExtra("continue", false);
        continueIndex = getIntent().getIntExtra("index", 0);
        wrongType = getIntent().getIntExtra("wrongType", 0);
        chapterName = getIntent().getStringExtra("chapterName");
        mFragmentManager = getSupportFragmentManager();
        mFragPagerAdapter = new MyFragPagerAdapter(mFragmentManager);
        // The presenter is created, then onCreate is called, then this view is attached, all
        // before any request below is sent.
        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        // Picks the data request by source: 1 chapter questions plus the first card, 5 random
        // practice by city, 8 easy-wrong questions plus their record, 15 own wrong questions, 14
        // collected questions, 20 a keyword search. Any other value requests nothing.
        if (sourceType == 1) {
            mRealTiPresenter.getChapterQuestionData( examPaperId,false);
            mRealTiPresenter.getAnswerCardFirstShow(examPaperId, sourceType);
        } else if (sourceType == 5) {
            mRealTiPresenter.getRandomPracticeData(ConstantInfo.cityName, "");
        } else if (sourceType == 8) {
            mRealTiPresenter.getSelectWrongData(ConstantInfo.cityName);
            mRealTiPresenter.getWrongEasyRecord();
        } else if (sourceType == 15) {
            mRealTiPresenter.getMyWrongQuestionData(wrongType);
        } else if (sourceType == 14) {
            mRealTiPresenter.getMyCollectQuestionData(wrongType);
        }else if (sourceType==20){
            // getStringExtra returns null when the extra is missing, and that null is passed on to
            // the search as is.
            String keyWord = getIntent().getStringExtra("keyWord");
            mRealTiPresenter.getScanAllSearchQuestion(keyWord);
        }

        // Restores the saved night flag and size level. The casts rely on these keys having been
        // stored as a boolean and an int.
        ConstantInfo.isNight = (boolean) SPUtils.get("isNight", false);
        ConstantInfo.sizeType = (int) SPUtils.get("sizeType",2);
        // Maps the size level to a scale factor: 1 gives 0.8, 2 gives 1.0 and 3 gives 1.2. Any
        // other level leaves ConstantInfo.size as it was.
        if (ConstantInfo.sizeType == 1) {
            ConstantInfo.size = 0.8f;
        }else if (ConstantInfo.sizeType == 2) {
            ConstantInfo.size = 1f;
        }else if (ConstantInfo.sizeType == 3) {
            ConstantInfo.size = 1.2f;
        }
        // Runs after isNight is read so the icons and night mode match the saved preference.
        setNightModel();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 200);
        // The tab strip is empty until getExamPagerQuestionSuccess supplies one label per
        // question.
        LinearLayoutManager mLlTabManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rv_question_tab.setLayoutManager(mLlTabManager);
        questionTabAdapter = new QuestionTabAdapter(R.layout.item_question_tab);
        rv_question_tab.setAdapter(questionTabAdapter);

    }

    /**
     * Routes the toolbar clicks. The answer and recite buttons swap fill colour and bold weight,
     * post CHANGE_ANSWER_RECITE with 1 or 2, and store the same number in
     * ConstantInfo.currentTiType so fragments created later can read the mode.
     */
    @OnClick({R.id.ll_back, R.id.iv_btn_pf, R.id.iv_btn_set, R.id.tv_question_num, R.id.tv_answer_model, R.id.tv_recite_model, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_btn_pf:
                popDrawing();
                break;
            case R.id.iv_btn_set:
                popLayerSet();
                break;
            case R.id.tv_question_num:
                popLayerAnswerCard();
                break;
            case R.id.tv_share:
                popLayerShare();
                break;
            case R.id.tv_answer_model:
                mTvAnswerModel.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.white)).into(mTvAnswerModel);
                mTvReciteModel.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(mTvReciteModel);
                mTvAnswerModel.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mTvReciteModel.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.CHANGE_ANSWER_RECITE, 1));
                ConstantInfo.currentTiType = 1;
                break;
            case R.id.tv_recite_model:
                mTvAnswerModel.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(mTvAnswerModel);
                mTvReciteModel.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.white)).into(mTvReciteModel);
                mTvAnswerModel.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mTvReciteModel.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.CHANGE_ANSWER_RECITE, 2));
                ConstantInfo.currentTiType = 2;
                break;
        }
    }

    /**
     * Opens the answer card as a bottom sheet. Each opening makes a new TiCardAdapter and stores
     * it in mTiCardAdapter, which getExamPaperAnswerCardSuccess later fills. The request depends
     * on sourceType: sources 14, 15, 5 and 8 have their own calls and hide the title, and every
     * other source, 20 included, requests the chapter card and shows chapterName.
     */
    public void popLayerAnswerCard() {
        mAnyLayerAnswerCard = AnyLayer.dialog(this)
                .contentView(R.layout.pop_answer_card_prompt)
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
                    public void onShow(final Layer layer) {
                        ImageView ivCloseCard = (ImageView) layer.getView(R.id.iv_close_card);
                        RecyclerView rvTiCard = (RecyclerView) layer.getView(R.id.rv_ti_card);
                        TextView tvPracticeType = (TextView) layer.getView(R.id.tv_practice_type);
                        TextView tvAnswerCardTitle = (TextView) layer.getView(R.id.tv_answer_card_title);

                        rvTiCard.setLayoutManager(new LinearLayoutManager(PictureSearchQuestionActivity.this, LinearLayoutManager.VERTICAL, false));
                        // The adapter is in place before the request is sent, because the card
                        // response is written into whatever mTiCardAdapter holds at that moment.
                        mTiCardAdapter = new TiCardAdapter(R.layout.item_first_answer_card);
                        rvTiCard.setAdapter(mTiCardAdapter);
                        if (sourceType == 14) {
                            mRealTiPresenter.getCollectionQuestionAnswerCardData(wrongType);
                            tvAnswerCardTitle.setVisibility(View.GONE);
                        } else if (sourceType == 15) {
                            mRealTiPresenter.getWrongQuestionAnswerCardData(wrongType);
                            tvAnswerCardTitle.setVisibility(View.GONE);
                        } else if (sourceType == 5) {
                            mRealTiPresenter.getRandomPracticeQuestionCard(currentPosition);
                            tvAnswerCardTitle.setVisibility(View.GONE);
                        } else if (sourceType == 8) {
                            mRealTiPresenter.getEasyWrongQuestionCard(currentPosition);
                            tvAnswerCardTitle.setVisibility(View.GONE);
                        } else {
                            mRealTiPresenter.getChapterAnswerCardData(examPaperId, currentPosition, false);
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
                    public void onDismiss(final Layer layer) {

                    }
                })
                .show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        canJumpPage = true;
    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> data) {
        // An empty result (a picture whose text matches no question) closes the screen, as the
        // chapter pager does; the get(0) calls below would throw on it.
        if (data.size() == 0) {
            finish();
            return;
        }
        // Both the fragment list and the shared parent-id list are cleared, so a reload replaces
        // pages instead of appending to them.
        mFragments.clear();
        ConstantInfo.normalOrNotQuestionEntitiesList.clear();
        mExamQuestionEntityList = data;
        // A reload always restarts at the first page, which matches the counter set to "1/N"
        // below.
        currentPosition = 0;
        List<String> question_list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Fragments get 0-based indexes while the tab labels are 1-based. For three questions
            // the tabs read "1", "2", "3" for fragments 0, 1, 2.
            mFragments.add(SingleChapterPracticeFragment.newInstance(i, data.get(i), examPaperId, sourceType, chapterName));
            question_list.add(i + 1 + "");

            // Adds one entry per question in page order. The entry records the parent id and
            // whether the question belongs to a compound question.
            NormalOrNotQuestionEntity normalOrNotQuestionEntity = new NormalOrNotQuestionEntity();
            normalOrNotQuestionEntity.setParentId(data.get(i).getParentId());
            normalOrNotQuestionEntity.setQuestionId(data.get(i).getId());
            if (data.get(i).getParentId() == 0) {
                //普通小题
                normalOrNotQuestionEntity.setShow(false);
            } else {
                //复合小题
                normalOrNotQuestionEntity.setShow(true);
            }
            ConstantInfo.normalOrNotQuestionEntitiesList.add(normalOrNotQuestionEntity);
        }
        // Replaces the tab data outright, so old labels are dropped on a reload.
        questionTabAdapter.setNewInstance(question_list);
        currentPagerQuestionId = data.get(0).getId();
        currentPagerQuestionName = data.get(0).getTitle();
        Log.i("currentPagerQuestionId",""+currentPagerQuestionId);

        // Sets the collect box from the loaded entity first. getIsFavorite is then handed the box,
        // presumably to update it from the server.
        mCbCollect.setChecked(mExamQuestionEntityList.get(0).isCollect());
        if (mExamQuestionEntityList.get(0).isCollect()) {
            mCbCollect.setText("已收藏");
        } else {
            mCbCollect.setText("收藏");
        }
        mRealTiPresenter.getIsFavorite(mExamQuestionEntityList.get(0).getId(), mCbCollect);
        mTvQuestionNum.setText("1/" + data.size());
        // The adapter is set only after mFragments is filled. getItemPosition returns
        // POSITION_NONE, so each data change recreates the pages.
        mVpAnswerRecite.setAdapter(mFragPagerAdapter);
        // setOnPageChangeListener keeps a single listener, so a reload replaces the old listener
        // instead of stacking another one.
        mVpAnswerRecite.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (ConstantInfo.isLastPage) {
                    if (isDragPage) {
                        if (positionOffsetPixels == 0) {
                            if (canJumpPage) {
                                canJumpPage = false;
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                    ConstantInfo.isLastPage = false;
                    currentPosition = position;
                    // Reads the data parameter captured when the listener was made, not
                    // mExamQuestionEntityList. The two hold the same list until the next load
                    // replaces both the list and this listener.
                    currentPagerQuestionId = data.get(position).getId();
                    currentPagerQuestionName = data.get(position).getTitle();
                    Log.i("posViewpager", "" + position);
                    mCbCollect.setChecked(mExamQuestionEntityList.get(position).isCollect());
                    if (mExamQuestionEntityList.get(position).isCollect()) {
                        mCbCollect.setText("已收藏");
                    } else {
                        mCbCollect.setText("收藏");
                    }
                    mRealTiPresenter.getIsFavorite(mExamQuestionEntityList.get(position).getId(), mCbCollect);
                    // The counter is 1-based: position 0 of 12 shows "1/12".
                    int len = position + 1;
                    mTvQuestionNum.setText(len + "/" + data.size());
                    if (data != null && (position == data.size() - 1)) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ConstantInfo.isLastPage = true;
                            }
                        }, 300);
                    }

                // Moves the tab highlight to the selected page. notifyDataSetChanged rebinds every
                // tab so the previous one turns plain.
                mCurrentPos = position;
                questionTabAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Every state other than dragging, including settling after a fling, clears the
                // flag.
                isDragPage = state == 1;
            }
        });
        // For source 8 the easy-wrong record is requested again after each load, as well as once
        // in init.
        if (sourceType == 8) {
            mRealTiPresenter.getWrongEasyRecord();
        }
        // The jump waits 200 ms after the adapter is set. ViewPager clamps an out-of-range
        // continueIndex to the first or last page.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isContinue) {
                    mVpAnswerRecite.setCurrentItem(continueIndex, true);
                }
            }
        }, 200);
    }

    /**
     * Shows the right and wrong counts from the answer check.
     */
    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity entity) {
        mTvQuestionRightNum.setText(entity.getCorrectCount() + "");
        mTvQuestionWrongNum.setText(entity.getIncorrectCount() + "");
    }

    /**
     * Type 1 marks the current question as collected and relabels the box; any other type clears
     * it. In the collected-questions source (14) the list is requested again after an un-collect.
     */
    @Override
    public void collectOrCancelTiSuccess(int type) {
        if (type == 1) {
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
     * A first group longer than 300 entries is split into two rows, because each row is drawn as
     * one non-scrolling grid. For 450 entries the first row holds 300 entries under the group
     * name, the second holds 150 with no name, and the later groups follow unchanged. The response
     * must contain at least one group.
     */
    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity entity) {
        mDataCard = new ArrayList<>();
        if (entity.getAnswerCardDetails().get(0).getAnswerSheet().size() > 300) {
            AnswerCardEntity.AnswerCardDetailsBean cardDetailsBean = new AnswerCardEntity.AnswerCardDetailsBean();
            cardDetailsBean.setQuestionTypeName(entity.getAnswerCardDetails().get(0).getQuestionTypeName());
            cardDetailsBean.setAnswerSheet(entity.getAnswerCardDetails().get(0).getAnswerSheet().subList(0, 300));
            mDataCard.add(cardDetailsBean);
            AnswerCardEntity.AnswerCardDetailsBean cardDetailsBeanOne = new AnswerCardEntity.AnswerCardDetailsBean();
            // The second chunk gets no type name, so TiCardAdapter hides its header and it reads
            // as a continuation of the first.
            cardDetailsBeanOne.setAnswerSheet(entity.getAnswerCardDetails().get(0).getAnswerSheet().subList(300, entity.getAnswerCardDetails().get(0).getAnswerSheet().size()));
            mDataCard.add(cardDetailsBeanOne);
            for (int i = 1; i < entity.getAnswerCardDetails().size(); i++) {
                mDataCard.add(entity.getAnswerCardDetails().get(i));
            }
        } else {
            for (int i = 0; i < entity.getAnswerCardDetails().size(); i++) {
                mDataCard.add(entity.getAnswerCardDetails().get(i));
            }
        }
        // Writes into the adapter made by the most recent popLayerAnswerCard, so the card must
        // have been opened first.
        mTiCardAdapter.setList(mDataCard);
    }

    @Override
    public void clearOrRecordCardSuccess() {
        // Both branches set result code 114 and close. The result screen opens only when some
        // practice results were collected in pResultList.
        if (ConstantInfo.pResultList.size() == 0) {
            setResult(114);
            finish();
        } else {
            startActivity(new Intent(this, ChapterPracticeResultActivity.class));
            setResult(114);
            finish();
        }
    }

    @Override
    public void getExamPaperRecordPosition(final int position) {
        // Moves to the saved page after 200 ms, with the same delay the continue jump in
        // getExamPagerQuestionSuccess uses.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mVpAnswerRecite.setCurrentItem(position, true);
            }
        }, 200);
    }

    @Override
    public void showProgress() {
        // Shows the loading dialog inherited from BaseActivity.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> data) {

    }

    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity data) {

    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> data) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity data) {

    }

    @Override
    public void promptBuyPointSuccess() {

    }

    @Override
    public void buyVideoSuccess(View view) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity entity) {

    }

    @Override
    public void getCorrectTypeSuccess(List<String> correctType) {

    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity entity) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> entity) {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity entity) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity entity) {

    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> videoTeachEntities) {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity data) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity data) {

    }


    /**
     * Each row is one question-type group. Its numbers sit in a 6-column grid that cannot scroll
     * vertically, so only the outer card list scrolls.
     */
    public class TiCardAdapter extends BaseQuickAdapter<AnswerCardEntity.AnswerCardDetailsBean, BaseViewHolder> {

        public TiCardAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, final AnswerCardEntity.AnswerCardDetailsBean s) {
            TextView tvQuestionTitle = holder.getView(R.id.iv_question_title);
            RecyclerView rvSecondCard = holder.getView(R.id.rv_second_card);
            // A null type name hides the header. This is how the second half of a split group is
            // shown without a title.
            if (s.getQuestionTypeName() == null) {
                tvQuestionTitle.setVisibility(View.GONE);
            } else {
                tvQuestionTitle.setVisibility(View.VISIBLE);
                tvQuestionTitle.setText(s.getQuestionTypeName());
            }
            rvSecondCard.setLayoutManager(new GridLayoutManager(PictureSearchQuestionActivity.this, 6) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // Each bind makes a fresh inner adapter for the row's entries, so a recycled row never
            // keeps another row's cells.
            TiCardSecondAdapter mTiCardSecondAdapter = new TiCardSecondAdapter(R.layout.item_second_answer_card);
            rvSecondCard.setAdapter(mTiCardSecondAdapter);
            mTiCardSecondAdapter.setList(s.getAnswerSheet());
            // Rows are recycled and every bind adds a decoration, so old ones are removed first;
            // without this the spacing would grow on each rebind.
            while (rvSecondCard.getItemDecorationCount() > 0) {
                rvSecondCard.removeItemDecorationAt(0);
            }
            rvSecondCard.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Gives every cell except the last 25 px on each side; the last cell of the
                    // group gets no extra offset.
                    int i = parent.getChildPosition(view);
                    if (i != s.getAnswerSheet().size() - 1) {
                        outRect.left = 25;
                        outRect.right = 25;
                    }

                }
            });
        }
    }

    /**
     * Colours each cell by status: 0 wrong, 1 right, 2 current, and any other value white with a 1
     * dp divider border. The cell shows the 1-based index.
     */
    public class TiCardSecondAdapter extends BaseQuickAdapter<AnswerCardEntity.AnswerCardDetailsBean.AnswerSheetBean, BaseViewHolder> {

        public TiCardSecondAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, final AnswerCardEntity.AnswerCardDetailsBean.AnswerSheetBean s) {
            ShapeTextView stvCardSecond = holder.getView(R.id.stv_card_second);
            stvCardSecond.setText(s.getIndex() + "");

            if (s.getStatus() == 0) {
                stvCardSecond.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.card_wrong)).into(stvCardSecond);
                stvCardSecond.setTextColor(getResources().getColor(R.color.white));
            } else if (s.getStatus() == 1) {
                stvCardSecond.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.card_right)).into(stvCardSecond);
                stvCardSecond.setTextColor(getResources().getColor(R.color.white));
            } else if (s.getStatus() == 2) {
                stvCardSecond.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.card_current)).into(stvCardSecond);
                stvCardSecond.setTextColor(getResources().getColor(R.color.white));
            } else {
                stvCardSecond.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.white)).into(stvCardSecond);
                stvCardSecond.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.divide)).into(stvCardSecond);
                stvCardSecond.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1f)).into(stvCardSecond);

                stvCardSecond.setTextColor(getResources().getColor(R.color.textColorTwo));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the card, then after 200 ms moves the pager to the 0-based page, so
                    // index 7 opens page 6.
                    mAnyLayerAnswerCard.dismiss();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mVpAnswerRecite.setCurrentItem(s.getIndex() - 1, true);
                        }
                    }, 200);
                }
            });

        }
    }


    /**
     * Bottom sheet with three text-size buttons and a day/night switch. Each size tap stores the
     * level in ConstantInfo and SPUtils and posts TEXT_SIZE with the level, so open fragments can
     * resize.
     */
    public void popLayerSet() {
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
                    public void onShow(final Layer layer) {
                        LinearLayout llClickModel = (LinearLayout) layer.getView(R.id.ll_click_model);
                        ImageView ivModelIcon = (ImageView) layer.getView(R.id.iv_model_icon);
                        TextView tvModelText = (TextView) layer.getView(R.id.tv_model_text);
                        ShapeTextView tv_size_small = (ShapeTextView) layer.getView(R.id.tv_size_small);
                        ShapeTextView tv_size_normal = (ShapeTextView) layer.getView(R.id.tv_size_normal);
                        ShapeTextView tv_size_big = (ShapeTextView) layer.getView(R.id.tv_size_big);
                        // Highlights the button for the current level before any tap.
                        setSize(ConstantInfo.sizeType, tv_size_small,tv_size_normal,tv_size_big);
                        // The switch shows the mode it would switch to: in night mode it offers
                        // the day icon and label, otherwise the night ones.
                        if (ConstantInfo.isNight) {
                            ivModelIcon.setBackgroundResource(R.mipmap.btn_baitian);
                            tvModelText.setText("日间模式");
                        }else {
                            ivModelIcon.setBackgroundResource(R.mipmap.btn_yejian);
                            tvModelText.setText("夜间模式");
                        }

                        tv_size_small.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ConstantInfo.sizeType = 1;
                                setSize(ConstantInfo.sizeType, tv_size_small,tv_size_normal,tv_size_big);
                                SPUtils.put("sizeType",ConstantInfo.sizeType);
                                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.TEXT_SIZE,ConstantInfo.sizeType));
                            }
                        });
                        tv_size_normal.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ConstantInfo.sizeType = 2;
                                setSize(ConstantInfo.sizeType, tv_size_small,tv_size_normal,tv_size_big);
                                SPUtils.put("sizeType",ConstantInfo.sizeType);
                                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.TEXT_SIZE,ConstantInfo.sizeType));
                            }
                        });
                        tv_size_big.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ConstantInfo.sizeType = 3;
                                setSize(ConstantInfo.sizeType, tv_size_small,tv_size_normal,tv_size_big);
                                SPUtils.put("sizeType",ConstantInfo.sizeType);
                                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.TEXT_SIZE,ConstantInfo.sizeType));
                            }
                        });
                        // Closes the sheet, then flips isNight, saves it and applies it after 200
                        // ms.
                        llClickModel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (ConstantInfo.isNight) {
                                            ConstantInfo.isNight = false;
                                            SPUtils.put("isNight",ConstantInfo.isNight);
                                            setNightModel();
                                        } else {
                                            ConstantInfo.isNight = true;
                                            SPUtils.put("isNight",ConstantInfo.isNight);
                                            setNightModel();
                                        }
                                    }
                                }, 200);
                            }
                        });
                    }

                    @Override
                    public void onDismiss(final Layer layer) {
                    }
                })
                .show();
    }

    /**
     * Gives the chosen level a 1 dp orange border and orange text, and gives the other two no
     * border and the default text colour, all on the same background. A level outside 1 to 3
     * changes nothing.
     */
    private void setSize(int sizeType, ShapeTextView small,ShapeTextView normal,ShapeTextView big) {
        if (sizeType == 1) {
            //small
            small.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(small);
            small.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.orange_one)).into(small);
            small.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1f)).into(small);
            small.setTextColor(getResources().getColor(R.color.orange_one));
            //normal
            normal.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(normal);
            normal.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0f)).into(normal);
            normal.setTextColor(getResources().getColor(R.color.textColor));
            //big
            big.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(big);
            big.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0f)).into(big);
            big.setTextColor(getResources().getColor(R.color.textColor));
        } else if (sizeType == 2) {
            //normal
            normal.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(normal);
            normal.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.orange_one)).into(normal);
            normal.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1f)).into(normal);
            normal.setTextColor(getResources().getColor(R.color.orange_one));
            //small
            small.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(small);
            small.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0f)).into(small);
            small.setTextColor(getResources().getColor(R.color.textColor));
            //big
            big.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(big);
            big.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0f)).into(big);
            big.setTextColor(getResources().getColor(R.color.textColor));
        }else if (sizeType == 3) {
            //big
            big.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(big);
            big.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.orange_one)).into(big);
            big.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1f)).into(big);
            big.setTextColor(getResources().getColor(R.color.orange_one));
            //normal
            normal.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(normal);
            normal.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0f)).into(normal);
            normal.setTextColor(getResources().getColor(R.color.textColor));
            //small
            small.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(small);
            small.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0f)).into(small);
            small.setTextColor(getResources().getColor(R.color.textColor));
        }
    }

    /**
     * Centered hint whose text is set in onShow. Tapping ll_click_dismiss closes it.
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
                        TextView tvContent = (TextView) layer.getView(R.id.tv_content);
                        LinearLayout llClickDismiss = (LinearLayout) layer.getView(R.id.ll_click_dismiss);
                        tvContent.setText("左滑进入下一题");
                        llClickDismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(final Layer layer) {
                    }
                })
                .show();
    }

    /**
     * Share sheet with two targets. Both send the current question title with HTML tags stripped,
     * the same fixed text, the app logo and a link carrying the current question id and user id.
     * They differ only in the WeChat scene: a chat session or the timeline.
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
                    public void onShow(final Layer layer) {
                        LinearLayout llSendFriend = (LinearLayout) layer.getView(R.id.ll_send_friend);
                        LinearLayout llFriendCircle = (LinearLayout) layer.getView(R.id.ll_friend_circle);
                        TextView tvDismiss = (TextView) layer.getView(R.id.tv_dismiss);
                        llSendFriend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.i("wwww",""+currentPagerQuestionName);
                                // iwxapi comes from BaseActivity and is prepared by wxInit in
                                // init.
                                ThreePartShareUtils.shareWxMessage(PictureSearchQuestionActivity.this, iwxapi,
                                        HtmlUtils.delHTMLTag(currentPagerQuestionName),
                                        "学霸都在用的刷题APP，示范学堂APP，连续多年命中原题，提高分数30分。",
                                        ConstantInfo.appShareLogo,
                                        "https://m.shareapp.example/h5/index.html?appid=WX_APP_ID_PLACEHOLDER&questionId="+currentPagerQuestionId+"&spreadId="+ConstantInfo.userId,//分享链接
                                        SendMessageToWX.Req.WXSceneSession);
                            }
                        });
                        llFriendCircle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ThreePartShareUtils.shareWxMessage(PictureSearchQuestionActivity.this, iwxapi,
                                        HtmlUtils.delHTMLTag(currentPagerQuestionName),
                                        "学霸都在用的刷题APP，示范学堂APP，连续多年命中原题，提高分数30分。",
                                        ConstantInfo.appShareLogo,
                                        "https://m.shareapp.example/h5/index.html?appid=WX_APP_ID_PLACEHOLDER&questionId="+currentPagerQuestionId+"&spreadId="+ConstantInfo.userId,//分享链接
                                        SendMessageToWX.Req.WXSceneTimeline);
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
                    public void onDismiss(final Layer layer) {
                    }
                })
                .show();
    }

    /**
     * Centered drawing pad: the bin icon clears the canvas, left undoes, right redoes, and close
     * dismisses the pad.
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
                        ImageView ivDeletePaint = (ImageView) layer.getView(R.id.iv_delete_paint);
                        ImageView ivLeft = (ImageView) layer.getView(R.id.iv_left);
                        ImageView iv_right = (ImageView) layer.getView(R.id.iv_right);
                        ImageView ivClose = (ImageView) layer.getView(R.id.iv_close);
                        TaletteViews palette = (TaletteViews) layer.getView(R.id.palette);
                        ivDeletePaint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                palette.clear();
                            }
                        });
                        ivLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The redo button is shown once something has been undone, giving
                                // a redo target.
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
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(final Layer layer) {
                    }
                })
                .show();
    }

    /**
     * Applies night or day mode to this activity only, through its AppCompat delegate, and swaps
     * the toolbar icons to match. The collect and share icons are set with setCompoundDrawables,
     * which draws a drawable at its bounds, so each drawable is first sized to its own minimum
     * size.
     */
    private void setNightModel() {
        if (ConstantInfo.isNight) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            mIvBtnPf.setBackgroundResource(R.mipmap.btn_pf_b);
            mIvBtnSet.setBackgroundResource(R.mipmap.btn_sz_b);
            mIvBack.setBackgroundResource(R.mipmap.back_white_icon);
            Drawable drawable = getResources().getDrawable(R.drawable.selector_collect_ti_white);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mCbCollect.setCompoundDrawables(drawable, null, null, null);

            Drawable dra = getResources().getDrawable(R.mipmap.btn_fx_b);
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            mTvShare.setCompoundDrawables(dra, null, null, null);
        } else {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            mIvBtnPf.setBackgroundResource(R.mipmap.btn_pf);
            mIvBtnSet.setBackgroundResource(R.mipmap.btn_sz);
            mIvBack.setBackgroundResource(R.mipmap.icon_fanhui);
            Drawable drawable = getResources().getDrawable(R.drawable.selector_collect_ti);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mCbCollect.setCompoundDrawables(drawable, null, null, null);

            Drawable dra = getResources().getDrawable(R.mipmap.btn_fx);
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            mTvShare.setCompoundDrawables(dra, null, null, null);
        }
    }

    /**
     * Pages come straight from mFragments.
     */
    private class MyFragPagerAdapter extends FragmentStatePagerAdapter {
        public MyFragPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            return fragment;
        }

        /**
         * POSITION_NONE tells the pager that every page has moved, so notifyDataSetChanged
         * rebuilds all pages from mFragments instead of keeping the old fragments.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Runs on the main thread because it changes views.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        switch (event.getState()) {
            case NEXT_QUESTION:
                // The payload is the sender's own page index, so the pager moves one page on. On
                // the last page ViewPager clamps the target and stays put, and with isLastPage
                // already armed the done prompt appears.
                int nextPosition = (int) event.getObject();
                if (mVpAnswerRecite != null) {
                    mVpAnswerRecite.setCurrentItem(nextPosition + 1, true);
                }
                if (ConstantInfo.isLastPage) {
                    popLayerDone();
                }
                break;
            case RIGHT_WRONG_NUM:
                String s = (String) event.getObject();
                // The string is turned into a list whose first item is the right count and second
                // the wrong count. At least two items are needed.
                List<String> list = StringToListUtil.strToList(s);
                mTvQuestionRightNum.setText(list.get(0));
                mTvQuestionWrongNum.setText(list.get(1));
                break;
            default:
                break;
        }
    }

    /**
     * Centered prompt shown after the last question. Confirm ends the session by source: random
     * practice (5) just closes, easy-wrong (8) records an exit at 0, and every other source
     * records the chapter practice at currentPosition. The other button only dismisses the prompt.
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
                        ShapeTextView stvNextChapter = (ShapeTextView) layer.getView(R.id.stv_next_chapter);
                        ShapeTextView stvConfirmExit = (ShapeTextView) layer.getView(R.id.stv_confirm_exit);
                        stvConfirmExit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (sourceType == 5) {
                                    finish();
                                } else if (sourceType == 8) {
                                    mRealTiPresenter.easyWrongExitRecord(0);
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
                    public void onDismiss(final Layer layer) {
                    }
                })
                .show();
    }

    /**
     * Exit prompt for unanswered questions. Random practice (5) opens the result screen only when
     * results exist and then closes, easy-wrong (8) records the current position, and the rest
     * record the chapter practice. Continue only dismisses the prompt.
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
                        TextView tvPromptTitle = (TextView) layer.getView(R.id.tv_prompt_title);
                        ShapeTextView stvContinueAnswer = (ShapeTextView) layer.getView(R.id.stv_continue_answer);
                        ShapeTextView stvConfirmExit = (ShapeTextView) layer.getView(R.id.stv_confirm_exit);
                        tvPromptTitle.setText("当前模块还有未作答试题\n" + "请选择您想要进行的操作");
                        stvConfirmExit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (sourceType == 5) {
                                    if (ConstantInfo.pResultList.size() == 0) {
                                        finish();
                                    } else {
                                        startActivity(new Intent(PictureSearchQuestionActivity.this, ChapterPracticeResultActivity.class));
                                        finish();
                                    }
                                } else if (sourceType == 8) {
                                    mRealTiPresenter.easyWrongExitRecord(currentPosition);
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
                    public void onDismiss(final Layer layer) {
                    }
                })
                .show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Puts the shared mode back to 1, the answer-mode value, and unregisters the EventBus
        // subscription made in init.
        ConstantInfo.currentTiType = 1;
        unRegisterEvent();
    }


    /**
     * Tabs labelled with 1-based question numbers. The tab at mCurrentPos shows its prefixed
     * label, and every other tab shows the bare number.
     */
    private class QuestionTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public QuestionTabAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, String s) {
            ShapeTextView stvSelectTab = holder.getView(R.id.stv_select_tab);
            ShapeTextView stvNoSelectTab = holder.getView(R.id.stv_no_select_tab);
            stvSelectTab.setText("结果" + s);
            stvNoSelectTab.setText(s);
            if (mCurrentPos == holder.getAdapterPosition()) {
                stvSelectTab.setVisibility(View.VISIBLE);
                stvNoSelectTab.setVisibility(View.GONE);
            } else {
                stvSelectTab.setVisibility(View.GONE);
                stvNoSelectTab.setVisibility(View.VISIBLE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position at click time rather than bind time, so a recycled holder
                    // reports the tab it now shows. Moving the pager also fires onPageSelected,
                    // which sets mCurrentPos again to the same value.
                    mCurrentPos = holder.getAdapterPosition();
                    mVpAnswerRecite.setCurrentItem(mCurrentPos, true);
                    notifyDataSetChanged();
                }
            });
        }
    }
}
