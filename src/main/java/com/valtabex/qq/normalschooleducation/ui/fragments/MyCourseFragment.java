/*
 * Shows a vertical list of courses fetched through MallPresenter. initView sets up the list,
 * creates and attaches the presenter and requests the list, and pull-to-refresh repeats the same
 * request. The result arrives in getMyCourseListSuccess, which ends the refresh and replaces the
 * adapter data. Each row shows its teachers in a nested horizontal list and opens
 * CourseListActivity when tapped. Of the MallView callbacks, only the progress pair and the
 * course-list callback do anything here.
 */
package com.valtabex.qq.normalschooleducation.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseFragment;
import com.valtabex.qq.normalschooleducation.service.model.AddressListEntity;
import com.valtabex.qq.normalschooleducation.service.model.CommitOrderResultEntity;
import com.valtabex.qq.normalschooleducation.service.model.CourseDetailListEntity;
import com.valtabex.qq.normalschooleducation.service.model.CourseListEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallClassifyEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallGoodsDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallGoodsEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.MallPresenter;
import com.valtabex.qq.normalschooleducation.service.view.MallView;
import com.valtabex.qq.normalschooleducation.ui.activities.course.CourseListActivity;
import com.valtabex.qq.normalschooleducation.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 首页“我的课程”标签：与 MyCourseActivity 相同的课程列表，点击进入课时列表
 */
public class MyCourseFragment extends BaseFragment implements MallView {
    /**
     * These three are filled in by MyCourseFragment_ViewBinding when the layout is bound and set
     * to null again by its unbind.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_my_course)
    RecyclerView mRvMyCourse;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    private MallPresenter mMallPresenter;
    private MyCourseAdapter mMyCourseAdapter;

    @Override
    public int initLayout() {
        return R.layout.fragment_my_course;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mTvTitle.setText("我的课程");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRvMyCourse.setLayoutManager(layoutManager);
        // The adapter starts empty; rows appear only after the first getMyCourseList response.
        mMyCourseAdapter = new MyCourseAdapter(R.layout.item_my_course);
        mRvMyCourse.setAdapter(mMyCourseAdapter);
        // The presenter is created, started and given this view before the first request, so the
        // response has a view to report to; the same request is reused for refresh.
        mMallPresenter = new MallPresenter(getActivity());
        mMallPresenter.onCreate();
        mMallPresenter.attachView(this);
        mMallPresenter.getMyCourseList();
        // A refresh only re-requests the list; the spinner is ended in getMyCourseListSuccess, not
        // here.
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mMallPresenter.getMyCourseList();
            }
        });
    }

    @Override
    public void showProgress() {
        // Both progress methods use the dialog provided by BaseFragment.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getPageProductSuccess(MallGoodsEntity backData) {

    }

    @Override
    public void getMallListCategorySuccess(List<MallClassifyEntity> backData) {

    }

    @Override
    public void getGoodsDetailSuccess(MallGoodsDetailEntity backData) {

    }

    @Override
    public void submitOrderGetPayParamSuccess(PayParamEntity backData) {

    }

    @Override
    public void getUserAddressListSuccess(List<AddressListEntity> backData) {

    }

    @Override
    public void getMyLessonDetailSuccess(CourseDetailListEntity backData) {

    }

    @Override
    public void confirmOrderResultSuccess(CommitOrderResultEntity backData) {

    }

    @Override
    public void goodsBuyFreeSuccess() {

    }

    @Override
    public void getCheckSpreadIdSuccess(Double backData, long id) {

    }

    @Override
    public void getMyCourseListSuccess(List<CourseListEntity> backData) {
        // Because the empty view is set here, on each response, the no-data layout can only appear
        // once a response has arrived, not while the first request is still loading.
        mMyCourseAdapter.setEmptyView(R.layout.layout_empty_no_data);
        // mSmartLayout is null after unbind, so a response that arrives after the views are
        // released skips finishing the refresh.
        if (mSmartLayout != null) {
            mSmartLayout.finishRefresh();
        }
        // The whole list is replaced, so after a refresh the rows match exactly the latest
        // response, and an empty response shows the no-data view.
        mMyCourseAdapter.setNewInstance(backData);
    }

    /**
     * Binds one course per row: title, remark, watched time and remaining validity as text, plus a
     * nested horizontal list of its teachers.
     */
    private class MyCourseAdapter extends BaseQuickAdapter<CourseListEntity, BaseViewHolder> {

        public MyCourseAdapter(int mMyCourseLayout) {
            super(mMyCourseLayout);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseListEntity item) {
            TextView tvTitle = (TextView) helper.getView(R.id.tv_course_title);
            TextView tvDesc = (TextView) helper.getView(R.id.tv_course_desc);
            TextView tvLookTime = (TextView) helper.getView(R.id.tv_look_time);
            TextView tvValid = (TextView) helper.getView(R.id.tv_course_valid);
            tvTitle.setText(item.getName());
            tvDesc.setText(item.getCourseRemark1());
            tvLookTime.setText("已观看：" + item.getStudyTime());
            tvValid.setText("有效期剩余" + item.getValidateTime());
            RecyclerView rvTeacher = helper.getView(R.id.rv_teacher);
            // A new layout manager and TeacherAdapter are created each time a row is bound, so a
            // recycled row never keeps a previous course's teachers.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            rvTeacher.setLayoutManager(layoutManager);
            TeacherAdapter teacherAdapter = new TeacherAdapter(R.layout.item_course_teacher);
            rvTeacher.setAdapter(teacherAdapter);
            teacherAdapter.setNewInstance(item.getTeachers());
            // The tap opens CourseListActivity with the course's name and id as extras; when
            // CommonUtils.isFastDoubleClick returns true, the tap is ignored.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        startActivity(new Intent(getActivity(), CourseListActivity.class)
                                .putExtra("name", item.getName()).putExtra("courseId", item.getId()));
                    }
                }
            });
            // Touches on the teacher strip go to the row's own onTouchEvent, so a tap there still
            // presses and clicks the row; when that returns true, the strip's own onTouchEvent
            // does not run for the event.
            rvTeacher.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return helper.itemView.onTouchEvent(motionEvent);
                }
            });
        }
    }

    private class TeacherAdapter extends BaseQuickAdapter<CourseListEntity.TeachersBean, BaseViewHolder> {

        public TeacherAdapter(int mTeacherLayout) {
            super(mTeacherLayout);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseListEntity.TeachersBean item) {
            // loadImage comes from BaseFragment and puts the teacher's icon URL into this image
            // view.
            ImageFilterView imFv = (ImageFilterView) helper.getView(R.id.ifv_teacher);
            TextView tvName = (TextView) helper.getView(R.id.tv_name);
            loadImage(item.getIcon(), imFv);
            tvName.setText(item.getName());
        }
    }
}
