/*
 * Shows a title from the intent and puts a WebView built for this screen into ll_add_web. Type 3
 * loads rich as an address with a plain client; any other type passes rich to EasyWebViewUtil as
 * HTML, along with the base class's dialog.
 */
package com.valtabex.qq.normalschooleducation.utils;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;

/**
 * 通用网页/富文本页：type 3 打开 rich 中的网址，type 2 显示 rich 中的 HTML；离开时返回 105
 */
public class CommonRichTextActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_add_web)
    LinearLayout mLlAddWeb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_rich_text;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // AdvertiseActivity goes on to the main screen when this page returns 105.
        setResult(105);
        mTvTitle.setText(getIntent().getStringExtra("title"));
        String rich = getIntent().getStringExtra("rich");
        WebView webView;
        // A missing type defaults to 0 and so takes the HTML branch.
        if (getIntent().getIntExtra("type", 0) == 3) {
            webView = new WebView(this);
            webView.getSettings().setJavaScriptEnabled(true);
            // A plain WebViewClient keeps followed links inside this WebView instead of handing
            // them to another app.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(rich);
        } else {
            webView = EasyWebViewUtil.initWeb(rich, this, mCustomDialogOne);
        }
        mLlAddWeb.addView(webView);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
