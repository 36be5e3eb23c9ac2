/*
 * Reads a course name and id from the launching intent, asks MallPresenter for that course's
 * lesson detail, and shows the returned chapters as a vertical list in which each chapter row
 * holds its own nested list of lessons. When the presenter answers through
 * getMyLessonDetailSuccess, the chapter list is kept in mMallLessons and handed to the outer
 * adapter. Tapping a lesson's play button opens CoursePlayDetailActivity with that lesson's id and
 * video URL, the course name and id, isTry false, and the whole chapter list, so the player can
 * show the same tree without fetching it again.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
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
import com.valtabex.qq.normalschooleducation.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.Serializable;
import java.util.List;

/**
 * 课程的课时列表：按章节列出课时，点击播放
 */
public class CourseListActivity extends BaseActivity implements MallView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_course_list)
    RecyclerView mRvCourseList;
    private MallPresenter mMallPresenter;
    private CourseChapterAdapter mCourseChapterAdapter;
    /**
     * Read once in init and reused in every play intent built by the lesson rows.
     */
    private String name;
    private int courseId;
    /**
     * Null until the first successful load, then the exact list given to the chapter adapter and
     * passed whole to the player screen.
     */
    private List<MallGoodsDetailEntity.MallLessonsBean> mMallLessons;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        name = getIntent().getStringExtra("name");
        // Falls back to 0 when the extra is absent, and the request below is still made with that
        // id.
        courseId = getIntent().getIntExtra("courseId", 0);
        mTvTitle.setText(name);
        mRvCourseList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mCourseChapterAdapter = new CourseChapterAdapter(R.layout.item_course_chapter_first);
        mRvCourseList.setAdapter(mCourseChapterAdapter);
        // The view is attached before the request is made, so the presenter has this activity to
        // report back to.
        mMallPresenter = new MallPresenter(this);
        mMallPresenter.onCreate();
        mMallPresenter.attachView(this);
        mMallPresenter.getMyLessonDetail(courseId);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getMyLessonDetailSuccess(CourseDetailListEntity backData) {
        // The empty view is set only once data has arrived, so no "no data" placeholder flashes
        // while loading; a course with no chapters then shows that layout.
        mCourseChapterAdapter.setEmptyView(R.layout.layout_empty_no_data);
        mMallLessons = backData.getMallLessons();
        mCourseChapterAdapter.setNewInstance(mMallLessons);
    }

    /**
     * Binds one chapter: its title and a nested vertical list of the chapter's lessons.
     */
    private class CourseChapterAdapter extends BaseQuickAdapter<MallGoodsDetailEntity.MallLessonsBean, BaseViewHolder> {

        public CourseChapterAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, MallGoodsDetailEntity.MallLessonsBean item) {
            TextView tvCourseTitle = holder.getView(R.id.tv_course_title);
            RecyclerView rvCourseSecond = holder.getView(R.id.rv_course_second);
            tvCourseTitle.setText(item.getTitle());
            // A fresh layout manager and lesson adapter are made on every bind, so a recycled row
            // never keeps the lessons of the chapter it showed before.
            rvCourseSecond.setLayoutManager(new LinearLayoutManager(CourseListActivity.this, RecyclerView.VERTICAL, false));
            CourseLessonAdapter adapter = new CourseLessonAdapter(R.layout.item_course_chapter_second);
            rvCourseSecond.setAdapter(adapter);
            adapter.setNewInstance(item.getChild());
        }
    }

    /**
     * Binds one lesson: title, duration and a play button that opens the player on that lesson.
     */
    private class CourseLessonAdapter extends BaseQuickAdapter<MallGoodsDetailEntity.MallLessonsBean.ChildBeanX, BaseViewHolder> {

        public CourseLessonAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, MallGoodsDetailEntity.MallLessonsBean.ChildBeanX item) {
            TextView tvSmallTitle = holder.getView(R.id.tv_small_title);
            TextView tvPlayTimes = holder.getView(R.id.tv_play_times);
            ShapeTextView stvPlay = holder.getView(R.id.stv_play);
            tvSmallTitle.setText(item.getTitle());
            // The duration is shown exactly as the entity returns it, prefixed with the label and
            // without any formatting.
            tvPlayTimes.setText("时长：" + item.getDuration());
            // The play button is always shown on this screen; only the player screen hides it in
            // trial mode.
            stvPlay.setVisibility(View.VISIBLE);
            stvPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips rapid repeat taps so one tap opens one player screen.
                    if (!CommonUtils.isFastDoubleClick()) {
                        // No "tryLookTime" extra is sent, so the player reads 0, but with isTry
                        // false that limit is never applied. The Serializable cast only succeeds
                        // if the list's runtime class is serializable.
                        startActivity(new Intent(CourseListActivity.this, CoursePlayDetailActivity.class)
                                .putExtra("playId", item.getId())
                                .putExtra("name", name)
                                .putExtra("clickVideoUrl", item.getVideoUrl())
                                .putExtra("isTry", false)
                                .putExtra("courseId", courseId)
                                .putExtra("CourseVideo", (Serializable) mMallLessons));
                    }
                }
            });
        }
    }

    /**
     * mCustomDialogOne comes from BaseActivity; these two callbacks let the presenter show and
     * hide it.
     */
    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * No-op; this screen issues only the lesson-detail request, so the other MallView results are
     * ignored.
     */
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
    public void getMyCourseListSuccess(List<CourseListEntity> backData) {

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
}
