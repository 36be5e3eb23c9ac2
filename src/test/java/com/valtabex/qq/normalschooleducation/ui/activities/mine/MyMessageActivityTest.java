/*
 * Checks paging of the message list: the first page holds ten messages, a scroll to the end adds
 * the last two, and one more scroll shows only the end toast and leaves the count at twelve.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;

import org.junit.Test;

public class MyMessageActivityTest extends AppTestBase {

    /** Page 1 (10 messages), scrolling to the end loads page 2, scrolling to the end again: "没有更多消息了！". */
    @Test
    public void pagedMessagesUntilTheEnd() throws Exception {
        loginAs("13800000031");
        MyMessageActivity a = launch(MyMessageActivity.class);
        RecyclerView list = a.findViewById(R.id.rv_message);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        TextView first = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_message_content);
        assertEquals("教师资格证笔试成绩查询入口已开放", first.getText().toString());
        // A scroll far past the content reaches the bottom and triggers loading the next page.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollBy(0, 100000);
        assertEquals("没有更多消息了！", toast());
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
