/*
 * Lists the children of one paper folder, loaded by MallOrderPresenter.getExamPaperChildList with
 * the folder id from the intent. The result arrives in getExamPaperChildListSuccess and fills the
 * adapter. Each row is drawn either as a folder, when it has children, or as a paper that may be
 * locked for non-VIP users. A tap opens this same screen for the child folder, the paper's detail
 * screen, or the VIP upgrade screen. Returning from the upgrade screen with result 191 reloads the
 * list so rows are redrawn against the current ConstantInfo.isVip; the other MallOrderView
 * callbacks do nothing here.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.exam;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.base.BaseResultEntity;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.constants.MyApplication;
import com.valtabex.qq.normalschooleducation.service.model.EvaluationOrderListEntity;
import com.valtabex.qq.normalschooleducation.service.model.LogisticsEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallOrderDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallOrderEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyRealQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.ProvinceEntity;
import com.valtabex.qq.normalschooleducation.service.model.RealTiEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.MallOrderPresenter;
import com.valtabex.qq.normalschooleducation.service.view.MallOrderView;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.ExamPaperDetailActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.UpgradeVipActivity;
import com.valtabex.qq.normalschooleducation.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The papers inside a folder of the paper lists, shown and gated like the rows of
 * SimulationExamActivity.
 */
