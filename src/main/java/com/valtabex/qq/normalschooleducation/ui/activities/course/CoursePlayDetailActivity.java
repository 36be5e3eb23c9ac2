/*
 * Plays one lesson video and, below it, lists the course's chapters and lessons, built from the
 * list passed in the "CourseVideo" extra rather than fetched. A main-thread Handler ticks every
 * second for the whole life of the activity: while the player is playing, each tick adds one
 * second to studyTime and, in trial mode, stops playback once the position reaches tryLookTime
 * seconds. Both switching lessons in playLesson and destroying the activity report studyTime for
 * the current playId through MallPresenter and then reset it, so each lesson's seconds are sent
 * separately. Back presses, pauses and the final release are handed on to Jzvd.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.course;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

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
import com.valtabex.qq.normalschooleducation.ui.widgets.JzvdStdPlayNext;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 课程播放：播放所选课时，下方课时列表可切换；试看时播放到 tryLookTime 秒停止；离开或切换课时时保存学习时长
 */
public class CoursePlayDetailActivity extends BaseActivity implements MallView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.jpn_video)
    JzvdStdPlayNext mJpnVideo;
    @BindView(R.id.rv_course_list)
    RecyclerView mRvCourseList;
    private MallPresenter mMallPresenter;
    /**
     * The lesson that studyTime is being counted for; playLesson changes it only after the old
     * value has been saved.
     */
    private int playId;
    private int courseId;
    /**
     * Trial limit in seconds: first taken from the intent, then from the chosen lesson's
     * getTrySeconds after each switch.
     */
    private int tryLookTime;
    /**
     * Fixed for the life of the screen; it decides both the trial cut-off and which buttons the
     * lesson rows show.
     */
    private boolean isTry;
    /**
     * Seconds the current lesson has been playing, counted by mTick and sent when the lesson is left.
     */
    private int studyTime;
    /**
     * Created with the activity on the main thread, so the ticks run there and may touch the
     * player view directly.
     */
    private final Handler mHandler = new Handler();
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Only the playing state counts, so paused or stopped time adds nothing, although the
            // tick keeps being rescheduled.
            if (mJpnVideo.state == Jzvd.STATE_PLAYING) {
                studyTime++;
                // The limit is compared in milliseconds: with tryLookTime 60, playback is released
                // once the position reaches 60000 ms. The 1000L keeps the product a long.
                if (isTry && mJpnVideo.getCurrentPositionWhenPlaying() >= tryLookTime * 1000L) {
                    Jzvd.releaseAllVideos();
                    ToastUtil.showToast("试看结束，购买后可观看完整课程");
                }
            }
            // Reschedules itself every time, so it keeps running until onDestroy removes it.
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_play_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        String name = getIntent().getStringExtra("name");
        playId = getIntent().getIntExtra("playId", 0);
        courseId = getIntent().getIntExtra("courseId", 0);
        tryLookTime = getIntent().getIntExtra("tryLookTime", 0);
        isTry = getIntent().getBooleanExtra("isTry", false);
        // Unchecked cast of the list sent by the previous screen; it is only displayed here, never
        // modified.
        List<MallGoodsDetailEntity.MallLessonsBean> courseVideo =
                (List<MallGoodsDetailEntity.MallLessonsBean>) getIntent().getSerializableExtra("CourseVideo");
        mTvTitle.setText(name);
        // The intent's video is prepared but not started; only playLesson calls startVideo.
        mJpnVideo.setUp(getIntent().getStringExtra("clickVideoUrl"), name);
        mRvCourseList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        CourseChapterAdapter courseChapterAdapter = new CourseChapterAdapter(R.layout.item_course_chapter_first);
        mRvCourseList.setAdapter(courseChapterAdapter);
        courseChapterAdapter.setNewInstance(courseVideo);
        mMallPresenter = new MallPresenter(this);
        mMallPresenter.onCreate();
        mMallPresenter.attachView(this);
        // The first tick comes one second after setup, which begins the per-second counting.
        mHandler.postDelayed(mTick, 1000);
    }

    /**
     * 保存当前课时的学习时长（type 1 课程视频）
     */
    private void saveStudyTime() {
        // The first argument is the type 1 for course video; the report is sent even when
        // studyTime is 0, and the counter is reset so the next lesson starts from zero.
        mMallPresenter.saveCourseStudyTime(1, courseId, playId, studyTime);
        studyTime = 0;
    }

    private void playLesson(MallGoodsDetailEntity.MallLessonsBean.ChildBeanX item) {
        // Must run before playId changes, otherwise the previous lesson's seconds would be
        // credited to the new one.
        saveStudyTime();
        playId = item.getId();
        tryLookTime = item.getTrySeconds();
        // Every running video is released before the player is set up with the new lesson's URL
        // and title.
        Jzvd.releaseAllVideos();
        mJpnVideo.setUp(item.getVideoUrl(), item.getTitle());
        mJpnVideo.startVideo();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Jzvd consumes the back press itself when it has something to undo, for example leaving
        // full screen; only otherwise does the activity close.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the player when the screen leaves the foreground, so the tick stops counting
        // until playback resumes.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        // The tick is removed first so that none can change studyTime after it has been saved,
        // then the player is released.
        mHandler.removeCallbacks(mTick);
        saveStudyTime();
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    /**
     * Same chapter binding as the list screen: a new lesson adapter is built for the nested list
     * on every bind.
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
            rvCourseSecond.setLayoutManager(new LinearLayoutManager(CoursePlayDetailActivity.this, RecyclerView.VERTICAL, false));
            CourseLessonAdapter adapter = new CourseLessonAdapter(R.layout.item_course_chapter_second);
            rvCourseSecond.setAdapter(adapter);
            adapter.setNewInstance(item.getChild());
        }
    }

    /**
     * As on the goods detail: a trial shows the trial entry on lessons that allow it, a full view
     * shows play on every lesson.
     */
    private class CourseLessonAdapter extends BaseQuickAdapter<MallGoodsDetailEntity.MallLessonsBean.ChildBeanX, BaseViewHolder> {

        public CourseLessonAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, MallGoodsDetailEntity.MallLessonsBean.ChildBeanX item) {
            TextView tvSmallTitle = holder.getView(R.id.tv_small_title);
            TextView tvPlayTimes = holder.getView(R.id.tv_play_times);
            LinearLayout llTryListen = holder.getView(R.id.ll_try_listen);
            ShapeTextView stvPlay = holder.getView(R.id.stv_play);
            tvSmallTitle.setText(item.getTitle());
            tvPlayTimes.setText("时长：" + item.getDuration());
            // With isTry true, a trial-enabled lesson shows only the trial entry and any other
            // lesson shows neither control, so it cannot be started here; with isTry false, only
            // play is shown.
            llTryListen.setVisibility(isTry && item.isTry() ? View.VISIBLE : View.GONE);
            stvPlay.setVisibility(isTry ? View.GONE : View.VISIBLE);
            // One listener serves both controls, and only the visible one can receive a tap.
            View.OnClickListener playClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playLesson(item);
                }
            };
            llTryListen.setOnClickListener(playClick);
            stvPlay.setOnClickListener(playClick);
        }
    }

    /**
     * Shows and hides the progress dialog inherited from BaseActivity.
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
     * No-op; this screen only sends study time, so the other MallView results are ignored.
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
}
