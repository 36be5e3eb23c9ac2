/*
 * Tests the notice detail screen, launched with only a notice id. The first test waits for the
 * title, then checks the category, the read count and that the body WebView got the notice text.
 * It checks the three summary rows, and that copying the second attachment's link fills the
 * clipboard and shows a prompt. It also checks that the second related goods opens a loaded
 * GoodsDetailActivity, and that the share sheet stays open after sending to a friend. The second
 * test asks for an id the backend lacks and checks that only the server's message appears.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.ui.activities.shop.GoodsDetailActivity;

import org.junit.Test;

public class NoticeDetailActivityTest extends AppTestBase {

    /** A notice row's id: body, summary, attachments (copy the link), related goods (opens its page), share. */
    @Test
    public void noticeDetailWithAttachmentsGoodsAndShare() throws Exception {
        NoticeDetailActivity a = launch(NoticeDetailActivity.class, new Intent().putExtra("noticeId", 104));
        TextView title = a.findViewById(R.id.tv_notice_title);
        // A filled title is taken as the sign the detail has returned; everything after it is
        // checked without waiting.
        waitFor(() -> title.getText().length() > 0);
        assertEquals("2025年苏州市教育系统教师招聘公告", title.getText().toString());
        assertEquals("招聘公告", ((TextView) a.findViewById(R.id.stv_notice_classify)).getText().toString());
        assertEquals("阅读量：403", ((TextView) a.findViewById(R.id.tv_read_nums)).getText().toString());
        WebView body = (WebView) ((ViewGroup) a.findViewById(R.id.ll_add_web)).getChildAt(0);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("苏州市教育局"));
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.rv_summary_list)).getAdapter().getItemCount());

        View attachment = row(a.findViewById(R.id.rv_attachment), 1);
        assertEquals("岗位表.xlsx", ((TextView) attachment.findViewById(R.id.tv_fj_name)).getText().toString());
        click(attachment.findViewById(R.id.tv_copy_link));
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://files.notice.example/104-jobs.xlsx", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy prompt is a dialog, found through its tv_know button.
        assertNotNull("copy prompt", a.findViewById(R.id.tv_know));

        View course = row(a.findViewById(R.id.rv_correlation_course), 1);
        assertEquals("历年真题试卷集", ((TextView) course.findViewById(R.id.tv_course_name)).getText().toString());
        click(course);
        Intent goods = started(a);
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        GoodsDetailActivity page = launch(GoodsDetailActivity.class, goods);
        TextView name = page.findViewById(R.id.tv_goods_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("历年真题试卷集", name.getText().toString());

        click(a.findViewById(R.id.tv_share_detail));
        click(a.findViewById(R.id.ll_send_friend));
        // The moments option is still shown after the friend tap, so that tap leaves the sheet
        // open.
        assertTrue(a.findViewById(R.id.ll_friend_circle).isShown());
    }

    /** A notice the server no longer has: its message is shown and the page stays empty. */
    @Test
    public void missingNoticeShowsServerMessage() throws Exception {
        NoticeDetailActivity a = launch(NoticeDetailActivity.class, new Intent().putExtra("noticeId", 999));
        waitFor(() -> "该公告不存在".equals(toast()));
        // idle() lets pending UI work run first, so the empty title and the web container with no
        // children are final.
        idle();
        assertEquals(0, ((TextView) a.findViewById(R.id.tv_notice_title)).getText().length());
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.ll_add_web)).getChildCount());
    }
}
