/*
 * Shows a static about screen with a back button that closes it, a title, the app version after a
 * label, and a tappable website link opened through AppUtils.startActionView; setModel returns an
 * ApiRouter although nothing here sends a request.
 */
package com.jalverex.ai.activity.profile;

import app.network.ApiRouter;
import app.network.DataModel;
import app.ui.BaseActivity;
import app.ui.binding.ActivityAboutUsBinding;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.jalverex.ai.R;

public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding, DataModel> {

    @Override
    public ActivityAboutUsBinding createBinding() {
        return ActivityAboutUsBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        super.initView();
        binding.include.imgBack.setOnClickListener(this::onBackClick);
        binding.include.tvTitle.setText(getText(R.string.about_us));
        // Label and version are joined with one space, so a label "Version" and a version "1.2"
        // give "Version 1.2".
        binding.tvVersionName.setText(getText(R.string.version_number) + " " + AppUtils.getAppVersion(this));
        binding.tvUrl.setOnClickListener(this::onWebsiteClick);
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public String getPageName() {
        return "AboutUsActivity";
    }

    /**
     * A non-Activity context would need FLAG_ACTIVITY_NEW_TASK, which this launcher does not add.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onWebsiteClick(View v) {
        AppUtils.startActionView(this, "https://www.appsite.example");
    }
}
