/*
 * Onboarding screen where the user picks an exam target, then a school level, then a subject, each
 * from a grid filled through FirstPresenter. All three lists arrive in getAllTargetSuccess: flag 1
 * fills the target grid, flag 2 the level grid and flag 3 the subject grid. A tap only stores a
 * row position and an id, then calls notifyDataSetChanged. The rebind of the selected row in
 * convert then sends the next request (getStudyPhase, getExamSubject), or, for a subject, opens
 * WelcomePageTwoActivity. The chosen ids are kept in the static ConstantInfo fields targetId,
 * studyPhaseId and welcomeSubjectIds. An empty level or subject list skips ahead to
 * WelcomePageTwoActivity.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.service.model.ChapterPromptEntity;
import com.valtabex.qq.normalschooleducation.service.model.CommonIdsEntity;
import com.valtabex.qq.normalschooleducation.service.model.FirstBannerEntity;
import com.valtabex.qq.normalschooleducation.service.model.FirstChapterListEntity;
import com.valtabex.qq.normalschooleducation.service.model.FirstClassifyEntity;
import com.valtabex.qq.normalschooleducation.service.model.FirstPageParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.model.HotWordEntity;
import com.valtabex.qq.normalschooleducation.service.model.NewsListEntity;
import com.valtabex.qq.normalschooleducation.service.model.ProvinceEntity;
import com.valtabex.qq.normalschooleducation.service.model.SecondProvinceEntity;
import com.valtabex.qq.normalschooleducation.service.model.SpecialTiEntity;
import com.valtabex.qq.normalschooleducation.service.model.SubjectEntity;
import com.valtabex.qq.normalschooleducation.service.model.TopClassifyEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.FirstPresenter;
import com.valtabex.qq.normalschooleducation.service.view.FirstView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class WelcomePageOneActivity extends BaseActivity implements FirstView {
    @BindView(R.id.rv_exam_target)
    RecyclerView mRvExamTarget;
    @BindView(R.id.rv_exam_school_level)
    RecyclerView mRvExamSchoolLevel;
    @BindView(R.id.rv_exam_subject)
    RecyclerView mRvExamSubject;
    @BindView(R.id.ll_school_level)
    LinearLayout mLlSchoolLevel;
    @BindView(R.id.ll_subject)
    LinearLayout mLlSubject;
    private ExamTargetAdapter mExamTargetAdapter;
    /**
     * Adapter position of the chosen target, or -1 for none. Since -1 never equals a real
     * position, no row starts highlighted.
     */
    private int currentTargetPos = -1;
    private ExamSchoolLevelAdapter mExamSchoolLevelAdapter;
    /**
     * Same rule for the level grid. It is reset to -1 when a different target is tapped.
     */
    private int currentSchoolLevelPos = -1;
    private ExamSubjectAdapter mExamSubjectAdapter;
    /**
     * Same rule for the subject grid. It is reset to -1 whenever a selected level row is rebound.
     */
    private int currentSubjectPos = -1;
    private FirstPresenter mFirstPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome_page_one;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mFirstPresenter = new FirstPresenter(this);
        mFirstPresenter.onCreate();
        mFirstPresenter.attachView(this);
        // Targets use two columns; levels and subjects use three. Only the target list is
        // requested here. The other two grids stay empty until a selection sends the next request.
        GridLayoutManager targetManager = new GridLayoutManager(this, 2);
        mRvExamTarget.setLayoutManager(targetManager);
        mExamTargetAdapter = new ExamTargetAdapter(R.layout.item_exam_info);
        mRvExamTarget.setAdapter(mExamTargetAdapter);
        mFirstPresenter.getAllTarget();

        GridLayoutManager schoolLevelManager = new GridLayoutManager(this, 3);
        mRvExamSchoolLevel.setLayoutManager(schoolLevelManager);
        mExamSchoolLevelAdapter = new ExamSchoolLevelAdapter(R.layout.item_exam_info);
        mRvExamSchoolLevel.setAdapter(mExamSchoolLevelAdapter);

        GridLayoutManager subjectManager = new GridLayoutManager(this, 3);
        mRvExamSubject.setLayoutManager(subjectManager);
        mExamSubjectAdapter = new ExamSubjectAdapter(R.layout.item_exam_info);
        mRvExamSubject.setAdapter(mExamSubjectAdapter);
    }

    //考试目标、学段、科目适配器
    private class ExamTargetAdapter extends BaseQuickAdapter<CommonIdsEntity, BaseViewHolder> {

        public ExamTargetAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, CommonIdsEntity item) {
            ShapeTextView stvName = holder.getView(R.id.stv_name);
            // convert runs for each row as it is bound. The selected row therefore sends
            // getStudyPhase after the click's rebind, and again on any later rebind of that row.
            if (currentTargetPos == holder.getAdapterPosition()) {
                stvName.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.orange_one)).into(stvName);
                stvName.setTextColor(getResources().getColor(R.color.white));
                mFirstPresenter.getStudyPhase(item.getId());
            } else {
                stvName.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(stvName);
                stvName.setTextColor(getResources().getColor(R.color.textColor));
            }
            stvName.setText(item.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConstantInfo.targetId = item.getId();
                    // The click only records the selection; notifyDataSetChanged rebinds every
                    // row, which recolors the rows and, through the branch above, triggers the
                    // follow-up request.
                    // Another target drops the level and subject chosen for the previous one.
                    if (currentTargetPos != holder.getAdapterPosition()) {
                        currentSchoolLevelPos = -1;
                        ConstantInfo.studyPhaseId = 0;
                        ConstantInfo.welcomeSubjectIds = 0;
                    }
                    // The comparison above must run before this assignment. Once the old position
                    // is overwritten, there is no way to tell whether the level and subject should
                    // be cleared.
                    currentTargetPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    private class ExamSchoolLevelAdapter extends BaseQuickAdapter<CommonIdsEntity, BaseViewHolder> {

        public ExamSchoolLevelAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, CommonIdsEntity item) {
            ShapeTextView stvName = holder.getView(R.id.stv_name);
            // A selected level row is highlighted and sends getExamSubject for its id whenever it
            // is bound, the same way target rows send getStudyPhase.
            if (currentSchoolLevelPos == holder.getAdapterPosition()) {
                stvName.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.orange_one)).into(stvName);
                stvName.setTextColor(getResources().getColor(R.color.white));
                mFirstPresenter.getExamSubject(item.getId());

                //防止切换学段时科目的id赋值到下一次的选择中
                currentSubjectPos = -1;
            } else {
                stvName.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(stvName);
                stvName.setTextColor(getResources().getColor(R.color.textColor));
            }
            stvName.setText(item.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The level id is stored at once. The subject position is cleared later,
                    // during the rebind in convert, not here.
                    ConstantInfo.studyPhaseId = item.getId();
                    currentSchoolLevelPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    private class ExamSubjectAdapter extends BaseQuickAdapter<CommonIdsEntity, BaseViewHolder> {

        public ExamSubjectAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, CommonIdsEntity item) {
            ShapeTextView stvName = holder.getView(R.id.stv_name);
            // Binding the selected subject row both highlights it and leaves the screen, so
            // choosing a subject needs no separate confirm step.
            if (currentSubjectPos == holder.getAdapterPosition()) {
                stvName.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.orange_one)).into(stvName);
                stvName.setTextColor(getResources().getColor(R.color.white));
                startActivity(new Intent(WelcomePageOneActivity.this, WelcomePageTwoActivity.class));
                finish();
            } else {
                stvName.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(stvName);
                stvName.setTextColor(getResources().getColor(R.color.textColor));
            }
            stvName.setText(item.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // notifyDataSetChanged only schedules the rebind for a later layout pass.
                    // welcomeSubjectIds is therefore already set when the rebind opens
                    // WelcomePageTwoActivity.
                    currentSubjectPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                    ConstantInfo.welcomeSubjectIds = item.getId();
                }
            });
        }
    }

    /**
     * FirstView callbacks this screen does not use have empty bodies; only getAllTargetSuccess
     * reacts to data.
     */
    @Override
    public void getCityData(List<ProvinceEntity> list) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void saveUserCityInfoSuccess() {

    }

    @Override
    public void getNewsListSuccess(NewsListEntity newsListEntity) {

    }

    @Override
    public void getMySpecialSubjectSuccess(List<SpecialTiEntity> list) {

    }

    @Override
    public void getTopicModuleTypeListSuccess(List<TopClassifyEntity> list) {

    }

    @Override
    public void getChapterPromptSuccess(ChapterPromptEntity chapterPromptEntity) {

    }

    @Override
    public void getHotSearchWordsSuccess(List<HotWordEntity> list) {

    }

    @Override
    public void getFirstSearchSuccess(FirstSearchQuestionEntity data) {

    }

    @Override
    public void getProvinceMap(List<SecondProvinceEntity> list) {

    }

    /**
     * The flag says which grid the list belongs to; any value other than 1, 2 or 3 is ignored. For
     * example, a flag 2 call with an empty list hides both the level and subject sections and
     * moves on to WelcomePageTwoActivity, so a target with no levels skips the rest of this
     * screen.
     */
    @Override
    public void getAllTargetSuccess(List<CommonIdsEntity> list, int flag) {
        if (flag == 1) {
            // Replaces the target grid's data with this list. No selection is restored, because
            // currentTargetPos is still -1 on the first load.
            mExamTargetAdapter.setNewInstance(list);
        } else if (flag == 2) {
            if (list.size() > 0) {
                mLlSchoolLevel.setVisibility(View.VISIBLE);
                mExamSchoolLevelAdapter.setNewInstance(list);
            } else {
                mLlSchoolLevel.setVisibility(View.GONE);
                mLlSubject.setVisibility(View.GONE);
                startActivity(new Intent(WelcomePageOneActivity.this, WelcomePageTwoActivity.class));
                finish();
            }
        } else if (flag == 3) {
            if (list.size() > 0) {
                mLlSubject.setVisibility(View.VISIBLE);
                mExamSubjectAdapter.setNewInstance(list);
            } else {
                // An empty subject list for the chosen level also skips ahead, leaving
                // welcomeSubjectIds as the click handlers last set it.
                mLlSubject.setVisibility(View.GONE);
                startActivity(new Intent(WelcomePageOneActivity.this, WelcomePageTwoActivity.class));
                finish();
            }
        }
    }


    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> list) {

    }

    @Override
    public void getFirstBannerData(List<FirstBannerEntity> list) {
    }

    @Override
    public void getUserSelectSubjectsSuccess(List<SubjectEntity> list) {

    }

    @Override
    public void getFirstClassifyList(List<FirstClassifyEntity> list) {

    }

    @Override
    public void getFirstChapterList(List<FirstChapterListEntity> list) {

    }

    @Override
    public void getHomePageData(FirstPageParamEntity data) {

    }

    @Override
    public void getProvinceData(List<ProvinceEntity> list) {

    }
}
