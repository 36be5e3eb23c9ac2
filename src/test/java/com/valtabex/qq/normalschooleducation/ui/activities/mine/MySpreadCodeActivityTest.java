/*
 * Drives the spread-code screen for a logged-in user whose record gets an agent id before launch.
 * It waits until both the poster list and the agent line have loaded from the fake backend. It
 * then checks the agent text and the second poster's address, which is built from the backend base
 * URL. Last, it checks that the top-right action starts the promotion screen.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;

import org.junit.Test;

public class MySpreadCodeActivityTest extends AppTestBase {

    /** The share posters of the server, the agent of a bound user, the way on to the promoted users. */
    @Test
    public void postersAgentAndMyPromotion() throws Exception {
        JsonObject user = loginAs("13800000091");
        user.addProperty("agentId", "A1002");
        MySpreadCodeActivity a = launch(MySpreadCodeActivity.class);
        RecyclerView posters = a.findViewById(R.id.rv_poster);
        TextView agent = a.findViewById(R.id.tv_agent_info);
        // Posters and agent info arrive on their own, so the test waits for both together.
        waitFor(() -> posters.getAdapter().getItemCount() == 3 && agent.getText().toString().startsWith("所属代理"));
        assertEquals("所属代理：刘经理  13900002222", agent.getText().toString());
        assertEquals(backend.baseUrl() + "files/poster_2.png", ((BaseQuickAdapter<?, ?>) posters.getAdapter()).getData().get(1));
        click(a.findViewById(R.id.tv_right));
        assertEquals(MyPromotionActivity.class.getName(), started(a).getComponent().getClassName());
    }
}