public class SecondExamPaperListActivity extends BaseActivity implements MallOrderView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_exam_paper)
    RecyclerView mRvExamPaper;
    /**
     * Created in init and used again by onActivityResult to reload, so it lives as long as the
     * activity.
     */
    private MallOrderPresenter mMallOrderPresenter;
    private ExamPaperAdapter mExamPaperAdapter;
    private int id;
    /**
     * type picks the title and is handed unchanged to child folders opened from this list.
     */
    private int type;//1是模拟考试 0真题 2名师题库

    @Override
    protected int getLayoutId() {
        return R.layout.activity_second_exam_paper_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Both extras default to 0 when missing.
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        // A type other than 0, 1 or 2 leaves the title as the layout sets it.
        if (type == 1) {
            mTvTitle.setText("模拟考试");
        } else if (type == 0) {
            mTvTitle.setText("历年真题");
        } else if (type == 2) {
            mTvTitle.setText("名师题库");
        }
        mRvExamPaper.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mExamPaperAdapter = new ExamPaperAdapter(R.layout.item_collect_exam_paper);
        mRvExamPaper.setAdapter(mExamPaperAdapter);
        // The request is made last, after onCreate and attachView have set the presenter up.
        mMallOrderPresenter = new MallOrderPresenter(this);
        mMallOrderPresenter.onCreate();
        mMallOrderPresenter.attachView(this);
        mMallOrderPresenter.getExamPaperChildList(id);
    }

    @Override
    public void getExamPaperChildListSuccess(List<RealTiEntity.ListBean> data) {
        // The empty placeholder is set only when data arrives, so an empty list shows nothing
        // while loading and the no-data layout afterwards.
        mExamPaperAdapter.setEmptyView(R.layout.layout_empty_no_data);
        mExamPaperAdapter.setList(data);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 190 matches the request code used for the upgrade screen below; only a 191 result
        // triggers the reload.
        if (requestCode == 190 && resultCode == 191) {
            mMallOrderPresenter.getExamPaperChildList(id);
        }
    }

    private class ExamPaperAdapter extends BaseQuickAdapter<RealTiEntity.ListBean, BaseViewHolder> {

        public ExamPaperAdapter(int layoutId) {
            super(layoutId);
        }

        /**
         * Every view's visibility and text is set on each bind, in both branches, so recycled rows
         * never keep a previous item's state.
         */
        @Override
        protected void convert(BaseViewHolder holder, RealTiEntity.ListBean item) {
            RecyclerView rvHeadIcon = holder.getView(R.id.rv_head_icon);
            View view_second_back = holder.getView(R.id.v_second_back);
            TextView tv_study_people = holder.getView(R.id.tv_study_people);
            TextView tv_question_num = holder.getView(R.id.tv_question_num);
            TextView tvTime = holder.getView(R.id.tv_ti_title);
            ShapeTextView stv_right_answer = holder.getView(R.id.stv_right_answer);
            ImageView ivSuo = holder.getView(R.id.iv_suo);
            // A row is locked only when the paper is VIP-only and the user is not VIP; the lock
            // icon shows and the name gets an ideographic space and a space in front.
            if (item.isVip() && !ConstantInfo.isVip) {
                ivSuo.setVisibility(View.VISIBLE);
                tvTime.setText("\u3000 " + item.getName());
                // Folders read "查看" whether locked or not.
                stv_right_answer.setText(item.isHasChild() ? "查看" : "解锁作答");
            } else {
                ivSuo.setVisibility(View.GONE);
                tvTime.setText(item.getName());
                stv_right_answer.setText(item.isHasChild() ? "查看" : "立即学习");
            }
            // Folders hide the learner count, the question count and the avatars, and show the
            // v_second_back view instead.
            int visible = item.isHasChild() ? View.GONE : View.VISIBLE;
            view_second_back.setVisibility(item.isHasChild() ? View.VISIBLE : View.GONE);
            tv_study_people.setVisibility(visible);
            tv_question_num.setVisibility(visible);
            rvHeadIcon.setVisibility(visible);
            tv_study_people.setText("等" + item.getTotalPeople() + "人学习");
            tv_question_num.setText("共" + item.getQuestionCount() + "道题");
            // A new layout manager and avatar adapter are made on every bind.
            rvHeadIcon.setLayoutManager(new LinearLayoutManager(SecondExamPaperListActivity.this, LinearLayoutManager.HORIZONTAL, false));
            RunPeoplePicAdapter runPeoplePicAdapter = new RunPeoplePicAdapter(R.layout.item_do_paper_people);
            rvHeadIcon.setAdapter(runPeoplePicAdapter);
            // At most four avatars are shown; e.g. seven heads show the first four. The list must
            // not be null.
            if (item.getUserHeadImasges().size() > 4) {
                runPeoplePicAdapter.setNewInstance(item.getUserHeadImasges().subList(0, 4));
            } else {
                runPeoplePicAdapter.setNewInstance(item.getUserHeadImasges());
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        // Folder rows open another level of this screen regardless of the lock.
                        if (item.isHasChild()) {
                            startActivity(new Intent(SecondExamPaperListActivity.this, SecondExamPaperListActivity.class).putExtra("id", item.getId()).putExtra("type", type));
                        } else if ("立即学习".equals(stv_right_answer.getText().toString().trim())) {
                            startActivity(new Intent(SecondExamPaperListActivity.this, ExamPaperDetailActivity.class).putExtra("examId", item.getId()));
                        } else {
                            // Locked papers open the upgrade screen for a result with code 190,
                            // which onActivityResult checks.
                            startActivityForResult(new Intent(SecondExamPaperListActivity.this, UpgradeVipActivity.class), 190);
                        }
                    }
                }
            });
        }
    }

    private class RunPeoplePicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public RunPeoplePicAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            ImageFilterView iv_run_pics = holder.getView(R.id.iv_run_pics);
            loadImage(item, iv_run_pics);
            LinearLayout ll_margin = holder.getView(R.id.ll_margin);
            LinearLayout.LayoutParams paramsAvatar = new LinearLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
            // The first avatar has no left margin and each later one has -8dp, so they overlap;
            // e.g. four avatars overlap three times.
            paramsAvatar.setMargins(holder.getAdapterPosition() == 0 ? 0 : MyApplication.getPxFromDp(-8), 0, 0, 0);
            ll_margin.setLayoutParams(paramsAvatar);
        }
    }

    /**
     * Unused MallOrderView callbacks: this screen requests only the child list, so these stay
     * empty.
     */
    @Override
    public void getMyMallOrderListSuccess(MallOrderEntity data) {

    }

    @Override
    public void getMyOrderDetailSuccess(MallOrderDetailEntity data) {

    }

    @Override
    public void getMyOrderExpressSuccess(LogisticsEntity data) {

    }

    @Override
    public void getUploadQuestionTipsSuccess(BaseResultEntity<String> data) {

    }

    @Override
    public void getProvinceData(List<ProvinceEntity> data) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> data) {

    }

    @Override
    public void getPageUploadQuestionSuccess(MyRealQuestionEntity data) {

    }

    @Override
    public void getCommentDetailSuccess(List<EvaluationOrderListEntity> data) {

    }

    @Override
    public void getOrderPayParamSuccess(PayParamEntity data) {

    }

    /**
     * No progress indicator is shown while the list loads.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
