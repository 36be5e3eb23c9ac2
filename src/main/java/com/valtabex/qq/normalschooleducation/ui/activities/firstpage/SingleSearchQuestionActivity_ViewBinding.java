/*
 * Binds the single-question screen's views into SingleSearchQuestionActivity with ButterKnife,
 * covering the multiple-choice, subjective, recitation, reading, analysis, comment and note
 * sections of one layout. The constructor resolves every id under one root view and assigns it to
 * the matching activity field. It attaches debounced listeners to seven views, and all of them
 * forward to the activity's single onViewClicked. Those seven views are also stored privately so
 * that unbind can detach them after it has nulled every activity field. Construction must happen
 * after the layout exists, and unbind may run only once.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.ui.widgets.DragLineLayout;

/**
 * @description: 单个题目页面界面
 */
public class SingleSearchQuestionActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which both reads it and clears it to detect a
     * repeated call.
     */
    private SingleSearchQuestionActivity target;
    /**
     * One field for each view carrying a click listener. This set must match exactly the set
     * cleared at the end of unbind, or a listener stays attached.
     */
    private View xgExamPointView;
    private View findWrongView;
    private View lookMoreCommentView;
    private View writeContentView;
    private View addNoteView;
    private View editNoteView;
    private View backView;

    public SingleSearchQuestionActivity_ViewBinding(SingleSearchQuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assignments run top to bottom, so if a required view is missing, the fields assigned before
     * it stay set while the rest stay unassigned, and the exception propagates to the caller.
     */
    public SingleSearchQuestionActivity_ViewBinding(final SingleSearchQuestionActivity target, View source) {
        this.target = target;
        // Each findRequiredViewAsType call both checks that the id exists under source and checks
        // its class. The quoted description names the field in the error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.mStvSingleMutli = Utils.findRequiredViewAsType(source, R.id.stv_single_mutli, "field 'mStvSingleMutli'", ShapeTextView.class);
        target.mTvMutliTitle = Utils.findRequiredViewAsType(source, R.id.tv_mutli_title, "field 'mTvMutliTitle'", TextView.class);
        target.mTvMutliDesc = Utils.findRequiredViewAsType(source, R.id.tv_mutli_desc, "field 'mTvMutliDesc'", TextView.class);
        target.mRvSelectList = Utils.findRequiredViewAsType(source, R.id.rv_select_list, "field 'mRvSelectList'", RecyclerView.class);
        target.mRlMutilSelect = Utils.findRequiredViewAsType(source, R.id.rl_mutil_select, "field 'mRlMutilSelect'", RelativeLayout.class);
        target.mStvSubjectTag = Utils.findRequiredViewAsType(source, R.id.stv_subject_tag, "field 'mStvSubjectTag'", ShapeTextView.class);
        target.mTvSubjectiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_subjective_title, "field 'mTvSubjectiveTitle'", TextView.class);
        target.mTvSubjectiveDesc = Utils.findRequiredViewAsType(source, R.id.tv_subjective_desc, "field 'mTvSubjectiveDesc'", TextView.class);
        target.mTvSubjectivePrompt = Utils.findRequiredViewAsType(source, R.id.tv_subjective_prompt, "field 'mTvSubjectivePrompt'", TextView.class);
        target.mSllSubjectiveLookAnswer = Utils.findRequiredViewAsType(source, R.id.sll_subjective_look_answer, "field 'mSllSubjectiveLookAnswer'", ShapeLinearLayout.class);
        target.mSllSubjectiveZw = Utils.findRequiredViewAsType(source, R.id.sll_subjective_zw, "field 'mSllSubjectiveZw'", ShapeLinearLayout.class);
        // The field name does not match this id. The element with id tv_subjective_ck_answer must
        // be a LinearLayout, or this cast fails at bind time.
        target.mLlSubjectiveCkAnswer = Utils.findRequiredViewAsType(source, R.id.tv_subjective_ck_answer, "field 'mLlSubjectiveCkAnswer'", LinearLayout.class);
        target.mLlSubjective = Utils.findRequiredViewAsType(source, R.id.ll_subjective, "field 'mLlSubjective'", LinearLayout.class);
        target.sllSubjectiveAnswer = Utils.findRequiredViewAsType(source, R.id.sll_subjective_answer, "field 'sllSubjectiveAnswer'", ShapeLinearLayout.class);
        target.mLlAnswerModel = Utils.findRequiredViewAsType(source, R.id.ll_answer_model, "field 'mLlAnswerModel'", LinearLayout.class);



        // The recitation section has its own parallel set of title, description, list and
        // container views, separate from the ones bound above, so both sections exist in the
        // layout at once.
        target.mStvReciteSingleMutli = Utils.findRequiredViewAsType(source, R.id.stv_recite_single_mutli, "field 'mStvReciteSingleMutli'", ShapeTextView.class);
        target.mTvReciteMutliTitle = Utils.findRequiredViewAsType(source, R.id.tv_recite_mutli_title, "field 'mTvReciteMutliTitle'", TextView.class);
        target.mTvReciteMutliDesc = Utils.findRequiredViewAsType(source, R.id.tv_recite_mutli_desc, "field 'mTvReciteMutliDesc'", TextView.class);
        target.mRvReciteSelectList = Utils.findRequiredViewAsType(source, R.id.rv_recite_select_list, "field 'mRvReciteSelectList'", RecyclerView.class);
        target.mRlReciteMutilSelect = Utils.findRequiredViewAsType(source, R.id.rl_recite_mutil_select, "field 'mRlReciteMutilSelect'", RelativeLayout.class);
        target.mLlReciteModel = Utils.findRequiredViewAsType(source, R.id.ll_recite_model, "field 'mLlReciteModel'", LinearLayout.class);



        // Bound as a plain TextView, so only TextView members are reachable through this field
        // whatever subclass the layout uses.
        target.mStvCkAnswer = Utils.findRequiredViewAsType(source, R.id.stv_ck_answer, "field 'mStvCkAnswer'", TextView.class);
        target.tv_my_answer = Utils.findRequiredViewAsType(source, R.id.tv_my_answer, "field 'tv_my_answer'", TextView.class);
        View view;
        // This view is needed both as a field and as a click source, so it is fetched once with
        // findRequiredView and then type-checked by castView.
        view = Utils.findRequiredView(source, R.id.tv_xg_exam_point, "field 'tv_xg_exam_point' and method 'onViewClicked'");
        target.tv_xg_exam_point = Utils.castView(view, R.id.tv_xg_exam_point, "field 'tv_xg_exam_point'", TextView.class);
        xgExamPointView = view;
        // Every listener in this class calls the same onViewClicked. The view passed in is the
        // only thing the activity receives to tell the sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A view that is only displayed and has no listener is bound straight to its field and is
        // not kept in a private reference.
        target.mRvPlayVideo = Utils.findRequiredViewAsType(source, R.id.rv_play_video, "field 'mRvPlayVideo'", RecyclerView.class);
        target.mTvQuestionAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_question_analysis, "field 'mTvQuestionAnalysis'", TextView.class);
        target.mRvAnalysisPic = Utils.findRequiredViewAsType(source, R.id.rv_analysis_pic, "field 'mRvAnalysisPic'", RecyclerView.class);
        target.mTvAnalysisSource = Utils.findRequiredViewAsType(source, R.id.tv_analysis_source, "field 'mTvAnalysisSource'", TextView.class);

        target.ll_source = Utils.findRequiredViewAsType(source, R.id.ll_source, "field 'll_source'", LinearLayout.class);
        target.mTvRightBite = Utils.findRequiredViewAsType(source, R.id.tv_right_bite, "field 'mTvRightBite'", TextView.class);
        // The find-wrong button is a click source, so it is retained in findWrongView for unbind
        // in addition to the activity field.
        view = Utils.findRequiredView(source, R.id.stv_find_wrong, "field 'mStvFindWrong' and method 'onViewClicked'");
        target.mStvFindWrong = Utils.castView(view, R.id.stv_find_wrong, "field 'mStvFindWrong'", ShapeTextView.class);
        findWrongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The element with id ll_ck_answer must be a ShapeLinearLayout here, not merely a
        // LinearLayout.
        target.mLlCkAnswer = Utils.findRequiredViewAsType(source, R.id.ll_ck_answer, "field 'mLlCkAnswer'", ShapeLinearLayout.class);
        target.mRvUserComment = Utils.findRequiredViewAsType(source, R.id.rv_user_comment, "field 'mRvUserComment'", RecyclerView.class);
        // The look-more-comment view carries a listener, so it follows the lookup, cast and retain
        // pattern.
        view = Utils.findRequiredView(source, R.id.tv_look_more_comment, "field 'mTvLookMoreComment' and method 'onViewClicked'");
        target.mTvLookMoreComment = Utils.castView(view, R.id.tv_look_more_comment, "field 'mTvLookMoreComment'", TextView.class);
        lookMoreCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        // The comment input and its surrounding containers are bound without listeners, so any
        // text handling is left to the activity.
        target.mEdtInputComment = Utils.findRequiredViewAsType(source, R.id.edt_input_comment, "field 'mEdtInputComment'", EditText.class);
        target.sll_question_comment = Utils.findRequiredViewAsType(source, R.id.sll_question_comment, "field 'sll_question_comment'", ShapeLinearLayout.class);
        target.ll_no_comment = Utils.findRequiredViewAsType(source, R.id.ll_no_comment, "field 'll_no_comment'", LinearLayout.class);
        // Uses findRequiredView with no type, so the field takes the view as a plain View and no
        // class check happens.
        target.v_comment_line = Utils.findRequiredView(source, R.id.v_comment_line, "field 'v_comment_line'");


        // The three answer and recitation picture lists are bound separately, so each can be
        // filled or hidden on its own.
        target.mRvQuestionAnswerPic = Utils.findRequiredViewAsType(source, R.id.rv_question_answer_pic, "field 'mRvQuestionAnswerPic'", RecyclerView.class);

        target.mRvSubjectiveQuestionAnswerPic = Utils.findRequiredViewAsType(source, R.id.rv_subjective_question_answer_pic, "field 'mRvSubjectiveQuestionAnswerPic'", RecyclerView.class);
        target.mRvQuestionRecitePic = Utils.findRequiredViewAsType(source, R.id.rv_question_recite_pic, "field 'mRvQuestionRecitePic'", RecyclerView.class);

        // The reading section root must be a CoordinatorLayout for this cast to succeed.
        target.cl_reading = Utils.findRequiredViewAsType(source, R.id.cl_reading, "field 'cl_reading'", CoordinatorLayout.class);
        target.mStvSelectConfirmAnswer = Utils.findRequiredViewAsType(source, R.id.stv_select_confirm_answer, "field 'mStvSelectConfirmAnswer'", ShapeTextView.class);
        target.mTvYdTitle = Utils.findRequiredViewAsType(source, R.id.tv_yd_title, "field 'mTvYdTitle'", TextView.class);
        target.mTvYdDesc = Utils.findRequiredViewAsType(source, R.id.tv_yd_desc, "field 'mTvYdDesc'", TextView.class);
        target.ll_video_teach = Utils.findRequiredViewAsType(source, R.id.ll_video_teach, "field 'll_video_teach'", LinearLayout.class);
        // The write area is a DragLineLayout, the project's own widget, and it is also a click
        // source, so the clicks reach onViewClicked like the rest.
        view = Utils.findRequiredView(source, R.id.cv_write_content, "field 'cv_write_content' and method 'onViewClicked'");
        target.cv_write_content = Utils.castView(view, R.id.cv_write_content, "field 'cv_write_content'", DragLineLayout.class);
        writeContentView = view;
        // The listener is set on the view after its field is assigned, so onViewClicked can
        // already read cv_write_content when the first click arrives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These containers only hold their sections' content and get no listener.
        target.ll_answer_show = Utils.findRequiredViewAsType(source, R.id.ll_answer_show, "field 'll_answer_show'", LinearLayout.class);
        target.ll_recite_answer = Utils.findRequiredViewAsType(source, R.id.ll_recite_answer, "field 'll_recite_answer'", LinearLayout.class);
        target.ll_mutli_desc = Utils.findRequiredViewAsType(source, R.id.ll_mutli_desc, "field 'll_mutli_desc'", LinearLayout.class);
        target.ll_subjective_desc = Utils.findRequiredViewAsType(source, R.id.ll_subjective_desc, "field 'll_subjective_desc'", LinearLayout.class);
        target.ll_recite_mutli_desc = Utils.findRequiredViewAsType(source, R.id.ll_recite_mutli_desc, "field 'll_recite_mutli_desc'", LinearLayout.class);
        target.tv_recite_tmjx_subject = Utils.findRequiredViewAsType(source, R.id.tv_recite_tmjx_subject, "field 'tv_recite_tmjx_subject'", TextView.class);
        // The user head image is display-only, unlike ifv_advertise in the exam binding, so there
        // is no listener to detach for it.
        target.ifv_user_head = Utils.findRequiredViewAsType(source, R.id.ifv_user_head, "field 'ifv_user_head'", ImageFilterView.class);


        target.sll_zg_and_kg = Utils.findRequiredViewAsType(source, R.id.sll_zg_and_kg, "field 'sll_zg_and_kg'", ShapeLinearLayout.class);
        target.ll_recite_tmjx_subject = Utils.findRequiredViewAsType(source, R.id.ll_recite_tmjx_subject, "field 'll_recite_tmjx_subject'", LinearLayout.class);
        // The add-note row is clickable, so its listener is kept in addNoteView.
        view = Utils.findRequiredView(source, R.id.ll_add_note, "field 'll_add_note' and method 'onViewClicked'");
        target.ll_add_note = Utils.castView(view, R.id.ll_add_note, "field 'll_add_note'", LinearLayout.class);
        addNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tv_note_content = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tv_note_content'", TextView.class);
        target.rv_note_pic = Utils.findRequiredViewAsType(source, R.id.rv_note_pic, "field 'rv_note_pic'", RecyclerView.class);
        // The edit-note view is both a field and a click source, stored in editNoteView.
        view = Utils.findRequiredView(source, R.id.tv_edit_note, "field 'tv_edit_note' and method 'onViewClicked'");
        target.tv_edit_note = Utils.castView(view, R.id.tv_edit_note, "field 'tv_edit_note'", TextView.class);
        editNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The analysis container is bound separately from the analysis text and pictures above, so
        // the whole block can be handled as one view.
        target.ll_question_analysis = Utils.findRequiredViewAsType(source, R.id.ll_question_analysis, "field 'll_question_analysis'", LinearLayout.class);

        // Five counter text views, bound as plain TextView with no listeners.
        target.tv_plhd_size = Utils.findRequiredViewAsType(source, R.id.tv_plhd_size, "field 'tv_plhd_size'", TextView.class);
        target.tv_xgkd_size = Utils.findRequiredViewAsType(source, R.id.tv_xgkd_size, "field 'tv_xgkd_size'", TextView.class);
        target.tv_qzzql_size = Utils.findRequiredViewAsType(source, R.id.tv_qzzql_size, "field 'tv_qzzql_size'", TextView.class);
        target.tv_wdda_size = Utils.findRequiredViewAsType(source, R.id.tv_wdda_size, "field 'tv_wdda_size'", TextView.class);
        target.tv_ckda_size = Utils.findRequiredViewAsType(source, R.id.tv_ckda_size, "field 'tv_ckda_size'", TextView.class);
        // The back button is bound last and only for its click, with no activity field. A missing
        // iv_back therefore fails only after every field above has been assigned.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears all bindings made by the constructor. Calling it a second time throws instead of
     * doing nothing.
     */
    @Override
    public void unbind() {
        SingleSearchQuestionActivity target = this.target;
        // The guard relies on the clearing on the next line, so a repeated call reliably reaches
        // the throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so even if a later step throws, a second unbind still reports
        // the bindings as cleared rather than running again.
        this.target = null;

        // Nulls every activity field the constructor assigned, so the activity no longer keeps
        // views of a torn-down hierarchy reachable through them.
        target.tv_title = null;
        target.mStvSingleMutli = null;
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

        // The recitation-section fields are cleared along with the rest. A field left set here
        // would keep its view reachable from the activity.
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
        // v_comment_line was bound as a plain View and is cleared the same way as the typed
        // fields.
        target.v_comment_line = null;


        target.mRvQuestionAnswerPic = null;
        target.mRvSubjectiveQuestionAnswerPic = null;
        target.mRvQuestionRecitePic = null;

        target.cl_reading = null;
        target.mStvSelectConfirmAnswer = null;
        target.mTvYdTitle = null;
        target.mTvYdDesc = null;
        target.ll_video_teach = null;
        // cv_write_content is nulled here on the activity, but its listener is removed further
        // down through writeContentView.
        target.cv_write_content = null;
        target.ll_answer_show = null;
        target.ll_recite_answer = null;
        target.ll_mutli_desc = null;
        target.ll_subjective_desc = null;
        target.ll_recite_mutli_desc = null;
        target.tv_recite_tmjx_subject = null;
        target.ifv_user_head = null;
        target.sll_zg_and_kg = null;
        target.ll_recite_tmjx_subject = null;
        target.ll_add_note = null;
        target.tv_note_content = null;
        target.rv_note_pic = null;
        target.tv_edit_note = null;
        target.ll_question_analysis = null;
        target.tv_plhd_size = null;
        target.tv_xgkd_size = null;
        target.tv_qzzql_size = null;
        target.tv_wdda_size = null;
        target.tv_ckda_size = null;

        // Listener removal uses the private references because the activity fields were just
        // nulled. Each detached listener releases the target it captured.
        xgExamPointView.setOnClickListener(null);
        xgExamPointView = null;

        findWrongView.setOnClickListener(null);
        findWrongView = null;

        lookMoreCommentView.setOnClickListener(null);
        lookMoreCommentView = null;
        // Each of the seven retained views gets the same detach-then-null pair. A view added to
        // the constructor with a listener needs a matching pair here.
        writeContentView.setOnClickListener(null);
        writeContentView = null;
        addNoteView.setOnClickListener(null);
        addNoteView = null;
        editNoteView.setOnClickListener(null);
        editNoteView = null;

        // backView has no activity field, so this is the only place its listener is released.
        backView.setOnClickListener(null);
        backView = null;
    }
}
