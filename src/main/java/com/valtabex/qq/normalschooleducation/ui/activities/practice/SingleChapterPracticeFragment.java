/*
 * Shows one chapter-practice question, passed in through newInstance's arguments, and lets the
 * user answer it, see its answer and analysis, read and post comments, watch teaching videos, keep
 * a note and report an error. initData reads the arguments, derives each option's selectAnswer
 * state from the stored user answer, picks the visible sections from the question type and the
 * global answer or recite mode, and builds every list adapter and HTML WebView; it runs again
 * whenever a TEXT_SIZE event arrives. Taps in the option adapters and in onViewClicked record
 * results in static ConstantInfo lists and send them through RealTiPresenter, whose RealTiView
 * callbacks fill the comment, video and note areas and post counts over EventBus. The note and
 * correction pop-ups share the mData, mDataPath and mPicEditor picture lists, so the order in
 * which they open, save and close matters.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.practice;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.alipay.sdk.app.PayTask;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseFragment;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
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
import com.valtabex.qq.normalschooleducation.service.model.PracticeResultEntity;
import com.valtabex.qq.normalschooleducation.service.model.QuestionNotesEntity;
import com.valtabex.qq.normalschooleducation.service.model.RealTiEntity;
import com.valtabex.qq.normalschooleducation.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.normalschooleducation.service.model.ShiJuanPageEntity;
import com.valtabex.qq.normalschooleducation.service.model.VideoTeachEntity;
import com.valtabex.qq.normalschooleducation.service.model.YearTiEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.RealTiPresenter;
import com.valtabex.qq.normalschooleducation.service.view.RealTiView;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.UpgradeVipActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.question.QuestionAllCommentActivity;
import com.valtabex.qq.normalschooleducation.ui.widgets.DragLineLayout;
import com.valtabex.qq.normalschooleducation.ui.widgets.JzvdStdPlayNext;
import com.valtabex.qq.normalschooleducation.ui.widgets.MyGridView;
import com.valtabex.qq.normalschooleducation.ui.widgets.emotion.FeedCommentDialog;
import com.valtabex.qq.normalschooleducation.utils.CommonRichTextActivity;
import com.valtabex.qq.normalschooleducation.utils.EasyWebViewUtil;
import com.valtabex.qq.normalschooleducation.utils.EventMessage;
import com.valtabex.qq.normalschooleducation.utils.GlideEngine;
import com.valtabex.qq.normalschooleducation.utils.GlideImageEngine;
import com.valtabex.qq.normalschooleducation.utils.GlideUtil;
import com.valtabex.qq.normalschooleducation.utils.StringToListUtil;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;
import com.valtabex.qq.normalschooleducation.wxapi.PayResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

//单章练习界面
public class SingleChapterPracticeFragment extends BaseFragment implements RealTiView{
    /**
     * Holds the instance most recently built by newInstance; each call replaces it.
     */
    private static SingleChapterPracticeFragment singleTrueTiFragment;
    /**
     * Bundle keys written by newInstance and read back in initData. The int values are unboxed
     * directly there, so all of them must be present.
     */
    private static final String TYPE_ENTITY="type_entity";
    private static final String EXAM_ID="exam_id";
    private static final String TYPE="type";
    private static final String SOURCE_TYPE="source_type";
    private static final String CHAPTER_NAME="chapter_name";
    /**
     * Divider shown only when more than six comments arrive, together with the see-more link.
     */
    @BindView(R.id.v_comment_line)
    View v_comment_line;
    /**
     * Filled with ConstantInfo.headIcon at the start of every initData run.
     */
    @BindView(R.id.ifv_user_head)
    ImageFilterView ifv_user_head;
    @Override
    public int initLayout() {
        return R.layout.fragment_single_chapter_practice;
    }

    @BindView(R.id.tv_subjective_prompt)
    TextView mTvSubjectivePrompt;
    @BindView(R.id.nsv_main_back)
    NestedScrollView nsv_main_back;
    @BindView(R.id.sll_subjective_answer)
    ShapeLinearLayout sllSubjectiveAnswer;
    @BindView(R.id.iv_drag_button)
    ImageView ivDragButton;
    @BindView(R.id.ll_no_comment)
    LinearLayout ll_no_comment;
    /**
     * Panel driven by bottomSheetBehavior; initData sets its height per question, full height for
     * a stand-alone entry and 500 dp for a sub-question.
     */
    @BindView(R.id.ll_behavior_bottom)
    LinearLayout ll_behavior_bottom;
    /**
     * Shows getAccurate() followed by a percent sign.
     */
    @BindView(R.id.tv_right_bite)
    TextView mTvRightBite;
    @BindView(R.id.tv_ckda_size)
    TextView tv_ckda_size;
    @BindView(R.id.tv_wdda_size)
    TextView tv_wdda_size;
    @BindView(R.id.tv_xgkd_size)
    TextView tv_xgkd_size;
    @BindView(R.id.tv_qzzql_size)
    TextView tv_qzzql_size;
    /**
     * Shows the stored or just given answer, coloured ti_right when it matches the answer and
     * ti_wrong when it does not.
     */
    @BindView(R.id.tv_my_answer)
    TextView tv_my_answer;
    @BindView(R.id.stv_ydlj)
    ShapeTextView stv_ydlj;
    @BindView(R.id.ll_video_teach)
    LinearLayout ll_video_teach;
    @BindView(R.id.tv_plhd_size)
    TextView tv_plhd_size;
    @BindView(R.id.sll_question_comment)
    ShapeLinearLayout sll_question_comment;
    @BindView(R.id.cl_reading)
    CoordinatorLayout cl_reading;
    @BindView(R.id.sll_reading_title)
    ShapeLinearLayout sll_reading_title;
    @BindView(R.id.tv_yd_title)
    TextView mTvYdTitle;
    @BindView(R.id.tv_yd_desc)
    TextView mTvYdDesc;
    @BindView(R.id.rv_subjective_question_answer_pic)
    RecyclerView mRvSubjectiveQuestionAnswerPic;
    @BindView(R.id.ll_question_analysis)
    LinearLayout ll_question_analysis;
    @BindView(R.id.tv_recite_mutli_title)
    TextView mTvReciteMutliTitle;
    @BindView(R.id.rv_question_recite_pic)
    RecyclerView mRvQuestionRecitePic;
    @BindView(R.id.rv_recite_select_list)
    RecyclerView mRvReciteSelectList;
    @BindView(R.id.sll_subjective_zw)
    ShapeLinearLayout mSllSubjectiveZw;
    @BindView(R.id.ll_mutli_desc)
    LinearLayout ll_mutli_desc;
    @BindView(R.id.ll_recite_mutli_desc)
    LinearLayout ll_recite_mutli_desc;
    @BindView(R.id.ll_subjective_desc)
    LinearLayout ll_subjective_desc;
    @BindView(R.id.edt_input_comment)
    EditText mEdtInputComment;
    @BindView(R.id.ll_ck_answer)
    ShapeLinearLayout mLlCkAnswer;
    @BindView(R.id.tv_subjective_ck_answer)
    LinearLayout mLlSubjectiveCkAnswer;
    @BindView(R.id.stv_recite_single_mutli)
    ShapeTextView mStvReciteSingleMutli;
    @BindView(R.id.tv_edit_note)
    TextView tv_edit_note;
    @BindView(R.id.tv_note_content)
    TextView tv_note_content;

    /**
     * Heading for the question blocks; kept only for source types 1 and 8, empty for all others.
     */
    private String chapterName;
    /**
     * Id of the shown question, copied from the entity in initData and passed to every presenter
     * request made here.
     */
    private int questionId;
    /**
     * SOURCE_TYPE argument, forwarded unchanged to every confirmAnswer call.
     */
    private int sourceType=0;
    /**
     * Id of the comment the reply dialog answers; written when a row's reply link is tapped and
     * read by mOnClickSend when the reply is sent.
     */
    private int commentId;
    /**
     * EXAM_ID argument, sent as the first argument of confirmAnswer.
     */
    private int objectId;
    /**
     * Id of the loaded note, 0 until getQuestionNoteSuccess runs; passed to writeNote and
     * updateNoteImages when a note is saved.
     */
    private int noteId;
    /**
     * Index into mCorrectTypeList of the highlighted correction reason. It starts at 0 and keeps
     * its value between openings of the correction pop-up.
     */
    private int correctPos;
    /**
     * Reason labels from getCorrectTypeSuccess. While still null the correction pop-up lists no
     * reasons and sends an empty reason.
     */
    private List<String> mCorrectTypeList;
    /**
     * Chooses the payment path in getAppParamSuccess: 1 runs PayTask on a worker thread, 2 builds
     * and sends a PayReq; any other value does nothing.
     */
    private int payType=1;
    private int packageId;
    /**
     * Saved note pictures joined by listToStr, or empty when none remain, sent with writeNote when
     * no new picture was picked.
     */
    private String image;
    /**
     * Outcome of the last answer given here: set by a single-choice or judgement tap and by the
     * multiple-choice confirm, then read by confirmRealTiAnswerSuccess to decide whether to move
     * on.
     */
    private boolean isRight=true;

    /**
     * Packs the five values initData reads. type is shown plus one before the title, so type 4
     * gives "5. "; chapterName is kept only for source types 1 and 8.
     */
    public static SingleChapterPracticeFragment newInstance(int type, ExamQuestionEntity entity, int examId, int sourceType, String chapterName) {
        singleTrueTiFragment = new SingleChapterPracticeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        bundle.putInt(EXAM_ID, examId);
        bundle.putInt(SOURCE_TYPE, sourceType);
        bundle.putString(CHAPTER_NAME, chapterName);
        bundle.putSerializable(TYPE_ENTITY, entity);
        singleTrueTiFragment.setArguments(bundle);
        return singleTrueTiFragment;
    }
    /**
     * TYPE argument: shown plus one before the title and passed to confirmAnswer and to the
     * NEXT_QUESTION event.
     */
    private int questionType=1;
    /**
     * Titles of the options picked so far in a multiple-choice question, in tap order; sorted and
     * submitted by the confirm button. Single-choice and judgement taps clear it.
     */
    private List<String> mAnswerList;
    /**
     * Entries strToList makes from the stored user answer, used by the first pass that sets option
     * states.
     */
    private List<String> userAnswerList;
    /**
     * Created, attached and sent its four loading requests at the end of initData; each filled
     * RealTiView callback below answers one of its calls.
     */
    private RealTiPresenter mRealTiPresenter;
    private SelectAnswerAdapter mSelectAnswerAdapter;
    private SelectPicAnswerAdapter mSelectPicAnswerAdapter;
    private ShowAnswerAdapter mShowAnswerAdapter;
    private ReciteSelectPicAnswerAdapter mReciteSelectPicAnswerAdapter;
    private QuestionPicAdapter mQuestionPicAdapter;
    private ReciteQuestionPicAdapter mReciteQuestionPicAdapter;
    /**
     * Note returned by getQuestionNoteSuccess. While null the note pop-up opens with empty text
     * and loadNotePictures leaves the picture lists empty.
     */
    private QuestionNotesEntity mQuestionNotesEntity;
    @BindView(R.id.ll_add_note)
    LinearLayout ll_add_note;
    @BindView(R.id.rv_note_pic)
    RecyclerView rv_note_pic;
    @BindView(R.id.tv_xg_exam_point)
    TextView tv_xg_exam_point;
    /**
     * Note card; a tap opens the add-note pop-up like ll_add_note, and its visibility follows
     * judgeAnswer when the mode changes back to answering.
     */
    @BindView(R.id.cv_write_content)
    DragLineLayout cv_write_content;
    @BindView(R.id.ll_answer_model)
    LinearLayout mLlAnswerModel;
    @BindView(R.id.ll_recite_model)
    LinearLayout mLlReciteModel;
    @BindView(R.id.stv_single_mutli)
    ShapeTextView mStvSingleMutli;
    @BindView(R.id.stv_find_wrong)
    ShapeTextView mStvFindWrong;
    @BindView(R.id.tv_mutli_title)
    TextView mTvMutliTitle;
    @BindView(R.id.stv_select_confirm_answer)
    ShapeTextView mStvSelectConfirmAnswer;
    @BindView(R.id.tv_mutli_desc)
    TextView mTvMutliDesc;
    @BindView(R.id.stv_ck_answer)
    TextView mStvCkAnswer;
    @BindView(R.id.tv_question_analysis)
    TextView mTvQuestionAnalysis;
    @BindView(R.id.tv_analysis_source)
    TextView mTvAnalysisSource;
    @BindView(R.id.rl_mutil_select)
    RelativeLayout mRlMutilSelect;
    @BindView(R.id.ll_source)
    LinearLayout ll_source;
    @BindView(R.id.rv_select_list)
    RecyclerView mRvSelectList;
    @BindView(R.id.rv_play_video)
    RecyclerView mRvPlayVideo;
    @BindView(R.id.rv_analysis_pic)
    RecyclerView mRvAnalysisPic;
    @BindView(R.id.rv_question_answer_pic)
    RecyclerView mRvQuestionAnswerPic;
    @BindView(R.id.rl_recite_mutil_select)
    RelativeLayout mRlReciteMutilSelect;
    @BindView(R.id.tv_recite_mutli_desc)
    TextView mTvReciteMutliDesc;
    @BindView(R.id.ll_recite_answer)
    LinearLayout ll_recite_answer;
    @BindView(R.id.ll_recite_answer_web)
    LinearLayout ll_recite_answer_web;
    @BindView(R.id.rv_user_comment)
    RecyclerView mRvUserComment;
    @BindView(R.id.tv_subjective_desc)
    TextView mTvSubjectiveDesc;
    @BindView(R.id.ll_subjective)
    LinearLayout mLlSubjective;
    @BindView(R.id.stv_subject_tag)
    ShapeTextView mStvSubjectTag;
    @BindView(R.id.tv_subjective_title)
    TextView mTvSubjectiveTitle;
    @BindView(R.id.tv_recite_tmjx_subject)
    TextView tv_recite_tmjx_subject;
    @BindView(R.id.ll_recite_tmjx_subject)
    LinearLayout ll_recite_tmjx_subject;
    @BindView(R.id.sll_subjective_look_answer)
    ShapeLinearLayout mSllSubjectiveLookAnswer;
    @BindView(R.id.sll_zg_and_kg)
    ShapeLinearLayout sll_zg_and_kg;
    @BindView(R.id.ll_answer_show)
    LinearLayout ll_answer_show;

    @BindView(R.id.tv_video_detail_text)
    TextView tv_video_detail_text;
    @BindView(R.id.tv_look_more_comment)
    TextView mTvLookMoreComment;

    /**
     * Registers for EventBus before building the view state, so a TEXT_SIZE or mode change posted
     * later reaches onMessageEvent; onDestroy unregisters.
     */
    @Override
    public void initView(View view, Bundle bundle) {
        registerEvent();
        initData();
    }

    /**
     * Read by dialogStatusListener when the reply dialog opens.
     */
    private  Rect selectedItemRect = new Rect();
    /**
     * Builds the whole question view from the arguments and the ConstantInfo settings. It also
     * runs again from onMessageEvent after a text size change, so every step must be safe to
     * repeat on the same views: adapters, lists and WebViews are created anew rather than updated.
     */
    private void initData() {
        // Applied first so the texts set below use the current ConstantInfo.size scale.
        textSetSize();
        loadImage(ConstantInfo.headIcon,ifv_user_head);
        if(ConstantInfo.isNight){
            ivDragButton.setBackgroundResource(R.mipmap.tuodong_h);
        }else{
            ivDragButton.setBackgroundResource(R.mipmap.real_ti_yd_up_arrow_icon);
        }
        // Cleared for each build; binding an option in state 1 or 2 sets it again, and
        // CHANGE_ANSWER_RECITE reads it to decide whether the answer area and note card are shown.
        ConstantInfo.judgeAnswer=false;
        // Picture lists shared by the note and correction pop-ups. They are new on every run, so
        // picks not yet saved are dropped by a text size change.
        mDataPath=new ArrayList<>();
        mData=new ArrayList<>();
        mPicEditor=new ArrayList<>();
        mAnswerList=new ArrayList<>();
        // The casts unbox stored Integer values, so a fragment whose arguments lack these keys
        // fails here with a NullPointerException.
        mExamQuestionEntity = (ExamQuestionEntity) getArguments().getSerializable(TYPE_ENTITY);
        questionType= (int) getArguments().get(TYPE);
        objectId= (int) getArguments().get(EXAM_ID);
        sourceType= (int) getArguments().get(SOURCE_TYPE);
        // Only source types 1 and 8 show the chapter name as the heading; every other source type
        // gets an empty heading.
        if(sourceType==1||sourceType==8){
            chapterName= (String) getArguments().get(CHAPTER_NAME);
        }else{
            chapterName="";
        }
        questionId=mExamQuestionEntity.getId();
        // Stops any player still running from an earlier question or an earlier run before the
        // video list is rebuilt.
        JzvdStd.releaseAllVideos();
        userAnswerList = new ArrayList<>();
        // With no stored answer the list stays empty, and the pass below changes no option state.
        if(mExamQuestionEntity.getUserAnswer()!=null){
            userAnswerList = StringToListUtil.strToList(mExamQuestionEntity.getUserAnswer());
        }
        // First pass: for each stored answer entry, every option becomes 2 (matched and
        // ischecked), 1 (matched, not ischecked) or 0. Judgement options match on their content,
        // all others on their title. Each entry rewrites every option, so the states left are
        // those from the last entry; the second pass further down sets them again.
        for(int i=0;i<userAnswerList.size();i++) {
            for (int j=0;j<mExamQuestionEntity.getOptionList().size();j++){
                if(mExamQuestionEntity.getOptionList().get(j).getContent().equals("正确")||mExamQuestionEntity.getOptionList().get(j).getContent().equals("错误")){
                    if(userAnswerList.get(i).equals(mExamQuestionEntity.getOptionList().get(j).getContent())){
                        if(mExamQuestionEntity.getOptionList().get(j).getIschecked()){
                            mExamQuestionEntity.getOptionList().get(j).setSelectAnswer(2);
                        }else{
                            mExamQuestionEntity.getOptionList().get(j).setSelectAnswer(1);
                        }
                    }else{
                        mExamQuestionEntity.getOptionList().get(j).setSelectAnswer(0);
                    }
                }else{
                    if(userAnswerList.get(i).equals(mExamQuestionEntity.getOptionList().get(j).getTitle())){
                        if(mExamQuestionEntity.getOptionList().get(j).getIschecked()){
                            mExamQuestionEntity.getOptionList().get(j).setSelectAnswer(2);
                        }else{
                            mExamQuestionEntity.getOptionList().get(j).setSelectAnswer(1);
                        }
                    }else{
                        mExamQuestionEntity.getOptionList().get(j).setSelectAnswer(0);
                    }
                }

            }
        }
        // Mode 1 is answering: the answer area opens only once a user answer is stored. Any other
        // mode is recite, which shows the answer area at once and hides the answering block.
        if(ConstantInfo.currentTiType==1){//答题模式
            mLlAnswerModel.setVisibility(View.VISIBLE);
            mLlReciteModel.setVisibility(View.GONE);
            ll_answer_show.setVisibility(View.GONE);
            if(mExamQuestionEntity.getUserAnswer()!=null){
                ll_answer_show.setVisibility(View.VISIBLE);
            }else{
                ll_answer_show.setVisibility(View.GONE);
            }
        }else{
            mLlAnswerModel.setVisibility(View.GONE);
            mLlReciteModel.setVisibility(View.VISIBLE);
            ll_answer_show.setVisibility(View.VISIBLE);
        }
        // A question id in recordLocalSubject was revealed earlier through the self-grade button,
        // so its answer area stays open when the page is rebuilt.
        for(int i=0;i<ConstantInfo.recordLocalSubject.size();i++){
            if(ConstantInfo.recordLocalSubject.get(i)==questionId){
                ll_answer_show.setVisibility(View.VISIBLE);
                break;
            }
        }
        // Hidden by default; only the multiple-choice branch shows the confirm button, because
        // single-choice and judgement taps submit at once.
        mStvSelectConfirmAnswer.setVisibility(View.GONE);
            // Type values handled here: 0 single choice, 1 multiple choice, 2 judgement, 99
            // reading comprehension. Each branch sets the choice and subjective containers and the
            // type tag for both modes.
            if(mExamQuestionEntity.getType().getValue()==0){//单选
                mRlMutilSelect.setVisibility(View.VISIBLE);
                mLlSubjective.setVisibility(View.GONE);
                mStvSingleMutli.setText("单选题");
                cl_reading.setVisibility(View.GONE);
                mStvReciteSingleMutli.setText("单选题");
            }else if(mExamQuestionEntity.getType().getValue()==1){//多选
                mRlMutilSelect.setVisibility(View.VISIBLE);
                mLlSubjective.setVisibility(View.GONE);
                mStvSingleMutli.setText("多选题");
                cl_reading.setVisibility(View.GONE);
                mStvReciteSingleMutli.setText("多选题");
                mStvSelectConfirmAnswer.setVisibility(View.VISIBLE);
            }else if(mExamQuestionEntity.getType().getValue()==2){//判断
                mRlMutilSelect.setVisibility(View.VISIBLE);
                mLlSubjective.setVisibility(View.GONE);
                mStvSingleMutli.setText("判断题");
                cl_reading.setVisibility(View.GONE);
                mStvReciteSingleMutli.setText("判断题");
            }else if(mExamQuestionEntity.getType().getValue()==99){//阅读理解
                mRlMutilSelect.setVisibility(View.GONE);
                mLlSubjective.setVisibility(View.GONE);
                cl_reading.setVisibility(View.VISIBLE);
            }
            // Checked after the type branches, so a subjective question overrides what they set:
            // the choice block and sll_zg_and_kg are hidden and the server's type name becomes the
            // tag in both modes.
            if(mExamQuestionEntity.isSubjective()){//简答
                mRlMutilSelect.setVisibility(View.GONE);
                mLlSubjective.setVisibility(View.VISIBLE);
                cl_reading.setVisibility(View.GONE);
                sll_zg_and_kg.setVisibility(View.GONE);
                mStvSubjectTag.setText(mExamQuestionEntity.getType().getName());
                mStvReciteSingleMutli.setText(mExamQuestionEntity.getType().getName());
            }else{
                sll_zg_and_kg.setVisibility(View.VISIBLE);
            }
            cl_reading.setVisibility(View.VISIBLE);

        // Bound again on every run; the loop below sets its state from the entry in
        // normalOrNotQuestionEntitiesList whose question id matches. With no matching entry the
        // sheet keeps its state.
        bottomSheetBehavior = BottomSheetBehavior.from(ll_behavior_bottom);
        for(int i=0;i<ConstantInfo.normalOrNotQuestionEntitiesList.size();i++){
            if(mExamQuestionEntity.getId()==ConstantInfo.normalOrNotQuestionEntitiesList.get(i).getQuestionId()){
               // parentId 0 is a stand-alone question: the sheet fills the screen, expanded and
               // locked, with the drag handle and the reading heading hidden and a plain
               // background behind.
               if(ConstantInfo.normalOrNotQuestionEntitiesList.get(i).getParentId()==0){
                   Log.i("父类",ConstantInfo.normalOrNotQuestionEntitiesList.get(i).getParentId()+"");
                   bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                   bottomSheetBehavior.setDraggable(false);
                   ivDragButton.setVisibility(View.GONE);
                   nsv_main_back.setBackgroundColor(getActivity().getResources().getColor(R.color.background_color_n));
                   sll_reading_title.setVisibility(View.GONE);
                   CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) ll_behavior_bottom.getLayoutParams();
                   lp.height=CoordinatorLayout.LayoutParams.MATCH_PARENT;
                   ll_behavior_bottom.setLayoutParams(lp);
               }else{
                    // Any other parentId is a sub-question under a reading passage: a draggable
                    // 500 dp sheet over the passage, with the handle and heading visible.
                    CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) ll_behavior_bottom.getLayoutParams();
                    lp.height=MyApplication.getPxFromDp(500);
                    ll_behavior_bottom.setLayoutParams(lp);
                   sll_reading_title.setVisibility(View.VISIBLE);
                   nsv_main_back.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                   ivDragButton.setVisibility(View.VISIBLE);
                   bottomSheetBehavior.setDraggable(true);
                   // isShow is written by onSlide below, so a sibling sub-question opens with the
                   // sheet in the state the user last left it.
                   if(ConstantInfo.normalOrNotQuestionEntitiesList.get(i).isShow()){
                       bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                   }else{
                       bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                   }
               }
            }
        }

        // Only onSlide does work: it keeps the shared expanded flag in step with the sheet's
        // position.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                //记录子题的展开状态
                if(slideOffset>0){
                    // Any offset above 0 marks every entry with parentId 1 as shown, otherwise all
                    // of them as hidden, so the flag is one value shared by those sub-questions,
                    // not kept per question.
                    for(int i=0;i<ConstantInfo.normalOrNotQuestionEntitiesList.size();i++){
                        if(ConstantInfo.normalOrNotQuestionEntitiesList.get(i).getParentId()==1){
                            ConstantInfo.normalOrNotQuestionEntitiesList.get(i).setShow(true);
                        }
                    }
                }else{
                    for(int i=0;i<ConstantInfo.normalOrNotQuestionEntitiesList.size();i++){
                        if(ConstantInfo.normalOrNotQuestionEntitiesList.get(i).getParentId()==1){
                            ConstantInfo.normalOrNotQuestionEntitiesList.get(i).setShow(false);
                            Log.i("走了几次",i+"");
                        }
                    }
                }
            }
        });
        mTvYdTitle.setText(chapterName);
        mTvMutliTitle.setText(chapterName);
        // Question number is TYPE plus one: TYPE 4 gives "5. " before the title. The WebViews
        // added next render the same title as HTML.
        mTvMutliDesc.setText(questionType+1 +". "+mExamQuestionEntity.getTitle());
        mTvYdDesc.setText(mExamQuestionEntity.getParentTitle());
        mTvSubjectiveTitle.setText(chapterName);
        mTvSubjectiveDesc.setText(questionType+1 +". "+mExamQuestionEntity.getTitle());
        // Each call replaces that container's children with a new WebView; commonWeb is left
        // pointing at the one built last.
        addWebView(ll_mutli_desc);
        addWebView(ll_subjective_desc);
        addWebView(ll_recite_mutli_desc);
        mTvReciteMutliTitle.setText(chapterName);
        mTvReciteMutliDesc.setText(questionType+1 +". "+mExamQuestionEntity.getTitle());

        // The analysis picture row hides only for a null list; an empty non-null list leaves it
        // visible.
        if(mExamQuestionEntity.getContentImages()==null){
            mRvAnalysisPic.setVisibility(View.GONE);
        }else{
            mRvAnalysisPic.setVisibility(View.VISIBLE);
        }
        if(mExamQuestionEntity.getQuestionSource()==null||TextUtils.isEmpty(mExamQuestionEntity.getQuestionSource())){
            ll_source.setVisibility(View.GONE);
        }else{
            ll_source.setVisibility(View.VISIBLE);
            mTvAnalysisSource.setText(mExamQuestionEntity.getQuestionSource());
        }
        // E.g. an accuracy of 63 shows as "63%".
        mTvRightBite.setText(mExamQuestionEntity.getAccurate()+"%");
        // Colour compares the whole stored answer string with the answer string: equal strings get
        // ti_right, any difference ti_wrong.
        if(mExamQuestionEntity.getUserAnswer()!=null){
            tv_my_answer.setText(mExamQuestionEntity.getUserAnswer());
            if(mExamQuestionEntity.getUserAnswer().equals(mExamQuestionEntity.getAnswer())){
                tv_my_answer.setTextColor(getResources().getColor(R.color.ti_right));
            }else{
                tv_my_answer.setTextColor(getResources().getColor(R.color.ti_wrong));
            }
        }else{
            // No answer stored yet, so a placeholder is shown.
            tv_my_answer.setText("暂无");
        }
        addAnalysisWebView(ll_question_analysis);
        // Subjective questions show the reference answer as HTML in ll_recite_answer_web;
        // objective ones show the answer string in mStvCkAnswer and open the analysis block.
        if(mExamQuestionEntity.isSubjective()){
            mStvCkAnswer.setVisibility(View.GONE);
            ll_recite_tmjx_subject.setVisibility(View.GONE);
            ll_question_analysis.setVisibility(View.GONE);
            ll_recite_answer.setVisibility(View.VISIBLE);
            addSubjectWebView(ll_recite_answer_web);
        }else{
            ll_recite_answer.setVisibility(View.GONE);
            mStvCkAnswer.setVisibility(View.VISIBLE);
            ll_recite_tmjx_subject.setVisibility(View.VISIBLE);
            ll_question_analysis.setVisibility(View.VISIBLE);
            mStvCkAnswer.setText(mExamQuestionEntity.getAnswer());
        }
        // One null check governs all three title-picture lists: answering, subjective and recite.
        if(mExamQuestionEntity.getTitleImages()==null){
            mRvQuestionAnswerPic.setVisibility(View.GONE);
            mRvSubjectiveQuestionAnswerPic.setVisibility(View.GONE);
            mRvQuestionRecitePic.setVisibility(View.GONE);
        }else{
            mRvQuestionAnswerPic.setVisibility(View.VISIBLE);
            mRvSubjectiveQuestionAnswerPic.setVisibility(View.VISIBLE);
            mRvQuestionRecitePic.setVisibility(View.VISIBLE);
        }


        questionType= (int) getArguments().get(TYPE);
        objectId= (int) getArguments().get(EXAM_ID);
        questionId=mExamQuestionEntity.getId();
        // Second pass, by title only: each option is reset to 0, then set to 2 or 1 by ischecked
        // if any stored entry equals its title; break stops at the first match. E.g. entries A and
        // C with only A ischecked leave A at 2, C at 1 and every other option at 0.
        if(mExamQuestionEntity.getUserAnswer()!=null){
            for(int i=0;i<mExamQuestionEntity.getOptionList().size();i++){
                mExamQuestionEntity.getOptionList().get(i).setSelectAnswer(0);
                for(int j=0;j<StringToListUtil.strToList(mExamQuestionEntity.getUserAnswer()).size();j++){
                    if(StringToListUtil.strToList(mExamQuestionEntity.getUserAnswer()).get(j).equals(mExamQuestionEntity.getOptionList().get(i).getTitle())){
                        if(mExamQuestionEntity.getOptionList().get(i).getIschecked()){
                            mExamQuestionEntity.getOptionList().get(i).setSelectAnswer(2);
                        }else{
                            mExamQuestionEntity.getOptionList().get(i).setSelectAnswer(1);
                        }
                        break;
                    }
                }
            }
        }
        Log.i("选项",mExamQuestionEntity.getOptionList().size()+"");
        // optionType 1 means text options in a vertical list; any other value shows image options
        // in a two-column grid. The confirm button later refreshes whichever of the two adapters
        // was created here.
        if (mExamQuestionEntity.getOptionType() == 1) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            mRvSelectList.setLayoutManager(manager);
            mSelectAnswerAdapter = new SelectAnswerAdapter(R.layout.item_select_answer_one);
            mRvSelectList.setAdapter(mSelectAnswerAdapter);
            // The adapter holds the same option beans as the entity, so selectAnswer values
            // written by taps show on the next redraw.
            mSelectAnswerAdapter.setNewInstance( mExamQuestionEntity.getOptionList());
        } else {
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
            mRvSelectList.setLayoutManager(manager);
            mSelectPicAnswerAdapter = new SelectPicAnswerAdapter(R.layout.item_select_pic_answer);
            mRvSelectList.setAdapter(mSelectPicAnswerAdapter);
            mSelectPicAnswerAdapter.setNewInstance(mExamQuestionEntity.getOptionList());
        }
        // Horizontal list of teaching videos, filled by getVideoTeachDataSuccess.
        manager1=new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false);
        mRvPlayVideo.setLayoutManager(manager1);
        mAnalysisVideoAdapter=new AnalysisVideoAdapter(R.layout.item_analysis_video);
        mRvPlayVideo.setAdapter(mAnalysisVideoAdapter);
        LinearLayoutManager manager1=new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false);
        mRvUserComment.setLayoutManager(manager1);
        // Filled by getCommentDataSuccess, which may insert an advertisement row among the
        // comments.
        mCommentAdapter=new CommentAdapter(R.layout.item_user_comment);
        mRvUserComment.setAdapter(mCommentAdapter);
        LinearLayoutManager manager2=new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false);
        mRvAnalysisPic.setLayoutManager(manager2);
        mQuestionAnalysisPicAdapter = new QuestionAnalysisPicAdapter(R.layout.item_analysis_pic_show);
        mRvAnalysisPic.setAdapter(mQuestionAnalysisPicAdapter);
        mQuestionAnalysisPicAdapter.setNewInstance(mExamQuestionEntity.getContentImages());

        // Recite-mode lists are built over the same option beans, but their adapters read only
        // ischecked, so answering-mode taps do not change what they show.
        if (mExamQuestionEntity.getOptionType() == 1) {
            LinearLayoutManager manager3 = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            mRvReciteSelectList.setLayoutManager(manager3);
            mShowAnswerAdapter = new ShowAnswerAdapter(R.layout.item_show_answer);
            mRvReciteSelectList.setAdapter(mShowAnswerAdapter);
            mShowAnswerAdapter.setNewInstance(mExamQuestionEntity.getOptionList());
        } else {
            GridLayoutManager manager3 = new GridLayoutManager(getActivity(), 2);
            mRvReciteSelectList.setLayoutManager(manager3);
            mReciteSelectPicAnswerAdapter = new ReciteSelectPicAnswerAdapter(R.layout.item_select_pic_answer);
            mRvReciteSelectList.setAdapter(mReciteSelectPicAnswerAdapter);
            mReciteSelectPicAnswerAdapter.setNewInstance(mExamQuestionEntity.getOptionList());
        }

        // One QuestionPicAdapter instance backs both the answering and the subjective picture
        // lists, each with its own layout manager; both setNewInstance calls pass the same list.
        LinearLayoutManager manager3=new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false);
        mRvQuestionAnswerPic.setLayoutManager(manager3);
        mQuestionPicAdapter=new QuestionPicAdapter(R.layout.item_analysis_pic_show);
        mRvQuestionAnswerPic.setAdapter(mQuestionPicAdapter);
        if(mExamQuestionEntity.getTitleImages()!=null){
            mQuestionPicAdapter.setNewInstance(mExamQuestionEntity.getTitleImages());
        }
        LinearLayoutManager manager4=new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false);
        mRvSubjectiveQuestionAnswerPic.setLayoutManager(manager4);
        mRvSubjectiveQuestionAnswerPic.setAdapter(mQuestionPicAdapter);
        if(mExamQuestionEntity.getTitleImages()!=null){
            mQuestionPicAdapter.setNewInstance(mExamQuestionEntity.getTitleImages());
        }
        LinearLayoutManager manager5=new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false);
        mRvQuestionRecitePic.setLayoutManager(manager5);
        mReciteQuestionPicAdapter=new ReciteQuestionPicAdapter(R.layout.item_analysis_pic_show);
        mRvQuestionRecitePic.setAdapter(mReciteQuestionPicAdapter);
        if(mExamQuestionEntity.getTitleImages()!=null){
            mReciteQuestionPicAdapter.setNewInstance(mExamQuestionEntity.getTitleImages());
        }
        // Note pictures stay empty until getQuestionNoteSuccess supplies them.
        LinearLayoutManager manager6=new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false);
        rv_note_pic.setLayoutManager(manager6);
        mNotePicAdapter=new NotePicAdapter(R.layout.item_analysis_pic_show);
        rv_note_pic.setAdapter(mNotePicAdapter);
        // With no question points both triggers of popExamPoint are hidden, which keeps that
        // pop-up from reading a null getQuestionPoints().
        if(mExamQuestionEntity.getQuestionPoints()==null){
            tv_xgkd_size.setVisibility(View.GONE);
            tv_xg_exam_point.setVisibility(View.GONE);
        }else{
            tv_xgkd_size.setVisibility(View.VISIBLE);
            tv_xg_exam_point.setVisibility(View.VISIBLE);
            tv_xg_exam_point.setText(mExamQuestionEntity.getQuestionPoints().getTitle());
        }
        mEdtInputComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Actions 0 (unspecified) and 3 (search) both send the comment: the soft keyboard's
                // with a null event, a hardware Enter's on its key down.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == 3) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        // The text is kept in searchContent and sent as a top-level comment with
                        // flag 0; an empty field only shows a hint.
                        searchContent = mEdtInputComment.getText().toString();
                        if (TextUtils.isEmpty(searchContent)) {
                            ToastUtil.showToast("请先输入评论内容！");
                        } else {
                            mRealTiPresenter.commentSomeQuestion(mEdtInputComment,questionId,searchContent,0);

                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the framework's default
                // handling still runs.
                return false;
            }
        });
        // The presenter is made after all adapters exist, since its callbacks fill them; it then
        // asks for this question's comments, teaching videos, correction reasons and note.
        mRealTiPresenter = new RealTiPresenter(getActivity());
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        mRealTiPresenter.getQuestionCommentData(questionId);
        mRealTiPresenter.getVideoTeachData(questionId);
        mRealTiPresenter.getCorrectType();
        mRealTiPresenter.getQuestionNote(questionId);
        // The comment section and the error-report button each follow a switch carried by the
        // question entity.
        if(mExamQuestionEntity.isCommentOpen()){
            sll_question_comment.setVisibility(View.VISIBLE);
        }else{
            sll_question_comment.setVisibility(View.GONE);
        }
        if(mExamQuestionEntity.isShowCorrecting()){
            mStvFindWrong.setVisibility(View.VISIBLE);
        }else{
            mStvFindWrong.setVisibility(View.GONE);
        }
    }

    private JzvdStdPlayNext jpn_video;

    /**
     * Renders the question title, prefixed by TYPE plus one, into a new WebView in linearLayout.
     * Text colour follows ConstantInfo.isNight and the font size follows sizeType 1, 2 or 3 (12,
     * 16 or 20 px); any other sizeType leaves data empty.
     */
    private void addWebView(LinearLayout linearLayout) {
        // Clears the WebView from an earlier run so repeated calls do not stack views.
        linearLayout.removeAllViews();
        // A title with no "<p>" is placed straight inside the h1 after the number.
        if (!mExamQuestionEntity.getTitle().contains("<p>")) {
            String data="";
            if(ConstantInfo.isNight){
                if( ConstantInfo.sizeType==1){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 12px;}"
                            + "</style></head><body><h1>" + (questionType+1) +". "+ mExamQuestionEntity.getTitle()
                            + "</h1></body></HTML>";
                }else if( ConstantInfo.sizeType==2){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 16px;}"
                            + "</style></head><body><h1>" + (questionType+1) +". "+ mExamQuestionEntity.getTitle()
                            + "</h1></body></HTML>";
                }else if( ConstantInfo.sizeType==3){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 20px;}"
                            + "</style></head><body><h1>" + (questionType+1)+". "  + mExamQuestionEntity.getTitle()
                            + "</h1></body></HTML>";
                }

                commonWeb = EasyWebViewUtil.initWeb(data, getActivity(),mCustomDialogOne);

            }else{
                if( ConstantInfo.sizeType==1){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 12px;}"
                            + "</style></head><body><h1>" + (questionType+1) + ". " + mExamQuestionEntity.getTitle()
                            + "</h1></body></HTML>";
                }else if( ConstantInfo.sizeType==2){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 16px;}"
                            + "</style></head><body><h1>" + (questionType+1) +  ". "+  mExamQuestionEntity.getTitle()
                            + "</h1></body></HTML>";
                }else if( ConstantInfo.sizeType==3){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 20px;}"
                            + "</style></head><body><h1>" + (questionType+1) +". "+ mExamQuestionEntity.getTitle()
                            + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(data, getActivity(),mCustomDialogOne);

            }
            // Transparent background lets the page colour behind the container show through in day
            // and night mode.
            commonWeb.setBackgroundColor(0);
            commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        } else {
            // The first three characters are cut and "<p>" is written after the opening h1, before
            // the number, so the number sits inside the paragraph. This relies on the title
            // beginning with "<p>": "<p>Foo</p>" with TYPE 4 becomes "<h1><p>5. Foo</p></h1>".
            String fileContent = mExamQuestionEntity.getTitle().substring(3, mExamQuestionEntity.getTitle().length());
            String data="";
            if(ConstantInfo.isNight){
                if( ConstantInfo.sizeType==1){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 12px;}"
                            + "</style></head><body><h1><p>" + (questionType+1) +". "+  fileContent
                            + "</h1></body></HTML>";
                }else if( ConstantInfo.sizeType==2){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 16px;}"
                            + "</style></head><body><h1><p>" + (questionType+1) +". "+  fileContent
                            + "</h1></body></HTML>";
                }else if( ConstantInfo.sizeType==3){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 20px;}"
                            + "</style></head><body><h1><p>" + (questionType+1) +". "+  fileContent
                            + "</h1></body></HTML>";
                }
               commonWeb = EasyWebViewUtil.initWeb(data, getActivity(),mCustomDialogOne);
            }else{
                if(ConstantInfo.sizeType==1){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 12px;}"
                            + "</style></head><body><h1><p>" + (questionType+1) +". "+  fileContent
                            + "</h1></body></HTML>";
                }else if( ConstantInfo.sizeType==2){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 16px;}"
                            + "</style></head><body><h1><p>" + (questionType+1) +". "+  fileContent
                            + "</h1></body></HTML>";
                }else if(ConstantInfo.sizeType==3){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 20px;}"
                            + "</style></head><body><h1><p>" + (questionType+1) +". "+  fileContent
                            + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(data, getActivity(),mCustomDialogOne);
            }
            commonWeb.setBackgroundColor(0);
            commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        }

        // commonWeb is the WebView just built for this container.
        linearLayout.addView(commonWeb);
    }

    /**
     * Same HTML wrapping as addWebView but for getAnswer(), with no number and no fixed line
     * height; initData calls it only for subjective questions.
     */
    private void addSubjectWebView(LinearLayout linearLayout) {
        linearLayout.removeAllViews();
        if (!mExamQuestionEntity.getAnswer().contains("<p>")) {
            String data="";
            if(ConstantInfo.isNight){
                if(ConstantInfo.sizeType==1){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #ffffff;font-weight:normal;font-size: 12px;}"
                            + "</style></head><body><h1>" + mExamQuestionEntity.getAnswer()
                            + "</h1></body></HTML>";
                }else if( ConstantInfo.sizeType==2){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #ffffff;font-weight:normal;font-size: 16px;}"
                            + "</style></head><body><h1>" + mExamQuestionEntity.getAnswer()
                            + "</h1></body></HTML>";
                }else if( ConstantInfo.sizeType==3){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #ffffff;font-weight:normal;font-size: 20px;}"
                            + "</style></head><body><h1>" + mExamQuestionEntity.getAnswer()
                            + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(data, getActivity(),mCustomDialogOne);

            }else{
                if(ConstantInfo.sizeType==1){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #000000;font-weight:normal;font-size: 12px;}"
                            + "</style></head><body><h1>" + mExamQuestionEntity.getAnswer()
                            + "</h1></body></HTML>";
                }else if( ConstantInfo.sizeType==2){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #000000;font-weight:normal;font-size: 16px;}"
                            + "</style></head><body><h1>" + mExamQuestionEntity.getAnswer()
                            + "</h1></body></HTML>";
                }else if(ConstantInfo.sizeType==3){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #000000;font-weight:normal;font-size: 20px;}"
                            + "</style></head><body><h1>" + mExamQuestionEntity.getAnswer()
                            + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(data, getActivity(),mCustomDialogOne);
            }
            commonWeb.setBackgroundColor(0);
            commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        } else {
            // Cuts the first three characters and writes "<p>" back after the h1, so an answer
            // containing "<p>" is expected to start with it.
            String fileContent = mExamQuestionEntity.getAnswer().substring(3, mExamQuestionEntity.getAnswer().length());
            String data="";
            if(ConstantInfo.isNight){
                if(ConstantInfo.sizeType==1){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #ffffff;font-weight:normal;font-size: 12px;}"
                            + "</style></head><body><h1><p>" +  fileContent
                            + "</h1></body></HTML>";
                }else if( ConstantInfo.sizeType==2){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #ffffff;font-weight:normal;font-size: 16px;}"
                            + "</style></head><body><h1><p>" +  fileContent
                            + "</h1></body></HTML>";
                }else if( ConstantInfo.sizeType==3){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #ffffff;font-weight:normal;font-size: 20px;}"
                            + "</style></head><body><h1><p>" +  fileContent
                            + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(data, getActivity(),mCustomDialogOne);
            }else{
                if(ConstantInfo.sizeType==1){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #000000;font-weight:normal;font-size: 12px;}"
                            + "</style></head><body><h1><p>" +  fileContent
                            + "</h1></body></HTML>";
                }else if(ConstantInfo.sizeType==2){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #000000;font-weight:normal;font-size: 16px;}"
                            + "</style></head><body><h1><p>" + fileContent
                            + "</h1></body></HTML>";
                }else if( ConstantInfo.sizeType==3){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #000000;font-weight:normal;font-size: 20px;}"
                            + "</style></head><body><h1><p>" + fileContent
                            + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(data, getActivity(),mCustomDialogOne);
            }
            commonWeb.setBackgroundColor(0);
            commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        }

        linearLayout.addView(commonWeb);
    }

    /**
     * Same wrapping for getTextExplain(), the analysis text, with the 30 px line height;
     * contains() is called on it, so the entity must carry a non-null explanation.
     */
    private void addAnalysisWebView(LinearLayout linearLayout) {
        linearLayout.removeAllViews();
        if (!mExamQuestionEntity.getTextExplain().contains("<p>")) {
            String data="";
            if(ConstantInfo.isNight){
                if(ConstantInfo.sizeType==1){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 12px;}"
                            + "</style></head><body><h1>" + mExamQuestionEntity.getTextExplain()
                            + "</h1></body></HTML>";
                }else if( ConstantInfo.sizeType==2){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 16px;}"
                            + "</style></head><body><h1>" + mExamQuestionEntity.getTextExplain()
                            + "</h1></body></HTML>";
                }else if( ConstantInfo.sizeType==3){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 20px;}"
                            + "</style></head><body><h1>" + mExamQuestionEntity.getTextExplain()
                            + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(data, getActivity(),mCustomDialogOne);
            }else{
                if(ConstantInfo.sizeType==1){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 12px;}"
                            + "</style></head><body><h1>" + mExamQuestionEntity.getTextExplain()
                            + "</h1></body></HTML>";
                }else if( ConstantInfo.sizeType==2){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 16px;}"
                            + "</style></head><body><h1>" + mExamQuestionEntity.getTextExplain()
                            + "</h1></body></HTML>";
                }else if(ConstantInfo.sizeType==3){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 20px;}"
                            + "</style></head><body><h1>" + mExamQuestionEntity.getTextExplain()
                            + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(data, getActivity(),mCustomDialogOne);
            }
            commonWeb.setBackgroundColor(0);
            commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        } else {
            // As in the title case, an explanation holding "<p>" is expected to start with it,
            // since its first three characters are dropped.
            String fileContent = mExamQuestionEntity.getTextExplain().substring(3, mExamQuestionEntity.getTextExplain().length());
            String data="";
            if(ConstantInfo.isNight){
                if(ConstantInfo.sizeType==1){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 12px;}"
                            + "</style></head><body><h1><p>" +  fileContent
                            + "</h1></body></HTML>";
                }else if( ConstantInfo.sizeType==2){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 16px;}"
                            + "</style></head><body><h1><p>" + fileContent
                            + "</h1></body></HTML>";
                }else if(ConstantInfo.sizeType==3){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 20px;}"
                            + "</style></head><body><h1><p>" + fileContent
                            + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(data, getActivity(),mCustomDialogOne);
            }else{
                if(ConstantInfo.sizeType==1){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 12px;}"
                            + "</style></head><body><h1><p>" + fileContent
                            + "</h1></body></HTML>";
                }else if( ConstantInfo.sizeType==2){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 16px;}"
                            + "</style></head><body><h1><p>" + fileContent
                            + "</h1></body></HTML>";
                }else if(ConstantInfo.sizeType==3){
                    data = "<HTML><head><style  type=\"text/css\">"
                            + "body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 20px;}"
                            + "</style></head><body><h1><p>" + fileContent
                            + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(data, getActivity(),mCustomDialogOne);
            }
            commonWeb.setBackgroundColor(0);
            commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        }

        linearLayout.addView(commonWeb);
    }


    /**
     * One handler for the bound click targets: answer reveal, self-grading, notes, exam point,
     * error report, the full comment list and the multiple-choice confirm.
     */
    @OnClick({R.id.ll_add_note, R.id.sll_subjective_look_answer, R.id.sll_subjective_zw, R.id.stv_select_confirm_answer, R.id.tv_edit_note, R.id.stv_find_wrong, R.id.cv_write_content,R.id.tv_look_more_comment,R.id.tv_xg_exam_point,R.id.tv_xgkd_size})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the answer area only; nothing is recorded or sent.
            case R.id.sll_subjective_look_answer:
                ll_answer_show.setVisibility(View.VISIBLE);
                sllSubjectiveAnswer.setVisibility(View.GONE);
                break;
            // Self-grading of a subjective question: it is recorded in pResultList as correct,
            // sent with an empty answer, and the answer area is opened.
            case R.id.sll_subjective_zw:
                ConstantInfo.pResultList.add(new PracticeResultEntity(true, mExamQuestionEntity.getId()));
                mRealTiPresenter.confirmAnswer(objectId, questionId, questionType, sourceType, "");
                ll_answer_show.setVisibility(View.VISIBLE);
                sllSubjectiveAnswer.setVisibility(View.GONE);
                // questionId goes into recordLocalSubject only once; on a repeat tap the method
                // returns here after the record and request above were already made again.
                for(int i=0;i<ConstantInfo.recordLocalSubject.size();i++){
                    if(ConstantInfo.recordLocalSubject.get(i)==questionId){
                        return;
                    }
                }
                ConstantInfo.recordLocalSubject.add(questionId);
                break;
            // Opens the full comment list for this question.
            case R.id.tv_look_more_comment:
                startActivity(new Intent(getActivity(), QuestionAllCommentActivity.class).putExtra("questionId",questionId));
                break;
            // The note card and the add-note row open the pop-up in mode 1; the edit link uses
            // mode 2, which changes only the pop-up title.
            case R.id.cv_write_content:
            case R.id.ll_add_note:
                addNotesPop(1);
                break;
            case R.id.tv_edit_note:
                addNotesPop(2);
                break;
            case R.id.tv_xg_exam_point:
            case R.id.tv_xgkd_size:
                popExamPoint();
                break;
            case R.id.stv_find_wrong:
                popFindWrong();
                break;
            // Multiple-choice confirm. Does nothing once an answer is stored, and asks for a
            // choice when mAnswerList is empty.
            case R.id.stv_select_confirm_answer:
                if (mExamQuestionEntity.getUserAnswer() != null) {
                    return;
                }
                if (mAnswerList.size() == 0) {
                    ToastUtil.showToast("请先选择答案");
                    return;
                }
                // Walks every option: resets it to 0, which also clears an exclusion mark, marks
                // picked ones 2 or 1 by ischecked, and collects the titles of all ischecked
                // options, in option order, into submitList.
                List<String> submitList = new ArrayList<>();
                for (int i = 0; i < mExamQuestionEntity.getOptionList().size(); i++) {
                    mExamQuestionEntity.getOptionList().get(i).setSelectAnswer(0);
                    for (int j = 0; j < mAnswerList.size(); j++) {
                        if (mAnswerList.get(j).equals(mExamQuestionEntity.getOptionList().get(i).getTitle())) {
                            if( mExamQuestionEntity.getOptionList().get(i).getIschecked()){
                                mExamQuestionEntity.getOptionList().get(i).setSelectAnswer(2);
                            }else{
                                mExamQuestionEntity.getOptionList().get(i).setSelectAnswer(1);
                            }
                            break;
                        }
                    }
                    if (mExamQuestionEntity.getOptionList().get(i).getIschecked()) {
                        submitList.add(mExamQuestionEntity.getOptionList().get(i).getTitle());
                    }
                }
                // The picked letters are sorted first, so the order of the taps does not matter when
                // they are compared with the correct letters (in option order) as joined strings.
                Collections.sort(mAnswerList);
                // E.g. options A, B, C with A and C ischecked, tapped C then A: sorted picks [A,
                // C] and submitList [A, C] give equal strings, so isRight is true; picking only A
                // gives false.
                if (StringToListUtil.listToStr(mAnswerList).equals(StringToListUtil.listToStr(submitList))) {
                    isRight=true;
                } else {
                    isRight=false;
                }
                (mExamQuestionEntity.getOptionType() == 1 ? mSelectAnswerAdapter : mSelectPicAnswerAdapter).setList(mExamQuestionEntity.getOptionList());
                // Before this, the adapter in use is redrawn with the new states. selectAnswers is
                // the sorted pick list joined by listToStr; it is uploaded as is, and after
                // letterSort shown and stored.
                selectAnswers = StringToListUtil.listToStr(mAnswerList);//选项上传
                // submitList1 collects the same ischecked titles again; comparing it with
                // selectAnswers sets the colour of tv_my_answer and the result added to
                // pResultList.
                List<String> submitList1 = new ArrayList<>();
                for(int i=0;i<mExamQuestionEntity.getOptionList().size();i++){
                    if(mExamQuestionEntity.getOptionList().get(i).getIschecked()){
                        submitList1.add(mExamQuestionEntity.getOptionList().get(i).getTitle());
                    }
                }
                String recodeResult=StringToListUtil.listToStr(submitList1);
                if(selectAnswers.equals(recodeResult)){
                    ConstantInfo.pResultList.add(new PracticeResultEntity(true, mExamQuestionEntity.getId()));
                    tv_my_answer.setTextColor(getResources().getColor(R.color.ti_right));
                }else{
                    ConstantInfo.pResultList.add(new PracticeResultEntity(false, mExamQuestionEntity.getId()));
                    tv_my_answer.setTextColor(getResources().getColor(R.color.ti_wrong));
                }
                mRealTiPresenter.confirmAnswer(objectId, questionId, questionType, sourceType,selectAnswers);
                tv_my_answer.setText(""+StringToListUtil.letterSort(selectAnswers));
                // Once the user answer is stored, the guard at the top stops a second confirm and
                // the option adapters ignore further taps.
                mExamQuestionEntity.setUserAnswer(StringToListUtil.letterSort(selectAnswers));
                break;
        }
    }

    /**
     * Called when the server accepts an answer. Moves on when the answer was right and
     * ConstantInfo.rightSkipNext is on, or whenever ConstantInfo.isLastPage is set; in every case
     * posts the counts as "correct,incorrect", so 7 and 3 give "7,3".
     */
    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity rightOrWrongNumEntity) {
        if (ConstantInfo.rightSkipNext && isRight) {
            EventBus.getDefault().post(new EventMessage(EventMessage.EventState.NEXT_QUESTION, questionType));
        }else if(ConstantInfo.isLastPage){
            EventBus.getDefault().post(new EventMessage(EventMessage.EventState.NEXT_QUESTION, questionType));
        }
        EventBus.getDefault().post(new EventMessage(EventMessage.EventState.RIGHT_WRONG_NUM, rightOrWrongNumEntity.getCorrectCount()+","+rightOrWrongNumEntity.getIncorrectCount()));
    }

    /**
     * RealTiView requires the following exam-paper and list callbacks; this fragment gives them
     * empty bodies.
     */
    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity commitExamPaperEntity) {

    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> examTypeList) {

    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity answerCardEntity) {

    }

    @Override
    public void getExamPaperRecordPosition(int position) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity examRankEntity) {

    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity realTiEntity) {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity shiJuanPageEntity) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> yearTiList) {

    }

    /**
     * Builds the preview list. More than six comments shows the first six plus the see-more link
     * and divider; two to six shows all; fewer than two goes in unchanged. With
     * ConstantInfo.commentAdvertise set, a row holding only that advertisement follows the second
     * comment: ten comments give seven rows, c0, c1, ad, then c2 to c5.
     */
    @Override
    public void getCommentDataSuccess(List<CommentEntity> commentList) {
        List<CommentEntity> viewList=new ArrayList<>();
        if (commentList.size() > 0) {
            ll_no_comment.setVisibility(View.GONE);
            mRvUserComment.setVisibility(View.VISIBLE);
            if(commentList.size()>6){
                for(int i=0;i<6;i++){
                    if(i==1){
                        viewList.add(commentList.get(i));
                        if(ConstantInfo.commentAdvertise!=null){
                            CommentEntity commentEntity=new CommentEntity();
                            commentEntity.setAdvertise(ConstantInfo.commentAdvertise);
                            viewList.add(commentEntity);
                        }
                    }else{
                        viewList.add(commentList.get(i));
                    }

                }
                mCommentAdapter.setNewInstance(viewList);
                v_comment_line.setVisibility(View.VISIBLE);
                mTvLookMoreComment.setVisibility(View.VISIBLE);
            }else{
                // Exactly six comments fall here, so the see-more link appears only from seven
                // comments up.
                if(commentList.size()>=2){
                    for(int i=0;i<commentList.size();i++){
                        if(i==1){
                            viewList.add(commentList.get(i));
                            if(ConstantInfo.commentAdvertise!=null){
                                CommentEntity commentEntity=new CommentEntity();
                                commentEntity.setAdvertise(ConstantInfo.commentAdvertise);
                                viewList.add(commentEntity);
                            }
                        }else{
                            viewList.add(commentList.get(i));
                        }
                    }
                    mCommentAdapter.setNewInstance(viewList);
                }else{
                    mCommentAdapter.setNewInstance(commentList);
                }

                v_comment_line.setVisibility(View.GONE);
                mTvLookMoreComment.setVisibility(View.GONE);
            }

        } else {
            // No comments: the empty hint replaces the list, and the see-more link and divider are
            // hidden.
            ll_no_comment.setVisibility(View.VISIBLE);
            v_comment_line.setVisibility(View.GONE);
            mTvLookMoreComment.setVisibility(View.GONE);
            mRvUserComment.setVisibility(View.GONE);
        }
    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> videoTeachList) {
        // isVideoSwitch gates the whole section; with it on, an empty list still shows the section
        // only when isEmptyVideoSwitch is set.
        if(mExamQuestionEntity.isVideoSwitch()){
            if (videoTeachList.size() == 0) {
                if(mExamQuestionEntity.isEmptyVideoSwitch()){
                    ll_video_teach.setVisibility(View.VISIBLE);
                }else{
                    ll_video_teach.setVisibility(View.GONE);
                }
            } else {
                ll_video_teach.setVisibility(View.VISIBLE);
                mAnalysisVideoAdapter.setNewInstance(videoTeachList);
                // attachToRecyclerView throws when the RecyclerView already has an
                // OnFlingListener, and this callback can run again after initData reruns or the
                // purchase reload, so the old listener is cleared first.
                LinearSnapHelper snapHelper = new LinearSnapHelper();
                mRvPlayVideo.setOnFlingListener(null);
                snapHelper.attachToRecyclerView(mRvPlayVideo);
            }
        }else{
            ll_video_teach.setVisibility(View.GONE);
        }

    }

    /**
     * Starts jpn_video, the player of the item bound most recently, and hides the view the
     * presenter passes back.
     */
    @Override
    public void buyVideoSuccess(View view) {
        jpn_video.startVideo();
        view.setVisibility(View.GONE);
    }

    @Override
    public void collectOrCancelTiSuccess(int resultCode) {

    }

    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void promptBuyPointSuccess() {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity chapterDoRecordEntity) {

    }

    /**
     * Teaching video items, each with its own player and a cover that stops playback until the
     * video is bought.
     */
    private class AnalysisVideoAdapter extends BaseQuickAdapter<VideoTeachEntity, BaseViewHolder> {


        public AnalysisVideoAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, VideoTeachEntity item) {
            // Holders are never recycled, so each item keeps its own player instead of handing it
            // to another video.
            holder.setIsRecyclable(false);
            // jpn_video follows the last bound item; buyVideoSuccess starts that player.
            jpn_video = holder.getView(R.id.jpn_video);
            View v_video = holder.getView(R.id.v_video);
            // Any playing video is stopped before this item's player is set up.
            JzvdStd.releaseAllVideos();
            initVideo(item.getUrl(), item.getThumbnail(),jpn_video);
            // The cover v_video is hidden only for bought items. Tapping it opens the upgrade
            // screen with request code 190, and onActivityResult reloads the videos when that
            // screen answers with 191.
            if (item.isIsBuy()) {
                v_video.setVisibility(View.GONE);
            } else {
                v_video.setVisibility(View.VISIBLE);
            }
            v_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivityForResult(new Intent(getActivity(), UpgradeVipActivity.class), 190);
                }
            });
        }
    }

    /**
     * Loads playUrl into the player with an empty title and screen argument 0, and coverUrl into
     * its thumbnail.
     */
    private void initVideo(String playUrl, String coverUrl, JzvdStdPlayNext jzvdStdPlayNext) {
        jzvdStdPlayNext.setUp(playUrl, "", 0);
        loadImage(coverUrl, jzvdStdPlayNext.thumbImageView);
        jzvdStdPlayNext.setOnCompletionListener(new JzvdStdPlayNext.CompletionListener() {
            @Override
            public void onPlayCompletion() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 5000);
            }
        });
    }

    /**
     * Layout manager of the horizontal video list, set in initData.
     */
    private LinearLayoutManager manager1;
    private AnalysisVideoAdapter mAnalysisVideoAdapter;
    private CommentAdapter mCommentAdapter;
    private QuestionAnalysisPicAdapter mQuestionAnalysisPicAdapter;
    private NotePicAdapter mNotePicAdapter;
    private ExamQuestionEntity mExamQuestionEntity;
    private FeedCommentDialog mFeedCommentDialog;
    private UriAdapter mUriAdapter;
    /**
     * Paths shown in the picture grid: saved note pictures first, index for index with mPicEditor,
     * then newly picked local paths, index for index with mDataPath.
     */
    private List<String> mData;
    /**
     * Local paths picked since the pop-up opened; only these are uploaded, by updateNoteImages or
     * updateWrongImages.
     */
    private List<String> mDataPath;
    /**
     * Saved note pictures still kept; joined into image for writeNote or passed with the new paths
     * to updateNoteImages.
     */
    private List<String> mPicEditor;
    private List<PayDiscountEntity> mPayDiscountData;
    private Layer mAnyLayerAddNotes,mAnyLayerFindWrong,mAnyLayerExamPoint;
    /**
     * Sorted multiple-choice picks joined by listToStr, as sent to confirmAnswer.
     */
    private String selectAnswers;
    private ComboEntity mComboEntity;
    /**
     * Main-thread EventBus handler for mode switches and text size changes posted elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        switch (message.getState()) {
            // Type 1 returns to answering mode, where the answer area and note card show only if
            // an answered option was bound (judgeAnswer); any other type is recite mode with both
            // shown.
            case CHANGE_ANSWER_RECITE:
                int type = (int) message.getObject();
                JzvdStd.releaseAllVideos();
                if(type==1){
                    mLlAnswerModel.setVisibility(View.VISIBLE);
                    mLlReciteModel.setVisibility(View.GONE);
                    if (ConstantInfo.judgeAnswer) {
                        ll_answer_show.setVisibility(View.VISIBLE);
                        cv_write_content.setVisibility(View.VISIBLE);
                    } else {
                        ll_answer_show.setVisibility(View.GONE);
                        cv_write_content.setVisibility(View.GONE);
                    }
                }else{
                    mLlAnswerModel.setVisibility(View.GONE);
                    mLlReciteModel.setVisibility(View.VISIBLE);
                    ll_answer_show.setVisibility(View.VISIBLE);
                    cv_write_content.setVisibility(View.VISIBLE);
                }
                break;
            // Maps sizeType 1, 2, 3 to scale 0.8, 1.0, 1.2 and rebuilds the page: sizeType 3 turns
            // the 16 dp title into 19.2 dp and the WebView font into 20 px. Another value keeps
            // the previous scale.
            case TEXT_SIZE:
                ConstantInfo.sizeType=(int) message.getObject();
                if(ConstantInfo.sizeType==1){
                    ConstantInfo.size=0.8f;
                }else if(ConstantInfo.sizeType==2){
                    ConstantInfo.size=1.0f;
                }else if(ConstantInfo.sizeType==3){
                    ConstantInfo.size=1.2f;
                }
                initData();
                break;
        }
    }

    /**
     * Bottom pop-up to add (type 1) or edit (type 2) the note; both save the same way, with noteId
     * passed along.
     */
    public void addNotesPop(int type){
        mAnyLayerAddNotes = AnyLayer.dialog(getActivity())
                .contentView(R.layout.pop_add_notes)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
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
                        TextView tv_note_title = layer.getView(R.id.tv_note_title);
                        MyGridView gv_pic = layer.getView(R.id.gv_pic);
                        ImageView iv_close = layer.getView(R.id.iv_close);
                        EditText edt_input_note = layer.getView(R.id.edt_input_note);
                        TextView tv_text_num = layer.getView(R.id.tv_text_num);
                        ShapeTextView stv_save = layer.getView(R.id.stv_save);
                        if(type==1){
                            tv_note_title.setText("添加笔记");
                        }else{
                            tv_note_title.setText("编辑笔记");
                        }

                        // Drops picks from an earlier opening that were never saved: mData keeps
                        // only its first mPicEditor.size() entries, the saved pictures. With 2
                        // saved and 3 unsaved, subList(2, 5) is cleared and 2 remain. This needs
                        // mData to start with the mPicEditor entries.
                        mData.subList(mPicEditor.size(), mData.size()).clear();
                        // New picks start empty, and a fresh grid adapter is bound to the trimmed
                        // lists.
                        mDataPath.clear();
                        mUriAdapter=new UriAdapter();
                        // Add and edit both prefill the saved note text when a note exists.
                        if(mQuestionNotesEntity!=null){
                            edt_input_note.setText(mQuestionNotesEntity.getContent());
                        }
                        gv_pic.setAdapter(mUriAdapter);
                        gv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // A tap on the last child, the add tile while fewer than nine
                                // pictures are shown, opens the picker.
                                if (position == parent.getChildCount() - 1) {
                                    SelectUpdatePic();
                                }
                            }
                        });
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view1) {
                                layer.dismiss();
                            }
                        });
                        stv_save.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Empty text is refused. With no new pictures the note is written
                                // with the kept pictures joined into image, empty if none; with
                                // new ones updateNoteImages gets the new paths and the kept list.
                                // The pop-up closes right after the request.
                                String input_note=edt_input_note.getText().toString();
                                if(TextUtils.isEmpty(input_note)){
                                    ToastUtil.showToast("请输入笔记内容");
                                }else{
                                    if(mDataPath.size()==0){
                                        if(mPicEditor.size()>0){
                                            image= StringToListUtil.listToStr(mPicEditor);
                                        }else{
                                            image="";
                                        }
                                        mRealTiPresenter.writeNote(image,questionId,input_note,2,noteId);
                                    }else{
                                        mRealTiPresenter.updateNoteImages(mDataPath,questionId,input_note,noteId,mPicEditor);
                                    }
                                    layer.dismiss();
                                }
                            }
                        });
                        edt_input_note.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // The counter shows the length out of 200 and warns when it
                                // reaches exactly 200.
                                if(TextUtils.isEmpty(s.toString())){
                                    tv_text_num.setText("0/200");
                                }else{
                                    tv_text_num.setText(s.toString().length()+"/200");
                                    if(s.toString().length()==200){
                                        ToastUtil.showToast("最多输入200个字");
                                    }
                                }
                            }
                        });

                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerAddNotes.show();
    }
    /**
     * Request code PictureConfig.CHOOSE_REQUEST returns up to 9 compressed images to
     * onActivityResult.
     */
    public void SelectUpdatePic() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(3)// 每行显示个数 int
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9)// 可选择图片数量 int
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)//PictureConfig.MULTIPLE : PictureConfig.SINGLE 多选 or 单选
                .isEnableCrop(false)//裁剪
                .isCompress(true)  //是否压缩
                .isPreviewImage(true)
                .minimumCompressSize(100)// 小于多少kb的图片不压缩 int
                .isDragFrame(false)//是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);//回调onActivityResult forResult(requestCode)code定义
    }
    private String searchContent;

    /**
     * Picker results add each compressed path to both mData and mDataPath, after the saved
     * pictures, then redraw the grid. Result 191 for request 190, from the upgrade screen, reloads
     * the teaching videos.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 190 is checked only when the result is not RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        String path = selectList.get(i).getCompressPath();
                        Log.i("path123",path);
                        mDataPath.add(path);
                        mData.add(path);
                    }
                    // mUriAdapter is the grid of whichever pop-up opened last.
                    mUriAdapter.setData();
                    break;
            }
        } else if (requestCode == 190 && resultCode == 191) {
            mRealTiPresenter.getVideoTeachData(questionId);
        }

    }
    /**
     * Grid of note or correction pictures over mData, plus an add tile while fewer than nine
     * pictures are shown.
     */
    private class UriAdapter extends BaseAdapter {
        private GlideUtil mGlideUtil = new GlideUtil();

        public UriAdapter() {
            super();
        }

        public void setData() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // E.g. 3 pictures give 4 cells, the last being the add tile; 9 give 9 cells and no add
            // tile, matching the picker's limit of nine.
            int count = 0;
            if (mData.size() < 9) {
                count = mData != null ? mData.size() + 1 : 0;
            } else {
                count = mData != null ? mData.size() : 0;
            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class ViewHolder {
            ImageView imgUrl;
            ImageView deleteImg;

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call; convertView is not reused.
            ViewHolder holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_picture, null);
            holder.imgUrl = (ImageView) convertView.findViewById(R.id.img_url);
            holder.deleteImg = (ImageView) convertView.findViewById(R.id.delete_picture);
            // Cells past the pictures are the add tile, which has no delete button.
            if (position < mData.size()) {
                mGlideUtil.attach(holder.imgUrl).loadRectangleWithNull(mData.get(position),getActivity());
                Log.i("uri",mData.get(position));
            } else {
                holder.imgUrl.setImageResource(R.mipmap.add_real_ti_pic);
                holder.deleteImg.setVisibility(View.GONE);
            }
            holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Positions below mPicEditor.size() are saved pictures and leave both mData
                    // and mPicEditor; later ones are new picks, found in mDataPath at position
                    // minus mPicEditor.size(). With 2 saved and 2 new, deleting position 3 removes
                    // mDataPath index 1.
                    if (position < mPicEditor.size()) {
                        mData.remove(position);
                        mPicEditor.remove(position);
                    } else {
                        mData.remove(position);
                        mDataPath.remove(position - mPicEditor.size());
                    }

                    notifyDataSetChanged();
                }
            });
            if (position < mData.size()) {
                holder.imgUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // mData is created as an ArrayList in initData, which this cast relies on.
                        MNImageBrowser.with(getActivity())
                                .setCurrentPosition(position)
                                .setImageEngine(new GlideImageEngine())
                                .setImageList((ArrayList<String>) mData)
                                .show(holder.imgUrl);
                    }
                });
            }

            return convertView;
        }

    }

    /**
     * Bottom pop-up to report an error in the question with a reason, text and optional pictures;
     * closing it puts the note pictures back.
     */
    public void popFindWrong(){
        mAnyLayerFindWrong = AnyLayer.dialog(getActivity())
                .contentView(R.layout.pop_find_wrong)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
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
                        MyGridView gv_pic = layer.getView(R.id.gv_pic);
                        RecyclerView rv_wrong_type = layer.getView(R.id.rv_wrong_type);
                        ShapeTextView stv_commit = layer.getView(R.id.stv_commit);
                        EditText edt_input_content = layer.getView(R.id.edt_input_content);
                        ImageView iv_close = layer.getView(R.id.iv_close);
                        TextView tv_text_num = layer.getView(R.id.tv_text_num);
                        // The correction dialog starts with an empty picture list. The note
                        // pictures are restored from the note when it closes.
                        mDataPath.clear();
                        mData.clear();
                        mPicEditor.clear();
                        mUriAdapter=new UriAdapter();

                        // Reason chips flow in rows from the left and wrap onto further rows.
                        FlexboxLayoutManager manager1=new FlexboxLayoutManager(getActivity());
                        manager1.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
                        manager1.setFlexWrap(FlexWrap.WRAP);//设置子项是否会到多一行
                        manager1.setAlignItems(AlignItems.CENTER);//设置交叉轴上的对齐方式
                        manager1.setJustifyContent(JustifyContent.FLEX_START);//设置主轴上子项的对齐方式
                        rv_wrong_type.setLayoutManager(manager1);
                        FindWrongAdapter findWrongAdapter=new FindWrongAdapter(R.layout.item_find_wrong_type);
                        rv_wrong_type.setAdapter(findWrongAdapter);
                        // Until reasons are loaded the chip list stays empty.
                        if(mCorrectTypeList!=null){
                            findWrongAdapter.setNewInstance( mCorrectTypeList);
                        }
                        gv_pic.setAdapter(mUriAdapter);
                        gv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (position == parent.getChildCount() - 1) {
                                    SelectUpdatePic();
                                }
                            }
                        });
                        stv_commit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Reason is the chip at correctPos, or empty when none were
                                // loaded. Empty text is refused; with new pictures
                                // updateWrongImages uploads them with the report, otherwise
                                // commitQuestionWrong sends it with an empty image string.
                                String content=edt_input_content.getText().toString();
                                String reason="";
                                if(mCorrectTypeList!=null){
                                    reason=mCorrectTypeList.get(correctPos);
                                }
                                if(TextUtils.isEmpty(content)){
                                    ToastUtil.showToast("请输入纠错内容");
                                }else{
                                    if( mDataPath.size()>0){
                                        mRealTiPresenter.updateWrongImages(mDataPath,questionId,content,reason);
                                    }else{
                                        mRealTiPresenter.commitQuestionWrong(questionId,content,reason,"");
                                    }
                                    // mData is cleared before closing; onDismiss then refills it
                                    // from the note.
                                    mData.clear();
                                    layer.dismiss();
                                }
                            }
                        });
                        edt_input_content.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                if(TextUtils.isEmpty(s.toString())){
                                    tv_text_num.setText("0/200");
                                }else{
                                    tv_text_num.setText(s.toString().length()+"/200");
                                    if(s.toString().length()==200){
                                        ToastUtil.showToast("最多输入200个字");
                                    }
                                }
                            }
                        });
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                layer.dismiss();
                            }
                        });

                    }

                    @Override
                    public void onDismiss(Layer layer) {
                        // Puts the saved note pictures back into mData and mPicEditor, which this
                        // pop-up emptied when it opened.
                        loadNotePictures();
                    }
                });
        mAnyLayerFindWrong.show();
    }
    /**
     * Centred pop-up with the question point's title, content and key; opened only from views that
     * initData hides when getQuestionPoints() is null.
     */
    public void popExamPoint(){
        mAnyLayerExamPoint = AnyLayer.dialog(getActivity())
                .contentView(R.layout.pop_exam_point)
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
                       TextView tv_exam_point_title = layer.getView(R.id.tv_exam_point_title);
                       TextView tv_exam_point_content = layer.getView(R.id.tv_exam_point_content);
                       TextView tv_kj = layer.getView(R.id.tv_kj);
                        ImageView iv_close = layer.getView(R.id.iv_close);
                        tv_exam_point_title.setText(mExamQuestionEntity.getQuestionPoints().getTitle());
                        tv_exam_point_content.setText(mExamQuestionEntity.getQuestionPoints().getContent());
                        tv_kj.setText(mExamQuestionEntity.getQuestionPoints().getKey());
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerExamPoint.show();
    }
    /**
     * Sets each fixed text to its base dp times ConstantInfo.size, so 12 dp at scale 0.8 gives 9.6
     * dp; initData calls it on every run, including after a size change.
     */
    private void textSetSize() {
        mStvSingleMutli.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*12);
        stv_ydlj.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*12);
        mTvMutliTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*13);
        mStvSelectConfirmAnswer.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*15);
        mTvMutliDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*16);
        mStvSubjectTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*12);
        mTvSubjectiveTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*13);
        mTvSubjectiveDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*16);
        mTvSubjectivePrompt.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*13);
        mStvReciteSingleMutli.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*12);
        mTvReciteMutliTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*16);
        mTvReciteMutliDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*16);
        mStvCkAnswer.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*14);
        tv_my_answer.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*14);
        tv_xg_exam_point.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*14);
        mTvQuestionAnalysis.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*14);
        mTvAnalysisSource.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*14);
        mTvRightBite.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*14);
        mStvFindWrong.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*14);
        mTvLookMoreComment.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*15);
        mTvYdTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*13);
        mTvYdDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*16);
        tv_recite_tmjx_subject.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*16);
        tv_plhd_size.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*16);
        tv_video_detail_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*16);
        tv_xgkd_size.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*14);
        tv_qzzql_size.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*14);
        tv_wdda_size.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*14);
        tv_ckda_size.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*14);
    }

    /**
     * Kept for the correction pop-up, which reads it when next opened.
     */
    @Override
    public void getCorrectTypeSuccess(List<String> correctTypeList) {
        this.mCorrectTypeList=correctTypeList;
    }

    @Override
    public void getComboDataSuccess(ComboEntity comboEntity) {
        this.mComboEntity=comboEntity;
    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> payDiscountEntityList) {
        this.mPayDiscountData=payDiscountEntityList;

    }

    /**
     * Starts payment with the server's parameters: payType 1 runs PayTask.payV2 on a new thread
     * and hands the result map to mHandler; payType 2 fills a PayReq from the same entity and
     * sends it on a new thread.
     */
    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {
        if(payType==1){
            Log.i("msg",payParamEntity.getAlipay());
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(payParamEntity.getAlipay(), true);
                    Log.i("msp", result.toString());

                    // The Message keeps what 0; mHandler treats every message it gets as a payment
                    // result.
                    Message msg = new Message();
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            new Thread(payRunnable).start();
        }else if(payType==2){
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayReq request = new PayReq();
                    request.appId = payParamEntity.getAppId();
                    request.partnerId = payParamEntity.getPartnerId();
                    request.prepayId = payParamEntity.getPrepayId();
                    request.packageValue = payParamEntity.getPackageValue();
                    request.nonceStr = payParamEntity.getNonceStr();
                    request.timeStamp = payParamEntity.getTimeStamp();
                    request.sign = payParamEntity.getSign();
                    iwxapi.sendReq(request);
                }
            };
            new Thread(payRunnable).start();
        }
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Correction reason chips; only the chip at correctPos is highlighted.
     */
    private class FindWrongAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public FindWrongAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String s) {
            TextView tv_wrong_type = holder.getView(R.id.tv_wrong_type);
            ShapeLinearLayout sll_select_back = holder.getView(R.id.sll_select_back);
            tv_wrong_type.setText(s);
            if (correctPos == holder.getAdapterPosition()) {
                sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.orange_one)).into(sll_select_back);
                tv_wrong_type.setTextColor(getResources().getColor(R.color.white));
            } else {
                sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(sll_select_back);
                tv_wrong_type.setTextColor(getResources().getColor(R.color.textColor));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores the tapped position and redraws every chip so only one stays
                    // highlighted.
                    correctPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Text options in answering mode. selectAnswer states: 0 open, -1 picked but not yet confirmed
     * (multiple choice), 1 answered and not ischecked, 2 ischecked and answered or revealed, 3
     * excluded by a long press.
     */
    private class SelectAnswerAdapter extends BaseQuickAdapter<ExamQuestionEntity.OptionListBean, BaseViewHolder> {

        public SelectAnswerAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, @NonNull ExamQuestionEntity.OptionListBean s) {
            ShapeRelativeLayout sll_select_back = holder.getView(R.id.sll_select_back);
            TextView tv_indicator = holder.getView(R.id.tv_indicator);
            TextView tv_select_title = holder.getView(R.id.tv_select_title);
            ImageView iv_show_right_icon = holder.getView(R.id.iv_show_right_icon);
            // Text size follows ConstantInfo.size on each bind.
            tv_indicator.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*16);
            tv_select_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*16);
            // Binding an option in state 2 or 1 also marks the question answered: judgeAnswer is
            // set and the answer area opened.
            if (s.getSelectAnswer()==2) {
                sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_show_answer_back)).into(sll_select_back);
                tv_indicator.setTextColor(getResources().getColor(R.color.answer_wrong_flag));
                tv_select_title.setTextColor(getResources().getColor(R.color.answer_wrong_flag));
                iv_show_right_icon.setBackgroundResource(R.mipmap.chapter_practice_select_icon);
                iv_show_right_icon.setVisibility(View.VISIBLE);
                ConstantInfo.judgeAnswer = true;
                ll_answer_show.setVisibility(View.VISIBLE);
            }else if(s.getSelectAnswer()==1){
                sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_wrong_answer_back)).into(sll_select_back);
                tv_indicator.setTextColor(getResources().getColor(R.color.red));
                tv_select_title.setTextColor(getResources().getColor(R.color.red));
                iv_show_right_icon.setBackgroundResource(R.mipmap.select_wrong_icon);
                iv_show_right_icon.setVisibility(View.VISIBLE);
                ConstantInfo.judgeAnswer = true;
                ll_answer_show.setVisibility(View.VISIBLE);
            }else if(s.getSelectAnswer()==-1){
                sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_wrong_answer_back)).into(sll_select_back);
                tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                iv_show_right_icon.setVisibility(View.GONE);
            }else if(s.getSelectAnswer()==3){
                // Excluded: greyed with strike-through. setFlags replaces every paint flag, and
                // the default branch clears only the strike flag, undoing it when the row is drawn
                // again as open.
                sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_wrong_answer_back)).into(sll_select_back);
                iv_show_right_icon.setVisibility(View.GONE);
                tv_indicator.setTextColor(getResources().getColor(R.color.textColorTwo));
                tv_select_title.setTextColor(getResources().getColor(R.color.textColorTwo));
                tv_select_title.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_indicator.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_answer_back_false)).into(sll_select_back);
                tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                iv_show_right_icon.setVisibility(View.GONE);
                tv_select_title.setPaintFlags(tv_select_title.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
                tv_indicator.setPaintFlags(tv_indicator.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
            }
            // Judgement options carry their fixed text in content: it goes in the indicator with
            // an empty title, while other options show "title." then content.
            if(s.getContent().equals("正确")||s.getContent().equals("错误")){
                tv_indicator.setText(s.getContent());
                tv_select_title.setText("");
            }else{
                tv_indicator.setText(s.getTitle() + ".");
                tv_select_title.setText(s.getContent());
            }

            // A long press toggles exclusion: state 3 goes back to 0, any state except 1 becomes
            // 3. Returning true consumes the press, so the tap handler does not also fire.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (s.getSelectAnswer()!=3) {//非排除状态
                        if(s.getSelectAnswer()!=1){
                            s.setSelectAnswer(3);
                            notifyDataSetChanged();
                        }
                    }else{
                        s.setSelectAnswer(0);
                        notifyDataSetChanged();
                    }
                    return true;
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps count only on open (0) or picked (-1) options, and only while no answer
                    // is stored.
                    if (s.getSelectAnswer()!=0&&s.getSelectAnswer()!=-1) {
                        return;
                    }
                    if(mExamQuestionEntity.getUserAnswer()!=null){
                        return;
                    }
                    // Single choice or judgement: the tapped option is judged at once by
                    // ischecked, the result recorded and sent, and the stored answer set, content
                    // for judgement and title otherwise. Every other ischecked option becomes 2,
                    // revealing it: tapping B when A is ischecked leaves B at 1 and A at 2.
                    if (mExamQuestionEntity.getType().getValue() == 0 || mExamQuestionEntity.getType().getValue() == 2) {//单选或者判断
                        mAnswerList.clear();
                        for (int i = 0; i < getData().size(); i++) {
                            Log.i("correct", getData().get(i).isIsCorrect() + "");
                            if (s.getSelectAnswer()!=3) {//非排除状态
                                if (i == holder.getAdapterPosition()) {
                                    Log.i("isCheck", s.getIschecked()+"");
                                    if(s.getIschecked()) {
                                        s.setSelectAnswer(2);
                                        isRight=true;
                                    }else{
                                        s.setSelectAnswer(1);
                                        isRight=false;
                                    }
                                    ConstantInfo.pResultList.add(new PracticeResultEntity(isRight, mExamQuestionEntity.getId()));
                                    ll_answer_show.setVisibility(View.VISIBLE);
                                    mRealTiPresenter.confirmAnswer(objectId,questionId, questionType,sourceType, s.getTitle());
                                    if(s.getContent().equals("正确")||s.getContent().equals("错误")){
                                        tv_my_answer.setText(s.getContent());
                                        mExamQuestionEntity.setUserAnswer(s.getContent());
                                    }else{
                                        tv_my_answer.setText(s.getTitle());
                                        mExamQuestionEntity.setUserAnswer(s.getTitle());
                                    }
                                    if (s.getSelectAnswer()==2) {
                                        tv_my_answer.setTextColor( getResources().getColor(R.color.ti_right));
                                    }else if(s.getSelectAnswer()==1){
                                        tv_my_answer.setTextColor( getResources().getColor(R.color.ti_wrong));
                                    }
                                } else if(getData().get(i).getIschecked()){
                                    getData().get(i).setSelectAnswer(2);
                                }
                            }else{
                                ToastUtil.showToast("该选项已经被排除，不能点击！");
                            }
                        }
                    } else if (mExamQuestionEntity.getType().getValue() == 1) {//多选题
                        // Multiple choice only toggles between 0 and -1 and keeps mAnswerList in
                        // step; judging waits for the confirm button.
                        if (s.getSelectAnswer()!=3) {//非排除状态
                            if (s.getSelectAnswer()==0) {//未选中
                                s.setSelectAnswer(-1);
                                mAnswerList.add(s.getTitle());
                            } else {
                                s.setSelectAnswer(0);
                                mAnswerList.remove(s.getTitle());
                            }
                        }else{
                            ToastUtil.showToast("该选项已经被排除，不能点击！");
                        }

                    }

                    // Redraws all rows, since one tap can change several options.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Image options in answering mode: same tap, long-press and state rules as
     * SelectAnswerAdapter, but content holds the image address, no right or wrong icon is shown,
     * and tv_my_answer's colour is not set.
     */
    private class SelectPicAnswerAdapter extends BaseQuickAdapter<ExamQuestionEntity.OptionListBean, BaseViewHolder> {

        public SelectPicAnswerAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, @NonNull ExamQuestionEntity.OptionListBean s) {
            ShapeLinearLayout sll_select_back = holder.getView(R.id.sll_select_back);
            TextView tv_indicator = holder.getView(R.id.tv_indicator);
            ImageFilterView ifv_pic_select = holder.getView(R.id.ifv_pic_select);
            tv_indicator.setText(s.getTitle());
            loadImage(s.getContent(), ifv_pic_select);
            tv_indicator.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*16);
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (s.getSelectAnswer()!=3) {//非排除状态
                        if(s.getSelectAnswer()!=1){
                            s.setSelectAnswer(3);
                            notifyDataSetChanged();
                        }
                    }else{
                        s.setSelectAnswer(0);
                        notifyDataSetChanged();
                    }
                    return true;
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (s.getSelectAnswer()!=0&&s.getSelectAnswer()!=-1) {
                        return;
                    }
                    if(mExamQuestionEntity.getUserAnswer()!=null){
                        return;
                    }
                    if (mExamQuestionEntity.getType().getValue() == 0||mExamQuestionEntity.getType().getValue() == 2) {//单选或者判断
                        mAnswerList.clear();
                        for (int i = 0; i < getData().size(); i++) {
                            Log.i("correct", getData().get(i).isIsCorrect() + "");
                            if (s.getSelectAnswer()!=3) {//非排除状态
                                if (i == holder.getAdapterPosition()) {
                                    Log.i("isCheck", s.getIschecked()+"");
                                    if(s.getIschecked()) {
                                        s.setSelectAnswer(2);
                                        isRight=true;
                                    }else{
                                        s.setSelectAnswer(1);
                                        isRight=false;
                                    }
                                    ConstantInfo.pResultList.add(new PracticeResultEntity(isRight, mExamQuestionEntity.getId()));
                                    ll_answer_show.setVisibility(View.VISIBLE);
                                    mRealTiPresenter.confirmAnswer(objectId,questionId, questionType,sourceType, s.getTitle());
                                    if(s.getContent().equals("正确")||s.getContent().equals("错误")){
                                        tv_my_answer.setText(s.getContent());
                                        mExamQuestionEntity.setUserAnswer(s.getContent());
                                    }else{
                                        tv_my_answer.setText(s.getTitle());
                                        mExamQuestionEntity.setUserAnswer(s.getTitle());
                                    }
                                } else if(getData().get(i).getIschecked()){
                                    getData().get(i).setSelectAnswer(2);
                                }
                            }else{
                                ToastUtil.showToast("该选项已经被排除，不能点击！");
                            }
                        }
                    } else if (mExamQuestionEntity.getType().getValue() == 1) {//多选题
                        if (s.getSelectAnswer()!=3) {//非排除状态
                            if (s.getSelectAnswer()==0) {//未选中
                                // Like the text adapter's multiple-choice branch, a picked option
                                // is marked -1 until confirmed.
                                s.setSelectAnswer(-1);
                                mAnswerList.add(s.getTitle());
                            } else {
                                s.setSelectAnswer(0);
                                mAnswerList.remove(s.getTitle());
                            }
                        }else{
                            ToastUtil.showToast("该选项已经被排除，不能选中！");
                        }

                    }

                    notifyDataSetChanged();
                }
            });
            // Styling comes after the listeners here; states 1 and 2 also set judgeAnswer and open
            // the answer area.
            if (s.getSelectAnswer()==2) {
                sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_show_answer_back)).into(sll_select_back);
                tv_indicator.setTextColor( getResources().getColor(R.color.answer_wrong_flag));
                ConstantInfo.judgeAnswer=true;
                ll_answer_show.setVisibility(View.VISIBLE);
            }else if(s.getSelectAnswer()==1){
                sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_wrong_answer_back)).into(sll_select_back);
                tv_indicator.setTextColor( getResources().getColor(R.color.red));
                ConstantInfo.judgeAnswer=true;
                ll_answer_show.setVisibility(View.VISIBLE);
            }else if(s.getSelectAnswer()==-1){
                sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_wrong_answer_back)).into(sll_select_back);
                tv_indicator.setTextColor(  getResources().getColor(R.color.select_answer_text_false));
            }else if(s.getSelectAnswer()==3){
                sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_wrong_answer_back)).into(sll_select_back);
                tv_indicator.setTextColor( getResources().getColor(R.color.textColorTwo));
                tv_indicator.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_answer_back_false)).into(sll_select_back);
                tv_indicator.setTextColor(  getResources().getColor(R.color.select_answer_text_false));
                tv_indicator.setPaintFlags(tv_indicator.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
            }
        }
    }

    /**
     * Recite-mode text options: highlights every ischecked option and ignores the user's choices.
     */
    private class ShowAnswerAdapter extends BaseQuickAdapter<ExamQuestionEntity.OptionListBean, BaseViewHolder> {


        public ShowAnswerAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, @NonNull ExamQuestionEntity.OptionListBean s) {
            ShapeRelativeLayout sll_select_back = holder.getView(R.id.sll_select_back);
            TextView tv_indicator = holder.getView(R.id.tv_indicator);
            TextView tv_select_title = holder.getView(R.id.tv_select_title);
            ImageView iv_show_right_icon = holder.getView(R.id.iv_show_right_icon);
            tv_indicator.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*16);
            tv_select_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*16);
            if (s.getIschecked()) {
                sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_show_answer_back)).into(sll_select_back);
                tv_indicator.setTextColor( getResources().getColor(R.color.answer_wrong_flag));
                tv_select_title.setTextColor(getResources().getColor(R.color.answer_wrong_flag));
                iv_show_right_icon.setVisibility(View.VISIBLE);
            } else {
                sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_answer_back_false)).into(sll_select_back);
                tv_indicator.setTextColor(  getResources().getColor(R.color.select_answer_text_false));
                tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                iv_show_right_icon.setVisibility(View.GONE);
            }
            if(s.getContent().equals("正确")||s.getContent().equals("错误")){
                tv_indicator.setText(s.getContent());
                tv_select_title.setText("");
            }else{
                tv_indicator.setText(s.getTitle() + ".");
                tv_select_title.setText(s.getContent());
            }

        }
    }

    /**
     * Recite-mode image options, highlighted by ischecked like ShowAnswerAdapter.
     */
    private class ReciteSelectPicAnswerAdapter extends BaseQuickAdapter<ExamQuestionEntity.OptionListBean, BaseViewHolder> {


        public ReciteSelectPicAnswerAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, @NonNull ExamQuestionEntity.OptionListBean s) {
            ShapeLinearLayout sll_select_back = holder.getView(R.id.sll_select_back);
            TextView tv_indicator = holder.getView(R.id.tv_indicator);
            ImageFilterView ifv_pic_select = holder.getView(R.id.ifv_pic_select);
            tv_indicator.setText(s.getTitle());
            loadImage(s.getContent(), ifv_pic_select);
            tv_indicator.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*16);
            if (s.getIschecked()) {
                sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_show_answer_back)).into(sll_select_back);
                tv_indicator.setTextColor( getResources().getColor(R.color.answer_wrong_flag));
            }  else {
                sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_answer_back_false)).into(sll_select_back);
                tv_indicator.setTextColor(  getResources().getColor(R.color.select_answer_text_false));
            }
        }
    }

    /**
     * Recite-mode title pictures; a tap opens the browser at that picture over the whole list.
     */
    private class ReciteQuestionPicAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

        public ReciteQuestionPicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String s) {
            ImageView iv_analysis_pic = holder.getView(R.id.iv_analysis_pic);
            loadImage(s, iv_analysis_pic);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MNImageBrowser.with(mContext)
                            .setCurrentPosition(holder.getAdapterPosition())
                            .setImageEngine(new GlideImageEngine())
                            .setImageList((ArrayList<String>) getData())
                            .show(iv_analysis_pic);
                }
            });

        }
    }

    /**
     * Note pictures; a tap opens the browser at that picture over the whole list.
     */
    private class NotePicAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

        public NotePicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String s) {
            ImageView iv_analysis_pic = holder.getView(R.id.iv_analysis_pic);
            loadImage(s, iv_analysis_pic);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MNImageBrowser.with(mContext)
                            .setCurrentPosition(holder.getAdapterPosition())
                            .setImageEngine(new GlideImageEngine())
                            .setImageList((ArrayList<String>) getData())
                            .show(iv_analysis_pic);
                }
            });

        }
    }

    /**
     * Analysis pictures; a tap opens the browser at that picture over the whole list.
     */
    private class QuestionAnalysisPicAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

        public QuestionAnalysisPicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String s) {
            ImageView iv_analysis_pic = holder.getView(R.id.iv_analysis_pic);
            loadImage(s, iv_analysis_pic);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MNImageBrowser.with(mContext)
                            .setCurrentPosition(holder.getAdapterPosition())
                            .setImageEngine(new GlideImageEngine())
                            .setImageList((ArrayList<String>) getData())
                            .show(iv_analysis_pic);
                }
            });

        }
    }

    /**
     * Title pictures for answering and subjective layouts; a tap opens the browser at that picture
     * over the whole list.
     */
    private class QuestionPicAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

        public QuestionPicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String s) {
            ImageView iv_analysis_pic = holder.getView(R.id.iv_analysis_pic);
            loadImage(s, iv_analysis_pic);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MNImageBrowser.with(mContext)
                            .setCurrentPosition(holder.getAdapterPosition())
                            .setImageEngine(new GlideImageEngine())
                            .setImageList((ArrayList<String>) getData())
                            .show(iv_analysis_pic);
                }
            });

        }
    }

    /**
     * Comment rows, or a lone advertisement image when the row carries an advertisement.
     */
    private class CommentAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {

        public CommentAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, CommentEntity s) {
            LinearLayout ll_comment_content = holder.getView(R.id.ll_comment_content);
            TextView tv_jx = holder.getView(R.id.tv_jx);
            ImageView iv_user_icon = holder.getView(R.id.iv_user_icon);
            TextView tv_user_name = holder.getView(R.id.tv_user_name);
            ShapeTextView stv_mine = holder.getView(R.id.stv_mine);
            LinearLayout iv_delete_comment=holder.getView(R.id.iv_delete_comment);
            TextView tv_thumb_num = holder.getView(R.id.tv_thumb_num);
            ImageView iv_user_thumb = holder.getView(R.id.iv_user_thumb);
            TextView tv_comment_content = holder.getView(R.id.tv_comment_content);
            CardView cv_advertise_pic=holder.getView(R.id.cv_advertise_pic);
            ImageView iv_advertise_pic=holder.getView(R.id.iv_advertise_pic);
            TextView tv_delete=holder.getView(R.id.tv_delete);
            TextView tv_reply=holder.getView(R.id.tv_reply);
            TextView tv_reply_nums=holder.getView(R.id.tv_reply_nums);
            // The reply link appears only when replies exist, with their count in its text.
            if(s.getReplyList().size()==0){
                tv_reply_nums.setVisibility(View.GONE);
            }else{
                tv_reply_nums.setVisibility(View.VISIBLE);
                tv_reply_nums.setText("查看"+s.getReplyList().size()+"条回复");
            }
            tv_jx.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*10);
            tv_user_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*14);
            tv_thumb_num.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*14);
            tv_comment_content.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*14);
            tv_delete.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*14);
            tv_reply.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*13);
            tv_reply_nums.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ConstantInfo.size*13);
            // The reply link stores this comment's id in commentId before opening the dialog,
            // since mOnClickSend reads it on send.
            tv_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commentId=s.getId();
                    mFeedCommentDialog = new FeedCommentDialog(getActivity(), dialogStatusListener, mOnClickSend);
                    mFeedCommentDialog.show();
                }
            });
            tv_reply_nums.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The full list opens with this row's position, the question id and the
                    // comment id.
                    startActivity(new Intent(getActivity(), QuestionAllCommentActivity.class).putExtra("position",holder.getAdapterPosition()).putExtra("questionId",questionId).putExtra("commentId",s.getId()));
                }
            });
            // Advertisement rows hide the comment body and show only the advertisement image.
            if(s.getAdvertise()==null){
                ll_comment_content.setVisibility(View.VISIBLE);
                cv_advertise_pic.setVisibility(View.GONE);
            }else{
                ll_comment_content.setVisibility(View.GONE);
                cv_advertise_pic.setVisibility(View.VISIBLE);
                loadImage(s.getAdvertise().getImage(), iv_advertise_pic);
            }
            // Reachable only on advertisement rows, where the card is visible. With content
            // present, linkTo 1 and 4 open the rich text screen with types 3 and 2, linkTo 3 does
            // nothing, and linkTo 6 launches a WeChat mini program with content as its user name
            // and url as its path.
            cv_advertise_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(s.getAdvertise().getContent()!=null){
                        if(s.getAdvertise().getLinkTo()==1){
                            startActivityForResult(new Intent(getActivity(), CommonRichTextActivity.class).putExtra("type",3).putExtra("title",s.getAdvertise().getTitle()).putExtra("rich",s.getAdvertise().getContent()),100);
                        }else if(s.getAdvertise().getLinkTo()==4){
                            startActivityForResult(new Intent(getActivity(), CommonRichTextActivity.class).putExtra("type",2).putExtra("title",s.getAdvertise().getTitle()).putExtra("rich",s.getAdvertise().getContent()),100);
                        }else if(s.getAdvertise().getLinkTo()==3){

                        }else if(s.getAdvertise().getLinkTo()==6){
                            IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = s.getAdvertise().getContent(); // 填小程序原始id
                            req.path = s.getAdvertise().getUrl();//拉起小程序页面的可带参路径
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
                            api.sendReq(req);
                        }
                    }
                }
            });

            // The avatar loads only for a non-empty address; otherwise the layout's image remains.
            if (s.getUserIcon() != null && !TextUtils.isEmpty(s.getUserIcon())) {
                loadImage(s.getUserIcon(), iv_user_icon);
            }
            tv_user_name.setText(s.getUserName());
            // The user's own comments get the mine tag and the delete button.
            if (s.isIsUserComment()) {
                stv_mine.setVisibility(View.VISIBLE);
                iv_delete_comment.setVisibility(View.VISIBLE);
            } else {
                stv_mine.setVisibility(View.GONE);
                iv_delete_comment.setVisibility(View.GONE);
            }
            iv_delete_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRealTiPresenter.deleteQuestionMyComment(questionId, s.getId());
                }
            });
            // Thumbing sends the comment and question ids; the icon follows isThumbUpEd on the
            // next bind.
            iv_user_thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRealTiPresenter.thumbQuestionComment(s.getId(),questionId);
                }
            });
            if (s.isThumbUpEd()) {
                iv_user_thumb.setBackgroundResource(R.mipmap.comment_have_thumb_icon);
            } else {
                iv_user_thumb.setBackgroundResource(R.mipmap.comment_thumb_icon);
            }
            tv_thumb_num.setText(s.getThumbUp() + "");
            tv_comment_content.setText(s.getContent());
        }
    }


    /**
     * Created with the fragment and bound to the looper of the thread that builds it; receives the
     * PayTask result maps from the payment thread and shows the outcome.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                default:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast("支付成功");
                    } else {
                        ToastUtil.showToast("支付失败");
                    }
                    break;
            }
        }
    };

    /**
     * Unregisters from EventBus, then empties commonWeb and detaches it before destroy(), since a
     * WebView should be out of the view hierarchy when destroyed, and finally stops all videos.
     */
    @Override
    public void onDestroy() {
        unRegisterEvent();
        if (commonWeb != null) {
            commonWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            commonWeb.clearHistory();
            ((ViewGroup) commonWeb.getParent()).removeView(commonWeb);
            commonWeb.destroy();
            commonWeb = null;
        }
        JzvdStd.releaseAllVideos();
        super.onDestroy();
    }

    private WebView commonWeb;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Acts only when the reply dialog's visibility changes, ignoring repeated reports of the same
     * state.
     */
    private FeedCommentDialog.onDialogStatus dialogStatusListener = new FeedCommentDialog.onDialogStatus() {
        private boolean lastVisibleStatue = false;
        @Override
        public void onStatus(boolean isShowing, int softKeyboardHeight) {
            if (lastVisibleStatue == isShowing) {
                return;
            }
            lastVisibleStatue = isShowing;
            if (isShowing) {
                int bottom = selectedItemRect.bottom;
            }

        }
    };//列表发评论弹窗状态回调
    /**
     * Sends a reply to the comment held in commentId; empty text is refused.
     */
    private FeedCommentDialog.onClickSend mOnClickSend = new FeedCommentDialog.onClickSend() {
        @Override
        public void onCLickSendListener(String content) {

            Log.i("content",content);
            if(content.isEmpty()){
                ToastUtil.showToast("请先输入回复内容吧！");
            }else{
               mRealTiPresenter.commentReply(questionId,commentId,content,0);
            }
        }
    };

    /**
     * A note exists: the add row gives way to the note text, pictures and edit link, noteId is
     * kept for saving, and the picture lists are refilled from the note.
     */
    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity questionNotesEntity) {
        this.mQuestionNotesEntity=questionNotesEntity;
        ll_add_note.setVisibility(View.GONE);
        tv_note_content.setVisibility(View.VISIBLE);
        rv_note_pic.setVisibility(View.VISIBLE);
        tv_edit_note.setVisibility(View.VISIBLE);
        tv_note_content.setText(questionNotesEntity.getContent());
        mNotePicAdapter.setNewInstance(StringToListUtil.strToList(questionNotesEntity.getImages()));
        noteId=questionNotesEntity.getId();
        loadNotePictures();
    }

    /**
     * mData and mPicEditor are filled from the note's image string, so their first entries line
     * up index for index; with no note both are empty. The picture grid's delete logic relies on
     * this.
     */
    private void loadNotePictures(){
        mData.clear();
        mPicEditor.clear();
        if(mQuestionNotesEntity!=null&&!TextUtils.isEmpty(mQuestionNotesEntity.getImages())){
            mData.addAll(StringToListUtil.strToList(mQuestionNotesEntity.getImages()));
            mPicEditor.addAll(StringToListUtil.strToList(mQuestionNotesEntity.getImages()));
        }
    }


}
