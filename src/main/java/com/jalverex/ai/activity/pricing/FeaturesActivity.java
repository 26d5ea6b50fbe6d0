/*
 * Shows one full-screen feature image chosen by an int "type" extra and the system language.
 * newInstance puts the extra, and initView reads it to set both the title and the image. Types 0,
 * 1 and 2 show the free, pro and starter images under the "my features" title, and type 3 shows
 * the comparison image under its own title. A language of "zh" selects the Chinese image, and any
 * other language the English one.
 */
package com.jalverex.ai.activity.pricing;

import app.ui.binding.FeaturesActivityBinding;

import app.network.ApiRouter;
import app.network.DataModel;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.BaseActivity;

import app.util.AppUtils;

import com.jalverex.ai.R;

public class FeaturesActivity extends BaseActivity<FeaturesActivityBinding, DataModel> {

    /**
     * The type must be 0 to 3 for initView to set a title and image.
     */
    public static void newInstance(Context context, int type) {
        Intent intent = new Intent(context, FeaturesActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public FeaturesActivityBinding createBinding() {
        return FeaturesActivityBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void initView() {
        super.initView();

        binding.include.imgBack.setOnClickListener(this::onBackClick);


        // A missing extra falls back to 3, the comparison view; values outside 0 to 3 match no
        // case and leave the layout's own title and image in place.
        int type = getIntent().getIntExtra("type",3);

        switch (type){
            case 0:
                binding.include.tvTitle.setText(R.string.pricing_my_features);
                binding.imgView.setImageResource(AppUtils.getSystemLanguage(this).equals("zh") ? R.mipmap.icon_features_free_zh : R.mipmap.icon_features_free_en);
                break;
            case 1:
                binding.include.tvTitle.setText(R.string.pricing_my_features);
                binding.imgView.setImageResource(AppUtils.getSystemLanguage(this).equals("zh") ? R.mipmap.icon_features_pro_zh : R.mipmap.icon_features_pro_en);
                break;
            case 2:
                binding.include.tvTitle.setText(R.string.pricing_my_features);
                binding.imgView.setImageResource(AppUtils.getSystemLanguage(this).equals("zh") ? R.mipmap.icon_features_starter_zh : R.mipmap.icon_features_starter_en);
                break;
            case 3:
                binding.include.tvTitle.setText(R.string.pricing_features_comparison);
                binding.imgView.setImageResource(AppUtils.getSystemLanguage(this).equals("zh") ? R.mipmap.icon_features_comparison_zh : R.mipmap.icon_features_comparison_en);
                break;
        }


    }



    @Override
    public String getPageName() {
        return "FeaturesActivity";
    }

    private void onBackClick(View v) {
        finish();
    }

}
