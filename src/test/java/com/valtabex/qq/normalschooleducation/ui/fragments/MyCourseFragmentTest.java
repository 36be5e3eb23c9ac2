/*
 * Gives a user two owned courses, opens the my-course tab once it becomes visible, and checks the
 * second row. Its title and the CourseListActivity intent it starts, with name and courseId
 * extras, must match course 105.
 */
package com.valtabex.qq.normalschooleducation.ui.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.MainActivity;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.ui.activities.course.CourseListActivity;

import org.junit.Test;

public class MyCourseFragmentTest extends AppTestBase {

    /** The my-course tab lists the user's courses; a row opens its lessons with name and courseId. */
    @Test
    public void myCoursesListedAndARowOpensItsLessons() throws Exception {
        JsonObject user = loginAs("13800000075");
        JsonArray courses = new JsonArray();
        courses.add(101);
        courses.add(105);
        // owned lists course ids. Row 1 is expected to be course 105, the second id added.
        user.add("owned", courses);
        MainActivity main = launch(MainActivity.class);
        View tab = main.findViewById(R.id.rb_my_course);
        // The tab is clicked only after it is visible, then the list is awaited until it has both
        // courses.
        waitFor(() -> tab.getVisibility() == View.VISIBLE);
        click(tab);
        RecyclerView list = main.findViewById(R.id.rv_my_course);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View row = row(list, 1);
        assertEquals("学科知识冲刺班", ((TextView) row.findViewById(R.id.tv_course_title)).getText().toString());
        click(row);
        Intent lessons = started(main);
        assertEquals(CourseListActivity.class.getName(), lessons.getComponent().getClassName());
        assertEquals("学科知识冲刺班", lessons.getStringExtra("name"));
        // courseId carries the tapped row's course; the default 0 would mean the extra is missing.
        assertEquals(105, lessons.getIntExtra("courseId", 0));
    }
}
