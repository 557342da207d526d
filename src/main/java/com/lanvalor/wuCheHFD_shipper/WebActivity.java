/*
 * Shows a web page inside the app: the launching Intent's "title" extra becomes the app bar title,
 * and its "url" extra is loaded into the WebView with JavaScript enabled.
 */
package com.lanvalor.wuCheHFD_shipper;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;

/**
 * 网页：extras title、url
 */
public class WebActivity extends WCBaseActivity {

    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        appBar(getIntent().getStringExtra("title"));
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }
}
