/*
 * Shows the privacy agreement in a WebView. initView configures the WebView, and initData then
 * loads one of two fixed pages, chosen by the system language: "zh" gets the Chinese page and any
 * other value the English one.
 */
package com.jalverex.ai.activity.profile;

import app.ui.binding.ActivityPrivacyAgreementBinding;

import app.network.ApiRouter;
import app.network.DataModel;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;

import app.ui.BaseActivity;

import app.util.AppUtils;

/**
 * @Description: Privacy Agreement Activity
 */
public class PrivacyAgreementActivity extends BaseActivity<ActivityPrivacyAgreementBinding, DataModel> {

    private void onBackClick(View view) {
        finish();
    }

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, PrivacyAgreementActivity.class));
    }

    @Override
    public ActivityPrivacyAgreementBinding createBinding() {
        return ActivityPrivacyAgreementBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        super.initView();
        binding.include.imgBack.setOnClickListener(this::onBackClick);

        WebSettings webSettings = binding.webView.getSettings();
        // JavaScript and DOM storage are enabled for the page content, and zoom is off with the
        // text size set smaller.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setTextSize(WebSettings.TextSize.SMALLER);
        // LOAD_NO_CACHE skips the cache, so each opening fetches the page from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void initData() {
        super.initData();
        String language = AppUtils.getSystemLanguage(this);
        // The language check is an exact match on "zh", and every other language falls through to
        // the English page.
        if (language.equals("zh")) {
            binding.webView.loadUrl("https://www.app.example/html/privacy-zh.html");
        } else {
            binding.webView.loadUrl("https://www.app.example/html/privacy-en.html");
        }
    }

    @Override
    public String getPageName() {
        return "PrivacyAgreementActivity";
    }
}
