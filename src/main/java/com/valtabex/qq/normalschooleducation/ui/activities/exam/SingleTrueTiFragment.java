/*
 * Shows one exam question, either for answering or, when the analysis flag is set, together with
 * the reference answer, explanation, teaching videos, comments, notes and an error-report form.
 * newInstance packs the arguments; initView calls initData, which reads them, lays out the views
 * for the question type, renders the stem and explanation as HTML WebViews, and creates a
 * RealTiPresenter that submits answers and requests analysis data, whose results return through
 * the RealTiView callbacks. Option choice state lives on each option bean (0 plain, 1 chosen, 3
 * struck out) and, for multiple choice, in mAnswerList until confirmed. The note and error-report
 * dialogs share the image lists mData, mPicEditor and mDataPath with UriAdapter, and a TEXT_SIZE
 * event rebuilds the whole page by running initData again.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.exam;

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
import com.valtabex.qq.normalschooleducation.utils.CommonUtils;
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
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Implements RealTiView, so the presenter built in initData calls back into the *Success methods
 * below; callbacks this screen does not need have empty bodies, while answer, note, comment,
 * video, correction-type and payment-parameter results update the page.
 */
public class SingleTrueTiFragment extends BaseFragment implements RealTiView {

    @BindView(R.id.rv_select_list)
    RecyclerView mRvSelectList;
    @BindView(R.id.stv_select_confirm_answer)
    ShapeTextView mStvSelectConfirmAnswer;
    @BindView(R.id.ll_mutli_desc)
    LinearLayout ll_mutli_desc;
    @BindView(R.id.ll_subjective_desc)
    LinearLayout ll_subjective_desc;
    @BindView(R.id.ll_question_analysis)
    LinearLayout ll_question_analysis;
    @BindView(R.id.rl_mutil_select)
    LinearLayout mRlMutilSelect;
    @BindView(R.id.rv_reading)
    RecyclerView mRvReading;
    @BindView(R.id.cl_reading)
    CoordinatorLayout cl_reading;
    @BindView(R.id.sll_reading_title)
    ShapeLinearLayout sll_reading_title;
    @BindView(R.id.tv_current_total)
    TextView mTvCurrentTotal;
    @BindView(R.id.sll_subjective_zw)
    ShapeLinearLayout mSllSubjectiveZw;
    @BindView(R.id.tv_subjective_ck_answer)
    LinearLayout mLlSubjectiveCkAnswer;
    @BindView(R.id.sll_subjective_look_answer)
    ShapeLinearLayout mSllSubjectiveLookAnswer;
    @BindView(R.id.stv_find_wrong)
    ShapeTextView mStvFindWrong;
    @BindView(R.id.tv_subjective_ck_answer_one)
    LinearLayout tv_subjective_ck_answer_one;
    @BindView(R.id.ll_ck_answer)
    ShapeLinearLayout mLlCkAnswer;
    @BindView(R.id.sll_subjective_answer)
    ShapeLinearLayout sllSubjectiveAnswer;
    @BindView(R.id.ll_ck_answer_one)
    LinearLayout ll_ck_answer_one;
    @BindView(R.id.ll_subjective)
    LinearLayout mLlSubjective;
    @BindView(R.id.rv_user_comment)
    RecyclerView mRvUserComment;
    @BindView(R.id.tv_look_more_comment)
    TextView mTvLookMoreComment;
    @BindView(R.id.rv_play_video)
    RecyclerView mRvPlayVideo;
    @BindView(R.id.tv_analysis_source)
    TextView mTvAnalysisSource;
    @BindView(R.id.tv_right_bite)
    TextView mTvRightBite;
    @BindView(R.id.ifv_user_head)
    ImageFilterView ifv_user_head;
    @BindView(R.id.rv_analysis_pic)
    RecyclerView mRvAnalysisPic;
    @BindView(R.id.sll_zg_and_kg)
    ShapeLinearLayout sll_zg_and_kg;
    @BindView(R.id.nsv_main_back)
    NestedScrollView nsv_main_back;
    @BindView(R.id.tv_mutli_desc)
    TextView mTvMutliDesc;
    @BindView(R.id.rv_question_answer_pic)
    RecyclerView mRvQuestionAnswerPic;
    @BindView(R.id.tv_yd_title)
    TextView mTvYdTitle;
    @BindView(R.id.tv_yd_desc)
    TextView mTvYdDesc;
    @BindView(R.id.tv_mutli_title)
    TextView mTvMutliTitle;
    @BindView(R.id.rv_note_pic)
    RecyclerView rv_note_pic;
    @BindView(R.id.edt_input_comment)
    EditText mEdtInputComment;
    @BindView(R.id.ll_video_teach)
    LinearLayout ll_video_teach;
    @BindView(R.id.ll_add_note)
    LinearLayout ll_add_note;
    /**
     * Draggable note entry shown only in analysis mode; tapping it opens the note dialog in add
     * mode, the same as ll_add_note.
     */
    @BindView(R.id.cv_write_content)
    DragLineLayout cv_write_content;
    @BindView(R.id.iv_drag_button)
    ImageView ivDragButton;
    @BindView(R.id.stv_my_answer)
    TextView stv_my_answer;
    @BindView(R.id.ll_answer_analysis)
    LinearLayout ll_answer_analysis;
    /**
     * The sheet that BottomSheetBehavior.from works on in initData; its layout params are cast to
     * CoordinatorLayout.LayoutParams, so it must sit directly inside a CoordinatorLayout.
     */
    @BindView(R.id.ll_behavior_bottom)
    LinearLayout ll_behavior_bottom;
    @BindView(R.id.tv_edit_note)
    TextView tv_edit_note;
    @BindView(R.id.tv_note_content)
    TextView tv_note_content;
    @BindView(R.id.ll_no_comment)
    LinearLayout ll_no_comment;
    @BindView(R.id.v_comment_line)
    View v_comment_line;
    @BindView(R.id.sll_question_comment)
    ShapeLinearLayout sll_question_comment;
    @BindView(R.id.stv_single_mutli)
    ShapeTextView stv_single_mutli;
    @BindView(R.id.stv_ydlj)
    ShapeTextView stv_ydlj;
    @BindView(R.id.stv_subject_tag)
    ShapeTextView stv_subject_tag;
    @BindView(R.id.tv_subjective_title)
    TextView mTvSubjectiveTitle;
    @BindView(R.id.tv_subjective_desc)
    TextView mTvSubjectiveDesc;
    @BindView(R.id.tv_subjective_prompt)
    TextView mTvSubjectivePrompt;
    @BindView(R.id.stv_ck_answer)
    TextView mStvCkAnswer;
    @BindView(R.id.tv_question_analysis)
    TextView mTvQuestionAnalysis;
    @BindView(R.id.tv_xg_exam_point)
    TextView tv_xg_exam_point;
    /**
     * Shown only while answering (isAnalysis false); initData hides it in analysis mode, where the
     * analysis section is shown instead.
     */
    @BindView(R.id.rl_analyse_hide)
    RelativeLayout rl_analyse_hide;
    @BindView(R.id.tv_recite_tmjx_subject)
    TextView tv_recite_tmjx_subject;
    @BindView(R.id.tv_plhd_size)
    TextView tv_plhd_size;
    @BindView(R.id.tv_xgkd_size)
    TextView tv_xgkd_size;
    @BindView(R.id.tv_qzzql_size)
    TextView tv_qzzql_size;
    @BindView(R.id.tv_wdda_size)
    TextView tv_wdda_size;
    @BindView(R.id.tv_ckda_size)
    TextView tv_ckda_size;
    @BindView(R.id.tv_right_bite_one)
    TextView tv_right_bite_one;

    private QuestionAnalysisPicAdapter mQuestionAnalysisPicAdapter;//题目解析的图片adapter
    private QuestionNotesEntity mQuestionNotesEntity;//笔记实体类
    private NotePicAdapter mNotePicAdapter;//笔记图片adapter
    /**
     * Comma-style joined form of mAnswerList produced by StringToListUtil.listToStr at the moment
     * the multiple-choice confirm button is pressed.
     */
    private String selectAnswers;
    /**
     * Comment text captured from mEdtInputComment when the keyboard action fires; an empty value
     * is rejected with a toast before any request is made.
     */
    private String searchContent;
    /**
     * Titles of the options chosen for a multiple-choice question, added and removed by option
     * clicks; single-choice and judgment clicks clear it, and confirming with it empty only shows
     * a toast.
     */
    private List<String> mAnswerList;
    /**
     * Compressed local paths picked in the current dialog, in pick order; these are the files
     * handed to the presenter for upload, and they always form the tail of mData.
     */
    private List<String> mDataPath;
    /**
     * Everything UriAdapter draws: the kept saved note images first (mirroring mPicEditor), then
     * the newly picked paths (mirroring mDataPath), so mData.size() equals mPicEditor.size() plus
     * mDataPath.size() while a dialog is open.
     */
    private List<String> mData;
    /**
     * Saved note image strings the user has not deleted in the note dialog; joined into image when
     * no new pictures are picked, or passed alongside mDataPath when some are.
     */
    private List<String> mPicEditor;
    /**
     * Taken from the TYPE argument; it is shown as the question number plus one, passed to
     * confirmAnswer and to the NEXT_QUESTION event, and compared with 1 by
     * SelectReadingAnswerAdapter to choose exclusive selection.
     */
    private int questionType = 1;
    /**
     * The EXAM_ID argument, forwarded as the first value of every confirmAnswer call.
     */
    private int objectId;
    private int questionId;
    /**
     * Selects the branch in getAppParamSuccess: 1 runs the Alipay PayTask path, 2 builds a WeChat
     * PayReq; it starts at 1.
     */
    private int payType = 1;
    private int packageId;
    private int sourceType;
    /**
     * Id of the comment being replied to; set when a reply dialog is opened in CommentAdapter and
     * read later by mOnClickSend when the reply is sent.
     */
    private int commentId;
    /**
     * Holds the player of whichever video item CommentAdapter's sibling AnalysisVideoAdapter bound
     * most recently, since each bind overwrites it.
     */
    private JzvdStdPlayNext jpn_video;
    private ExamQuestionEntity mExamQuestionEntity;
    /**
     * Reassigned by every WebView this class creates (stem, subjective stem, answer twice,
     * explanation), so after initData it holds the explanation view from addAnalysisWebView, which
     * is the one onDestroy tears down.
     */
    private WebView commonWeb;
    /**
     * Static and overwritten by every newInstance call, so it refers to the most recently created
     * instance across all questions.
     */
    private static SingleTrueTiFragment singleTrueTiFragment;
    /**
     * Bundle keys written by newInstance and read back in initData; the names must match in both
     * places.
     */
    private static final String TYPE_ENTITY = "type_entity";
    private static final String TYPE = "type";
    private static final String EXAM_ID = "exam_id";
    private static final String SOURCE_TYPE = "source_type";
    private static final String IS_ANALYSIS = "is_analysis";
    /**
     * From IS_ANALYSIS: true shows the answer/analysis section and loads comments, videos, notes
     * and correction types; false leaves the question answerable and makes option clicks act.
     */
    private boolean isAnalysis;
    private FeedCommentDialog mFeedCommentDialog;
    private SelectAnswerAdapter mSelectAnswerAdapter;
    private SelectPicAnswerAdapter mSelectPicAnswerAdapter;
    private SelectFirstReadingAdapter mSelectFirstReadingAdapter;
    private AnalysisVideoAdapter mAnalysisVideoAdapter;
    private CommentAdapter mCommentAdapter;
    private QuestionPicAdapter mQuestionPicAdapter;
    /**
     * Index into mCorrectTypeList of the highlighted error type; it starts at 0, so the first type
     * is pre-selected, and it keeps its value between openings of the error dialog.
     */
    private int correctPos;
    private List<String> mCorrectTypeList;
    /**
     * Joined string of the kept saved note images sent to writeNote when no new pictures were
     * picked.
     */
    private String image;
    private Layer mAnyLayerExamPoint;
    private RealTiPresenter mRealTiPresenter;

