/*
 * Connects a SingleChapterPracticeFragment to the widgets of an inflated layout and later
 * disconnects it, using the ButterKnife Unbinder contract. The constructor looks up each widget
 * under a root view by resource id, casts it to the declared type and stores it in a field of the
 * fragment. Ten of those widgets also get a debouncing click listener that forwards the clicked
 * view to the fragment's single onViewClicked handler, and each of those ten is kept in a field
 * here as well. unbind must be called once, after the constructor has finished, to null every
 * fragment field and detach those ten listeners.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.practice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.ui.widgets.DragLineLayout;

/**
 * The fragment's widget fields are filled from outside the fragment, so they cannot be private to
 * it; this class only reads the layout and never changes its structure.
 */
public class SingleChapterPracticeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is non-null from construction until unbind, and unbind uses null
   * here to detect a second call.
   */
  private SingleChapterPracticeFragment target;

  /**
   * Each of these ten fields keeps a view that was given a click listener, so unbind can remove
   * that listener without repeating the id lookup. Views that only fill a fragment field and have
   * no listener are not kept here.
   */
  private View slLookAnswerView;
  private View slZwView;
  private View xgExamPointView;
  private View findWrongView;
  private View lookMoreCommentView;
  private View selectConfirmAnswerView;
  private View writeContentView;
  private View addNoteView;
  private View editNoteView;
  private View xgkdSizeView;

  /**
   * source is the root to search, normally the fragment's inflated content view. Every lookup is a
   * required lookup, so a missing id or a widget of the wrong class makes ButterKnife throw
   * IllegalStateException here, and the fragment stays partly bound.
   */
  public SingleChapterPracticeFragment_ViewBinding(final SingleChapterPracticeFragment target,
      View source) {
    this.target = target;

    // Reused scratch variable: for each clickable widget it holds the found view long enough to
    // cast it, remember it in a listener field and attach the listener.
    View view;
    // The quoted string is only used to build ButterKnife's error message if the lookup or cast
    // fails, so it should name the field it fills.
    target.mStvSingleMutli = Utils.findRequiredViewAsType(source, R.id.stv_single_mutli, "field 'mStvSingleMutli'", ShapeTextView.class);
    target.stv_ydlj = Utils.findRequiredViewAsType(source, R.id.stv_ydlj, "field 'stv_ydlj'", ShapeTextView.class);
    target.mTvMutliTitle = Utils.findRequiredViewAsType(source, R.id.tv_mutli_title, "field 'mTvMutliTitle'", TextView.class);
    target.mTvMutliDesc = Utils.findRequiredViewAsType(source, R.id.tv_mutli_desc, "field 'mTvMutliDesc'", TextView.class);
    target.mRvSelectList = Utils.findRequiredViewAsType(source, R.id.rv_select_list, "field 'mRvSelectList'", RecyclerView.class);
    target.mRlMutilSelect = Utils.findRequiredViewAsType(source, R.id.rl_mutil_select, "field 'mRlMutilSelect'", RelativeLayout.class);
    target.mStvSubjectTag = Utils.findRequiredViewAsType(source, R.id.stv_subject_tag, "field 'mStvSubjectTag'", ShapeTextView.class);
    target.mTvSubjectiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_subjective_title, "field 'mTvSubjectiveTitle'", TextView.class);
    target.mTvSubjectiveDesc = Utils.findRequiredViewAsType(source, R.id.tv_subjective_desc, "field 'mTvSubjectiveDesc'", TextView.class);
    target.mTvSubjectivePrompt = Utils.findRequiredViewAsType(source, R.id.tv_subjective_prompt, "field 'mTvSubjectivePrompt'", TextView.class);
    // Two-step form used for every clickable widget: findRequiredView returns a plain View for the
    // listener, then castView checks and narrows the same object for the typed fragment field.
    view = Utils.findRequiredView(source, R.id.sll_subjective_look_answer, "field 'mSllSubjectiveLookAnswer' and method 'onViewClicked'");
    target.mSllSubjectiveLookAnswer = Utils.castView(view, R.id.sll_subjective_look_answer, "field 'mSllSubjectiveLookAnswer'", ShapeLinearLayout.class);
    // Saved before the listener is set so that unbind holds a reference it can clear, even after
    // the fragment field has been nulled.
    slLookAnswerView = view;
    // ButterKnife's DebouncingOnClickListener suppresses a click that arrives right after an
    // earlier one, so a quick double tap reaches the fragment once; doClick is called instead of
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable widget calls the same handler with the clicked view, so the fragment
        // must tell the widgets apart by view id; giving a new widget a listener here means adding
        // a branch for its id in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the look-answer widget; only the id, the field and the stored listener view
    // differ.
    view = Utils.findRequiredView(source, R.id.sll_subjective_zw, "field 'mSllSubjectiveZw' and method 'onViewClicked'");
    target.mSllSubjectiveZw = Utils.castView(view, R.id.sll_subjective_zw, "field 'mSllSubjectiveZw'", ShapeLinearLayout.class);
    slZwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fragment field is filled from the view with id tv_subjective_ck_answer and must be a
    // LinearLayout at runtime, whatever the id suggests, or castView throws.
    target.mLlSubjectiveCkAnswer = Utils.findRequiredViewAsType(source, R.id.tv_subjective_ck_answer, "field 'mLlSubjectiveCkAnswer'", LinearLayout.class);
    target.mLlSubjective = Utils.findRequiredViewAsType(source, R.id.ll_subjective, "field 'mLlSubjective'", LinearLayout.class);
    target.sllSubjectiveAnswer = Utils.findRequiredViewAsType(source, R.id.sll_subjective_answer, "field 'sllSubjectiveAnswer'", ShapeLinearLayout.class);
    target.mLlAnswerModel = Utils.findRequiredViewAsType(source, R.id.ll_answer_model, "field 'mLlAnswerModel'", LinearLayout.class);
    target.mStvReciteSingleMutli = Utils.findRequiredViewAsType(source, R.id.stv_recite_single_mutli, "field 'mStvReciteSingleMutli'", ShapeTextView.class);
    target.mTvReciteMutliTitle = Utils.findRequiredViewAsType(source, R.id.tv_recite_mutli_title, "field 'mTvReciteMutliTitle'", TextView.class);
    target.mTvReciteMutliDesc = Utils.findRequiredViewAsType(source, R.id.tv_recite_mutli_desc, "field 'mTvReciteMutliDesc'", TextView.class);
    target.mRvReciteSelectList = Utils.findRequiredViewAsType(source, R.id.rv_recite_select_list, "field 'mRvReciteSelectList'", RecyclerView.class);
    target.mRlReciteMutilSelect = Utils.findRequiredViewAsType(source, R.id.rl_recite_mutil_select, "field 'mRlReciteMutilSelect'", RelativeLayout.class);
    target.mLlReciteModel = Utils.findRequiredViewAsType(source, R.id.ll_recite_model, "field 'mLlReciteModel'", LinearLayout.class);
    target.mStvCkAnswer = Utils.findRequiredViewAsType(source, R.id.stv_ck_answer, "field 'mStvCkAnswer'", TextView.class);
    target.tv_my_answer = Utils.findRequiredViewAsType(source, R.id.tv_my_answer, "field 'tv_my_answer'", TextView.class);
    // A plain TextView that is clickable; the click reaches onViewClicked like the shape widgets
    // do.
    view = Utils.findRequiredView(source, R.id.tv_xg_exam_point, "field 'tv_xg_exam_point' and method 'onViewClicked'");
    target.tv_xg_exam_point = Utils.castView(view, R.id.tv_xg_exam_point, "field 'tv_xg_exam_point'", TextView.class);
    xgExamPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvPlayVideo = Utils.findRequiredViewAsType(source, R.id.rv_play_video, "field 'mRvPlayVideo'", RecyclerView.class);
    target.mTvQuestionAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_question_analysis, "field 'mTvQuestionAnalysis'", TextView.class);
    target.mRvAnalysisPic = Utils.findRequiredViewAsType(source, R.id.rv_analysis_pic, "field 'mRvAnalysisPic'", RecyclerView.class);
    target.mTvAnalysisSource = Utils.findRequiredViewAsType(source, R.id.tv_analysis_source, "field 'mTvAnalysisSource'", TextView.class);
    target.ll_source = Utils.findRequiredViewAsType(source, R.id.ll_source, "field 'll_source'", LinearLayout.class);
    target.mTvRightBite = Utils.findRequiredViewAsType(source, R.id.tv_right_bite, "field 'mTvRightBite'", TextView.class);
    // Bound as a ShapeTextView, so the layout must use that class or a subclass for
    // stv_find_wrong.
    view = Utils.findRequiredView(source, R.id.stv_find_wrong, "field 'mStvFindWrong' and method 'onViewClicked'");
    target.mStvFindWrong = Utils.castView(view, R.id.stv_find_wrong, "field 'mStvFindWrong'", ShapeTextView.class);
    findWrongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlCkAnswer = Utils.findRequiredViewAsType(source, R.id.ll_ck_answer, "field 'mLlCkAnswer'", ShapeLinearLayout.class);
    target.mRvUserComment = Utils.findRequiredViewAsType(source, R.id.rv_user_comment, "field 'mRvUserComment'", RecyclerView.class);
    // The widget stays bound to a fragment field and also keeps its listener view until unbind.
    view = Utils.findRequiredView(source, R.id.tv_look_more_comment, "field 'mTvLookMoreComment' and method 'onViewClicked'");
    target.mTvLookMoreComment = Utils.castView(view, R.id.tv_look_more_comment, "field 'mTvLookMoreComment'", TextView.class);
    lookMoreCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtInputComment = Utils.findRequiredViewAsType(source, R.id.edt_input_comment, "field 'mEdtInputComment'", EditText.class);
    target.sll_question_comment = Utils.findRequiredViewAsType(source, R.id.sll_question_comment, "field 'sll_question_comment'", ShapeLinearLayout.class);
    target.ll_no_comment = Utils.findRequiredViewAsType(source, R.id.ll_no_comment, "field 'll_no_comment'", LinearLayout.class);
    // Fetched as a plain View with no cast, so any widget class with this id satisfies the
    // binding.
    target.v_comment_line = Utils.findRequiredView(source, R.id.v_comment_line, "field 'v_comment_line'");
    target.mRvQuestionAnswerPic = Utils.findRequiredViewAsType(source, R.id.rv_question_answer_pic, "field 'mRvQuestionAnswerPic'", RecyclerView.class);
    target.mRvSubjectiveQuestionAnswerPic = Utils.findRequiredViewAsType(source, R.id.rv_subjective_question_answer_pic, "field 'mRvSubjectiveQuestionAnswerPic'", RecyclerView.class);
    target.mRvQuestionRecitePic = Utils.findRequiredViewAsType(source, R.id.rv_question_recite_pic, "field 'mRvQuestionRecitePic'", RecyclerView.class);
    target.cl_reading = Utils.findRequiredViewAsType(source, R.id.cl_reading, "field 'cl_reading'", CoordinatorLayout.class);
    // This widget's clicks also go to the shared onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.stv_select_confirm_answer, "field 'mStvSelectConfirmAnswer' and method 'onViewClicked'");
    target.mStvSelectConfirmAnswer = Utils.castView(view, R.id.stv_select_confirm_answer, "field 'mStvSelectConfirmAnswer'", ShapeTextView.class);
    selectConfirmAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvYdTitle = Utils.findRequiredViewAsType(source, R.id.tv_yd_title, "field 'mTvYdTitle'", TextView.class);
    target.mTvYdDesc = Utils.findRequiredViewAsType(source, R.id.tv_yd_desc, "field 'mTvYdDesc'", TextView.class);
    target.ll_video_teach = Utils.findRequiredViewAsType(source, R.id.ll_video_teach, "field 'll_video_teach'", LinearLayout.class);
    // The click listener is set on the container view itself, so only taps that the container
    // handles, and its children do not consume, reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.cv_write_content, "field 'cv_write_content' and method 'onViewClicked'");
    // The cast targets the project's own DragLineLayout, so the layout must inflate that class for
    // cv_write_content.
    target.cv_write_content = Utils.castView(view, R.id.cv_write_content, "field 'cv_write_content'", DragLineLayout.class);
    writeContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_answer_show = Utils.findRequiredViewAsType(source, R.id.ll_answer_show, "field 'll_answer_show'", LinearLayout.class);
    target.ll_recite_answer = Utils.findRequiredViewAsType(source, R.id.ll_recite_answer, "field 'll_recite_answer'", LinearLayout.class);
    target.ll_recite_answer_web = Utils.findRequiredViewAsType(source, R.id.ll_recite_answer_web, "field 'll_recite_answer_web'", LinearLayout.class);
    target.ll_mutli_desc = Utils.findRequiredViewAsType(source, R.id.ll_mutli_desc, "field 'll_mutli_desc'", LinearLayout.class);
    target.ll_subjective_desc = Utils.findRequiredViewAsType(source, R.id.ll_subjective_desc, "field 'll_subjective_desc'", LinearLayout.class);
    target.ll_recite_mutli_desc = Utils.findRequiredViewAsType(source, R.id.ll_recite_mutli_desc, "field 'll_recite_mutli_desc'", LinearLayout.class);
    target.tv_recite_tmjx_subject = Utils.findRequiredViewAsType(source, R.id.tv_recite_tmjx_subject, "field 'tv_recite_tmjx_subject'", TextView.class);
    target.ll_recite_tmjx_subject = Utils.findRequiredViewAsType(source, R.id.ll_recite_tmjx_subject, "field 'll_recite_tmjx_subject'", LinearLayout.class);
    target.ifv_user_head = Utils.findRequiredViewAsType(source, R.id.ifv_user_head, "field 'ifv_user_head'", ImageFilterView.class);
    target.ll_behavior_bottom = Utils.findRequiredViewAsType(source, R.id.ll_behavior_bottom, "field 'll_behavior_bottom'", LinearLayout.class);
    target.ivDragButton = Utils.findRequiredViewAsType(source, R.id.iv_drag_button, "field 'ivDragButton'", ImageView.class);
    target.nsv_main_back = Utils.findRequiredViewAsType(source, R.id.nsv_main_back, "field 'nsv_main_back'", NestedScrollView.class);
    target.sll_reading_title = Utils.findRequiredViewAsType(source, R.id.sll_reading_title, "field 'sll_reading_title'", ShapeLinearLayout.class);
    // The add-note and edit-note widgets (this one and tv_edit_note below) both route to
    // onViewClicked and are told apart by id.
    view = Utils.findRequiredView(source, R.id.ll_add_note, "field 'll_add_note' and method 'onViewClicked'");
    target.ll_add_note = Utils.castView(view, R.id.ll_add_note, "field 'll_add_note'", LinearLayout.class);
    addNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_note_content = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tv_note_content'", TextView.class);
    target.rv_note_pic = Utils.findRequiredViewAsType(source, R.id.rv_note_pic, "field 'rv_note_pic'", RecyclerView.class);
    target.sll_zg_and_kg = Utils.findRequiredViewAsType(source, R.id.sll_zg_and_kg, "field 'sll_zg_and_kg'", ShapeLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_note, "field 'tv_edit_note' and method 'onViewClicked'");
    target.tv_edit_note = Utils.castView(view, R.id.tv_edit_note, "field 'tv_edit_note'", TextView.class);
    editNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_question_analysis = Utils.findRequiredViewAsType(source, R.id.ll_question_analysis, "field 'll_question_analysis'", LinearLayout.class);
    target.tv_plhd_size = Utils.findRequiredViewAsType(source, R.id.tv_plhd_size, "field 'tv_plhd_size'", TextView.class);
    // Unlike its neighbouring size labels, this one is clickable and so has a listener field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_xgkd_size, "field 'tv_xgkd_size' and method 'onViewClicked'");
    target.tv_xgkd_size = Utils.castView(view, R.id.tv_xgkd_size, "field 'tv_xgkd_size'", TextView.class);
    xgkdSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bindings below have no listener, so unbind only nulls their fragment fields.
    target.tv_qzzql_size = Utils.findRequiredViewAsType(source, R.id.tv_qzzql_size, "field 'tv_qzzql_size'", TextView.class);
    target.tv_wdda_size = Utils.findRequiredViewAsType(source, R.id.tv_wdda_size, "field 'tv_wdda_size'", TextView.class);
    target.tv_ckda_size = Utils.findRequiredViewAsType(source, R.id.tv_ckda_size, "field 'tv_ckda_size'", TextView.class);
    target.tv_video_detail_text = Utils.findRequiredViewAsType(source, R.id.tv_video_detail_text, "field 'tv_video_detail_text'", TextView.class);
  }

  /**
   * Releases every reference this class and the fragment hold to the layout, so the view tree can
   * be collected while the fragment instance lives on; the fragment's fields are null afterwards
   * and must not be used until a new binding is made.
   */
  @Override
  public void unbind() {
    // Copied into a local because the field is cleared next, and the nulling that follows still
    // needs the fragment.
    SingleChapterPracticeFragment target = this.target;
    // Guards against a second call: the first call leaves target null, so calling unbind again
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work so the binding counts as released from this point on.
    this.target = null;

    // Nulls the same fragment fields that the constructor filled, so the two lists must stay in
    // step when a widget is added or removed.
    target.mStvSingleMutli = null;
    target.stv_ydlj = null;
    target.mTvMutliTitle = null;
    target.mTvMutliDesc = null;
    target.mRvSelectList = null;
    target.mRlMutilSelect = null;
    target.mStvSubjectTag = null;
    target.mTvSubjectiveTitle = null;
    target.mTvSubjectiveDesc = null;
    target.mTvSubjectivePrompt = null;
    target.mSllSubjectiveLookAnswer = null;
    target.mSllSubjectiveZw = null;
    target.mLlSubjectiveCkAnswer = null;
    target.mLlSubjective = null;
    target.sllSubjectiveAnswer = null;
    target.mLlAnswerModel = null;
    target.mStvReciteSingleMutli = null;
    target.mTvReciteMutliTitle = null;
    target.mTvReciteMutliDesc = null;
    target.mRvReciteSelectList = null;
    target.mRlReciteMutilSelect = null;
    target.mLlReciteModel = null;
    target.mStvCkAnswer = null;
    target.tv_my_answer = null;
    target.tv_xg_exam_point = null;
    target.mRvPlayVideo = null;
    target.mTvQuestionAnalysis = null;
    target.mRvAnalysisPic = null;
    target.mTvAnalysisSource = null;
    target.ll_source = null;
    target.mTvRightBite = null;
    target.mStvFindWrong = null;
    target.mLlCkAnswer = null;
    target.mRvUserComment = null;
    target.mTvLookMoreComment = null;
    target.mEdtInputComment = null;
    target.sll_question_comment = null;
    target.ll_no_comment = null;
    target.v_comment_line = null;
    target.mRvQuestionAnswerPic = null;
    target.mRvSubjectiveQuestionAnswerPic = null;
    target.mRvQuestionRecitePic = null;
    target.cl_reading = null;
    target.mStvSelectConfirmAnswer = null;
    target.mTvYdTitle = null;
    target.mTvYdDesc = null;
    target.ll_video_teach = null;
    target.cv_write_content = null;
    target.ll_answer_show = null;
    target.ll_recite_answer = null;
    target.ll_recite_answer_web = null;
    target.ll_mutli_desc = null;
    target.ll_subjective_desc = null;
    target.ll_recite_mutli_desc = null;
    target.tv_recite_tmjx_subject = null;
    target.ll_recite_tmjx_subject = null;
    target.ifv_user_head = null;
    target.ll_behavior_bottom = null;
    target.ivDragButton = null;
    target.nsv_main_back = null;
    target.sll_reading_title = null;
    target.ll_add_note = null;
    target.tv_note_content = null;
    target.rv_note_pic = null;
    target.sll_zg_and_kg = null;
    target.tv_edit_note = null;
    target.ll_question_analysis = null;
    target.tv_plhd_size = null;
    target.tv_xgkd_size = null;
    target.tv_qzzql_size = null;
    target.tv_wdda_size = null;
    target.tv_ckda_size = null;
    target.tv_video_detail_text = null;

    // Each listener is removed before its view reference is dropped, so a widget that outlives
    // this binding no longer calls into the fragment through the debouncing listener. The listener
    // fields are all set in the constructor, so this part relies on the constructor having
    // completed.
    slLookAnswerView.setOnClickListener(null);
    slLookAnswerView = null;
    slZwView.setOnClickListener(null);
    slZwView = null;
    xgExamPointView.setOnClickListener(null);
    xgExamPointView = null;
    findWrongView.setOnClickListener(null);
    findWrongView = null;
    lookMoreCommentView.setOnClickListener(null);
    lookMoreCommentView = null;
    selectConfirmAnswerView.setOnClickListener(null);
    selectConfirmAnswerView = null;
    writeContentView.setOnClickListener(null);
    writeContentView = null;
    addNoteView.setOnClickListener(null);
    addNoteView = null;
    editNoteView.setOnClickListener(null);
    editNoteView = null;
    // Last of the ten detach-and-clear pairs, matching the last clickable widget bound in the
    // constructor.
    xgkdSizeView.setOnClickListener(null);
    xgkdSizeView = null;
  }
}
