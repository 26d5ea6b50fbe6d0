/*
 * Shows the intro screen with a skip control that opens HomeActivity and closes this screen. On a
 * first launch it also shows the first-entry dialog.
 */
package com.jalverex.ai.activity;

import app.ui.binding.IntroduceActivityBinding;

import app.network.ApiRouter;
import app.network.DataModel;

import app.ui.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import app.util.CacheUtils;
import app.util.DialogManager;

/**
 * 引导页
 */
public class IntroduceActivity extends BaseActivity<IntroduceActivityBinding, DataModel> {

    /**
     * 来自其他页面跳转到当前页面
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, IntroduceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public IntroduceActivityBinding createBinding() {
        return IntroduceActivityBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public String getPageName() {
        return "IntroduceActivity";
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onSuccess(String method, Object json) {
        super.onSuccess(method, json);
    }

    @Override
    public void initView() {
        super.initView();
        binding.tvSkip.setOnClickListener(this::skipToHome);
        // A missing is_first_entry value counts as true, so a fresh install sees the dialog; this
        // screen only reads the flag and never sets it.
        boolean isFirstEntry = (Boolean) CacheUtils.get(IntroduceActivity.this, "is_first_entry", true);
        if (isFirstEntry) {
            DialogManager.getInstance().dialogFirstEntry(IntroduceActivity.this);
        }
    }

    private void skipToHome(View view) {
        // 进入主页
        HomeActivity.newInstance(this);
        // Finishing removes this screen from the back stack, so pressing back on the home screen
        // does not return here.
        finish();
    }
}
