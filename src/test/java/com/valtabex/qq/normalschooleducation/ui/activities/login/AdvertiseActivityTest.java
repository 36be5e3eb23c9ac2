/*
 * Checks the splash advert screen, which starts with an AdvertiseEntity extra: its countdown, its
 * skip button, and the screen each link type opens when the picture is tapped. ad builds the
 * entity from a linkTo type and a content string, intentFor wraps it as the launching intent, and
 * tap launches the screen, clicks the picture and returns the intent that was started.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.MainActivity;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.service.model.AdvertiseEntity;
import com.valtabex.qq.normalschooleducation.ui.activities.notice.NewsDetailActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.notice.NoticeDetailActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.shop.GoodsDetailActivity;

import org.junit.Test;

public class AdvertiseActivityTest extends AppTestBase {

    /** The splash advert counts down to the main screen; "skip" goes there at once. */
    @Test
    public void countdownAndSkipOpenMain() {
        // Nothing has started at 2000 ms but the main screen has by 3200 ms, so the countdown ends
        // between the two; the 3 passed to ad is the link type, not the countdown.
        AdvertiseActivity ad = launch(AdvertiseActivity.class, intentFor(ad(3, "1")));
        idleFor(2000);
        assertEquals(null, started(ad));
        idleFor(1200);
        assertEquals(MainActivity.class.getName(), started(ad).getComponent().getClassName());
        assertTrue(ad.isFinishing());

        AdvertiseActivity skipped = launch(AdvertiseActivity.class, intentFor(ad(3, "1")));
        // Skip starts the main screen without any advance of the clock.
        click(skipped.findViewById(R.id.stv_skip_advertise));
        assertEquals(MainActivity.class.getName(), started(skipped).getComponent().getClassName());
    }

    /** Tapping the picture opens what the advert links to: an article (its id as a number), goods, a notice. */
    @Test
    public void tapOpensTheAdvertTarget() {
        // linkTo 3 gives an article, 7 goods and 8 a notice; the content string "5" reaches the
        // article screen as the int 5.
        Intent article = tap(ad(3, "5"));
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(5, article.getIntExtra("articleNoticeId", 0));
        Intent goods = tap(ad(7, "2"));
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(2, goods.getIntExtra("id", 0));
        Intent notice = tap(ad(8, "3"));
        assertEquals(NoticeDetailActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(3, notice.getIntExtra("noticeId", 0));
    }

    private Intent tap(AdvertiseEntity entity) {
        AdvertiseActivity ad = launch(AdvertiseActivity.class, intentFor(entity));
        click(ad.findViewById(R.id.iv_advertise));
        // Null when the tap started nothing.
        return started(ad);
    }

    /** As StartActivity starts the advert screen. */
    private static Intent intentFor(AdvertiseEntity entity) {
        // The extra key must match the one the advert screen reads.
        return new Intent().putExtra("advertiseEntity", entity);
    }

    private AdvertiseEntity ad(int linkTo, String content) {
        AdvertiseEntity ad = new AdvertiseEntity();
        ad.setImage(backend.baseUrl() + "files/ad_start.png");
        ad.setTitle("广告");
        ad.setLinkTo(linkTo);
        ad.setContent(content);
        return ad;
    }
}
