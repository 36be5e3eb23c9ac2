/*
 * Checks CommonRichTextActivity from two callers. The login screen's links open pages that are
 * loaded as addresses under the test backend. The splash advert's HTML content is loaded as data,
 * and the page's back button finishes with a result. The advert test relays that result to
 * AdvertiseActivity by hand and checks that the main screen starts only after it. title and web
 * read the page's title and the WebView found as the first child of ll_add_web.
 */
package com.valtabex.qq.normalschooleducation.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.MainActivity;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.service.model.AdvertiseEntity;
import com.valtabex.qq.normalschooleducation.ui.activities.login.AdvertiseActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.login.LoginSelectActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class CommonRichTextActivityTest extends AppTestBase {

    /** The login screen's privacy policy and user agreement open their pages (type 3, the address settings) on this backend. */
    @Test
    public void agreementsFromTheLoginScreen() {
        LoginSelectActivity login = launch(LoginSelectActivity.class);
        click(login.findViewById(R.id.tv_policy));
        // Tapping only records the intent, so it is launched here to build the page it describes.
        CommonRichTextActivity policy = launch(CommonRichTextActivity.class, started(login));
        assertEquals("隐私政策", title(policy));
        // getLastLoadedUrl shows the page loaded an address on the test backend rather than inline
        // HTML.
        assertEquals(backend.baseUrl() + "files/privacy.html", shadowOf(web(policy)).getLastLoadedUrl());
        click(login.findViewById(R.id.tv_user_agreement));
        CommonRichTextActivity agreement = launch(CommonRichTextActivity.class, started(login));
        assertEquals("用户协议", title(agreement));
        assertEquals(backend.baseUrl() + "files/agreement.html", shadowOf(web(agreement)).getLastLoadedUrl());
    }

    /** The splash advert's rich text (type 2, HTML); leaving the page answers 105 and the advert goes on to the main screen. */
    @Test
    public void advertRichTextThenMainScreen() {
        AdvertiseEntity ad = new AdvertiseEntity();
        ad.setLinkTo(4);
        ad.setTitle("报考指南");
        ad.setContent("<p>报考指南全文</p>");
        AdvertiseActivity advert = launch(AdvertiseActivity.class, new Intent().putExtra("advertiseEntity", ad));
        click(advert.findViewById(R.id.iv_advertise));
        // The advert starts the page for a result, with request code 100.
        ShadowActivity.IntentForResult open = shadowOf(advert).getNextStartedActivityForResult();
        assertEquals(100, open.requestCode);
        assertEquals(CommonRichTextActivity.class.getName(), started(advert).getComponent().getClassName());

        // Launched with the exact intent the advert sent, so the page receives the advert's title
        // and content.
        CommonRichTextActivity page = launch(CommonRichTextActivity.class, open.intent);
        assertEquals("报考指南", title(page));
        // HTML content goes through loadDataWithBaseURL rather than an address load, so the check
        // reads the loaded data.
        assertTrue(shadowOf(web(page)).getLastLoadDataWithBaseURL().data.contains("报考指南全文"));
        click(page.findViewById(R.id.iv_back));
        assertTrue(page.isFinishing());
        // The back button finishes the page with result code 105.
        assertEquals(105, shadowOf(page).getResultCode());

        // Until the result comes back, the advert has started nothing beyond the page.
        assertNull("no countdown start yet", started(advert));
        // Delivers the page's result code with no data, as the page would on return.
        shadowOf(advert).receiveResult(open.intent, shadowOf(page).getResultCode(), null);
        assertEquals(MainActivity.class.getName(), started(advert).getComponent().getClassName());
    }

    private static String title(CommonRichTextActivity page) {
        return ((TextView) page.findViewById(R.id.tv_title)).getText().toString();
    }

    private static WebView web(CommonRichTextActivity page) {
        // Expects the activity to have added its WebView as the first child of ll_add_web.
        return (WebView) ((ViewGroup) page.findViewById(R.id.ll_add_web)).getChildAt(0);
    }
}
