package com.jalverex.ai.activity;

import app.network.ApiRouter;
import app.network.AppConfig;
import app.network.DataModel;
import app.ui.BaseActivity;
import app.ui.binding.ActivityWebViewBinding;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import java.net.URI;

/**
 * Shows one web page (policies, agreements) inside the app. A page name without a scheme, such as
 * "privacy-en.html", is resolved against the app's server.
 */
public class WebViewActivity extends BaseActivity<ActivityWebViewBinding, DataModel> {

    public static final String EXTRA_URL = "url";

    public static void newInstance(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    /**
     * "privacy-en.html" becomes SERVER_URL + "privacy-en.html"; a full URL stays as it is.
     */
    public static String resolveUrl(String url) {
        if (url == null || url.isEmpty() || url.contains("://")) {
            return url;
        }
        return URI.create(AppConfig.SERVER_URL).resolve(url).toString();
    }

    @Override
    public ActivityWebViewBinding createBinding() {
        return ActivityWebViewBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        super.initView();
        binding.include.imgBack.setOnClickListener(this::onBackClick);
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Links inside the page stay in this view instead of opening a browser.
        binding.webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        super.initData();
        binding.webView.loadUrl(resolveUrl(getIntent().getStringExtra(EXTRA_URL)));
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public String getPageName() {
        return "WebViewActivity";
    }

    private void onBackClick(View view) {
        finish();
    }
}
