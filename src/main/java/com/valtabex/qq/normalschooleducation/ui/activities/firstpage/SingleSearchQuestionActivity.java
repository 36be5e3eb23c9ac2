/*
 * Displays one question passed in the intent as a search-result entity. The screen opens in recite
 * mode and shows the options, answer, analysis, source, accuracy, exam point, teaching videos,
 * comments and the user's note. initData reads the entity, sets which panes show for its type,
 * builds the adapters and asks RealTiPresenter for comments, videos, correction types and the
 * note. Each result comes back through a RealTiView callback that fills its section. The note
 * editor, the correction dialog and the gallery picker share three picture lists: mData,
 * mPicEditor and mDataPath. EventBus messages switch between the answer and recite panes, or
 * change the text scale and rebuild the screen.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import android.animation.Animator;
import android.content.Intent;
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

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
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
import com.valtabex.qq.normalschooleducation.service.model.FirstSearchQuestionEntity;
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
import com.valtabex.qq.normalschooleducation.utils.PopDialogUtils;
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
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Implements RealTiView so the presenter created in initData can report results. Only the comment,
 * video, combo, discount, pay-parameter, buy-video, correction-type and note callbacks do work;
 * the remaining overrides have empty bodies.
 */
public class SingleSearchQuestionActivity extends BaseActivity implements RealTiView {
    @BindView(R.id.ifv_user_head)
    ImageFilterView ifv_user_head;
    @BindView(R.id.tv_look_more_comment)
    TextView mTvLookMoreComment;
    private static final String EXAM_ID = "exam_id";
    private static final String TYPE = "type";
    private static final String CHAPTER_NAME = "chapter_name";
    private static final String TYPE_ENTITY = "type_entity";
    private static final String SOURCE_TYPE = "source_type";

