/*
 * Shows a tabbed history screen made of five history fragments. initView builds the fragments and
 * their titles in two parallel lists, hands both to a ViewPager through a state pager adapter, and
 * links the tab strip to the pager. Page changes update currentPage and show or hide the
 * select-all icon. Tapping that icon hides the header and tabs, locks paging and puts the fragment
 * on the current page into select-all mode; selectAllViewChange restores the header, tabs and
 * paging. On each resume the activity asks the membership manager to reload the account and
 * registers itself as listener, so onMemberBenefitsSuccess can pass the VIP level to every created
 * fragment.
 */
package com.jalverex.ai.activity.history;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.membership.MemberBenefitsListener;
import app.membership.MemberBenefitsManager;
import app.network.ApiRouter;
import app.network.DataModel;
import app.ui.BaseActivity;
import app.ui.binding.HistorySubBinding2;
import app.ui.history.HistoryScriptDubbingFragment;
import app.ui.history.HistorySpeechToSpeechFragment;
import app.ui.history.HistoryTextToSpeechFragment;
import app.ui.history.HistoryTranslateFragment;

import com.jalverex.ai.AppResources;
import com.jalverex.ai.entity.UserAccountMsgEntity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class HistorySubActivity extends BaseActivity<HistorySubBinding2, DataModel> implements MemberBenefitsListener {

    /**
     * Each fragment is also kept in its own typed field, so the select-all and membership
     * callbacks can call its methods without casting entries from the fragments list.
     */
    public HistoryTranslateFragment videoTranslationFragment;
    public HistoryTextToSpeechFragment audioTtsFragment;
    public HistorySpeechToSpeechFragment audioStsFragment;

    public HistoryScriptDubbingFragment characterDubbingFragment;

    /**
     * Same class as characterDubbingFragment; initView creates this instance with argument 3 and
     * adds it first, so it sits at page 0.
     */
    public HistoryScriptDubbingFragment aiCreationFragment;

    //fragment容器
    public ArrayList<Fragment> fragments = new ArrayList<>();
    //存放fragments中下标为当前项的名称
    public List<String> titles = new ArrayList<>();

    /**
     * Starts at 0 to match the first tab and changes only in onPageSelected; onSelectAllClick
     * reads it to choose which fragment enters select-all mode.
     */
    public int currentPage = 0;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, HistorySubActivity.class);
        context.startActivity(intent);
    }

    @Override
    public HistorySubBinding2 createBinding() {
        return HistorySubBinding2.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public void initView() {
        super.initView();

        binding.include.imgBack.setOnClickListener(this::onBackClick);

        binding.include.tvTitle.setText(AppResources.string.my_generation);
        binding.include.tvTitle.setCompoundDrawablesWithIntrinsicBounds(AppResources.mipmap.icon_generation, 0, 0, 0);
        binding.include.tvTitle.setCompoundDrawablePadding(15);
        binding.include.imgSelectAll.setVisibility(View.GONE);

        // The add order fixes the page indices: 0 AI creation, 1 video translation, 2 character
        // dubbing, 3 TTS, 4 STS. Titles and fragments must be appended together, because the
        // adapter reads both lists at the same position, and the select-all checks depend on
        // indices 1, 3 and 4.
        aiCreationFragment = HistoryScriptDubbingFragment.newInstance(3);
        titles.add(getString(AppResources.string.ai_creation));
        fragments.add(aiCreationFragment);

        videoTranslationFragment = HistoryTranslateFragment.newInstance();
        titles.add(getString(AppResources.string.video_translation));
        fragments.add(videoTranslationFragment);

        titles.add(getString(AppResources.string.character_dubbing_));
        characterDubbingFragment = HistoryScriptDubbingFragment.newInstance(0);
        fragments.add(characterDubbingFragment);

        titles.add(getString(AppResources.string.audio_tts));
        audioTtsFragment = HistoryTextToSpeechFragment.newInstance();
        fragments.add(audioTtsFragment);

        titles.add(getString(AppResources.string.audio_sts));
        audioStsFragment = HistorySpeechToSpeechFragment.newInstance();
        fragments.add(audioStsFragment);

        // The adapter returns the instances already built above instead of creating new ones, so
        // each page is the same object held in the matching typed field.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

                super.destroyItem(container, position, object);
            }
        });
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // The select-all icon is shown only on positions 1, 3 and 4 and hidden everywhere
                // else, including the first page at startup (see initView).
                if (position == 1 || position == 3 || position == 4) {
                    binding.include.imgSelectAll.setVisibility(View.VISIBLE);
                } else {
                    binding.include.imgSelectAll.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With five pages, a limit of 4 keeps every page retained beside the current one, so all
        // fragment fields stay attached and can receive select-all and membership calls.
        binding.viewPager.setOffscreenPageLimit(4);

        binding.include.imgSelectAll.setOnClickListener(this::onSelectAllClick);

    }

    /**
     * 恢复顶部布局和标签栏的显示，并允许页面滑动
     */
    public void selectAllViewChange() {
        binding.include.layout_2.setVisibility(View.VISIBLE);
        binding.tabLayout.setVisibility(View.VISIBLE);
        // Clears the swipe lock that onSelectAllClick sets; currentPage and the fragments' own
        // select-all state are left as they are.
        binding.viewPager.setNoScroll(false);
    }

    /**
     * 全选按钮点击
     */
    private void onSelectAllClick(View v) {
        binding.include.layout_2.setVisibility(View.GONE);
        binding.tabLayout.setVisibility(View.GONE);
        binding.viewPager.setNoScroll(true);
        // Pages 0 and 2 have no branch: the icon is hidden on them, so a click there only hides
        // the header and locks paging.
        if (currentPage == 1) {
            videoTranslationFragment.selectAllViewChange(true);
        } else if (currentPage == 3) {
            audioTtsFragment.selectAllViewChange(true);
        } else if (currentPage == 4) {
            audioStsFragment.selectAllViewChange(true);
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the VIP level is fetched again each time the screen returns to
        // the foreground.
        MemberBenefitsManager.getInstance().loadUserAccount(this);
        MemberBenefitsManager.getInstance().setMemberBenefitsListener(this);
    }

    @Override
    public void onMemberBenefitsSuccess(UserAccountMsgEntity.Data data) {
        // Each fragment is null-checked before use, and every one receives the same VIP level from
        // the loaded account data.
        if (aiCreationFragment != null) {
            aiCreationFragment.changeCloudStorage(data.getVipLevel());
        }
        if (videoTranslationFragment != null) {
            videoTranslationFragment.changeCloudStorage(data.getVipLevel());
        }
        if (audioTtsFragment != null) {
            audioTtsFragment.changeCloudStorage(data.getVipLevel());
        }
        if (characterDubbingFragment != null) {
            characterDubbingFragment.changeCloudStorage(data.getVipLevel());
        }
        if (audioStsFragment != null) {
            audioStsFragment.changeCloudStorage(data.getVipLevel());
        }
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public String getPageName() {
        return "HistorySubActivity";
    }

    @Override
    public boolean enableStatistics() {
        // Returning false switches the base activity's statistics off for this page.
        return false;
    }

}
