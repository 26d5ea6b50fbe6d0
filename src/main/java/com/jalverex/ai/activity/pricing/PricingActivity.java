/*
 * Pricing screen with starter and pro tabs, each holding a PricingFragment, in a ViewPager that
 * swiping cannot move. initData builds the tab titles and fragments in the same order and binds
 * them through tabLayout.setViewPager. The page listener set up in initView swaps the background
 * image whenever a page is selected. enableStatistics returns false for this screen.
 */
package com.jalverex.ai.activity.pricing;

import app.ui.binding.ActivityPricingBinding;

import app.network.ApiRouter;
import app.network.DataModel;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.BaseActivity;

import com.jalverex.ai.R;

import java.util.ArrayList;

import app.pricing.PricingFragment;

public class PricingActivity extends BaseActivity<ActivityPricingBinding, DataModel> {

    public static void newInstance(Context context) {

        context.startActivity(new Intent(context, PricingActivity.class));
    }

    @Override
    public ActivityPricingBinding createBinding() {
        return ActivityPricingBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public boolean enableStatistics() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();

        binding.imgBack.setOnClickListener(this::onBackClick);

        //禁止滚动
        binding.viewPager.setNoScroll(true);
        // Only page selection matters here; the scroll callbacks are left empty.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.imgBg.setBackground(getDrawable(position == 0? R.mipmap.icon_pricing_pro_bg : R.mipmap.icon_pricing_starter_bg));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    public void initData() {
        super.initData();

        // Titles and fragments are matched by index: index 0 pairs the starter title with
        // PricingFragment.newInstance(1), and index 1 pairs the pro title with
        // PricingFragment.newInstance(2).
        String[] titles = {getString(R.string.pricing_starter), getString(R.string.pricing_pro)};
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(PricingFragment.newInstance(1));
        fragments.add(PricingFragment.newInstance(2));
        binding.tabLayout.setViewPager(binding.viewPager, titles, this, fragments);

    }


    @Override
    public String getPageName() {
        return "PricingActivity";
    }

    private void onBackClick(View v) {
        finish();
    }
}
