/*
 * Builds a pager of text and/or audio pages, chosen by the "type" argument stored by newInstance.
 * Type 0 gives text then audio with tabs, 1 gives text only and 2 gives audio only, and both
 * single-page modes hide the tab strip. Unlike the other home fragments here, the lists and the
 * adapter are set up in initView. When the fragment is hidden, it walks the child fragment manager
 * and stops playback in any text page it finds.
 */
package app.home;

import app.ui.BaseFragment;
import app.ui.binding.FragmentAudioHomeBinding;

import app.audio.fragment.AudioSubFragment;
import app.audio.fragment.TextSubFragment;

import app.network.ApiRouter;
import app.network.DataModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalverex.ai.AppResources;

import java.util.ArrayList;
import java.util.List;

public class MediaHomeFragment extends BaseFragment<FragmentAudioHomeBinding, DataModel> {
    public List<String> tabTitles = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Set only in modes 0 and 1; it stays null in audio-only mode.
     */
    public TextSubFragment textFragment;

    /**
     * index is stored under "type" and read back in initView. Values outside 0 to 2 leave both
     * lists empty, so the pager shows no pages.
     */
    public static MediaHomeFragment newInstance(int index) {
        MediaHomeFragment fragment = new MediaHomeFragment();
        Bundle args = new Bundle();
        args.putInt("type", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentAudioHomeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAudioHomeBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        // A missing key falls back to 0, the text-plus-audio layout.
        int type = getArguments().getInt("type", 0);
        if (type == 0) {
            textFragment = TextSubFragment.newInstance();
            // 创建Fragment列表
            tabTitles.add(getString(AppResources.string.text));
            fragments.add(textFragment);
            tabTitles.add(getString(AppResources.string.audio));
            fragments.add(AudioSubFragment.newInstance());
        } else if (type == 1) {
            textFragment = TextSubFragment.newInstance();
            // 创建Fragment列表
            tabTitles.add(getString(AppResources.string.text));
            fragments.add(textFragment);
            // A single page has nothing to switch to, so the tab strip is hidden, though it is
            // still bound to the pager below.
            binding.tabLayout.setVisibility(View.GONE);
        } else if (type == 2) {
            // 创建Fragment列表
            tabTitles.add(getString(AppResources.string.audio));
            fragments.add(AudioSubFragment.newInstance());
            binding.tabLayout.setVisibility(View.GONE);
        }


        // 设置适配器
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public int getCount() {
                // The count follows the list: 2 for type 0 and 1 for types 1 and 2.
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Page order matches tabTitles because each branch above adds a title and its
                // fragment together.
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        });

        // 关联ViewPager
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    @Override
    public void initData() {

    }

    @Override
    public String getPageName() {
        return "AudioHomeFragment";
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 仅音频模式下没有文本页
        if (hidden) {
            // The loop searches the child fragment manager rather than using textFragment. This
            // also reaches a text page that the pager re-created from saved state, which the field
            // may not point to.
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof TextSubFragment) {
                    ((TextSubFragment) child).stopMediaPlayer();
                }
            }
        }
    }

    @Override
    public void onSuccess(String type, Object data) {
        super.onSuccess(type, data);
    }
}
