/*
 * Declares the void callbacks for question, exam-paper, answer-card, rank, payment, note, comment
 * and record data that an implementing class must provide. Most pass a model entity or list. Some
 * pass a bare int, a list of strings, or nothing. This is the only interface here that imports
 * Android's View, because one callback receives a View instead of model data.
 */
package com.valtabex.qq.normalschooleducation.service.view;

import android.view.View;

import com.valtabex.qq.normalschooleducation.base.BaseView;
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

import java.util.List;

public interface RealTiView extends BaseView {
    void getRealTiDataSuccess(RealTiEntity data);
    void getVideoTeachDataSuccess(List<VideoTeachEntity> data);
    void getShiJuanPageDataSuccess(ShiJuanPageEntity data);
    void getYearListDataSuccess(List<YearTiEntity> data);
    void getComboDataSuccess(ComboEntity data);
    void getExamPagerQuestionSuccess(List<ExamQuestionEntity> data);
    void getExamPaperAnswerCardSuccess(AnswerCardEntity data);
    /**
     * Takes no argument; the same signature appears in SpecialView, so one body covers both
     * interfaces.
     */
    void clearOrRecordCardSuccess();
    void commitExamPagerSuccess(CommitExamPaperEntity data);
    void getExamPaperRankSuccess(ExamRankEntity data);
    void getAppParamSuccess(PayParamEntity data);
    void getPayDiscountSuccess(List<PayDiscountEntity> data);
    /**
     * Receives a plain int rather than an entity, so the value has no wrapper object around it.
     */
    void getExamPaperRecordPosition(int data);
    void getQuestionNoteSuccess(QuestionNotesEntity data);
    void promptBuyPointSuccess();
    void getCorrectTypeSuccess(List<String> data);
    void confirmRealTiAnswerSuccess(RightOrWrongNumEntity data);
    /**
     * Receives an android.view.View rather than a model entity, which ties implementations to the
     * Android UI toolkit.
     */
    void buyVideoSuccess(View v);
    void getCommentDataSuccess(List<CommentEntity> data);
    void getChapterRecordDetailSuccess(ChapterDoRecordEntity data);
    /**
     * Receives only an int named postion, not the item it refers to.
     */
    void collectOrCancelTiSuccess(int postion);
}
