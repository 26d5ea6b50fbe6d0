/*
 * Shows the user's own timbres as two tabbed pages, collected and cloned, each a
 * TimbreLibraryPrivateFragment created with 1 or 2. initData pairs the tab titles with those
 * fragments on the view pager.
 */
package com.jalverex.ai.activity.timbre;

import app.ui.binding.TimbreLibraryPrivateBinding;

import app.network.ApiRouter;
import app.network.DataModel;
import app.timbre.library.TimbreLibraryPrivateFragment;
import app.ui.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalverex.ai.R;

import java.util.ArrayList;

public class TimbreLibraryPrivateActivity extends BaseActivity<TimbreLibraryPrivateBinding, DataModel> {

    @Override
    public void initView() {
        super.initView();
        binding.include.imgBack.setOnClickListener(this::onBackClick);
        binding.include.tvTitle.setText(R.string.my_timbre);
        // Swipe paging is turned off with setNoScroll, so the tab strip is how pages change.
        binding.viewPager.setNoScroll(true);
        // Every callback here is empty, so page changes trigger no extra work in this activity.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean useDefaultStyle() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        // Titles and fragments are matched by index: argument 1 goes under the collected tab and 2
        // under the cloned tab.
        String[] tabs = {getString(R.string.collect_timbres), getString(R.string.clone_timbre)};
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(TimbreLibraryPrivateFragment.newInstance(1));
        fragments.add(TimbreLibraryPrivateFragment.newInstance(2));
        binding.tabLayout.setViewPager(binding.viewPager, tabs, this, fragments);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public TimbreLibraryPrivateBinding createBinding() {
        return TimbreLibraryPrivateBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    /**
     * Starts the page with no extras.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, TimbreLibraryPrivateActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "TimbreLibraryPrivateActivity";
    }
}
