/*
 * Lets the user change three linked exam choices and save them: target, then school level, then
 * subject, each shown as a grid. Each choice drives the next, because binding the highlighted row
 * of one grid asks the presenter for the next list. The lists are delivered to
 * getAllTargetSuccess, whose state value selects the grid to fill. The activity's fields hold the
 * pending ids, while ConstantInfo keeps the saved ones, which preselect rows. Confirm copies the
 * pending ids into ConstantInfo and passes them to the presenter.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ChangeExamActivity extends BaseActivity implements FirstView {
    @BindView(R.id.rv_exam_target)
    RecyclerView mRvExamTarget;
    @BindView(R.id.rv_exam_school_level)
    RecyclerView mRvExamSchoolLevel;
    @BindView(R.id.rv_exam_subject)
    RecyclerView mRvExamSubject;
    @BindView(R.id.ll_second_parse)
    LinearLayout ll_second_parse;
    @BindView(R.id.ll_three_subject)
    LinearLayout ll_three_subject;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Pending ids of the current choice, read by confirm. A value of 0 means nothing is chosen,
     * and confirm refuses to save while targetId is 0.
     */
    private int targetId = 0;
    private int studyPhaseId = 0;
    private int welcomeSubjectIds = 0;
    private boolean isHaveSecond = false;
    private boolean isHaveThree = false;
    /**
     * Adapter positions of the highlighted rows. A value of -1 matches no position, so nothing is
     * highlighted until a list arrives and sets these.
     */
    private int currentTargetPos = -1;
    private int currentSchoolLevelPos = -1;
    private int currentSubjectPos = -1;

    private ExamTargetAdapter mExamTargetAdapter;
    private ExamSchoolLevelAdapter mExamSchoolLevelAdapter;
    private ExamSubjectAdapter mExamSubjectAdapter;
    private FirstPresenter mFirstPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_exam;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("更改报考信息");
        //presenter初始化
        mFirstPresenter = new FirstPresenter(this);
        // The presenter is created and attached before any request below, because its results come
        // back through this activity as FirstView.
        mFirstPresenter.onCreate();
        mFirstPresenter.attachView(this);
        GridLayoutManager targetManager = new GridLayoutManager(this, 2);
        mRvExamTarget.setLayoutManager(targetManager);
        mExamTargetAdapter = new ExamTargetAdapter(R.layout.item_exam_info);
        mRvExamTarget.setAdapter(mExamTargetAdapter);
        // Only the target list is requested here. The level and subject grids start empty and are
        // filled only after a target row is bound as selected.
        mFirstPresenter.getAllTarget();
        GridLayoutManager schoolLevelManager = new GridLayoutManager(this, 3);
        mRvExamSchoolLevel.setLayoutManager(schoolLevelManager);
        mExamSchoolLevelAdapter = new ExamSchoolLevelAdapter(R.layout.item_exam_info);
        mRvExamSchoolLevel.setAdapter(mExamSchoolLevelAdapter);
        //考试科目
        GridLayoutManager subjectManager = new GridLayoutManager(this, 3);
        mRvExamSubject.setLayoutManager(subjectManager);
        mExamSubjectAdapter = new ExamSubjectAdapter(R.layout.item_exam_info);
        mRvExamSubject.setAdapter(mExamSubjectAdapter);
    }

    @OnClick({R.id.iv_back, R.id.stv_confirm_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_confirm_change:
                // targetId starts at 0 and takes the saved ConstantInfo value when the target list
                // arrives. With no saved target, the user must tap one before confirm does
                // anything.
                if (targetId != 0) {
                    ConstantInfo.targetId = targetId;
                    ConstantInfo.studyPhaseId = studyPhaseId;
                    ConstantInfo.welcomeSubjectIds = welcomeSubjectIds;
                    Log.i("三个id:", ConstantInfo.targetId + "---" + ConstantInfo.studyPhaseId + "---" + ConstantInfo.welcomeSubjectIds);
                    // The level or subject id may be 0 when their lists came back empty. The two
                    // trailing empty strings are passed as they are.
                    mFirstPresenter.saveUserWelcomeInfo(ConstantInfo.targetId, ConstantInfo.studyPhaseId, ConstantInfo.welcomeSubjectIds, "", "");
                } else {
                    ToastUtil.showToast("请认真选择报考信息！");
                }
                break;
        }
    }

    private class ExamTargetAdapter extends BaseQuickAdapter<CommonIdsEntity, BaseViewHolder> {

        public ExamTargetAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonIdsEntity item) {
            ShapeTextView stvName = helper.getView(R.id.stv_name);
            // This runs on every bind of the selected row, so each notifyDataSetChanged requests
            // the study phases for that target again.
            if (currentTargetPos == helper.getAdapterPosition()) {
                stvName.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.orange_one)).into(stvName);
                stvName.setTextColor(getResources().getColor(R.color.white));
                mFirstPresenter.getStudyPhase(item.getId());
            } else {
                stvName.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(stvName);
                stvName.setTextColor(getResources().getColor(R.color.textColor));
            }
            stvName.setText(item.getName());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    targetId = item.getId();
                    currentTargetPos = helper.getAdapterPosition();
                    // Tapping a target moves the level highlight to position 0 and clears the
                    // subject, so the new target starts from its first level. The state 2 branch
                    // can still move the highlight to the saved ConstantInfo.studyPhaseId. For
                    // example, a saved level id found at index 2 of the new list gives position 2;
                    // if that id is absent, position 0 stays.
                    currentSchoolLevelPos = 0;
                    welcomeSubjectIds = 0;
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
        protected void convert(BaseViewHolder helper, CommonIdsEntity item) {
            ShapeTextView stvName = helper.getView(R.id.stv_name);
            if (currentSchoolLevelPos == helper.getAdapterPosition()) {
                stvName.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.orange_one)).into(stvName);
                stvName.setTextColor(getResources().getColor(R.color.white));
                // The pending level id is recorded only here, when the highlighted row is bound,
                // so it follows the row shown as selected.
                studyPhaseId = item.getId();
                // getExamSubject reads the target from ConstantInfo, which keeps the saved one until confirm.
                int savedTargetId = ConstantInfo.targetId;
                ConstantInfo.targetId = targetId;
                mFirstPresenter.getExamSubject(item.getId());
                // Because the value is restored right after the call, pressing back without
                // confirming leaves the saved target as it was.
                ConstantInfo.targetId = savedTargetId;
                // The first subject will be highlighted when the new subject list arrives, unless
                // the state 3 branch finds the saved subject in it.
                currentSubjectPos = 0;
            } else {
                stvName.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(stvName);
                stvName.setTextColor(getResources().getColor(R.color.textColor));
            }
            stvName.setText(item.getName());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Choosing another level clears the subject and resets its position. The
                    // rebind then records the new studyPhaseId and requests that level's subjects.
                    currentSchoolLevelPos = helper.getAdapterPosition();
                    welcomeSubjectIds = 0;
                    currentSubjectPos = 0;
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
        protected void convert(BaseViewHolder helper, CommonIdsEntity item) {
            ShapeTextView stvName = helper.getView(R.id.stv_name);
            if (currentSubjectPos == helper.getAdapterPosition()) {
                stvName.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.orange_one)).into(stvName);
                stvName.setTextColor(getResources().getColor(R.color.white));
                // The subject id is taken from the highlighted row when it is bound. A tap
                // therefore only needs to move currentSubjectPos and rebind.
                welcomeSubjectIds = item.getId();
            } else {
                stvName.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(stvName);
                stvName.setTextColor(getResources().getColor(R.color.textColor));
            }
            stvName.setText(item.getName());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentSubjectPos = helper.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Every FirstView callback except getAllTargetSuccess has an empty body, because this screen
     * uses only the three option lists.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getFirstBannerData(List<FirstBannerEntity> firstBannerEntities) {

    }

    @Override
    public void getFirstChapterList(List<FirstChapterListEntity> firstKnowledgeListEntities) {

    }

    @Override
    public void getChapterPromptSuccess(ChapterPromptEntity chapterPromptEntity) {

    }

    @Override
    public void getFirstSearchSuccess(FirstSearchQuestionEntity firstSearchQuestionEntity) {

    }

    @Override
    public void getHotSearchWordsSuccess(List<HotWordEntity> secondHotWordEntityList) {

    }

    @Override
    public void getFirstClassifyList(List<FirstClassifyEntity> firstClassifyEntities) {

    }

    @Override
    public void getNewsListSuccess(NewsListEntity newsListEntity) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> provinceData) {

    }

    @Override
    public void saveUserCityInfoSuccess() {

    }

    @Override
    public void getAllTargetSuccess(List<CommonIdsEntity> commonIdsEntities, int state) {
        // State 1 fills the target grid, 2 the school-level grid and 3 the subject grid. Any other
        // state is ignored.
        if (state == 1) {
            // Starting from the saved target lets confirm work without a new tap. If the saved id
            // is not in the list, currentTargetPos keeps its old value (-1 on first load), so no
            // row is highlighted and no study phases are requested.
            targetId = ConstantInfo.targetId;
            for (int i = 0; i < commonIdsEntities.size(); i++) {
                if (commonIdsEntities.get(i).getId() == ConstantInfo.targetId) {
                    currentTargetPos = i;
                    break;
                }
            }
            mExamTargetAdapter.setNewInstance(commonIdsEntities);
        } else if (state == 2) {
            if (commonIdsEntities.size() > 0) {
                ll_second_parse.setVisibility(View.VISIBLE);
                for (int i = 0; i < commonIdsEntities.size(); i++) {
                    // A saved level that is not in the list leaves the current position unchanged,
                    // which is 0 after a target tap.
                    if (commonIdsEntities.get(i).getId() == ConstantInfo.studyPhaseId) {
                        currentSchoolLevelPos = i;
                        break;
                    }
                }
                mExamSchoolLevelAdapter.setNewInstance(commonIdsEntities);
            } else {
                // An empty level list also hides the subject section, since subjects are requested
                // only when a level row is bound.
                ll_second_parse.setVisibility(View.GONE);
                ll_three_subject.setVisibility(View.GONE);
                studyPhaseId = 0;
            }
        } else if (state == 3) {
            if (commonIdsEntities.size() > 0) {
                // The saved subject is copied first. Binding then overwrites it with the
                // highlighted row's id, which is the saved subject if it was found and otherwise
                // the subject at position 0.
                welcomeSubjectIds = ConstantInfo.welcomeSubjectIds;
                ll_three_subject.setVisibility(View.VISIBLE);
                for (int i = 0; i < commonIdsEntities.size(); i++) {
                    if (commonIdsEntities.get(i).getId() == ConstantInfo.welcomeSubjectIds) {
                        currentSubjectPos = i;
                        break;
                    }
                }
                mExamSubjectAdapter.setNewInstance(commonIdsEntities);
            } else {
                ll_three_subject.setVisibility(View.GONE);
                // With no subjects for this level, confirm saves a subject id of 0.
                welcomeSubjectIds = 0;
            }
        }
    }

    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> subjectEntities) {

    }

    @Override
    public void getUserSelectSubjectsSuccess(List<SubjectEntity> subjectEntities) {

    }

    @Override
    public void getTopicModuleTypeListSuccess(List<TopClassifyEntity> topClassifyEntities) {

    }

    @Override
    public void getProvinceData(List<ProvinceEntity> provinceEntities) {

    }

    @Override
    public void getProvinceMap(List<SecondProvinceEntity> provinceMap) {

    }

    @Override
    public void getHomePageData(FirstPageParamEntity firstPageParamEntity) {

    }

    @Override
    public void getMySpecialSubjectSuccess(List<SpecialTiEntity> specialTiEntityList) {

    }
}
