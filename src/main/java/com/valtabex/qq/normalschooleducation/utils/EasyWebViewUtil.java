package com.valtabex.qq.normalschooleducation.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class EasyWebViewUtil {

    /**
     * A WebView showing the HTML, with the dialog up while a page loads. The caller adds it to its
     * layout.
     */
    public static WebView initWeb(String html, Context context, final Dialog dialog) {
        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The dialog comes up for every page this view loads, links followed included, and
                // goes once that page finishes.
                dialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dialog.dismiss();
            }
        });
        // With a null base URL, relative links in the HTML have nothing to resolve against.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        return webView;
    }
}
