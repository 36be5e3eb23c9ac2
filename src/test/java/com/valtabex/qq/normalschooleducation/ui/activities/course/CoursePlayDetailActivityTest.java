/*
 * Checks that a lesson opened as a trial from a goods page stops at its trial limit. The test
 * opens the goods page, unfolds its course table and taps the try-listen area of one lesson. It
 * then launches the player with the intent the goods page started and checks the title, the video
 * URL and which lessons show the trial marker. A Device stub stands in for the media player so the
 * test can set the playback position itself while looper time moves on. The stop is seen as a
 * toast, the widget back in its normal state and no current player.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.course;

import static com.valtabex.qq.normalschooleducation.ui.activities.shop.GoodsDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;

import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.ui.activities.shop.GoodsDetailActivity;
import com.valtabex.qq.normalschooleducation.ui.widgets.JzvdStdPlayNext;

import org.junit.Test;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

public class CoursePlayDetailActivityTest extends AppTestBase {

    /** The device's player, reduced to its position: the trial rule reads only that. */
    private static class Device extends JZMediaInterface {
        /**
         * Value that getCurrentPosition returns; the test sets it directly, 59000 and then 60000,
         * instead of letting any media play.
         */
        long position;

        Device(Jzvd jzvd) {
            super(jzvd);
        }

        @Override public void start() { }
        @Override public void prepare() { }
        @Override public void pause() { }
        /**
         * Always reports playing, so the widget treats the stub as running media.
         */
        @Override public boolean isPlaying() { return true; }
        @Override public void seekTo(long time) { }
        @Override public void release() { }
        @Override public long getCurrentPosition() { return position; }
        /**
         * A duration of 750000 keeps both test positions, 59000 and 60000, well inside the clip.
         */
        @Override public long getDuration() { return 750000; }
        @Override public void setVolume(float left, float right) { }
        @Override public void setSpeed(float speed) { }
        @Override public void setSurface(Surface surface) { }
        @Override public void onSurfaceTextureAvailable(SurfaceTexture s, int w, int h) { }
        @Override public void onSurfaceTextureSizeChanged(SurfaceTexture s, int w, int h) { }
        @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture s) { return true; }
        @Override public void onSurfaceTextureUpdated(SurfaceTexture s) { }
    }

    /** A trial from the goods page: the player on the lesson's URL, trial entries only; playback stops at tryLookTime. */
    @Test
    public void trialStopsAtTryLookTime() throws Exception {
        loginAs("13800000001");
        GoodsDetailActivity goods = launch(GoodsDetailActivity.class, new Intent().putExtra("id", 101));
        waitFor(() -> text(goods, R.id.tv_goods_name).length() > 0);
        click(goods.findViewById(R.id.rl_course_table));
        // Row 1 of the course table is the second chapter; tapping try-listen on its first lesson
        // makes the goods page start the player, which is why the URL below ends in 2-1.
        View chapter = row(goods.findViewById(R.id.rv_course_table), 1);
        click(row(chapter.findViewById(R.id.rv_course_second), 0).findViewById(R.id.ll_try_listen));

        CoursePlayDetailActivity player = launch(CoursePlayDetailActivity.class, started(goods));
        assertEquals("教师资格证笔试精讲班", text(player, R.id.tv_title));
        JzvdStdPlayNext video = player.findViewById(R.id.jpn_video);
        assertEquals("https://media.example.com/course/101/2-1.mp4", video.jzDataSource.getCurrentUrl());
        View lessons = row(player.findViewById(R.id.rv_course_list), 0).findViewById(R.id.rv_course_second);
        assertEquals(View.VISIBLE, row(lessons, 0).findViewById(R.id.ll_try_listen).getVisibility());
        assertEquals(View.GONE, row(lessons, 1).findViewById(R.id.ll_try_listen).getVisibility());
        assertEquals(View.GONE, row(lessons, 0).findViewById(R.id.stv_play).getVisibility());

        // The stub replaces the widget's media interface and the state is forced to playing, so
        // the widget's playing-state code runs with no real media behind it.
        Device device = new Device(video);
        video.mediaInterface = device;
        video.state = Jzvd.STATE_PLAYING;
        // Registering the widget as current gives the final assertNull meaning: it shows the
        // trial's end cleared it, rather than it never having been set.
        Jzvd.setCurrentJzvd(video);
        device.position = 59000;
        // One second of looper time at 59000 leaves the video playing; the same wait at 60000 ends
        // it, so the limit lies above 59000 and at or below 60000.
        idleFor(1000);
        assertEquals(Jzvd.STATE_PLAYING, video.state);
        device.position = 60000;
        idleFor(1000);
        assertEquals("试看结束，购买后可观看完整课程", toast());
        assertEquals(Jzvd.STATE_NORMAL, video.state);
        assertNull(Jzvd.CURRENT_JZVD);
    }
}
