/*
 * Follows a course from purchase to playback. The user claims one free course and pays for another
 * through the mall calls shared with the shop tests. The test then walks from the Mine tab to My
 * Courses, into the bought course's chapter and lesson list, and on to the player. The player is
 * taken through its lifecycle by hand so that leaving it reports the time played, which My Courses
 * then shows. A second test opens the lesson list for a course the user does not own.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import static com.valtabex.qq.normalschooleducation.ui.activities.shop.GoodsDetailActivityTest.text;
import static com.valtabex.qq.normalschooleducation.ui.activities.shop.MallOrderListActivityTest.call;
import static com.valtabex.qq.normalschooleducation.ui.activities.shop.MallOrderListActivityTest.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.MainActivity;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.ui.activities.course.CourseListActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.course.CoursePlayDetailActivity;
import com.valtabex.qq.normalschooleducation.ui.widgets.JzvdStdPlayNext;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.MallApi;
import cn.jzvd.Jzvd;

public class MyCourseActivityTest extends AppTestBase {

    /**
     * Counts the adapter's data items rather than laid-out children, so rows not yet on screen are
     * counted too.
     */
    private static int rows(View list) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData().size();
    }

    /** Mine → my courses (one claimed, one bought) → a course's lessons → the player on the lesson's URL; time played is saved on leaving. */
    @Test
    public void coursesLessonsPlayerAndStudyTime() throws Exception {
        JsonObject me = loginAs("13800000001");
        // The free course is claimed by a direct request, and the paid one is bought by creating
        // an order and paying it on the backend; together they give the two courses listed below.
        call(backend, "mall/buyFree?productItemId=1061", "");
        MallApi.pay(backend, order(backend, me, 1051));
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.rb_mine));
        click(main.findViewById(R.id.tv_my_course));
        // Robolectric records started Activities instead of running them, so the Intent
        // MainActivity started is launched by hand.
        MyCourseActivity courses = launch(MyCourseActivity.class, started(main));
        View list = courses.findViewById(R.id.rv_my_course);
        waitFor(() -> rows(list) == 2);
        assertEquals("教育心理学微课", text(row(list, 0), R.id.tv_course_title));
        View bought = row(list, 1);
        assertEquals("学科知识冲刺班", text(bought, R.id.tv_course_title));
        assertEquals("已观看：0分0秒", text(bought, R.id.tv_look_time));
        assertEquals("有效期剩余180天", text(bought, R.id.tv_course_valid));

        click(bought);
        Intent open = started(courses);
        assertEquals(CourseListActivity.class.getName(), open.getComponent().getClassName());
        // 105 is the bought course's id; the expected video URL below contains the same id.
        assertEquals(105, open.getIntExtra("courseId", 0));
        CourseListActivity lessons = launch(CourseListActivity.class, open);
        assertEquals("学科知识冲刺班", text(lessons, R.id.tv_title));
        waitFor(() -> rows(lessons.findViewById(R.id.rv_course_list)) == 1);
        View chapter = row(lessons.findViewById(R.id.rv_course_list), 0);
        // The single chapter nests its own RecyclerView of three lessons, and the second lesson's
        // play button is pressed.
        assertEquals(3, rows(chapter.findViewById(R.id.rv_course_second)));
        click(row(chapter.findViewById(R.id.rv_course_second), 1).findViewById(R.id.stv_play));
        Intent play = started(lessons);
        assertEquals(CoursePlayDetailActivity.class.getName(), play.getComponent().getClassName());
        // Defaulting to true makes the check fail if the isTry extra is missing.
        assertFalse(play.getBooleanExtra("isTry", true));

        // The controller is kept so the player can be taken through pause, stop and destroy, which
        // a plain launch does not allow.
        ActivityController<CoursePlayDetailActivity> controller = Robolectric.buildActivity(CoursePlayDetailActivity.class, play).setup();
        JzvdStdPlayNext video = controller.get().findViewById(R.id.jpn_video);
        assertEquals("https://media.example.com/course/105/2.mp4", video.jzDataSource.getCurrentUrl());
        // Setting the state to playing, advancing the clock 3000 ms and then pausing is what
        // yields the 0分3秒 expected below, without any real media.
        video.state = Jzvd.STATE_PLAYING;
        idleFor(3000);
        video.state = Jzvd.STATE_PAUSE;
        controller.pause().stop().destroy();
        // Leaving saves the time played in a request of its own: the list must be asked for after the server has it.
        waitFor(() -> me.has("studyTime") && me.getAsJsonObject("studyTime").has("105"));
        MyCourseActivity again = launch(MyCourseActivity.class);
        waitFor(() -> rows(again.findViewById(R.id.rv_my_course)) == 2);
        assertEquals("已观看：0分3秒", text(row(again.findViewById(R.id.rv_my_course), 1), R.id.tv_look_time));
    }

    /** A course the user does not own has no lessons to list. */
    @Test
    public void lessonsNeedTheCourse() throws Exception {
        loginAs("13800000001");
        CourseListActivity lessons = launch(CourseListActivity.class, new Intent().putExtra("name", "教师资格证笔试精讲班").putExtra("courseId", 101));
        waitFor(() -> "请先购买该课程".equals(toast()));
        // The adapter stays empty when the server refuses the course.
        assertEquals(0, ((RecyclerView) lessons.findViewById(R.id.rv_course_list)).getAdapter().getItemCount());
    }
}