    @BindView(R.id.stv_ck_answer)
    TextView mStvCkAnswer;
    @BindView(R.id.ll_answer_model)
    LinearLayout mLlAnswerModel;
    @BindView(R.id.ll_recite_model)
    LinearLayout mLlReciteModel;
    @BindView(R.id.ll_ck_answer)
    ShapeLinearLayout mLlCkAnswer;
    @BindView(R.id.rv_user_comment)
    RecyclerView mRvUserComment;
    @BindView(R.id.edt_input_comment)
    EditText mEdtInputComment;
    @BindView(R.id.rv_question_answer_pic)
    RecyclerView mRvQuestionAnswerPic;
    @BindView(R.id.rv_question_recite_pic)
    RecyclerView mRvQuestionRecitePic;
    @BindView(R.id.ll_video_teach)
    LinearLayout ll_video_teach;
    @BindView(R.id.ll_source)
    LinearLayout ll_source;
    @BindView(R.id.ll_no_comment)
    LinearLayout ll_no_comment;
    @BindView(R.id.v_comment_line)
    View v_comment_line;
    @BindView(R.id.stv_find_wrong)
    ShapeTextView mStvFindWrong;
    @BindView(R.id.ll_question_analysis)
    LinearLayout ll_question_analysis;
    @BindView(R.id.tv_question_analysis)
    TextView mTvQuestionAnalysis;
    @BindView(R.id.tv_analysis_source)
    TextView mTvAnalysisSource;
    @BindView(R.id.tv_my_answer)
    TextView tv_my_answer;
    @BindView(R.id.tv_right_bite)
    TextView mTvRightBite;
    @BindView(R.id.rv_analysis_pic)
    RecyclerView mRvAnalysisPic;
    @BindView(R.id.rv_play_video)
    RecyclerView mRvPlayVideo;
    @BindView(R.id.stv_single_mutli)
    ShapeTextView mStvSingleMutli;
    @BindView(R.id.tv_mutli_title)
    TextView mTvMutliTitle;
    @BindView(R.id.stv_select_confirm_answer)
    ShapeTextView mStvSelectConfirmAnswer;
    @BindView(R.id.tv_mutli_desc)
    TextView mTvMutliDesc;
    @BindView(R.id.ll_mutli_desc)
    LinearLayout ll_mutli_desc;
    @BindView(R.id.rv_select_list)
    RecyclerView mRvSelectList;
    @BindView(R.id.rl_mutil_select)
    RelativeLayout mRlMutilSelect;
    @BindView(R.id.ll_subjective)
    LinearLayout mLlSubjective;
    @BindView(R.id.stv_subject_tag)
    ShapeTextView mStvSubjectTag;
    @BindView(R.id.cl_reading)
    CoordinatorLayout cl_reading;
    @BindView(R.id.tv_yd_title)
    TextView mTvYdTitle;
    @BindView(R.id.tv_yd_desc)
    TextView mTvYdDesc;
    @BindView(R.id.tv_subjective_title)
    TextView mTvSubjectiveTitle;
    @BindView(R.id.tv_subjective_desc)
    TextView mTvSubjectiveDesc;
    @BindView(R.id.ll_subjective_desc)
    LinearLayout ll_subjective_desc;
    @BindView(R.id.sll_subjective_zw)
    ShapeLinearLayout mSllSubjectiveZw;
    @BindView(R.id.sll_subjective_look_answer)
    ShapeLinearLayout mSllSubjectiveLookAnswer;
    @BindView(R.id.sll_subjective_answer)
    ShapeLinearLayout sllSubjectiveAnswer;
    @BindView(R.id.tv_subjective_prompt)
    TextView mTvSubjectivePrompt;
    @BindView(R.id.rl_recite_mutil_select)
    RelativeLayout mRlReciteMutilSelect;
    @BindView(R.id.stv_recite_single_mutli)
    ShapeTextView mStvReciteSingleMutli;
    @BindView(R.id.tv_recite_mutli_title)
    TextView mTvReciteMutliTitle;
    @BindView(R.id.tv_recite_mutli_desc)
    TextView mTvReciteMutliDesc;
    @BindView(R.id.ll_recite_mutli_desc)
    LinearLayout ll_recite_mutli_desc;
    @BindView(R.id.rv_recite_select_list)
    RecyclerView mRvReciteSelectList;
    @BindView(R.id.tv_subjective_ck_answer)
    LinearLayout mLlSubjectiveCkAnswer;
    @BindView(R.id.ll_recite_answer)
    LinearLayout ll_recite_answer;
    @BindView(R.id.ll_add_note)
    LinearLayout ll_add_note;
    @BindView(R.id.tv_edit_note)
    TextView tv_edit_note;
    @BindView(R.id.tv_note_content)
    TextView tv_note_content;
    @BindView(R.id.rv_note_pic)
    RecyclerView rv_note_pic;
    @BindView(R.id.cv_write_content)
    DragLineLayout cv_write_content;
    @BindView(R.id.sll_zg_and_kg)
    ShapeLinearLayout sll_zg_and_kg;
    @BindView(R.id.tv_xg_exam_point)
    TextView tv_xg_exam_point;
    @BindView(R.id.sll_question_comment)
    ShapeLinearLayout sll_question_comment;
    @BindView(R.id.rv_subjective_question_answer_pic)
    RecyclerView mRvSubjectiveQuestionAnswerPic;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_xgkd_size)
    TextView tv_xgkd_size;
    @BindView(R.id.tv_plhd_size)
    TextView tv_plhd_size;
    @BindView(R.id.tv_qzzql_size)
    TextView tv_qzzql_size;
    @BindView(R.id.tv_wdda_size)
    TextView tv_wdda_size;
    @BindView(R.id.tv_ckda_size)
    TextView tv_ckda_size;
    @BindView(R.id.tv_recite_tmjx_subject)
    TextView tv_recite_tmjx_subject;
    @BindView(R.id.ll_recite_tmjx_subject)
    LinearLayout ll_recite_tmjx_subject;
    @BindView(R.id.ll_answer_show)
    LinearLayout ll_answer_show;

    /**
     * Holds the top-level comment text, read from mEdtInputComment at the moment the keyboard
     * action fires and passed to commentSomeQuestion.
     */
    private String searchContent;
    /**
     * Filled by getPayDiscountSuccess. It is requested only from getVideoTeachDataSuccess, so it
     * stays null for a question without teaching videos.
     */
    private List<PayDiscountEntity> mPayDiscountData;
    /**
     * Filled by getComboDataSuccess. Like mPayDiscountData, it is requested only once the video
     * list turns out non-empty.
     */
    private ComboEntity mComboEntity;
    private String selectAnswers;
    private RealTiPresenter mRealTiPresenter;
    private CommentAdapter mCommentAdapter;
    private AnalysisVideoAdapter mAnalysisVideoAdapter;
    private QuestionAnalysisPicAdapter mQuestionAnalysisPicAdapter;
    private QuestionPicAdapter mQuestionPicAdapter;
    private ReciteQuestionPicAdapter mReciteQuestionPicAdapter;
    private NotePicAdapter mNotePicAdapter;
    /**
     * Correction categories shown as chips in the correction dialog. It stays null until
     * getCorrectTypeSuccess arrives, and the dialog and its commit handler both check for that.
     */
    private List<String> mCorrectTypeList;
    private ShowAnswerAdapter mShowAnswerAdapter;
    private SelectPicAnswerAdapter mSelectPicAnswerAdapter;
    private Layer mAnyLayerFindWrong;
    private Layer mAnyLayerAddNotes;
    private Layer mAnyLayerExamPoint;
    /**
     * Index into mCorrectTypeList for the highlighted correction chip. FindWrongAdapter writes it
     * and the commit handler reads it. It starts at 0 and, being a field, keeps its value between
     * openings of the dialog.
     */
    private int correctPos;
    private int sourceType = 0;
    /**
     * Picks the branch in getAppParamSuccess: 1 runs the Alipay PayTask, 2 sends a WeChat PayReq,
     * and any other value starts no payment.
     */
    private int payType = 1;//默认支付宝
    /**
     * Images shown in the picture grid of whichever dialog is open. In the note editor it holds
     * the note's saved images first, in the same order as mPicEditor, followed by newly picked
     * local paths in the same order as mDataPath.
     */
    private List<String> mData;
    private UriAdapter mUriAdapter;
    /**
     * Local paths of images picked in the current dialog that are not uploaded yet. Entry k
     * matches mData entry mPicEditor.size() + k, which the delete handler in UriAdapter relies on.
     */
    private List<String> mDataPath;
    private String image;
    /**
     * Saved note images still kept in the editor. The delete handler removes from it in step with
     * mData, and the save button sends what is left.
     */
    private List<String> mPicEditor;
    /**
     * Points at the most recently built WebView. initData reassigns it several times, so when
     * onDestroy runs it holds the analysis view, or for a subjective question the answer view
     * added to ll_recite_answer.
     */
    private WebView commonWeb;
    private QuestionNotesEntity mQuestionNotesEntity;
    /**
     * Id of the loaded note. It is 0 until getQuestionNoteSuccess sets it, and it is passed to
     * writeNote and updateNoteImages.
     */
    private int noteId;
    /**
     * Question id used by every presenter request. The intent extra seeds it, but initData
     * overwrites it with the entity's id before any request is made.
     */
    private int questionId;
    private int objectId;
    private int packageId;
    /**
     * Id of the comment whose reply button was tapped last. mOnClickSend reads it when the reply
     * dialog sends, so it must be set before the dialog opens.
     */
    private int commentId;
    private FirstSearchQuestionEntity.ListBean mFirstSearchQuestionEntity;
    private String chapterName;
    /**
     * Player view of the most recently bound video row. AnalysisVideoAdapter overwrites it on each
     * bind, and buyVideoSuccess starts whichever player it holds then.
     */
    private JzvdStdPlayNext jpn_video;
    private List<String> userAnswerList;

    private FeedCommentDialog mFeedCommentDialog;
    private boolean isRight = true;
    private Rect selectedItemRect = new Rect();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_search_question;
    }

    /**
     * Hides the shared title bar text and hands all set-up to initData, which a TEXT_SIZE event
     * also calls again later.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        tv_title.setVisibility(View.GONE);
        initData();
    }

    /**
     * Builds the whole screen from the intent's entity and issues the first four presenter
     * requests. A TEXT_SIZE event runs it again, so each step here replaces, rather than adds to,
     * what a previous run built.
     */
    private void initData() {
        textSetSize();
        loadImage(ConstantInfo.testPicThree, ifv_user_head);

        // Cleared so that, when the screen switches to answer mode, the answer area and write
        // panel stay hidden until something sets the flag again.
        ConstantInfo.judgeAnswer = false;
        // These lists are replaced on each run. UriAdapter and the dialogs read them through the
        // activity's fields, so after a rerun they see the new, empty lists.
        mDataPath = new ArrayList<>();
        mData = new ArrayList<>();
        mPicEditor = new ArrayList<>();
        mAnswerList = new ArrayList<>();

        // The default 0 applies when the extra is missing. The entity read next is required, since
        // its getters are called without a null check.
        questionId = getIntent().getIntExtra("questionId", 0);
        mFirstSearchQuestionEntity = (FirstSearchQuestionEntity.ListBean) getIntent().getSerializableExtra("searchQuestion");
        // Stops any player from a previous run before the panes are rebuilt.
        JzvdStd.releaseAllVideos();
        // The screen opens in recite mode. The CHANGE_ANSWER_RECITE event swaps these two panes
        // later.
        mLlAnswerModel.setVisibility(View.GONE);
        mLlReciteModel.setVisibility(View.VISIBLE);
        ll_answer_show.setVisibility(View.VISIBLE);

        for (int i = 0; i < ConstantInfo.recordLocalSubject.size(); i++) {
            if(ConstantInfo.recordLocalSubject.get(i)==questionId){
                ll_answer_show.setVisibility(View.VISIBLE);
                break;
            }
        }

        // Hidden by default. Of the type values checked below, only 1 shows the confirm button
        // again.
        mStvSelectConfirmAnswer.setVisibility(View.GONE);
        // Sets up the choice pane for type values 0, 1 and 2 and the reading pane for 99. Any
        // other value leaves the visibilities as the layout and earlier runs left them.
        if (mFirstSearchQuestionEntity.getType().getValue() == 0) {
            mRlMutilSelect.setVisibility(View.VISIBLE);
            mLlSubjective.setVisibility(View.GONE);
            mStvSingleMutli.setText("单选题");
            cl_reading.setVisibility(View.GONE);
            mStvReciteSingleMutli.setText("单选题");
        } else if (mFirstSearchQuestionEntity.getType().getValue() == 1) {
            mRlMutilSelect.setVisibility(View.VISIBLE);
            mLlSubjective.setVisibility(View.GONE);
            mStvSingleMutli.setText("多选题");
            cl_reading.setVisibility(View.GONE);
            mStvReciteSingleMutli.setText("多选题");
            mStvSelectConfirmAnswer.setVisibility(View.VISIBLE);
        } else if (mFirstSearchQuestionEntity.getType().getValue() == 2) {
            mRlMutilSelect.setVisibility(View.VISIBLE);
            mLlSubjective.setVisibility(View.GONE);
            mStvSingleMutli.setText("判断题");
            cl_reading.setVisibility(View.GONE);
            mStvReciteSingleMutli.setText("判断题");
        } else if (mFirstSearchQuestionEntity.getType().getValue() == 99) {
            mRlMutilSelect.setVisibility(View.GONE);
            mLlSubjective.setVisibility(View.GONE);
            cl_reading.setVisibility(View.VISIBLE);
        }

        // Runs after the type branch and overrides it. A subjective question hides both the choice
        // and reading panes and labels itself with the type's own name from the entity.
        if (mFirstSearchQuestionEntity.isSubjective()) {
            mRlMutilSelect.setVisibility(View.GONE);
            mLlSubjective.setVisibility(View.VISIBLE);
            cl_reading.setVisibility(View.GONE);
            sll_zg_and_kg.setVisibility(View.GONE);
            mStvSubjectTag.setText(mFirstSearchQuestionEntity.getType().getName());
            mStvReciteSingleMutli.setText(mFirstSearchQuestionEntity.getType().getName());

        } else {
            sll_zg_and_kg.setVisibility(View.VISIBLE);
        }
        mTvYdTitle.setText(chapterName);
        mTvMutliTitle.setText(chapterName);
        mTvMutliDesc.setText(mFirstSearchQuestionEntity.getTitle());
        mTvYdDesc.setText(mFirstSearchQuestionEntity.getParentTitle());
        mTvSubjectiveTitle.setText(chapterName);
        mTvSubjectiveDesc.setText(mFirstSearchQuestionEntity.getTitle());
        // All three containers show the same title HTML. Each call builds a separate WebView and
        // stores it in commonWeb in turn.
        addWebView(ll_mutli_desc);
        addWebView(ll_subjective_desc);
        addWebView(ll_recite_mutli_desc);
        // The answer HTML goes into the subjective check-answer container, replacing any view from
        // an earlier run.
        commonWeb = EasyWebViewUtil.initWeb(mFirstSearchQuestionEntity.getAnswer(), this, mCustomDialogOne);
        mLlSubjectiveCkAnswer.removeAllViews();
        mLlSubjectiveCkAnswer.addView(commonWeb);
        mTvReciteMutliTitle.setText(chapterName);
        mTvReciteMutliDesc.setText(mFirstSearchQuestionEntity.getTitle());
        // Only null hides the analysis picture row. An empty list still leaves the row visible
        // with no items.
        if (mFirstSearchQuestionEntity.getContentImages() == null) {
            mRvAnalysisPic.setVisibility(View.GONE);
        } else {
            mRvAnalysisPic.setVisibility(View.VISIBLE);
        }
        // Hides the source row when the source is null or has no characters, and otherwise shows
        // its text.
        if (mFirstSearchQuestionEntity.getQuestionSource() == null || TextUtils.isEmpty(mFirstSearchQuestionEntity.getQuestionSource())) {
            ll_source.setVisibility(View.GONE);
        } else {
            ll_source.setVisibility(View.VISIBLE);
            mTvAnalysisSource.setText(mFirstSearchQuestionEntity.getQuestionSource());
        }
        // A null user answer shows the fixed placeholder label instead.
        if (mFirstSearchQuestionEntity.getUserAnswer() != null) {
            tv_my_answer.setText(mFirstSearchQuestionEntity.getUserAnswer());
        } else {
            tv_my_answer.setText("暂无");
        }
        // Appends a percent sign to the accuracy value: 75 shows as "75%".
        mTvRightBite.setText(mFirstSearchQuestionEntity.getAccurate() + "%");
        // Builds the analysis WebView from the entity's text explanation, sized by the current
        // ConstantInfo.sizeType.
        addAnalysisWebView(ll_question_analysis);

        // A subjective answer is rendered as HTML in its own WebView. An objective answer is shown
        // as plain text in mStvCkAnswer, with the title-analysis row visible.
        if (mFirstSearchQuestionEntity.isSubjective()) {
            mStvCkAnswer.setVisibility(View.GONE);
            ll_recite_tmjx_subject.setVisibility(View.GONE);
            ll_recite_answer.setVisibility(View.VISIBLE);
            commonWeb = EasyWebViewUtil.initWeb(mFirstSearchQuestionEntity.getAnswer(), this, mCustomDialogOne);
            ll_recite_answer.removeAllViews();
            ll_recite_answer.addView(commonWeb);
        } else {
            ll_recite_answer.setVisibility(View.GONE);
            mStvCkAnswer.setVisibility(View.VISIBLE);
            ll_recite_tmjx_subject.setVisibility(View.VISIBLE);
            mStvCkAnswer.setText(mFirstSearchQuestionEntity.getAnswer());
        }
        // One null check controls all three title-picture rows together.
        if (mFirstSearchQuestionEntity.getTitleImages() == null) {
            mRvQuestionAnswerPic.setVisibility(View.GONE);
            mRvSubjectiveQuestionAnswerPic.setVisibility(View.GONE);
            mRvQuestionRecitePic.setVisibility(View.GONE);
        } else {
            mRvQuestionAnswerPic.setVisibility(View.VISIBLE);
            mRvSubjectiveQuestionAnswerPic.setVisibility(View.VISIBLE);
            mRvQuestionRecitePic.setVisibility(View.VISIBLE);
        }

        questionId = mFirstSearchQuestionEntity.getId();
        // The presenter is created, started and given this view before the four requests. Their
        // results come back later through the callbacks below, in whatever order they finish.
        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        mRealTiPresenter.getQuestionCommentData(questionId);
        mRealTiPresenter.getVideoTeachData(questionId);
        mRealTiPresenter.getCorrectType();
        mRealTiPresenter.getQuestionNote(questionId);

        // Teaching videos scroll horizontally. getVideoTeachDataSuccess fills the adapter and adds
        // snapping.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvPlayVideo.setLayoutManager(manager);
        mAnalysisVideoAdapter = new AnalysisVideoAdapter(R.layout.item_analysis_video);
        mRvPlayVideo.setAdapter(mAnalysisVideoAdapter);

        LinearLayoutManager commentManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvUserComment.setLayoutManager(commentManager);
        mCommentAdapter = new CommentAdapter(R.layout.item_user_comment);
        mRvUserComment.setAdapter(mCommentAdapter);

        LinearLayoutManager analysisPicManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvAnalysisPic.setLayoutManager(analysisPicManager);
        mQuestionAnalysisPicAdapter = new QuestionAnalysisPicAdapter(R.layout.item_analysis_pic_show);
        mRvAnalysisPic.setAdapter(mQuestionAnalysisPicAdapter);
        // The analysis pictures are set directly from the entity. The visibility check above
        // decides whether the row shows.
        mQuestionAnalysisPicAdapter.setNewInstance(mFirstSearchQuestionEntity.getContentImages());
        // An optionType of 1 lists text options in a vertical list. Any other value shows image
        // options in a two-column grid. Both go into the recite list and highlight the checked
        // options.
        if (mFirstSearchQuestionEntity.getOptionType() == 1) {
            LinearLayoutManager showAnswerManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mRvReciteSelectList.setLayoutManager(showAnswerManager);
            mShowAnswerAdapter = new ShowAnswerAdapter(R.layout.item_show_answer);
            mRvReciteSelectList.setAdapter(mShowAnswerAdapter);
            mShowAnswerAdapter.setNewInstance(mFirstSearchQuestionEntity.getOptionList());

        } else {
            GridLayoutManager selectPicManager = new GridLayoutManager(this, 2);
            mRvReciteSelectList.setLayoutManager(selectPicManager);
            mSelectPicAnswerAdapter = new SelectPicAnswerAdapter(R.layout.item_select_pic_answer);
            mRvReciteSelectList.setAdapter(mSelectPicAnswerAdapter);
            mSelectPicAnswerAdapter.setNewInstance(mFirstSearchQuestionEntity.getOptionList());
        }
        LinearLayoutManager questionPicManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvQuestionAnswerPic.setLayoutManager(questionPicManager);
        mQuestionPicAdapter = new QuestionPicAdapter(R.layout.item_analysis_pic_show);
        mRvQuestionAnswerPic.setAdapter(mQuestionPicAdapter);
        if (mFirstSearchQuestionEntity.getTitleImages() != null) {
            mQuestionPicAdapter.setNewInstance(mFirstSearchQuestionEntity.getTitleImages());
        }

        LinearLayoutManager subjectivePicManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvSubjectiveQuestionAnswerPic.setLayoutManager(subjectivePicManager);
        // The same QuestionPicAdapter instance also backs this second recycler view. Both rows
        // therefore show one data list, and the second setNewInstance sets the same title images
        // again.
        mRvSubjectiveQuestionAnswerPic.setAdapter(mQuestionPicAdapter);
        if (mFirstSearchQuestionEntity.getTitleImages() != null) {
            mQuestionPicAdapter.setNewInstance(mFirstSearchQuestionEntity.getTitleImages());
        }

        // The recite pane gets its own adapter over the same title images.
        LinearLayoutManager recitePicManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvQuestionRecitePic.setLayoutManager(recitePicManager);
        mReciteQuestionPicAdapter = new ReciteQuestionPicAdapter(R.layout.item_analysis_pic_show);
        mRvQuestionRecitePic.setAdapter(mReciteQuestionPicAdapter);
        if (mFirstSearchQuestionEntity.getTitleImages() != null) {
            mReciteQuestionPicAdapter.setNewInstance(mFirstSearchQuestionEntity.getTitleImages());
        }

        LinearLayoutManager notePicManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_note_pic.setLayoutManager(notePicManager);
        // Starts empty. getQuestionNoteSuccess fills it with the note's images.
        mNotePicAdapter = new NotePicAdapter(R.layout.item_analysis_pic_show);
        rv_note_pic.setAdapter(mNotePicAdapter);

        // Both the label and the exam-point link hide when the entity has no exam point.
        // popExamPoint is therefore reachable only when getQuestionPoints is non-null.
        if (mFirstSearchQuestionEntity.getQuestionPoints() == null) {
            tv_xgkd_size.setVisibility(View.GONE);
            tv_xg_exam_point.setVisibility(View.GONE);
        } else {
            tv_xgkd_size.setVisibility(View.VISIBLE);
            tv_xg_exam_point.setVisibility(View.VISIBLE);
            tv_xg_exam_point.setText(mFirstSearchQuestionEntity.getQuestionPoints().getTitle());
        }

        mEdtInputComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The soft keyboard's action comes with a null event, a hardware Enter with its key
                // down and up: each sends once.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Sending takes an empty-input check first. The edit text itself goes to the
                    // presenter along with the question id and text.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        searchContent = mEdtInputComment.getText().toString();
                        if (TextUtils.isEmpty(searchContent)) {
                            ToastUtil.showToast("请先输入评论内容！");
                        } else {
                            mRealTiPresenter.commentSomeQuestion(mEdtInputComment, questionId, searchContent, 0);
                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // of the editor action still runs.
                return false;
            }
        });

        // The entity's flags decide whether the comment section and the report-error button appear
        // at all.
        if (mFirstSearchQuestionEntity.isCommentOpen()) {
            sll_question_comment.setVisibility(View.VISIBLE);

        } else {
            sll_question_comment.setVisibility(View.GONE);
        }

        if (mFirstSearchQuestionEntity.isShowCorrecting()) {
            mStvFindWrong.setVisibility(View.VISIBLE);
        } else {
            mStvFindWrong.setVisibility(View.GONE);
        }


    }

    /**
     * Wraps the question title in a minimal HTML page whose body font size follows
     * ConstantInfo.sizeType (12, 16 or 20 px), then puts the result in a transparent WebView that
     * replaces the container's children.
     */
    private void addWebView(LinearLayout ll) {
        ll.removeAllViews();
        String mHtml = "";
        // When the title contains "<p>" anywhere, its first three characters are dropped and "<p>"
        // is put back inside the h1. For example, "<p>abc</p>" becomes "<h1><p>abc</p></h1>". For
        // a sizeType other than 1, 2 or 3, mHtml keeps its initial value.
        if (mFirstSearchQuestionEntity.getTitle().contains("<p>")) {
            String title = mFirstSearchQuestionEntity.getTitle().substring(3, mFirstSearchQuestionEntity.getTitle().length());
            if (ConstantInfo.sizeType == 1) {
                mHtml = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1><p>" + title + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 2) {
                mHtml = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1><p>" + title + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 3) {
                mHtml = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1><p>" + title + "</h1></body></HTML>";
            }
            // The transparent background lets the container show through, and the view is drawn
            // with a software layer.
            commonWeb = EasyWebViewUtil.initWeb(mHtml, this, mCustomDialogOne);
            commonWeb.setBackgroundColor(0x00000000);
            commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            if (ConstantInfo.sizeType == 1) {
                mHtml = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1>" + mFirstSearchQuestionEntity.getTitle() + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 2) {
                mHtml = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1>" + mFirstSearchQuestionEntity.getTitle() + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 3) {
                mHtml = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1>" + mFirstSearchQuestionEntity.getTitle() + "</h1></body></HTML>";
            }
            commonWeb = EasyWebViewUtil.initWeb(mHtml, this, mCustomDialogOne);
            commonWeb.setBackgroundColor(0x00000000);
            commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // The container was emptied at the start, so repeated calls from initData leave one
        // WebView in it, not a stack of them.
        ll.addView(commonWeb);
    }

    /**
     * Same construction as addWebView, but for the entity's text explanation, with the same "<p>"
     * handling and font sizes.
     */
    private void addAnalysisWebView(LinearLayout ll) {
        ll.removeAllViews();
        String mHtml = "";
        if (mFirstSearchQuestionEntity.getTextExplain().contains("<p>")) {
            String title = mFirstSearchQuestionEntity.getTextExplain().substring(3, mFirstSearchQuestionEntity.getTextExplain().length());
            if (ConstantInfo.sizeType == 1) {
                mHtml = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1><p>" + title + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 2) {
                mHtml = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1><p>" + title + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 3) {
                mHtml = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1><p>" + title + "</h1></body></HTML>";
            }
            commonWeb = EasyWebViewUtil.initWeb(mHtml, this, mCustomDialogOne);
            commonWeb.setBackgroundColor(0x00000000);
            commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            if (ConstantInfo.sizeType == 1) {
                mHtml = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1>" + mFirstSearchQuestionEntity.getTextExplain() + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 2) {
                mHtml = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1>" + mFirstSearchQuestionEntity.getTextExplain() + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 3) {
                mHtml = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1>" + mFirstSearchQuestionEntity.getTextExplain() + "</h1></body></HTML>";
            }
            commonWeb = EasyWebViewUtil.initWeb(mHtml, this, mCustomDialogOne);
            commonWeb.setBackgroundColor(0x00000000);
            commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        ll.addView(commonWeb);
    }

    /**
     * One handler for the butter-knife click bindings. The write panel and the add-note entry both
     * open the note dialog in add mode, and the edit link opens it in edit mode.
     */
    @OnClick({R.id.cv_write_content, R.id.ll_add_note, R.id.iv_back, R.id.tv_edit_note, R.id.tv_xg_exam_point, R.id.stv_find_wrong, R.id.tv_look_more_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_xg_exam_point:
                popExamPoint();
                break;
            case R.id.cv_write_content:
            case R.id.ll_add_note:
                // Type 1 only sets the dialog title to the add label. Both modes prefill the text
                // from mQuestionNotesEntity when a note was loaded.
                addNotesPop(1);
                break;
            case R.id.tv_edit_note:
                addNotesPop(2);
                break;
            case R.id.stv_find_wrong:
                popFindWrong();
                break;
            case R.id.tv_look_more_comment:
                // Opens the full comment list for this question. No position or comment id is
                // passed, unlike the reply-count link in CommentAdapter.
                startActivity(new Intent(SingleSearchQuestionActivity.this, QuestionAllCommentActivity.class).
                        putExtra("questionId", questionId));

                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity mRealQuestionData) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> mYearTiData) {

    }

    /**
     * Shows at most six comments here. When there are two or more, an advert row goes after the
     * second one whenever ConstantInfo.commentAdvertise is set. For example, 8 comments give rows
     * 0, 1, advert, 2, 3, 4, 5 (seven rows), and the "look more" link appears.
     */
    @Override
    public void getCommentDataSuccess(List<CommentEntity> mCommentData) {
        List<CommentEntity> newCommentList = new ArrayList<>();
        if (mCommentData.size() > 0) {
            ll_no_comment.setVisibility(View.GONE);
            mRvUserComment.setVisibility(View.VISIBLE);
            // More than six comments: only the first six are copied, and the divider and "look
            // more" link are shown so the rest can be reached.
            if (mCommentData.size() > 6) {
                for (int i = 0; i < 6; i++) {
                    // The advert is a CommentEntity with only its advertise field set.
                    // CommentAdapter switches to the advert layout when getAdvertise() is
                    // non-null.
                    if (i == 1) {
                        newCommentList.add(mCommentData.get(i));
                        if (ConstantInfo.commentAdvertise != null) {
                            CommentEntity adEntity = new CommentEntity();
                            adEntity.setAdvertise(ConstantInfo.commentAdvertise);
                            newCommentList.add(adEntity);
                        }
                    } else {
                        newCommentList.add(mCommentData.get(i));
                    }
                }
                mCommentAdapter.setNewInstance(newCommentList);
                v_comment_line.setVisibility(View.VISIBLE);
                mTvLookMoreComment.setVisibility(View.VISIBLE);
            } else {
                // Two to six comments: all are shown with the advert after the second. A single
                // comment is passed on unchanged and gets no advert row.
                if (mCommentData.size() >= 2) {
                    for (int i = 0; i < mCommentData.size(); i++) {
                        if (i == 1) {
                            newCommentList.add(mCommentData.get(i));
                            if (ConstantInfo.commentAdvertise != null) {
                                CommentEntity adEntity = new CommentEntity();
                                adEntity.setAdvertise(ConstantInfo.commentAdvertise);
                                newCommentList.add(adEntity);
                            }
                        } else {
                            newCommentList.add(mCommentData.get(i));
                        }
                    }
                    mCommentAdapter.setNewInstance(newCommentList);
                } else {
                    mCommentAdapter.setNewInstance(mCommentData);
                }
                v_comment_line.setVisibility(View.GONE);
                mTvLookMoreComment.setVisibility(View.GONE);
            }
        } else {
            ll_no_comment.setVisibility(View.VISIBLE);
            v_comment_line.setVisibility(View.GONE);
            mTvLookMoreComment.setVisibility(View.GONE);
            mRvUserComment.setVisibility(View.GONE);
        }
    }

    /**
     * An empty list hides the whole video section. Otherwise the list is shown and the combo and
     * discount data used for purchases are requested.
     */
    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> mVideoTeachData) {
        if (mVideoTeachData.size() == 0) {
            ll_video_teach.setVisibility(View.GONE);
        } else {
            ll_video_teach.setVisibility(View.VISIBLE);
            mAnalysisVideoAdapter.setNewInstance(mVideoTeachData);
            // A new LinearSnapHelper is attached on each non-empty result, so a fling stops with
            // one video centred.
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(mRvPlayVideo);
            mRealTiPresenter.getComboDataList();
            mRealTiPresenter.getPayDiscountList();
        }


    }

    /**
     * Starts the player held in jpn_video, which is the last row bound, and hides the view passed
     * in by the presenter.
     */
    @Override
    public void buyVideoSuccess(View view) {
        jpn_video.startVideo();
        view.setVisibility(View.GONE);

    }

    @Override
    public void getComboDataSuccess(ComboEntity comboEntity) {
        mComboEntity = comboEntity;

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> payDiscountEntities) {
        mPayDiscountData = payDiscountEntities;

    }

    /**
     * Starts payment with the parameters from the presenter, chosen by payType.
     */
    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {

        if (payType == 1) {//支付宝
            Log.i("msg", payParamEntity.getAlipay());
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // payV2 blocks until the payment flow returns, so it runs on its own thread.
                    // The result map is then posted to mHandler to be shown on the main thread.
                    PayTask alipay = new PayTask(SingleSearchQuestionActivity.this);
                    Map<String, String> result = alipay.payV2(payParamEntity.getAlipay(), true);
                    Log.i("msp", result.toString());

                    // The message carries only the result map in obj. mHandler treats every
                    // message it receives as a pay result.
                    Message msg = new Message();
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (payType == 2) {//微信
            // Copies each signed field from the presenter's parameters into a PayReq and sends it
            // on a background thread. The outcome is not delivered back to this activity in the
            // code here.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayReq req = new PayReq();
                    req.appId = payParamEntity.getAppId();
                    req.partnerId = payParamEntity.getPartnerId();
                    req.prepayId = payParamEntity.getPrepayId();
                    req.packageValue = payParamEntity.getPackageValue();
                    req.nonceStr = payParamEntity.getNonceStr();
                    req.timeStamp = payParamEntity.getTimeStamp();
                    req.sign = payParamEntity.getSign();

                    iwxapi.sendReq(req);
                    //执行支付操作
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity mShiJuanPageEntity) {

    }

    @Override
    public void collectOrCancelTiSuccess(int mQuestionId) {

    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity mRightNumEntity) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity mCommitExamPaperEntity) {

    }

    /**
     * Stored for the correction dialog. If the dialog opened before this arrived, its chip list
     * was left empty, and reopening it shows the types.
     */
    @Override
    public void getCorrectTypeSuccess(List<String> correctTypeList) {
        mCorrectTypeList = correctTypeList;
    }

    /**
     * A note exists: the add-note entry is swapped for the note's text, pictures and edit link.
     * noteId is kept for the next save, and the shared picture lists are seeded from the note.
     */
    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity notesEntity) {
        mQuestionNotesEntity = notesEntity;
        ll_add_note.setVisibility(View.GONE);
        tv_note_content.setVisibility(View.VISIBLE);
        rv_note_pic.setVisibility(View.VISIBLE);
        tv_edit_note.setVisibility(View.VISIBLE);
        tv_note_content.setText(notesEntity.getContent());
        // The note's image string is split into a list for the picture row. loadNotePictures
        // splits it again for the editor's lists.
        mNotePicAdapter.setNewInstance(StringToListUtil.strToList(notesEntity.getImages()));
        noteId = notesEntity.getId();
        loadNotePictures();
    }

    /**
     * mData and mPicEditor are seeded with the note's saved images in the same order, or emptied
     * when there is no note. UriAdapter relies on their indices matching.
     */
    private void loadNotePictures() {
        // Each list gets the result of its own strToList call, so removing an entry from one list
        // leaves the other untouched. Clearing first makes repeated calls idempotent.
        mData.clear();
        mPicEditor.clear();
        if (mQuestionNotesEntity != null && !TextUtils.isEmpty(mQuestionNotesEntity.getImages())) {
            mData.addAll(StringToListUtil.strToList(mQuestionNotesEntity.getImages()));
            mPicEditor.addAll(StringToListUtil.strToList(mQuestionNotesEntity.getImages()));
        }
    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity mChapterDoRecordEntity) {

    }

    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity mAnswerCardEntity) {

    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> mExamQuestionEntity) {

    }

    @Override
    public void getExamPaperRecordPosition(int position) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity mExamRankEntity) {

    }

    @Override
    public void promptBuyPointSuccess() {

    }

    /**
     * Prepares a player for one teaching video: the URL with an empty title and screen mode 0,
     * plus its thumbnail. The completion listener only schedules an empty task five seconds later.
     */
    private void initVideo(String url, String thumb, final JzvdStdPlayNext jpn) {
        jpn.setUp(url, "", 0);
        loadImage(thumb, jpn.thumbImageView);

        jpn.setOnCompletionListener(new JzvdStdPlayNext.CompletionListener() {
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
     * Handles bus messages on the main thread. CHANGE_ANSWER_RECITE swaps panes, and TEXT_SIZE
     * changes the global text scale and rebuilds the screen.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        switch (message.getState()) {
            case CHANGE_ANSWER_RECITE:
                int type = (int) message.getObject();
                JzvdStd.releaseAllVideos();
                // Type 1 shows answer mode, where the answer and write panels appear only if
                // ConstantInfo.judgeAnswer is set. Any other type restores recite mode with both
                // panels shown.
                if (type == 1) {
                    mLlAnswerModel.setVisibility(View.VISIBLE);
                    mLlReciteModel.setVisibility(View.GONE);
                    if (ConstantInfo.judgeAnswer) {
                        ll_answer_show.setVisibility(View.VISIBLE);
                        cv_write_content.setVisibility(View.VISIBLE);
                    } else {

                        ll_answer_show.setVisibility(View.GONE);
                        cv_write_content.setVisibility(View.GONE);
                    }
                } else {
                    mLlAnswerModel.setVisibility(View.GONE);
                    mLlReciteModel.setVisibility(View.VISIBLE);
                    ll_answer_show.setVisibility(View.VISIBLE);
                    cv_write_content.setVisibility(View.VISIBLE);
                }
                break;
            case TEXT_SIZE:
                // Maps the size level to the scale used by textSetSize and the adapters: 1 gives
                // 0.8, 2 gives 1, 3 gives 1.2. For example, level 3 turns a 14 dp label into 16.8
                // dp. Other levels keep the previous scale.
                ConstantInfo.sizeType = (int) message.getObject();
                if (ConstantInfo.sizeType == 1) {
                    ConstantInfo.size = 0.8f;
                } else if (ConstantInfo.sizeType == 2) {
                    ConstantInfo.size = 1f;
                } else if (ConstantInfo.sizeType == 3) {
                    ConstantInfo.size = 1.2f;
                }
                // Rebuilds everything with the new size. This also creates a new presenter and
                // repeats the four requests, so comments, videos and the note reload.
                initData();
                break;
        }
    }

    /**
     * Releases the WebView still held in commonWeb before the activity is destroyed. The page is
     * blanked, its history cleared and the view detached from its parent before destroy is called.
     */
    @Override
    public void onDestroy() {
        if (commonWeb != null) {
            commonWeb.loadDataWithBaseURL(null, "",
                    "text/html", "utf-8", null);
            commonWeb.clearHistory();
            ((ViewGroup) commonWeb.getParent()).removeView(commonWeb);
            commonWeb.destroy();
            commonWeb = null;
        }
        super.onDestroy();
    }

    /**
     * Binds each teaching video to a player. An overlay covers unbought videos and opens the VIP
     * prompt when tapped.
     */
    private class AnalysisVideoAdapter extends BaseQuickAdapter<VideoTeachEntity, BaseViewHolder> {
        public AnalysisVideoAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, VideoTeachEntity videoTeachEntity) {
            JzvdStd.releaseAllVideos();
            // jpn_video is overwritten on each bind, so after the list is laid out it refers to
            // the last bound row's player.
            jpn_video = holder.getView(R.id.jpn_video);
            View v = holder.getView(R.id.v_video);
            JzvdStd.releaseAllVideos();
            initVideo(videoTeachEntity.getUrl(), videoTeachEntity.getThumbnail(), jpn_video);
            // isIsBuy decides whether the covering overlay shows. A bought video has no overlay
            // and plays directly.
            if (videoTeachEntity.isIsBuy()) {
                v.setVisibility(View.GONE);
            } else {
                v.setVisibility(View.VISIBLE);
            }

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PopDialogUtils.vipPrompt(SingleSearchQuestionActivity.this);
                }
            });
        }
    }

    /**
     * Shows the analysis pictures. Tapping one opens the image browser on the whole list, starting
     * at that picture's position.
     */
    private class QuestionAnalysisPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public QuestionAnalysisPicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {
            ImageView iv_analysis_pic = holder.getView(R.id.iv_analysis_pic);
            loadImage(s, iv_analysis_pic);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The list handed to the browser is the adapter's own data, cast to ArrayList.
                    // The starting index is read at tap time, so it matches the row's current
                    // position.
                    MNImageBrowser.with(SingleSearchQuestionActivity.this)
                            // 当前位置
                            .setCurrentPosition(holder.getAdapterPosition())
                            // 图片引擎
                            .setImageEngine(new GlideImageEngine())
                            // 图片集合
                            .setImageList((ArrayList<String>) getData())
                            // 显示
                            .show(iv_analysis_pic);
                }
            });
        }


    }

    /**
     * Same tap-to-browse behaviour for the title pictures. This one instance serves both the
     * objective and the subjective title rows.
     */
    private class QuestionPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public QuestionPicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {
            ImageView iv_analysis_pic = holder.getView(R.id.iv_analysis_pic);
            loadImage(s, iv_analysis_pic);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MNImageBrowser.with(SingleSearchQuestionActivity.this)
                            // 当前位置
                            .setCurrentPosition(holder.getAdapterPosition())
                            // 图片引擎
                            .setImageEngine(new GlideImageEngine())
                            // 图片集合
                            .setImageList((ArrayList<String>) getData())
                            // 显示
                            .show(iv_analysis_pic);
                }
            });
        }


    }

    /**
     * Title pictures for the recite pane, with the same tap-to-browse behaviour as the other
     * picture adapters.
     */
    private class ReciteQuestionPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ReciteQuestionPicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {
            ImageView iv_analysis_pic = holder.getView(R.id.iv_analysis_pic);
            loadImage(s, iv_analysis_pic);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MNImageBrowser.with(SingleSearchQuestionActivity.this)
                            // 当前位置
                            .setCurrentPosition(holder.getAdapterPosition())
                            // 图片引擎
                            .setImageEngine(new GlideImageEngine())
                            // 图片集合
                            .setImageList((ArrayList<String>) getData())
                            // 显示
                            .show(iv_analysis_pic);
                }
            });
        }


    }

    /**
     * Note pictures under the note text. Tapping opens the browser over the note's images.
     */
    private class NotePicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public NotePicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {
            ImageView iv_analysis_pic = holder.getView(R.id.iv_analysis_pic);
            loadImage(s, iv_analysis_pic);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MNImageBrowser.with(SingleSearchQuestionActivity.this)
                            // 当前位置
                            .setCurrentPosition(holder.getAdapterPosition())
                            // 图片引擎
                            .setImageEngine(new GlideImageEngine())
                            // 图片集合
                            .setImageList((ArrayList<String>) getData())
                            // 显示
                            .show(iv_analysis_pic);
                }
            });
        }


    }

    /**
     * Binds one comment row or one advert row. A row shows the advert card when getAdvertise() is
     * non-null and the comment content otherwise. All text sizes follow ConstantInfo.size, and the
     * reply, delete and thumb-up actions go to the presenter with this question's id.
     */
    private class CommentAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {
        public CommentAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, CommentEntity comment) {
            LinearLayout ll_comment_content = holder.getView(R.id.ll_comment_content);
            TextView tv_jx = holder.getView(R.id.tv_jx);
            ImageView iv_user_icon = holder.getView(R.id.iv_user_icon);
            TextView tv_user_name = holder.getView(R.id.tv_user_name);
            ShapeTextView stv_mine = holder.getView(R.id.stv_mine);
            LinearLayout iv_delete_comment = holder.getView(R.id.iv_delete_comment);
            TextView tv_thumb_num = holder.getView(R.id.tv_thumb_num);
            ImageView iv_user_thumb = holder.getView(R.id.iv_user_thumb);
            TextView tv_comment_content = holder.getView(R.id.tv_comment_content);
            CardView cv_advertise_pic = holder.getView(R.id.cv_advertise_pic);
            ImageView iv_advertise_pic = holder.getView(R.id.iv_advertise_pic);
            TextView tv_delete = holder.getView(R.id.tv_delete);
            TextView tv_reply = holder.getView(R.id.tv_reply);
            TextView tv_reply_nums = holder.getView(R.id.tv_reply_nums);
            // The reply-count link appears only when the comment has replies. For example, 3
            // replies show the count 3 in the label.
            if (comment.getReplyList().size() == 0) {
                tv_reply_nums.setVisibility(View.GONE);
            } else {
                tv_reply_nums.setVisibility(View.VISIBLE);
                tv_reply_nums.setText("查看" + comment.getReplyList().size() + "条回复");
            }
            // Base sizes in dp times the global scale. At scale 0.8 the 14 dp name becomes 11.2
            // dp.
            tv_jx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10 * ConstantInfo.size);
            tv_user_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
            tv_thumb_num.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
            tv_comment_content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
            tv_delete.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
            tv_reply.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13 * ConstantInfo.size);
            tv_reply_nums.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13 * ConstantInfo.size);
            tv_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped comment's id is stored first, because the shared mOnClickSend
                    // callback reads commentId when the reply dialog sends.
                    commentId = comment.getId();
                    mFeedCommentDialog = new FeedCommentDialog(SingleSearchQuestionActivity.this, dialogStatusListener, mOnClickSend);
                    mFeedCommentDialog.show();
                }
            });
            tv_reply_nums.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the full comment screen at this row. The position is the adapter
                    // position, which counts the advert row, so a comment shown after the advert
                    // is one higher than its index in the server list.
                    startActivity(new Intent(SingleSearchQuestionActivity.this, QuestionAllCommentActivity.class).
                            putExtra("position", holder.getAdapterPosition()).
                            putExtra("questionId", questionId).
                            putExtra("commentId", comment.getId()));
                }
            });

            if (comment.getAdvertise() == null) {
                ll_comment_content.setVisibility(View.VISIBLE);
                cv_advertise_pic.setVisibility(View.GONE);
            } else {
                ll_comment_content.setVisibility(View.GONE);
                cv_advertise_pic.setVisibility(View.VISIBLE);
                loadImage(comment.getAdvertise().getImage(), iv_advertise_pic);
            }
            // The advert click does nothing when the advert's content is null. Link type 1 opens
            // the rich-text screen with type 3, link type 4 opens it with type 2, and link type 6
            // launches a WeChat mini program.
            cv_advertise_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (comment.getAdvertise().getContent() != null) {
                        // Both rich-text launches use request code 100. onActivityResult handles
                        // only the picker's request code, so results for 100 pass through unused.
                        if (comment.getAdvertise().getLinkTo() == 1) {
                            startActivityForResult(new Intent(SingleSearchQuestionActivity.this, CommonRichTextActivity.class).putExtra("type", 3).
                                    putExtra("title", comment.getAdvertise().getTitle()).
                                    putExtra("rich", comment.getAdvertise().getContent()), 100);
                        } else if (comment.getAdvertise().getLinkTo() == 4) {
                            startActivityForResult(new Intent(SingleSearchQuestionActivity.this, CommonRichTextActivity.class).putExtra("type", 2).
                                    putExtra("title", comment.getAdvertise().getTitle()).
                                    putExtra("rich", comment.getAdvertise().getContent()), 100);
                        } else if (comment.getAdvertise().getLinkTo() == 6) {
                            //小程序
                            IWXAPI iwxapi = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);
                            // For a mini program the advert content is used as the program id and
                            // the advert URL as its path, and the release build is targeted.
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = comment.getAdvertise().getContent(); // 填小程序原始id
                            req.path = comment.getAdvertise().getUrl();
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                            iwxapi.sendReq(req);
                        }
                    }
                }
            });


            // The avatar loads only for a non-null, non-empty icon. Otherwise the image view keeps
            // whatever it already showed.
            if (comment.getUserIcon() != null && !(TextUtils.isEmpty(comment.getUserIcon()))) {
                loadImage(comment.getUserIcon(), iv_user_icon);
            }
            tv_user_name.setText(comment.getUserName());
            // The "mine" tag and the delete button appear only on the user's own comments.
            if (comment.isIsUserComment()) {
                stv_mine.setVisibility(View.VISIBLE);
                iv_delete_comment.setVisibility(View.VISIBLE);
            } else {
                stv_mine.setVisibility(View.GONE);
                iv_delete_comment.setVisibility(View.GONE);
            }
            iv_delete_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRealTiPresenter.deleteQuestionMyComment(questionId, comment.getId());
                }
            });
            // A tap on the thumb icon asks the presenter to thumb up this comment. The icon and
            // count change only when the list is bound again with new data.
            iv_user_thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRealTiPresenter.thumbQuestionComment(comment.getId(), questionId);
                }
            });
            if (comment.isThumbUpEd()) {
                iv_user_thumb.setBackgroundResource(R.mipmap.comment_have_thumb_icon);
            } else {
                iv_user_thumb.setBackgroundResource(R.mipmap.comment_thumb_icon);

            }
            // Concatenating with an empty string turns the count into text. Passing an int
            // directly would be taken as a resource id.
            tv_thumb_num.setText(comment.getThumbUp() + "");
            tv_comment_content.setText(comment.getContent());
        }
    }

    /**
     * Applies the global scale to every fixed label on the screen. Each base size in dp is
     * multiplied by ConstantInfo.size, so at 1.2 a 16 dp title becomes 19.2 dp.
     */
    private void textSetSize() {
        mStvSingleMutli.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f * ConstantInfo.size);
        mTvMutliTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f * ConstantInfo.size);
        mStvSelectConfirmAnswer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f * ConstantInfo.size);
        mTvMutliDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f * ConstantInfo.size);

        mStvSubjectTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f * ConstantInfo.size);
        mTvSubjectiveTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f * ConstantInfo.size);
        mTvSubjectiveDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f * ConstantInfo.size);
        mTvSubjectivePrompt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f * ConstantInfo.size);

        mStvReciteSingleMutli.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f * ConstantInfo.size);
        mTvReciteMutliTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f * ConstantInfo.size);
        mTvReciteMutliDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f * ConstantInfo.size);
        mStvCkAnswer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f * ConstantInfo.size);
        tv_my_answer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f * ConstantInfo.size);
        tv_xg_exam_point.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f * ConstantInfo.size);

        mTvQuestionAnalysis.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f * ConstantInfo.size);
        mTvAnalysisSource.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f * ConstantInfo.size);
        mTvRightBite.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f * ConstantInfo.size);
        mStvFindWrong.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f * ConstantInfo.size);
        mTvLookMoreComment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f * ConstantInfo.size);
        mTvYdTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f * ConstantInfo.size);
        mTvYdDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f * ConstantInfo.size);
        tv_recite_tmjx_subject.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f * ConstantInfo.size);

        tv_plhd_size.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f * ConstantInfo.size);
        tv_xgkd_size.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f * ConstantInfo.size);
        tv_qzzql_size.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f * ConstantInfo.size);
        tv_wdda_size.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f * ConstantInfo.size);
        tv_ckda_size.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f * ConstantInfo.size);
    }

    /**
     * Opens the bottom note dialog. type 1 uses the add title and any other value the edit title.
     * Text and pictures are prefilled from the loaded note, and saving hands the content and
     * images to the presenter.
     */
    public void addNotesPop(int type) {
        mAnyLayerAddNotes = AnyLayer.dialog(this)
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
                    public void onShow(Layer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_note_title);
                        MyGridView gvPic = layer.getView(R.id.gv_pic);
                        ImageView iv_close = layer.getView(R.id.iv_close);
                        EditText edt_input_note = layer.getView(R.id.edt_input_note);
                        TextView tv_text_num = layer.getView(R.id.tv_text_num);
                        ShapeTextView stv_save = layer.getView(R.id.stv_save);
                        if (type == 1) {
                            tvTitle.setText("添加笔记");
                        } else {
                            tvTitle.setText("编辑笔记");
                        }
                        // Only the pending uploads are cleared here, from mData too. mData and
                        // mPicEditor keep the note's saved images so they stay editable in the grid.
                        mData.subList(mPicEditor.size(), mData.size()).clear();
                        mDataPath.clear();
                        // A fresh UriAdapter reads the shared lists. onActivityResult refreshes
                        // whichever UriAdapter was created most recently.
                        mUriAdapter = new UriAdapter();
                        if (mQuestionNotesEntity != null) {
                            edt_input_note.setText(mQuestionNotesEntity.getContent());
                        }
                        gvPic.setAdapter(mUriAdapter);
                        gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // A tap on the last child cell opens the picker. While fewer than
                                // nine images are held and all cells are on screen, that last cell
                                // is the add tile.
                                if (i == adapterView.getChildCount() - 1) {
                                    SelectUpdatePic();
                                }
                            }
                        });
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                layer.dismiss();
                            }
                        });
                        stv_save.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Empty text blocks saving, whatever pictures are held.
                                String input = edt_input_note.getText().toString();
                                if (TextUtils.isEmpty(input)) {
                                    ToastUtil.showToast("请输入笔记内容");
                                } else {
                                    // With no new local pictures, the kept saved images are joined
                                    // back into one string and the note is written with mode 2 and
                                    // noteId. With new pictures, the local paths and the kept
                                    // saved list both go to updateNoteImages.
                                    if (mDataPath.size() == 0) {
                                        // When every saved image was deleted, an empty image
                                        // string is sent.
                                        if (mPicEditor.size() > 0) {
                                            image = StringToListUtil.listToStr(mPicEditor);
                                        } else {
                                            image = "";
                                        }
                                        mRealTiPresenter.writeNote(image, questionId, input, 2, noteId);
                                    } else {
                                        mRealTiPresenter.updateNoteImages(mDataPath, questionId, input, noteId, mPicEditor);
                                    }
                                    // The dialog closes right after the request is issued, before
                                    // its result returns.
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
                                // The counter shows the current length out of 200, for example
                                // "57/200". The warning toast fires only when the length is
                                // exactly 200.
                                if (TextUtils.isEmpty(s.toString())) {
                                    tv_text_num.setText("0/200");
                                } else {
                                    tv_text_num.setText(s.toString().length() + "/200");
                                    if (s.toString().length() == 200) {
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
     * Grid adapter for the picture pickers in both dialogs, reading the shared mData, mPicEditor
     * and mDataPath lists directly. Each cell shows a picture with a delete button, plus one add
     * tile at the end while fewer than nine pictures are held.
     */
    private class UriAdapter extends BaseAdapter {
        private GlideUtil mGlideUtil;

        public UriAdapter() {
            mGlideUtil = new GlideUtil();
        }

        /**
         * Called by onActivityResult after picked paths are appended, so the grid redraws with the
         * new cells.
         */
        public void setData() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Adds one cell for the add tile while fewer than nine pictures are held. For example,
            // 3 pictures give 4 cells and 9 give 9. Above nine, the count equals the number of
            // pictures.
            int count = 0;
            if (mData.size() < 9) {
                count = mData != null ? mData.size() + 1 : 0;
            } else {
                count = mData != null ? mData.size() : 0;
            }
            return count;
        }

        @Override
        public Object getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A new view and holder are inflated on each call, so no recycled view carries state
            // from another position.
            final ViewHolder holder = new ViewHolder();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_grid_picture, null);
            holder.imgUrl = view.findViewById(R.id.img_url);
            holder.deleteImg = view.findViewById(R.id.delete_picture);
            // Positions inside mData show that picture. The extra last position shows the add icon
            // with its delete button hidden.
            if (position < mData.size()) {
                mGlideUtil.attach(holder.imgUrl).loadRectangleWithNull(mData.get(position), SingleSearchQuestionActivity.this);
                Log.i("uri", mData.get(position));
            } else {
                holder.imgUrl.setImageResource(R.mipmap.add_real_ti_pic);
                holder.deleteImg.setVisibility(View.GONE);
            }

            holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Positions below mPicEditor.size() are saved images and are removed from
                    // mData and mPicEditor together. Higher positions are new picks, whose index
                    // in mDataPath is shifted down by mPicEditor.size(). With 2 saved images,
                    // position 3 removes mDataPath entry 1.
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

            // Only real pictures open the browser, over all of mData and starting at this
            // position.
            if (position < mData.size()) {
                holder.imgUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MNImageBrowser.with(SingleSearchQuestionActivity.this)
                                // 当前位置
                                .setCurrentPosition(position)
                                // 图片引擎
                                .setImageEngine(new GlideImageEngine())
                                // 图片集合
                                .setImageList((ArrayList<String>) mData)
                                // 显示
                                .show(holder.imgUrl);
                    }
                });
            }

            return view;
        }


        class ViewHolder {
            ImageView imgUrl;
            ImageView deleteImg;
        }
    }

    /**
     * Opens the bottom correction dialog with category chips, text and pictures. Commit sends the
     * chosen category and text to the presenter, uploading pictures first when any were picked.
     * Closing the dialog reloads the note's pictures into the shared lists.
     */
    public void popFindWrong() {
        mAnyLayerFindWrong = AnyLayer.dialog(this)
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
                    public void onShow(Layer layer) {
                        MyGridView gvPic = layer.getView(R.id.gv_pic);
                        RecyclerView rvWrongType = layer.getView(R.id.rv_wrong_type);
                        ShapeTextView stvCommit = layer.getView(R.id.stv_commit);
                        EditText edt_input_content = layer.getView(R.id.edt_input_content);
                        TextView tv_text_num = layer.getView(R.id.tv_text_num);
                        ImageView iv_close = layer.getView(R.id.iv_close);
                        // The correction dialog starts with empty picture lists, so images from
                        // the note editor do not carry over into it. The note's pictures are
                        // restored from the note when it closes.
                        mDataPath.clear();
                        mData.clear();
                        mPicEditor.clear();
                        // The new UriAdapter reads the lists just cleared, so the grid starts with
                        // only the add tile.
                        mUriAdapter = new UriAdapter();
                        // The chips wrap across rows from the start edge and are centred
                        // vertically in each row.
                        FlexboxLayoutManager manager = new FlexboxLayoutManager(SingleSearchQuestionActivity.this);
                        manager.setFlexDirection(FlexDirection.ROW);
                        manager.setFlexWrap(FlexWrap.WRAP);
                        manager.setAlignItems(AlignItems.CENTER);
                        manager.setJustifyContent(JustifyContent.FLEX_START);
                        rvWrongType.setLayoutManager(manager);
                        FindWrongAdapter adapter = new FindWrongAdapter(R.layout.item_find_wrong_type);
                        rvWrongType.setAdapter(adapter);
                        // Without the types loaded, the chip list stays empty and the commit sends
                        // an empty category.
                        if (mCorrectTypeList != null) {
                            adapter.setNewInstance(mCorrectTypeList);
                        }
                        gvPic.setAdapter(mUriAdapter);
                        gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                if (i == adapterView.getChildCount() - 1) {
                                    SelectUpdatePic();
                                }
                            }
                        });

                        stvCommit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                String content = edt_input_content.getText().toString();
                                String correctType = "";
                                if (mCorrectTypeList != null) {
                                    // The category is taken at commit time from correctPos, which
                                    // keeps the last chip chosen, including from an earlier
                                    // opening of this dialog.
                                    correctType = mCorrectTypeList.get(correctPos);
                                }
                                if (TextUtils.isEmpty(content)) {
                                    ToastUtil.showToast("请输入纠错内容");
                                } else {
                                    // Picked pictures go through updateWrongImages together with
                                    // the text and category. Without pictures, the report is
                                    // committed directly with an empty image argument.
                                    if (mDataPath.size() > 0) {
                                        mRealTiPresenter.updateWrongImages(mDataPath, questionId, content, correctType);
                                    } else {
                                        mRealTiPresenter.commitQuestionWrong(questionId, content, correctType, "");
                                    }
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
                                if (TextUtils.isEmpty(s.toString())) {
                                    tv_text_num.setText("0/200");
                                } else {
                                    tv_text_num.setText(s.toString().length() + "/200");
                                    if (s.toString().length() == 200) {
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
                        // Reseeds mData and mPicEditor from the loaded note, undoing the clear
                        // done when this dialog opened. Without a note, both stay empty.
                        loadNotePictures();
                    }
                });
        mAnyLayerFindWrong.show();
    }

    /**
     * Correction-type chips. The chip at correctPos is drawn orange with white text, and the
     * others use the plain background and normal text colour.
     */
    private class FindWrongAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public FindWrongAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {
            TextView tvWrongType = holder.getView(R.id.tv_wrong_type);
            ShapeLinearLayout sllSelectBack = holder.getView(R.id.sll_select_back);
            tvWrongType.setText(s);
            if (correctPos == holder.getAdapterPosition()) {
                sllSelectBack.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.orange_one)).into(sllSelectBack);
                tvWrongType.setTextColor(getResources().getColor(R.color.white));
            } else {
                sllSelectBack.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(sllSelectBack);
                tvWrongType.setTextColor(getResources().getColor(R.color.textColor));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores the tapped index and redraws every chip, so the previous highlight is
                    // removed and only the new one shows.
                    correctPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });

        }
    }

    /**
     * Opens the gallery for images only, in three columns, allowing one to nine picks per call,
     * with compression on and cropping off. The result arrives in onActivityResult under
     * CHOOSE_REQUEST.
     */
    public void SelectUpdatePic() {
        PictureSelector.create(SingleSearchQuestionActivity.this).openGallery(PictureMimeType.ofImage()).imageSpanCount(3)
                .loadImageEngine(GlideEngine.createGlideEngine()).maxSelectNum(9)
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .isEnableCrop(false)
                .isCompress(true)
                .isPreviewImage(true)
                .minimumCompressSize(100)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Handles only successful picker results. Each chosen image's compressed path is appended to
     * both mDataPath and mData, keeping new picks after the saved images, and the current grid is
     * then refreshed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 结果回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> mMedias = PictureSelector.obtainMultipleResult(data);
                    String path = "";
                    for (int i = 0; i < mMedias.size(); i++) {
                        // The compressed path is used because the picker was opened with
                        // compression on.
                        path = mMedias.get(i).getCompressPath();
                        Log.i("path123", path);
                        mDataPath.add(path);
                        mData.add(path);
                    }
                    mUriAdapter.setData();
                    break;
            }
        }
    }

    /**
     * Shows the question's exam point in a centred dialog: its title, its content and the value
     * from getKey. It is opened only from tv_xg_exam_point, which initData shows only when the
     * entity has exam points.
     */
    public void popExamPoint() {
        mAnyLayerExamPoint = AnyLayer.dialog(this)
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
                    public void onShow(Layer layer) {
                        TextView tv_exam_point_title = layer.getView(R.id.tv_exam_point_title);
                        TextView tv_exam_point_content = layer.getView(R.id.tv_exam_point_content);
                        TextView tv_kj = layer.getView(R.id.tv_kj);
                        ImageView iv_close = layer.getView(R.id.iv_close);

                        tv_exam_point_title.setText(mFirstSearchQuestionEntity.getQuestionPoints().getTitle());
                        tv_exam_point_content.setText(mFirstSearchQuestionEntity.getQuestionPoints().getContent());
                        tv_kj.setText(mFirstSearchQuestionEntity.getQuestionPoints().getKey());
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
     * Image options in the recite grid. Each cell shows the option title and loads its picture,
     * and checked options get the highlight colours.
     */
    private class SelectPicAnswerAdapter extends BaseQuickAdapter<FirstSearchQuestionEntity.ListBean.OptionListBean, BaseViewHolder> {

        public SelectPicAnswerAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, FirstSearchQuestionEntity.ListBean.OptionListBean optionListBean) {
            ShapeLinearLayout sllSelectBack = holder.getView(R.id.sll_select_back);
            TextView tvIndicator = holder.getView(R.id.tv_indicator);
            ImageFilterView ifv_pic_select = holder.getView(R.id.ifv_pic_select);
            tvIndicator.setText(optionListBean.getTitle());
            loadImage(optionListBean.getContent(), ifv_pic_select);
            tvIndicator.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);
            // isIschecked drives the highlight background and indicator colour, so the checked
            // options stand out in recite mode.
            if (optionListBean.isIschecked()) {
                sllSelectBack.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_show_answer_back)).into(sllSelectBack);
                tvIndicator.setTextColor(getResources().getColor(R.color.answer_wrong_flag));
            } else {
                sllSelectBack.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_answer_back_false)).into(sllSelectBack);
                tvIndicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
            }
        }
    }

    /**
     * Text options in the recite list. Checked options are highlighted with a check icon.
     */
    private class ShowAnswerAdapter extends BaseQuickAdapter<FirstSearchQuestionEntity.ListBean.OptionListBean, BaseViewHolder> {

        public ShowAnswerAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, FirstSearchQuestionEntity.ListBean.OptionListBean selectEntity) {
            ShapeRelativeLayout sllSelectBack = holder.getView(R.id.sll_select_back);
            TextView tvIndicator = holder.getView(R.id.tv_indicator);
            TextView tvSelectTitle = holder.getView(R.id.tv_select_title);
            ImageView ivShowRightIcon = holder.getView(R.id.iv_show_right_icon);
            tvIndicator.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);
            tvSelectTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);
            if (selectEntity.isIschecked()) {
                sllSelectBack.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_show_answer_back)).into(sllSelectBack);
                tvIndicator.setTextColor(getResources().getColor(R.color.answer_wrong_flag));
                tvSelectTitle.setTextColor(getResources().getColor(R.color.answer_wrong_flag));
                ivShowRightIcon.setVisibility(View.VISIBLE);
            } else {
                sllSelectBack.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_answer_back_false)).into(sllSelectBack);
                tvIndicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                tvSelectTitle.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                ivShowRightIcon.setVisibility(View.GONE);
            }
            // An option whose content is exactly one of the two fixed words compared here shows
            // that word alone in the indicator and leaves the title line blank. Other options show
            // "title." plus the content: title "B" gives "B." in the indicator.
            if (selectEntity.getContent().equals("正确") || selectEntity.getContent().equals("错误")) {
                tvIndicator.setText(selectEntity.getContent());
                tvSelectTitle.setText("");
            } else {
                tvIndicator.setText(selectEntity.getTitle() + ".");
                tvSelectTitle.setText(selectEntity.getContent());
            }

        }
    }

    /**
     * Receives keyboard visibility changes from the reply dialog. lastVisibleStatue drops repeated
     * reports of the same state, so the body runs only when visibility actually changes.
     */
    private FeedCommentDialog.onDialogStatus dialogStatusListener = new FeedCommentDialog.onDialogStatus() {
        private boolean lastVisibleStatue = false;

        @Override
        public void onStatus(final boolean isVisible, int softHeight) {

            if (lastVisibleStatue == isVisible) {
                return;
            }
            lastVisibleStatue = isVisible;
            if (isVisible) {
                int itemBottom = selectedItemRect.bottom;
            }
        }
    };

    /**
     * Sends the reply text from the dialog. An empty string shows a prompt, and any other text
     * replies to the comment whose id was stored in commentId when its reply button was tapped.
     */
    private FeedCommentDialog.onClickSend mOnClickSend = new FeedCommentDialog.onClickSend() {
        @Override
        public void onCLickSendListener(String mString) {

            Log.i("content", mString);
            if (mString.isEmpty()) {
                ToastUtil.showToast("请先输入回复内容吧！");
            } else {
                mRealTiPresenter.commentReply(questionId, commentId, mString, 0);
            }
        }
    };

    private List<String> mAnswerList;

    /**
     * Created on the activity's thread so the Alipay worker can post results back for toasts.
     * Every message is read as an Alipay result map.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Wraps the raw result map so its status field can be read.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            // Any other status, including a missing one, shows the failure toast.
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtil.showToast("支付成功");
            } else {
                ToastUtil.showToast("支付失败");
            }
        }
    };
}
