/*
 * Lists the courses the user owns, in a RecyclerView inside a pull-to-refresh layout. On start the
 * activity attaches itself to a MallPresenter and requests the course list, and each
 * pull-to-refresh repeats the request. The result arrives in getMyCourseListSuccess, which ends
 * the refresh animation and replaces the adapter data. Each course row holds its own horizontal
 * list of teachers and opens CourseListActivity when tapped.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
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

public class MyCourseActivity extends BaseActivity implements MallView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_my_course)
    RecyclerView mRvMyCourse;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    private MallPresenter mMallPresenter;
    private MyCourseAdapter mMyCourseAdapter;

    /**
     * The adapter is set on the list before the presenter is created and asked for data, so the
     * success callback always has an adapter to fill.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("我的课程");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvMyCourse.setLayoutManager(layoutManager);
        mMyCourseAdapter = new MyCourseAdapter(R.layout.item_my_course);
        mRvMyCourse.setAdapter(mMyCourseAdapter);
        mMallPresenter = new MallPresenter(this);
        mMallPresenter.onCreate();
        mMallPresenter.attachView(this);
        mMallPresenter.getMyCourseList();
        // A refresh sends the same request again. The spinner is stopped only in
        // getMyCourseListSuccess, so it keeps running until a result arrives.
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mMallPresenter.getMyCourseList();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_course;
    }

    @Override
    public void showProgress() {//显示加载动画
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

    /**
     * The empty view is set on every result, so an empty list shows the "no data" layout. The
     * refresh layout is null-checked before its spinner is stopped.
     */
    @Override
    public void getMyCourseListSuccess(List<CourseListEntity> backData) {
        mMyCourseAdapter.setEmptyView(R.layout.layout_empty_no_data);
        if (mSmartLayout!=null){
            mSmartLayout.finishRefresh();
        }

        // setNewInstance replaces the whole list rather than appending to it, so repeated
        // refreshes never duplicate rows.
        mMyCourseAdapter.setNewInstance(backData);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Binds one course row: the title, the description, the time watched and the remaining
     * validity, plus a nested teacher list and a click handler.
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
            // A new horizontal layout manager and TeacherAdapter are created on every bind, so a
            // recycled row never keeps the previous course's teachers.
            RecyclerView rvTeacher = helper.getView(R.id.rv_teacher);
            LinearLayoutManager layoutManager = new LinearLayoutManager(MyCourseActivity.this, LinearLayoutManager.HORIZONTAL, false);
            rvTeacher.setLayoutManager(layoutManager);
            TeacherAdapter teacherAdapter = new TeacherAdapter(R.layout.item_course_teacher);
            rvTeacher.setAdapter(teacherAdapter);
            teacherAdapter.setNewInstance(item.getTeachers());
            // The listener captures this row's item, so the course name and id sent as the "name"
            // and "courseId" extras always match the row tapped. isFastDoubleClick stops a quick
            // second tap from opening the screen twice.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        startActivity(new Intent(MyCourseActivity.this, CourseListActivity.class)
                                .putExtra("name", item.getName()).putExtra("courseId", item.getId()));
                    }
                }
            });
            // Touches on the teacher strip are passed to the row's own onTouchEvent, so a tap
            // there reaches the row's click listener. When that call returns true, the strip's own
            // touch handling is skipped.
            rvTeacher.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return helper.itemView.onTouchEvent(motionEvent);
                }
            });
        }
    }

    /**
     * Binds one teacher: loadImage from BaseActivity loads the icon into the ImageFilterView, and
     * the name goes into the text view.
     */
    private class TeacherAdapter extends BaseQuickAdapter<CourseListEntity.TeachersBean, BaseViewHolder> {

        public TeacherAdapter(int mTeacherLayout) {
            super(mTeacherLayout);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseListEntity.TeachersBean item) {
            ImageFilterView imFv = (ImageFilterView) helper.getView(R.id.ifv_teacher);
            TextView tvName = (TextView) helper.getView(R.id.tv_name);
            loadImage(item.getIcon(), imFv);
            tvName.setText(item.getName());
        }
    }
}
