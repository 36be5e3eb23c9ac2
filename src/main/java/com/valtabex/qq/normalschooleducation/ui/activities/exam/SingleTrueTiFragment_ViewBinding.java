/*
 * Connects SingleTrueTiFragment's layout to its fields and click handlers with Butter Knife. The
 * constructor resolves several dozen views under the fragment's root view, assigns them to the
 * fragment's fields, and hooks eleven clickable views to the single onViewClicked(View) method.
 * The fragment tells those clicks apart by the id of the view passed in. Each clickable view is
 * also kept in a private field, because unbind() must detach its listener after clearing the
 * fragment's fields. The binding assumes every listed id exists in the inflated layout with the
 * expected type.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.exam;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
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
 * Binds SingleTrueTiFragment's views and click handlers; unbind() may run only once.
 */
public class SingleTrueTiFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null by unbind(), which is how a repeat call is
   * detected.
   */
  private SingleTrueTiFragment target;

  /**
   * Each view_* field holds a view that received a click listener, so unbind() can remove the
   * listener again; the fragment's own fields are cleared separately.
   */
  private View view_stv_select_confirm_answer;

  private View view_sll_subjective_zw;

  private View view_sll_subjective_look_answer;

  private View view_stv_find_wrong;

  private View view_tv_look_more_comment;

  private View view_ll_add_note;

  private View view_cv_write_content;

  private View view_tv_edit_note;

  private View view_tv_xg_exam_point;

  private View view_tv_xgkd_size;

  private View view_stv_find_wrong_one;

  /**
   * Fragments have no window to search, so the caller passes the inflated root view as source, and
   * every id must be findable beneath it. If any lookup throws, the fields assigned before it stay
   * set and the exception propagates, so no binding object exists to unbind.
   */
  @UiThread
  public SingleTrueTiFragment_ViewBinding(final SingleTrueTiFragment target, View source) {
    this.target = target;

    // Reused scratch variable; it holds the looked-up view each time one needs both a field
    // assignment and a click listener.
    View view;
    // Plain field bindings do one lookup and a type check in a single call; a missing id or a
    // wrong class makes Butter Knife throw with the quoted field name in the message.
    target.mRvSelectList = Utils.findRequiredViewAsType(source, R.id.rv_select_list, "field 'mRvSelectList'", RecyclerView.class);
    // Views that are both fields and click targets are looked up once with findRequiredView.
    // castView then checks the type of that same instance, so the field and the listener refer to
    // one view.
    view = Utils.findRequiredView(source, R.id.stv_select_confirm_answer, "field 'mStvSelectConfirmAnswer' and method 'onViewClicked'");
    target.mStvSelectConfirmAnswer = Utils.castView(view, R.id.stv_select_confirm_answer, "field 'mStvSelectConfirmAnswer'", ShapeTextView.class);
    view_stv_select_confirm_answer = view;
    // DebouncingOnClickListener drops taps that arrive before its previous click has been reset,
    // which guards against double submission from quick repeated presses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view, so the fragment's onViewClicked must switch on
        // p0's id to decide which action applies; adding a clickable view means handling its id
        // there too.
        target.onViewClicked(p0);
      }
    });
    // The following views have no listener; they are only assigned so the fragment can show, hide
    // or fill them.
    target.ll_mutli_desc = Utils.findRequiredViewAsType(source, R.id.ll_mutli_desc, "field 'll_mutli_desc'", LinearLayout.class);
    target.ll_subjective_desc = Utils.findRequiredViewAsType(source, R.id.ll_subjective_desc, "field 'll_subjective_desc'", LinearLayout.class);
    target.ll_question_analysis = Utils.findRequiredViewAsType(source, R.id.ll_question_analysis, "field 'll_question_analysis'", LinearLayout.class);
    target.mRlMutilSelect = Utils.findRequiredViewAsType(source, R.id.rl_mutil_select, "field 'mRlMutilSelect'", LinearLayout.class);
    target.mRvReading = Utils.findRequiredViewAsType(source, R.id.rv_reading, "field 'mRvReading'", RecyclerView.class);
    target.cl_reading = Utils.findRequiredViewAsType(source, R.id.cl_reading, "field 'cl_reading'", CoordinatorLayout.class);
    target.sll_reading_title = Utils.findRequiredViewAsType(source, R.id.sll_reading_title, "field 'sll_reading_title'", ShapeLinearLayout.class);
    target.mTvCurrentTotal = Utils.findRequiredViewAsType(source, R.id.tv_current_total, "field 'mTvCurrentTotal'", TextView.class);
    // Second click target; it follows the same find, cast, remember, listen pattern as the
    // confirm-answer button above.
    view = Utils.findRequiredView(source, R.id.sll_subjective_zw, "field 'mSllSubjectiveZw' and method 'onViewClicked'");
    target.mSllSubjectiveZw = Utils.castView(view, R.id.sll_subjective_zw, "field 'mSllSubjectiveZw'", ShapeLinearLayout.class);
    view_sll_subjective_zw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id tv_subjective_ck_answer is cast to LinearLayout, so the layout must declare that id
    // on a LinearLayout (or a subclass), whatever its prefix suggests.
    target.mLlSubjectiveCkAnswer = Utils.findRequiredViewAsType(source, R.id.tv_subjective_ck_answer, "field 'mLlSubjectiveCkAnswer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sll_subjective_look_answer, "field 'mSllSubjectiveLookAnswer' and method 'onViewClicked'");
    target.mSllSubjectiveLookAnswer = Utils.castView(view, R.id.sll_subjective_look_answer, "field 'mSllSubjectiveLookAnswer'", ShapeLinearLayout.class);
    view_sll_subjective_look_answer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The find-wrong button is bound both as a field and as a click target. A second button with
    // the same handler, stv_find_wrong_one, is wired at the end of the constructor.
    view = Utils.findRequiredView(source, R.id.stv_find_wrong, "field 'mStvFindWrong' and method 'onViewClicked'");
    target.mStvFindWrong = Utils.castView(view, R.id.stv_find_wrong, "field 'mStvFindWrong'", ShapeTextView.class);
    view_stv_find_wrong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Another LinearLayout whose id begins with tv_; the cast type, not the id prefix, decides
    // what the layout must contain.
    target.tv_subjective_ck_answer_one = Utils.findRequiredViewAsType(source, R.id.tv_subjective_ck_answer_one, "field 'tv_subjective_ck_answer_one'", LinearLayout.class);
    target.mLlCkAnswer = Utils.findRequiredViewAsType(source, R.id.ll_ck_answer, "field 'mLlCkAnswer'", ShapeLinearLayout.class);
    target.sllSubjectiveAnswer = Utils.findRequiredViewAsType(source, R.id.sll_subjective_answer, "field 'sllSubjectiveAnswer'", ShapeLinearLayout.class);
    target.ll_ck_answer_one = Utils.findRequiredViewAsType(source, R.id.ll_ck_answer_one, "field 'll_ck_answer_one'", LinearLayout.class);
    target.mLlSubjective = Utils.findRequiredViewAsType(source, R.id.ll_subjective, "field 'mLlSubjective'", LinearLayout.class);
    target.mRvUserComment = Utils.findRequiredViewAsType(source, R.id.rv_user_comment, "field 'mRvUserComment'", RecyclerView.class);
    // The "look more comment" text is both kept in a field and made clickable.
    view = Utils.findRequiredView(source, R.id.tv_look_more_comment, "field 'mTvLookMoreComment' and method 'onViewClicked'");
    target.mTvLookMoreComment = Utils.castView(view, R.id.tv_look_more_comment, "field 'mTvLookMoreComment'", TextView.class);
    view_tv_look_more_comment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvPlayVideo = Utils.findRequiredViewAsType(source, R.id.rv_play_video, "field 'mRvPlayVideo'", RecyclerView.class);
    target.mTvAnalysisSource = Utils.findRequiredViewAsType(source, R.id.tv_analysis_source, "field 'mTvAnalysisSource'", TextView.class);
    target.mTvRightBite = Utils.findRequiredViewAsType(source, R.id.tv_right_bite, "field 'mTvRightBite'", TextView.class);
    // ImageFilterView comes from ConstraintLayout's utils package, so the layout must use that
    // widget for this id.
    target.ifv_user_head = Utils.findRequiredViewAsType(source, R.id.ifv_user_head, "field 'ifv_user_head'", ImageFilterView.class);
    target.mRvAnalysisPic = Utils.findRequiredViewAsType(source, R.id.rv_analysis_pic, "field 'mRvAnalysisPic'", RecyclerView.class);
    target.sll_zg_and_kg = Utils.findRequiredViewAsType(source, R.id.sll_zg_and_kg, "field 'sll_zg_and_kg'", ShapeLinearLayout.class);
    target.nsv_main_back = Utils.findRequiredViewAsType(source, R.id.nsv_main_back, "field 'nsv_main_back'", NestedScrollView.class);
    target.mTvMutliDesc = Utils.findRequiredViewAsType(source, R.id.tv_mutli_desc, "field 'mTvMutliDesc'", TextView.class);
    target.mRvQuestionAnswerPic = Utils.findRequiredViewAsType(source, R.id.rv_question_answer_pic, "field 'mRvQuestionAnswerPic'", RecyclerView.class);
    target.mTvYdTitle = Utils.findRequiredViewAsType(source, R.id.tv_yd_title, "field 'mTvYdTitle'", TextView.class);
    target.mTvYdDesc = Utils.findRequiredViewAsType(source, R.id.tv_yd_desc, "field 'mTvYdDesc'", TextView.class);
    target.mTvMutliTitle = Utils.findRequiredViewAsType(source, R.id.tv_mutli_title, "field 'mTvMutliTitle'", TextView.class);
    target.rv_note_pic = Utils.findRequiredViewAsType(source, R.id.rv_note_pic, "field 'rv_note_pic'", RecyclerView.class);
    // Comment input field; it is bound only as a field, so any submit action must be triggered
    // through one of the clickable views.
    target.mEdtInputComment = Utils.findRequiredViewAsType(source, R.id.edt_input_comment, "field 'mEdtInputComment'", EditText.class);
    target.ll_video_teach = Utils.findRequiredViewAsType(source, R.id.ll_video_teach, "field 'll_video_teach'", LinearLayout.class);
    // Both the add-note row and the note-writing container below send their clicks to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_add_note, "field 'll_add_note' and method 'onViewClicked'");
    target.ll_add_note = Utils.castView(view, R.id.ll_add_note, "field 'll_add_note'", LinearLayout.class);
    view_ll_add_note = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The DragLineLayout is cast to the app's own widget class. Its click listener is set here,
    // and ivDragButton, bound next, is a separate plain ImageView.
    view = Utils.findRequiredView(source, R.id.cv_write_content, "field 'cv_write_content' and method 'onViewClicked'");
    target.cv_write_content = Utils.castView(view, R.id.cv_write_content, "field 'cv_write_content'", DragLineLayout.class);
    view_cv_write_content = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups resume for views that are only displayed or toggled by the fragment.
    target.ivDragButton = Utils.findRequiredViewAsType(source, R.id.iv_drag_button, "field 'ivDragButton'", ImageView.class);
    target.stv_my_answer = Utils.findRequiredViewAsType(source, R.id.stv_my_answer, "field 'stv_my_answer'", TextView.class);
    target.ll_answer_analysis = Utils.findRequiredViewAsType(source, R.id.ll_answer_analysis, "field 'll_answer_analysis'", LinearLayout.class);
    target.ll_behavior_bottom = Utils.findRequiredViewAsType(source, R.id.ll_behavior_bottom, "field 'll_behavior_bottom'", LinearLayout.class);
    // The edit-note text is a click target; tv_note_content, bound after it, only displays text.
    view = Utils.findRequiredView(source, R.id.tv_edit_note, "field 'tv_edit_note' and method 'onViewClicked'");
    target.tv_edit_note = Utils.castView(view, R.id.tv_edit_note, "field 'tv_edit_note'", TextView.class);
    view_tv_edit_note = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_note_content = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tv_note_content'", TextView.class);
    target.ll_no_comment = Utils.findRequiredViewAsType(source, R.id.ll_no_comment, "field 'll_no_comment'", LinearLayout.class);
    // Bound as a plain View with no type check, since the fragment only needs it as a generic
    // view.
    target.v_comment_line = Utils.findRequiredView(source, R.id.v_comment_line, "field 'v_comment_line'");
    target.sll_question_comment = Utils.findRequiredViewAsType(source, R.id.sll_question_comment, "field 'sll_question_comment'", ShapeLinearLayout.class);
    target.stv_single_mutli = Utils.findRequiredViewAsType(source, R.id.stv_single_mutli, "field 'stv_single_mutli'", ShapeTextView.class);
    target.stv_ydlj = Utils.findRequiredViewAsType(source, R.id.stv_ydlj, "field 'stv_ydlj'", ShapeTextView.class);
    target.stv_subject_tag = Utils.findRequiredViewAsType(source, R.id.stv_subject_tag, "field 'stv_subject_tag'", ShapeTextView.class);
    target.mTvSubjectiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_subjective_title, "field 'mTvSubjectiveTitle'", TextView.class);
    target.mTvSubjectiveDesc = Utils.findRequiredViewAsType(source, R.id.tv_subjective_desc, "field 'mTvSubjectiveDesc'", TextView.class);
    target.mTvSubjectivePrompt = Utils.findRequiredViewAsType(source, R.id.tv_subjective_prompt, "field 'mTvSubjectivePrompt'", TextView.class);
    target.mStvCkAnswer = Utils.findRequiredViewAsType(source, R.id.stv_ck_answer, "field 'mStvCkAnswer'", TextView.class);
    target.mTvQuestionAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_question_analysis, "field 'mTvQuestionAnalysis'", TextView.class);
    // Each of the next two TextViews (tv_xg_exam_point and tv_xgkd_size) is both a field and a
    // click target.
    view = Utils.findRequiredView(source, R.id.tv_xg_exam_point, "field 'tv_xg_exam_point' and method 'onViewClicked'");
    target.tv_xg_exam_point = Utils.castView(view, R.id.tv_xg_exam_point, "field 'tv_xg_exam_point'", TextView.class);
    view_tv_xg_exam_point = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_analyse_hide = Utils.findRequiredViewAsType(source, R.id.rl_analyse_hide, "field 'rl_analyse_hide'", RelativeLayout.class);
    target.tv_recite_tmjx_subject = Utils.findRequiredViewAsType(source, R.id.tv_recite_tmjx_subject, "field 'tv_recite_tmjx_subject'", TextView.class);
    target.tv_plhd_size = Utils.findRequiredViewAsType(source, R.id.tv_plhd_size, "field 'tv_plhd_size'", TextView.class);
    // This counter text is clickable, while the neighbouring *_size texts are display-only.
    view = Utils.findRequiredView(source, R.id.tv_xgkd_size, "field 'tv_xgkd_size' and method 'onViewClicked'");
    target.tv_xgkd_size = Utils.castView(view, R.id.tv_xgkd_size, "field 'tv_xgkd_size'", TextView.class);
    view_tv_xgkd_size = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_qzzql_size = Utils.findRequiredViewAsType(source, R.id.tv_qzzql_size, "field 'tv_qzzql_size'", TextView.class);
    target.tv_wdda_size = Utils.findRequiredViewAsType(source, R.id.tv_wdda_size, "field 'tv_wdda_size'", TextView.class);
    target.tv_ckda_size = Utils.findRequiredViewAsType(source, R.id.tv_ckda_size, "field 'tv_ckda_size'", TextView.class);
    target.tv_right_bite_one = Utils.findRequiredViewAsType(source, R.id.tv_right_bite_one, "field 'tv_right_bite_one'", TextView.class);
    // Bound only for its click, with no fragment field, so the listener reference held in
    // view_stv_find_wrong_one is the only handle unbind() has on it.
    view = Utils.findRequiredView(source, R.id.stv_find_wrong_one, "method 'onViewClicked'");
    view_stv_find_wrong_one = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local first so this.target can be nulled before the clearing starts,
    // while the fields can still be reached.
    SingleTrueTiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a later call hit the exception above, even if something
    // below throws.
    this.target = null;

    // Nulling the fragment's view fields stops it from holding the destroyed view hierarchy; after
    // this, any fragment code that touches these fields will see null.
    target.mRvSelectList = null;
    target.mStvSelectConfirmAnswer = null;
    target.ll_mutli_desc = null;
    target.ll_subjective_desc = null;
    target.ll_question_analysis = null;
    target.mRlMutilSelect = null;
    target.mRvReading = null;
    target.cl_reading = null;
    target.sll_reading_title = null;
    target.mTvCurrentTotal = null;
    target.mSllSubjectiveZw = null;
    target.mLlSubjectiveCkAnswer = null;
    target.mSllSubjectiveLookAnswer = null;
    target.mStvFindWrong = null;
    target.tv_subjective_ck_answer_one = null;
    target.mLlCkAnswer = null;
    target.sllSubjectiveAnswer = null;
    target.ll_ck_answer_one = null;
    target.mLlSubjective = null;
    target.mRvUserComment = null;
    target.mTvLookMoreComment = null;
    target.mRvPlayVideo = null;
    target.mTvAnalysisSource = null;
    target.mTvRightBite = null;
    target.ifv_user_head = null;
    target.mRvAnalysisPic = null;
    target.sll_zg_and_kg = null;
    target.nsv_main_back = null;
    target.mTvMutliDesc = null;
    target.mRvQuestionAnswerPic = null;
    target.mTvYdTitle = null;
    target.mTvYdDesc = null;
    target.mTvMutliTitle = null;
    target.rv_note_pic = null;
    target.mEdtInputComment = null;
    target.ll_video_teach = null;
    target.ll_add_note = null;
    target.cv_write_content = null;
    target.ivDragButton = null;
    target.stv_my_answer = null;
    target.ll_answer_analysis = null;
    target.ll_behavior_bottom = null;
    target.tv_edit_note = null;
    target.tv_note_content = null;
    target.ll_no_comment = null;
    target.v_comment_line = null;
    target.sll_question_comment = null;
    target.stv_single_mutli = null;
    target.stv_ydlj = null;
    target.stv_subject_tag = null;
    target.mTvSubjectiveTitle = null;
    target.mTvSubjectiveDesc = null;
    target.mTvSubjectivePrompt = null;
    target.mStvCkAnswer = null;
    target.mTvQuestionAnalysis = null;
    target.tv_xg_exam_point = null;
    target.rl_analyse_hide = null;
    target.tv_recite_tmjx_subject = null;
    target.tv_plhd_size = null;
    target.tv_xgkd_size = null;
    target.tv_qzzql_size = null;
    target.tv_wdda_size = null;
    target.tv_ckda_size = null;
    target.tv_right_bite_one = null;

    // Listeners are removed because each anonymous listener captures the fragment; leaving them
    // would let the views keep the fragment reachable. The cached views are then nulled as well.
    view_stv_select_confirm_answer.setOnClickListener(null);
    view_stv_select_confirm_answer = null;
    view_sll_subjective_zw.setOnClickListener(null);
    view_sll_subjective_zw = null;
    view_sll_subjective_look_answer.setOnClickListener(null);
    view_sll_subjective_look_answer = null;
    view_stv_find_wrong.setOnClickListener(null);
    view_stv_find_wrong = null;
    view_tv_look_more_comment.setOnClickListener(null);
    view_tv_look_more_comment = null;
    view_ll_add_note.setOnClickListener(null);
    view_ll_add_note = null;
    view_cv_write_content.setOnClickListener(null);
    view_cv_write_content = null;
    view_tv_edit_note.setOnClickListener(null);
    view_tv_edit_note = null;
    view_tv_xg_exam_point.setOnClickListener(null);
    view_tv_xg_exam_point = null;
    view_tv_xgkd_size.setOnClickListener(null);
    view_tv_xgkd_size = null;
    view_stv_find_wrong_one.setOnClickListener(null);
    view_stv_find_wrong_one = null;
  }
}