    /**
     * Id of the loaded note, set in getQuestionNoteSuccess; it stays 0 if no note has been loaded
     * and is passed unchanged to writeNote and updateNoteImages.
     */
    private int noteId;
    private Layer mAnyLayerDownloadUpload;
    private Layer mAnyLayerFindWrong;
    private Layer mAnyLayerAddNotes;
    private UriAdapter mUriAdapter;
    /**
     * The previous answer split into entries by StringToListUtil; left as an empty list when the
     * entity has no user answer, so the adapters' highlight loops simply do nothing.
     */
    private List<String> userAnswerList;

    /**
     * Builds the fragment with all five values in its arguments bundle; initData unboxes each of
     * them, so they must all be present, and the entity travels as a Serializable.
     */
    public static SingleTrueTiFragment newInstance(int type, ExamQuestionEntity examQuestionEntity, int examPagerId, int sourceType, boolean isAnalysis) {
        singleTrueTiFragment = new SingleTrueTiFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        bundle.putInt(EXAM_ID, examPagerId);
        bundle.putInt(SOURCE_TYPE, sourceType);
        bundle.putBoolean(IS_ANALYSIS, isAnalysis);
        bundle.putSerializable(TYPE_ENTITY, examQuestionEntity);
        singleTrueTiFragment.setArguments(bundle);
        return singleTrueTiFragment;
    }

    /**
     * Layout inflated for this fragment, which holds every view bound above.
     */
    @Override
    public int initLayout() {
        return R.layout.fragment_single_true_ti;
    }

    /**
     * Registers for EventBus messages, handled by onMessageEvent and unregistered in onDestroy,
     * and then builds the whole page.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        registerEvent();
        initData();
    }

    /**
     * Builds the page from the arguments; it is also rerun by onMessageEvent after a text-size
     * change, so every step here must tolerate running twice on the same views, which is why
     * containers are cleared before views are added.
     */
    private void initData() {
        // Applies the current ConstantInfo.size factor to the fixed text views first, so a rerun
        // after a size change resizes them before content is reloaded.
        textSetSize();
        loadImage(ConstantInfo.headIcon, ifv_user_head);
        if (ConstantInfo.isNight) {
            ivDragButton.setBackgroundResource(R.mipmap.tuodong_h);
        } else {
            ivDragButton.setBackgroundResource(R.mipmap.real_ti_yd_up_arrow_icon);
        }
        // Fresh lists replace any earlier ones, so a rebuild after a size change discards picked
        // images and any multiple-choice selection in progress.
        mDataPath = new ArrayList<>();
        mData = new ArrayList<>();
        mPicEditor = new ArrayList<>();
        mAnswerList = new ArrayList<>();
        // The casts unbox directly, so a missing key would throw; newInstance always writes all
        // five.
        mExamQuestionEntity = (ExamQuestionEntity) getArguments().getSerializable(TYPE_ENTITY);
        questionType = (int) getArguments().get(TYPE);
        objectId = (int) getArguments().get(EXAM_ID);
        sourceType = (int) getArguments().get(SOURCE_TYPE);
        isAnalysis = (boolean) getArguments().get(IS_ANALYSIS);
        // Used as the key for every per-question request: comments, videos, notes, answers,
        // corrections and replies.
        questionId = mExamQuestionEntity.getId();
        userAnswerList = new ArrayList<>();
        // getUserAnswer being null leaves userAnswerList empty; otherwise the stored answer is
        // split so the option adapters can highlight previous choices.
        if (mExamQuestionEntity.getUserAnswer() != null) {
            userAnswerList = StringToListUtil.strToList(mExamQuestionEntity.getUserAnswer());
        }
        // A new presenter is created, started and given this view on every initData call; it must
        // be attached before the requests below so their results can reach the callbacks.
        mRealTiPresenter = new RealTiPresenter(getActivity());
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        // Analysis mode shows the answer section and the note entry and starts six independent
        // requests, each answered asynchronously through its own callback.
        if (isAnalysis) {
            ll_answer_analysis.setVisibility(View.VISIBLE);
            // The shared ConstantInfo.isMyAnswerShow flag decides whether the user's own answer is
            // displayed in analysis mode.
            if (ConstantInfo.isMyAnswerShow) {
                stv_my_answer.setVisibility(View.VISIBLE);
            } else {
                stv_my_answer.setVisibility(View.GONE);
            }

            // Results arrive in getCommentDataSuccess, getVideoTeachDataSuccess,
            // getCorrectTypeSuccess and getQuestionNoteSuccess; combo and discount results go to
            // empty callbacks.
            mRealTiPresenter.getQuestionCommentData(questionId);//请求评论
            mRealTiPresenter.getVideoTeachData(questionId);//请求视频讲课
            mRealTiPresenter.getComboDataList();//请求套餐列表
            mRealTiPresenter.getPayDiscountList();//折扣信息
            mRealTiPresenter.getCorrectType();//纠错类型列表
            mRealTiPresenter.getQuestionNote(questionId);//笔记
            cv_write_content.setVisibility(View.VISIBLE);
            rl_analyse_hide.setVisibility(View.GONE);
        } else {
            ll_answer_analysis.setVisibility(View.GONE);
            stv_my_answer.setVisibility(View.GONE);
            cv_write_content.setVisibility(View.GONE);
            rl_analyse_hide.setVisibility(View.VISIBLE);
        }

        // Hidden by default; only the multiple-choice branch shows it, because single-choice and
        // judgment answers are submitted directly on click.
        mStvSelectConfirmAnswer.setVisibility(View.GONE);
        // Type value 0 is labelled single choice, 1 multiple choice, 2 judgment; each shows the
        // objective option list and hides the subjective block.
        if (mExamQuestionEntity.getType().getValue() == 0) {
            mRlMutilSelect.setVisibility(View.VISIBLE);
            mLlSubjective.setVisibility(View.GONE);
            stv_single_mutli.setText("单选题");
            cl_reading.setVisibility(View.GONE);
        } else if (mExamQuestionEntity.getType().getValue() == 1) {
            mRlMutilSelect.setVisibility(View.VISIBLE);
            mLlSubjective.setVisibility(View.GONE);
            stv_single_mutli.setText("多选题");
            cl_reading.setVisibility(View.GONE);
            mStvSelectConfirmAnswer.setVisibility(View.VISIBLE);
        } else if (mExamQuestionEntity.getType().getValue() == 2) {
            mRlMutilSelect.setVisibility(View.VISIBLE);
            mLlSubjective.setVisibility(View.GONE);
            stv_single_mutli.setText("判断题");
            cl_reading.setVisibility(View.GONE);
        } else if (mExamQuestionEntity.getType().getValue() == 99) {
            mRlMutilSelect.setVisibility(View.GONE);
            mLlSubjective.setVisibility(View.GONE);
            cl_reading.setVisibility(View.VISIBLE);
        }
        // The subjective flag is checked after the type branches and overrides them, showing the
        // subjective block and the single reference-answer area instead of the objective one.
        if (mExamQuestionEntity.isSubjective()) {
            mRlMutilSelect.setVisibility(View.GONE);
            mLlSubjective.setVisibility(View.VISIBLE);
            cl_reading.setVisibility(View.GONE);
            stv_subject_tag.setText(mExamQuestionEntity.getType().getName());
            ll_ck_answer_one.setVisibility(View.VISIBLE);
            mLlCkAnswer.setVisibility(View.GONE);
            sll_zg_and_kg.setVisibility(View.GONE);
        } else {
            ll_ck_answer_one.setVisibility(View.GONE);
            mLlCkAnswer.setVisibility(View.VISIBLE);
            sll_zg_and_kg.setVisibility(View.VISIBLE);
        }

        // Runs after every branch above, so the reading container ends up visible whatever the
        // question type.
        cl_reading.setVisibility(View.VISIBLE);

        //设置自定义的bottomSheetBehavior
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(ll_behavior_bottom);

        // Looks this question up in the shared ConstantInfo.normalOrNotQuestionEntitiesList by id;
        // only a matching entry changes the sheet, so a question absent from the list keeps the
        // sheet's layout defaults.
        for (int i = 0; i < ConstantInfo.normalOrNotQuestionEntitiesList.size(); i++) {
            if (mExamQuestionEntity.getId() == ConstantInfo.normalOrNotQuestionEntitiesList.get(i).getQuestionId()) {
                // parentId 0 turns the sheet into a fixed full-height page: expanded, not
                // draggable, no drag handle and no reading title bar.
                if (ConstantInfo.normalOrNotQuestionEntitiesList.get(i).getParentId() == 0) {
                    Log.i("父类", "" + ConstantInfo.normalOrNotQuestionEntitiesList.get(i).getParentId());
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    bottomSheetBehavior.setDraggable(false);
                    ivDragButton.setVisibility(View.GONE);
                    // getActivity() must be attached here, since its resources supply the
                    // background colour.
                    nsv_main_back.setBackgroundColor(getActivity().getResources().getColor(R.color.background_color_n));
                    sll_reading_title.setVisibility(View.GONE);
                    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ll_behavior_bottom.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    ll_behavior_bottom.setLayoutParams(layoutParams);


                } else {
                    // Any other parentId makes the sheet a draggable 500 dp panel over the reading
                    // material, with the title bar and drag handle visible.
                    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ll_behavior_bottom.getLayoutParams();
                    layoutParams.height = MyApplication.getPxFromDp(500);
                    ll_behavior_bottom.setLayoutParams(layoutParams);
                    sll_reading_title.setVisibility(View.VISIBLE);
                    nsv_main_back.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                    ivDragButton.setVisibility(View.VISIBLE);
                    bottomSheetBehavior.setDraggable(true);
                    // The stored isShow flag restores the state left by the previous question's
                    // sheet: expanded when it was open, hidden otherwise.
                    if (ConstantInfo.normalOrNotQuestionEntitiesList.get(i).isShow()) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

                    }
                }
            }


        }

