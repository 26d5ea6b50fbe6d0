/*
 * Hosts three voice-library tabs, explore, cloned and favorites, each a fragment in a pager
 * switched by tab selection. initData builds the fragment list and the tab entries from parallel
 * arrays indexed 0 to 2, hands both to the pager and the tab layout, and logs each tab switch.
 * Activity results are forwarded to every attached fragment.
 */
package com.jalverex.ai.activity.voice;

import app.ui.binding.VoiceLibraryHomeBinding;

import app.ui.voicelibrary.VoiceLibraryExploreFragment;
import app.ui.voicelibrary.VoiceLibraryFavoritesFragment;
import app.ui.voicelibrary.VoiceLibraryClonedFragment;

import app.network.ApiRouter;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.util.LogAgentUtils;

import app.ui.BaseActivity;
import app.network.DataModel;

import com.jalverex.ai.R;
import com.jalverex.ai.entity.TabEntity;

import java.util.ArrayList;
import java.util.HashMap;

//声音库首页
public class VoiceLibraryHomeActivity extends BaseActivity<VoiceLibraryHomeBinding, DataModel> {

    /**
     * The unread counts, icons and titles are parallel arrays indexed with the fragments, and all
     * three must keep three entries in the same tab order.
     */
    public int[] tabUnreadCounts = new int[]{0, 0, 0};
    public int[] tabIcons = new int[]{
            R.mipmap.icon_voice_library_explore,
            R.mipmap.icon_voice_library_cloned,
            R.mipmap.icon_voice_library_favorites
    };
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();


    @Override
    public VoiceLibraryHomeBinding createBinding() {
        return VoiceLibraryHomeBinding.inflate(LayoutInflater.from(this));
    }

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, VoiceLibraryHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        binding.imgBack.setOnClickListener(this::onBackClick);
        binding.viewPager.setNoScroll(true); // 默认禁止左右滑动
    }

    @Override
    public boolean useDefaultStatusBar() {
        return false;
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void initData() {
        super.initData();
        String[] tabTitles = new String[]{
                getString(R.string.voice_library_explore),
                getString(R.string.voice_library_cloned),
                getString(R.string.voice_library_favorites)
        };
        // Fragment order must match the title and icon order, since tab index i selects pager page
        // i.
        fragments.add(VoiceLibraryExploreFragment.newInstance());
        fragments.add(VoiceLibraryClonedFragment.newInstance());
        fragments.add(VoiceLibraryFavoritesFragment.newInstance());

        // The bound of 3 assumes the titles, icons and counts each hold exactly three entries.
        for (int i = 0; i < 3; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], tabIcons[i], tabUnreadCounts[i]));
        }
        // Behavior value 1 in FragmentStatePagerAdapter resumes only the fragment on screen; the
        // others are held at a lower lifecycle state.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), 1) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });

        binding.tabLayout.setTabData(tabEntities);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab index is used directly as the page index, and the tab's title is logged
                // as the switched tag.
                binding.viewPager.setCurrentItem(position);
                HashMap<String,Object> params = new HashMap<>();
                params.put("tag_switch",tabTitles[position]);
                LogAgentUtils.INSTANCE.sendLogAgent("voice_library_list","click",params);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The limit equals the page count, so all three fragments stay alive while the user
        // switches tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
    }


    @Override
    public String getPageName() {
        return "VoiceLibraryHomeActivity";
    }


    /** CloneSettingsActivity is started for the activity, so its result reaches the tabs from here. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment receives every result, so each one has to check requestCode
        // itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Closes this screen.
     */
    private void onBackClick(View view) {
        finish();
    }
}