        // Keeps the shared isShow flags in step with the user's dragging so the next question's
        // fragment opens its sheet the same way.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // A positive slideOffset means the sheet is between collapsed and expanded, a
                // non-positive one between hidden and collapsed; every entry with parentId 1 gets
                // isShow true or false accordingly, and this runs on each slide frame.
                if (slideOffset > 0) {
                    for (int i = 0; i < ConstantInfo.normalOrNotQuestionEntitiesList.size(); i++) {
                        if (ConstantInfo.normalOrNotQuestionEntitiesList.get(i).getParentId() == 1) {
                            ConstantInfo.normalOrNotQuestionEntitiesList.get(i).setShow(true);
                        }
                    }
                } else {
                    for (int i = 0; i < ConstantInfo.normalOrNotQuestionEntitiesList.size(); i++) {
                        if (ConstantInfo.normalOrNotQuestionEntitiesList.get(i).getParentId() == 1) {
                            ConstantInfo.normalOrNotQuestionEntitiesList.get(i).setShow(false);
                            Log.i("走了几次", "" + i);
                        }
                    }
                }

            }
        });


        // The paper name is written to all three title views (reading, objective and subjective)
        // because which block is visible is decided above.
        mTvYdTitle.setText(mExamQuestionEntity.getExamPaperName());
        mTvMutliTitle.setText(mExamQuestionEntity.getExamPaperName());
        // Numbers the stem from questionType, which is zero-based: a value of 4 produces the
        // prefix "5. ".
        mTvMutliDesc.setText((questionType + 1) + ". " + mExamQuestionEntity.getTitle());

        // The reading block shows the parent question's title with the same number prefix.
        mTvYdDesc.setText((questionType + 1) + ". " + mExamQuestionEntity.getParentTitle());

        mTvSubjectiveTitle.setText(mExamQuestionEntity.getExamPaperName());
        mTvSubjectiveDesc.setText((questionType + 1) + ". " + mExamQuestionEntity.getTitle());

        //显示自己的答案
        if (mExamQuestionEntity.getUserAnswer() != null) {
            // Shows the stored answer as is, or the placeholder when none was recorded; visibility
            // was decided earlier by isAnalysis and isMyAnswerShow.
            stv_my_answer.setText(mExamQuestionEntity.getUserAnswer() + "");
        } else {
            stv_my_answer.setText("暂无");
        }

        // Both stem containers get their own WebView, since a view can have only one parent.
        addWebView(ll_mutli_desc);//题干
        addWebView(ll_subjective_desc);//主观题题干
        // The answer HTML is built twice into two separate WebViews for the same reason: one for
        // the objective reference area and one for the subjective reference area.
        commonWeb = EasyWebViewUtil.initWeb(mExamQuestionEntity.getAnswer(), getActivity(), mCustomDialogOne);
        mLlSubjectiveCkAnswer.removeAllViews();
        mLlSubjectiveCkAnswer.addView(commonWeb);//查看答案

        commonWeb = EasyWebViewUtil.initWeb(mExamQuestionEntity.getAnswer(), getActivity(), mCustomDialogOne);
        tv_subjective_ck_answer_one.removeAllViews();
        tv_subjective_ck_answer_one.addView(commonWeb);//查看答案

        // A null content-image list hides the analysis picture row; an empty but non-null list
        // leaves it visible with no items.
        if (mExamQuestionEntity.getContentImages() == null) {
            mRvAnalysisPic.setVisibility(View.GONE);
        } else {
            mRvAnalysisPic.setVisibility(View.VISIBLE);
        }

        mTvAnalysisSource.setText(mExamQuestionEntity.getQuestionSource());
        // The accuracy value is shown with a percent sign in both the objective and subjective
        // areas, for example 85 becomes "85%".
        mTvRightBite.setText(mExamQuestionEntity.getAccurate() + "%");
        tv_right_bite_one.setText(mExamQuestionEntity.getAccurate() + "%");
        mStvCkAnswer.setText("" + mExamQuestionEntity.getAnswer());

        // The explanation WebView is created last, so commonWeb refers to it when onDestroy runs.
        addAnalysisWebView(ll_question_analysis);//题目解析

        //选项
        Log.i("选项", "" + mExamQuestionEntity.getOptionList().size());
        // optionType 1 means text options in a vertical list; any other value uses a two-column
        // grid whose options are images, and only the matching adapter is created, leaving the
        // other field null.
        if (mExamQuestionEntity.getOptionType() == 1) {
            LinearLayoutManager selectManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            mRvSelectList.setLayoutManager(selectManager);
            mSelectAnswerAdapter = new SelectAnswerAdapter(R.layout.item_select_answer);
            mRvSelectList.setAdapter(mSelectAnswerAdapter);
            mSelectAnswerAdapter.setNewInstance(mExamQuestionEntity.getOptionList());
        } else {
            // The grid adapter receives the same option beans, whose content is loaded as an image
            // URL.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            mRvSelectList.setLayoutManager(gridLayoutManager);
            mSelectPicAnswerAdapter = new SelectPicAnswerAdapter(R.layout.item_select_pic_answer);
            mRvSelectList.setAdapter(mSelectPicAnswerAdapter);
            mSelectPicAnswerAdapter.setNewInstance(mExamQuestionEntity.getOptionList());
        }
        //阅读理解
        LinearLayoutManager readingManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        // Horizontal list of reading sub-questions; the snap helper makes a fling settle on one
        // item at a time.
        mRvReading.setLayoutManager(readingManager);
        mSelectFirstReadingAdapter = new SelectFirstReadingAdapter(R.layout.item_zt_reading_first);
        mRvReading.setAdapter(mSelectFirstReadingAdapter);
        // A LinearSnapHelper can be attached to one RecyclerView only, hence a new helper here.
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(mRvReading);

        //影音视频
        LinearLayoutManager videoManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        // The video list is created empty and filled by getVideoTeachDataSuccess when the request
        // returns.
        mRvPlayVideo.setLayoutManager(videoManager);
        mAnalysisVideoAdapter = new AnalysisVideoAdapter(R.layout.item_analysis_video);
        mRvPlayVideo.setAdapter(mAnalysisVideoAdapter);
        //评论
        LinearLayoutManager commentManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        // Filled by getCommentDataSuccess with at most six comments.
        mRvUserComment.setLayoutManager(commentManager);
        mCommentAdapter = new CommentAdapter(R.layout.item_user_comment);
        mRvUserComment.setAdapter(mCommentAdapter);
        //解析图
        LinearLayoutManager analysisPicManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        // The adapter is given the content images directly; a null list was already handled by
        // hiding the row.
        mRvAnalysisPic.setLayoutManager(analysisPicManager);
        mQuestionAnalysisPicAdapter = new QuestionAnalysisPicAdapter(R.layout.item_analysis_pic_show);
        mRvAnalysisPic.setAdapter(mQuestionAnalysisPicAdapter);
        mQuestionAnalysisPicAdapter.setNewInstance(mExamQuestionEntity.getContentImages());
        //题目图片
        LinearLayoutManager questionPicManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        // Title images are only loaded when the list is non-null, leaving the adapter empty
        // otherwise.
        mRvQuestionAnswerPic.setLayoutManager(questionPicManager);
        mQuestionPicAdapter = new QuestionPicAdapter(R.layout.item_analysis_pic_show);
        mRvQuestionAnswerPic.setAdapter(mQuestionPicAdapter);
        // setNewInstance replaces the adapter's data with this list.
        if (mExamQuestionEntity.getTitleImages() != null) {
            mQuestionPicAdapter.setNewInstance(mExamQuestionEntity.getTitleImages());
        }
        //笔记图片
        LinearLayoutManager notePicManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        // Note images are set later by getQuestionNoteSuccess.
        rv_note_pic.setLayoutManager(notePicManager);
        mNotePicAdapter = new NotePicAdapter(R.layout.item_analysis_pic_show);
        rv_note_pic.setAdapter(mNotePicAdapter);
        // Without question points both entry views are hidden, which keeps popExamPoint, the only
        // reader of getQuestionPoints() in the dialog, from being reachable.
        if (mExamQuestionEntity.getQuestionPoints() == null) {
            tv_xgkd_size.setVisibility(View.GONE);
            tv_xg_exam_point.setVisibility(View.GONE);
        } else {
            tv_xgkd_size.setVisibility(View.VISIBLE);
            tv_xg_exam_point.setVisibility(View.VISIBLE);
            tv_xg_exam_point.setText(mExamQuestionEntity.getQuestionPoints().getTitle());
        }

        //回车监听
        mEdtInputComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's unspecified action (which the Enter key produces) and the
                // search action as a send command.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A hardware Enter delivers both ACTION_DOWN and ACTION_UP, so acting on down
                    // only sends the comment once; soft keyboards pass a null event.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        searchContent = mEdtInputComment.getText().toString();
                        if (TextUtils.isEmpty(searchContent)) {
                            ToastUtil.showToast("请先输入评论内容！");
                        } else {
                            // The edit text itself is passed to the presenter together with the
                            // question id and text; the final 0 is forwarded unchanged.
                            mRealTiPresenter.commentSomeQuestion(mEdtInputComment, questionId, searchContent, 0);
                        }
                    }
                }
                // Returning false lets the framework continue its default handling of the action.
                return false;
            }
        });
        // The comment section is shown only when the entity allows comments.
        if (mExamQuestionEntity.isCommentOpen()) {
            sll_question_comment.setVisibility(View.VISIBLE);

        } else {
            sll_question_comment.setVisibility(View.GONE);

        }
        // The error-report button appears only when the entity enables correction.
        if (mExamQuestionEntity.isShowCorrecting()) {
            mStvFindWrong.setVisibility(View.VISIBLE);
        } else {
            mStvFindWrong.setVisibility(View.GONE);
        }
    }

    /**
     * 动态添加题干的WebView.
     */
    private void addWebView(LinearLayout webView) {
        // 移除WebView中的所有View（其实也就一个View）
        webView.removeAllViews();
        // contains accepts a "<p>" anywhere in the title, but the branch below always removes the
        // first three characters, so it expects the title to begin with that tag.
        boolean startWith = mExamQuestionEntity.getTitle().contains("<p>");

        if (startWith) {
            String htmlData = "";
            // Drops the leading "<p>" so the number can be placed inside the paragraph: "<p>What
            // is x?</p>" with questionType 0 becomes "<p>1. What is x?</p>".
            String substring = mExamQuestionEntity.getTitle().substring(3, mExamQuestionEntity.getTitle().length());
            // Night mode renders white text, day mode black; sizeType 1, 2 and 3 map to 12, 16 and
            // 20 px, and any other sizeType leaves htmlData empty.
            if (ConstantInfo.isNight) {
                if (ConstantInfo.sizeType == 1) {
                    htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1>" + ("<p>" + (questionType + 1) + ". " + substring + "</h1></body></HTML>");
                } else if (ConstantInfo.sizeType == 2) {
                    htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1>" + ("<p>" + (questionType + 1) + ". " + substring + "</h1></body></HTML>");
                } else if (ConstantInfo.sizeType == 3) {
                    htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1>" + ("<p>" + (questionType + 1) + ". " + substring + "</h1></body></HTML>");

                }
                // The HTML string is turned into a ready WebView by EasyWebViewUtil, with
                // mCustomDialogOne passed through.
                commonWeb = EasyWebViewUtil.initWeb(htmlData, getActivity(), mCustomDialogOne);

            } else {
                if (ConstantInfo.sizeType == 1) {
                    htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1>" + ("<p>" + (questionType + 1) + ". " + substring + "</h1></body></HTML>");
                } else if (ConstantInfo.sizeType == 2) {
                    htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1>" + ("<p>" + (questionType + 1) + ". " + substring + "</h1></body></HTML>");
                } else if (ConstantInfo.sizeType == 3) {
                    htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1>" + ("<p>" + (questionType + 1) + ". " + substring + "</h1></body></HTML>");

                }
                commonWeb = EasyWebViewUtil.initWeb(htmlData, getActivity(), mCustomDialogOne);

            }
            // Colour 0 is fully transparent, letting the fragment's background (day or night) show
            // behind the HTML.
            commonWeb.setBackgroundColor(0);
            // Software rendering is set on the WebView as well.
            commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        } else {

            // A title with no "<p>" is wrapped as is, with the number prefix placed directly
            // before it.
            String htmlData = "";
            if (ConstantInfo.isNight) {
                if (ConstantInfo.sizeType == 1) {
                    htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1>" + ((questionType + 1) + ". " + mExamQuestionEntity.getTitle() + "</h1></body></HTML>");
                } else if (ConstantInfo.sizeType == 2) {
                    htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1>" + ((questionType + 1) + ". " + mExamQuestionEntity.getTitle() + "</h1></body></HTML>");
                } else if (ConstantInfo.sizeType == 3) {
                    htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1>" + ((questionType + 1) + ". " + mExamQuestionEntity.getTitle() + "</h1></body></HTML>");

                }
                commonWeb = EasyWebViewUtil.initWeb(htmlData, getActivity(), mCustomDialogOne);

            } else {
                if (ConstantInfo.sizeType == 1) {
                    htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1>" + ((questionType + 1) + ". " + mExamQuestionEntity.getTitle() + "</h1></body></HTML>");
                } else if (ConstantInfo.sizeType == 2) {
                    htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1>" + ((questionType + 1) + ". " + mExamQuestionEntity.getTitle() + "</h1></body></HTML>");
                } else if (ConstantInfo.sizeType == 3) {
                    htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1>" + ((questionType + 1) + ". " + mExamQuestionEntity.getTitle() + "</h1></body></HTML>");

                }
                commonWeb = EasyWebViewUtil.initWeb(htmlData, getActivity(), mCustomDialogOne);

            }
            commonWeb.setBackgroundColor(0);
            commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // The container was emptied at the start, so after this it holds exactly one WebView.
        webView.addView(commonWeb);
    }

    /**
     * 动态添加题目解析的WebView.
     */
    private void addAnalysisWebView(LinearLayout webView) {
        // 移除WebView中的所有View（其实也就一个View）
        webView.removeAllViews();
        // Same scheme as addWebView but for the explanation text and without a question number.
        boolean startWith = mExamQuestionEntity.getTextExplain().contains("<p>");

        if (startWith) {
            String htmlData = "";
            // Cuts the first three characters, expected to be "<p>", and adds "<p>" back in front
            // of the rest, so the body starts with one paragraph tag.
            String substring = mExamQuestionEntity.getTextExplain().substring(3, mExamQuestionEntity.getTextExplain().length());
            if (ConstantInfo.isNight) {
                if (ConstantInfo.sizeType == 1) {
                    htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1>" + ("<p>" + substring + "</h1></body></HTML>");
                } else if (ConstantInfo.sizeType == 2) {
                    htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1>" + ("<p>" + substring + "</h1></body></HTML>");
                } else if (ConstantInfo.sizeType == 3) {
                    htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1>" + ("<p>" + substring + "</h1></body></HTML>");

                }
                commonWeb = EasyWebViewUtil.initWeb(htmlData, getActivity(), mCustomDialogOne);

            } else {
                if (ConstantInfo.sizeType == 1) {
                    htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1>" + ("<p>" + substring + "</h1></body></HTML>");
                } else if (ConstantInfo.sizeType == 2) {
                    htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1>" + ("<p>" + substring + "</h1></body></HTML>");
                } else if (ConstantInfo.sizeType == 3) {
                    htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1>" + ("<p>" + substring + "</h1></body></HTML>");

                }
                commonWeb = EasyWebViewUtil.initWeb(htmlData, getActivity(), mCustomDialogOne);

            }
            commonWeb.setBackgroundColor(0);
            commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        } else {

            String htmlData = "";
            if (ConstantInfo.isNight) {
                if (ConstantInfo.sizeType == 1) {
                    // Without a paragraph tag the explanation text is inserted into the h1 element
                    // unchanged.
                    htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1>" + (mExamQuestionEntity.getTextExplain() + "</h1></body></HTML>");
                } else if (ConstantInfo.sizeType == 2) {
                    htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1>" + (mExamQuestionEntity.getTextExplain() + "</h1></body></HTML>");
                } else if (ConstantInfo.sizeType == 3) {
                    htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1>" + (mExamQuestionEntity.getTextExplain() + "</h1></body></HTML>");
                }
                commonWeb = EasyWebViewUtil.initWeb(htmlData, getActivity(), mCustomDialogOne);
            } else {
                if (ConstantInfo.sizeType == 1) {
                    htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1>" + (mExamQuestionEntity.getTextExplain() + "</h1></body></HTML>");
                } else if (ConstantInfo.sizeType == 2) {
                    htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1>" + (mExamQuestionEntity.getTextExplain() + "</h1></body></HTML>");
                } else if (ConstantInfo.sizeType == 3) {
                    htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1>" + (mExamQuestionEntity.getTextExplain() + "</h1></body></HTML>");
                }
                commonWeb = EasyWebViewUtil.initWeb(htmlData, getActivity(), mCustomDialogOne);

            }
            commonWeb.setBackgroundColor(0);
            commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // As with the stem, the container ends up with one WebView, which stays referenced by
        // commonWeb.
        webView.addView(commonWeb);
    }


    @OnClick({R.id.stv_select_confirm_answer, R.id.sll_subjective_look_answer, R.id.sll_subjective_zw, R.id.stv_find_wrong, R.id.stv_find_wrong_one,
            R.id.tv_edit_note, R.id.ll_add_note, R.id.cv_write_content, R.id.tv_look_more_comment, R.id.tv_xgkd_size, R.id.tv_xg_exam_point})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_select_confirm_answer:
                // An empty selection only shows a toast, so nothing is sent until at least one
                // option is chosen.
                if (mAnswerList.size() == 0) {
                    ToastUtil.showToast("请先选择答案");
                    break;
                }
                // Joins the chosen titles in the order they were tapped and submits them; success
                // arrives in confirmRealTiAnswerSuccess.
                selectAnswers = StringToListUtil.listToStr(mAnswerList);
                mRealTiPresenter.confirmAnswer(objectId, questionId, questionType, sourceType, selectAnswers);
                break;
            // Only reveals the subjective reference answer; nothing is submitted.
            case R.id.sll_subjective_look_answer:
                sllSubjectiveAnswer.setVisibility(View.VISIBLE);
                break;
            case R.id.sll_subjective_zw:
                // Subjective questions are submitted with an empty answer string, which still
                // triggers the advance to the next question on success.
                mRealTiPresenter.confirmAnswer(objectId, questionId, questionType, sourceType, "");
                break;
            // Both the add-note row and the draggable note card open the dialog in add mode (1).
            case R.id.ll_add_note:
            case R.id.cv_write_content:
                addNotesPop(1);
                break;
            case R.id.stv_find_wrong:
            case R.id.stv_find_wrong_one:
                popFindWrong();
                break;
            // Mode 2 only changes the dialog title; saving uses the same calls and the stored
            // noteId.
            case R.id.tv_edit_note:
                addNotesPop(2);
                break;
            case R.id.tv_look_more_comment:
                // The fast-double-click guard keeps two list activities from being started by one
                // quick double tap.
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), QuestionAllCommentActivity.class).putExtra("questionId", questionId));
                }
                break;
            // Both the size label and the point title open the related exam point dialog.
            case R.id.tv_xgkd_size:
            case R.id.tv_xg_exam_point:
                popExamPoint();
                break;
        }
    }

    //关联考点
    public void popExamPoint() {
        // Fills the dialog from getQuestionPoints() on show; initData hides both entry views when
        // that value is null, so the dialog is only opened when it exists.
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
                    public void onShow(Layer layer) {
                        // Views are looked up from the layer at show time because the content view
                        // is inflated by AnyLayer.
                        TextView tv_exam_point_title = (TextView) layer.getView(R.id.tv_exam_point_title);
                        TextView tv_exam_point_content = (TextView) layer.getView(R.id.tv_exam_point_content);
                        TextView tv_kj = (TextView) layer.getView(R.id.tv_kj);
                        ImageView iv_close = (ImageView) layer.getView(R.id.iv_close);
                        tv_exam_point_title.setText(mExamQuestionEntity.getQuestionPoints().getTitle());
                        tv_exam_point_content.setText(mExamQuestionEntity.getQuestionPoints().getContent());
                        tv_kj.setText(mExamQuestionEntity.getQuestionPoints().getKey());
                        // The close icon dismisses this layer; the outer field keeps a reference
                        // to it.
                        iv_close.setOnClickListener(new View.OnClickListener() {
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

    //阅读材料题提示弹窗
    public void popReadingPrompt() {
        // Shows the reading-prompt layout as a centred dialog animated from the bottom; it binds
        // no views and does nothing on show or dismiss, and the layer is kept in
        // mAnyLayerDownloadUpload.
        mAnyLayerDownloadUpload = AnyLayer.dialog(getActivity())
                .contentView(R.layout.pop_item_reading_prompt)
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

                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
                .show();

    }

    /**
     * Prepares a player with the video URL and loads the thumbnail into its thumbnail view; called
     * from AnalysisVideoAdapter for each bound item.
     */
    private void initVideo(String videoUrl, String first, JzvdStdPlayNext jpn_video) {
        // The title is an empty string and the third value is passed as 0.
        jpn_video.setUp(videoUrl, "", 0);
        loadImage(first, jpn_video.thumbImageView);
        jpn_video.setOnCompletionListener(new JzvdStdPlayNext.CompletionListener() {
            @Override
            public void onPlayCompletion() {
                // Completion schedules an empty task five seconds later, so finishing a video
                // changes nothing on screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 5000);

            }
        });
    }

    /**
     * Delivered on the main thread, which is required because the handler rebuilds views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        switch (eventMessage.getState()) {
            case TEXT_SIZE:
                // The new size type arrives as the event's object; 1, 2 and 3 map to scale factors
                // 0.8, 1.0 and 1.2, and any other value leaves ConstantInfo.size unchanged.
                ConstantInfo.sizeType = (int) eventMessage.getObject();
                if (ConstantInfo.sizeType == 1) {
                    ConstantInfo.size = 0.8f;
                } else if (ConstantInfo.sizeType == 2) {
                    ConstantInfo.size = 1.0f;
                } else if (ConstantInfo.sizeType == 3) {
                    ConstantInfo.size = 1.2f;
                }
                // Rebuilding runs all of initData again, including a new presenter and, in
                // analysis mode, all six data requests.
                initData();
                break;
            default:
                break;
        }
    }

    /**
     * Releases the explanation WebView held by commonWeb before the fragment goes away; the other
     * WebViews created here are not referenced anymore and are not touched.
     */
    @Override
    public void onDestroy() {
        // Unregistering first stops TEXT_SIZE events from rebuilding a fragment that is being
        // destroyed.
        unRegisterEvent();
        if (commonWeb != null) {
            // Loading an empty page and clearing history before destroy empties the view's
            // content; the WebView is then removed from its parent, since it must be detached
            // before destroy.
            commonWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            //清除历史记录
            commonWeb.clearHistory();

            ((ViewGroup) commonWeb.getParent()).removeView(commonWeb);
            // After destroy the reference is cleared so a second call finds null and skips this
            // block.
            commonWeb.destroy();
            commonWeb = null;
            Log.i("退出了", "" + commonWeb);
        }

        // The superclass runs last, after the WebView cleanup.
        super.onDestroy();
    }

    /**
     * The progress callbacks are part of RealTiView but show nothing on this page.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    //添加笔记
    public void addNotesPop(int type) {
        // Opens the note editor as a bottom dialog; type 1 shows the add title and any other value
        // the edit title, while saving behaves the same in both modes.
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
                    public void onShow(Layer layer) {
                        TextView tv_note_title = (TextView) layer.getView(R.id.tv_note_title);
                        MyGridView gv_pic = (MyGridView) layer.getView(R.id.gv_pic);
                        ImageView iv_close = (ImageView) layer.getView(R.id.iv_close);
                        EditText edt_input_note = (EditText) layer.getView(R.id.edt_input_note);
                        TextView tv_text_num = (TextView) layer.getView(R.id.tv_text_num);
                        ShapeTextView stv_save = (ShapeTextView) layer.getView(R.id.stv_save);
                        if (type == 1) {//添加笔记
                            tv_note_title.setText("添加笔记");
                        } else {//编辑笔记
                            tv_note_title.setText("编辑笔记");
                        }

                        // Keeps the first mPicEditor.size() entries of mData, the kept saved
                        // images, and drops the picked paths left from an earlier opening: with 2
                        // saved and 3 picked images, indices 2 to 4 are removed.
                        mData.subList(mPicEditor.size(), mData.size()).clear();
                        // Clearing the picked paths keeps mDataPath in step with the trimmed
                        // mData.
                        mDataPath.clear();

                        // A new UriAdapter draws the shared mData list, so its first cells are the
                        // saved images and the last cell is the add tile.
                        mUriAdapter = new UriAdapter();
                        // The existing note text is loaded for editing only when a note was
                        // received from the server.
                        if (mQuestionNotesEntity != null) {
                            edt_input_note.setText(mQuestionNotesEntity.getContent());
                        }
                        gv_pic.setAdapter(mUriAdapter);
                        gv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Only the last cell opens the picker: getChildCount() counts the
                                // grid's cells, and while fewer than nine images are shown that
                                // cell is the add tile.
                                if (position == parent.getChildCount() - 1) {
                                    SelectUpdatePic();
                                }
                            }
                        });

                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });

                        stv_save.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The note text is required; images alone are not saved.
                                String s = edt_input_note.getText().toString();

                                if (TextUtils.isEmpty(s)) {
                                    ToastUtil.showToast("请输入笔记内容");
                                } else {
                                    // No newly picked pictures means nothing to upload, so the
                                    // note is written directly with the kept image list.
                                    if (mDataPath.size() == 0) {//没有本地选择图片的情况

                                        // An empty image string is sent when every saved image
                                        // was deleted.
                                        if (mPicEditor.size() > 0) {
                                            // Joins the kept saved images back into the single
                                            // string stored with the note.
                                            image = StringToListUtil.listToStr(mPicEditor);
                                        } else {
                                            image = "";
                                        }

                                        // Sends the image string, question id, text, the value 2
                                        // and noteId; noteId is 0 when no note was loaded.
                                        mRealTiPresenter.writeNote(image, questionId, s, 2, noteId);
                                    } else {
                                        // With new pictures, the presenter receives the local
                                        // paths to upload together with the kept saved images.
                                        mRealTiPresenter.updateNoteImages(mDataPath, questionId, s, noteId, mPicEditor);
                                    }
                                    // The dialog closes as soon as the request is started; the
                                    // result is not awaited here.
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
                                // The counter shows characters over 200 and shows a toast when the
                                // length reaches exactly 200; it does not itself block longer
                                // input.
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
                })
                .show();
    }

    //纠错
    public void popFindWrong() {
        // Opens the error-report dialog at the bottom; it reuses the note image lists, clearing
        // them on show and restoring the note's pictures on dismiss.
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
                    public void onShow(Layer layer) {
                        MyGridView gv_pic = (MyGridView) layer.getView(R.id.gv_pic);
                        RecyclerView rv_wrong_type = (RecyclerView) layer.getView(R.id.rv_wrong_type);
                        ShapeTextView stv_commit = (ShapeTextView) layer.getView(R.id.stv_commit);
                        EditText edt_input_content = (EditText) layer.getView(R.id.edt_input_content);
                        ImageView iv_close = (ImageView) layer.getView(R.id.iv_close);
                        TextView tv_text_num = (TextView) layer.getView(R.id.tv_text_num);
                        // All three image lists are emptied so the report starts without the
                        // note's pictures; mData and mPicEditor stay empty until dismiss reloads
                        // them.
                        mDataPath.clear();
                        mData.clear();
                        mPicEditor.clear();
                        // The grid uses a fresh UriAdapter over the now-empty mData, so only the
                        // add tile is shown at first.
                        mUriAdapter = new UriAdapter();
                        // Flexbox rows that wrap let the error-type chips fill each line and
                        // continue on the next.
                        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
                        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
                        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                        rv_wrong_type.setLayoutManager(flexboxLayoutManager);
                        FindWrongAdapter findWrongAdapter = new FindWrongAdapter(R.layout.item_find_wrong_type);
                        rv_wrong_type.setAdapter(findWrongAdapter);
                        // Types are shown only if getCorrectTypeSuccess has already stored them;
                        // otherwise the chip list stays empty.
                        if (mCorrectTypeList != null) {
                            findWrongAdapter.setNewInstance(mCorrectTypeList);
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
                            public void onClick(View v) {
                                String content = edt_input_content.getText().toString();
                                String select_type_title = "";
                                // The highlighted type is read by correctPos; without a loaded
                                // list an empty type title is sent.
                                if (mCorrectTypeList != null) {
                                    select_type_title = mCorrectTypeList.get(correctPos);
                                }

                                if (TextUtils.isEmpty(content)) {
                                    ToastUtil.showToast("请输入纠错内容");
                                } else {

                                    // Picked pictures go through the upload call with the text and
                                    // type; without pictures the report is sent directly with an
                                    // empty image string.
                                    if (mDataPath.size() > 0) {
                                        mRealTiPresenter.updateWrongImages(mDataPath, questionId, content, select_type_title);

                                    } else {
                                        mRealTiPresenter.commitQuestionWrong(questionId, content, select_type_title, "");
                                    }
                                    // Closing the layer here also triggers onDismiss, which
                                    // restores the note's pictures.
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
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });

                    }

                    @Override
                    public void onDismiss(Layer layer) {
                        // The note's pictures, cleared for this dialog, are restored from the note.
                        loadNotePictures();
                    }
                })
                .show();
    }

    //选取图片
    public void SelectUpdatePic() {
        // Opens a multi-select image gallery of up to nine pictures; the result arrives in
        // onActivityResult under PictureConfig.CHOOSE_REQUEST with compressed files, because
        // compression is enabled.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)    // 每行显示个数 int
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .isEnableCrop(false)
                .isCompress(true)
                .isPreviewImage(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    /**
     * Handles the picker result and the return from the upgrade screen started by
     * AnalysisVideoAdapter with request code 190, where result code 191 reloads the video list so
     * bought items drop their overlay.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick adds images; a cancelled pick leaves the lists unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:

                    List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < obtainMultipleResult.size(); i++) {
                        // Each compressed path is appended to both mDataPath and mData, which
                        // keeps mData as saved images followed by picked paths.
                        String path = obtainMultipleResult.get(i).getCompressPath();
                        Log.i("path123", path);
                        mDataPath.add(path);
                        mData.add(path);
                    }

                    // Redraws the grid of whichever dialog created mUriAdapter last.
                    mUriAdapter.setData();
                    break;
            }
        } else if (requestCode == 190 && resultCode == 191) {
            //获取视屏信息
            mRealTiPresenter.getVideoTeachData(questionId);
        }
    }

    /**
     * Starts payment with the parameters returned by the server, on a new thread in both branches.
     */
    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {
        // payType 1 passes the signed order string to Alipay's PayTask.
        if (payType == 1) {
            Log.i("msg", payParamEntity.getAlipay());
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // payV2 blocks until the payment screen finishes, so it must not run on the
                    // main thread; its result map is handed to mHandler.
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(payParamEntity.getAlipay(), true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.obj = result;
                    // mHandler runs handleMessage on the looper it was created on, so the toast is
                    // shown from that thread rather than the payment thread.
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (payType == 2) {//微信支付
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // Copies each payment field from the server response into the WeChat request
                    // and sends it through iwxapi.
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
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Exam-paper, rank, record and collection results belong to other screens using RealTiView and
     * have nothing to update here.
     */
    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity answerCardEntity) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity commitExamPaperEntity) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity examRankEntity) {

    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> examQuestionEntityList) {
    }

    @Override
    public void getExamPaperRecordPosition(int recordPosition) {

    }

    /**
     * After a successful answer the fragment posts NEXT_QUESTION carrying questionType for
     * whichever subscriber advances the paper.
     */
    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity rightOrWrongNumEntity) {
        EventBus.getDefault().post(new EventMessage(EventMessage.EventState.NEXT_QUESTION, questionType));
    }

    @Override
    public void collectOrCancelTiSuccess(int isCollected) {

    }

    /**
     * A loaded note replaces the add-note row with its text, its images and the edit button.
     */
    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity questionNotesEntity) {
        mQuestionNotesEntity = questionNotesEntity;
        ll_add_note.setVisibility(View.GONE);
        tv_note_content.setVisibility(View.VISIBLE);
        rv_note_pic.setVisibility(View.VISIBLE);
        tv_edit_note.setVisibility(View.VISIBLE);
        tv_note_content.setText(questionNotesEntity.getContent());
        // The stored image string is split into a list for the horizontal note picture row.
        mNotePicAdapter.setNewInstance(StringToListUtil.strToList(questionNotesEntity.getImages()));
        // Stored so later saves from the note dialog update this note.
        noteId = questionNotesEntity.getId();
        // Seeds mData and mPicEditor so the next note dialog starts with the saved images.
        loadNotePictures();
    }

    /**
     * Fills mData and mPicEditor with the note's saved images, in the same order, or empties them
     * when there is no note.
     */
    private void loadNotePictures() {
        mData.clear();
        mPicEditor.clear();
        // Both a missing note and an empty image string leave the two lists empty.
        if (mQuestionNotesEntity != null && !TextUtils.isEmpty(mQuestionNotesEntity.getImages())) {
            mData.addAll(StringToListUtil.strToList(mQuestionNotesEntity.getImages()));
            mPicEditor.addAll(StringToListUtil.strToList(mQuestionNotesEntity.getImages()));
        }
    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> payDiscountEntityList) {

    }

    @Override
    public void buyVideoSuccess(View view) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity combo) {

    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity realTiEntity) {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity chapterDoRecordEntity) {

    }

    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> yearTiEntityList) {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity shiJuanPageEntity) {

    }

    /**
     * Shows up to six comments inline; more than six shows the first six plus the link to the full
     * list, for example 10 comments show 6 and the link.
     */
    @Override
    public void getCommentDataSuccess(List<CommentEntity> commentEntityList) {

        if (commentEntityList.size() > 0) {
            ll_no_comment.setVisibility(View.GONE);
            mRvUserComment.setVisibility(View.VISIBLE);
            if (commentEntityList.size() > 6) {
                mCommentAdapter.setNewInstance(commentEntityList.subList(0, 6));
                v_comment_line.setVisibility(View.VISIBLE);
                mTvLookMoreComment.setVisibility(View.VISIBLE);
            } else {
                mCommentAdapter.setNewInstance(commentEntityList);
                v_comment_line.setVisibility(View.GONE);
                mTvLookMoreComment.setVisibility(View.GONE);
            }
        } else {
            // No comments swaps the list for the empty placeholder and hides the link and
            // separator.
            ll_no_comment.setVisibility(View.VISIBLE);
            v_comment_line.setVisibility(View.GONE);
            mTvLookMoreComment.setVisibility(View.GONE);
            mRvUserComment.setVisibility(View.GONE);
        }
    }

    /**
     * An empty list hides the video section; otherwise the adapter gets the list and a snap helper
     * is attached.
     */
    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> videoTeachEntityList) {
        if (videoTeachEntityList.size() == 0) {
            ll_video_teach.setVisibility(View.GONE);
        } else {
            ll_video_teach.setVisibility(View.VISIBLE);
            mAnalysisVideoAdapter.setNewInstance(videoTeachEntityList);
            // The helper makes a horizontal fling settle on one video card.
            LinearSnapHelper helper = new LinearSnapHelper();
            helper.attachToRecyclerView(mRvPlayVideo);

        }
    }

    /**
     * Stored for popFindWrong, which reads it when the dialog opens and when a report is sent.
     */
    @Override
    public void getCorrectTypeSuccess(List<String> correctTypeList) {
        mCorrectTypeList = correctTypeList;
    }


    @Override
    public void promptBuyPointSuccess() {

    }

    //找错adapter
    private class FindWrongAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Draws the error-type chips; the chip whose position equals correctPos is filled orange
         * with white text, every other one uses the default background and text colour.
         */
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
                    // Records the tapped chip in the shared correctPos and redraws every chip, so
                    // exactly one stays highlighted.
                    correctPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Shows the explanation images; tapping one opens the image browser on the whole list,
     * starting at the tapped position.
     */
    private class QuestionAnalysisPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public QuestionAnalysisPicAdapter(int layoutResId) {
            super(layoutResId);
        }


        @Override
        protected void convert(@NonNull BaseViewHolder holder, String s) {
            ImageView iv_analysis_pic = holder.getView(R.id.iv_analysis_pic);
            loadImage(s, iv_analysis_pic);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
     * Same behaviour as QuestionAnalysisPicAdapter, used for the question's title images.
     */
    private class QuestionPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public QuestionPicAdapter(int layoutResId) {
            super(layoutResId);
        }


        @Override
        protected void convert(@NonNull BaseViewHolder holder, String s) {
            ImageView iv_analysis_pic = holder.getView(R.id.iv_analysis_pic);
            loadImage(s, iv_analysis_pic);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
     * Same behaviour again, for the images of the saved note.
     */
    private class NotePicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public NotePicAdapter(int layoutResId) {
            super(layoutResId);
        }


        @Override
        protected void convert(@NonNull BaseViewHolder holder, String s) {
            ImageView iv_analysis_pic = holder.getView(R.id.iv_analysis_pic);
            loadImage(s, iv_analysis_pic);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
     * Grid adapter for the note and error dialogs, drawing mData plus a trailing add tile and
     * editing the shared lists when an image is deleted.
     */
    private class UriAdapter extends BaseAdapter {
        /**
         * One GlideUtil instance loads every cell's image.
         */
        private GlideUtil mGlideUtil = new GlideUtil();

        public UriAdapter() {

        }

        /**
         * 更新界面
         */
        public void setData() {
            // Called after the picker adds paths, so the grid shows the new cells.
            this.notifyDataSetChanged();
        }


        /**
         * Adds one cell for the add tile while fewer than nine images are listed: 3 images give 4
         * cells, 8 give 9, and 9 images give exactly 9 with no add tile.
         */
        @Override
        public int getCount() {
            int count = 0;
            if (mData.size() < 9) {
                count = mData != null ? mData.size() + 1 : count;
            } else {
                count = mData != null ? mData.size() : count;

            }
            return count;
        }

        /**
         * Valid only for positions below mData.size(); the add tile has no item.
         */
        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Builds each cell from scratch: image cells load their path and open the browser on tap,
         * and the cell after the last image shows the add icon without a delete button.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated on every call instead of reusing convertView, so each cell's
            // listeners capture the position it was drawn for.
            ViewHolder holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_picture, null);
            holder.imgUrl = convertView.findViewById(R.id.img_url);
            holder.deleteImg = convertView.findViewById(R.id.delete_picture);
            //这边是赋值阶段
            if (position < mData.size()) {
                // Each cell loads its entry from mData, whether a saved image string or a local
                // path.
                mGlideUtil.attach(holder.imgUrl).loadRectangleWithNull(mData.get(position), getActivity());
                Log.i("uri", mData.get(position));
            } else {
                //这里最后一张应该改为初始图片
                holder.imgUrl.setImageResource(R.mipmap.add_real_ti_pic);
                // The add tile hides its delete button, so its delete listener can never be
                // tapped.
                holder.deleteImg.setVisibility(View.GONE);
            }
            // Deletes the image at this position from mData and from whichever source list it
            // belongs to, keeping the lists aligned.
            holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Positions below mPicEditor.size() are saved images at the same index; later
                    // ones map into mDataPath by subtraction, for example with 2 saved images
                    // position 3 removes mDataPath index 1.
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
            // Only real images open the browser, which shows the whole mData list starting at the
            // tapped cell.
            if (position < mData.size()) {
                holder.imgUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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

        /**
         * Holds the image and delete views of one cell; a new one is created per getView call.
         */
        class ViewHolder {
            ImageView imgUrl;//图

            ImageView deleteImg;//删除

            ViewHolder() {
            }

        }
    }

    //阅读材料题的小题adapter
    private class SelectFirstReadingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Each reading sub-question item builds its own nested option list of four answers
         * labelled A to D.
         */
        public SelectFirstReadingAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String s) {

            TextView tv_title = holder.getView(R.id.tv_title);
            RecyclerView rv_answer_select = holder.getView(R.id.rv_answer_select);
            rv_answer_select.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            SelectReadingAnswerAdapter selectReadingAnswerAdapter = new SelectReadingAnswerAdapter(R.layout.item_select_answer);
            rv_answer_select.setAdapter(selectReadingAnswerAdapter);
            // Four "0" strings give four unselected options; these flags are the nested adapter's
            // data.
            List<String> readingStatus = new ArrayList<>();
            readingStatus.add("0");
            readingStatus.add("0");
            readingStatus.add("0");
            readingStatus.add("0");
            selectReadingAnswerAdapter.setNewInstance(readingStatus);


        }
    }

    //带有阅读材料的选项
    private class SelectReadingAnswerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Option list for reading questions whose items are selection flags: "1" draws the chosen
         * colours, anything else the plain colours.
         */
        public SelectReadingAnswerAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String item) {
            ShapeLinearLayout sll_select_back = holder.getView(R.id.sll_select_back);
            TextView tv_indicator = holder.getView(R.id.tv_indicator);
            TextView tv_select_title = holder.getView(R.id.tv_select_title);

            if (item.equals("1")) {
                sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_answer_back_true)).into(sll_select_back);
                tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_true));
                tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_true));
            } else {
                sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_answer_back_false)).into(sll_select_back);
                tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_false));
            }

            // Labels come from position, so only the first four items get a letter.
            if (holder.getAdapterPosition() == 0) {
                tv_indicator.setText("A.");

            } else if (holder.getAdapterPosition() == 1) {
                tv_indicator.setText("B.");
            } else if (holder.getAdapterPosition() == 2) {
                tv_indicator.setText("C.");
            } else if (holder.getAdapterPosition() == 3) {
                tv_indicator.setText("D.");
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When questionType is 1 a tap selects only the tapped option and resets all
                    // others; for any other value it toggles the tapped option alone.
                    if (questionType == 1) {
                        for (int i = 0; i < getData().size(); i++) {
                            if (i == holder.getAdapterPosition()) {
                                getData().set(holder.getAdapterPosition(), "1");
                            } else {
                                getData().set(i, "0");
                            }
                        }
                    } else {
                        if (item.equals("0")) {
                            getData().set(holder.getAdapterPosition(), "1");
                        } else {
                            getData().set(holder.getAdapterPosition(), "0");
                        }
                    }
                    notifyDataSetChanged();
                }
            });


        }
    }

    //文字选项列表
    private class SelectAnswerAdapter extends BaseQuickAdapter<ExamQuestionEntity.OptionListBean, BaseViewHolder> {

        /**
         * Text option list: option beans carry the selection state (0 plain, 1 chosen, 3 struck
         * out), taps submit or collect answers, and the previous answer is highlighted on top.
         */
        public SelectAnswerAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ExamQuestionEntity.OptionListBean option) {
            ShapeLinearLayout sll_select_back = holder.getView(R.id.sll_select_back);
            TextView tv_indicator = holder.getView(R.id.tv_indicator);
            TextView tv_select_title = holder.getView(R.id.tv_select_title);
            // Option text follows the global size factor: 16 dp times 1.2 gives 19.2 dp at the
            // largest setting.
            tv_indicator.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);
            tv_select_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);
            // Judgment options whose content is one of the two fixed answers show that word in the
            // indicator and leave the title empty; other options show "A." style labels with their
            // content.
            if (option.getContent().equals("正确") || option.getContent().equals("错误")) {
                tv_indicator.setText(option.getContent());
                tv_select_title.setText("");
            } else {
                tv_indicator.setText(option.getTitle() + ".");
                tv_select_title.setText(option.getContent());
            }
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {


                    // A long press toggles exclusion: a struck-out option goes back to plain, a
                    // plain one is struck out, and a chosen option (1) is left as is.
                    if (option.getSelectAnswer() == 3) {
                        option.setSelectAnswer(0);
                        notifyDataSetChanged();
                    } else if (option.getSelectAnswer()!=1){
                        option.setSelectAnswer(3);
                        notifyDataSetChanged();
                    }
                    // Returning true consumes the long press so the click listener does not also
                    // fire.
                    return true;
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In analysis mode taps do nothing; only long presses change state.
                    if (!isAnalysis) {
                        // Single choice (0) and judgment (2) submit immediately: the tapped option
                        // becomes chosen, all others are reset to plain, and the answer is sent at
                        // once.
                        if (mExamQuestionEntity.getType().getValue() == 0 || mExamQuestionEntity.getType().getValue() == 2) {
                            mAnswerList.clear();
                            for (int i = 0; i < getData().size(); i++) {
                                // The exclusion check is on the tapped option, so tapping a
                                // struck-out option changes nothing and shows a toast on every
                                // pass of the loop.
                                if (option.getSelectAnswer() != 3) {
                                    if (i == holder.getAdapterPosition()) {
                                        option.setSelectAnswer(1);
                                        // Single choice submits the option's title letter;
                                        // judgment submits the option's content text.
                                        if (mExamQuestionEntity.getType().getValue() == 0) {
                                            mRealTiPresenter.confirmAnswer(objectId, questionId, questionType, sourceType, option.getTitle());
                                        } else {
                                            mRealTiPresenter.confirmAnswer(objectId, questionId, questionType, sourceType, option.getContent());
                                        }
                                    } else {
                                        getData().get(i).setSelectAnswer(0);
                                    }
                                } else {
                                    ToastUtil.showToast("该选项已经被排除，不能点击！");
                                }
                            }
                        } else if (mExamQuestionEntity.getType().getValue() == 1) {
                            // Multiple choice toggles between plain and chosen and keeps
                            // mAnswerList in step; a struck-out option (3) is not 0, so a tap sets
                            // it to plain and removes its title from the list.
                            if (option.getSelectAnswer() == 0) {
                                option.setSelectAnswer(1);
                                mAnswerList.add(option.getTitle());
                            } else {
                                option.setSelectAnswer(0);
                                mAnswerList.remove(option.getTitle());
                            }
                        }
                        // Redraws every option so the new states take effect.
                        notifyDataSetChanged();
                    }
                }
            });
            // Analysis mode draws every option plain; the previous answer is highlighted by the
            // loop below.
            if (isAnalysis) {
                sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_answer_back_false)).into(sll_select_back);
                tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_false));
            } else {
                // Chosen options get the chosen background and text colours.
                if (option.getSelectAnswer() == 1) {
                    sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_wrong_answer_back)).into(sll_select_back);
                    tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_true));
                    tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_true));
                } else if (option.getSelectAnswer() == 3) {
                    sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(sll_select_back);
                    tv_indicator.setTextColor(getResources().getColor(R.color.textColorTwo));
                    tv_select_title.setTextColor(getResources().getColor(R.color.textColorTwo));
                    //设置字体中间的线
                    tv_select_title.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // The indicator gets the strike-through flag too.
                    tv_indicator.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_answer_back_false)).into(sll_select_back);
                    tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                    tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                    // Plain options clear only the strike-through bit, removing the line left by
                    // an earlier exclusion on a recycled view.
                    tv_select_title.setPaintFlags(tv_select_title.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    tv_indicator.setPaintFlags(tv_indicator.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));

                }
            }

            // Highlights options matching the previous answer on top of the state colours;
            // judgment options compare their content, others their title letter.
            if (userAnswerList.size() > 0) {
                for (int i = 0; i < userAnswerList.size(); i++) {
                    // For a judgment option each entry sets its colour in turn, so with several
                    // entries the last one decides whether it stays highlighted.
                    if (option.getContent().equals("正确") || option.getContent().equals("错误")) {
                        if (option.getContent().equals(userAnswerList.get(i))) {
                            sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_wrong_answer_back)).into(sll_select_back);
                            tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_true));
                            tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_true));
                        } else {
                            sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_answer_back_false)).into(sll_select_back);
                            tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                            tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                        }
                    } else {
                        // Other options are only ever highlighted here, never reset, so any
                        // matching entry keeps the highlight.
                        if (option.getTitle().equals(userAnswerList.get(i))) {
                            Log.i("userAnswer", "" + userAnswerList.size() + holder.getAdapterPosition());
                            sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_wrong_answer_back)).into(sll_select_back);
                            tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_true));
                            tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_true));
                        }
                    }
                }
            }
        }
    }

    //带图选项adapter
    private class SelectPicAnswerAdapter extends BaseQuickAdapter<ExamQuestionEntity.OptionListBean, BaseViewHolder> {

        /**
         * Picture option grid with the same selection rules as SelectAnswerAdapter, except that a
         * struck-out option cannot be chosen in multiple choice.
         */
        public SelectPicAnswerAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ExamQuestionEntity.OptionListBean option) {
            ShapeLinearLayout sll_select_back = holder.getView(R.id.sll_select_back);
            TextView tv_indicator = holder.getView(R.id.tv_indicator);
            ImageFilterView ifv_pic_select = holder.getView(R.id.ifv_pic_select);
            tv_indicator.setText(option.getTitle());
            // The option's content is loaded as an image URL into the picture view.
            loadImage(option.getContent(), ifv_pic_select);
            tv_indicator.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);
            // Long press uses the same exclusion toggle as the text list: plain and struck out
            // swap, chosen stays chosen.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    if (option.getSelectAnswer() == 3) {
                        option.setSelectAnswer(0);
                        notifyDataSetChanged();
                    } else if (option.getSelectAnswer() != 1) {
                        option.setSelectAnswer(3);
                        notifyDataSetChanged();
                    }

                    return true;
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isAnalysis) {
                        // Single choice and judgment submit on tap exactly as in the text list.
                        if (mExamQuestionEntity.getType().getValue() == 0 || mExamQuestionEntity.getType().getValue() == 2) {
                            mAnswerList.clear();
                            for (int i = 0; i < getData().size(); i++) {
                                if (option.getSelectAnswer() != 3) {
                                    if (i == holder.getAdapterPosition()) {
                                        option.setSelectAnswer(1);
                                        if (mExamQuestionEntity.getType().getValue() == 0) {
                                            mRealTiPresenter.confirmAnswer(objectId, questionId, questionType, sourceType, option.getTitle());
                                        } else {
                                            mRealTiPresenter.confirmAnswer(objectId, questionId, questionType, sourceType, option.getContent());

                                        }
                                    } else {
                                        getData().get(i).setSelectAnswer(0);
                                    }
                                } else {
                                    ToastUtil.showToast("该选项已经被排除，不能点击！");
                                }
                            }
                        } else if (mExamQuestionEntity.getType().getValue() == 1) {
                            // Here a struck-out option stays struck out and shows a toast instead
                            // of being toggled.
                            if (option.getSelectAnswer() != 3) {
                                if (option.getSelectAnswer() == 0) {
                                    option.setSelectAnswer(1);
                                    mAnswerList.add(option.getTitle());
                                } else {
                                    option.setSelectAnswer(0);
                                    mAnswerList.remove(option.getTitle());
                                }
                            } else {
                                ToastUtil.showToast("该选项已经被排除，不能选中！");
                            }
                        }
                        notifyDataSetChanged();
                    }
                }
            });

            // Only the indicator is coloured in this grid; analysis mode draws it plain.
            if (isAnalysis) {
                tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
            } else {
                if (option.getSelectAnswer() == 1) {
                    tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_true));
                } else if (option.getSelectAnswer() == 3) {
                    tv_indicator.setTextColor(getResources().getColor(R.color.textColorTwo));
                    //设置字体中间的线
                    tv_indicator.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                    tv_indicator.setPaintFlags(tv_indicator.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));

                }
            }

            // Highlights the previous answer on the indicator using the same comparison rules as
            // the text list.
            if (userAnswerList.size() > 0) {
                for (int i = 0; i < userAnswerList.size(); i++) {
                    if (option.getContent().equals("正确") || option.getContent().equals("错误")) {
                        if (option.getContent().equals(userAnswerList.get(i))) {
                            tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_true));
                        } else {
                            tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                        }
                    } else {
                        if (option.getTitle().equals(userAnswerList.get(i))) {
                            Log.i("userAnswer", "" + userAnswerList.size() + holder.getAdapterPosition());
                            tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_true));
                        }
                    }
                }
            }


        }


    }

    //视频讲课adapter
    private class AnalysisVideoAdapter extends BaseQuickAdapter<VideoTeachEntity, BaseViewHolder> {

        /**
         * Video cards: each bind sets up a player and shows a blocking overlay on videos not yet
         * bought, whose tap opens the upgrade screen.
         */
        public AnalysisVideoAdapter(int layoutResId) {
            super(layoutResId);
        }


        @Override
        protected void convert(@NonNull BaseViewHolder holder, VideoTeachEntity videoTeachEntity) {
            // The field keeps the player of the last bound card.
            jpn_video = holder.getView(R.id.jpn_video);
            View v_video = holder.getView(R.id.v_video);
            // Releasing all players on each bind stops any video playing in another card before
            // this one is set up.
            JzvdStd.releaseAllVideos();
            initVideo(videoTeachEntity.getUrl(), videoTeachEntity.getThumbnail(), jpn_video);
            // Bought videos hide the overlay so the player can be tapped directly.
            if (videoTeachEntity.isIsBuy()) {
                v_video.setVisibility(View.GONE);
            } else {
                v_video.setVisibility(View.VISIBLE);
            }
            v_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code 190 is matched in onActivityResult, where result code 191
                    // reloads the video list.
                    startActivityForResult(new Intent(getActivity(), UpgradeVipActivity.class), 190);
                }
            });

        }
    }

    //评论adapter
    private class CommentAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {

        /**
         * Draws one comment, or an advertisement card in its place, with replies, likes and
         * deletion wired to the presenter.
         */
        public CommentAdapter(int layoutResId) {
            super(layoutResId);
        }


        @Override
        protected void convert(@NonNull BaseViewHolder holder, CommentEntity commentEntity) {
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
            // The reply count link appears only when the comment has replies, for example "查看3条回复"
            // for three.
            if (commentEntity.getReplyList().size() == 0) {
                tv_reply_nums.setVisibility(View.GONE);
            } else {
                tv_reply_nums.setVisibility(View.VISIBLE);
                tv_reply_nums.setText("查看" + commentEntity.getReplyList().size() + "条回复");
            }

            // Every text size is a base dp value times the global factor, so 14 dp becomes 11.2 dp
            // at factor 0.8.
            tv_jx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 10);
            tv_user_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
            tv_thumb_num.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
            tv_comment_content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
            tv_delete.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
            tv_reply.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 13);
            tv_reply_nums.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 13);

            tv_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is stored before the dialog opens because the send listener reads it
                    // from the field.
                    commentId = commentEntity.getId();
                    // The dialog gets the status listener and the send listener declared below.
                    mFeedCommentDialog = new FeedCommentDialog(getActivity(), dialogStatusListener, mOnClickSend);
                    mFeedCommentDialog.show();
                }
            });

            tv_reply_nums.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the full comment list at this comment, passing its adapter position,
                    // the question id and the comment id.
                    startActivity(new Intent(getActivity(), QuestionAllCommentActivity.class)
                            .putExtra("position", holder.getAdapterPosition())
                            .putExtra("questionId", questionId)
                            .putExtra("commentId", commentEntity.getId()));
                }
            });

            // A comment with an advertisement shows only the advertisement image in place of the
            // text content.
            if (commentEntity.getAdvertise() == null) {
                ll_comment_content.setVisibility(View.VISIBLE);
                cv_advertise_pic.setVisibility(View.GONE);
            } else {
                ll_comment_content.setVisibility(View.GONE);
                cv_advertise_pic.setVisibility(View.VISIBLE);
                loadImage(commentEntity.getAdvertise().getImage(), iv_advertise_pic);
            }
            cv_advertise_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing when the advertisement has no content, which also covers
                    // every link type not handled below.
                    if (commentEntity.getAdvertise().getContent() != null) {
                        // Link types 1 and 4 both open the rich-text screen, with type values 3
                        // and 2 respectively, and the advertisement content as its body.
                        if (commentEntity.getAdvertise().getLinkTo() == 1) {//网址
                            startActivityForResult(new Intent(getActivity(), CommonRichTextActivity.class)
                                    .putExtra("type", 3)
                                    .putExtra("title", commentEntity.getAdvertise().getTitle())
                                    .putExtra("rich", commentEntity.getAdvertise().getContent())
                                    , 100);
                        } else if (commentEntity.getAdvertise().getLinkTo() == 4) {//富文本
                            startActivityForResult(new Intent(getActivity(), CommonRichTextActivity.class)
                                    .putExtra("type", 2)
                                    .putExtra("title", commentEntity.getAdvertise().getTitle())
                                    .putExtra("rich", commentEntity.getAdvertise().getContent())
                                    , 100);
                        } else if (commentEntity.getAdvertise().getLinkTo() == 6) {//跳转小程序
                            //通过WXAPIFactory工厂，获取IWXAPI的实例
                            IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);
                            //创建跳转的请求
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            //小程序的username
                            req.userName = commentEntity.getAdvertise().getContent();
                            //小程序的页面路径
                            req.path = commentEntity.getAdvertise().getUrl();
                            //可选填0-正式版 1-测试版 2-体验版
                            req.miniprogramType = 0;
                            // Link type 6 launches a WeChat mini program whose user name is the
                            // advertisement content and whose page path is its URL.
                            api.sendReq(req);

                        }
                    }
                }
            });

            // The avatar is loaded only when an icon URL is present; otherwise the view keeps
            // whatever image it already has.
            if (commentEntity.getUserIcon() != null && !TextUtils.isEmpty(commentEntity.getUserIcon())) {
                loadImage(commentEntity.getUserIcon(), iv_user_icon);

            }

            tv_user_name.setText(commentEntity.getUserName());

            // The "mine" tag and delete button appear only on the user's own comments.
            if (commentEntity.isIsUserComment()) {
                stv_mine.setVisibility(View.VISIBLE);
                iv_delete_comment.setVisibility(View.VISIBLE);
            } else {
                stv_mine.setVisibility(View.GONE);
                iv_delete_comment.setVisibility(View.GONE);
            }
            iv_delete_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion and liking go to the presenter with the comment and question ids;
                    // the list is not changed locally.
                    mRealTiPresenter.deleteQuestionMyComment(questionId, commentEntity.getId());
                }
            });
            iv_user_thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRealTiPresenter.thumbQuestionComment(commentEntity.getId(), questionId);
                }
            });

            // The like icon reflects whether the user already liked this comment.
            if (commentEntity.isThumbUpEd()) {
                iv_user_thumb.setBackgroundResource(R.mipmap.comment_have_thumb_icon);
            } else {
                iv_user_thumb.setBackgroundResource(R.mipmap.comment_thumb_icon);
            }

            tv_thumb_num.setText("" + commentEntity.getThumbUp());
            tv_comment_content.setText(commentEntity.getContent());


        }
    }

    //回复评论的发送监听
    private FeedCommentDialog.onClickSend mOnClickSend = new FeedCommentDialog.onClickSend() {
        // Sends a reply to the comment stored in commentId; empty text only shows a toast.
        @Override
        public void onCLickSendListener(String sendContent) {
            Log.i("content", sendContent);
            if (sendContent.isEmpty()) {
                ToastUtil.showToast("请先输入回复内容吧！");
            } else {
                mRealTiPresenter.commentReply(questionId, commentId, sendContent, 0);
            }
        }
    };

    /**
     * Rectangle read by dialogStatusListener when the reply input becomes visible.
     */
    private Rect selectedItemRect = new Rect();

    //dialog状态监听，判断是否是输入状态。
    private FeedCommentDialog.onDialogStatus dialogStatusListener = new FeedCommentDialog.onDialogStatus() {
        // Remembers the last reported visibility so repeated reports of the same state are
        // ignored.
        private boolean lastVisibleStatue = false; //记录上次的状态。

        @Override
        public void onStatus(boolean isVisible, int dy) {
            // Only a change of input visibility is processed.
            if (lastVisibleStatue == isVisible) return;
            this.lastVisibleStatue = isVisible;

            if (isVisible) {
                int scrollY = selectedItemRect.bottom;
            }
        }
    };

    /**
     * Receives the Alipay result map from the payment thread and shows a success or failure toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message object is the map returned by payV2, wrapped by PayResult for field
            // access.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            // Only the status string decides the toast; the result info is read but not checked.
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtil.showToast("支付成功");
            } else {
                ToastUtil.showToast("支付失败");
            }
        }
    };

    /**
     * Scales the fixed text views by ConstantInfo.size; each base size is in dp, so a 12 dp label
     * becomes 9.6 dp at factor 0.8 and 14.4 dp at 1.2.
     */
    private void textSetSize() {
        stv_single_mutli.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 12);
        stv_ydlj.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 12);
        mTvMutliTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 13);
        mStvSelectConfirmAnswer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 15);
        mTvMutliDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);

        stv_subject_tag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 12);
        mTvSubjectiveTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 13);
        mTvSubjectiveDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);
        mTvSubjectivePrompt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 13);

        mStvCkAnswer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
        stv_my_answer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
        tv_xg_exam_point.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
        mTvQuestionAnalysis.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
        mTvAnalysisSource.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
        mTvRightBite.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
        mStvFindWrong.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
        mTvLookMoreComment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 15);
        mTvYdTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 13);
        mTvYdDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);
        tv_recite_tmjx_subject.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);
        tv_plhd_size.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);

        // The analysis section headers all use a 14 dp base size.
        tv_xgkd_size.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
        tv_qzzql_size.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
        tv_wdda_size.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
        tv_ckda_size.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);


    }
}
